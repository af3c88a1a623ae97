/*
 * Immutable record of one usage entry with a regular and a vip price; all three times stay
 * unparsed strings.
 */
package com.fenbenia.homepage

data class RedPacketUsageEntity(
    val id : Int,
    val name:String,
    val image:String,
    val createTime:String,
    val startTime:String,
    val endTime:String,
    val price:Double,
    val type:Int,
    val h5Url:String,
    val vipPrice:Double,
    val saleNumber:Int
)
