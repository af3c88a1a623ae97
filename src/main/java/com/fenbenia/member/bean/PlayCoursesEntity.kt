/*
 * Wraps one PlayCoursesBean with an integer code, a trace string and a message string.
 */
package com.fenbenia.member.bean

data class PlayCoursesEntity(
    val code: Int,
    val trace: String,
    val msg: String,
    val data: PlayCoursesBean
)
