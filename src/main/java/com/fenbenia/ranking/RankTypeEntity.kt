/*
 * Pairs an Int motionType code with its motionTypeText label for listing.
 */
package com.fenbenia.ranking

data class RankTypeEntity(
    val motionType: Int,
    val motionTypeText: String
)
