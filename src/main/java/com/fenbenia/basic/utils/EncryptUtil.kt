/*
 * Computes MD5 digests of strings and files as uppercase hex.
 */
package com.fenbenia.basic.utils

import java.io.File
import java.security.MessageDigest

object EncryptUtil {
    /** 字符串的 MD5，大写十六进制 */
    @JvmStatic
    fun encryptMD5ToString(data: String): String = hex(MessageDigest.getInstance("MD5").digest(data.toByteArray()))

    /** 文件的 MD5，大写十六进制；文件不存在时为空字符串 */
    @JvmStatic
    fun encryptMD5File2String(file: File): String {
        if (!file.isFile) return ""
        val md = MessageDigest.getInstance("MD5")
        // Reads the file in blocks and feeds only the n bytes filled each time, so large files are
        // hashed without loading them whole.
        file.forEachBlock { buffer, n -> md.update(buffer, 0, n) }
        return hex(md.digest())
    }

    private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02X".format(it) }
}
