/*
 * One message record: Long id, content, creation time, sender nickname and avatar.
 */
package com.fenbenia.place

data class MessageEntity(
    val message_id: Long,
    val content: String,
    val create_time: String,
    val nickname: String,
    val avatar: String
)
