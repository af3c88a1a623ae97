/*
 * Describes one motion type by id, name, slogan, logo, thumbnail logo and hot integer.
 */
package com.fenbenia.place

data class PlaceMotionTypeEntity (
    val id:Int ,
    val motiontype:String ,
    val slogan:String,
    val logo:String ,
    val hot:Int,
    val thumb_logo:String
)
