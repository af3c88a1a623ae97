/*
 * One VIP entry: text fields, reception start and end times kept as strings, and a Double
 * longitude and latitude pair.
 */
package com.fenbenia.member.bean

import java.io.Serializable

/**
 * Serializable needs every field to be serializable too; String, Long and Double all are.
 */
data class VipRoomListItem(
    val id: Long,
    val vip_name: String,
    val vip_image: String,
    val reception_start_time: String,
    val reception_end_time: String,
    val location: String,
    val introduction: String,
    val introduce: String,
    val phone: String,
    val address: String,
    val start_lng: Double,
    val start_lat: Double
): Serializable {
}
