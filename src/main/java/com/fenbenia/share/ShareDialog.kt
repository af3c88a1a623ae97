/*
 * Shows a full-height dialog that previews an image from a URL and offers sharing it to WeChat or
 * WeChat Moments through Umeng, or downloading it into the device's media images. Callers fill a
 * Builder inside the show lambda. show then gives that Builder to a new dialog and displays it
 * with the Builder's fragment manager. initView uses the Builder's URL for loading, sharing and
 * downloading, and onDismiss reports through its optional callback.
 */
package com.fenbenia.share

import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import com.TalteVo.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.fenbenia.basic.AbstractDialog
import com.fenbenia.basic.AppLog
import com.fenbenia.basic.click
import com.fenbenia.basic.download.DownloadImageService
import com.fenbenia.basic.download.IDownloadCallback
import com.fenbenia.basic.image.transformations.RoundedCornersTransformation
import com.fenbenia.basic.utils.ImageUtil
import com.fenbenia.basic.utils.MediaUtil
import com.fenbenia.basic.utils.ext.dp2px

import com.luck.picture.lib.utils.ToastUtils

import java.io.File

import android.app.FragmentManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareDialog : AbstractDialog() {

    /**
     * Starts as an empty Builder for this instance. show replaces it through setBuilder before
     * display, so initView and onDismiss read the caller's settings.
     */
    private var builder: Builder = Builder.build(this)
    private lateinit var closeView: FrameLayout
    private lateinit var imgView: AppCompatImageView
    private lateinit var shareToWechat: RelativeLayout
    private lateinit var shareToWxpyq: RelativeLayout
    private lateinit var downloadToSdcard: RelativeLayout

    interface IShareCallback {
        fun onShareDialogDismiss()
    }

    companion object {
        /**
         * The lambda runs with the new Builder as receiver and must assign fm. fm is lateinit and
         * showDialog reads it right after, so leaving it unset throws
         * UninitializedPropertyAccessException.
         */
        fun show(builder: Builder.() -> Unit) {
            val instance = ShareDialog()
            val build = Builder.build(instance)
            builder(build)
            instance.setBuilder(build)
            instance.showDialog(build.fm)
        }
    }

    fun setBuilder(builder: Builder) {
        this.builder = builder
    }

    override fun layoutId(): Int = R.layout.zoo_new_dialog_share

    override fun dialogHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun initView(view: View) {

        closeView = view.findViewById(R.id.layout_share_close)
        imgView = view.findViewById(R.id.iv_share_image)
        shareToWechat = view.findViewById(R.id.rl_share_wechat)
        shareToWxpyq = view.findViewById(R.id.rl_share_pyq)
        downloadToSdcard = view.findViewById(R.id.rl_share_download)

        // FitCenter scales first, then all four corners are rounded with a 10 dp radius and zero
        // margin, so the rounding follows the scaled bounds.
        val options = RequestOptions().transform(
            FitCenter(), RoundedCornersTransformation(dp2px(activity, 10f), 0, RoundedCornersTransformation.CornerType.ALL)
        )
        Glide.with(activity)
            .load(builder.imgUrl)
            .apply(options)
            .into(imgView)

        // Inside apply, this is the UMImage built from the previewed URL, handed to withMedia. The
        // Moments button below differs only in platform.
        shareToWechat.click {
            UMImage(activity, builder.imgUrl).apply {
                ShareAction(activity)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(this)
                    .share()
            }
        }

        shareToWxpyq.click {
            UMImage(activity, builder.imgUrl).apply {
                ShareAction(activity)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(this)
                    .share()
            }
        }

        // Builds a new download service on each tap, targeting the application's share images
        // directory. The result arrives in imageDownloadCallback.
        downloadToSdcard.click {
            DownloadImageService.build {
                setApp(activity.application)
                setImagesDir(AppLog.shareImagesDir(activity.application))
            }.downloadImage(builder.imgUrl, imageDownloadCallback)
        }

        closeView.click {
            dismissDialog()
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Runs after the base dismiss handling. With no callback set, nothing is reported.
        builder.shareCallback?.onShareDialogDismiss()
    }

    /**
     * Only completion has an effect. Start, progress and errors are ignored, so a failed download
     * shows no message.
     */
    private val imageDownloadCallback = object : IDownloadCallback {
        override fun downloadStart() = Unit

        override fun downloadProgress(progress: Int) = Unit

        override fun downloadCompleted(file: File) {
            // Decoding and saving run on the IO dispatcher. The toast is posted back to Main
            // because Android toasts have to be shown from the main thread. An image that can't be
            // decoded ends like a failed download.
            CoroutineScope(Dispatchers.IO).launch {
                val bitmap = ImageUtil.file2Bitmap(file) ?: return@launch
                MediaUtil.saveMediaImage(activity, "hyy-share", bitmap)
                CoroutineScope(Dispatchers.Main).launch {
                    ToastUtils.showToast(activity, "已保存到相册")
                }
            }
        }

        override fun downloadError(e: Throwable) = Unit
    }

    class Builder(private val dialog: ShareDialog) {
        companion object {
            fun build(dialog: ShareDialog) = Builder(dialog)
        }
        var imgUrl: String = ""
        lateinit var fm: FragmentManager
        var shareCallback: IShareCallback? = null

        /**
         * Lets code holding the Builder close the dialog it configured.
         */
        fun dismissDialog() {
            dialog.dismissDialog()
        }
    }

}
