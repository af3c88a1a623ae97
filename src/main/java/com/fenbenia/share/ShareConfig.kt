/*
 * Wraps share data with a code, trace and message.
 */
package com.fenbenia.share

data class ShareConfig(
    val code: Int,
    val trace: String,
    val msg: String,
    val data: ShareConfigData
)
