/*
 * Serializable area item record; pyMarker alone is nullable and reassignable.
 */
package com.fenbenia.place

import java.io.Serializable

data class AreaItemEntity(
    val name: String,
    val id: String,
    val pos: Int,
    var pyMarker: String?,
): Serializable
