package com.fenbenia.homepage

/**
 *     desc   :  宝箱规则设置Bean
 */
data class ModelConfigChestRule(val generate_chest_open: Int, val day_treasure_num: Int, val generate_chest_num: Int, val generate_chest_time: Int, val generate_distance: Int, val get_distance: Int)
