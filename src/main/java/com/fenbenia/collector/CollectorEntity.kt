/*
 * Response wrapper pairing a code, trace and message with a mutable item list.
 */
package com.fenbenia.collector

data class CollectorEntity(
    val code: Int,
    val trace:String,
    val msg: String,
    val data: MutableList<CollectorItemEntity>
)
