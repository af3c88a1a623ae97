/*
 * Shows a new app version's details in a centred dialog, downloads its APK with FileDownloader and
 * passes the file to SysUtil.installApp. show() stores the version data and target path before the
 * dialog is shown, so initView can fill the texts and wire the update button. That button installs
 * the file if it already exists at apkFilePath and otherwise starts a download. Download events
 * arrive through downloadCallback: start and progress swap the button for the progress bar,
 * completion renames the downloaded file to apkFile and offers installation, and an error brings
 * back a retry button.
 */
package com.fenbenia.newversion

import android.app.FragmentManager
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.TalteVo.R
import com.TalteVo.control.newBean.bean.CheckUpdate
import com.liulishuo.filedownloader.FileDownloader
import com.fenbenia.basic.AbstractDialog
import com.fenbenia.basic.AppLog
import com.fenbenia.basic.click
import com.fenbenia.basic.download.DownloadListenerImpl
import com.fenbenia.basic.download.IDownloadCallback
import com.fenbenia.basic.utils.EncryptUtil
import com.fenbenia.basic.utils.SysUtil
import com.fenbenia.basic.utils.UIUtil
import com.fenbenia.basic.views.NumberProgressBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class NewVersionDialog : AbstractDialog() {

    private lateinit var tvUpdateInfo: TextView
    private lateinit var updateTvTitle: TextView
    private lateinit var updateTvSize: TextView
    private lateinit var updateLlClose: LinearLayout
    internal lateinit var npbProgress: NumberProgressBar
    private lateinit var btUpdate: AppCompatButton

    private var newVersion: CheckUpdate.Data? = null
    private var apkFilePath = ""
    /**
     * Built on first access, so it picks up the path that show() assigned; after that the File
     * stays fixed for this dialog.
     */
    internal val apkFile: File by lazy { File(apkFilePath) }


    private val downloadCallback: IDownloadCallback by lazy {
        object : IDownloadCallback {
            override fun downloadStart() {
                doStart()
            }

            override fun downloadProgress(progress: Int) {
                // Calling doStart here as well brings up the progress bar even if no start event
                // arrived, and its visibility guard keeps later calls from resetting the progress.
                doStart()
                npbProgress.progress = progress
            }

            override fun downloadCompleted(file: File) {
                // The rename runs on the IO dispatcher, then control switches to Main because
                // showInstallButton touches views.
                CoroutineScope(Dispatchers.IO).launch {
                    file.renameTo(apkFile)
                    CoroutineScope(Dispatchers.Main).launch {
                        showInstallButton(apkFile)
                    }
                }
            }

            override fun downloadError(e: Throwable) {
                Log.e("downError-----", e.message.toString())
                showInstallErrorButton()
            }
        }
    }

    override fun dialogGravity() = Gravity.CENTER
    override fun dialogWidth() = (UIUtil.getScreenWidth(selfContext) * 0.85).toInt()
    override fun layoutId() = R.layout.zoo_dialog_new_version
    override fun initView(view: View) {
        setCancelable(false)
        updateLlClose = view.findViewById(R.id.update_ll_close)
        updateTvTitle = view.findViewById(R.id.update_tv_title)
        updateTvSize = view.findViewById(R.id.update_tv_size)
        tvUpdateInfo = view.findViewById(R.id.tv_update_info)
        btUpdate = view.findViewById(R.id.bt_update)
        npbProgress = view.findViewById(R.id.npb_progress)
        updateLlClose.setOnClickListener { dismissDialog() }
        newVersion?.let {
            updateTvTitle.text = getString(R.string.zoo_text_ready_update, it.newversion)
            updateTvSize.text = getString(R.string.zoo_text_new_version_size, "11")
            tvUpdateInfo.text = it.desc
            // "1" marks a forced update: the dialog can't be closed
            if (it.enforce == "1") updateLlClose.visibility = View.GONE
        }
        btUpdate.click {
            if (apkFile.exists()) installApk(apkFile) else startDownload()
        }
    }


    private fun installApk(file: File) {
        EncryptUtil.encryptMD5File2String(file)
        if (newVersion != null) SysUtil.installApp(selfContext, file)
    }

    /**
     * Acts only while the bar is GONE, so only the first call after a hide resets the bar to 0 of
     * 100 and hides the close area and button; later calls change nothing.
     */
    internal fun doStart() {
        if (npbProgress.visibility == View.GONE) {
            updateLlClose.visibility = View.GONE
            npbProgress.visibility = View.VISIBLE
            npbProgress.max = 100
            npbProgress.progress = 0
            btUpdate.visibility = View.GONE
        }
    }

    internal fun showInstallButton(file: File) {
        npbProgress.visibility = View.GONE
        btUpdate.text = getString(R.string.zoo_text_install)
        btUpdate.visibility = View.VISIBLE
        // Rebinds the button so a later press installs the renamed file again, or downloads anew
        // if the file is gone, before installing right away.
        btUpdate.click {
            if (apkFile.exists()) installApk(apkFile) else startDownload()
        }
        installApk(file)
    }

    internal fun showInstallErrorButton() {
        // For a forced update (enforce "1") the close area stays hidden even after a failure.
        if (newVersion?.enforce != "1") updateLlClose.visibility = View.VISIBLE
        npbProgress.visibility = View.GONE
        btUpdate.text = getString(R.string.zoo_text_update_retry)
        btUpdate.visibility = View.VISIBLE
        // Retry always downloads again and does not first check whether apkFile exists.
        btUpdate.setOnClickListener { startDownload() }
    }

    /**
     * Downloads to a temporary file named after the URL's hashCode in AppLog.apkPath's folder; a
     * URL hashing to 12345 goes to that folder plus "/12345". downloadCompleted later renames this
     * file to apkFile.
     */
    private fun startDownload() {
        FileDownloader.getImpl().create(newVersion?.androidFile)
            .setListener(DownloadListenerImpl(downloadCallback))
            .setPath(StringBuilder().apply {
                append(AppLog.apkPath(selfContext))
                append(File.separator)
                append(newVersion?.androidFile.hashCode())
            }.toString()).start()
    }


    companion object {
        /**
         * Fields are set inside apply before showDialog, so initView already sees the version and
         * path.
         */
        fun show(fm: FragmentManager, newVersion: CheckUpdate.Data, apkFilePath: String) =
            NewVersionDialog().apply {
                this.apkFilePath = apkFilePath
                this.newVersion = newVersion
            }.showDialog(fm)
    }
}
