package com.TalteVo.beans

/**
 * A sport type of the video sets page (/api/video/sportType); id is sent as sport_type.
 */
data class VideoSportType(
    val id: Int,
    val name: String
)
