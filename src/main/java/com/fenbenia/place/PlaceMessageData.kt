/*
 * Carries four paging counts plus a MessageEntity list that may be null.
 */
package com.fenbenia.place

data class PlaceMessageData(val total : Int ,val perPage : Int , val currentPage : Int , val lastPage : Int , val data : List<MessageEntity>?)
