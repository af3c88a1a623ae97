/*
 * Holds one page of equity courses along with its pagination counters.
 */
package com.fenbenia.member.bean

data class AllCoursesBean(
    val total: Int,
    val per_page: Int,
    val current_page: Int,
    val last_page: Int,
    val data: List<EquityCourse>
)
