/*
 * One page of zoo places plus its paging counts; the list may be null.
 */
package com.fenbenia.place

data class ZooPlaceData(
    val total: Int,
    val perPage: Int,
    val currentPage: Int,
    val lastPage: Int,
    val data: List<ZooPlaceEntity>?
)
