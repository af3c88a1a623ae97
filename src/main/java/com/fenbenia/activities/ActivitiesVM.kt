/*
 * Fetches the user's activities from the server in pages of 20 and reports each result through
 * one-shot LiveData events that a screen observes. refresh and loadMore send the same mutable
 * parameter map and differ only in the page number they set. refresh signals end of list when a
 * page has fewer than 20 items, while loadMore does so only when a page comes back empty. Any
 * failure or nonzero code also ends the list.
 */
package com.fenbenia.activities

import android.app.Application

import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.fenbenia.basic.AppLog
import com.fenbenia.basic.SingleLiveEvent
import com.fenbenia.basic.vm.BaseViewModel

class ActivitiesVM(application: Application) : BaseViewModel(application) {
    val refreshDataLiveData by lazy { SingleLiveEvent<List<ActivitiesItemEntity>>() }
    val finishRefreshLiveData by lazy { SingleLiveEvent<Void>() }
    val noMoreDataLiveData by lazy { SingleLiveEvent<Void>() }
    val clearNoMoreDataLiveData by lazy { SingleLiveEvent<Void>() }
    val loadMoreDataLiveData by lazy { SingleLiveEvent<List<ActivitiesItemEntity>>() }
    val finishLoadMoreLiveData by lazy { SingleLiveEvent<Void>() }
    val loadMoreErrorLiveData by lazy { SingleLiveEvent<Void>() }
    val emptyLiveData by lazy { SingleLiveEvent<Void>() }
    /**
     * Page counter shared by both requests: refresh resets it to 1 and loadMore pre-increments it.
     */
    private var pageIndex = 1
    var status = 1

    // Built on first request, so a status set before the first refresh is used
    private val paramMap by lazy {
        hashMapOf<String, Any>("access_token" to AppLog.accessToken(application),
                "activitis_status" to status, "pageSize" to 20)
    }

    fun refresh() {
        // Clears any earlier end-of-list state before page one is requested again.
        clearNoMoreDataLiveData.call()
        pageIndex = 1
        paramMap["page"] = pageIndex
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("/api/activity/getUserActivity", RetrofitUtils.header("5001", "1.7.0"), paramMap,
                object : RetrofitUtils.CallBack<ActivitiesEntity>() {
                    override fun onSuccess(bean: ActivitiesEntity?) {
                        finishRefreshLiveData.call()
                        // A null body, a nonzero code or an empty list all show the empty state
                        // and end the list.
                        if (bean == null || bean.code != 0 || bean.data.activities_info.isNullOrEmpty()) {
                            emptyLiveData.call()
                            noMoreDataLiveData.call()
                        } else {
                            refreshDataLiveData.postValue(bean.data.activities_info)
                            // Example: 12 items is fewer than the page size of 20, so no later
                            // page is expected.
                            if (bean.data.activities_info.size < 20) noMoreDataLiveData.call()
                        }
                    }

                    override fun onError(error: String) {
                        emptyLiveData.call()
                        finishRefreshLiveData.call()
                        noMoreDataLiveData.call()
                    }
                })
    }

    fun loadMore() {
        // Pre-increment: after refresh sets 1, the first call asks for page 2, and without a
        // refresh first it also starts at 2.
        paramMap["page"] = ++pageIndex
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("/api/activity/getUserActivity", RetrofitUtils.header("5001", "1.7.0"), paramMap,
                object : RetrofitUtils.CallBack<ActivitiesEntity>() {
                    override fun onSuccess(bean: ActivitiesEntity?) {
                        if (bean == null || bean.code != 0) noMoreDataLiveData.call()
                        else {
                            if (bean.data.activities_info.isNullOrEmpty()) {
                                noMoreDataLiveData.call()
                            } else loadMoreDataLiveData.postValue(bean.data.activities_info)
                        }
                        // Runs after every success branch, whether or not items arrived.
                        finishLoadMoreLiveData.call()
                    }

                    override fun onError(error: String) {
                        // Errors post loadMoreError instead of finishLoadMore.
                        noMoreDataLiveData.call()
                        loadMoreErrorLiveData.call()
                    }
                })
    }
}
