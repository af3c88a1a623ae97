/*
 * Screen that shows a contact mail address; tapping the copy control puts the mail view's current
 * text on the system clipboard and confirms with a short toast.
 */
package com.fenbenia.usercenter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import android.widget.Toast
import butterknife.BindView
import butterknife.OnClick
import com.TalteVo.R
import com.TalteVo.control.activity.SimpleBaseActivity

class ContactUsActivity: SimpleBaseActivity() {

    @BindView(R.id.tv_mail)
    lateinit var tvMail: TextView

    @OnClick(R.id.tv_copy)
    fun clickMail() {
        if (tvMail.text != null) {
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE)
                    as ClipboardManager
            // The clip has no label, and its text is read from the mail view at tap time, so the
            // copy matches what is displayed.
            val mClipData  = ClipData.newPlainText(null, tvMail.text)
            clipboardManager.setPrimaryClip(mClipData)
            Toast.makeText(this, "已复制", Toast.LENGTH_SHORT).show()
        }
    }
    override fun getLayoutResId(): Int {
        return R.layout.activity_contact_us
    }

    override fun afterOnCreate() {
    }
}
