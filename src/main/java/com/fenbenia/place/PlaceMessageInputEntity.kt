/*
 * Holds only a code, a trace and a message, with no data payload.
 */
package com.fenbenia.place

data class PlaceMessageInputEntity(
    val code:Int,
    val trace:String ,
    val msg:String
)
