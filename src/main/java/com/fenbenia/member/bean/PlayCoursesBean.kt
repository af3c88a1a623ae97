/*
 * Value holder of an id and two strings, with data-class equality and copy.
 */
package com.fenbenia.member.bean

data class PlayCoursesBean(
    val id: Long,
    val url: String,
    val surface_plot: String
)
