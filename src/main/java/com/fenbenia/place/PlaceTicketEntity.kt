/*
 * Ticket record with name, image, normal and VIP prices, two identifiers and a URL.
 */
package com.fenbenia.place

data class PlaceTicketEntity(
    val h5Url: String,
    val image: String,
    val name: String,
    val price: Double,
    val ticketId: Long,
    val id: Long,
    val vipPrice: Double
)
