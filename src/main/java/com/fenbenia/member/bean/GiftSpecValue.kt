/*
 * Holds one serializable option listed in a GiftSpec's value list: its name, key and image.
 */
package com.fenbenia.member.bean

import java.io.Serializable

data class GiftSpecValue(
        val name: String,
        val key: String,
        val img: String
) : Serializable
