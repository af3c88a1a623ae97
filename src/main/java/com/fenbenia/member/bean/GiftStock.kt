package com.fenbenia.member.bean

import java.io.Serializable

/**
 * 礼物 库存
 */
data class GiftStock(
        val key: String,
        val stock: Int
) : Serializable
