/*
 * Draws a horizontal progress bar split around its percentage text: a reached segment, then the
 * text, then an unreached segment, all centred vertically. Setting max or progress redraws the
 * view. Progress is kept at 0 or more when set and capped at max when drawn.
 */
package com.fenbenia.basic.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Horizontal progress bar with the percentage written at the head of the reached part. */
class NumberProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var max = 100
        set(value) {
            field = value
            invalidate()
        }
    var progress = 0
        set(value) {
            field = value.coerceAtLeast(0)
            invalidate()
        }

    private val density = resources.displayMetrics.density
    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF3E6D99.toInt() }
    private val unreachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFCCCCCC.toInt() }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF3E6D99.toInt(); textSize = 10 * resources.displayMetrics.scaledDensity }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is one line of text plus the vertical padding; width takes what the parent
        // offers.
        val h = (textPaint.descent() - textPaint.ascent()).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // With max at 0 or less, the bar shows 0% and no reached part, which avoids dividing by
        // zero.
        val shown = if (max > 0) progress.coerceAtMost(max) else 0
        val text = "${if (max > 0) shown * 100 / max else 0}%"
        val textWidth = textPaint.measureText(text)
        val gap = 3 * density
        val barHalf = 1 * density
        val centerY = height / 2f
        val left = paddingLeft.toFloat()
        // The track leaves out the text and one gap on each side of it. For example, width 300
        // with no padding, text 30 and gaps of 6 gives usable 258, so at 50% the reached part ends
        // at 129. At 100% the text and its trailing gap end at the right padding.
        val usable = width - paddingLeft - paddingRight - textWidth - 2 * gap
        val reachedEnd = left + if (max > 0) usable * shown / max else 0f
        if (reachedEnd > left) canvas.drawRect(left, centerY - barHalf, reachedEnd, centerY + barHalf, reachedPaint)
        canvas.drawText(text, reachedEnd + gap, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        val unreachedStart = reachedEnd + textWidth + 2 * gap
        val right = (width - paddingRight).toFloat()
        if (unreachedStart < right) canvas.drawRect(unreachedStart, centerY - barHalf, right, centerY + barHalf, unreachedPaint)
    }
}
