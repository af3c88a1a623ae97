/*
 * Shows a share image and lets the user save and share it. ShareActivity.open packs a
 * ShareConfigData under the "share" key. initView reads it back, keeps its imgUrl in shareImageUrl
 * and loads that URL with Glide through center-inside and rounded-corner transforms. The
 * save-and-share button passes that same URL to the view model, and each value its shareData emits
 * goes to ShareHelper.shareImage.
 */
package com.fenbenia.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestOptions
import com.TalteVo.R
import com.fenbenia.basic.click
import com.fenbenia.basic.activity.AbstractActivity
import com.fenbenia.basic.image.transformations.RoundedCornersTransformation
import com.fenbenia.basic.utils.ext.dp2px
import com.fenbenia.basic.utils.ext.invalid
import com.fenbenia.basic.views.TitleBarListenerImpl
import com.fenbenia.databinding.ZooActivityShareBinding

class ShareActivity : AbstractActivity<ZooActivityShareBinding, ShareVM>() {

    override fun layoutId(): Int = R.layout.zoo_activity_share
    /**
     * Stays empty when no "share" extra arrives, so a button tap then passes the empty string to
     * saveAndShare.
     */
    private var shareImageUrl = ""

    override fun initView(savedInstanceState: Bundle?) {
        // The key must match the one open writes. A missing or null extra skips the whole block,
        // so no image loads.
        intent.extras?.getParcelable<ShareConfigData?>("share")?.let {
            shareImageUrl = it.imgUrl.invalid()

            // CenterInside runs first, so the corners are rounded on the scaled image rather than
            // the source.
            val options = RequestOptions()
                .transform(
                    CenterInside(),
                    RoundedCornersTransformation(
                        self.dp2px(10f),
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                )

            Glide.with(self)
                .load(shareImageUrl)
                .apply(options)
                .into(dataBinding.ivShareImage)
        }
    }

    override fun initObservables() {
        super.initObservables()
        viewModel.shareData.observe(this) {
            ShareHelper.shareImage(self, it.first, it.second)
        }
    }

    override fun setClickListen() {
        super.setClickListen()
        dataBinding.tbTitle.addTitleBarListener(TitleBarListenerImpl(self))
        dataBinding.btnSaveAndShare.click {
            viewModel.saveAndShare(shareImageUrl)
        }
    }

    companion object {
        fun open(context: Context, share: ShareConfigData?) {
            val bundle = Bundle().apply {
                putParcelable("share", share)
            }
            // The bundle is copied into the Intent's extras, where initView reads it back.
            start(context, bundle)
        }

        private fun start(context: Context, bundle: Bundle) {
            val intent = Intent(context, ShareActivity::class.java).apply {
                putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }
}
