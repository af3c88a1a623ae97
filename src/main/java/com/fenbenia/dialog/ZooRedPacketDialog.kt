/*
 * Shows a centered red-packet dialog with an amount formatted to two decimals, a close icon and a
 * check-list button. The companion create lets the caller's lambda fill a Builder bound to this
 * dialog, then attaches it, but never shows the dialog, so the caller must show it. The close icon
 * dismisses through the Builder. The check-list button only reaches the callback, and onDismiss
 * notifies the same callback after the base class runs.
 */
package com.fenbenia.dialog

import android.app.FragmentManager
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.TalteVo.R
import com.TalteVo.utils.PriceUtils
import com.fenbenia.basic.AbstractDialog
import com.fenbenia.basic.click
import com.fenbenia.basic.utils.ext.dp2px

/**
 * @description 红包
 */
class ZooRedPacketDialog: AbstractDialog() {

    companion object {
        /**
         * The lambda runs before the Builder is attached, so during it the dialog still holds its
         * default Builder.
         */
        fun create(builder: (Builder) -> Unit): ZooRedPacketDialog {
            val dialog = ZooRedPacketDialog()
            val mBuilder = Builder.build(dialog)
            builder.invoke(mBuilder)
            // Must be set before showing: initView and onDismiss read this field.
            dialog.builder = mBuilder
            return dialog
        }
    }

    class Builder(private val dialog: ZooRedPacketDialog) {
        /**
         * Stays zero when the lambda never sets it, and the price view then shows zero formatted
         * to two decimals.
         */
        var amount = 0.00
        var callback: IRedPacketCallback? = null
        lateinit var fm: FragmentManager

        companion object {
            fun build(dialog: ZooRedPacketDialog): Builder {
                return Builder(dialog)
            }
        }

        fun dismissDialog() {
            dialog.dismissDialog()
        }
    }

    /**
     * A default instance keeps this field non-null before create replaces it; its callback is
     * null, so clicks and dismissal notify no one.
     */
    private var builder: Builder = Builder.build(this)

    override fun layoutId() = R.layout.zoo_dialog_redpacket

    override fun initView(view: View) {
        val price = view.findViewById<TextView>(R.id.price)
        price.text = PriceUtils.getInstance().getPriceTwoDecimal(builder.amount)

        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            builder.dismissDialog()
        }
        val btnCheckList = view.findViewById<AppCompatButton>(R.id.btn_check_list)
        // This button does not dismiss; closing is left to the callback, for example through
        // Builder.dismissDialog.
        btnCheckList.click {
            builder.callback?.btnClick()
        }
    }

    override fun dialogGravity() = Gravity.CENTER

    override fun dialogHorizontalMargin() = getSelfContext().dp2px(26F)

    interface IRedPacketCallback {
        fun btnClick()
        fun onDismissed()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Runs after the base class's dismissal handling, including when the close icon was used.
        builder.callback?.onDismissed()
    }


}
