package com.fenbenia.member.bean

/**
 * desc   : 我的权益-购买权益包
  */
data class EquityBuyEntity (
    val code: Int,
    val trace: String,
    val msg: String,
    val data: String
)
