/*
 * Pairs a status code, trace and message with one page of activities.
 */
package com.fenbenia.homepage

data class RedPacketActivitiesEntity(
    val code:Int,
    val trace:String,
    val msg:String,
    val data:RedPacketActivitiesBean
)
