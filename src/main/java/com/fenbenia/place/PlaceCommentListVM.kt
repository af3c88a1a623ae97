/*
 * Loads a place's comments page by page from the comments index endpoint and reports each outcome
 * to the UI as one-shot LiveData events. refresh restarts at page 1 and loadMore asks for the next
 * page. Both share one parameter map and the pageIndex counter, so uuid must be set before either
 * is called. likeComment sends a separate request and reports the liked row's list position back
 * through likeCommentData.
 */
package com.fenbenia.place

import android.app.Application
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.fenbenia.basic.AppLog
import com.fenbenia.basic.SingleLiveEvent
import com.fenbenia.basic.vm.BaseViewModel

class PlaceCommentListVM(application: Application) : BaseViewModel(application) {

    val refreshDataLiveData: SingleLiveEvent<MutableList<CommentEntity>> by lazy {
        SingleLiveEvent<MutableList<CommentEntity>>()
    }

    val finishRefreshLiveData: SingleLiveEvent<Void> by lazy {
        SingleLiveEvent<Void>()
    }

    val noMoreDataLiveData: SingleLiveEvent<Void> by lazy {
        SingleLiveEvent<Void>()
    }

    val clearNoMoreDataLiveData: SingleLiveEvent<Void> by lazy {
        SingleLiveEvent<Void>()
    }
    val loadMoreDataLiveData: SingleLiveEvent<MutableList<CommentEntity>> by lazy {
        SingleLiveEvent<MutableList<CommentEntity>>()
    }

    val finishLoadMoreLiveData: SingleLiveEvent<Void> by lazy {
        SingleLiveEvent<Void>()
    }

    val loadMoreErrorLiveData: SingleLiveEvent<Void> by lazy {
        SingleLiveEvent<Void>()
    }

    val emptyLiveData: SingleLiveEvent<Void> by lazy {
        SingleLiveEvent<Void>()
    }

    /**
     * Copied into the request parameters on every refresh and loadMore call, so it can change
     * between calls.
     */
    var uuid: String = ""

    /**
     * Built once on first use, so the access token is read a single time and reused for every page
     * request; page and uuid are overwritten before each request.
     */
    private val paramMap: HashMap<String, Any> by lazy {
        HashMap<String, Any>().apply {
            this["access_token"] = AppLog.accessToken(getApplication())
            this["pageSize"] = 20
        }
    }

    /**
     * One-based: refresh sets it to 1 and loadMore increments before sending, so the first
     * loadMore after a refresh requests page 2.
     */
    private var pageIndex: Int = 1

    val likeCommentData: SingleLiveEvent<Int> by lazy { SingleLiveEvent<Int>() }

    fun refresh() {
        // Sent before the request so that a list that earlier hit its end can page again after
        // refreshing.
        clearNoMoreDataLiveData.call()
        pageIndex = 1
        paramMap["page"] = pageIndex
        paramMap["uuid"] = uuid
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet(
            "/api/ski_ranch_comments/index",
            RetrofitUtils.header("5001", "1.7.0") as Map<String?, Any?>?,
            paramMap,
            object : RetrofitUtils.CallBack<ZooPlaceComment>() {
                override fun onSuccess(bean: ZooPlaceComment?) {
                    finishRefreshLiveData.call()
                    // A null bean, a nonzero code, null data or an empty list all count as no
                    // results, which emits both the empty and the no-more events.
                    if (bean != null && bean.code == 0 && bean.data != null && !bean.data.data.isNullOrEmpty()) {
                        refreshDataLiveData.postValue(bean.data.data.toMutableList())
                    } else {
                        emptyLiveData.call()
                        noMoreDataLiveData.call()
                    }
                }

                // A failed refresh produces the same empty and no-more events as an empty result,
                // and it also ends the refresh.
                override fun onError(error: String?) {
                    emptyLiveData.call()
                    finishRefreshLiveData.call()
                    noMoreDataLiveData.call()
                }

            })
    }

    fun loadMore() {
        // With pageIndex at 3, this request asks for page 4.
        pageIndex++
        paramMap["page"] = pageIndex
        paramMap["uuid"] = uuid
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet(
            "/api/ski_ranch_comments/index",
            RetrofitUtils.header("5001", "1.7.0") as Map<String?, Any?>?,
            paramMap,
            object : RetrofitUtils.CallBack<ZooPlaceComment>() {
                override fun onSuccess(bean: ZooPlaceComment?) {
                    if (bean != null && bean.code == 0 && bean.data != null && !bean.data.data.isNullOrEmpty()) {
                        loadMoreDataLiveData.postValue(bean.data.data.toMutableList())
                    } else {
                        noMoreDataLiveData.call()
                    }
                    // Reached only on a successful response; the error path emits
                    // loadMoreErrorLiveData instead.
                    finishLoadMoreLiveData.call()
                }

                override fun onError(error: String?) {
                    noMoreDataLiveData.call()
                    loadMoreErrorLiveData.call()
                }

            })
    }

    /**
     * index is never sent to the server; it is only echoed back through likeCommentData on success
     * so the caller can update that row, while id is sent as commentId.
     */
    fun likeComment(index: Int, id: Int) {
        val map = HashMap<String, Any>()
        map["access_token"] = AppLog.accessToken(getApplication())
        map["commentId"] = id
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet(
            "/api/ski_ranch_comments/changeLikeState",
            RetrofitUtils.header("5001", "1.7.0") as Map<String?, Any?>?,
            map,
            object : RetrofitUtils.CallBack<ZooPlaceLikeComment>() {
                override fun onSuccess(bean: ZooPlaceLikeComment?) {
                    // A null bean emits nothing and shows no toast.
                    if (bean != null) {
                        if (bean.code == 0) {
                            likeCommentData.postValue(index)
                            toast("点赞成功")
                        } else {
                            toast("点赞失败")
                        }
                    }
                }

                override fun onError(error: String?) {
                }
            })
    }
}
