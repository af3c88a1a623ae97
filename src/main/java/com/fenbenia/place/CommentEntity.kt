/*
 * Holds a comment's author, content, star rating, counts and images; only is_like and like_num are
 * mutable.
 */
package com.fenbenia.place

data class CommentEntity(
    val avatar: String,
    val comment_id: Int,
    val comment_num: Int,
    val content: String,
    val create_time: String,
    val createTime: String,
    var is_like: Int,
    var like_num: Int,
    val nickname: String,
    val star: Double,
    val user_id: Int,

    val images: MutableList<String>
)
