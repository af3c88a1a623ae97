/*
 * Shows a centered, non-cancelable reminder with a configurable message and button label. The
 * companion show lets the caller's lambda fill a Builder, attaches it and shows the dialog through
 * the Builder's fm in one call. The main button dismisses and then notifies the callback, while
 * the close area only dismisses.
 */
package com.fenbenia.dialog

import android.app.FragmentManager
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.TalteVo.R
import com.fenbenia.basic.AbstractDialog
import com.fenbenia.basic.click
import com.fenbenia.basic.utils.ext.dp2px

class ZooRemindDialog : AbstractDialog() {

    companion object {
        fun show(builder: (Builder) -> Unit) {
            val dialog = ZooRemindDialog()
            val mBuilder = Builder.build(dialog)
            builder.invoke(mBuilder)
            dialog.builder = mBuilder
            // fm is lateinit, so if the lambda leaves it unset, reading it here throws
            // UninitializedPropertyAccessException.
            dialog.showDialog(mBuilder.fm)
        }
    }

    class Builder(private val dialog: ZooRemindDialog) {

        var callback: IRemindCallback? = null
        lateinit var fm: FragmentManager

        /**
         * Empty by default, so the text view shows nothing unless the lambda sets it.
         */
        var remindText = ""
        var remindBtnText = "我知道了！"

        companion object {
            fun build(dialog: ZooRemindDialog): Builder {
                return Builder(dialog)
            }
        }

        fun dismissDialog() {
            dialog.dismissDialog()
        }
    }
    private var builder: Builder = Builder.build(this)

    override fun layoutId() = R.layout.zoo_dialog_remind

    override fun initView(view: View) {
        // Turns off back-press and outside-touch dismissal, leaving the button and the close area
        // as the ways to close it.
        isCancelable = false

        val tvRemindText = view.findViewById<AppCompatTextView>(R.id.tv_remind_text)
        tvRemindText.text = builder.remindText
        val btnRemind = view.findViewById<AppCompatButton>(R.id.btn_remind)
        btnRemind.text = builder.remindBtnText
        btnRemind.click {
            // Dismissal is requested before the callback runs.
            dismissDialog()
            builder.callback?.btnClick()
        }
        view.findViewById<View>(R.id.fl_close).click {
            dismissDialog()
        }
    }

    override fun dialogGravity() = Gravity.CENTER

    override fun dialogHorizontalMargin() = getSelfContext().dp2px(26F)

    interface IRemindCallback {
        fun btnClick()
    }
}
