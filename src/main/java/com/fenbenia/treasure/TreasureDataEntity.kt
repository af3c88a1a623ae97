/*
 * Holds a response's status code, trace, message and treasure payload.
 */
package com.fenbenia.treasure

data class TreasureDataEntity(
    val code: Int,
    val trace: String,
    val msg: String,
    val data: TreasureInfoEntity
)
