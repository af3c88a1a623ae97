/*
 * Holds one sport's integer id, name, logo and thumbnail logo strings.
 */
package com.fenbenia.place

data class PlaceSportsEntity(val id : Int , val sport_name : String , val logo : String ,val thumb_logo : String)
