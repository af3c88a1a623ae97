/*
 * Shows the travel QR code after VIP opening, read from the "qr_code" extra that newInstance puts
 * in the Intent. A non-empty string hides the hint image and text, then Glide loads it fitted to
 * the view with rounded corners; a null or empty string leaves the hints in place and loads
 * nothing.
 */
package com.fenbenia.member

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.TalteVo.R
import com.TalteVo.control.activity.SimpleBaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.fenbenia.basic.image.glideRequestBuilder
import com.fenbenia.basic.image.transformations.RoundedCornersTransformation
import com.fenbenia.basic.utils.ext.dp2px

/**
 * 开通VIP后游览页面
 */
class MemberTravelActivity : SimpleBaseActivity() {

    @BindView(R.id.qr_code)
    lateinit var qrCode: ImageView

    @BindView(R.id.iv_qr_hint)
    lateinit var ivHint: ImageView

    @BindView(R.id.tv_qr_hint)
    lateinit var tvHint: TextView

    override fun getLayoutResId(): Int = R.layout.activity_member_travel

    override fun afterOnCreate() {
        val qrCodeString = intent.getStringExtra("qr_code")
        // Loading happens only for a non-null, non-empty string; otherwise the hint views stay as
        // laid out.
        qrCodeString?.let { code ->
            if (code.isNotEmpty()) {
                ivHint.visibility = View.GONE
                tvHint.visibility = View.GONE
                val context = qrCode.context
                // The radius is 5 dp converted to pixels using the image view's context.
                val cornerRadius = dp2px(context, 5f)
                val options = RequestOptions()
                    .transform(FitCenter(), RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.ALL))
                Glide.with(context)
                    .load(code)
                    .apply(options)
                    .thumbnail(glideRequestBuilder(context, options, null))
                    .into(qrCode)
            }
        }
    }

    companion object {
        fun newInstance(context: Context, qrCode: String): Intent {
            val intent = Intent(context, MemberTravelActivity::class.java)
            intent.putExtra("qr_code", qrCode)
            return intent
        }
    }

}
