/*
 * Serializable activity-site label that pairs a numeric id with a display name.
 */
package com.fenbenia.homepage

import java.io.Serializable

data class ActivitySiteLabel(
    val act_site_id: Int,
    val act_site_name: String
) : Serializable
