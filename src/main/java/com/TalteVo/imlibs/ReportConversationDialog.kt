/*
 * Shows a centered dialog where the user types report text for a conversation, then confirms or
 * cancels. Callers pass a lambda to the companion show. It configures a fresh Builder, copies that
 * builder into a new dialog and shows it on the builder's fragment manager. initView then wires
 * the two buttons. Confirming dismisses the dialog before handing the typed text to the builder's
 * callback.
 */
package com.TalteVo.imlibs

import android.app.FragmentManager
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.TalteVo.R
import com.fenbenia.basic.AbstractDialog
import com.fenbenia.basic.click
import com.fenbenia.basic.utils.ext.dp2px

/**
 * 举报会话的对话框。
 */
class ReportConversationDialog : AbstractDialog() {

    companion object {
        /**
         * The lambda must assign fm, because reading an unset lateinit fm on the following lines
         * throws.
         */
        fun show(builder: Builder.() -> Unit) {
            val dialogBuilder = Builder.build().apply(builder)
            val dialog = ReportConversationDialog()
            dialog.setBuilder(dialogBuilder)
            dialog.showDialog(dialogBuilder.fm)
        }
    }

    /**
     * setBuilder replaces this before the dialog shows; the default has no callback and no fm.
     */
    private var builder: Builder = Builder.build()

    private lateinit var tvPromptLeft: AppCompatTextView

    private lateinit var tvPromptRight: AppCompatTextView

    private lateinit var etReportContent: AppCompatEditText

    fun setBuilder(builder: Builder) {
        this.builder = builder
    }

    override fun initView(view: View) {
        // Back presses and outside taps cannot close the dialog, so only the two buttons dismiss
        // it.
        isCancelable = false

        // 取消
        tvPromptLeft = view.findViewById<AppCompatTextView>(R.id.prompt_left).apply {
            click {
                dismissDialog()
            }
        }

        // 确定
        tvPromptRight = view.findViewById<AppCompatTextView>(R.id.prompt_right).apply {
            click {
                dismissDialog()
                // The text is read at click time, after initView has bound the field. With no
                // callback set, the typed text is dropped.
                builder.callback?.report(etReportContent.text.toString())
            }
        }

        etReportContent = view.findViewById(R.id.et_content)
    }

    override fun dialogHorizontalMargin(): Int = dp2px(selfContext, 28f)

    override fun dialogGravity(): Int = Gravity.CENTER

    override fun layoutId(): Int = R.layout.zoo_dialog_report_conversation

    class Builder {

        var callback: IEditCallback? = null

        /**
         * Must be set before show reaches showDialog.
         */
        lateinit var fm: FragmentManager

        companion object {
            fun build(): Builder {
                return Builder()
            }
        }
    }

    interface IEditCallback {
        /**
         * 举报会话。
         * @param content 举报的内容。
         */
        fun report(content: String)
    }
}
