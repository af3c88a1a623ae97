/*
 * Saves a bitmap into the device's shared image collection through MediaStore.
 */
package com.fenbenia.basic.utils

import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore

object MediaUtil {
    /** 把图片存进系统相册，name 作标题 */
    @JvmStatic
    fun saveMediaImage(context: Context, name: String, bitmap: Bitmap) {
        // The same name serves as both title and description.
        MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, name, name)
    }
}
