/*
 * A process-wide registry of progress listeners keyed by image URL, plus an OkHttp client whose
 * network interceptor wraps each response body so that reads report progress. Reads feed LISTENER,
 * which finds the listener by the request URL text, turns bytes into a percentage and removes the
 * listener at 100. A listener must be added before loading, under a key equal to the request URL
 * text.
 */
package com.fenbenia.basic.views.progress

import android.text.TextUtils

import java.util.concurrent.ConcurrentHashMap

import okhttp3.Call
import okhttp3.OkHttpClient

object ProgressManager {

    var okHttpClient: Call.Factory =
        OkHttpClient.Builder().addNetworkInterceptor { chain -> //以下代码是用来拦截图片下载进度的
            val originalRequest = chain.request()
            val originalResponse = chain.proceed(originalRequest)
            originalResponse.body?.let {
                originalResponse.newBuilder()
                    .body(
                        ProgressResponseBody(
                            originalRequest.url.toString(),
                            LISTENER,
                            it
                        )
                    )
                    .build()
            } ?: originalResponse.newBuilder().build()

        }.build()

    private val listenersMap = ConcurrentHashMap<String, OnProgressListener>()

    /**
     * 这里是框架内部用的，我们只需要调用addListener()和removeListener()方法就行了
     */
    private val LISTENER = object: ProgressResponseBody.InternalProgressListener {
        override fun onProgress(url: String, bytesRead: Long, totalBytes: Long) {
            getProgressListener(url)?.let {
                // For example 512 of 2048 bytes gives 25; completion needs the whole body length
                // to have been read.
                val percentage = ((bytesRead.toFloat() * 1f / totalBytes.toFloat()) * 100f).toInt()
                val isComplete = percentage >= 100
                it.onProgress(isComplete, percentage, bytesRead, totalBytes)
                if (isComplete) {
                    removeListener(url)
                }
            }
        }
    }

    /**
     * 把你的监听器添加到我们的数组里, 必须与removeListener()配对使用
     */
    fun addListener(url: String, listener: OnProgressListener?) {
        if (!TextUtils.isEmpty(url) && listener != null) {
            listenersMap[url] = listener
            //通知一个开始下载的信息
            listener.onProgress(false, 1, 0, 0)
        }
    }

    /**
     * 把你的监听器从我们的数组里移除, 必须与addListener()配对使用
     */
    fun removeListener(url: String) {
        if (!TextUtils.isEmpty(url)) listenersMap.remove(url)
    }

    /**
     * 获取当前的listener
     */
    fun getProgressListener(url: String): OnProgressListener? {
        return if (!TextUtils.isEmpty(url) && listenersMap.size != 0) listenersMap[url] else null
    }

}
