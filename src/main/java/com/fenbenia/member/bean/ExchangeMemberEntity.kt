package com.fenbenia.member.bean

/**
 * vip兑换会员 实体 外层
 */
data class ExchangeMemberEntity(
        val code: Int,
        val trace: String,
        val msg: String,
        val data: ExchangeMemberBean
)
