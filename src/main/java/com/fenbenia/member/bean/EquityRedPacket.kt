package com.fenbenia.member.bean

import java.io.Serializable

/**
 * 会员红包 实体
 */
data class EquityRedPacket(
        val supportType: Map<String,String>,
        val vipRedPacketQuota: Double
) : Serializable
