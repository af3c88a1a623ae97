/*
 * Holds one treasure record as plain immutable values, with value-based equals, hashCode, toString
 * and copy generated by the data class.
 */
package com.fenbenia.treasure

/**
 * Fields typed Any accept any non-null value, so readers must check or cast them before use.
 */
data class TreasureInfoEntity(
    val create_time: Int,
    val delete_reason: Any,
    val delete_time: Int,
    val expire_day_count: Int,
    val expire_time: Int,
    val expire_type: Int,
    val for_dig: Int,
    val gift_id: Int,
    val gift_type: String,
    val image: String,
    val name: String,
    val release_end_time: Int,
    val release_start_time: Int,
    val sponsor_address: Any,
    val sponsor_name: Any,
    val sponsor_phone: Any,
    val status: Int,
    val surplus: Int,
    val total: Int,
    val type: Int,
    val update_time: Int,
    val usage: Any,
    val amount: Double,
    val grant_id: String
)
