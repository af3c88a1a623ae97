package com.fenbenia.place

/**
 *
 * Description : 动物园详细内容
 */

data class ZooPlaceDetailData(
    val code: Int,
    val trace: String,
    val msg: String,
    val data: ZooPlaceEntity
)
