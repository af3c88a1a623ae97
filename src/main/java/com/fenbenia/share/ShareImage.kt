/*
 * Holds a code, trace and msg alongside one ShareImageData payload.
 */
package com.fenbenia.share

data class ShareImage(
    val code: Int,
    val trace: String,
    val msg: String,
    val data: ShareImageData
)
