/*
 * Wraps an OkHttp response body so that each read of its stream counts bytes and posts the running
 * total, with the full length, to an internal listener on the main thread. Type and length come
 * straight from the wrapped body.
 */
package com.fenbenia.basic.views.progress

import android.os.Handler
import android.os.Looper

import java.io.IOException

import okhttp3.MediaType
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import okio.Source

/**
 * ResponseBody的代理类，用来监听下载进度
 */
class ProgressResponseBody(
    private val url: String,
    private val internalProgressListener: InternalProgressListener?,
    private val responseBody: ResponseBody
) : ResponseBody() {
    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    private var bufferedSource: BufferedSource? = null
    override fun source(): BufferedSource {
        // The counting source is created once and cached, so every caller reads the same stream
        // and the count never restarts.
        if (bufferedSource == null) {
            bufferedSource = responseBody.source().source().buffer()
        }
        return bufferedSource!!
    }

    private fun Source.source(): Source {
        return object : ForwardingSource(this) {

            var lastTotalBytesRead = 0L
            var totalBytesRead = 0L

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                totalBytesRead += if (bytesRead == -1L) 0 else bytesRead
                // A read of -1 adds nothing, so the end-of-stream read leaves the total unchanged
                // and posts no report.
                if (internalProgressListener != null && lastTotalBytesRead != totalBytesRead) {
                    lastTotalBytesRead = totalBytesRead
                    // The posted block reads totalBytesRead when it runs, so it may report a
                    // larger count than at posting time.
                    mainThreadHandler.post {
                        internalProgressListener.onProgress(
                            url,
                            totalBytesRead,
                            contentLength()
                        )
                    }
                }
                return bytesRead
            }
        }
    }

    interface InternalProgressListener {
        fun onProgress(url: String, bytesRead: Long, totalBytes: Long)
    }

    companion object {
        internal val mainThreadHandler = Handler(Looper.getMainLooper())
    }
}
