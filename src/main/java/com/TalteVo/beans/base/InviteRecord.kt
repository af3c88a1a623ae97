package com.TalteVo.beans.base

/**
 * 邀请记录数据类
 */
data class InviteRecord(
    val nickName: String,
    val avatar: String
)
