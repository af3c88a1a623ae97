/*
 * Shows a member QR code image that Glide loads from a string passed in the Intent. newInstance
 * puts the string under "qr_code" and afterOnCreate reads it back, so the page has to be opened
 * through that Intent.
 */
package com.fenbenia.member

import android.content.Context
import android.content.Intent
import android.widget.ImageView

import butterknife.BindView

import com.TalteVo.R
import com.TalteVo.control.activity.SimpleBaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class MemberQrCodeActivity : SimpleBaseActivity() {

    @BindView(R.id.iv_qr_code)
    lateinit var qr: ImageView

    override fun getLayoutResId(): Int = R.layout.activity_member_qr_code

    override fun afterOnCreate() {
        // The !! throws a NullPointerException when the "qr_code" extra is missing.
        val qrCode = intent.getStringExtra("qr_code")!!
        val context = qr.context
        // The placeholder shows until the image has loaded.
        val options = RequestOptions()
            .placeholder(R.drawable.frlib_iamge_placeholder)
            .fitCenter()
        Glide.with(context)
            .load(qrCode)
            .apply(options)
            .into(qr)
    }

    companion object {
        fun newInstance(context: Context, qrString: String): Intent {
            val intent = Intent(context, MemberQrCodeActivity::class.java)
            intent.putExtra("qr_code", qrString)
            return intent
        }
    }
}
