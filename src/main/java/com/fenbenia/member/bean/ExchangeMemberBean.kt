package com.fenbenia.member.bean

/**
 * vip兑换会员 实体
 */
data class ExchangeMemberBean(
        val code: Int,
        val msg: String,
        val data: Boolean
)
