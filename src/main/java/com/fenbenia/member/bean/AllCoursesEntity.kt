/*
 * Response wrapper around a course page, with code, trace and message.
 */
package com.fenbenia.member.bean

data class AllCoursesEntity(
    val code: Int,
    val trace: String,
    val msg: String,
    val data: AllCoursesBean
)
