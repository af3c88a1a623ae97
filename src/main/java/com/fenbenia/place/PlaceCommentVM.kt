/*
 * Collects photos and text for a place comment and submits it. Picked paths go into photoList and
 * are posted to observers, and each local path is uploaded separately. uploadSize counts the
 * uploads still in flight. When it reaches zero, the pending name-to-URL map is drained into
 * photoUrlList, which commit joins into the request.
 */
package com.fenbenia.place

import android.app.Application

import com.TalteVo.control.newBean.bean.UploadHeaderImageBean
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.CommonUtils
import com.TalteVo.utils.Constants
import com.luck.picture.lib.entity.LocalMedia
import com.fenbenia.basic.AppLog
import com.fenbenia.basic.SingleLiveEvent
import com.fenbenia.basic.utils.TimeUtil
import com.fenbenia.basic.utils.ext.length
import com.fenbenia.basic.vm.BaseViewModel

import java.io.File

class PlaceCommentVM(application: Application) : BaseViewModel(application) {

    var uuid = ""
    /**
     * -1 means there is no pid, so commit sends star instead.
     */
    var pid = -1

    val photoMaxSize = 9
    val photoListLiveData: SingleLiveEvent<ArrayList<String>> by lazy { SingleLiveEvent() }
    val photoList: ArrayList<String> by lazy { ArrayList<String>() }
    val photoUrlList: ArrayList<String> by lazy { ArrayList<String>() }

    private var uploadSize = 0
    /**
     * The key is the generated name. The value is the local path until its upload succeeds, and
     * then the returned URL. Insertion order keeps flushed URLs in pick order.
     */
    private val uploadUrlMap = LinkedHashMap<String, String>()
    /**
     * Maps each uploaded local path to its URL so that deletePhoto can find the entry it added to
     * photoUrlList.
     */
    private val uploadedUrls = HashMap<String, String>()
    val commitData: SingleLiveEvent<Void> by lazy { SingleLiveEvent() }

    fun addPhotoList(result: List<LocalMedia>) {
        val pathList = ArrayList<String>()
        result.forEach {
            photoList.add(it.compressPath)
            pathList.add(it.compressPath)
        }
        uploadPhoto(pathList)
        photoListLiveData.postValue(photoList)
    }

    private fun uploadPhoto(pathList: ArrayList<String>) {
        pathList.forEach { path ->
            if (path.isNotBlank()) {
                // Current millis plus the path's hash keeps names apart for photos picked in the
                // same batch.
                val name = "image_" + TimeUtil.getNowTimeMills() + "_" + path.hashCode()
                uploadUrlMap[name] = path
                // Paths starting with "http" are already remote: they are not uploaded and keep
                // their path as the URL.
                if (!path.startsWith("http")) {
                    uploadSize++
                    uploadPhoto(path, name)
                }
            }
        }
        // If a batch has no local paths, this moves it at once. If uploads are pending, it does
        // nothing, and the last callback does the flush.
        flushUploadUrls()
    }

    private fun uploadPhoto(path: String, name: String) {
        val file = File(path)
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doFile("api/upload/uploadFile", RetrofitUtils.header("5001", "1.7.0"), file
                ,
                object : RetrofitUtils.CallBack<UploadHeaderImageBean?>() {
                    override fun onSuccess(bean: UploadHeaderImageBean?) {
                        // The count drops before flushUploadUrls so that the last finished upload
                        // triggers the flush.
                        uploadSize--
                        // A photo deleted while uploading has no entry left and is not added back.
                        if (bean !== null && bean.data != null && uploadUrlMap.containsKey(name)) {
                            uploadUrlMap[name] = bean.data.url
                            uploadedUrls[path] = bean.data.url
                        } else {
                            // Dropping the entry keeps a local path from being sent as an image
                            // URL.
                            uploadUrlMap.remove(name)
                        }
                        flushUploadUrls()
                    }

                    override fun onError(error: String) {
                        uploadSize--
                        uploadUrlMap.remove(name)
                        flushUploadUrls()
                        CommonUtils.getInstance().initToast("修改头像失败")
                    }
                })
    }

    /**
     * Once no upload is in flight, moves all collected URLs to photoUrlList in pick order.
     */
    private fun flushUploadUrls() {
        if (uploadSize == 0) {
            // Example with picks A (local) and B (http): the map starts as {a→A, b→B} with
            // uploadSize 1. After A succeeds, the map is {a→urlA, b→B} and the size is 0, so
            // photoUrlList gains urlA, then B.
            photoUrlList.addAll(uploadUrlMap.values)
            uploadUrlMap.clear()
        }
    }

    fun deletePhoto(position: Int) {
        val path = photoList.removeAt(position)
        // Remote photos and photos not yet uploaded have no entry here, so the path itself stands
        // for the URL.
        val url = uploadedUrls.remove(path) ?: path
        // Once the pending entry is removed, a later onSuccess for it fails the containsKey check
        // and discards its URL.
        uploadUrlMap.values.remove(path)
        uploadUrlMap.values.remove(url)
        photoUrlList.remove(url)
    }

    fun commit(text: String, star: Float) {
        if (text.length() < 5) {
            toast("至少填5个字")
            return
        }

        val map: MutableMap<String, Any> = HashMap()
        map["access_token"] = AppLog.accessToken(getApplication<Application>())
        map["content"] = text
        map["uuid"] = uuid
        // The request sends either pid or star, never both.
        if (pid != -1) {
            map["pid"] = pid
        } else {
            map["star"] = star
        }

        if (photoUrlList.size > 0) {
            val sb = StringBuilder()
            for (url in photoUrlList) {
                sb.append(url).append(",")
            }
            // The size check above ensures there is a trailing comma to cut, so [u1, u2] gives
            // "u1,u2".
            val str = sb.substring(0, sb.length - 1)
            map["images"] = str
        }

        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/ski_ranch_comments/create", RetrofitUtils.header("5001", "1.7.0"), map
                ,
                object : RetrofitUtils.CallBack<ZooPlaceLikeComment?>() {
                    override fun onSuccess(bean: ZooPlaceLikeComment?) {
                        if (bean != null) {
                            if (bean.code == 0) {
                                commitData.call()
                                toast("评论成功")
                            } else {
                                toast("评论失败")
                            }
                        }
                    }

                    override fun onError(error: String) {
                        toast("评论失败")
                    }
                })
    }
}
