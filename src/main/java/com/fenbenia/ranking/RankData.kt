/*
 * Pairs a status code, trace and message with a nullable RankDataEntity payload.
 */
package com.fenbenia.ranking

data class RankData(
    val code: Int,
    val trace: String,
    val msg: String,
    val data: RankDataEntity?
)
