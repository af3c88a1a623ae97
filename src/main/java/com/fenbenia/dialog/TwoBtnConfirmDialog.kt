/*
 * Builds and shows a centered two-button confirmation dialog from a Kotlin builder lambda. show
 * creates the dialog, lets the caller fill a Builder, stores it with setBuilder and then shows it
 * on the Builder's fm. initView later reads every label, color and size from that Builder. Neither
 * button closes the dialog and it is not cancelable, so closing it is left to the IPromptCallback,
 * which can call Builder.dismissDialog.
 */
package com.fenbenia.dialog

import android.app.FragmentManager
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.TalteVo.R
import com.fenbenia.basic.AbstractDialog
import com.fenbenia.basic.utils.ext.color
import com.fenbenia.basic.utils.ext.dp2px
import com.fenbenia.basic.utils.ext.length

class TwoBtnConfirmDialog : AbstractDialog() {
    companion object {
        /**
         * fm must be assigned inside the lambda, because showDialog reads it right after, and a
         * lateinit that is never set throws.
         */
        fun show(builder: TwoBtnConfirmDialog.Builder.() -> Unit) {
            TwoBtnConfirmDialog().also {
                val dialogBuilder = TwoBtnConfirmDialog.Builder.build(it)
                builder(dialogBuilder)
                it.setBuilder(dialogBuilder)
                it.showDialog(dialogBuilder.fm)
            }
        }
    }

    /**
     * Holds the caller's settings and a reference to the dialog it configures, so callbacks can
     * close that dialog through dismissDialog.
     */
    class Builder constructor(private val dialog: TwoBtnConfirmDialog) {
        lateinit var fm: FragmentManager
        var title: String = ""
        var subTitle: String = ""
        var leftText: String = ""
        @ColorInt
        var leftTextColor: Int = -1
        /**
         * Passed straight to textSize, which the platform reads in scaled pixels.
         */
        var leftTextSize: Int = 18
        var rightText: String = ""
        @ColorInt
        var rightTextColor: Int = -1
        var rightTextSize: Int = 18
        var callback: IPromptCallback? = null

        companion object {
            fun build(dialog: TwoBtnConfirmDialog): Builder {
                return Builder(dialog)
            }
        }

        fun dismissDialog() {
            dialog.dismissDialog()
        }
    }

    /**
     * Must be set through setBuilder before initView runs, which show ensures.
     */
    private lateinit var builder: Builder

    private lateinit var tvConfirmTitle: AppCompatTextView
    private lateinit var tvConfirmSub: AppCompatTextView
    private lateinit var promptLeft: AppCompatTextView
    private lateinit var promptRight: AppCompatTextView

    fun setBuilder(builder: Builder) {
        this.builder = builder
    }

    override fun initView(view: View) {
        isCancelable = false
        tvConfirmTitle = view.findViewById(R.id.tv_confirm_title)
        tvConfirmSub = view.findViewById(R.id.tv_confirm_sub)

        promptLeft = view.findViewById(R.id.prompt_left)
        promptRight = view.findViewById(R.id.prompt_right)

        tvConfirmTitle.text = builder.title
        tvConfirmSub.text = builder.subTitle

        // An empty leftText falls back to a fixed default label; rightText below works the same
        // way.
        promptLeft.text = if (builder.leftText.length() > 0) {
            builder.leftText
        } else {
            "取消"
        }
        promptLeft.setTextColor(
            if (builder.leftTextColor == -1) {
                selfContext.color(R.color.color_99)
            } else {
                builder.leftTextColor
            }
        )
        promptLeft.textSize = builder.leftTextSize.toFloat()

        promptRight.text = if (builder.rightText.length() > 0) {
            builder.rightText
        } else {
            "确认"
        }
        promptRight.setTextColor(
            if (builder.rightTextColor == -1) {
                selfContext.color(R.color.color_3e6d99)
            } else {
                builder.rightTextColor
            }
        )
        promptRight.textSize = builder.rightTextSize.toFloat()

        // Clicks only notify the callback; nothing here dismisses the dialog.
        promptLeft.setOnClickListener {
            builder.callback?.leftClick()
        }

        promptRight.setOnClickListener {
            builder.callback?.rightClick()
        }
    }

    override fun dialogHorizontalMargin(): Int {
        return selfContext.dp2px(26f)
    }

    override fun dialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun layoutId(): Int {
        return R.layout.dialog_confirm_two_btn
    }

    interface IPromptCallback {
        fun leftClick()
        fun rightClick()
    }
}
