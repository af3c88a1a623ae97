/*
 * Pairs a code, trace and message with a non-null list of PlaceMotionTypeEntity.
 */
package com.fenbenia.place

data class PlaceMotionTypeData(val code:Int , val trace:String , val msg:String , val data : List<PlaceMotionTypeEntity>)
