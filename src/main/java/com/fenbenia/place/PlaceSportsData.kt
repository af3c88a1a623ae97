/*
 * Pairs a code, trace and message with one non-null HomeRecommData value.
 */
package com.fenbenia.place

data class PlaceSportsData(val code:Int , val trace:String , val msg:String , val data : HomeRecommData)
