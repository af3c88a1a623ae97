/*
 * Groups three strings: a motion type, a background colour and a logo.
 */
package com.fenbenia.place

data class PlaceMotionTag(val motiontype : String ,val backgroundColor : String ,val logo : String)
