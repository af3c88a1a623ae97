/*
 * Holds an integer id and a location name, with equality and copying generated from both.
 */
package com.fenbenia.place

data class PlaceLocationEntity(
    val id : Int,
    val location_name : String
)
