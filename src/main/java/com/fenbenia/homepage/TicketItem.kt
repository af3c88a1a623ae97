/*
 * Immutable ticket record; the data class supplies equality, hashing, copy and destructuring.
 */
package com.fenbenia.homepage

data class TicketItem(
    val id:Long,
    val name:String,
    val image:String,
    val price:String,
    val skiName:String,
    val is_recommend:Int,
    val status:Int,
    val weigh:Int,
    val h5Url:String,
)
