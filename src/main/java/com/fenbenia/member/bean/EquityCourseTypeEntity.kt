package com.fenbenia.member.bean

/**
 * desc   : 我的权益-赛事（教练）类型列表
  */

data class EquityCourseTypeEntity(
    val code: Int,
    val trace: String,
    val msg: String,
    val data: List<EquityCourseType>
)
