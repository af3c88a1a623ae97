/*
 * Holds one place's details as a single read-only record: address and bounding coordinates,
 * opening and status flags, ski-area figures, weather, activities, comments, messages and tickets.
 */
package com.fenbenia.place

/**
 * As a data class it gets equals, hashCode, toString and copy built from every constructor
 * property, so two instances compare equal only when all fields, including the nested lists,
 * match. Only skiSlopes, skiLiftsKinds and banners accept null; every other property must be given
 * a value.
 */
data class ZooPlaceEntity(
    val ranchId: Long,
    val address: String,
    val businessHours: String,
    val category: Int,
    val country: Int,
    val description: String,
    val distance: Double,
    val startLng: Double,   //左下角 经纬度
    val startLat: Double,
    val endLng: Double,     //右上角 经纬度
    val endLat: Double,
    val elevationInfo: String,
    val gradeCount: Int,
    val ranchActNum: Int,
    val isOperate:Int,      //是否营业 （0表示不营业  1表示营业）
    val isRecommend: Int,
    val isSelledTicket: Int,
    val listCover: String,
    val map: String,
    val name: String,
    val originUuid: String,
    val h5Url: String,
    val phone: String,
    val placeCategory: Int,
    val point: Float,
    val position: Int,
    val province: Int,
    val provinceName: String,
    val countyName: String,
    val motiontypes: List<PlaceMotionTag>,
    val shortName: String,
    val skiAutitude: Int,   //滑雪 海拔
    val skiSlopes: SkiSlopesEntity?,
    val skiLiftsTotal: Int, //滑雪 索道总数
    val skiLiftsKinds: List<SkiLiftsEntity>?,
    val star: Float,
    val status: Int,
    val tracksCount: Int,
    val weather: PlaceWeatherEntity,
    val activities: List<PlaceActivityEntity>,
    val trailMap: List<String>,
    val banners: List<String>?,
    val commentNum: Int,
    val comments: List<CommentEntity>,
    val messageNum: Int, //留言数量
    val messages: List<MessageEntity>,
    val tickets: List<PlaceTicketEntity>,
    val startTimeDay: String,
    val endTimeDay: String,

    )
