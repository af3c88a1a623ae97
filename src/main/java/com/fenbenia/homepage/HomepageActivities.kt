/*
 * Response wrapper for the recommendation endpoint, whose data may be null.
 */
package com.fenbenia.homepage

data class HomepageActivities(
    val code: Int,
    val trace: String,
    val msg: String,
    val data: HomepageActivitiesData?
)
