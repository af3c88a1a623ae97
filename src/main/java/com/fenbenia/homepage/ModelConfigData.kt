/*
 * Groups the configuration values into one immutable object: menu entries, chest generation and
 * opening rules, ads, a two-level string map for search settings, user settings, gift records and
 * the invite activity fields.
 */
package com.fenbenia.homepage

/**
 * As a data class, its equals, hashCode and copy cover all nine constructor properties, and nested
 * lists and maps are compared with their own equals.
 */
data class ModelConfigData(
    val menus: List<ModelConfigMenu>,                               //菜单集合
    val generate_chest_rules: ModelConfigChestRule,                 //生宝箱规则
    val treasure_rules: ModelConfigTreasureRule,                    //开宝箱规则
    val advertising: List<ModelConfigAdvertising>,                  //广告
    val index_search: Map<String, Map<String, String>>,             //搜索配置
    val users: ModelConfigUser,                                     //用户配置
    val registerGiftRecords: List<RegisterGiftRecord>,              // record 数组
    val inviteActivityExists: Int,                                  // 邀请活动是否存在
    val inviteActivityHome: String,                                 // 邀请地址
)
