/*
 * Shows a centered prize dialog with an image that Glide loads and crops to a circle, plus a close
 * icon and an action button. create fills a Builder through the caller's lambda and stores it, but
 * does not show the dialog, so the caller must do that. The close icon dismisses through the
 * Builder, while the button only forwards btnClick. Every dismissal reports onDismissed.
 */
package com.fenbenia.dialog

import android.app.FragmentManager
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.TalteVo.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.fenbenia.basic.AbstractDialog
import com.fenbenia.basic.click
import com.fenbenia.basic.image.glideRequestBuilder
import com.fenbenia.basic.utils.ext.dp2px

class ZooPrizeDialog : AbstractDialog() {
    companion object {
        fun create(builder: Builder.() -> Unit): ZooPrizeDialog {
            return ZooPrizeDialog().also {
                val dialogBuilder = Builder.build(it)
                builder(dialogBuilder)
                it.setBuilder(dialogBuilder)
            }
        }
    }

    class Builder constructor(private val dialog: ZooPrizeDialog) {
        lateinit var fm: FragmentManager

        var imageUrl: String = ""

        var callback: IPrizeCallback? = null

        companion object {
            fun build(dialog: ZooPrizeDialog): Builder {
                return Builder(dialog)
            }
        }

        fun dismissDialog() {
            dialog.dismissDialog()
        }
    }

    interface IPrizeCallback {
        fun onDismissed()

        fun btnClick()
    }

    /**
     * Read in initView and onDismiss.
     */
    private var builder: Builder = Builder.build(this)

    fun setBuilder(builder: Builder) {
        this.builder = builder
    }

    override fun dialogHorizontalMargin(): Int {
        return selfContext.dp2px(26f)
    }

    override fun dialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun layoutId(): Int {
        return R.layout.zoo_dialog_prize_image
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling, whether the close icon or anything else
        // dismissed the dialog.
        builder.callback?.onDismissed()
    }


    override fun initView(view: View) {
        val image = view.findViewById<AppCompatImageView>(R.id.iv_prize_image)

        // FitCenter first scales the image into the view, then CircleCrop cuts it to a circle; the
        // thumbnail request gets the same options.
        val options = RequestOptions().transform(FitCenter(), CircleCrop())
        Glide.with(image.context)
            .load(builder.imageUrl)
            .apply(options)
            .thumbnail(glideRequestBuilder(image.context, options, null))
            .into(image)

        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            builder.dismissDialog()
        }

        // Unlike the close icon, this button leaves the dialog open, and the callback decides
        // whether to dismiss it.
        view.findViewById<AppCompatButton>(R.id.btn_check_list).click {
            builder.callback?.btnClick()
        }
    }
}
