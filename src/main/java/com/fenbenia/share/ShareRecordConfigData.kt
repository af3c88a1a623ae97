/*
 * Record share fields: title, avatar, nickname, qrcode and time, all non-null Strings.
 */
package com.fenbenia.share

data class ShareRecordConfigData(
    val title: String,
    val avatar: String,
    val nickname: String,
    val qrcode: String,
    val time: String
)
