/*
 * One page of activity items plus paging counters; only the item list is mutable.
 */
package com.fenbenia.homepage

data class RedPacketActivitiesBean(
    val total:Int,
    val per_page:Int,
    val current_page:Int,
    val last_page:Int,
    val data:MutableList<ActivitiesItem>
)
