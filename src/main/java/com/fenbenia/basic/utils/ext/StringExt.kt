/*
 * Null-safe string helpers, where null and whitespace-only text both count as blank, invalid falls
 * back to a default, and md5 lowercases EncryptUtil's digest.
 */
package com.fenbenia.basic.utils.ext

import com.fenbenia.basic.utils.EncryptUtil
import java.util.Locale

/**
 * 字符串空安全判断
 */
fun String?.isBlack(): Boolean {
    return this == null || this.trimString().isEmpty()
}

/**
 * 非空白时返回去除前后空白的字符串，否则返回给定的默认值
 */
fun String?.invalid(invalid: String = ""): String {
    // For example, "  a " gives "a", while "   " or null gives the default.
    return if (!isBlack()) trimString() else invalid
}

/**
 * 移除前置后置空字符串
 */
fun String?.trimString(): String = this?.trim()?.toString() ?: ""

/**
 * 字符串空安全大小
 */
fun String?.length(): Int = if (this == null) 0 else this.length

/**
 * string 转md5
 */
fun String.md5(): String {
    return EncryptUtil.encryptMD5ToString(this).lowercase(Locale.getDefault())
}
