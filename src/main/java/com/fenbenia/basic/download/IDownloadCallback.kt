/*
 * Receives a download's start, its percent progress, the finished file or the failure.
 */
package com.fenbenia.basic.download

import java.io.File

/** 下载回调 */
interface IDownloadCallback {
    fun downloadStart()

    /** 0-100 */
    fun downloadProgress(progress: Int)

    fun downloadCompleted(file: File)

    fun downloadError(e: Throwable)
}
