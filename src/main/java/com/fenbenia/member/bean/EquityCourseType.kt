package com.fenbenia.member.bean

/**
 * desc   : 我的权益-赛事（教练）-类型
  */
data class EquityCourseType (
  val sport_type_id: Long,
  val name: String
)
