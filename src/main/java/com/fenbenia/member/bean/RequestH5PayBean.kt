/*
 * Holds a single string, h5Url; two instances are equal when those strings match.
 */
package com.fenbenia.member.bean

data class RequestH5PayBean(
    val h5Url: String
)
