package com.fenbenia.place

/**
 * Description : 点赞评论回复
 */
data class ZooPlaceLikeComment(
    val code: Int,
    val trace: String,
    val msg: String
)
