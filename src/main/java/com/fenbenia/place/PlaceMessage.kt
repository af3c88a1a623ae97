/*
 * Pairs a code, trace and message with a PlaceMessageData payload that may be null.
 */
package com.fenbenia.place

data class PlaceMessage(val code: Int, val trace: String, val msg: String,val data : PlaceMessageData?)
