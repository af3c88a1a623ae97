package com.fenbenia.homepage

/**
 * All twenty-two properties are non-null with no defaults, so every constructor call must pass
 * each one. The time fields are kept as plain Strings and are never parsed here.
 */
data class ModelConfigEquityInfo(
    val id: Long,                   //权益id
    val name: String,               //权益名称
    val num: Int,                   //适用次数
    val type: Int,                  //权益类型
    val useDayNum: Int,             //使用天数
    val payTime: Int,
    val payStartTime: String,       //售卖开始时间
    val payEndTime: String,         //售卖截止时间
    val payDayNum: Int,
    val price: Double,              //金额
    val releaseTime: String,        //发布时间
    val introduce: String,          //介绍
    val img: String,                //图片
    val supportType: String,        //兑换物类型
    val entityName: String,         //兑换物名称
    val entityPrice: Double,        //兑换物价格
    val entityIntroduction: String, //兑换物介绍
    val entityIntroduce: String,    //兑换物简介
    val entityImg: String,          //兑换物图片
    val entitiesStatus: Int,        // 实物状态
    val buyType: Int,               // 购买类型
    val vipRedPacketQuota: Double   // 红包额度
)
