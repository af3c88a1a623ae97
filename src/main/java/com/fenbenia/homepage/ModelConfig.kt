/*
 * Pairs a code, trace and msg with one ModelConfigData value.
 */
package com.fenbenia.homepage

data class ModelConfig(val code: Int, val trace: String, val msg: String, val data: ModelConfigData)
