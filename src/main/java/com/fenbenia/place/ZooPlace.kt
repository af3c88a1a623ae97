package com.fenbenia.place

/**
 * Description : 动物园获取列表
 */
data class ZooPlace(
    val code: Int,
    val trace: String,
    val msg: String,
    val data: ZooPlaceData
)
