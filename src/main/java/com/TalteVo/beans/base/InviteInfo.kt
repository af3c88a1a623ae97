package com.TalteVo.beans.base

/**
 * 邀请信息数据类
 */
data class InviteInfo(
    val mainImage: String,
    val startTime: Long,
    val endTime: Long,
)
