/*
 * A pager-indicator title that hosts one TextView from a layout and restyles it as the pager
 * scrolls. onEnter and onLeave blend the text color by the given fraction between two colors read
 * in init and switch the weight to bold or normal, while onSelected and onDeselected only toggle
 * the selected state. The getContent methods report a box around the drawn text, centered in this
 * view, that the indicator can size itself to.
 */
package com.fenbenia.basic.views

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView

import com.TalteVo.R
import com.fenbenia.basic.utils.ext.color

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class IndicatorTitleView(context: Context) : CommonPagerTitleView(context) {
    private var titleTextView: TextView
    /**
     * Both colors start at 0 and are set in init before any scroll callback can run.
     */
    private var normalColor = 0
    private var selectedColor = 0

    override fun onDeselected(index: Int, totalCount: Int) {
        titleTextView.isSelected = false
    }

    override fun onSelected(index: Int, totalCount: Int) {
        titleTextView.isSelected = true
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        titleTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.sp_16)
        )
        titleTextView.typeface = Typeface.create(titleTextView.typeface, Typeface.NORMAL)
        // At leavePercent 0 this gives selectedColor and at 1 normalColor, so the title fades out
        // as its page is scrolled away.
        titleTextView.setTextColor(
            ArgbEvaluatorHolder.eval(
                leavePercent,
                selectedColor,
                normalColor
            )
        ) //渐变的过程
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        titleTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.sp_16)
        )
        titleTextView.setTypeface(titleTextView.typeface, Typeface.BOLD)
        // Mirror of onLeave: enterPercent 0 gives normalColor and 1 gives selectedColor.
        titleTextView.setTextColor(
            ArgbEvaluatorHolder.eval(
                enterPercent,
                normalColor,
                selectedColor
            )
        ) //获得渐变的过程
    }

    override fun getContentLeft(): Int {
        val bound = Rect()
        val text: String
        // For multi-line text only the line with the most characters is measured, which need not
        // be the widest line in pixels.
        if (titleTextView.text.toString().contains("\n")) {
            // 多行标题按最长的一行计算宽度
            var longest = ""
            val split =
                titleTextView.text.toString().split("\\n".toRegex()).toTypedArray()
            for (s in split) {
                if (s.length > longest.length) longest = s
            }
            text = longest
        } else {
            text = titleTextView.text.toString()
        }
        titleTextView.paint.getTextBounds(text, 0, text.length, bound)
        val textWidth = bound.width()
        // Centers the text horizontally: with left 100, width 200 and a text width of 80 this
        // gives 100 + 100 - 40 = 160.
        return left + width / 2 - textWidth / 2
    }

    override fun getContentTop(): Int {
        val metrics = titleTextView.paint.fontMetrics
        // Height spans one line of the font box, whatever the characters or the number of lines.
        val fontHeight = metrics.bottom - metrics.top
        return (height / 2 - fontHeight / 2).toInt()
    }

    override fun getContentRight(): Int {
        val bound = Rect()
        val text: String
        if (titleTextView.text.toString().contains("\n")) {
            // 多行标题按最长的一行计算宽度
            var longest = ""
            val split =
                titleTextView.text.toString().split("\\n".toRegex()).toTypedArray()
            for (s in split) {
                if (s.length > longest.length) longest = s
            }
            text = longest
        } else {
            text = titleTextView.text.toString()
        }
        titleTextView.paint.getTextBounds(text, 0, text.length, bound)
        val textWidth = bound.width()
        // Same measurement as getContentLeft, so both edges stay symmetric; with the numbers there
        // this yields 240.
        return left + width / 2 + textWidth / 2
    }

    override fun getContentBottom(): Int {
        val metrics = titleTextView.paint.fontMetrics
        val fontHeight = metrics.bottom - metrics.top
        return (height / 2 + fontHeight / 2).toInt()
    }

    fun setText(titleText: String) {
        titleTextView.text = titleText
    }

    /**
     * 这个View提供一个title，和ArgbEvaluator
     */
    init {
        setContentView(R.layout.layout_indicator_title)
        titleTextView = findViewById(R.id.tv_indicator_title)
        normalColor = context.color(R.color.color_66)
        selectedColor = context.color(R.color.color_1c1c1c)
    }
}
