/*
 * Carries membership pricing: VIP flag, price, a discount flag with its discounted price, and card
 * number.
 */
package com.fenbenia.member.bean

import java.io.Serializable

data class EquityOther(
    val isVip: Boolean,
    val price: Double,
    val id: Long,
    val isDiscounts: Int,
    val discountsPrice: Double,
    val remake: String,
    val cardNumber: Long
):Serializable
