/*
 * Display row for one slope level: colour, drawable, labels, and progress against a total.
 */
package com.fenbenia.place

data class SkiSlopesItemEntity(
    val color: Int,
    val drawableId: Int,
    val name: String,
    val km: String,
    val proportion: String,
    val progress: Float,
    val all: Float
)
