/*
 * Shows the red packet usage list for one equity in a two-column grid, filtered by place, motion
 * and type tabs and by a search keyword. All three tabs open the same dropdown list, which slides
 * in and out with two shared animators. Picking an entry stores the filter, restyles the tab and
 * refreshes the list. Place and motion options are fetched once when the view is created, and the
 * list is paged through searchRedPacketList. Each refresh advances refreshGeneration, so late
 * replies from an earlier filter set are dropped instead of being mixed into the list.
 */
package com.fenbenia.homepage.updated

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.TalteVo.MyApplication
import com.TalteVo.R
import com.TalteVo.beans.base.BaseEntity
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.fenbenia.basic.AppLog
import com.fenbenia.basic.utils.ConvertUtil
import com.fenbenia.homepage.ModelConfigIndexSearchMotion
import com.fenbenia.homepage.RedPacketUsageBean
import com.fenbenia.homepage.updated.adapter.PlacesMotionsSelectAdapter
import com.fenbenia.homepage.updated.adapter.RedPacketUsageTicketAdapter
import com.fenbenia.homepage.updated.listener.TicketsAnimatorListener
import com.fenbenia.homepage.updated.view.HomepageSearchView
import com.fenbenia.member.bean.RedPacketSiteBean
import com.fenbenia.member.bean.RedPacketSiteEntity
import com.fenbenia.place.PlaceMotionTypeData
import com.fenbenia.place.PlaceMotionTypeEntity
import io.reactivex.disposables.Disposable

/**
 * Built through newInstance, so equityId always arrives in the arguments bundle. The no-arg
 * constructor stays public so the system can recreate the fragment.
 */
class RedPacketUsageFragment : Fragment() {

    @BindView(R.id.search_view)
    lateinit var searchView: HomepageSearchView
    @BindView(R.id.iv_place)
    lateinit var ivPlace: ImageView
    @BindView(R.id.tv_place)
    lateinit var tvPlace: TextView
    @BindView(R.id.select_place)
    lateinit var selectPlaceLayout: LinearLayout
    @BindView(R.id.iv_motion)
    lateinit var ivMotion: ImageView
    @BindView(R.id.tv_motion)
    lateinit var tvMotion: TextView
    @BindView(R.id.select_motion)
    lateinit var selectMotionLayout: LinearLayout
    @BindView(R.id.iv_type)
    lateinit var ivType: ImageView
    @BindView(R.id.tv_type)
    lateinit var tvType: TextView
    @BindView(R.id.select_type)
    lateinit var selectTypeLayout: LinearLayout
    @BindView(R.id.smart_refresh)
    lateinit var smartRefreshLayout: SmartRefreshLayout
    @BindView(R.id.rv_show_list)
    lateinit var showList: RecyclerView
    @BindView(R.id.layout_select_list)
    lateinit var selectLayout: LinearLayout
    @BindView(R.id.rv_select_list)
    lateinit var selectList: RecyclerView
    @BindView(R.id.select_list_mask)
    lateinit var selectMaskLayout: FrameLayout
    @BindView(R.id.layout_search_list)
    lateinit var searchLayout: FrameLayout
    @BindView(R.id.rv_search_list)
    lateinit var searchList: RecyclerView
    @BindView(R.id.empty_view)
    lateinit var emptyView: ConstraintLayout

    private var matchLocalSearchDisposable: Disposable? = null
    /**
     * Shared by all three tabs. clickSelect swaps its rows between places, motions and types each
     * time a tab is opened.
     */
    private var selectListAdapter: PlacesMotionsSelectAdapter? = null
    /**
     * Marks which tab's dropdown is open. clickSelect sets one flag to true and the other two to
     * false; a second tap or hideSelectList clears it. The mask listener and hideSelectList read
     * these flags to know what to close.
     */
    private var selectingPlace = false
    private var selectingMotion = false
    private var selectingType = false
    /**
     * Both animators move selectList on translationY. They are built once in onViewCreated and
     * reused for every open and close.
     */
    private var selectOpenAnimator: ObjectAnimator? = null
    private var selectCloseAnimator: ObjectAnimator? = null
    /**
     * True while either animator runs. clickSelect returns early in that case, so taps during the
     * 400 ms slide cannot start a second animation.
     */
    private var animating: Boolean = false

    /**
     * Sent as equities_id only when it is greater than zero. -1 means no equity was passed.
     */
    private var equityId: Long = -1L

    /**
     * Filled by getActivityTypes. It starts empty, so a motion dropdown opened before that reply
     * arrives shows no rows.
     */
    private val motionTypes: MutableList<PlaceMotionTypeEntity> = mutableListOf()

    /**
     * Replaced by getPlaceList when a reply has non-null data. It stays empty if the request
     * fails.
     */
    private var placeLists: List<RedPacketSiteBean> = listOf()
    /**
     * The select callbacks compare by id against these to decide between choosing an entry and
     * clearing the filter.
     */
    private var selectedPlace: RedPacketSiteBean? = null
    private var selectedMotion: PlaceMotionTypeEntity? = null
    /**
     * -1 means no type filter, and searchRedPacketList then sends type 0. onSelectType labels 2 as
     * tickets and any other value as activities.
     */
    private var selectedType: Int = -1

    private var usageAdapter: RedPacketUsageTicketAdapter = RedPacketUsageTicketAdapter()

    /**
     * An empty string means no keyword, and keyWords is then left out of the request.
     */
    private var searchKeyword: String = ""

    /**
     * Next page to request. It is reset to 1 on every refresh and advanced only after a current
     * reply with non-null data, so a failed load-more asks for the same page again.
     */
    private var page: Int = 1
    /**
     * Also the paging threshold: a load-more page shorter than this ends loading.
     */
    private var pageSize: Int = 30

    /**
     * Advanced on every refresh. Responses from requests issued under an older value are ignored.
     */
    private var refreshGeneration: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_red_packet_usage, container, false)
        // Binds every @BindView field to the inflated view. None of those fields may be touched
        // before this runs.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getLong returns 0 when the key is missing, and -1 is used only when there are no
        // arguments at all. Both values fail the equityId > 0 checks, so no equities_id is sent.
        equityId = arguments?.getLong("equityId") ?: -1L
        // Tapping the dim area behind the dropdown closes whichever tab is open. clickSelect with
        // that tab's index takes its close branch because the tab's selecting flag is set.
        selectMaskLayout.setOnClickListener {
            if (selectingPlace) {
                clickSelect(0)
            } else if (selectingMotion) {
                clickSelect(1)
            } else if (selectingType) {
                clickSelect(2)
            }
        }
        // A negative offset of 254 dp. On open the list starts above its resting place and slides
        // down to 0; on close it slides back up.
        val listMaxHeight = ConvertUtil.dp2px(context, -254f).toFloat()
        selectOpenAnimator = ObjectAnimator.ofFloat(selectList, "translationY", listMaxHeight, 0f)
            .setDuration(400)
        selectOpenAnimator?.addListener(TicketsAnimatorListener(object : TicketsAnimatorListener.TicketsAnimatorCallback {
            override fun start() {
                animating = true
            }

            override fun end() {
                animating = false
            }
        }))
        selectCloseAnimator = ObjectAnimator.ofFloat(selectList, "translationY", 0f, listMaxHeight)
            .setDuration(400)
        selectCloseAnimator?.addListener(
            TicketsAnimatorListener(object : TicketsAnimatorListener.TicketsAnimatorCallback {
                override fun start() {
                    animating = true
                }

                override fun end() {
                    // The layout is hidden only after the close slide finishes, so the list stays
                    // visible while it moves.
                    selectLayout.visibility = View.GONE
                    animating = false
                }
            }))

        selectList.layoutManager = LinearLayoutManager(context)
        // Each callback toggles. Picking the entry that is already selected clears that filter and
        // restores the tab's default label. The dropdown is then hidden at once, without the close
        // animation, and the list is refreshed from page 1.
        selectListAdapter = PlacesMotionsSelectAdapter(object :
            PlacesMotionsSelectAdapter.SelectCallback {
            override fun onSelectPlace(place: RedPacketSiteBean) {
                if (selectedPlace?.id == place.id) {
                    selectedPlace = null
                    tvPlace.text = "场地"
                } else {
                    selectedPlace = place
                    tvPlace.text = place.name
                }
                hideSelectList()
                refreshData()
            }

            override fun onSelectMotionInTicket(motion: ModelConfigIndexSearchMotion) {

            }

            override fun onSelectMotion(motion: PlaceMotionTypeEntity) {
                if (selectedMotion?.id == motion.id) {
                    selectedMotion = null
                    tvMotion.text = "运动"
                } else {
                    selectedMotion = motion
                    tvMotion.text = motion.motiontype
                }
                hideSelectList()
                refreshData()
            }

            override fun onSelectType(type: Int) {
                if (selectedType == type) {
                    selectedType = -1
                    tvType.text = "类型"
                } else {
                    selectedType = type
                    tvType.text = if (selectedType == 2) "票务" else "活动"
                }
                hideSelectList()
                refreshData()
            }
        }, false)
        selectList.adapter = selectListAdapter
        searchView.setSearchHint("输入票务查询")
        // Each change of the search text replaces the keyword, closes any open dropdown and
        // refreshes from page 1.
        searchView.setTextChangeCallback({
            searchKeyword = it
            hideSelectList()
            refreshData()
        }, {

        })

        // Tapping the search overlay only hides it; no request is made.
        searchLayout.setOnClickListener {
            searchLayout.visibility = View.GONE
        }

        // Tabs use indices 0, 1 and 2 for place, motion and type. clickSelect and the mask
        // listener use the same values.
        selectPlaceLayout.setOnClickListener {
            clickSelect(0)
        }

        selectMotionLayout.setOnClickListener {
            clickSelect(1)
        }

        selectTypeLayout.setOnClickListener {
            clickSelect(2)
        }

        // Pull-to-refresh stays off. Load-more starts disabled, and searchRedPacketList turns it
        // on only after a refresh returns a full page.
        smartRefreshLayout.setEnableRefresh(false)
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        smartRefreshLayout.setOnLoadMoreListener {
            loadMoreData()
        }

        showList.layoutManager = GridLayoutManager(context, 2)
        showList.adapter = usageAdapter

        // The three requests run independently. The list refresh does not wait for the option
        // lists, which are needed only once a tab is opened.
        getActivityTypes()
        getPlaceList()
        refreshData()
    }

    /**
     * Closes the open dropdown at once by hiding selectLayout, without running
     * selectCloseAnimator. It restyles only that tab: the arrow goes back down, and the tab gets
     * either the highlighted style with the arrow hidden (filter set) or the plain style with the
     * arrow shown. It does nothing when no tab is open.
     */
    private fun hideSelectList() {
        if (selectingPlace || selectingMotion || selectingType) {
            selectLayout.visibility = View.GONE
            if (selectingPlace) {
                ivPlace.setImageResource(R.drawable.icon_arrow_down)
                if (selectedPlace != null) {
                    ivPlace.visibility = View.GONE
                    tvPlace.setTextColor(resources.getColor(R.color.color_1c1c1c))
                    selectPlaceLayout.background =
                        resources.getDrawable(R.drawable.bg_fbfdff_border_5e90b6_width_1_radius_3)
                } else {
                    ivPlace.visibility = View.VISIBLE
                    tvPlace.setTextColor(resources.getColor(R.color.color_66))
                    selectPlaceLayout.background =
                        resources.getDrawable(R.drawable.bg_white_border_eff5fd_width_1_radius_3)
                }

                selectingPlace = false
            } else if (selectingMotion) {
                ivMotion.setImageResource(R.drawable.icon_arrow_down)
                if (selectedMotion != null) {
                    ivMotion.visibility = View.GONE
                    tvMotion.setTextColor(resources.getColor(R.color.color_1c1c1c))
                    selectMotionLayout.background =
                        resources.getDrawable(R.drawable.bg_fbfdff_border_5e90b6_width_1_radius_3)
                } else {
                    ivMotion.visibility = View.VISIBLE
                    tvMotion.setTextColor(resources.getColor(R.color.color_66))
                    selectMotionLayout.background =
                        resources.getDrawable(R.drawable.bg_white_border_eff5fd_width_1_radius_3)
                }
                selectingMotion = false
            } else if (selectingType) {
                ivType.setImageResource(R.drawable.icon_arrow_down)
                if (selectedType != -1) {
                    ivType.visibility = View.GONE
                    tvType.setTextColor(resources.getColor(R.color.color_1c1c1c))
                    selectTypeLayout.background =
                        resources.getDrawable(R.drawable.bg_fbfdff_border_5e90b6_width_1_radius_3)
                } else {
                    ivType.visibility = View.VISIBLE
                    tvType.setTextColor(resources.getColor(R.color.color_66))
                    selectTypeLayout.background =
                        resources.getDrawable(R.drawable.bg_white_border_eff5fd_width_1_radius_3)
                }
                selectingType = false
            }
        }
    }

    /**
     * Toggles the dropdown for tab 0 (place), 1 (motion) or 2 (type). First every tab is restyled
     * by whether its filter is set. Then the tapped tab either opens the list or closes it.
     */
    private fun clickSelect(currentSelectType: Int) {
        if (animating) return

        // True when the tapped tab is the one already open, which makes this tap a close. Example:
        // with place open, tapping place gives true. With place open, tapping motion gives false,
        // so the list switches to motions without closing.
        val hasSelect =
            (currentSelectType == 0 && selectingPlace) || (currentSelectType == 1 && selectingMotion) || (currentSelectType == 2 && selectingType)
        val activeLayouts: MutableList<LinearLayout> = mutableListOf()
        val normalLayouts: MutableList<LinearLayout> = mutableListOf()
        val activeTexts: MutableList<TextView> = mutableListOf()
        val normalTexts: MutableList<TextView> = mutableListOf()
        val activeImages: MutableList<ImageView> = mutableListOf()
        val normalImages: MutableList<ImageView> = mutableListOf()

        // A tab counts as active when its filter is set, whichever dropdown is open.
        if (selectedPlace != null) {
            activeLayouts.add(selectPlaceLayout)
            activeTexts.add(tvPlace)
            activeImages.add(ivPlace)
        } else {
            normalLayouts.add(selectPlaceLayout)
            normalTexts.add(tvPlace)
            normalImages.add(ivPlace)
        }
        if (selectedMotion != null) {
            activeLayouts.add(selectMotionLayout)
            activeTexts.add(tvMotion)
            activeImages.add(ivMotion)
        } else {
            normalLayouts.add(selectMotionLayout)
            normalTexts.add(tvMotion)
            normalImages.add(ivMotion)
        }
        if (selectedType != -1) {
            activeLayouts.add(selectTypeLayout)
            activeTexts.add(tvType)
            activeImages.add(ivType)
        } else {
            normalLayouts.add(selectTypeLayout)
            normalTexts.add(tvType)
            normalImages.add(ivType)
        }

        for (activeLayout in activeLayouts) {
            activeLayout.background =
                resources.getDrawable(R.drawable.bg_fbfdff_border_5e90b6_width_1_radius_3)
        }
        for (normalLayout in normalLayouts) {
            normalLayout.background =
                resources.getDrawable(R.drawable.bg_white_border_eff5fd_width_1_radius_3)
        }
        for (text in activeTexts) {
            text.setTextColor(resources.getColor(R.color.color_1c1c1c))
        }
        for (text in normalTexts) {
            text.setTextColor(resources.getColor(R.color.color_66))
        }

        // Opening: the flags are reset so only the tapped tab counts as open. The adapter gets
        // that tab's rows with the current selection marked, and the slide-in starts from above.
        if (!hasSelect) {
            when (currentSelectType) {
                0 -> {
                    selectingPlace = true
                    selectingMotion = false
                    selectingType = false
                    ivPlace.setImageResource(R.drawable.icon_arrow_up)
                    // Passes placeLists as it stands now. If getPlaceList has not replied yet, the
                    // list is empty.
                    selectListAdapter?.setPlaceData(placeLists, selectedPlace?.id)
                }

                1 -> {
                    selectingMotion = true
                    selectingPlace = false
                    selectingType = false
                    ivMotion.setImageResource(R.drawable.icon_arrow_up)
                    selectListAdapter?.setMotionData(motionTypes, selectedMotion?.id)
                }

                2 -> {
                    selectingType = true
                    selectingPlace = false
                    selectingMotion = false
                    ivType.setImageResource(R.drawable.icon_arrow_up)
                    selectListAdapter?.setTypeData(selectedType)
                }
            }
            selectLayout.visibility = View.VISIBLE
            selectOpenAnimator?.start()
        } else {
            // Closing: the flag is cleared at once, but selectLayout stays visible until
            // selectCloseAnimator ends and hides it.
            when (currentSelectType) {
                0 -> {
                    selectingPlace = false
                    ivPlace.setImageResource(R.drawable.icon_arrow_down)
                }

                1 -> {
                    selectingMotion = false
                    ivMotion.setImageResource(R.drawable.icon_arrow_down)
                }

                2 -> {
                    selectingType = false
                    ivType.setImageResource(R.drawable.icon_arrow_down)
                }
            }
            selectCloseAnimator?.start()
        }
    }

    /**
     * Fetches the motion types for the motion dropdown. The list is cleared first and filled only
     * when the reply has code 0 and a non-empty data list. Errors leave it empty, with no retry.
     */
    private fun getActivityTypes() {
        motionTypes.clear()
        val params: MutableMap<String, Any> = mutableMapOf()
        params["access_token"] = AppLog.accessToken()
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/ski_ranches/ranchMotionType",
            RetrofitUtils.header("5001", "1.7.0"),
            params,
            object : RetrofitUtils.CallBack<PlaceMotionTypeData>() {
                override fun onSuccess(bean: PlaceMotionTypeData?) {
                    if (bean != null && bean.code == 0) {
                        if (bean.data != null && bean.data.isNotEmpty()) {
                            motionTypes.addAll(bean.data)
                        }
                    }
                }

                override fun onError(error: String?) {
                }
            })
    }

    /**
     * Fetches the places for the place dropdown, scoped to the equity when one was given. Unlike
     * getActivityTypes, this does not check the reply code; any non-null data replaces placeLists.
     */
    private fun getPlaceList() {
        // Skips the request when the fragment has no context.
        if (context == null) return
        val params: MutableMap<String, Any> = mutableMapOf()
        params["access_token"] = AppLog.accessToken(MyApplication.getContext())
        if (equityId > 0) {
            params["equities_id"] = equityId
        }
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/equities/getVipRedPacketSiteOption",
            RetrofitUtils.header("5001", "1.7.0"),
            params,
            object : RetrofitUtils.CallBack<RedPacketSiteEntity>() {
                override fun onSuccess(entity: RedPacketSiteEntity?) {
                    if (entity != null) {
                        if (entity.data != null) {
                            placeLists = entity.data
                        }
                    }
                }

                override fun onError(error: String?) {
                }
            })
    }

    /**
     * Both entry points share one request builder. Only a refresh resets the page and advances the
     * generation.
     */
    private fun refreshData() {
        searchRedPacketList(false)
    }

    private fun loadMoreData() {
        searchRedPacketList(true)
    }

    /**
     * Builds the query from the current filters and page, then applies the reply to the adapter
     * and footer. A refresh replaces the adapter contents and a load-more appends to them. The
     * generation captured here ties each reply to the refresh it belongs to.
     */
    private fun searchRedPacketList(loadMore: Boolean) {
        if (!loadMore) {
            page = 1
            refreshGeneration++
        }
        // A load-more takes the current generation without changing it. A refresh issued while the
        // load-more is in flight therefore makes its reply stale as well.
        val generation = refreshGeneration
        val params: MutableMap<String, Any> = mutableMapOf()
        params["access_token"] = AppLog.accessToken(MyApplication.getContext())
        if (equityId > 0) {
            params["equities_id"] = equityId
        }
        params["type"] = if (selectedType == -1) 0 else selectedType
        if (searchKeyword.isNotEmpty()) {
            params["keyWords"] = searchKeyword
        }
        if (selectedPlace != null) {
            // ranches_id and motionType carry the ids of the chosen place and motion. Either one
            // is left out when its filter is cleared.
            params["ranches_id"] = selectedPlace!!.id
        }
        if (selectedMotion != null) {
            params["motionType"] = selectedMotion!!.id
        }
        params["page"] = page
        params["pageSize"] = pageSize
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/equities/getVipRedPacketActivitiesAndTicketsV3",
            RetrofitUtils.header("5001", "1.7.0"),
            params,
            object : RetrofitUtils.CallBack<BaseEntity<RedPacketUsageBean>>() {
                override fun onSuccess(entity: BaseEntity<RedPacketUsageBean>?) {
                    // Replies that arrive while the fragment is being removed are dropped
                    // untouched.
                    if (isRemoving) {
                        return
                    }
                    // A stale reply is discarded and page is left alone, but a load-more still has
                    // its footer stopped so the spinner does not hang. Example: a load-more is
                    // sent at generation 3, then the user picks a place, making it 4. When the
                    // generation-3 reply arrives, it only finishes the footer.
                    if (generation != refreshGeneration) {
                        if (loadMore) {
                            smartRefreshLayout.finishLoadMore()
                        }
                        return
                    }
                    val values = entity?.data?.data
                    // Null data on a refresh clears the adapter and shows the empty view. On
                    // load-more it only stops the footer. In both cases page is not advanced.
                    if (values == null) {
                        if (loadMore) {
                            smartRefreshLayout.finishLoadMore()
                        } else {
                            usageAdapter.setValue(emptyList())
                            emptyView.visibility = View.VISIBLE
                        }
                        return
                    } else {
                        if (loadMore) {
                            usageAdapter.addValues(values)
                            // Example with pageSize 30: a refresh returning 30 items enables
                            // load-more and moves page to 2. A load-more that then returns 12
                            // items is shorter than 30, so the footer switches to no more data and
                            // page becomes 3.
                            if (values.size < pageSize) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                smartRefreshLayout.finishLoadMore()
                            }
                        } else {
                            usageAdapter.setValue(values)
                            // Clears any no-more-data state left by an earlier filter set, so the
                            // footer can load again.
                            smartRefreshLayout.setNoMoreData(false)
                            // Load-more is enabled only for a full first page. With fewer items,
                            // including none, it is turned off.
                            smartRefreshLayout.setEnableLoadMore(values.size == pageSize)
                            if (values.isEmpty()) {
                                emptyView.visibility = View.VISIBLE
                            } else {
                                emptyView.visibility = View.GONE
                                if (values.size == pageSize) {
                                    smartRefreshLayout.setEnableLoadMore(true)
                                }
                            }
                        }
                        // Runs after both a refresh and a load-more, including a refresh that
                        // returned no items, once the reply has been applied.
                        page++
                    }
                }

                // Errors go through the same removal and staleness checks as successes. A failed
                // refresh shows the empty view but keeps whatever items the adapter held. A failed
                // load-more only stops the footer. In neither case is page advanced.
                override fun onError(error: String?) {
                    if (isRemoving) {
                        return
                    }
                    if (generation != refreshGeneration) {
                        if (loadMore) {
                            smartRefreshLayout.finishLoadMore()
                        }
                        return
                    }
                    if (loadMore) {
                        smartRefreshLayout.finishLoadMore()
                    } else {
                        emptyView.visibility = View.VISIBLE
                    }
                }
            })
    }

    /**
     * The search view is released only if ButterKnife bound it, because onDestroy can run without
     * the view ever having been created. The animators are cancelled so they no longer drive
     * selectList.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::searchView.isInitialized) {
            searchView.destroyView()
        }
        if (matchLocalSearchDisposable != null) {
            matchLocalSearchDisposable?.dispose()
        }
        selectOpenAnimator?.cancel()
        selectCloseAnimator?.cancel()
    }

    companion object {
        /**
         * The only place that puts equityId into the arguments. onViewCreated reads it back under
         * the same key.
         */
        fun newInstance(equityId: Long): Fragment {
            val fragment = RedPacketUsageFragment()
            val bundle = Bundle()
            bundle.putLong("equityId", equityId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
