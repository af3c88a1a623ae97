package com.fenbenia.place

/**
 * 区域实体类
 */
data class AreaEntity(
    val key: String,
    val name: String,
    val values: Map<String, List<AreaItemEntity>>
)
