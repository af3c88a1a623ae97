/*
 * Loads the home page's content from three endpoints and exposes each part as a field for the view
 * to observe. homepageInfo starts all three fetches, while refreshInfo repeats only the banner and
 * recommendation fetches and broadcasts a view-pager refresh event over EventBus. Each success
 * callback posts only usable data, and every error callback is empty, so a failed request leaves
 * the previously posted values in place.
 */
package com.fenbenia.homepage

import android.app.Application
import com.TalteVo.control.newBean.bean.GetBanner
import com.TalteVo.eventbus.GetAdvertisingEvent
import com.TalteVo.eventbus.RefreshHomepageViewPagerEvent
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.fenbenia.basic.AppLog
import com.fenbenia.basic.SingleLiveEvent
import com.fenbenia.basic.vm.BaseViewModel
import org.greenrobot.eventbus.EventBus

class HomePageVM(application: Application) : BaseViewModel(application) {

    /**
     * Created on first access, and posted only when the banner list is non-empty.
     */
    val bannerData by lazy { SingleLiveEvent<List<GetBanner.Data>>() }

    val recommendData by lazy { SingleLiveEvent<List<ActivitiesItem>>() }

    val popularityData by lazy { SingleLiveEvent<List<ActivitiesItem>>() }

    val ticketData by lazy { SingleLiveEvent<List<TicketItem>>() }

    val menuNameData by lazy { SingleLiveEvent<HomepageActivityTitles>() }

    val inviteNewData by lazy { SingleLiveEvent<Boolean>() }


    /**
     * Starts all three fetches in turn, and is the only caller of allActivitiesIndex.
     */
    fun homepageInfo() {

        banner()

        recommendAndHotActivities()

        allActivitiesIndex()

    }

    /**
     * Unlike homepageInfo, skips the model-config fetch and instead broadcasts
     * RefreshHomepageViewPagerEvent to any subscribers.
     */
    fun refreshInfo() {


        banner()

        recommendAndHotActivities()

        EventBus.getDefault().post(RefreshHomepageViewPagerEvent())

    }


    private fun banner() {
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/homepage/getBanner", RetrofitUtils.header("5001", "1.7.0"), RetrofitUtils.parameter("access_token", AppLog.accessToken(getApplication())), object : RetrofitUtils.CallBack<GetBanner>() {
            override fun onSuccess(bean: GetBanner?) {
                // A null response, null data or an empty list posts nothing, so the last posted
                // banners stay in place.
                if (bean?.data?.isNotEmpty() == true) {
                    bannerData.postValue(bean.data)
                }
            }

            override fun onError(error: String) {

            }

        })
    }


    private fun recommendAndHotActivities() {
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/homepage/getRecPop", RetrofitUtils.header("5001", "1.7.0"), RetrofitUtils.parameter("access_token", AppLog.accessToken(getApplication())), object : RetrofitUtils.CallBack<HomepageActivities>() {
            override fun onSuccess(bean: HomepageActivities?) {
                // Each list is posted only when non-empty, and the titles only when non-null, so a
                // partial response updates just the sections it fills.
                bean?.data?.run {

                    if (recommend?.isNotEmpty() == true) {
                        recommendData.postValue(bean.data.recommend)
                    }

                    if (popularity?.isNotEmpty() == true) {
                        popularityData.postValue(bean.data.popularity)
                    }

                    if (ticket?.isNotEmpty() == true) {
                        ticketData.postValue(bean.data.ticket)
                    }

                    menuName?.run {
                        menuNameData.postValue(menuName)
                    }
                }


            }

            override fun onError(error: String) {

            }

        })

    }

    private fun allActivitiesIndex() {

        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/common/getIndexModelConfig", RetrofitUtils.header("5001", "1.7.0"), RetrofitUtils.parameter("access_token", AppLog.accessToken(getApplication())), object : RetrofitUtils.CallBack<ModelConfig>() {
            override fun onSuccess(bean: ModelConfig?) {

                bean?.data?.run {

                    // Any value other than 1, such as 0, posts false.
                    inviteNewData.postValue(inviteActivityExists == 1)

                    // Null lists are replaced by empty mutable lists, so the event never carries
                    // null.
                    EventBus.getDefault().post(GetAdvertisingEvent(registerGiftRecords ?: mutableListOf(), advertising ?: mutableListOf()))
                }
            }

            override fun onError(error: String) {

            }

        })

    }


}
