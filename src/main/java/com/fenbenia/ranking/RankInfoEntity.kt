/*
 * Holds one motion type's ranked user list plus the user's own nullable entry.
 */
package com.fenbenia.ranking

data class RankInfoEntity(
    val motionType: String,
    val rank:List<RankListInfoEntity>?,
    val ownUserInfo: RankListInfoEntity?
)
