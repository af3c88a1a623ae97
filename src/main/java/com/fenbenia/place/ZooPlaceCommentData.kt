/*
 * One page of comments plus its paging counts; the list may be null.
 */
package com.fenbenia.place

data class ZooPlaceCommentData(
    val total: Int,
    val perPage: Int,
    val currentPage: Int,
    val lastPage: Int,
    val data: List<CommentEntity>?
)
