/*
 * Fetches a card list page by page from one GET endpoint and reports each outcome to the UI as
 * one-shot events. refresh resets paging and asks for the first page, while loadMore asks for the
 * next page number. Both calls share one parameter map, so the page entry set by loadMore stays
 * until the next refresh removes it. A failed call, a non-zero code or an empty list is reported
 * as no more data.
 */
package com.fenbenia.ranking

import android.app.Application

import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.fenbenia.basic.AppLog
import com.fenbenia.basic.SingleLiveEvent
import com.fenbenia.basic.vm.BaseViewModel
import com.fenbenia.coupon.CouponEntity
import com.fenbenia.coupon.CouponItemEntity

class RankingListVM(application: Application) : BaseViewModel(application) {

    val refreshDataLiveData by lazy {
        SingleLiveEvent<List<CouponItemEntity>>()
    }
    val finishRefreshLiveData by lazy {
        SingleLiveEvent<Void>()
    }
    val noMoreDataLiveData by lazy {
        SingleLiveEvent<Void>()
    }
    val clearNoMoreDataLiveData by lazy {
        SingleLiveEvent<Void>()
    }
    val loadMoreDataLiveData by lazy {
        SingleLiveEvent<List<CouponItemEntity>>()
    }
    val finishLoadMoreLiveData by lazy {
        SingleLiveEvent<Void>()
    }
    val loadMoreErrorLiveData by lazy {
        SingleLiveEvent<Void>()
    }

    val emptyLiveData by lazy {
        SingleLiveEvent<Void>()
    }

    /**
     * Built on first use, so the access token and type are read only then; later changes to type
     * are not sent.
     */
    private val paramMap by lazy {
        hashMapOf<String, Any>(
            Pair("access_token", AppLog.accessToken(application)),
            Pair("type", type)
        )
    }

    var type = 1

    private var pageIndex = 1
    fun refresh() {
        // start again from the first page
        pageIndex = 1
        // The first page is requested with no page entry at all, so without this removal the map
        // would keep the last page number set by loadMore.
        paramMap.remove("page")
        clearNoMoreDataLiveData.call()
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet(
            "/api/homepage/getCardRoll", RetrofitUtils.header("5001", "1.7.0"), paramMap,
            object : RetrofitUtils.CallBack<CouponEntity>() {
                override fun onSuccess(bean: CouponEntity?) {
                    finishRefreshLiveData.call()
                    // A null body, a non-zero code and a null or empty list are all treated as
                    // empty, and each also signals no more data.
                    if (bean == null || bean.code != 0 || bean.data.isNullOrEmpty()) {
                        emptyLiveData.call()
                        noMoreDataLiveData.call()
                    } else {
                        refreshDataLiveData.postValue(bean.data)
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
        // After a refresh pageIndex is 1, so the first loadMore sends page 2 and the next one
        // sends page 3.
        pageIndex++
        paramMap["page"] = pageIndex
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet(
            "/api/homepage/getCardRoll", RetrofitUtils.header("5001", "1.7.0"), paramMap,
            object : RetrofitUtils.CallBack<CouponEntity>() {
                override fun onSuccess(bean: CouponEntity?) {
                    if (bean == null || bean.code != 0 || bean.data.isNullOrEmpty()) {
                        noMoreDataLiveData.call()
                    } else {
                        loadMoreDataLiveData.postValue(bean.data)
                    }
                    // On success the finish event follows either branch, while onError sends the
                    // load-more error event instead.
                    finishLoadMoreLiveData.call()
                }

                override fun onError(error: String?) {
                    noMoreDataLiveData.call()
                    loadMoreErrorLiveData.call()
                }
            })
    }
}
