package com.fenbenia.basic.download

import android.app.Application
import com.liulishuo.filedownloader.FileDownloader
import java.io.File

/** Downloads an image into [Builder.imagesDir] with FileDownloader. */
class DownloadImageService private constructor(private val builder: Builder) {

    class Builder {
        internal var app: Application? = null

        // Callers write both imagesDir = dir and setImagesDir(dir); the property setter gets
        // another JVM name so that both can exist.
        @set:JvmName("assignImagesDir")
        var imagesDir: String = ""

        fun setApp(app: Application) {
            this.app = app
        }

        fun setImagesDir(imagesDir: String) {
            this.imagesDir = imagesDir
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): DownloadImageService = DownloadImageService(Builder().apply(block))
    }

    fun downloadImage(url: String, callback: IDownloadCallback) {
        builder.app?.let { FileDownloader.setup(it) }
        FileDownloader.getImpl().create(url)
            .setPath(builder.imagesDir + File.separator + url.hashCode())
            .setListener(DownloadListenerImpl(callback))
            .start()
    }
}
