/*
 * Response wrapper with a status code, trace, message and a mutable list of coupon items.
 */
package com.fenbenia.coupon

data class CouponEntity(val code: Int, val trace: String, val msg: String, val data: MutableList<CouponItemEntity>)
