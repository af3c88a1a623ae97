package com.fenbenia.member.bean

/**
 * desc   : 我的权益-赛事（教练）
  */

data class EquityCourse(
    val id: Long,
    val name: String,
    val surface_plot: String
)
