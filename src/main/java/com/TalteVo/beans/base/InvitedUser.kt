package com.TalteVo.beans.base

/**
 * 被邀请用户数据类
 */
data class InvitedUser(
    val nickname: String,
    val avatar: String,
    val giftType: String,
    val amount: String
)
