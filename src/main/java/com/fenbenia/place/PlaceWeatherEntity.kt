/*
 * Weather snapshot with optional current, today and tomorrow readings plus a URL.
 */
package com.fenbenia.place

data class PlaceWeatherEntity(
    val current: PlaceWeatherItemEntity?,
    val today: PlaceWeatherItemEntity?,
    val tomorrow: PlaceWeatherItemEntity?,
    val h5Url: String
)
