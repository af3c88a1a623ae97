/*
 * Decodes URL-encoded text; '+' becomes a space and percent escapes are read as UTF-8 bytes.
 */
package com.fenbenia.basic.utils

import java.net.URLDecoder

object EncodeUtil {
    /** URL 解码（UTF-8） */
    @JvmStatic
    fun urlDecode(input: String): String = URLDecoder.decode(input, "UTF-8")
}
