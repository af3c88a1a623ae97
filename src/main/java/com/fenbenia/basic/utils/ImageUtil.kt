package com.fenbenia.basic.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import java.io.File

object ImageUtil {
    /** null when the file can't be decoded, e.g. a missing or partly downloaded image */
    @JvmStatic
    fun file2Bitmap(file: File): Bitmap? = BitmapFactory.decodeFile(file.absolutePath)

    /** 把已布局的 view 画成一张同尺寸的图 */
    @JvmStatic
    fun view2Bitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
