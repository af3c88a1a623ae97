/*
 * Formats millisecond timestamps in the default locale and time zone, and reads the current
 * wall-clock time.
 */
package com.fenbenia.basic.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {
    /** 毫秒时间戳按 pattern 格式化 */
    @JvmStatic
    fun millis2String(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    @JvmStatic
    fun getNowTimeMills(): Long = System.currentTimeMillis()
}
