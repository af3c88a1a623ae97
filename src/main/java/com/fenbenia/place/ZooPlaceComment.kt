package com.fenbenia.place

/**
 * Description : 动物园评论列表
 */
data class ZooPlaceComment(
    val code: Int,
    val trace: String,
    val msg: String,
    val data: ZooPlaceCommentData?
)
