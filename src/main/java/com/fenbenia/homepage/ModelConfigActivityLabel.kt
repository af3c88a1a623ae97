/*
 * Immutable id-and-title pair that can be written to Java object streams.
 */
package com.fenbenia.homepage

import java.io.Serializable

/**
 * Generated equals and hashCode compare both id and title.
 */
data class ModelConfigActivityLabel(
    val id: Int,
    val title: String
) : Serializable
