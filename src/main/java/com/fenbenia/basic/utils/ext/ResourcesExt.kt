package com.fenbenia.basic.utils.ext

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.fenbenia.basic.utils.ConvertUtil

// Each function comes twice, as dp2px(context, 10f) and as context.dp2px(10f); the receiver forms
// get their own JVM names because both forms compile to the same static signature.

/** dp 转 px */
fun dp2px(context: Context, dp: Float): Int = ConvertUtil.dp2px(context, dp)

@JvmName("contextDp2px")
fun Context.dp2px(dp: Float): Int = ConvertUtil.dp2px(this, dp)

/** 颜色资源转色值 */
fun color(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

@JvmName("contextColor")
fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun drawable(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

@JvmName("contextDrawable")
fun Context.drawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)
