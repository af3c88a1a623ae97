/*
 * Bundles all equity sections of one membership into a single value object that Java serialization
 * can write.
 */
package com.fenbenia.member.bean

import java.io.Serializable

/**
 * Serialization succeeds only if each field's runtime object is serializable too, including
 * whatever value lease holds.
 */
data class EquityItem(
    val type: EquityType,//权益类型
    val privilege: List<EquityPrivilege>,//专属权益
    val brands: List<EquityBrand>,//专属定制
    val kind: EquityKind,
    val other: EquityOther,
    val vip_red_packet: EquityRedPacket,//红包
    val vipRoom: List<VipRoomListItem>,
    val digitalAsset: EquityDigitalAsset,//数字资产
    val lease: Any,
    val course: List<EquityCourse>,
    val travel: String,
    val recovery: String,
    val originVipRedPacketQuota: Double
) : Serializable
