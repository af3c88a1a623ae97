/*
 * Holds three configuration values: h5Domain as text, and aiService and aiVersion as integers.
 */
package com.fenbenia.config

data class SystemConfigEntity(val h5Domain: String, val aiService: Int, val aiVersion: Int)
