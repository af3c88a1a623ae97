/*
 * Reads the screen width in pixels and converts dp to pixels through ConvertUtil.
 */
package com.fenbenia.basic.utils

import android.content.Context

object UIUtil {
    /** 屏幕宽度（px） */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = ConvertUtil.dp2px(context, dp)
}
