/*
 * Serializable activity-type label that pairs a numeric id with a display name.
 */
package com.fenbenia.homepage

import java.io.Serializable

data class ActivityTypeLabel(
    val act_type_id: Int,
    val act_type_name: String
) : Serializable
