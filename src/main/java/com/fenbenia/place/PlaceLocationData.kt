/*
 * Response wrapper that carries a code, a trace, a message and a list of place locations.
 */
package com.fenbenia.place

data class PlaceLocationData(val code: Int, val trace: String, val msg: String, val data: List<PlaceLocationEntity>)
