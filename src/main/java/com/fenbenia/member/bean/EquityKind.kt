/*
 * Describes one physical gift card offer with its specs, stock and exchange status.
 */
package com.fenbenia.member.bean

import java.io.Serializable

/**
 * Only conversionStatus is var, so only it can change later; copy() still shares the same specs
 * and stock lists.
 */
data class EquityKind(
    val entityName: String,//标题
    val entityIntroduce: String,//说明
    val entityImg: String,//封面主图
    val entityPrice: Double,//实物券卡原价
    val entityIntroduction:String,
    var conversionStatus: Int,//				兑换状态
    val card_id: Long,//卡id
    val specs: MutableList<GiftSpec>,//			规格列表
    val stock: MutableList<GiftStock>,//			可领取实物列表；可供预留兑换的剩余数
) : Serializable
