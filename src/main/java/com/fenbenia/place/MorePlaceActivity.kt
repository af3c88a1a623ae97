/*
 * Shows a paged list of places from the "/api/ski_ranches/index" endpoint, with pull-to-refresh
 * and load-more. Filters arrive in one of two ways: as a motion id, name and logo in intent
 * extras, or as a serialized map under "params". afterOnCreate copies them into the shared
 * requestParams map. getPlaceList then adds the page, area and the coordinates from the Constants
 * singleton, and either replaces or appends the adapter data. When no location is stored, a
 * full-screen permission popup can be shown on resume. Granting the permission gets a one-time
 * location fix and reloads the first page. A scroll listener fades a toolbar overlay in as the
 * page scrolls.
 */
package com.fenbenia.place

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.TalteVo.R
import com.TalteVo.control.activity.EventDetailActivity
import com.TalteVo.control.activity.SimpleBaseActivity
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.permissions.OnceLocateHelper
import com.TalteVo.permissions.PermissionChecks
import com.TalteVo.utils.CommonUtils
import com.TalteVo.utils.Constants
import com.TalteVo.utils.SharedPreferenceUtil
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.permissions.XXPermissions
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.fenbenia.basic.AppLog
import com.fenbenia.basic.adapter.BaseAdapter
import com.fenbenia.basic.image.glideRequestBuilder
import com.fenbenia.basic.image.transformations.RoundedCornersTransformation
import com.fenbenia.basic.utils.UIUtil
import com.fenbenia.basic.utils.ext.dp2px
import com.fenbenia.databinding.ZooRecyclerItemPlaceBinding
import com.fenbenia.homepage.updated.decoration.HotDivider
import com.zyyoona7.popup.EasyPopup
import java.text.SimpleDateFormat
import java.util.Locale

class MorePlaceActivity : SimpleBaseActivity() {
    /**
     * Overlay whose alpha goes from 0 to 1 as the scroll view moves past the cover area, driven by
     * the listener set in afterOnCreate.
     */
    @BindView(R.id.toolbar_alpha)
    lateinit var toolbarAlpha: View

    @BindView(R.id.scroll_layout)
    lateinit var scrollLayout: NestedScrollView

    /**
     * Hidden when a refresh returns an empty first page and shown again when a later refresh
     * returns data. It is also the anchor the permission popup is shown over.
     */
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.place_list)
    lateinit var list: RecyclerView

    /**
     * 空无一物
     */
    @BindView(R.id.empty_view)
    lateinit var emptyView: ConstraintLayout

    /**
     * Shows the motion logo after processLogo has removed its image-processing query.
     */
    @BindView(R.id.cover)
    lateinit var cover: ImageView

    /**
     * Assigned in afterOnCreate before any request is sent, because the callbacks in getPlaceList
     * write into it.
     */
    private lateinit var listAdapter: BaseAdapter<ZooPlaceEntity, BaseViewHolder>

    /**
     * True once the scroll has reached the point where the overlay is fully opaque; reset to false
     * below that point.
     */
    private var toolBarWhite: Boolean = false
    /**
     * One map reused for every request, so keys set once in afterOnCreate persist across pages.
     * getPlaceList overwrites page, area, lat and lng on each call.
     */
    private val requestParams: HashMap<String, Any> = HashMap()
    /**
     * Stays -1 when no "motionId" extra was passed; the filters then come only from the "params"
     * map.
     */
    private var motionType = -1
    /**
     * The next page to request. It is reset to 1 on refresh and only advanced after a page that
     * actually contained items.
     */
    private var pageIndex = 1
    /**
     * Read once at startup; its id forms the area filter in every request.
     */
    private var lastCity: AreaItemEntity? = null
    /**
     * Null until initPerPop runs, and onResume checks for that before using it.
     */
    private var perPop: EasyPopup? = null

    @OnClick(R.id.back)
    fun back() {
        finish()
    }

    /**
     * Cuts the URL at the "?x-oss-process=" marker and keeps what comes before it. For example,
     * "logo.png?x-oss-process=style" becomes "logo.png". A URL without the marker is returned
     * unchanged.
     */
    private fun processLogo(url: String): String {
        val i = url.indexOf("?x-oss-process=")
        return if (i != -1) {
            url.substring(0, i)
        } else {
            url
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.zoo_activity_place_more
    }

    /**
     * The popup is shown only when all of these hold: the stored latitude is not positive (no fix
     * yet), the popup exists and is not already showing, location permission is missing, and fine
     * location is permanently denied.
     */
    override fun onResume() {
        super.onResume()
        if (Constants.getInstance().latitude_me <= 0.0 && perPop != null && !perPop!!.isShowing) {
            if (!PermissionChecks.hasLocationPermission(this)) {
                if (XXPermissions.isPermanentDenied(
                        this,
                        "android.permission.ACCESS_FINE_LOCATION"
                    )
                ) {
                    // Posting queues the show on the view's message queue, so it runs after the
                    // current resume work rather than during it.
                    refreshLayout.post {
                        perPop?.showAtLocation(
                            refreshLayout,
                            Gravity.CENTER,
                            0,
                            0
                        )
                    }
                }
            }
        }
    }

    /**
     * Filled by initPerPop from the popup's content view so the texts can be set there.
     */
    private var tvTitle: TextView? = null
    private var tvPermissStr: TextView? = null
    private var tvTitle2: TextView? = null
    private var tvGreenTitle: TextView? = null
    /**
     * Builds a full-screen popup with a 50% black dim that closes on outside touch. Its next
     * button requests fine location. On grant it runs a single fix through a new
     * AMapLocationClient, saves the coordinates into Constants, reloads from page 1 and dismisses
     * itself. A null fix leaves the popup open.
     */
    private fun initPerPop() {
        perPop = EasyPopup.create()
            .setContext(this)
            .setContentView(R.layout.pop_permisse)
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            .setOutsideTouchable(true)
            .setBackgroundDimEnable(true)
            .setDimValue(0.5f)
            .setDimColor(Color.BLACK)
            .apply()
        tvTitle = perPop?.findViewById(R.id.tv_title)
        tvPermissStr = perPop?.findViewById(R.id.tv_permiss_str)
        tvTitle2 = perPop?.findViewById(R.id.tv_title2)
        tvGreenTitle = perPop?.findViewById(R.id.tv_permiss_green)
        val tvNext = perPop?.findViewById<TextView>(R.id.tv_next)
        val tvClose = perPop?.findViewById<TextView>(R.id.tv_close)
        tvTitle?.text = "开启权限,防止数据丢失"
        tvTitle2?.text = "是否允许'极酷运动'访问位置权限?"
        tvPermissStr?.text = "位置权限\n请同意“极酷运动”对于您当前位置的访问，位置信息用于获取附近的雪场信息。"
        // The green line is cleared, so only the title and description texts show.
        tvGreenTitle?.text = ""
        tvNext?.setOnClickListener {
            XXPermissions.with(this)
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .request { permissions: List<String?>?, all: Boolean ->
                    if (all) {
                        // A new client is created on each successful grant and handed to the
                        // one-shot helper.
                        val mLocationClient = AMapLocationClient(applicationContext)
                        //一次定位
                        OnceLocateHelper.locateOnce(
                            mLocationClient
                        ) { location: AMapLocation? ->
                            if (location != null) {
                                Constants.getInstance().longitude_me =
                                    location.longitude
                                Constants.getInstance().latitude_me =
                                    location.latitude
                                getPlaceList(false)
                                perPop?.dismiss()
                            }
                        }
                    }
                }
        }
        // Closing only dismisses the popup; no permission request is made.
        tvClose?.setOnClickListener { perPop?.dismiss() }

    }

    /**
     * Order matters here. The popup is built first so onResume can find it, and the adapter is
     * attached before either filter path calls getPlaceList. If neither "motionId" nor "params"
     * was passed, no request is sent until the user pulls to refresh.
     */
    override fun afterOnCreate() {
        initPerPop()
        lastCity = SharedPreferenceUtil.getLastSelectedCity()
        val motionName = intent.getStringExtra("motionName")
        if (motionName != null) {
            toolbar?.setTitle(motionName)
        }
        // A missing extra gives -1, which selects the "params" branch below.
        motionType = intent.getIntExtra("motionId", -1)
        val params = intent.getSerializableExtra("params")

        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        // Sets the "last updated" time format in the refresh header from a string resource.
        val sdf =
            SimpleDateFormat(getString(R.string.frlib_text_header_update), Locale.getDefault())
        refreshLayout.setRefreshHeader(ClassicsHeader(this).setTimeFormat(sdf))
        refreshLayout.setRefreshFooter(ClassicsFooter(this))
        refreshLayout.setOnRefreshListener {
            getPlaceList(
                false
            )
        }
        refreshLayout.setOnLoadMoreListener { getPlaceList(true) }

        // The cover height is derived from the screen width at a 200:375 ratio, so a 1080 px wide
        // screen gives 576. If dp_64 resolves to 192 px, the fade runs over 384 px of scroll, and
        // a scrollY of 192 gives an alpha of 0.5.
        val toolbarHeight = UIUtil.getScreenWidth(this) * 200 / 375
        val scrolledHeight = resources.getDimensionPixelSize(R.dimen.dp_64)
        // 监听滚动
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only registered on API 23 and above; on older devices the overlay keeps its initial
            // alpha.
            scrollLayout.setOnScrollChangeListener(View.OnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                if (scrollY > 0 && scrollY < toolbarHeight - scrolledHeight) {
                    toolBarWhite = false
                    toolbarAlpha.alpha = scrollY.toFloat() / (toolbarHeight - scrolledHeight)
                } else if (scrollY >= toolbarHeight - scrolledHeight) {
                    if (!toolBarWhite) toolBarWhite = true
                    toolbarAlpha.alpha = 1f
                } else {
                    toolBarWhite = false
                    toolbarAlpha.alpha = 0f
                }
            })
        }

        list.layoutManager = LinearLayoutManager(this@MorePlaceActivity)
        listAdapter = recyclerViewAdapter()
        list.adapter = listAdapter
        // These two keys are set once and are sent with every page request.
        requestParams["access_token"] = AppLog.accessToken()
        requestParams["type"] = 2

        // Motion-id path: loads the cover from the "motionLogo" extra when it is present and
        // non-empty, then stores the id as an Int.
        if (motionType != -1) {
            val motionLogo = intent.getStringExtra("motionLogo")
            if (!motionLogo.isNullOrEmpty()) {
                val newLogo = processLogo(motionLogo)
                val options = RequestOptions()
                options.placeholder(R.drawable.frlib_iamge_placeholder)
                options.fitCenter()
                Glide.with(cover.context)
                    .load(newLogo)
                    .apply(options)
                    .into(cover)
            }
            requestParams["motionType"] = motionType
            getPlaceList(false)
        } else if (params != null) {
            val hashMap = params as HashMap<String, Any>
            if (hashMap.containsKey("motionLogo")) {
                val motionLogo = hashMap["motionLogo"] as String
                if (motionLogo.isNotEmpty()) {
                    val newLogo = processLogo(motionLogo)
                    val options = RequestOptions()
                    options.placeholder(R.drawable.frlib_iamge_placeholder)
                    options.fitCenter()
                    Glide.with(cover.context)
                        .load(newLogo)
                        .apply(options)
                        .into(cover)
                }
            }

            if (hashMap.containsKey("motionType")) {
                // Here motionType is stored as a String, whereas the motion-id path stores it as
                // an Int.
                requestParams["motionType"] = hashMap["motionType"] as String
            }
            if (hashMap.containsKey("isRelevancyActivity")) {
                requestParams["isRelevancyActivity"] = hashMap["isRelevancyActivity"] as Int
            }
            if (hashMap.containsKey("isTicket")) {
                requestParams["isTicket"] = hashMap["isTicket"] as Int
            }
            if (hashMap.containsKey("order")) {
                requestParams["order"] = hashMap["order"] as Int
            }
            if (hashMap.containsKey("location")) {
                requestParams["location"] = hashMap["location"] as String
            }

            getPlaceList(false)
        }
    }

    /**
     * 查询列表数据
     *
     * @param isLoadMore 是否加载更多
     */
    private fun getPlaceList(isLoadMore: Boolean) {
        // Builds the query and sends it. A refresh (isLoadMore false) restarts at page 1;
        // load-more uses the current pageIndex.
        if (!isLoadMore) {
            //刷新时重置page
            pageIndex = 1
        }
        requestParams["page"] = pageIndex

        if (lastCity != null) {
            // For example, a city id of 110000 gives "china:110000". Without a stored city, an
            // empty area is sent.
            requestParams["area"] = String.format("china:%s", lastCity!!.id)
        } else {
            requestParams["area"] = ""
        }
        // Only a motion id passed to this screen replaces the "params" map's motionType.
        if (motionType != -1) requestParams["motionType"] = motionType
        // Read at call time, so a reload triggered by the popup uses the fix it has just saved.
        requestParams["lat"] = Constants.getInstance().latitude_me
        requestParams["lng"] = Constants.getInstance().longitude_me

        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet(
            "/api/ski_ranches/index", RetrofitUtils.header("5001", "1.7.0"),
            requestParams,
            object : RetrofitUtils.CallBack<ZooPlace?>() {
                override fun onSuccess(bean: ZooPlace?) {
                    // Skips touching views once the activity is finishing.
                    if (isFinishing) return
                    // A null body, a non-zero code or missing data is handled like an error: only
                    // the spinner stops and the list is left as it was.
                    if (bean != null && bean.code == 0 && bean.data != null && bean.data.data != null) {
                        // An empty page during load-more shows the no-more-data footer. An empty
                        // page during a refresh hides the list and shows the empty view.
                        if (bean.data.data.isEmpty()) {
                            if (isLoadMore) {
                                refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                refreshLayout.finishRefresh()
                                refreshLayout.setVisibility(View.GONE)
                                emptyView.visibility = View.VISIBLE
                            }
                        } else {
                            // Advanced only for non-empty pages. After a refresh loads page 1,
                            // pageIndex is 2, so the next load-more requests page 2.
                            pageIndex++
                            if (isLoadMore) {
                                listAdapter.addData(bean.data.data)
                                refreshLayout.finishLoadMore()
                            } else {
                                listAdapter.setList(bean.data.data)
                                refreshLayout.finishRefresh()
                                refreshLayout.visibility = View.VISIBLE
                                emptyView.visibility = View.GONE
                            }
                        }
                    } else {
                        if (isLoadMore) {
                            refreshLayout.finishLoadMore()
                        } else {
                            refreshLayout.finishRefresh()
                        }
                    }
                }

                // On failure the spinner stops and pageIndex stays the same, so retrying requests
                // the same page.
                override fun onError(error: String?) {
                    if (isFinishing) return
                    if (isLoadMore) {
                        refreshLayout.finishLoadMore()
                    } else {
                        refreshLayout.finishRefresh()
                    }
                }
            })
    }

    /**
     * Binds each row through data binding. Holders are recycled, so each optional section is first
     * set to GONE and then shown only when the item has data for it.
     */
    private fun recyclerViewAdapter(): BaseAdapter<ZooPlaceEntity, BaseViewHolder> {
        val adapter: BaseAdapter<ZooPlaceEntity, BaseViewHolder> =
            BaseAdapter<ZooPlaceEntity, BaseViewHolder>(R.layout.zoo_recycler_item_place)
        adapter.setCallback(object : BaseAdapter.ConvertCallback<ZooPlaceEntity> {
            override fun convert(holder: BaseViewHolder, item: ZooPlaceEntity) {
                // Reuses the binding already attached to a recycled view, or creates one on first
                // bind.
                val binding: ZooRecyclerItemPlaceBinding? = DataBindingUtil.bind(holder.itemView)
                binding?.item = item
                binding?.executePendingBindings()

                if (binding != null) {
                    binding.tvPlaceName?.let {
                        CommonUtils.getInstance().setTextViewTypeface(
                            holder.itemView.context,
                            binding.tvPlaceName
                        )
                    }
                }
                if (binding?.tvPlaceCity != null) {
                    // Falls back from county to province and then to "未知" when both are null or
                    // empty.
                    var city: CharSequence? = ""
                    if (!item.countyName.isNullOrEmpty()) {
                        city = item.countyName
                    } else if (!item.provinceName.isNullOrEmpty()) {
                        city = item.provinceName
                    } else {
                        city = "未知"
                    }

                    binding.tvPlaceCity.text = city
                }
                if (binding != null) {
                    // Loads the list cover with fit-center and 8 dp rounded corners on all sides.
                    // A thumbnail request built from the placeholder drawable shows while the
                    // cover loads.
                    binding.ivPlaceCover?.let {
                        val listCover = item.listCover
                        val radius = dp2px(this@MorePlaceActivity, 8f)
                        val placeholder = this@MorePlaceActivity.getDrawable(R.drawable.ic_place_empty)
                        val context = it.context
                        val options = RequestOptions().transform(
                            FitCenter(),
                            RoundedCornersTransformation(
                                radius,
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                        Glide.with(context)
                            .load(listCover)
                            .apply(options)
                            .thumbnail(glideRequestBuilder(context, options, placeholder))
                            .into(it)
                    }
                }

                //评分
                binding?.ratingBar?.setRating(item.star)

                //天气
                binding?.llWeather?.visibility =
                    if (item.weather.current != null && item.weather.current?.temperature != 999)
                        // The weather row is shown only when current weather exists and its
                        // temperature is not 999.
                        View.VISIBLE
                    else View.GONE
                if (binding?.llWeather?.visibility == View.VISIBLE) {

                    binding.tvWeatherTemperature.text =
                        getString(
                            R.string.zoo_place_weather,
                            item.weather.current?.temperature
                        )

                    binding.tvWeatherMeteorologic.text = item.weather.current?.meteorologic
                }
                //motiontypes
                binding?.rvTags?.visibility = View.GONE
                // A new horizontal tag adapter is created on each bind and filled with the item's
                // motion types.
                if (item.motiontypes != null) {
                    if (item.motiontypes.isNotEmpty()) {
                        if (binding != null && binding.rvTags != null) {
                            val tagsAdapter = PlaceDetailMotionTagAdapter()
                            binding.rvTags.layoutManager =
                                LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
                            binding.rvTags.adapter = tagsAdapter
                            tagsAdapter.setData(item.motiontypes)
                            binding?.rvTags?.visibility = View.VISIBLE
                        }
                    } else {
                        binding?.rvTags?.visibility = View.GONE
                    }
                }

                //tickets缩略
                binding?.rvTickets?.visibility = View.GONE
                if (item.tickets != null) {
                    if (item.tickets.isNotEmpty()) {
                        if (binding != null && binding.rvTickets != null) {
                            binding.rvTickets.visibility = View.VISIBLE
                            val tagsAdapter = PlaceTicketsAdapter()
                            binding.rvTickets.layoutManager = LinearLayoutManager(holder.itemView.context)
                            binding.rvTickets.adapter = tagsAdapter
                            // Removes the divider added on a previous bind before adding a new
                            // one, so dividers do not stack on recycled rows.
                            if (binding.rvTickets.itemDecorationCount > 0) {
                                binding.rvTickets.removeItemDecorationAt(0)
                            }
                            binding.rvTickets.addItemDecoration(
                                HotDivider(
                                    holder.itemView.context,
                                    R.dimen.dp_10,
                                    R.color.white,
                                    R.dimen.dp_1
                                ),
                                0
                            )
                            tagsAdapter.setData(item.tickets)
                        }
                    } else {
                        binding?.rvTickets?.visibility = View.GONE
                    }
                }

                //activities
                binding?.rvActivities?.visibility = View.GONE
                if (item.activities != null) {
                    if (item.activities.isNotEmpty()) {
                        if (binding != null && binding.rvActivities != null) {
                            binding.rvActivities.visibility = View.VISIBLE
                            val tagsAdapter = PlaceActivitiesAdapter()
                            binding.rvActivities.layoutManager = LinearLayoutManager(holder.itemView.context)
                            binding.rvActivities.adapter = tagsAdapter
                            // Same divider reset as for tickets, for the same reason.
                            if (binding.rvActivities.itemDecorationCount > 0) {
                                binding.rvActivities.removeItemDecorationAt(0)
                            }
                            binding.rvActivities.addItemDecoration(
                                HotDivider(
                                    holder.itemView.context,
                                    R.dimen.dp_10,
                                    R.color.white,
                                    R.dimen.dp_1
                                ),
                                0
                            )
                            tagsAdapter.setData(item.activities)
                        }
                    } else {
                        binding?.rvActivities?.visibility = View.GONE
                    }
                }
            }
        })
        // Opens EventDetailActivity with a web page URL built from the place's originUuid.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item =
                adapter.data[position] as ZooPlaceEntity
            startActivity(
                Intent(
                    this,
                    EventDetailActivity::class.java
                ).putExtra(
                    "event_url",
                    "${Constants.HOME_ACT_H5}/pagesA/place/store?uuid=${item.originUuid}"
                )
            )
        }
        return adapter
    }

    companion object {
        /**
         * Starts the motion-id path; the logo may be null, in which case no cover is loaded.
         */
        fun newInstance(context: Context, motionId: Int, motionName: String, logo: String?): Intent {
            val intent = Intent(context, MorePlaceActivity::class.java)
            intent.putExtra("motionName", motionName)
            intent.putExtra("motionId", motionId)
            intent.putExtra("motionLogo", logo)
            return intent
        }

        /**
         * Starts the params path. Values must be serializable and match the casts in
         * afterOnCreate: motionLogo, motionType and location as String; isRelevancyActivity,
         * isTicket and order as Int.
         */
        fun newInstance(context: Context, params: HashMap<String, Any>): Intent {
            val intent = Intent(context, MorePlaceActivity::class.java)
            intent.putExtra("params", params)
            return intent
        }
    }
}
