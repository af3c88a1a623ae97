package com.fenbenia.member.bean

/**
 * desc   : 我的权益
  */

data class EquityEntity (
    val code: Int,
    val trace: String,
    val msg: String,
    val data: EquityBean
)
