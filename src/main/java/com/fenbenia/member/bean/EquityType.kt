package com.fenbenia.member.bean

import java.io.Serializable

/**
 * 权益 实体
 */
data class EquityType(
        val type: String,
        val img: String,
        val expireTime: String,
        val units: String,
        val qr_code: String
) : Serializable
