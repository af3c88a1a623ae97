/*
 * Callback contract for image download progress reported per URL.
 */
package com.fenbenia.basic.views.progress

interface OnProgressListener {
    fun onProgress(isComplete: Boolean, percentage: Int, bytesRead: Long, totalBytes: Long)
}
