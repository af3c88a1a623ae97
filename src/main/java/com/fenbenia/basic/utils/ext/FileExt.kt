/*
 * Turns a path string into a File, creating the directory and missing parents when absent.
 */
package com.fenbenia.basic.utils.ext

import java.io.File

/**
 * 检查文件夹是否存在，不存在就创建
 */
fun String.mkdirs(): File {
    val file = File(this);
    if (!file.exists()) {
        file.mkdirs();
    }
    return file;
}
