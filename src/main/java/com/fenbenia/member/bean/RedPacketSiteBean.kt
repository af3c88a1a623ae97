package com.fenbenia.member.bean

/**
 * A place where the VIP red packet can be used; id is sent as ranches_id.
 */
data class RedPacketSiteBean(
    val id: Int,
    val name: String
)
