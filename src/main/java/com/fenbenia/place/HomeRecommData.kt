package com.fenbenia.place

/**
 * 首页推荐数据集
 */
data class HomeRecommData(
    val sports: MutableList<PlaceSportsEntity>
)
