/*
 * Response wrapper: status code, trace and message around an ActivitiesListEntity payload.
 */
package com.fenbenia.activities

data class ActivitiesEntity(
        val code: Int,
        val trace: String,
        val msg: String,
        val data: ActivitiesListEntity
)
