/*
 * Wraps a list of activity entries together with a count.
 */
package com.fenbenia.activities

data class ActivitiesListEntity(val activities_info: List<ActivitiesItemEntity>, val count: Int)
