/*
 * Describes one ranked user, used both for rank list rows and ownUserInfo.
 */
package com.fenbenia.ranking

data class RankListInfoEntity(
    val userId: String,
    val avatar: String,
    val nickname: String,
    val mileage: Float,
    val rankSort: Int
)
