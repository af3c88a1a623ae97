/*
 * Code, trace and message envelope wrapping one VipRoomListBean page.
 */
package com.fenbenia.member.bean

data class VipRoomListEntity(
    val code: Int,
    val trace: String,
    val msg: String,
    val data: VipRoomListBean
)
