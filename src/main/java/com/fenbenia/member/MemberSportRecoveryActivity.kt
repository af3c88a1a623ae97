/*
 * Shows the sport recovery QR code after VIP opening, taken from the "qr_code" Intent extra that
 * newInstance sets. With a non-empty string it hides the hint image and text and loads the code
 * with Glide, fitted and rounded; otherwise the hints stay and nothing is loaded.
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
 * 开通VIP后 运动恢复页面
 */
class MemberSportRecoveryActivity : SimpleBaseActivity() {

    @BindView(R.id.qr_code)
    lateinit var qrCode: ImageView

    @BindView(R.id.iv_qr_hint)
    lateinit var ivHint: ImageView

    @BindView(R.id.tv_qr_hint)
    lateinit var tvHint: TextView

    override fun getLayoutResId(): Int = R.layout.activity_member_sport_recovery

    override fun afterOnCreate() {

        val qrCodeString = intent.getStringExtra("qr_code")
        // A null or empty extra skips everything, leaving the hint views visible and the QR view
        // unloaded.
        qrCodeString?.let { code ->
            if (code.isNotEmpty()) {
                ivHint.visibility = View.GONE
                tvHint.visibility = View.GONE
                // Five dp become pixels, so the corner radius scales with screen density.
                val cornerRadius = dp2px(this, 5f)
                val context = qrCode.context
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
            val intent = Intent(context, MemberSportRecoveryActivity::class.java)
            intent.putExtra("qr_code", qrCode)
            return intent
        }
    }

}
