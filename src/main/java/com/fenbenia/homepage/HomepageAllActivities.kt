/*
 * Response wrapper holding a code, trace, message and non-null payload.
 */
package com.fenbenia.homepage

data class HomepageAllActivities(
    val code: Int,
    val trace: String,
    val msg: String,
    val data: HomepageAllActivitiesData
)
