package com.fenbenia.member.bean

import java.io.Serializable

/**
 * 店铺 实体
 */
data class LeaseShop(
        val shop_id: Long,
        val shop_name: String,
        val name: String
) : Serializable
