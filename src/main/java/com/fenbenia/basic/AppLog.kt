/*
 * Reads session fields (token, user id, nickname, avatar) and a saved H5 domain from the
 * preferences returned by getBestDoInfoSharedPrefs. It builds the order-list URL from that domain
 * and resolves folders for downloaded APKs and shared images. Until saveH5Domain stores a value,
 * orderUrl falls back to Constants.H5_URL. The APK folder is cached in one process-wide field,
 * while the image folder is recomputed on every call.
 */
package com.fenbenia.basic

import android.content.Context
import android.content.Intent
import android.os.Environment
import com.TalteVo.MyApplication
import com.TalteVo.control.activity.EventDetailActivity
import com.TalteVo.utils.CommonUtils
import com.TalteVo.utils.Constants
import com.fenbenia.basic.utils.SysUtil
import com.fenbenia.basic.utils.ext.length
import java.io.File

/**
 * 日常工具
 * */
object AppLog {

    //apk下载目录缓存
    private var apkPath = ""

    /**token*/
    @JvmStatic
    fun accessToken(): String {
        // Same lookup as the Context overload, but it goes through MyApplication's context; a
        // missing or null value becomes an empty string.
        return CommonUtils.getInstance().getBestDoInfoSharedPrefs(MyApplication.getContext())
            .getString("new_access_token", "") ?: ""
    }

    /**token*/
    @JvmStatic
    fun accessToken(context: Context): String {
        return CommonUtils.getInstance().getBestDoInfoSharedPrefs(context)
            .getString("new_access_token", "") ?: ""
    }

    /**用户id*/
    @JvmStatic
    fun userId(context: Context):String{
        return CommonUtils.getInstance().getBestDoInfoSharedPrefs(context)
            .getString("user_id", "") ?: ""
    }

    /**用户昵称*/
    @JvmStatic
    fun nickname(context: Context):String{
        // With no stored nickname the result is just "Hello, ".
        return "Hello, " + CommonUtils.getInstance().getBestDoInfoSharedPrefs(context)
            .getString("nick_name", "")
    }

    /**用户头像*/
    @JvmStatic
    fun avatar(context: Context):String{
        return CommonUtils.getInstance().getBestDoInfoSharedPrefs(context)
            .getString("album_url", "") ?: ""
    }

    /**保存H5地址*/
    @JvmStatic
    fun saveH5Domain(context: Context,h5Domain: String) {
        // An empty argument writes nothing, so the previously saved domain is kept.
        if (h5Domain.length() > 0)
            CommonUtils.getInstance().getBestDoInfoSharedPrefs(context).edit()
                .putString("h5_domain", h5Domain).apply()
    }

    /**订单地址*/
    @JvmStatic
    fun orderUrl(
        context: Context,
    ): String {
        return (CommonUtils.getInstance().getBestDoInfoSharedPrefs(context)
            .getString("h5_domain", "") ?: "").run {
            if (length() > 0) this else Constants.H5_URL
        } + "/bill/list"
    }

    /**下载apk路径*/
    @JvmStatic
    fun apkPath(context: Context): String {
        // Resolved only on the first call; later calls return the cached path even if a different
        // context is passed.
        if (apkPath.length() == 0) {
            if (SysUtil.isAndroid6()) {
                apkPath =
                    context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath + File.separator + "apk"
            } else {
                apkPath =
                    Environment.getExternalStorageDirectory().absolutePath + File.separator + context.packageName + File.separator + "apk"
            }
        }
        return apkPath
    }

    //分享图片保存目录
    @JvmStatic
    fun shareImagesDir(context: Context): String {
        return if (SysUtil.isAndroid6()) {
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath + File.separator + "hyy/share"
        } else {
            Environment.getExternalStorageDirectory().absolutePath + File.separator + context.packageName + File.separator + "hyy/share"
        }
    }

    /**从字符串中取出域名*/
    @JvmStatic
    fun findHostFromUrl(url: String): String {
        return Regex("^(http|https)://(www.)?(\\w+(\\.)?)+").find(url)?.value ?: ""
    }

    /**打开活动详情页面*/
    @JvmStatic
    fun openEventActivity(context: Context, eventUrl: String) {
        val intent = Intent(context, EventDetailActivity::class.java)
        intent.putExtra("event_url", eventUrl)
        context.startActivity(intent)
    }
}
