package com.fenbenia.basic.utils.ext

/**
 * 列表空安全大小
 */
fun List<*>?.length(): Int = if (this == null) 0 else size
