/*
 * Same paging shape as RedPacketActivitiesBean, but its mutable list holds RedPacketUsageEntity
 * items.
 */
package com.fenbenia.homepage

data class RedPacketUsageBean(
    val total:Int,
    val per_page:Int,
    val current_page:Int,
    val last_page:Int,
    val data:MutableList<RedPacketUsageEntity>
)
