package com.fenbenia.member.bean

import java.io.Serializable

/**
 * 礼物规格
 */
data class GiftSpec(
        val name: String,
        val key: String,
        val value: List<GiftSpecValue>,
        val showType: String
) : Serializable
