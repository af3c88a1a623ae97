/*
 * Holds one coupon record as an immutable value: each field is a constructor val, so an instance
 * gets all its data in one call and never changes afterwards.
 */
package com.fenbenia.coupon

/**
 * As a data class, its equals, hashCode, toString and copy cover every listed property. None is
 * nullable, so each needs a non-null value. The Any-typed ones take any object, so readers must
 * check the runtime type before use. Several times come both as a number and as a separate text
 * field, and this class does nothing to keep the two in step.
 */
data class CouponItemEntity(
    val detail_url: String,
    val activity_name: String,
    val activityName: String,

    val amount: String,
    val coupon_type: Int,
    val coupon_type_text: String,

    val delete_time: Int,
    val expire_day_count: Int,
    val expire_time: Int,

    val expire_time_text: String,
    val expire_type: Int,
    val generate_time: Any,

    val generate_user_id: Any,
    val gift_code: String,
    val gift_expire_time: Int,

    val gift_id: Int,
    val gift_user_type: Int,
    val grant_id: Int,

    val grant_time: Int,
    val image: String,
    val is_delete: Int,

    val is_expired: Int,
    val is_generate: Int,
    val is_receive: Int,

    val is_verify: Int,
    val latitude: Any,
    val link_id: Any,

    val longitude: Any,
    val name: String,
    val nickname: Any,

    val qrcode_image: String,
    val receive_time: Any,
    val receive_time_text: String,

    val receive_type: Any,
    val receive_user_id: Int,
    val sponsor_address: String,

    val sponsor_name: String,
    val sponsor_phone: String,
    val status: Int,

    val type: Int,
    val type_param1: String,
    val type_param2: String,

    val usage: String,
    val use_start_time: Long,
    val use_start_time_text: String,
    val use_type: Int,
    val user_type: Int,
    val verify_time: Int,
    val verify_user_id: Any
)
