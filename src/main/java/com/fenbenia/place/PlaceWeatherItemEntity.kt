/*
 * One weather reading: current, high and low temperatures and a condition text.
 */
package com.fenbenia.place

data class PlaceWeatherItemEntity(
    val highTemperature: Int,
    val temperature: Int,
    val lowTemperature: Int,
    val meteorologic: String
)
