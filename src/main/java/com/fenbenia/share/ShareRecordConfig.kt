/*
 * Body type for shareRecord's callback, wrapping ShareRecordConfigData with code, trace, msg.
 */
package com.fenbenia.share

data class ShareRecordConfig(
    val code: Int,
    val trace: String,
    val msg: String,
    val data: ShareRecordConfigData
)
