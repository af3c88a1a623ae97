/*
 * Immutable record of one gift; its type is a bare int and its amount a double.
 */
package com.fenbenia.homepage

data class RegisterGiftRecord(
        val giftType:Int,
        val giftTitle:String,
        val amount:Double,
        val image:String,
        val activityTitle:String
)
