/*
 * Immutable data class with a single non-null Int field, range.
 */
package com.fenbenia.homepage

data class ModelConfigTreasureRule(
    val range: Int
)
