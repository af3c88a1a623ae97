/*
 * Converts dp to rounded pixel counts.
 */
package com.fenbenia.basic.utils

import android.content.Context
import android.content.res.Resources

object ConvertUtil {
    /** dp 转 px（四舍五入）；context 为空时用系统的屏幕密度 */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        // Rounds half away from zero: at density 3, 1.5 dp gives 5 px and -1.5 dp gives -5 px.
        return (dp * density + if (dp >= 0) 0.5f else -0.5f).toInt()
    }
}
