/*
 * Shows a detail screen for one place, identified by the "id" extra, and fills it from
 * PlaceDetailVM LiveData streams. Each detail emission first loads the description into a WebView.
 * Its callback then rebuilds, in order, the tabs, header, tickets, activities, comments and scroll
 * listener. Shared state lives in the activity: the latest placeDetail, the three section tabs
 * plus currentTab, and the expand and refresh flags. onResume reads those flags to reload data
 * after child screens return. initViewModel must run before the other init steps because they all
 * observe the view model.
 */
package com.fenbenia.place

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.AdapterViewFlipper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.TalteVo.R
import com.TalteVo.control.activity.EventDetailActivity
import com.TalteVo.control.activity.SimpleBaseActivity
import com.TalteVo.control.newBean.bean.UserInfoBean
import com.TalteVo.utils.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draggable.library.extension.ImageViewerHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.willy.ratingbar.ScaleRatingBar
import com.fenbenia.basic.adapter.PhotoPlusAdapter
import com.fenbenia.basic.click
import com.fenbenia.basic.image.glideRequestBuilder
import com.fenbenia.basic.image.transformations.RoundedCornersTransformation
import com.fenbenia.basic.utils.ConvertUtil
import com.fenbenia.basic.utils.SysUtil
import com.fenbenia.basic.utils.UIUtil
import com.fenbenia.basic.utils.ext.color
import com.fenbenia.basic.utils.ext.drawable
import com.fenbenia.basic.utils.ext.length
import com.fenbenia.basic.views.RecyclerViewDivider
import com.fenbenia.basic.views.TitleBar
import com.fenbenia.basic.vm.ViewModelFactory
import com.fenbenia.homepage.updated.HomepageMoreFilterActivity
import com.fenbenia.homepage.updated.decoration.GridSpaceItemDecoration
import com.fenbenia.member.MemberDetailActivity
import com.fenbenia.share.ShareHelper

/**
 * Owns every view of the screen through ButterKnife bindings, and rebinds them from scratch each
 * time the view model publishes a new detail entity.
 */
class PlaceDetailActivity : SimpleBaseActivity() {

    /**
     * Created in initViewModel; every observer in the other init methods reads it, so it must be
     * assigned first.
     */
    private lateinit var viewModel: PlaceDetailVM
    /**
     * Replaced on every detailData emission. The share, map and phone handlers check isInitialized
     * because they are wired in initAppbarLayout, before any data has arrived.
     */
    private lateinit var placeDetail: ZooPlaceEntity

    /**
     * Latest value from recommendEquity. updateTickets shows the buy-member row only when this is
     * non-null at the moment it runs.
     */
    private var buyMemberEntity: UserInfoBean.RecommendEquity? = null
    /**
     * True while all tickets are listed. updateTickets resets it to false whenever a reload finds
     * more than two tickets.
     */
    private var ticketsExpanded = false
    private var ticketsAdapter: PlaceDetailTicketsAdapter? = null
    private var activityAdapter: PlaceDetailActivitiesAdapter? = null
    private var descExpanded = false
    /**
     * Set the first time the WebView reports 100% progress, so the height check and the hiding of
     * the preloading root run only once per activity instance.
     */
    private var htmlLoaded = false
    /**
     * Set before opening the comment list or comment editor; while it is true, every onResume asks
     * the view model for comments again.
     */
    private var needRefreshComment = false
    /**
     * Set before opening the member detail screen; onResume clears it and reloads the whole detail
     * once.
     */
    private var needRefreshVipInfo = false
    private var nearByAdapter: PlaceDetailNearByAdapter? = null
    private var guessLikeAdapter: PlaceDetailGuessLikeAdapter? = null
    private var skiRoadAdapter: PlaceDetailSkiRoadAdapter? = null
    private var skiLiftAdapter: PlaceDetailSkiLiftAdapter? = null
    private var motionTagsAdapter: PlaceDetailMotionTagAdapter? = null

    override fun getActivityTitle(): String {
        return "场地详情"
    }

    override fun getLayoutResId(): Int = R.layout.zoo_activity_place_detail

    /**
     * initViewModel comes first because every later init step registers observers or listeners on
     * viewModel. The detail request is sent last, after every observer is attached.
     */
    override fun afterOnCreate() {
        initViewModel()
        initAppbarLayout()
        initTickets()
        initActivities()
        initDescription()
        initComments()
        initNearBy()
        initGuessLike()
        refreshDetailData()
    }

    // 获取到详情数据后设置有哪些tab
    fun updateTabs(entity: ZooPlaceEntity, hasDesc: Boolean) {
        // Clearing listeners and the old tab references keeps a reload from stacking a second
        // listener or leaving a tab pointer to a removed tab.
        tabLayout.removeAllTabs()
        tabLayout.clearOnTabSelectedListeners()
        currentTab = null
        ticketTab = null
        activityTab = null
        descTab = null

        var tabCount = 0
        if (!entity.tickets.isNullOrEmpty()) {
            ticketTab = tabLayout.newTab()
            ticketTab!!.customView = getTab("票务")
            val tabBottomLine: View? = ticketTab!!.customView?.findViewById(R.id.view_selected)
            // Only the ticket tab switches on its underline here. selectThisTab below styles
            // whichever tab ends up current, including this one.
            tabBottomLine?.visibility = View.VISIBLE
            // Tag 1 becomes the child index that scrollToChild looks up inside the scroll
            // content's LinearLayout.
            ticketTab!!.tag = 1
            tabLayout.addTab(ticketTab!!)
            currentTab = ticketTab
            ++tabCount
        }
        if (!entity.activities.isNullOrEmpty()) {
            activityTab = tabLayout.newTab()
            activityTab!!.customView = getTab("活动")
            activityTab!!.tag = 2
            tabLayout.addTab(activityTab!!)
            if (currentTab == null) {
                currentTab = activityTab
            }
            ++tabCount
        }
        if (hasDesc) {
            descTab = tabLayout.newTab()
            descTab!!.customView = getTab("介绍")
            descTab!!.tag = 3
            tabLayout.addTab(descTab!!)
            if (currentTab == null) {
                currentTab = descTab
            }
            ++tabCount
        }

        // currentTab is non-null whenever at least one tab was created. This invariant lets
        // unSelectCurrentTab dereference it later without a check.
        if (currentTab != null) {
            selectThisTab(currentTab)
        }
        // 至少两个才需要显示tab
        if (tabCount > 1) {
            tabLayout.visibility = View.VISIBLE

            // Both selection and reselection scroll to the section, so tapping the tab that is
            // already current still jumps back to it.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    val tag = tab?.tag
                    if (tag != null) {
                        scrollToChild(tag as Int)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val tag = tab?.tag
                    if (tag != null) {
                        scrollToChild(tag as Int)
                    }
                }
            })
        } else {
            tabLayout.visibility = View.GONE
        }
    }

    @BindView(R.id.place_detail_appbar_layout)
    lateinit var appBarLayout: AppBarLayout

    @BindView(R.id.tb_title)
    lateinit var titleBar: TitleBar

    @BindView(R.id.iv_place_cover)
    lateinit var placeCover: ImageView

    @BindView(R.id.covers_flipper)
    lateinit var placeCoverFlipper: AdapterViewFlipper
    /**
     * A new adapter is built on every detail load from the banner list, or from the single list
     * cover.
     */
    private var flipperAdapter: PlaceDetailBannersAdapter? = null

    @BindView(R.id.tv_place_name)
    lateinit var placeName: TextView

    @BindView(R.id.tv_weather_temperature)
    lateinit var todayTemperature: TextView

    @BindView(R.id.tv_weather_meteorologic)
    lateinit var todayWeather: TextView

    @BindView(R.id.tv_weather_temperature2)
    lateinit var tomorrowTemperature: TextView

    @BindView(R.id.tv_weather_meteorologic2)
    lateinit var tomorrowWeather: TextView

    @BindView(R.id.layout_open_time)
    lateinit var placeOpenTimeLayout: LinearLayout

    @BindView(R.id.v_tag_split)
    lateinit var tagSplit: View

    @BindView(R.id.rv_tags)
    lateinit var rvTags: RecyclerView

    @BindView(R.id.tv_place_open_time)
    lateinit var placeOpenTime: TextView

    @BindView(R.id.ratingBar)
    lateinit var placeRating: ScaleRatingBar

    @BindView(R.id.tv_place_star_score)
    lateinit var placeStarScore: TextView

    @BindView(R.id.tv_place_comment_count)
    lateinit var placeCommentCount: TextView

    @BindView(R.id.tv_place_address)
    lateinit var placeAddress: TextView

    @BindView(R.id.iv_position)
    lateinit var placePosition: ImageView

    @BindView(R.id.iv_call)
    lateinit var placePhone: ImageView

    @BindView(R.id.pos_split)
    lateinit var positionSplit: View

    // ================滑雪场地信息================
    @BindView(R.id.tv_vertical_drop)
    lateinit var tvSkiVerticalDrop: TextView

    @BindView(R.id.ski_vertical_drop_layout)
    lateinit var skiVerticalDropLayout: LinearLayout

    @BindView(R.id.rv_ski_roads)
    lateinit var rvSkiRoads: RecyclerView

    @BindView(R.id.tv_ski_lift)
    lateinit var tvSkiLift: TextView

    @BindView(R.id.rv_ski_lift)
    lateinit var rvSkiLift: RecyclerView

    @BindView(R.id.ski_lift_layout)
    lateinit var skiLiftLayout: LinearLayout

    @BindView(R.id.ski_road_layout)
    lateinit var skiRoadLayout: LinearLayout

    // 小图展示
    @BindView(R.id.ski_road_banners)
    lateinit var roadBannersLayout: LinearLayout

    @BindView(R.id.banner_one)
    lateinit var bannerOneLayout: FrameLayout

    @BindView(R.id.banner_one_Pic)
    lateinit var bannerOnePic: ImageView

    // ================滑雪场地信息================

    private var currentTab: TabLayout.Tab? = null
    private var ticketTab: TabLayout.Tab? = null
    private var activityTab: TabLayout.Tab? = null
    private var descTab: TabLayout.Tab? = null

    @BindView(R.id.tab_layout)
    lateinit var tabLayout: TabLayout

    /**
     * Wires the title bar (back closes, right action shares), the address and pin icons to the
     * map, the phone icon to a call, and the weather observer.
     */
    private fun initAppbarLayout() {
        titleBar.addTitleBarListener(object : TitleBar.OnTitleBarListener {
            override fun doubleClick(view: View?) {}

            override fun deleteIconClick(view: View?) {}

            override fun voiceIconClick(view: View?) {}

            override fun rightClick(view: View?) {
                if (!::placeDetail.isInitialized) return
                val originUuid: String = placeDetail.originUuid
                // Shares using the place's originUuid and h5Url from the last loaded detail.
                ShareHelper.sharePlace(
                    this@PlaceDetailActivity,
                    originUuid,
                    placeDetail.h5Url
                )
            }

            override fun search(searchWorld: String?) {}

            override fun leftClick(view: View?) {
                finish()
            }
        })

        placePosition.setOnClickListener {
            toMap()
        }

        placeAddress.setOnClickListener {
            toMap()
        }

        placePhone.setOnClickListener { v ->
            if (!::placeDetail.isInitialized) return@setOnClickListener
            SysUtil.callPhone(
                this@PlaceDetailActivity,
                placeDetail.phone
            )
        }

        // A temperature of exactly 999 is rendered as "--" instead of being formatted with
        // zoo_place_weather.
        viewModel.weatherData.observe(this) {
            it?.current?.let { current ->
                todayTemperature.text =
                    if (current.temperature == 999)
                        "--"
                    else
                        getString(R.string.zoo_place_weather, current.temperature)

                val weatherStr: String? = current.meteorologic
                // A weather description that is null, empty or longer than four characters hides
                // the label rather than showing it. A five-character text is hidden; a
                // two-character one is shown.
                if (weatherStr.isNullOrEmpty() || weatherStr.length > 4) {
                    todayWeather.visibility = View.GONE
                } else {
                    todayWeather.text = weatherStr
                    todayWeather.visibility = View.VISIBLE
                }
            }

            it?.tomorrow?.let { tomorrow ->
                tomorrowTemperature.text =
                    if (tomorrow.lowTemperature == 999)
                        "--"
                    else {
                        // Low and high are joined with "/", and a 999 high becomes "--". A 999 low
                        // makes the whole text "--", whatever the high value is.
                        getString(R.string.zoo_place_weather, tomorrow.lowTemperature) +
                                "/" +
                                (if (tomorrow.highTemperature == 999)
                                    "--"
                                else
                                    getString(R.string.zoo_place_weather, tomorrow.highTemperature))
                    }

                val weatherStr2: String? = tomorrow.meteorologic
                if (weatherStr2.isNullOrEmpty() || weatherStr2.length > 4) {
                    tomorrowWeather.visibility = View.GONE
                } else {
                    tomorrowWeather.text = weatherStr2
                    tomorrowWeather.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A latitude or longitude of exactly 0.0 counts as missing. Otherwise a geo: URI is sent only
     * if some installed app resolves it; if none does, a toast is shown instead of starting the
     * intent.
     */
    private fun toMap() {
        if (!::placeDetail.isInitialized) return
        val startLat = placeDetail.startLat
        val startLng = placeDetail.startLng
        if (startLat == 0.0 || startLng == 0.0) {
            viewModel.toast("未获取到经纬度。")
        } else {
            val uri = Uri.parse("geo:$startLat,$startLng")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (intent.resolveActivity(packageManager) != null) { //可以接收
                startActivity(intent)
            } else {
                viewModel.toast("请先安装第三方导航软件")
            }
        }
    }

    /**
     * Fills the header block. Because the cover list falls back to listCover when banners is null
     * or empty, the flipper always gets at least one entry.
     */
    fun updateAppbarLayout(entity: ZooPlaceEntity) {
        placeName.text = entity.name

        val coverList = mutableListOf<String>()
        if (!entity.banners.isNullOrEmpty()) {
            coverList.addAll(entity.banners!!)
        } else {
            coverList.add(entity.listCover)
        }
        flipperAdapter = PlaceDetailBannersAdapter(coverList)
        placeCoverFlipper.adapter = flipperAdapter

        // Builds the opening hours. Start and end "08:00" and "22:00" give "08:00-22:00"; a start
        // alone gives "08:00". Since the string starts as "" rather than null, an end alone gives
        // "-22:00".
        var placeOpenTimeStr: String? = ""
        if (!entity.startTimeDay.isNullOrEmpty()) {
            placeOpenTimeStr = entity.startTimeDay
        }
        if (!entity.endTimeDay.isNullOrEmpty()) {
            placeOpenTimeStr += "-${entity.endTimeDay}"
        }

        val hasTime = !placeOpenTimeStr.isNullOrEmpty()
        val hasMotion = !entity.motiontypes.isNullOrEmpty()
        // Visibility cases: time and motion types show the split and the tag list; time alone
        // hides both; motion alone shows the tags without the split. The whole row is hidden only
        // when neither exists.
        if (!hasTime && !hasMotion) {
            placeOpenTimeLayout.visibility = View.GONE
        } else {
            if (hasTime) {
                placeOpenTime.text = "营业时间：$placeOpenTimeStr"
                if (hasMotion) {
                    tagSplit.visibility = View.VISIBLE
                    rvTags.visibility = View.VISIBLE
                } else {
                    tagSplit.visibility = View.GONE
                    rvTags.visibility = View.GONE
                }
            } else {
                tagSplit.visibility = View.GONE
                rvTags.visibility = View.VISIBLE
            }
            if (hasMotion) {
                // The tag adapter and its horizontal layout manager are created once and reused by
                // later reloads.
                if (motionTagsAdapter == null) {
                    rvTags.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                    motionTagsAdapter = PlaceDetailMotionTagAdapter()
                    rvTags.adapter = motionTagsAdapter
                }
                motionTagsAdapter!!.setData(entity.motiontypes)
            }
            placeOpenTimeLayout.visibility = View.VISIBLE
        }

        placeRating.rating = entity.star
        // The score is formatted with one decimal place, for example 4.0 becomes "4.0分".
        placeStarScore.text = "%.1f分".format(entity.star)
        placeCommentCount.text = entity.gradeCount.toString() + "条评价"
        placeAddress.text = entity.address

        // These two icons are only ever switched on here, so their hidden state comes from the
        // layout. The divider between them shows only when both are visible.
        if (!entity.phone.isNullOrEmpty()) {
            placePhone.visibility = View.VISIBLE
        }
        if (entity.startLat != 0.0 && entity.startLng != 0.0) {
            placePosition.visibility = View.VISIBLE
        }
        if (placePhone.visibility == View.VISIBLE && placePosition.visibility == View.VISIBLE) {
            positionSplit.visibility = View.VISIBLE
        } else {
            positionSplit.visibility = View.GONE
        }

        // 滑雪场信息
        if (entity.elevationInfo.length() == 0) {
            skiVerticalDropLayout.visibility = View.GONE
        } else {
            tvSkiVerticalDrop.text = entity.elevationInfo
            skiVerticalDropLayout.visibility = View.VISIBLE
        }
        // Each slope class with positive length becomes a row, ordered easy, intermediate,
        // difficult, with a share truncated to a whole percent. Easy 2, intermediate 1, difficult
        // 0 gives a total of 3, rows "(66%)" and "(33%)", and no difficult row. A row exists only
        // when its length is positive, so total is positive whenever it is divided by.
        if (entity.skiSlopes != null) {
            val total = entity.skiSlopes!!.easy +
                    entity.skiSlopes!!.difficult +
                    entity.skiSlopes!!.intermediate
            val list = ArrayList<SkiSlopesItemEntity>()
            if (entity.skiSlopes!!.easy > 0) {
                list.add(
                    SkiSlopesItemEntity(
                        Color.parseColor("#79C223"),
                        R.drawable.zoo_place_skislopes1,
                        "初级道", "${entity.skiSlopes!!.easy}km",
                        "(${(entity.skiSlopes!!.easy * 100 / total).toInt()}%)",
                        entity.skiSlopes!!.easy, total
                    )
                )
            }
            if (entity.skiSlopes!!.intermediate > 0) {
                list.add(
                    SkiSlopesItemEntity(
                        Color.parseColor("#418BCF"),
                        R.drawable.zoo_place_skislopes2,
                        "中级道", "${entity.skiSlopes!!.intermediate}km",
                        "(${(entity.skiSlopes!!.intermediate * 100 / total).toInt()}%)",
                        entity.skiSlopes!!.intermediate, total
                    )
                )
            }
            if (entity.skiSlopes!!.difficult > 0) {
                list.add(
                    SkiSlopesItemEntity(
                        Color.parseColor("#1A1A1A"),
                        R.drawable.zoo_place_skislopes3,
                        "高级道", "${entity.skiSlopes!!.difficult}km",
                        "(${(entity.skiSlopes!!.difficult * 100 / total).toInt()}%)",
                        entity.skiSlopes!!.difficult, total
                    )
                )
            }
            if (list.size > 0) {
                rvSkiRoads.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                // The RecyclerView survives reloads while its adapter is replaced, so the divider
                // is added only when none is present, to avoid stacking spacing.
                if (rvSkiRoads.itemDecorationCount == 0) rvSkiRoads.addItemDecoration(skiSlopesDivider())
                skiRoadAdapter = PlaceDetailSkiRoadAdapter()
                rvSkiRoads.adapter = skiRoadAdapter
                skiRoadAdapter!!.setData(list)
                rvSkiRoads.visibility = View.VISIBLE
            } else {
                rvSkiRoads.visibility = View.GONE
            }
        }
        // A lift total of zero hides the whole lift block. A positive total with no lift kinds
        // keeps the count text but hides the horizontal list.
        if (entity.skiLiftsTotal == 0) {
            skiLiftLayout.visibility = View.GONE
        } else {
            tvSkiLift.text = "${entity.skiLiftsTotal}个"
            if (entity.skiLiftsKinds.isNullOrEmpty()) {
                rvSkiLift.visibility = View.GONE
            } else {
                rvSkiLift.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                if (rvSkiLift.itemDecorationCount == 0) rvSkiLift.addItemDecoration(skiLiftsDivider())
                skiLiftAdapter = PlaceDetailSkiLiftAdapter()
                rvSkiLift.adapter = skiLiftAdapter
                skiLiftAdapter!!.setData(entity.skiLiftsKinds)
                rvSkiLift.visibility = View.VISIBLE
            }
            skiLiftLayout.visibility = View.VISIBLE
        }
        // The outer ski block hides only when all three sub-rows are GONE. If skiSlopes is null,
        // the slope list keeps whatever visibility it already had.
        if (skiVerticalDropLayout.visibility == View.GONE &&
            rvSkiRoads.visibility == View.GONE &&
            skiLiftLayout.visibility == View.GONE) {
            skiRoadLayout.visibility = View.GONE
        } else {
            skiRoadLayout.visibility = View.VISIBLE
        }

        // Only the first trail-map image is shown as a thumbnail. Tapping it opens the image
        // viewer over the full trailMap list, starting at index 0.
        if (!entity.trailMap.isNullOrEmpty()) {
            bannerOneLayout.visibility = View.VISIBLE
            val url = entity.trailMap!![0]
            Glide.with(bannerOnePic.context)
                .load(url)
                .apply(RequestOptions().apply {
                    placeholder(R.drawable.frlib_iamge_placeholder)
                    fitCenter()
                })
                .into(bannerOnePic)
            bannerOnePic.click {
                ImageViewerHelper.showImages(this, entity.trailMap!!, 0, false)
            }
            roadBannersLayout.visibility = View.VISIBLE
        } else {
            roadBannersLayout.visibility = View.GONE
        }
    }

    /**
     * Transparent 6dp divider applied to the vertical slope list.
     */
    private fun skiSlopesDivider(): RecyclerViewDivider {
        return RecyclerViewDivider(
            this,
            RecyclerView.HORIZONTAL, UIUtil.dp2px(this, 6f), color(this, R.color.color_transparent)
        )
    }

    /**
     * Transparent 16dp divider applied to the horizontal lift list.
     */
    private fun skiLiftsDivider(): RecyclerViewDivider {
        return RecyclerViewDivider(
            this,
            RecyclerView.VERTICAL, UIUtil.dp2px(this, 16f), color(this, R.color.color_transparent)
        )
    }

    @BindView(R.id.layout_tickets)
    lateinit var layoutTickets: ConstraintLayout

    @BindView(R.id.layout_buy_member)
    lateinit var layoutBuyMember: ConstraintLayout

    @BindView(R.id.layout_more_tickets)
    lateinit var moreTickets: LinearLayout

    @BindView(R.id.tv_more_tickets)
    lateinit var tvMoreTickets: TextView

    @BindView(R.id.iv_more_ticket)
    lateinit var ivMoreTickets: ImageView

    @BindView(R.id.tickets_bottom)
    lateinit var ticketsBottom: View

    /**
     * The observer stores each equity value for updateTickets and fills price and expiry when
     * present. It re-binds the buy button on every emission. Tapping the button sets
     * needRefreshVipInfo, so returning from the member screen reloads the detail.
     */
    private fun initTickets() {
        viewModel.recommendEquity.observe(this) {
            buyMemberEntity = it
            if (it != null) {
                memberPrice.text = "%s".format(it.price)
                memberTime.text = "%s".format(it.expireTime)
            }
            buyMember.setOnClickListener { _ ->
                val intent = Intent(this@PlaceDetailActivity, MemberDetailActivity::class.java)
                intent.putExtra("recommendEquityId", it!!.equities_id.toLong())
                startActivity(intent)
                needRefreshVipInfo = true
            }
        }

        // Toggles between the full ticket list and the first two tickets. With 5 tickets the
        // collapsed label reads "查看剩余3个". The button is visible only when updateTickets found more
        // than two tickets, so subList(0, 2) stays in range.
        moreTickets.setOnClickListener {
            ticketsExpanded = !ticketsExpanded
            if (ticketsExpanded) {
                tvMoreTickets.text = "返回"
                ivMoreTickets.setImageResource(R.drawable.icon_arrow_up)
                ticketsAdapter!!.setData(placeDetail.tickets)
            } else {
                tvMoreTickets.text = "查看剩余${placeDetail.tickets!!.size - 2}个"
                ivMoreTickets.setImageResource(R.drawable.icon_arrow_down)
                ticketsAdapter!!.setData(placeDetail.tickets!!.subList(0, 2))
            }
        }
    }

    /**
     * A null or empty ticket list hides the whole ticket block. A longer list starts collapsed to
     * two rows, even if it was expanded before the reload.
     */
    fun updateTickets(entity: ZooPlaceEntity) {
        val tickets = entity.tickets
        if (tickets == null) {
            layoutTickets.visibility = View.GONE
            return
        }

        // The adapter is created before the empty check, so it exists once any non-null ticket
        // list has been seen.
        if (ticketsAdapter == null) {
            rvTickets.layoutManager = LinearLayoutManager(this)
            ticketsAdapter = PlaceDetailTicketsAdapter()
            rvTickets.adapter = ticketsAdapter
        }
        if (tickets.isEmpty()) {
            layoutTickets.visibility = View.GONE
            return
        }
        // 如果有超过两个票务，只显示前两个，添加查看更多按钮
        if (tickets.size > 2) {
            ticketsAdapter!!.setData(tickets.subList(0, 2))
            ticketsExpanded = false
            ivMoreTickets.setImageResource(R.drawable.icon_arrow_down)
            tvMoreTickets.text = "查看剩余${tickets.size - 2}个"
            moreTickets.visibility = View.VISIBLE
        } else {
            ticketsAdapter!!.setData(tickets)
            moreTickets.visibility = View.GONE
        }

        // This reads buyMemberEntity as it stands now; the recommendEquity observer itself never
        // toggles this row.
        if (buyMemberEntity != null) {
            layoutBuyMember.visibility = View.VISIBLE
        } else {
            layoutBuyMember.visibility = View.GONE
        }

        layoutTickets.visibility = View.VISIBLE
    }

    @BindView(R.id.ll_activity)
    lateinit var activitiesLayout: ConstraintLayout

    @BindView(R.id.rv_activities)
    lateinit var rvActivities: RecyclerView

    @BindView(R.id.more_activities)
    lateinit var moreActivities: LinearLayout

    @BindView(R.id.activity_single)
    lateinit var singleActivity: CardView

    @BindView(R.id.activity_single_cover)
    lateinit var singleActivityCover: ImageView

    @BindView(R.id.activity_single_name)
    lateinit var singleActivityName: TextView

    @BindView(R.id.activity_single_enroll_num)
    lateinit var singleActivityEnroll: TextView

    @BindView(R.id.activity_single_vip_layout)
    lateinit var singleActivityVip: LinearLayout

    @BindView(R.id.activity_single_vip_price)
    lateinit var singleActivityVipPrice: TextView

    @BindView(R.id.activity_single_normal_price)
    lateinit var singleActivityNormalPrice: TextView

    /**
     * "More" opens the filter screen with no extras. The single-activity card opens
     * EventDetailActivity with "event_url" only when there is exactly one activity and it has a
     * non-empty h5Url.
     */
    private fun initActivities() {
        moreActivities.setOnClickListener {
            startActivity(Intent(this, HomepageMoreFilterActivity::class.java))
        }

        // 只有一个活动时，点击卡片进入活动详情
        singleActivity.setOnClickListener {
            val activities = placeDetail.activities
            if (activities != null) {
                when (activities.size) {
                    1 -> {
                        val activity = activities[0]
                        if (activity != null && !activity.h5Url.isNullOrEmpty()) {
                            val eventIntent = Intent(this, EventDetailActivity::class.java)
                            eventIntent.putExtra("event_url", activity.h5Url)
                            startActivity(eventIntent)
                        }
                    }
                }
            }
        }
    }

    /**
     * A null list returns early and leaves the section's visibility unchanged, while an empty list
     * hides it. One activity uses the dedicated card; two or more use the horizontal list.
     */
    fun updateActivities(entity: ZooPlaceEntity) {
        val activities = entity.activities
        if (activities == null) {
            return
        }

        when {
            activities.isEmpty() -> {
                activitiesLayout.visibility = View.GONE
                return
            }
            activities.size == 1 -> {
                val activity = activities[0]
                val radius = ConvertUtil.dp2px(this, 5f)
                val imageUrl = activity.image
                val coverContext = singleActivityCover.context
                // Cover is fit-centered, then all four corners are rounded by 5dp. The same
                // options are passed to the thumbnail request built by glideRequestBuilder.
                val coverOptions = RequestOptions().transform(
                    FitCenter(),
                    RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
                )
                Glide.with(coverContext)
                    .load(imageUrl)
                    .apply(coverOptions)
                    .thumbnail(glideRequestBuilder(coverContext, coverOptions, null))
                    .into(singleActivityCover)

                singleActivityName.text = activity.title
                singleActivityEnroll.text = "${activity.enrollNumber}人参与"

                // The VIP price row appears only for a positive vipPrice; the normal price is
                // always shown.
                if (activity.vipPrice > 0) {
                    singleActivityVipPrice.text = "${activity.vipPrice}"
                    singleActivityVip.visibility = View.VISIBLE
                } else {
                    singleActivityVip.visibility = View.GONE
                }
                singleActivityNormalPrice.text = "${activity.price}"

                rvActivities.visibility = View.GONE
                singleActivity.visibility = View.VISIBLE
            }
            else -> {
                // The list adapter and horizontal layout manager are created once; later reloads
                // only replace the data.
                if (activityAdapter == null) {
                    rvActivities.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                    activityAdapter = PlaceDetailActivitiesAdapter()
                    rvActivities.adapter = activityAdapter
                }
                activityAdapter!!.setData(entity.activities)
                rvActivities.visibility = View.VISIBLE
                singleActivity.visibility = View.GONE
            }
        }

        activitiesLayout.visibility = View.VISIBLE
    }

    @BindView(R.id.layout_description)
    lateinit var descLayout: ConstraintLayout

    @BindView(R.id.desc_container)
    lateinit var descContainer: WebView

    @BindView(R.id.expand_desc_layout)
    lateinit var expandLayout: LinearLayout

    @BindView(R.id.tv_expand_desc)
    lateinit var tvExpandDesc: TextView

    @BindView(R.id.iv_expand_desc)
    lateinit var ivExpandDesc: ImageView

    /**
     * When the page first reaches 100%, a 300ms delayed post reads the WebView's measured height
     * as the HTML height. It compares that height with the screen height minus 108dp when tabs
     * show, or minus 64dp otherwise. Example: a 2000px screen and a 324px offset give 1676px, so
     * content of 1800px starts collapsed with the expand button showing.
     */
    private fun initDescription() {
        descContainer.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100 && !htmlLoaded) {
                    htmlLoaded = true
                    descContainer.postDelayed({
                        val contentHeight = descContainer.measuredHeight//此处的高度就是H5页面高度
                        if (contentHeight > ScreenUtils.getScreenHeight(this@PlaceDetailActivity) -
                            ScreenUtils.dp2px(
                                this@PlaceDetailActivity,
                                if (tabLayout.visibility == View.VISIBLE) 108f else 64f
                            )
                        ) {
                            descExpanded = false
                            expandLayout.visibility = View.VISIBLE
                        } else {
                            descExpanded = true
                            expandLayout.visibility = View.GONE
                        }
                        updateExpandLayout()
                        // With a description, the preloading root is hidden only here, after the
                        // height check. updateDescription hides it at once when there is no
                        // description.
                        getPreLoadingRoot()?.visibility = View.GONE
                    }, 300)
                }

            }
        }

        // Flips between the collapsed and full height and refreshes the label and arrow.
        expandLayout.click {
            descExpanded = !descExpanded
            updateExpandLayout()
        }
    }

    /**
     * Collapsed pins the WebView to 200dp, and expanded switches to WRAP_CONTENT. The layout
     * params are reassigned so the new height takes effect.
     */
    private fun updateExpandLayout() {
        val lp = descContainer.layoutParams as ConstraintLayout.LayoutParams
        lp.height = if (descExpanded) ViewGroup.LayoutParams.WRAP_CONTENT else ScreenUtils.dp2px(this, 200f)
        descContainer.layoutParams = lp

        tvExpandDesc.text = if (descExpanded) "返回" else "更多"
        ivExpandDesc.setImageResource(if (descExpanded) R.drawable.icon_arrow_up else R.drawable.icon_arrow_down)
    }

    /**
     * The WebView is destroyed together with the activity so it does not outlive the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        descContainer.destroyDrawingCache()
        descContainer.destroy()
    }

    /**
     * The callback runs synchronously, before the HTML is loaded, so every other update step runs
     * on every detail emission. hasDesc controls only whether the description tab is created. The
     * HTML is loaded with an empty base URL.
     */
    private fun updateDescription(entity: ZooPlaceEntity, callback: UpdateDescCallback) {
        if (entity.description.isNullOrEmpty()) {
            callback.onProcessed(false)
            descLayout.visibility = View.GONE
            getPreLoadingRoot()?.visibility = View.GONE
        } else {
            callback.onProcessed(true)

            descContainer.loadDataWithBaseURL( "",
                entity.description,
                "text/html", "utf-8", "")

            descLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a full-width grey TextView with 16dp side margins and a 10dp top margin. The sp_12
     * dimension is read in pixels and applied with COMPLEX_UNIT_PX, so it is not scaled a second
     * time.
     */
    private fun generateTextView(content: String): TextView {
        val textView = TextView(this)

        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lp.setMargins(
            resources.getDimensionPixelSize(R.dimen.dp_16),
            resources.getDimensionPixelSize(R.dimen.dp_10),
            resources.getDimensionPixelSize(R.dimen.dp_16),
            0
        )
        textView.text = content
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelOffset(R.dimen.sp_12).toFloat())
        textView.setTextColor(resources.getColor(R.color.color_99))
        textView.layoutParams = lp

        return textView
    }

    @BindView(R.id.layout_nearby)
    lateinit var nearbyLayout: ConstraintLayout

    @BindView(R.id.rv_nearby)
    lateinit var rvNearBy: RecyclerView

    @BindView(R.id.layout_guess_like)
    lateinit var guessLikeLayout: ConstraintLayout

    @BindView(R.id.rv_guess_like)
    lateinit var rvGuessLike: RecyclerView

    private fun initNearBy() {

    }

    private fun initGuessLike() {

    }

    @BindView(R.id.tv_price)
    lateinit var memberPrice: TextView

    @BindView(R.id.tv_time)
    lateinit var memberTime: TextView

    @BindView(R.id.tv_buy)
    lateinit var buyMember: TextView

    @BindView(R.id.rv_tickets)
    lateinit var rvTickets: RecyclerView

    /**
     * Updates the count before the first comment, so an empty comment list can still hide the
     * content block that a positive count just showed. Both click handlers set needRefreshComment
     * before opening their screen, so onResume reloads comments afterwards.
     */
    fun updateComments(entity: ZooPlaceEntity?) {
        if (entity != null) {
            updateCommentNum(entity.commentNum)
        }

        if (entity?.comments != null) {
            updateCommentData(entity.comments!!)
        }

        moreComment.click {
            needRefreshComment = true
            PlaceCommentListActivity.open(this, viewModel.uuid, placeDetail.name)
        }

        goComment.click {
            needRefreshComment = true
            // Opens the comment editor with the place name, the view model's uuid and -1.
            PlaceCommentActivity.open(this, placeDetail.name, viewModel.uuid, -1)
        }
    }

    @BindView(R.id.tv_go_comment)
    lateinit var goComment: TextView

    @BindView(R.id.more_comments)
    lateinit var moreComment: LinearLayout

    /**
     * These observers handle comment reloads triggered from onResume. The initial comments arrive
     * inside the detail entity through updateComments.
     */
    private fun initComments() {
        viewModel.commentsNum.observe(this) {
            if (it != null) {
                updateCommentNum(it)
            }
        }

        viewModel.commentsData.observe(this) {
            if (it != null) {
                updateCommentData(it)
            }
        }
    }

    @BindView(R.id.tv_comment_num)
    lateinit var commentNum: TextView

    @BindView(R.id.comment_layout)
    lateinit var commentContentLayout: ConstraintLayout

    @BindView(R.id.comment_avatar)
    lateinit var commentAvatar: ImageView

    @BindView(R.id.comment_name)
    lateinit var commentName: TextView

    @BindView(R.id.comment_time)
    lateinit var commentTime: TextView

    @BindView(R.id.comment_ratingbar)
    lateinit var commentRating: ScaleRatingBar

    @BindView(R.id.comment_content)
    lateinit var commentContent: TextView

    @BindView(R.id.comment_pics)
    lateinit var commentPics: RecyclerView

    @BindView(R.id.comment_something_layout)
    lateinit var commentInputLayout: ConstraintLayout

    /**
     * A positive count shows the "more" link and the comment block and hides the prompt to write
     * one. Zero does the reverse.
     */
    private fun updateCommentNum(commentsNum: Int) {
        commentNum.text = "客户评价 (${commentsNum})"
        if (commentsNum > 0) {
            moreComment.visibility = View.VISIBLE
            commentContentLayout.visibility = View.VISIBLE
            commentInputLayout.visibility = View.GONE
        } else {
            moreComment.visibility = View.GONE
            commentContentLayout.visibility = View.GONE
            commentInputLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Only the first comment is rendered. Its time prefers create_time, then createTime, then an
     * empty string. Pictures go into a three-column grid with a fresh adapter each time.
     */
    private fun updateCommentData(commentsData: List<CommentEntity>) {
        if (commentsData.isEmpty()) {
            commentContentLayout.visibility = View.GONE
        } else {
            val comment = commentsData[0]
            val avatarContext = commentAvatar.context
            // The avatar is fit-centered and cropped to a circle; the same options are used for
            // its thumbnail request.
            val avatarOptions = RequestOptions().transform(FitCenter(), CircleCrop())
            Glide.with(avatarContext)
                .load(comment.avatar)
                .apply(avatarOptions)
                .thumbnail(glideRequestBuilder(avatarContext, avatarOptions, null))
                .into(commentAvatar)
            commentName.text = comment.nickname
            commentTime.text = if (!comment.create_time.isNullOrEmpty()) comment.create_time else if (!comment.createTime.isNullOrEmpty()) comment.createTime else ""
            commentRating.rating = comment.star.toFloat()
            commentContent.text = comment.content
            if (comment.images.isNullOrEmpty()) {
                commentPics.visibility = View.GONE
            } else {
                val adapter = commentPhotoAdapter()
                commentPics.layoutManager = GridLayoutManager(this, 3)
                commentPics.adapter = adapter
                adapter.setList(comment.images)
                commentPics.visibility = View.VISIBLE
            }
            commentContentLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a read-only photo grid adapter with the plus cell disabled. An empty string item
     * shows the add-photo icon instead of loading a URL. The image_placeholder drawable is used
     * when it resolves, and frlib_iamge_placeholder otherwise.
     */
    private fun commentPhotoAdapter(): PhotoPlusAdapter {
        return PhotoPlusAdapter(R.layout.zoo_recycler_item_image).apply {
            setPlusEnable(false)
            setCallback(object : PhotoPlusAdapter.ConvertCallback {
                override fun convert(holder: BaseViewHolder, item: String) {
                    val img = holder.getView<AppCompatImageView>(R.id.iv_item_image)
                    if (item.length() == 0) {
                        img.setImageDrawable(drawable(this@PlaceDetailActivity, R.drawable.icon_add_photo))
                    } else {
                        val placeholderDrawable = drawable(this@PlaceDetailActivity, R.drawable.image_placeholder)
                        Glide.with(holder.itemView.context)
                            .load(item)
                            .apply(RequestOptions().apply {
                                if (placeholderDrawable == null) {
                                    placeholder(R.drawable.frlib_iamge_placeholder)
                                } else {
                                    placeholder(placeholderDrawable)
                                }
                                fitCenter()
                            })
                            .into(img)
                    }
                    img.click {
                        // Opens the viewer over the adapter's whole data list, starting at the
                        // tapped item's position.
                        ImageViewerHelper.showImages(holder.itemView.context, this@apply.data, holder.adapterPosition, false)
                    }
                }
            })
        }
    }

    @BindView(R.id.content_nested_scroll_view)
    lateinit var contentNestedScrollView: NestedScrollView

    // 首先更新tab的信息
    // 然后动态获取view的localVisibleRect，滑到哪个就取哪个tab为current
    // 点击之后，判断tab的tag,并scroller对应位置，直接在childView找index，在parentView找即可
    fun setScrollListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            contentNestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                scrollAndSetTabs()
            })
        }
    }

    /**
     * Tickets take priority over activities, and activities over the description. The first
     * section with any part visible, whose tab exists, becomes current. Example: with the ticket
     * block partly on screen and the activity block also visible, the ticket tab stays
     * highlighted.
     */
    private fun scrollAndSetTabs() {
        var scrollInLastTab = false
        if (layoutTickets.getLocalVisibleRect(Rect()) && ticketTab != null) {
            scrollInLastTab = true
            if (currentTab != ticketTab) {
                unSelectCurrentTab()
                selectThisTab(ticketTab)
            }
        }
        if (!scrollInLastTab && activitiesLayout.getLocalVisibleRect(Rect()) && activityTab != null) {
            if (currentTab != activityTab) {
                unSelectCurrentTab()
                selectThisTab(activityTab)
            }
        } else if (!scrollInLastTab && descLayout.getLocalVisibleRect(Rect()) && descTab != null) {
            if (currentTab != descTab) {
                unSelectCurrentTab()
                selectThisTab(descTab)
            }
        }
    }

    /**
     * Styles the tab as selected, with the underline on and color_33 text, and records it as
     * current. The previous tab is not restyled here, so callers un-select it first.
     */
    private fun selectThisTab(tab: TabLayout.Tab?) {
        if (tab != null && tab.customView != null) {
            val tabBottomLine = tab.customView!!.findViewById<View>(R.id.view_selected)
            tabBottomLine.visibility = View.VISIBLE
            val tabView = tab.customView!!.findViewById<View>(R.id.tv_tab) as TextView
            tabView.setTextColor(tab.customView!!.resources.getColor(R.color.color_33))
        }
        currentTab = tab
    }

    /**
     * Reverts the current tab to the unselected look, with the underline hidden and color_66 text.
     * Callers reach this only after a tab exists, which guarantees currentTab is set.
     */
    private fun unSelectCurrentTab() {
        if (currentTab!!.customView != null) {
            val tabBottomLine = currentTab!!.customView!!.findViewById<View>(R.id.view_selected)
            tabBottomLine.visibility = View.GONE
            val tabView =
                currentTab!!.customView!!.findViewById<View>(R.id.tv_tab) as TextView
            tabView.setTextColor(currentTab!!.customView!!.resources.getColor(R.color.color_66))
        }
    }

    /**
     * Inflates the tab view with no parent; the caller attaches it as the tab's customView.
     */
    private fun getTab(title: String): View {
        val view: View = LayoutInflater.from(this).inflate(R.layout.item_place_detail_tab_custom, null, false)
        val tabView: TextView = view.findViewById<View>(R.id.tv_tab) as TextView
        tabView.text = title
        return view
    }

    private fun refreshDetailData() {
        // A missing extra or missing "id" key is sent to the view model as an empty string.
        viewModel.detail(intent.extras?.getString("id", "") ?: "")
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory.default(application)
        )[PlaceDetailVM::class.java]
        // Registering the view model as a lifecycle observer lets it react to this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)

        // Every detail emission replaces placeDetail and reruns the full update chain through the
        // description callback.
        viewModel.detailData.observe(this) {
            placeDetail = it
            updateDescription(it, object : UpdateDescCallback {
                override fun onProcessed(hasDesc: Boolean) {
                    updateTabs(it, hasDesc)
                    updateAppbarLayout(it)
                    updateTickets(it)
                    updateActivities(it)
                    updateComments(it)
                    setScrollListener()
                }
            })
        }

        // Nearby places use a three-column grid with 12dp and 8dp spacing. The adapter is rebuilt
        // per emission, but the spacing decoration is added only once.
        viewModel.nearByData.observe(this) {
            if (it.isNullOrEmpty()) {
                nearbyLayout.visibility = View.GONE
            } else {
                rvNearBy.layoutManager = GridLayoutManager(this, 3)
                nearByAdapter = PlaceDetailNearByAdapter()
                rvNearBy.adapter = nearByAdapter
                nearByAdapter!!.setData(it)
                if (rvNearBy.itemDecorationCount == 0) rvNearBy.addItemDecoration(
                    GridSpaceItemDecoration(
                        ConvertUtil.dp2px(this, 12f),
                        ConvertUtil.dp2px(this, 8f),
                        false
                    )
                )
                nearbyLayout.visibility = View.VISIBLE
            }
        }

        // Guess-like items use a two-column grid with 13dp and 10dp spacing, following the same
        // once-only decoration rule as the nearby list.
        viewModel.guessLikeData.observe(this) {
            if (it.isNullOrEmpty()) {
                guessLikeLayout.visibility = View.GONE
            } else {
                rvGuessLike.layoutManager = GridLayoutManager(this, 2)
                guessLikeAdapter = PlaceDetailGuessLikeAdapter()
                rvGuessLike.adapter = guessLikeAdapter
                guessLikeAdapter!!.setData(it)
                if (rvGuessLike.itemDecorationCount == 0) rvGuessLike.addItemDecoration(
                    GridSpaceItemDecoration(
                        ConvertUtil.dp2px(this, 13f),
                        ConvertUtil.dp2px(this, 10f),
                        false
                    )
                )
                guessLikeLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared before reloading, so a single return from the member screen triggers just one
        // detail request.
        if (needRefreshVipInfo) {
            needRefreshVipInfo = false
            refreshDetailData()
        }
        if (needRefreshComment) {
            viewModel.comments()
        }
    }

    /**
     * Collapses the app bar, then after 300ms finds the child at index position in the scroll
     * content's LinearLayout. It scrolls by that child's screen y minus 108dp. Example: a child at
     * y 1500px with a 324px offset scrolls by 1176px. This relies on the layout placing the
     * ticket, activity and description sections at indices 1, 2 and 3.
     */
    private fun scrollToChild(position: Int) {
        appBarLayout.setExpanded(false)
        contentNestedScrollView.postDelayed({
            val firstChild = contentNestedScrollView.getChildAt(0)
            if (firstChild != null) {
                val location = IntArray(2)
                val targetChild = (firstChild as LinearLayout).getChildAt(position)
                targetChild.getLocationOnScreen(location)
                val y = location[1] - ScreenUtils.dp2px(this, 108f)
                contentNestedScrollView.smoothScrollBy(0, y)
            }
        }, 300)
    }

    companion object {
        /**
         * Stores the id under "id", the key refreshDetailData reads back.
         */
        fun open(context: Context, id: String) {
            val bundle = Bundle()
            bundle.putString("id", id)
            val intent = Intent(context, PlaceDetailActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Reports whether the entity has a description, which decides whether updateTabs creates the
     * description tab.
     */
    interface UpdateDescCallback {
        fun onProcessed(hasDesc: Boolean)
    }
}
