package com.fenbenia.member.bean

import java.io.Serializable

/**
 * 图标 实体
 */
data class LeaseIcon(
        val name: String,
        val image: String
) : Serializable
