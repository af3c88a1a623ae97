/*
 * Places randomly positioned treasure-chest markers on an AMap around the user and lets the user
 * claim them with a server call. start stores the activity, token, rule and map and registers the
 * click listener. When generate_chest_open is 1, it also computes a latitude/longitude box around
 * the position and starts a repeating RxJava timer. Each tick of that timer prunes, caps and
 * refills the markers in treasureList inside the box. refreshLocation only moves the box and the
 * pruning center, while destroy removes the markers, the listener and the timer so that start can
 * run again.
 */
package com.fenbenia.treasure

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.widget.Toast
import com.TalteVo.R
import com.TalteVo.control.activity.MainStartActivity
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.TalteVo.utils.DatesUtils
import com.TalteVo.utils.GPSUtil
import com.TalteVo.utils.SharedPreferenceUtil
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.fenbenia.basic.AppLog
import com.fenbenia.basic.utils.ext.invalid
import com.fenbenia.homepage.ModelConfigChestRule
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.cos
import kotlin.random.Random

/**
 * Used as a process-wide singleton through newInstances, so its marker list and timer survive
 * between screens until destroy is called.
 */
class TreasureHelper {

    private var activity: MainStartActivity? = null
    private var token: String = ""
    private var treasureRule: ModelConfigChestRule? = null
    /**
     * Holds the single interval subscription; startCountdown disposes it before replacing it, so
     * repeated starts do not leave two timers adding markers.
     */
    private var countdownDisposable: Disposable? = null

    /**
     * True until the first valid tick, which seeds 10 chests at once instead of running the prune
     * and cap logic; destroy sets it back to true.
     */
    private var isStart = true

    /**逻辑缓存*/
    private val treasureList = arrayListOf<Marker>()       //已生成宝箱的集合

    /**地图缓存*/
    private var map: AMap? = null
    /**
     * Assigned in start; createTreasure and receiveTreasure decode icons from it, so neither may
     * run before start.
     */
    private lateinit var res: Resources

    /**范围缓存*/
    private var currentLat: Double = 0.0
    /**
     * Center used by removeOutDistance; it stays at the last position given to getAround.
     */
    private var currentLng: Double = 0.0
    /**
     * Bounds of the box that new chests are drawn from; all four are zero after destroy.
     */
    private var maxLat: Double = 0.0
    private var minLat: Double = 0.0
    private var maxLng: Double = 0.0
    private var minLng: Double = 0.0

    fun start(activity: MainStartActivity, treasureRule: ModelConfigChestRule?, map: AMap, latitude: Double, longitude: Double) {
        this.activity = activity
        this.token = AppLog.accessToken(activity)
        this.res = activity.resources
        this.treasureRule = treasureRule

        this.map = map
        // Removing first keeps the lazily created listener registered only once, even when start
        // is called repeatedly on the same map.
        map.removeOnMarkerClickListener(markerClickListener)
        this.map?.addOnMarkerClickListener(markerClickListener)

        // Without generate_chest_open equal to 1, start computes no box and starts no timer, so no
        // chests ever appear.
        if (treasureRule?.generate_chest_open == 1) {
            getAround(latitude, longitude)
            //执行周期性的计时器
            startCountdown()
        }
    }

    /**业务-刷新位置*/
    fun refreshLocation(latitude: Double, longitude: Double) {
        // treasureRule is non-null only after start received one; getAround dereferences it with
        // !!.
        if (treasureRule != null) {
            getAround(latitude, longitude)
        }
    }

    /**计算自己所在位置的经纬度范围 (单位: 米)*/
    private fun getAround(latitude: Double, longitude: Double){
        this.currentLat = latitude
        this.currentLng = longitude

        // Degrees of latitude per meter; for generate_distance 1000 the half-height is about 1000
        // / 111293.64 ≈ 0.00899 degrees.
        val latitudeMeter = 1 / 111293.63611111112         // 1米对应纬度
        val latitudeDis = latitudeMeter * treasureRule!!.generate_distance

        // kotlin.math.cos takes radians, so the latitude is scaled by roughly pi/180 first. The
        // degrees per meter grow as cos shrinks: at latitude 60 cos is 0.5, and 1000 meters give
        // about 0.01797 degrees.
        val longitudeMeter = 1 / (cos(latitude * 0.017453292500000002) * 111293.63611111112)      // 1米对应经度
        val longitudeDis = longitudeMeter * treasureRule!!.generate_distance

        // The box is a rectangle of ±generate_distance around the center, not a circle, so chests
        // near its corners lie farther away than generate_distance.
        minLat = latitude - latitudeDis
        maxLat = latitude + latitudeDis

        minLng = longitude - longitudeDis
        maxLng = longitude + longitudeDis

    }

    /**启动计时器*/
    private fun startCountdown() {
        //先销毁
        countdownDisposable?.dispose()

        // An initial delay of 0 makes the first tick fire immediately, then every
        // generate_chest_time seconds; ticks are observed on the main thread because they add and
        // remove map markers.
        countdownDisposable = Observable.interval(
            0,
            treasureRule!!.generate_chest_time.toLong(),
            TimeUnit.SECONDS
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val sp = SharedPreferenceUtil.getBestDoInfoSharedPreference()
                // Ticks without a stored user id do nothing, so no chests appear until a user is
                // present.
                val uid = sp.getString("user_id", "")   //当前用户id
                //判断有无用户，有用户才走下面的生成宝箱逻辑
                if (uid.isNullOrEmpty()) return@subscribe
                //有uid -> 继续走
                var isValid = true
                // Keyed per user id. receiveTreasure writes this time when the server reports the
                // limit, and later ticks skip generation unless DatesUtils.isNewDay reports a new
                // day relative to it.
                var reachTime = SharedPreferenceUtil.getTempConstsSharedPreference().getLong("map_get_treasure_reach_limit_time#" + uid, 0L)
                if (reachTime > 0L) {
                    val currentTime = System.currentTimeMillis()
                    if (!DatesUtils.getInstance().isNewDay(currentTime, reachTime))
                        isValid = false
                }
                if (isValid) {
                    if (isStart) {
                        createTreasure(10)
                        isStart = false
                    } else {
                        //1 去掉离自己超过配置距离的宝箱
                        removeOutDistance()
                        //2 判断宝箱数量是否超过配置数量,超过则删除超出的数量
                        val rule = treasureRule!!.generate_chest_num
                        // Example with generate_chest_num 3: 5 chests left gives 8, which is below
                        // 10, so 5 are added to reach 10. With 8 chests left the sum is 11, so the
                        // 1 oldest is removed and 3 are added, again giving 10.
                        val size = treasureList.size
                        val allSize = rule + size
                        if (allSize < 10) {
                            createTreasure(10 - size) //需要默认10个以上，补位到10个
                        }else {
                            val beyondSize = allSize - 10                                   //超过数量
                            // createTreasure appends, so the oldest markers sit at the front and
                            // are removed first; the emptiness check stops removal once the list
                            // runs out.
                            for (i in 0 until beyondSize - 0) {
                                if (treasureList.isNotEmpty()) {                //比避免索引越界
                                    treasureList.first().remove()
                                    treasureList.removeFirst()  //删除索引0,即id最小的为被删除
                                }
                            }
                            createTreasure(rule)    //定时开始宝箱生成
                        }
                    }
                }
            }
    }

    /**生成宝箱*/
    private fun createTreasure(num: Int) {
        // Kotlin's Random.nextDouble(from, until) throws when from is not below until, so a
        // generate_distance of zero or less makes this loop throw.
        for (i in 0 until num) {
            //1 随机点
            val clonedLat = Random.nextDouble(minLat, maxLat)
            val clonedLng = Random.nextDouble(minLng, maxLng)

            //2 生成实现类
            val latLng = LatLng(clonedLat, clonedLng)
            val mapOptGift =
                MarkerOptions().position(latLng).draggable(false).icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(res, R.drawable.zoo_icon_treasure)
                    )
                )
            // The snippet "Treasure2" is what the click listener matches to treat a marker as an
            // unopened chest; a marker is tracked only when the map returned one.
            val marker = map?.addMarker(mapOptGift.snippet("Treasure2"))
            if (marker != null) {
                treasureList.add(marker)
            }
        }
    }

    /**删除距离超标的宝箱*/
    private fun removeOutDistance() {
        // 没有宝箱的情况 iterator 运行无效
        val iterator: MutableIterator<Marker> = treasureList.iterator()
        // Removing through the iterator lets markers leave treasureList while it is being walked;
        // an empty list simply skips the loop.
        while (iterator.hasNext()) {
            val marker = iterator.next()
            val chest = marker.position
            val distance = GPSUtil.DistanceOfTwoPoints(
                currentLat,
                currentLng,
                chest.latitude,
                chest.longitude
            ) * 1000
            // The GPSUtil distance is multiplied by 1000 and compared with get_distance, a
            // separate setting from generate_distance, so a chest generated inside the box is
            // still removed whenever its distance exceeds get_distance.
            if (treasureRule != null) {
                if (distance > treasureRule!!.get_distance) {
                    marker.remove()
                    iterator.remove()
                }
            }
        }
    }

    /*宝箱点点击事件*/
    private val markerClickListener: AMap.OnMarkerClickListener by lazy {
        // Created lazily once, so start and destroy add and remove the same listener instance.
        // Opened chests ("Treasure2-open") and other markers trigger nothing, and the listener
        // returns true for every non-null marker.
        AMap.OnMarkerClickListener { marker ->
            when (marker?.snippet) {
                "Treasure2" -> {
                    receiveTreasure(marker)
                }
                "Treasure2-open" -> {
                    //已领取
                }
            }
            marker != null
        }
    }

    /*领取宝箱*/
    private fun receiveTreasure(treasure: Marker) {
        // Flag on the activity that is set while a claim is in progress; the branches below clear
        // it.
        activity?.grabbingTreasure = true
        val addPraiseForm = HashMap<String, Any>()
        val latLng: LatLng = treasure.position
        addPraiseForm["access_token"] = token
        addPraiseForm["longitude"] = latLng.longitude.toString()
        addPraiseForm["latitude"] = latLng.latitude.toString()
        // Posts the chest's own coordinates together with the access token read in start.
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost(
            "/api/gift/getPrize",
            RetrofitUtils.header("5001", "1.8.0"),
            addPraiseForm,
            object : RetrofitUtils.CallBack<TreasureDataEntity?>() {
                override fun onSuccess(bean: TreasureDataEntity?) {
                    if (bean == null) activity?.grabbingTreasure = false
                    bean?.let {
                        //领取次数达到限制
                        if (it.code == 20002) {
                            val sp = SharedPreferenceUtil.getBestDoInfoSharedPreference()
                            val uid = sp.getString("user_id", "")   //当前用户id
                            //有用户才记录达到上限的时间
                            if (!uid.isNullOrEmpty()) {
                                val current = System.currentTimeMillis()
                                SharedPreferenceUtil.getTempConstsSharedPreference()
                                    .edit()
                                    .putLong("map_get_treasure_reach_limit_time#${uid}", current)
                                    .apply()
                            }
                            activity?.showDialogKnown("今日挖宝次数已达上限", "知道了", 1)
                            activity?.grabbingTreasure = false
                            return
                        }
                        //刷新一次marker宝箱
                        treasure.snippet = "Treasure2-open"
                        treasure.icon = BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(
                                res,
                                R.drawable.zoo_icon_treasure_opened
                            )
                        )

                        //回调后的逻辑
                        if (it.code == 10001) {
                            //没有挖到
                            activity?.showDialogKnown(it.msg.invalid("没有中奖哦!"), "知道了", 1)
                            activity?.grabbingTreasure = false
                        } else if (it.code == 0) {
                            //已挖到时的方法
                            if (bean.data == null) activity?.grabbingTreasure = false
                            bean.data?.let { data ->
                                when (data.type) {
                                    // The data type decides the dialog: 5 and 6 show a red packet
                                    // with the amount, and 9 shows a prize dialog with the image
                                    // and grant_id. Type 8 is an empty result, and any other type
                                    // shows a dialog with the prize name.
                                    5, 6 -> {
                                        //挖到红包 -> 红包弹窗
                                        activity?.showRedPacketDialog(data.amount)
                                    }
                                    9 -> {
                                        //挖到礼物 -> 显示领奖窗口
                                        activity?.showPrizeDialogForGetGift(
                                            data.image,
                                            data.grant_id
                                        )
                                    }
                                    8 -> {
                                        //挖到空的情况
                                        if (data.image.isNotEmpty()) {
                                            activity?.getEmpty(bean.data.image)
                                            activity?.grabbingTreasure = false
                                        } else {
                                            //没有挖到
                                            activity?.showDialogKnown(
                                                it.msg.invalid("没有中奖哦!"), "知道了", 1
                                            )
                                            activity?.grabbingTreasure = false
                                        }
                                    }
                                    else -> {
                                        //挖到其它礼物
                                        activity?.showDialogKnown("恭喜您, 挖到了“${data.name}”", "知道了", 3)
                                        activity?.grabbingTreasure = false
                                    }
                                }
                            }
                        } else {
                            //其它情况
                            if (activity != null) Toast.makeText(activity, it.msg, Toast.LENGTH_SHORT).show()
                            activity?.grabbingTreasure = false
                        }
                    }
                }

                // A network failure leaves the chest marker unchanged, so it can be tapped again;
                // the toast is skipped once the activity is finishing.
                override fun onError(error: String) {
                    activity?.grabbingTreasure = false
                    if (activity != null && !activity!!.isFinishing) {
                        Toast.makeText(activity, "网络异常，请检查您的网络设置", Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    /**
     * Clears the markers, bounds and timer and resets isStart, but keeps token and treasureRule,
     * so refreshLocation still recomputes bounds after destroy.
     */
    fun destroy() {
        //清空集合数据
        treasureList.forEach {
            it.remove()
        }
        treasureList.clear()
        minLat = 0.0
        maxLat = 0.0
        minLng = 0.0
        maxLng = 0.0
        map?.removeOnMarkerClickListener(markerClickListener)
        map = null      //置空地图引用
        activity = null
        isStart = true  //标记未开始

        countdownDisposable?.dispose()  //销毁计时器
        countdownDisposable = null
    }

    companion object {

        /**
         * The single shared instance; newInstances creates it lazily under a class lock and
         * returns the same object afterward.
         */
        private var instances: TreasureHelper? = null

        @JvmStatic
        fun newInstances() =
            instances ?: synchronized(TreasureHelper::class.java) {
                instances ?: TreasureHelper().also { instances = it }
            }

    }
}
