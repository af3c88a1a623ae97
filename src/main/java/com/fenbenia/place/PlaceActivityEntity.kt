/*
 * Holds one place activity's fields; the adapter shows only title and price.
 */
package com.fenbenia.place

data class PlaceActivityEntity(
    val h5Url: String,
    val price: Double,
    val title: String,
    val image: String,
    val datetime: String,
    val address: String,
    val vipPrice: Double,
    val enrollNumber: Int
)
