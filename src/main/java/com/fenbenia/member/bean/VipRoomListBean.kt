/*
 * One page of VipRoomListItem entries, with total, per_page, current_page and last_page counters.
 */
package com.fenbenia.member.bean

data class VipRoomListBean(
    val total: Int,
    val per_page: Int,
    val current_page: Int,
    val last_page: Int,
    val data: List<VipRoomListItem>
)
