/*
 * Response wrapper around a brand page, with code, trace and message.
 */
package com.fenbenia.member.bean

data class BrandListEntity(
    val code: Int,
    val trace: String,
    val msg: String,
    val data: BrandListBean
)
