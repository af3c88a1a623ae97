/*
 * Downloads the image at a web address, decodes it, saves it through MediaUtil, and then emits the
 * full bitmap with a 400×300 thumbnail through shareData. saveAndShare shows loading and starts
 * DownloadImageService with the shared-images directory. The callback then hides loading on both
 * the error path and the completion path, so each started download clears the indicator.
 */
package com.fenbenia.share

import android.app.Application
import android.graphics.Bitmap
import com.fenbenia.basic.AppLog
import com.fenbenia.basic.SingleLiveEvent
import com.fenbenia.basic.download.DownloadImageService
import com.fenbenia.basic.download.IDownloadCallback
import com.fenbenia.basic.utils.ImageUtil
import com.fenbenia.basic.utils.MediaUtil
import com.fenbenia.basic.utils.ext.length
import com.fenbenia.basic.vm.BaseViewModel
import java.io.File
import java.io.IOException

class ShareVM(application: Application) : BaseViewModel(application) {
    /**
     * One-shot holder of the (full image, thumbnail) pair. Because it is lazy, observers and the
     * callback use the same instance.
     */
    val shareData by lazy { SingleLiveEvent<Pair<Bitmap, Bitmap>>() }


    fun saveAndShare(imgUrl: String) {
        // Blank addresses, and any address not starting with http (https also passes), return here
        // before loading is shown, so no hideLoading is owed.
        if (imgUrl.length() == 0 || !imgUrl.startsWith("http")) {
            return
        }
        showLoading()
        DownloadImageService.build {
            setApp(getApplication<Application>())
            imagesDir = AppLog.shareImagesDir(getApplication<Application>())
        }.downloadImage(imgUrl, imageDownloadCallback)
    }

    private val imageDownloadCallback = object : IDownloadCallback {
        override fun downloadStart() {
        }

        override fun downloadProgress(progress: Int) {
        }

        override fun downloadError(e: Throwable) {
            launchSync {
                launchUI {
                    hideLoading()
                }
            }
        }

        override fun downloadCompleted(file: File) {
            launchSync {
                // An image that can't be decoded ends like a failed download.
                val imageBitmap = ImageUtil.file2Bitmap(file) ?: return@launchSync downloadError(IOException("undecodable image"))
                MediaUtil.saveMediaImage(application, "ZooShare", imageBitmap)
                // The thumbnail is always exactly 400×300 whatever the source's proportions, with
                // filtering on for smoother scaling.
                val thumbBitmap =
                    Bitmap.createScaledBitmap(imageBitmap, 400, 300, true)
                launchUI {
                    hideLoading()
                    shareData.postValue(Pair(imageBitmap, thumbBitmap))
                }
            }
        }
    }
}
