/*
 * Builds share requests against Constants.NEWURL and turns each reply into a share action. Each
 * network method builds its query map in a local m(), using the token from AppLog.accessToken. It
 * sends a GET through RetrofitUtils with the same header arguments and handles a ShareConfig reply
 * in an anonymous CallBack. The reply then goes to ShareActivity.open, ShotShareUtil.share or a
 * ShareDialog. shareRecord instead passes its caller's callback straight to the request, and
 * shareImage makes no request at all.
 */
package com.fenbenia.share

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.TalteVo.control.newBean.bean.js.ShareBean
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.others.utils.ShotShareUtil
import com.TalteVo.utils.Constants
import com.fenbenia.basic.AppLog
import com.fenbenia.basic.utils.ext.invalid

object ShareHelper {

    @JvmStatic
    fun shareActivity(context: Context, bean: ShareBean) {
        // The id goes through toInt(), so it is sent as a number. The String overload below sends
        // activityId as it is.
        fun m() = hashMapOf(
            "access_token" to AppLog.accessToken(context),
            "share_type" to 2,
            "id" to bean.activityId.toInt()
        )
        RetrofitUtils.getHttpUtils(Constants.NEWURL)
            .doGet(
                "/api/activity/shareConfig",
                RetrofitUtils.header("5001", "1.7.0"),
                m(),
                object : RetrofitUtils.CallBack<ShareConfig>() {
                    override fun onSuccess(bean: ShareConfig?) {
                        // A null reply body is skipped by let. Otherwise the reply's data opens
                        // ShareActivity with the same context.
                        bean?.let {
                            ShareActivity.open(context,it.data)
                        }
                    }

                    // The error text is dropped, so a failed request opens nothing.
                    override fun onError(error: String) {}
                })
    }

    /**
     * Uses the same endpoint and share_type as the ShareBean overload, but takes the id as a
     * String.
     */
    @JvmStatic
    fun shareActivity(context: Context, activityId: String) {
        fun m() = hashMapOf(
            "access_token" to AppLog.accessToken(context),
            "share_type" to 2,
            "id" to activityId
        )
        RetrofitUtils.getHttpUtils(Constants.NEWURL)
            .doGet("/api/activity/shareConfig",
                RetrofitUtils.header("5001", "1.7.0"),
                m(),
                object : RetrofitUtils.CallBack<ShareConfig>() {
                    override fun onSuccess(bean: ShareConfig?) {
                        bean?.let {
                            ShareActivity.open(context,it.data)

                        }
                    }

                    override fun onError(error: String) {}
                })
    }

    @JvmStatic
    fun shareTicket(activity: Activity, ticketId: String, url: String) {
        // The url argument is sent as baseUrl and also reused below as the shared link.
        fun m() = hashMapOf<String, Any>(
            "access_token" to AppLog.accessToken(activity),
            "ticketId" to ticketId,
            "baseUrl" to url
        )
        RetrofitUtils.getHttpUtils(Constants.NEWURL)
            .doGet("/api/ticket/share",
                RetrofitUtils.header("5001", "1.7.0"),
                m(),
                object : RetrofitUtils.CallBack<ShareConfig>() {
                    override fun onSuccess(bean: ShareConfig?) {
                        bean?.let {
                            // The shared link is the url argument, not a value from the reply.
                            // Only title, desc and imgUrl come from data, read with safe calls.
                            ShotShareUtil.share(
                                activity, url, it.data?.title,
                                it.data?.desc, it.data?.imgUrl
                            )
                        }
                    }

                    override fun onError(error: String) {}
                })
    }

    /**
     * The callback is handed to the dialog. If the request fails, the callback is told the dialog
     * was dismissed.
     */
    @JvmStatic
    fun shareTask(
        activity: Activity,
        activityId: Int,
        taskType: Int,
        mileage: String,
        callback: ShareDialog.IShareCallback
    ) {
        fun m() = hashMapOf(
            "access_token" to AppLog.accessToken(activity),
            "task_type" to taskType,
            "id" to activityId,
            "mileage" to mileage
        )
        RetrofitUtils.getHttpUtils(Constants.NEWURL)
            .doGet("/api/task/taskShare",
                RetrofitUtils.header("5001", "1.7.0"),
                m(),
                object : RetrofitUtils.CallBack<ShareConfig>() {
                    override fun onSuccess(bean: ShareConfig?) {
                        bean?.let {
                            // The dialog opens only when the reply carries data.
                            if (bean.data != null)
                                ShareDialog.show {
                                    // The dialog is shown on the activity's framework
                                    // FragmentManager. Its image is data.imgUrl after invalid().
                                    fm = activity.fragmentManager
                                    imgUrl = bean.data.imgUrl.invalid()
                                    shareCallback = callback
                                }
                        }
                    }

                    override fun onError(error: String) {
                        callback?.onShareDialogDismiss()
                    }
                })
    }

    @JvmStatic
    fun shareRecord(
        activity: Activity,
        mileage: String,
        callback: RetrofitUtils.CallBack<ShareRecordConfig>
    ) {
        fun m() = hashMapOf<String, Any>(
            "access_token" to AppLog.accessToken(activity),
            "mileage" to mileage
        )
        // The caller's CallBack is passed as is, so parsing into ShareRecordConfig and all success
        // and error handling stay with the caller.
        RetrofitUtils.getHttpUtils(Constants.NEWURL)
            .doGet(
                "/api/record/getRecordData",
                RetrofitUtils.header("5001", "1.7.0"), m(), callback
            )
    }

    @JvmStatic
    fun shareImage(activity: Activity, bitmap: Bitmap, thumbBitmap: Bitmap) {
        // Both bitmaps go straight to ShotShareUtil.share without any request.
        ShotShareUtil.share(activity, bitmap, thumbBitmap)
    }

    @JvmStatic
    fun sharePlace(activity: Activity, uuid: String, url: String) {
        // Identifies the place by uuid with type 1 and also sends baseUrl.
        fun m() = hashMapOf<String, Any>(
            "access_token" to AppLog.accessToken(activity),
            "type" to 1,
            "uuid" to uuid,
            "baseUrl" to url
        )
        RetrofitUtils.getHttpUtils(Constants.NEWURL)
            .doGet("/api/ski_ranches/shareConfig",
                RetrofitUtils.header("5001", "1.7.0"),
                m(),
                object : RetrofitUtils.CallBack<ShareConfig>() {
                    override fun onSuccess(bean: ShareConfig?) {
                        bean?.let {
                            // Unlike shareTicket, the shared link here is data.link from the reply
                            // rather than the url argument.
                            ShotShareUtil.share(
                                activity, it.data.link, it.data.title,
                                it.data.desc, it.data.imgUrl
                            )
                        }
                    }

                    override fun onError(error: String) {}
                })
    }


}
