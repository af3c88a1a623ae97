/*
 * The same code, trace and message envelope, here carrying a list of RedPacketSiteBean.
 */
package com.fenbenia.member.bean

data class RedPacketSiteEntity(
    val code: Int,
    val trace: String,
    val msg: String,
    val data: List<RedPacketSiteBean>
)
