/*
 * Immutable value holding one member's details; the nested equities object sits beside its own
 * numeric id, and expiry stays an unparsed string.
 */
package com.fenbenia.homepage

data class ModelConfigVipData(
        val vip_id : Long,
        val nickName:String,
        val mobile:String,
        val consumeNum:Int,
        val switch:Int,
        val headImg:String,
        val saveMoney:Double,

        val user_id : Int,

        val equities_id : Long,
        val equities:ModelConfigEquityInfo,

        val expireTime : String
)
