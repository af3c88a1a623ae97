/*
 * Ski lift record with kind, name, image and an integer count.
 */
package com.fenbenia.place

data class SkiLiftsEntity(
    val kind: String,
    val name: String,
    val num: Int,
    val image: String
)
