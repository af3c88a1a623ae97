package com.fenbenia.member.bean

import java.io.Serializable

/**
 * desc   : 我的权益-品牌
  */

data class EquityBrand(
    val brand_id: Long,
    val img: String
): Serializable
