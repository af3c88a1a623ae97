/*
 * Groups the actTitle with nullable motion type options and nullable ranking info.
 */
package com.fenbenia.ranking

data class RankDataEntity(
    val actTitle: String,
    val motionTypes: List<RankTypeEntity>?,
    val actRankingInfo: RankInfoEntity?
)
