/*
 * Shows a non-cancelable choice between taking a photo and picking from the album, and reports the
 * choice through ISelectImageCallback. newInstances attaches the callback before the dialog is
 * shown. Each choice button closes the dialog before it forwards the choice.
 */
package com.fenbenia.dialog

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.TalteVo.R
import com.fenbenia.basic.AbstractDialog
import com.fenbenia.databinding.ZooDialogSelectImageBinding

class SelectImageDialog :
    AbstractDialog() {

    companion object {
        fun newInstances(callback: ISelectImageCallback): SelectImageDialog {
            return SelectImageDialog().apply {
                setCallback(callback)
            }
        }
    }

    interface ISelectImageCallback {
        fun takePhoto()
        fun selectFromAlbum()
    }

    /**
     * Stays null until setCallback runs; the safe calls then make the buttons only close the
     * dialog.
     */
    private var callback: ISelectImageCallback? = null

    fun setCallback(callback: ISelectImageCallback) {
        this.callback = callback
    }

    override fun layoutId(): Int {
        return R.layout.zoo_dialog_select_image
    }

    override fun initView(view: View) {
        isCancelable = false

        (DataBindingUtil.bind<ViewDataBinding>(view) as ZooDialogSelectImageBinding).apply {
            btSelectFromTakePhoto.setOnClickListener {
                dismissDialog()
                callback?.takePhoto()
            }
            btSelectFromAlbum.setOnClickListener {
                dismissDialog()
                callback?.selectFromAlbum()
            }

            btCancelSelect.setOnClickListener {
                dismissDialog()
            }
        }

    }
}
