/*
 * Holds image and url strings plus integer type and switch values and a typeId.
 */
package com.fenbenia.homepage

data class ModelConfigAdvertising(val image: String, val type: Int, val typeId: Long, val switch: Int, val url: String)
