/*
 * Serializable activity-status label that pairs a numeric id with a display name.
 */
package com.fenbenia.homepage

import java.io.Serializable

data class ActivityStatusLabel(
    val act_status_id: Int,
    val act_status_name: String
) : Serializable
