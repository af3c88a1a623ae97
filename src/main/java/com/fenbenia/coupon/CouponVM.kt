/*
 * Loads a paged coupon list from the getCardRoll endpoint and reports each outcome to the view
 * through one-shot live events. refresh fetches the first page and resets paging, while loadMore
 * asks for the next page. Both share paramMap and pageIndex, so loadMore depends on the state a
 * refresh left behind. A reply with data posts the list, and an empty, failed or error-code reply
 * fires the empty or no-more-data events instead.
 */
package com.fenbenia.coupon

import android.app.Application
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.fenbenia.basic.AppLog
import com.fenbenia.basic.SingleLiveEvent
import com.fenbenia.basic.vm.BaseViewModel

class CouponVM(application: Application) : BaseViewModel(application) {
    val refreshDataLiveData by lazy { SingleLiveEvent<List<CouponItemEntity>>() }
    val finishRefreshLiveData by lazy { SingleLiveEvent<Void>() }
    val noMoreDataLiveData by lazy { SingleLiveEvent<Void>() }
    val clearNoMoreDataLiveData by lazy { SingleLiveEvent<Void>() }
    val loadMoreDataLiveData by lazy { SingleLiveEvent<List<CouponItemEntity>>() }
    val finishLoadMoreLiveData by lazy { SingleLiveEvent<Void>() }
    val loadMoreErrorLiveData by lazy { SingleLiveEvent<Void>() }
    val emptyLiveData by lazy { SingleLiveEvent<Void>() }

    /**
     * The map is built on first access, so it copies whatever value type holds at that moment; set
     * type before the first refresh or loadMore.
     */
    private val paramMap by lazy {
        hashMapOf<String, Any>(
                "access_token" to AppLog.accessToken(application),
                "type" to type
        )
    }

    var type = 1


    private var pageIndex = 1

    fun refresh() {
        clearNoMoreDataLiveData.call()
        // start again from the first page
        pageIndex = 1
        // The first page is requested with no page parameter at all.
        paramMap.remove("page")
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/homepage/getCardRoll", RetrofitUtils.header("5001", "1.7.0"), paramMap,
                object : RetrofitUtils.CallBack<CouponEntity>() {
                    override fun onSuccess(bean: CouponEntity?) {
                        finishRefreshLiveData.call()
                        // A null body, a nonzero code, and null or empty data are all treated as
                        // an empty list.
                        if (null == bean || bean.code != 0 || null == bean.data || bean.data.isEmpty()) {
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
                }
        )
    }

    fun loadMore() {
        // pageIndex is incremented before the request is sent, so the first call after refresh
        // requests page 2.
        pageIndex++
        paramMap["page"] = pageIndex
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/homepage/getCardRoll", RetrofitUtils.header("5001", "1.7.0"), paramMap,
                object : RetrofitUtils.CallBack<CouponEntity>() {
                    override fun onSuccess(bean: CouponEntity?) {
                        // A null body, a nonzero code and empty data each end paging, and
                        // finishLoadMore fires after every successful reply.
                        if (null == bean || bean.code != 0 || null == bean.data) {
                            noMoreDataLiveData.call()
                        } else if (bean.data.isNotEmpty()) {
                            loadMoreDataLiveData.postValue(bean.data)
                        } else noMoreDataLiveData.call()

                        finishLoadMoreLiveData.call()

                    }

                    // A failed request also marks that there is no more data, and pageIndex keeps
                    // its incremented value.
                    override fun onError(error: String?) {
                        noMoreDataLiveData.call()
                        loadMoreErrorLiveData.call()
                    }
                }
        )
    }


}
