package com.TalteVo.beans.base

/**
 * 邀请结果数据类
 */
data class InviteResult(
    val giftType: String,
    val amount: String
)
