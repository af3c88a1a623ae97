/*
 * Loads a paged list of collected items from the getcollect endpoint and reports to the UI through
 * one-shot events. refresh restarts at page 1, and loadMore moves the shared page counter forward
 * while reusing the same parameter map. A response counts as data only when it is non-null, its
 * code is 0 and its data list is non-empty; anything else signals empty or no-more states. The
 * view watches the finish events to stop its refresh and load-more indicators.
 */
package com.fenbenia.collector

import android.app.Application

import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.fenbenia.basic.AppLog
import com.fenbenia.basic.SingleLiveEvent
import com.fenbenia.basic.vm.BaseViewModel

class CollectorVM(application: Application) : BaseViewModel(application) {
    val refreshDataLiveData by lazy { SingleLiveEvent<List<CollectorItemEntity>>() } // 刷新数据
    val finishRefreshLiveData by lazy { SingleLiveEvent<Void>() } // 结束刷新
    val noMoreDataLiveData by lazy { SingleLiveEvent<Void>() } // 没有更多数据
    val clearNoMoreDataLiveData by lazy { SingleLiveEvent<Void>() } // 清除没有更多数据
    val loadMoreDataLiveData by lazy { SingleLiveEvent<List<CollectorItemEntity>>() } // 加载更多数据
    val finishLoadMoreLiveData by lazy { SingleLiveEvent<Void>() } // 结束加载
    val loadMoreErrorLiveData by lazy { SingleLiveEvent<Void>() }
    val emptyLiveData by lazy { SingleLiveEvent<Void>() } // 空数据
    /**
     * Built once on first access, so type and the access token are read at that moment; set type
     * before the first refresh or loadMore.
     */
    private val paramMap: HashMap<String, Any> by lazy {
        hashMapOf(
            "access_token" to AppLog.accessToken(application),
            "collect_type" to type,
            "pageSize" to 20
        )
    }

    var type = 1
    /**
     * Shared by refresh and loadMore and copied into paramMap["page"] before each request.
     */
    private var pageIndex = 1

    fun refresh() {
        // Cleared first so that paging can resume after an earlier no-more signal.
        clearNoMoreDataLiveData.call()
        pageIndex = 1
        paramMap["page"] = pageIndex

        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet(
            "/api/homepage/getcollect",
            RetrofitUtils.header("5001", "1.7.0"),
            paramMap, object : RetrofitUtils.CallBack<CollectorEntity>() {
                override fun onSuccess(bean: CollectorEntity?) {
                    finishRefreshLiveData.call()
                    if (bean != null && bean.code == 0 && !bean.data.isNullOrEmpty()) {
                        refreshDataLiveData.postValue(bean.data)
                        // A page shorter than pageSize 20 is the last one, e.g. 13 items also
                        // signals no more.
                        if (bean.data.size < 20) {
                            noMoreDataLiveData.call()
                        }
                    } else {
                        emptyLiveData.call()
                        noMoreDataLiveData.call()
                    }
                }

                override fun onError(error: String?) {
                    emptyLiveData.call()
                    finishRefreshLiveData.call()
                    noMoreDataLiveData.call()
                }
            })
    }

    fun loadMore() {
        // Raised before the request, so after a refresh at page 1 the first loadMore asks for page
        // 2.
        pageIndex++
        paramMap["page"] = pageIndex

        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet(
            "/api/homepage/getcollect",
            RetrofitUtils.header("5001", "1.7.0"),
            paramMap, object : RetrofitUtils.CallBack<CollectorEntity>() {
                override fun onSuccess(bean: CollectorEntity?) {
                    if (bean != null && bean.code == 0 && !bean.data.isNullOrEmpty()) {
                        loadMoreDataLiveData.postValue(bean.data)
                    } else noMoreDataLiveData.call()
                    finishLoadMoreLiveData.call()
                }

                override fun onError(error: String?) {
                    // A network error also ends paging and raises a separate error event.
                    noMoreDataLiveData.call()
                    loadMoreErrorLiveData.call()
                }
            })
    }
}
