/*
 * Pairs an integer motion id with its title as one immutable value.
 */
package com.fenbenia.homepage

data class ModelConfigIndexSearchMotion (
    val motionId: Int,
    val motionTitle: String
)
