/*
 * Loads an activity's ranking over HTTP and publishes the results to observers as single-shot live
 * events: the title, the motion-type indicators, the rank rows and the user's own entry. Both
 * request methods share one parameter map. activityRank sets act_id and must run before
 * activityRankListWitType, which adds motion_type to the same map. shareImage turns a view into a
 * full bitmap and a 400x300 copy for sharing.
 */
package com.fenbenia.ranking

import android.app.Application
import android.graphics.Bitmap
import android.view.View
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.fenbenia.basic.AppLog
import com.fenbenia.basic.SingleLiveEvent
import com.fenbenia.basic.utils.ImageUtil
import com.fenbenia.basic.utils.ext.invalid
import com.fenbenia.basic.vm.BaseViewModel

class RankingVM constructor(application: Application) : BaseViewModel(application) {

    /**
     * Shared by both requests and changed in place; the access token is read once, on first use.
     */
    private val paramMap: HashMap<String, Any> by lazy {
        hashMapOf("access_token" to AppLog.accessToken(application))
    }

    val titleData: SingleLiveEvent<String> by lazy {
        SingleLiveEvent<String>()
    }

    val indicatorData: SingleLiveEvent<List<RankTypeEntity>> by lazy {
        SingleLiveEvent<List<RankTypeEntity>>()
    }


    val rankListData: SingleLiveEvent<List<RankListInfoEntity>> by lazy {
        SingleLiveEvent<List<RankListInfoEntity>>()
    }


    val ownerData: SingleLiveEvent<RankListInfoEntity> by lazy {
        SingleLiveEvent<RankListInfoEntity>()
    }

    val shareData: SingleLiveEvent<Pair<Bitmap, Bitmap>> by lazy {
        SingleLiveEvent<Pair<Bitmap, Bitmap>>()
    }

    /**
     * 获取排行榜
     */
    fun activityRank(activityId: String) {
        // Replaces any earlier act_id, so a new activity reuses the same map.
        paramMap["act_id"] = activityId
        // Drops a motion_type left by a typed request, so this call asks for the unfiltered list.
        if (paramMap.contains("motion_type"))
            paramMap.remove("motion_type")
        val httpUtils = RetrofitUtils.getHttpUtils(Constants.NEWURL)
        httpUtils.doGet(
            "/api/activity/activityrankinglist",
            RetrofitUtils.header("5001", "1.7.0"),
            paramMap, object : RetrofitUtils.CallBack<RankData>() {

                override fun onSuccess(bean: RankData?) {
                    bean?.data?.let {
                        titleData.postValue(it.actTitle.invalid("-"))
                        setRankInfo(it)
                    }
                }

                // Errors are ignored and nothing is posted, so observers keep their last values.
                override fun onError(error: String?) {}

            }
        )
    }


    /**
     * 带上类型的排行榜
     */
    fun activityRankListWitType(type: Int) {
        // Adds to the map left by the last activityRank; if that was never called, act_id is
        // missing from the request.
        paramMap["motion_type"] = type
        val httpUtils = RetrofitUtils.getHttpUtils(Constants.NEWURL)
        httpUtils.doGet(
            "/api/activity/activityrankinglist",
            RetrofitUtils.header("5001", "1.7.0"),
            paramMap, object : RetrofitUtils.CallBack<RankData>() {

                override fun onSuccess(bean: RankData?) {
                    bean?.data?.let {
                        setRankInfo(it)
                    }
                }

                override fun onError(error: String?) {}

            }
        )
    }

    /**
     * 设置数据
     */
    private fun setRankInfo(it: RankDataEntity) {
        // Null or empty parts are skipped rather than posted, so a partial response leaves the
        // earlier indicators, rows or own entry on screen.
        if (!it.motionTypes.isNullOrEmpty()) {
            indicatorData.postValue(it.motionTypes)
        }

        if (it.actRankingInfo != null) {
            if (!it.actRankingInfo.rank.isNullOrEmpty()) {
                rankListData.postValue(it.actRankingInfo.rank)
            }
            if (it.actRankingInfo.ownUserInfo != null) {
                ownerData.postValue(it.actRankingInfo.ownUserInfo)
            }
        }

    }


    /**
     * 生成图片分享
     */
    fun shareImage(view: View){
        //图片
        showLoading()
        launchSync {
            val view2Bitmap = ImageUtil.view2Bitmap(view)
            //缩放的图
            val zoomBitmap = Bitmap.createScaledBitmap(view2Bitmap,400,300,true)
            launchUI{
                hideLoading()
                // The pair holds the full bitmap first and the scaled copy second.
                shareData.postValue(Pair(view2Bitmap,zoomBitmap))
            }
        }
    }


}
