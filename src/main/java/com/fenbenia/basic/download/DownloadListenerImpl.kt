/*
 * Forwards a FileDownloader task's pending, progress, completion and error events to an
 * IDownloadCallback, and ignores paused and warn events.
 */
package com.fenbenia.basic.download

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import java.io.File

/** Turns FileDownloader's task events into [IDownloadCallback] calls. */
class DownloadListenerImpl(private val callback: IDownloadCallback) : FileDownloadListener() {
    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        callback.downloadStart()
    }

    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        // Unknown totals (0 or less) are skipped to avoid dividing by zero. The Long product keeps
        // large byte counts from overflowing: 1,500,000 of 3,000,000 bytes gives 50.
        if (totalBytes > 0) callback.downloadProgress((soFarBytes.toLong() * 100 / totalBytes).toInt())
    }

    override fun completed(task: BaseDownloadTask) {
        callback.downloadCompleted(File(task.targetFilePath))
    }

    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
    }

    override fun error(task: BaseDownloadTask, e: Throwable) {
        callback.downloadError(e)
    }

    override fun warn(task: BaseDownloadTask) {
    }
}
