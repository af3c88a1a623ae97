/*
 * Loads a paged list of places from /api/ski_ranches/index and a list of recommended sports, and
 * reports every outcome to the screen through one-shot SingleLiveEvent signals. The filter setters
 * store their values in public fields and call refresh(), which starts again at page 1, while
 * loadMore() asks for the next page. Before each GET, both rebuild the shared paramMap through
 * screening(), so any field changed between calls goes out with the next request. Recommendations
 * are fetched on their own by getRecommend(), and getAllList() turns the last value delivered into
 * HomeDataBean sport DTOs.
 */
package com.fenbenia.place

import android.app.Application
import android.util.Log
import com.TalteVo.control.newBean.bean.HomeDataBean
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.fenbenia.basic.AppLog
import com.fenbenia.basic.SingleLiveEvent
import com.fenbenia.basic.utils.ext.length
import com.fenbenia.basic.vm.BaseViewModel

class PlaceListVM(application: Application) : BaseViewModel(application) {

    /**
     * Receives the page-1 results from refresh(); when that page is empty or the call fails,
     * emptyLiveData and noMoreDataLiveData fire instead.
     */
    val refreshDataLiveData: SingleLiveEvent<List<ZooPlaceEntity>> by lazy { SingleLiveEvent() }
    val finishRefreshLiveData: SingleLiveEvent<Void> by lazy { SingleLiveEvent() }
    val noMoreDataLiveData: SingleLiveEvent<Void> by lazy { SingleLiveEvent() }
    val clearNoMoreDataLiveData: SingleLiveEvent<Void> by lazy { SingleLiveEvent() }
    val loadMoreDataLiveData: SingleLiveEvent<List<ZooPlaceEntity>> by lazy { SingleLiveEvent() }
    val finishLoadMoreLiveData: SingleLiveEvent<Void> by lazy { SingleLiveEvent() }
    val loadMoreErrorLiveData: SingleLiveEvent<Void> by lazy { SingleLiveEvent() }
    val emptyLiveData: SingleLiveEvent<Void> by lazy { SingleLiveEvent() }

    /**
     * Built once on first use; screening() rewrites "type" from the current type before each
     * request.
     */
    private val paramMap: HashMap<String, Any> by lazy {
        hashMapOf(
            "access_token" to AppLog.accessToken(application),
            "type" to type,
        )
    }

    var lastCity: AreaItemEntity? = null

    // -99 marks a filter as not set
    var order: Int = -99
    var type: Int = 2
    var area: String = ""
    var keywords: String = ""
    var relation: Int = -99
    var hasTickets: Int = -99
    /**
     * Sent as "page" and starts at 1; refresh() resets it, and loadMore() raises it before the
     * request without lowering it again on failure.
     */
    private var pageIndex = 1

    fun filterPlace(map: Map<String, Any>) {
        // A key missing from the map puts its filter back to -99, which clears the earlier choice;
        // a key that is present must hold an Int, or the cast throws ClassCastException.
        relation = if (map.containsKey("isRelevancyActivity")) map["isRelevancyActivity"] as Int else -99
        hasTickets = if (map.containsKey("isTicket")) map["isTicket"] as Int else -99
        order = if (map.containsKey("order")) map["order"] as Int else -99
        refresh()
    }

    fun filterArea(city: AreaItemEntity) {
        lastCity = city
        // A city with a null or empty id clears the area filter; otherwise id "110000" becomes
        // "china:110000".
        area = if (city.id.isNullOrEmpty()) "" else String.format("china:%s", city.id)
        refresh()
    }

    ///////////////////////////////////////刷新///////////////////////////////////////

    fun refresh() {
        // Fires before the request so that no-more-data state left over from the earlier query is
        // cleared.
        clearNoMoreDataLiveData.call()
        pageIndex = 1
        screening()
        // Prints the outgoing parameters with the token filtered out.
        System.out.println("=====onSuccess2: ${paramMap.filterKeys { it != "access_token" }}")
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/ski_ranches/index", RetrofitUtils.header("5001", "1.7.0"), paramMap, object : RetrofitUtils.CallBack<ZooPlace?>() {
            override fun onSuccess(bean: ZooPlace?) {
                // Fires on every success path; a null body, a nonzero code or an empty page all
                // fall through to both the empty and no-more-data signals.
                finishRefreshLiveData.call()
                if (bean != null && bean.code == 0) {
                    if (bean?.data?.data?.isNullOrEmpty() == false) {
                        refreshDataLiveData.postValue(bean.data.data)
                        return
                    }
                }
                emptyLiveData.call()
                noMoreDataLiveData.call()
            }

            override fun onError(error: String?) {
                emptyLiveData.call()
                finishRefreshLiveData.call()
                noMoreDataLiveData.call()
            }
        })
    }

    ///////////////////////////////////////加载更多///////////////////////////////////////

    fun loadMore() {
        // Raised before the request, so the first loadMore() after a refresh asks for page 2.
        pageIndex += 1
        screening()
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/ski_ranches/index", RetrofitUtils.header("5001", "1.7.0"), paramMap, object : RetrofitUtils.CallBack<ZooPlace?>() {
            override fun onSuccess(bean: ZooPlace?) {
                if (bean != null && bean.code == 0) {
                    if (bean?.data?.data?.isNullOrEmpty() == false) {
                        loadMoreDataLiveData.postValue(bean.data.data)
                    } else {
                        noMoreDataLiveData.call()
                    }
                } else {
                    noMoreDataLiveData.call()
                }
                // Only success reaches this signal; onError sends loadMoreErrorLiveData instead.
                finishLoadMoreLiveData.call()
            }

            override fun onError(error: String?) {
                noMoreDataLiveData.call()
                loadMoreErrorLiveData.call()
            }
        })
    }


    private fun screening() {
        // Every optional key is removed first so that a filter reset to -99 or emptied since the
        // last call is not sent again.
        paramMap.remove("order")
        paramMap.remove("area")
        paramMap.remove("keywords")
        paramMap.remove("lat")
        paramMap.remove("lng")
        paramMap.remove("isRelevancyActivity")
        paramMap.remove("isTicket")
        if (order != -99) {
            paramMap["order"] = order
        }
        if (hasTickets != -99) {
            paramMap["isTicket"] = hasTickets
        }
        if (area.length() > 0) {
            paramMap["area"] = area
        }
        if (keywords.length() > 0) {
            paramMap["keywords"] = keywords
        }
        // Each coordinate is sent only when the stored location is not -1.0.
        if (Constants.getInstance().longitude_me != -1.0) {
            paramMap["lng"] = Constants.getInstance().longitude_me
        }
        if (Constants.getInstance().latitude_me != -1.0) {
            paramMap["lat"] = Constants.getInstance().latitude_me
        }
        if (relation != -99) {
            paramMap["isRelevancyActivity"] = relation
        }
        // Type and page go out with every request, whatever the filters are.
        paramMap["type"] = type
        paramMap["page"] = pageIndex
    }

    val recommendData: SingleLiveEvent<List<PlaceSportsEntity>> by lazy { SingleLiveEvent() }
    fun getRecommend(onComplete: () -> Unit) {
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/common/getIndexModelConfig", RetrofitUtils.header("5001", "1.8.0"), RetrofitUtils.parameter("access_token", AppLog.accessToken()), object : RetrofitUtils.CallBack<PlaceSportsData>() {
            override fun onSuccess(bean: PlaceSportsData) {
                var list = mutableListOf<PlaceSportsEntity>()
                // Only a non-empty list is posted; a nonzero code or an empty sports list leaves
                // recommendData as it was, though onComplete still runs.
                if (bean.code == 0 && bean?.data?.sports.isNullOrEmpty() == false) {
                    list.addAll(bean.data.sports)
                    recommendData.postValue(list)
                }
                onComplete()
            }

            override fun onError(error: String?) {
                Log.d("PLACE_LIST", error!!)
                // On failure, observers get an empty list.
                recommendData.postValue(emptyList())
                onComplete()
            }
        })
    }

    fun getAllList(): MutableList<HomeDataBean.DataDTO.SportsDTO> {
        var list = mutableListOf<HomeDataBean.DataDTO.SportsDTO>()
        // Reads the current value right away; because getRecommend() uses postValue, this stays
        // null, and the result empty, until the posted list is delivered on the main thread.
        recommendData.value?.forEach {
            var dto = HomeDataBean.DataDTO.SportsDTO()
            dto.id = it.id
            dto.sport_name = it.sport_name
            dto.logo = it.logo
            dto.thumb_logo = it.thumb_logo
            list.add(dto)
        }
        return list
    }
}
