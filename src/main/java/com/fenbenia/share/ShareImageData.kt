/*
 * Holds one imgUrl string, the payload carried by ShareImage.
 */
package com.fenbenia.share

data class ShareImageData(
    val imgUrl: String
)
