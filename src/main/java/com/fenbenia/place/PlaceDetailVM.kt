/*
 * Loads a place detail screen's data and hands each result to the UI through its own
 * SingleLiveEvent, posting rather than setting values. detail() fetches the place first. A ranchId
 * in that reply starts the weather, nearby and guess-like requests; if the place has tickets, its
 * post is held back until the user info request returns. paramMap is shared state: it holds the
 * token and location, gains the uuid in detail(), and is copied into the maps of comments(),
 * getNearBy() and getGuessLike(). So detail() has to run before comments() for the uuid to be
 * sent.
 */
package com.fenbenia.place

import android.app.Application

import com.TalteVo.beans.base.BaseEntity
import com.TalteVo.control.newBean.bean.UserInfoBean
import com.TalteVo.eventbus.RefreshVipInfoEvent
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.TalteVo.utils.SharedPreferenceUtil
import com.fenbenia.basic.AppLog
import com.fenbenia.basic.SingleLiveEvent
import com.fenbenia.basic.vm.BaseViewModel

import org.greenrobot.eventbus.EventBus

class PlaceDetailVM(application: Application) : BaseViewModel(application) {

    /**
     * Built on first use, so the token, longitude and latitude are read once and reused by every
     * later request; detail() adds "uuid" to this same map.
     */
    private val paramMap: HashMap<String, Any> by lazy {
        hashMapOf(Pair("access_token", AppLog.accessToken(application)), Pair("lng", Constants.getInstance().longitude_me),
                Pair("lat", Constants.getInstance().latitude_me))
    }
    /**
     * Holds the last non-empty uuid given to detail().
     */
    var uuid = ""
    val recommendEquity by lazy { SingleLiveEvent<UserInfoBean.RecommendEquity?>() }
    val detailData by lazy { SingleLiveEvent<ZooPlaceEntity>() }
    val weatherData by lazy { SingleLiveEvent<PlaceWeatherEntity>() }
    val commentsData by lazy { SingleLiveEvent<List<CommentEntity>>() }
    val commentsNum by lazy { SingleLiveEvent<Int>() }
    val nearByData by lazy { SingleLiveEvent<List<ZooPlaceEntity>>() }
    val guessLikeData by lazy { SingleLiveEvent<List<ZooPlaceEntity>>() }

    fun detail(uuid: String) {
        // An empty uuid returns at once, sending no request and changing no state.
        if (uuid.isEmpty()) return
        this.uuid = uuid
        paramMap["uuid"] = uuid
        RetrofitUtils.getHttpUtils(Constants.NEWURL)
                .doGet("/api/ski_ranches/detail", RetrofitUtils.header("5001", "1.7.0"), paramMap,
                        object : RetrofitUtils.CallBack<ZooPlaceDetailData>() {
                            override fun onSuccess(placeBean: ZooPlaceDetailData?) {
                                // A null body also ends here, since null differs from 0; in that
                                // case nothing is posted at all.
                                if (placeBean?.code != 0) return
                                placeBean?.data?.ranchId?.let {
                                    getWeather(it)
                                    getNearBy(it)
                                    getGuessLike(it)
                                }
                                // With tickets, getMemberInfo posts recommendEquity before
                                // detailData, so observers get the equities first. Without
                                // tickets, the detail is posted now and recommendEquity is left
                                // untouched.
                                if (placeBean?.data?.tickets.isNullOrEmpty().not()) {
                                    getMemberInfo(placeBean?.data)
                                } else {
                                    detailData.postValue(placeBean?.data)
                                }
                            }

                            override fun onError(error: String?) = Unit
                        })
    }

    private fun getMemberInfo(detail: ZooPlaceEntity?) {
        val map = HashMap<String, Any>()
        map["access_token"] = AppLog.accessToken(getApplication())
        map["user_id"] = AppLog.userId(getApplication())
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost<UserInfoBean>("api/user/getInfo", RetrofitUtils.header("5001", "1.7.0"),
                map, object : RetrofitUtils.CallBack<UserInfoBean>() {
            // A failed request still posts the detail, after null equities, so the screen gets its
            // data without the member info.
            override fun onError(error: String) {
                recommendEquity.postValue(null)
                detailData.postValue(detail)
            }

            override fun onSuccess(bean: UserInfoBean?) {
                // Only a code of 0 with data stores the VIP state for the current user and
                // broadcasts RefreshVipInfoEvent. Any other reply falls back to null equities, and
                // both branches post the detail last.
                if (bean?.data != null && bean.code == 0) {
                    SharedPreferenceUtil.saveVipInfo(bean.data!!.vip, AppLog.userId(getApplication()))
                    EventBus.getDefault().post(RefreshVipInfoEvent(bean.data!!.vip))
                    recommendEquity.postValue(bean.data?.equities)
                    detailData.postValue(detail)
                } else {
                    recommendEquity.postValue(null)
                    detailData.postValue(detail)
                }
            }
        })
    }

    fun getWeather(ranchId: Long) {
        val map = HashMap<String, Any>()
        map["access_token"] = AppLog.accessToken()
        map["ranchId"] = ranchId
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet<BaseEntity<PlaceWeatherEntity>>("/api/ski_ranches/weather", RetrofitUtils.header("5001", "1.7.0"), map,
                object : RetrofitUtils.CallBack<BaseEntity<PlaceWeatherEntity>>() {

                    override fun onSuccess(entity: BaseEntity<PlaceWeatherEntity>?) {
                        // A null reply compares null with 0 and returns too, so entity is known to
                        // be non-null below.
                        if (entity?.code?.toInt() != 0) return
                        entity.data?.let {
                            weatherData.postValue(it)
                        }
                    }

                    override fun onError(error: String?) = Unit

                })
    }

    fun comments() {
        val map = HashMap<String, Any>()
        // Asks for page 1 with two items, the first two comments. paramMap is added after these
        // keys, so its values win on a clash.
        map["page"] = 1
        map["pageSize"] = 2
        map.putAll(paramMap)
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet<ZooPlaceComment>("/api/ski_ranch_comments/index", RetrofitUtils.header("5001", "1.7.0"), map,
                object : RetrofitUtils.CallBack<ZooPlaceComment>() {
                    override fun onSuccess(bean: ZooPlaceComment?) {
                        // Any non-null body whose data is present posts both the total and the
                        // list, whatever its code.
                        if (bean != null) {
                            bean.data?.apply {
                                commentsNum.postValue(total)
                                commentsData.postValue(data)
                            }
                        }
                    }

                    override fun onError(error: String?) = Unit
                })
    }

    fun getNearBy(ranchId: Long) {
        val map = HashMap<String, Any>()
        map["ranchId"] = ranchId
        map.putAll(paramMap)
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet<BaseEntity<List<ZooPlaceEntity>>>("/api/ski_ranches/nearby", RetrofitUtils.header("5001", "1.7.0"), map,
                object : RetrofitUtils.CallBack<BaseEntity<List<ZooPlaceEntity>>>() {
                    // A reply without data posts nothing; only onError posts an empty list, which
                    // looks the same to observers as a server reply with no places.
                    override fun onSuccess(bean: BaseEntity<List<ZooPlaceEntity>>?) {
                        bean?.data?.let {
                            nearByData.postValue(it)
                        }
                    }

                    override fun onError(error: String?) {
                        nearByData.postValue(emptyList())
                    }
                })
    }

    fun getGuessLike(ranchId: Long) {
        val map = HashMap<String, Any>()
        map["ranchId"] = ranchId
        map.putAll(paramMap)
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet<BaseEntity<List<ZooPlaceEntity>>>("/api/ski_ranches/guess", RetrofitUtils.header("5001", "1.7.0"), map,
                object : RetrofitUtils.CallBack<BaseEntity<List<ZooPlaceEntity>>>() {
                    // Handled the same way as getNearBy: data is posted when present, and a
                    // failure posts an empty list.
                    override fun onSuccess(bean: BaseEntity<List<ZooPlaceEntity>>?) {
                        bean?.data?.let {
                            guessLikeData.postValue(it)
                        }
                    }

                    override fun onError(error: String?) {
                        guessLikeData.postValue(emptyList())
                    }
                })
    }
}
