/*
 * Plain data holder for a background image, three picture strings and an API URL.
 */
package com.fenbenia.member.bean

data class EquityDigitalAsset(
    val backgroundImage: String,
    val pic01: String,
    val pic02: String,
    val pic03: String,
    val apiUrl:String,
)
