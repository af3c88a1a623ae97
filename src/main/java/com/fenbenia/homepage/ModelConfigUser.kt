/*
 * Immutable data class holding one user record as flat, non-null fields, with no methods or
 * validation of its own. Its generated equals, hashCode, toString and copy cover every field.
 */
package com.fenbenia.homepage

data class ModelConfigUser(
    val user_id: Int,
    val real_name: String,
    val nickname: String,
    val mobile: String,
    val email: String,
    val qq: String,
    val avatar: String,
    val id_card: String,
    val age: Int,
    val sex: Int,
    val province: String,
    val province_id: Int,
    val city: String,
    val city_id: Int,
    val district: String,
    val district_id: Int,
    val total_distance: String,
    val avg_speed: String,
    val record_cnt: Int,
    val level: Int,
    val is_anonymous: Int,
    val hobby: String,
    val interest: String,
    val talk: String,
    val status: Int,
    val os_type: String,
    val online_status: String,
    val reg_ip: String,
    val reg_origin: Int,
    val reg_type: Int,
    val type: Int,
    val device_id: String,
    val current_longitude: String,
    val current_latitude: String,
    val current_sport_type: Int,
    val create_time: String,
    val update_time: String,
    val is_treasure: Int,
    val is_faker_user: Int,
    val is_activation: Int,
    val sports_max_balance: String,
    val sports_img: String,
    val h5_url: String,
    val ydzq_show: String
)
