/*
 * Wraps an Android version check and two intents: installing an APK file and opening the dialler.
 */
package com.fenbenia.basic.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object SysUtil {
    /** Android 6.0（M）及以上 */
    @JvmStatic
    fun isAndroid6(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /** 打开系统安装界面安装apk；7.0 起经 FileProvider（authority com.TalteVo.FileProvider）给出 content Uri */
    @JvmStatic
    fun installApp(context: Context, file: File) {
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            FileProvider.getUriForFile(context, "com.TalteVo.FileProvider", file) else Uri.fromFile(file)
        context.startActivity(Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            // NEW_TASK lets a non-activity context start the installer, and the read grant lets
            // the installer open the content Uri.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        })
    }

    /** 打开拨号界面；phone 可以是号码，也可以是 tel: 链接 */
    @JvmStatic
    fun callPhone(activity: Activity, phone: String?) {
        if (phone.isNullOrBlank()) return
        // Adds the tel: scheme only when it is missing.
        val uri = Uri.parse(if (phone.startsWith("tel:")) phone else "tel:$phone")
        activity.startActivity(Intent(Intent.ACTION_DIAL, uri))
    }
}
