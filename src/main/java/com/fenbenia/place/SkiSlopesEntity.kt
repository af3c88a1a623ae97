/*
 * Three float values for the easy, intermediate and difficult slope levels.
 */
package com.fenbenia.place

data class SkiSlopesEntity(
    val easy: Float,
    val intermediate: Float,
    val difficult: Float
)
