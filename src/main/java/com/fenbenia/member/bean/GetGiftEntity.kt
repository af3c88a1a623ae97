package com.fenbenia.member.bean

/**
 * 领取礼物 实体
 */
data class GetGiftEntity(
        val code: Int,
        val trace: String,
        val msg: String,
        val data: Int
)
