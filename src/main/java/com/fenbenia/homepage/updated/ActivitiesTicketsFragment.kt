/*
 * Shows a searchable, filterable, paged list of either tickets or red-packet activities inside one
 * fragment. The arguments read in onViewCreated pick the adapter, the layout manager and the
 * request method. Place and motion chips open a shared dropdown with a slide animation. Each
 * filter pick or keyword change resets paging and sends a new request. The fields page,
 * requestSeq, searchKeyword, selectedPlace and selectedMotion are shared by every request. A
 * response is applied only if it belongs to the newest request, and load-more is switched on only
 * after a full first page.
 */
package com.fenbenia.homepage.updated

import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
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
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.fenbenia.basic.AppLog
import com.fenbenia.basic.utils.ConvertUtil
import com.fenbenia.homepage.HomepageMoreTicketsEntity
import com.fenbenia.homepage.ModelConfig
import com.fenbenia.homepage.ModelConfigIndexSearchMotion
import com.fenbenia.homepage.RedPacketActivitiesEntity
import com.fenbenia.homepage.updated.adapter.PlacesMotionsSelectAdapter
import com.fenbenia.homepage.updated.adapter.RecommendAdapter
import com.fenbenia.homepage.updated.adapter.SearchMatchAdapter
import com.fenbenia.homepage.updated.adapter.TicketAdapter
import com.fenbenia.homepage.updated.decoration.HotDivider
import com.fenbenia.homepage.updated.listener.TicketsAnimatorListener
import com.fenbenia.homepage.updated.view.HomepageSearchView
import com.fenbenia.member.bean.RedPacketSiteBean
import com.fenbenia.member.bean.RedPacketSiteEntity
import com.fenbenia.place.PlaceMotionTypeEntity
import io.reactivex.disposables.Disposable

/**
 * One fragment serves three lists, chosen only by its arguments: plain tickets (justTicket),
 * red-packet activities, or red-packet tickets. Instances come from the factory methods below,
 * which set the arguments.
 */
class ActivitiesTicketsFragment : Fragment() {

    /**
     * Each factory writes the keys that onViewCreated reads. newInstanceForJustTickets writes only
     * justTicket, so Bundle returns 0L for equityId and false for isTickets. The ticket adapter is
     * still chosen because initShowList tests justTicket || isTickets.
     */
    companion object {

        /**
         * 仅运动票务
         */
        fun newInstanceForJustTickets(): Fragment {
            val fragment = ActivitiesTicketsFragment()
            val bundle = Bundle().apply {
                putBoolean("justTicket", true)
            }
            // Arguments are set before the fragment is attached, so they are already there when
            // onViewCreated reads them.
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 红包活动列表
         *
         * equityId 红包id
         */
        fun newInstanceForRedPacketActivity(equityId: Long): Fragment {
            val fragment = ActivitiesTicketsFragment()
            val bundle = Bundle().apply {
                putBoolean("justTicket", false)
                putLong("equityId", equityId)
                putBoolean("isTickets", false)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 红包票务列表
         *
         * equityId 红包id
         */
        fun newInstanceForRedPacketTickets(equityId: Long): Fragment {
            val fragment = ActivitiesTicketsFragment()
            val bundle = Bundle().apply {
                putBoolean("justTicket", false)
                putLong("equityId", equityId)
                putBoolean("isTickets", true)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    @BindView(R.id.search_view)
    lateinit var searchView: HomepageSearchView

    @BindView(R.id.layout_search_list)
    lateinit var searchLayout: FrameLayout

    @BindView(R.id.rv_search_list)
    lateinit var searchList: RecyclerView

    @BindView(R.id.iv_place)
    lateinit var ivPlace: ImageView

    @BindView(R.id.iv_motion)
    lateinit var ivMotion: ImageView

    @BindView(R.id.tv_place)
    lateinit var tvPlace: TextView

    @BindView(R.id.tv_motion)
    lateinit var tvMotion: TextView

    @BindView(R.id.select_place)
    lateinit var selectPlaceLayout: LinearLayout

    @BindView(R.id.select_motion)
    lateinit var selectMotionLayout: LinearLayout

    @BindView(R.id.select_list_mask)
    lateinit var selectMaskLayout: FrameLayout

    @BindView(R.id.layout_select_list)
    lateinit var selectLayout: LinearLayout

    @BindView(R.id.rv_select_list)
    lateinit var selectList: RecyclerView

    @BindView(R.id.rv_show_list)
    lateinit var showList: RecyclerView

    @BindView(R.id.smart_refresh)
    lateinit var smartRefreshLayout: SmartRefreshLayout

    @BindView(R.id.empty_view)
    lateinit var emptyView: ConstraintLayout

    private var matchLocalSearchDisposable: Disposable? = null
    private var searchMatchAdapter: SearchMatchAdapter? = null

    // 展开、关闭位品列表的动画
    private var selectOpenAnimator: ObjectAnimator? = null
    /**
     * Both animators move selectList on translationY and toggle animating from their listeners.
     */
    private var selectCloseAnimator: ObjectAnimator? = null
    /**
     * True while either dropdown animation runs. clickSelect ignores taps until it is false again.
     */
    private var animating = false

    // 是否正在显示场馆
    private var selectingPlace = false

    // 是否正在显示运动
    private var selectingMotion = false

    /**
     * One adapter serves both dropdowns. clickSelect loads place or motion data into it each time
     * a dropdown opens.
     */
    private var selectListAdapter: PlacesMotionsSelectAdapter? = null

    // 当前选择的场地馆
    private var selectedPlace: RedPacketSiteBean? = null

    // 当前选择的运动
    private var selectedMotion: ModelConfigIndexSearchMotion? = null

    /**
     * initShowList creates only one of these two adapters and the other stays null. The ?. calls
     * on the unused one do nothing.
     */
    private var ticketsAdapter: TicketAdapter? = null
    private var activitiesAdapter: RecommendAdapter? = null

    // 搜索字段
    private var searchKeyword = ""

    // 更多运动
    private var motionTypes = mutableListOf<ModelConfigIndexSearchMotion>()

    // 场地场馆
    private var placeLists = listOf<RedPacketSiteBean>()

    // 红包id，优惠id、权益id
    private var equityId = -1L
    /**
     * A red-packet instance loads tickets when this is true and activities when it is false. It
     * also picks the hint and the list layout.
     */
    private var isTickets = true

    // 页码
    private var page = 1
    // 每页数量
    private var pageSize = 15
    // 最新一次列表请求的序号
    private var requestSeq = 0

    private var justTicket = false

    //fragment 入口
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_tickets, container, false);
        // Must run before onViewCreated touches any bound view.
        ButterKnife.bind(this, view)
        return view;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ?: defaults apply only when arguments is null. A missing key yields false or 0L from
        // Bundle instead.
        justTicket = arguments?.getBoolean("justTicket") ?: true
        equityId = arguments?.getLong("equityId") ?: -1L
        isTickets = arguments?.getBoolean("isTickets") ?: true
        // 选择列表mask
        selectMaskLayout.setOnClickListener {
            // A tap on the mask closes whichever dropdown is open by calling clickSelect for that
            // same side, which toggles it shut.
            if (selectingPlace) {
                // 关闭选择部品列表
                clickSelect(true)
            } else if (selectingMotion) {
                clickSelect(false)
            }
        }

        // 展开动画
        val height: Float = ConvertUtil.dp2px(context, -254f).toFloat()
        // The height is -254dp converted to pixels. The open animator slides the list from that
        // offset above down to 0, and the close animator reverses it, both in 400 ms.
        selectOpenAnimator = ObjectAnimator.ofFloat(selectList, "translationY", height, 0f)
            .setDuration(400)
        selectOpenAnimator?.addListener(TicketsAnimatorListener(object :
            TicketsAnimatorListener.TicketsAnimatorCallback {
            override fun end() {
                // Clearing the flag at the end lets clickSelect accept taps again.
                animating = false
            }

            override fun start() {
                animating = true
            }

        }))
        selectCloseAnimator =
            ObjectAnimator.ofFloat(
                selectList,
                "translationY",
                0f,
                height
            ).setDuration(400)
        selectCloseAnimator?.addListener(TicketsAnimatorListener(object :
            TicketsAnimatorListener.TicketsAnimatorCallback {
            override fun start() {
                animating = true
            }

            override fun end() {
                // The layout is hidden only after the slide-up finishes, so the list stays visible
                // while it moves out.
                selectLayout.visibility = View.GONE
                animating = false
            }
        }))
        selectList.layoutManager = LinearLayoutManager(context)
        // Both select callbacks work as toggles. Tapping the item that is already chosen clears
        // the filter and restores the default chip label; tapping another item replaces it. Either
        // way the dropdown closes and the list reloads from page 1.
        selectListAdapter =
            PlacesMotionsSelectAdapter(object : PlacesMotionsSelectAdapter.SelectCallback {
                override fun onSelectPlace(place: RedPacketSiteBean) {
                    // Items are matched by id, not by reference. A fresh object with the same id
                    // still counts as the current selection.
                    if (selectedPlace != null && selectedPlace!!.id == place.id) {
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
                    // Motions are matched by motionId, in the same way places are matched by id.
                    if (selectedMotion != null && selectedMotion!!.motionId == motion.motionId) {
                        selectedMotion = null
                        tvMotion.text = "运动"
                    } else {
                        selectedMotion = motion
                        tvMotion.text = motion.motionTitle
                    }
                    hideSelectList()
                    refreshData()
                }

                override fun onSelectMotion(motion: PlaceMotionTypeEntity) {
                }

                override fun onSelectType(type: Int) {
                }
            }, true)
        selectList.adapter = selectListAdapter

        // 搜索输入框设置
        if (justTicket || isTickets) {
            // The hint follows the same justTicket || isTickets test that initShowList uses to
            // choose the ticket or activity list.
            searchView.setSearchHint("输入票务查询")
        } else {
            searchView.setSearchHint("输入活动查询")
        }
        // Each text change stores the keyword, closes any open dropdown and reloads from page 1
        // with the new keyword.
        searchView.setTextChangeCallback({
            searchKeyword = it
            hideSelectList()
            refreshData()
        }, {
        })
        // Tapping the search-result overlay only hides it.
        searchLayout.setOnClickListener {
            searchLayout.visibility = View.GONE
        }

        selectPlaceLayout.setOnClickListener { clickSelect(true) }
        selectMotionLayout.setOnClickListener { clickSelect(false) }

        // Pull-to-refresh stays off for good. Load-more starts off and is switched on by a search
        // callback only when the first page comes back full.
        smartRefreshLayout.setEnableRefresh(false)
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        // The footer's load-more calls loadMoreData, which reuses the current page and filters.
        smartRefreshLayout.setOnLoadMoreListener {
            loadMoreData()
        }


        // Must run before refreshData, because the request callbacks write into the adapter
        // created here.
        initShowList()

        // 获取运动列表
        getActivityTypes()
        // 获取场地场馆选择
        getPlaceList()
        // 获取票务
        refreshData()
    }

    /**
     * Ticket modes use a one-column list with a divider. Activities use a two-column grid with no
     * decoration.
     */
    private fun initShowList() {
        if (justTicket || isTickets) {
            showList.layoutManager = LinearLayoutManager(context)
            ticketsAdapter = TicketAdapter()
            showList.adapter = ticketsAdapter
            showList.addItemDecoration(HotDivider(context, R.dimen.dp_20, R.color.white, R.dimen.dp_1))
        } else {
            showList.layoutManager = GridLayoutManager(context, 2)
            activitiesAdapter = RecommendAdapter()
            showList.adapter = activitiesAdapter
        }
    }

    /**
     * Closes the open dropdown at once, without the close animator, and restores that chip's
     * closed look. Its text colour shows whether a filter is set. Because of the else-if, only one
     * chip is restyled, and nothing happens if neither dropdown is open.
     */
    private fun hideSelectList() {
        if (selectingPlace || selectingMotion) {
            selectLayout.visibility = View.GONE
            if (selectingPlace) {
                ivPlace.setImageResource(R.drawable.icon_arrow_down)
                if (selectedPlace != null) {
                    tvPlace.setTextColor(resources.getColor(R.color.color_3e6d98))
                } else {
                    tvPlace.setTextColor(resources.getColor(R.color.color_66))
                }
                selectPlaceLayout.background =
                    resources.getDrawable(R.drawable.bg_f8f8f8_radius_3)

                selectingPlace = false
            } else if (selectingMotion) {
                ivMotion.setImageResource(R.drawable.icon_arrow_down)
                if (selectedMotion != null) {
                    tvMotion.setTextColor(resources.getColor(R.color.color_3e6d98))
                } else {
                    tvMotion.setTextColor(resources.getColor(R.color.color_66))
                }
                selectMotionLayout.background =
                    resources.getDrawable(R.drawable.bg_f8f8f8_radius_3)
                selectingMotion = false
            }
        }
    }

    /**
     * Toggles the dropdown for one chip and restyles both chips. willSelect is false only when the
     * tapped side is already open. For example, with the place dropdown open, tapping motion gives
     * willSelect true: the place chip returns to its closed style, the flags switch to motion, the
     * adapter is reloaded with motions and the open animation plays again. Tapping place again
     * instead gives willSelect false and runs the close animation.
     */
    private fun clickSelect(isPlace: Boolean) {
        // Starting the opposite animator mid-slide would fight the running one over translationY,
        // so taps are dropped until it ends.
        if (animating) {
            return
        }
        val willSelect = !((isPlace && selectingPlace) || (!isPlace && selectingMotion))
        val currentLayout: LinearLayout
        val currentTextView: TextView
        val currentImageView: ImageView
        val otherLayout: LinearLayout
        val otherTextView: TextView
        val otherImageView: ImageView
        if (isPlace) {
            currentLayout = selectPlaceLayout
            currentTextView = tvPlace
            currentImageView = ivPlace
            otherLayout = selectMotionLayout
            otherTextView = tvMotion
            otherImageView = ivMotion
        } else {
            currentLayout = selectMotionLayout
            currentTextView = tvMotion
            currentImageView = ivMotion
            otherLayout = selectPlaceLayout
            otherTextView = tvPlace
            otherImageView = ivPlace
        }
        // The other chip's text colour shows only whether that side has a filter set. Its dropdown
        // is never open once this call ends.
        var otherSelect = false
        if (isPlace && selectedMotion != null) {
            otherSelect = true
        } else if (!isPlace && selectedPlace != null) {
            otherSelect = true
        }
        otherTextView.setTextColor(
            if (otherSelect) {
                resources.getColor(R.color.color_3e6d98)
            } else {
                resources.getColor(R.color.color_66)
            }
        )
        otherLayout.background = resources.getDrawable(R.drawable.bg_f8f8f8_radius_3)
        otherImageView.setImageResource(R.drawable.icon_arrow_down)

        // An opening chip gets white text on the highlighted background. A closing chip's colour
        // depends on whether its filter is set.
        currentTextView.setTextColor(
            if (willSelect) resources.getColor(R.color.white) else resources.getColor(
                if ((isPlace && selectedPlace != null) || (!isPlace && selectedMotion != null))
                    R.color.color_3e6d98 else R.color.color_66
            )
        )
        currentLayout.background = resources.getDrawable(
            if (willSelect) R.drawable.bg_3e6d98_radius_3 else R.drawable.bg_f8f8f8_radius_3
        )
        currentImageView.setImageResource(if (willSelect) R.drawable.icon_arrow_up else R.drawable.icon_arrow_down)

        if (willSelect) {
            if (isPlace) {
                selectingPlace = true
                selectingMotion = false
                // The current selection's id is passed along with the data, or null if none is
                // set.
                selectListAdapter?.setPlaceData(placeLists, selectedPlace?.id)
            } else {
                selectingMotion = true
                selectingPlace = false
                selectListAdapter?.setTicketMotionData(motionTypes, selectedMotion?.motionId)
            }
            selectLayout.visibility = View.VISIBLE
            selectOpenAnimator?.start()
        } else {
            if (isPlace) {
                selectingPlace = false
            } else {
                selectingMotion = false
            }
            // Only the flag is cleared here. The layout becomes GONE in the close animator's end
            // callback.
            selectCloseAnimator?.start()
        }
    }

    // 获取运动列表
    private fun getActivityTypes() {
        // The list is cleared at once and refilled only when the response arrives. Until then, or
        // after an error, the motion dropdown shows no entries.
        motionTypes.clear()
        val params = HashMap<String, Any>()
        params["access_token"] = AppLog.accessToken(MyApplication.getContext())
        params["motion_show_type"] = 2

        RetrofitUtils.getHttpUtils(Constants.NEWURL)
            .doGet(
                "/api/common/getIndexModelConfig",
                RetrofitUtils.header("5001", "1.7.0"),
                params,
                object : RetrofitUtils.CallBack<ModelConfig>() {
                    override fun onSuccess(bean: ModelConfig?) {
                        // Nothing is added if the fragment is already being removed.
                        if (isRemoving) return
                        if (null == bean || null == bean.data || null == bean.data.index_search)
                            return
                        // Under index_search, the "motion" map is walked key by key. Each value is
                        // converted with toInt() and passed to the constructor together with its
                        // key. An entry whose conversion throws is logged and skipped, and the
                        // rest are still added.
                        if (bean.data.index_search.containsKey("motion")) {
                            for (s in bean.data.index_search.get("motion")!!.keys) {
                                try {
                                    val motion = ModelConfigIndexSearchMotion(
                                        bean.data.index_search.get("motion")!!.get(s)!!.toInt(), s
                                    )
                                    motionTypes.add(motion)
                                } catch (e: Exception) {
                                    Log.e("GetIndexConfigMotion", "key is ${s}and ${e.message}")
                                }
                            }
                        }
                    }

                    override fun onError(error: String?) {

                    }
                })
    }

    // 获取红包对应的场地选择
    private fun getPlaceList() {
        // Returns early when the fragment is not attached to a context.
        if (null == context) return
        val params = HashMap<String, Any>()
        params["access_token"] = AppLog.accessToken(MyApplication.getContext())
        // equities_id is sent only for a positive id. A just-tickets instance reads 0 and so asks
        // without it.
        if (equityId > 0) {
            params["equities_id"] = equityId
        }
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet(
            "/api/equities/getVipRedPacketSiteOption",
            RetrofitUtils.header("5001", "1.7.0"), params,
            object : RetrofitUtils.CallBack<RedPacketSiteEntity>() {
                override fun onSuccess(entity: RedPacketSiteEntity?) {
                    if (entity?.data != null) {
                        // The list is replaced only when data is non-null. Otherwise the previous
                        // list, empty at first, stays in use.
                        placeLists = entity.data
                    }
                }

                override fun onError(error: String?) {
                }
            }
        )
    }

    /**
     * Ends any load-more still running and clears the no-more-data state. It also turns load-more
     * off until the first-page callback decides whether another page exists. The search call with
     * false then resets page to 1.
     */
    private fun refreshData() {
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.setNoMoreData(false)
        smartRefreshLayout.setEnableLoadMore(false)
        if (justTicket) {
            searchHomepageTickets(false)
        } else {
            searchRedPacketList(false)
        }
    }

    /**
     * Passes true so the search keeps the current page and appends the result instead of replacing
     * the list.
     */
    private fun loadMoreData() {
        if (justTicket) {
            searchHomepageTickets(true)
        } else {
            searchRedPacketList(true)
        }
    }


    /**
     * 搜索票务
     */
    private fun searchHomepageTickets(loadMore: Boolean) {
        // With pageSize 15, a first page of 15 items fills the list, enables load-more and moves
        // page to 2. A later pull that returns 7 appends them, shows the no-more-data footer since
        // 7 < 15, and moves page to 3.
        if (!loadMore) {
            page = 1
        }
        // Captured by the callbacks below. A newer refresh or load-more makes this request stale.
        val seq = ++requestSeq
        val params = HashMap<String, Any>()
        params["access_token"] = AppLog.accessToken(MyApplication.getContext())
        // Keyword, place and motion are sent only when set, so an empty filter is left out of the
        // query.
        if (searchKeyword.length > 0) {
            params["keyWords"] = searchKeyword
        }
        if (null != selectedPlace) {
            params["ranches_id"] = selectedPlace!!.id
        }
        if (null != selectedMotion) {
            params["motionType"] = selectedMotion!!.motionId
        }
        params["page"] = page
        params["pageSize"] = pageSize
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet(
            "/api/homepage/getPreferenceTickets",
            RetrofitUtils.header("5001", "1.7.0"), params,
            object : RetrofitUtils.CallBack<HomepageMoreTicketsEntity>() {
                override fun onSuccess(entity: HomepageMoreTicketsEntity?) {
                    // Stale or late replies are dropped. A refresh has already called
                    // finishLoadMore, so a dropped load-more reply needs no footer clean-up.
                    if (isRemoving || seq != requestSeq) return
                    // With no data, a refresh clears the list and shows the empty view. A
                    // load-more only stops the footer and leaves page unchanged, so the next pull
                    // asks for the same page again.
                    if (entity?.data?.data == null) {
                        if (loadMore) {
                            smartRefreshLayout.finishLoadMore()
                        } else {
                            ticketsAdapter?.setList(ArrayList())
                            emptyView.visibility = View.VISIBLE
                        }
                    } else {
                        if (loadMore) {
                            ticketsAdapter?.addList(entity.data.data)
                            if (entity.data.data.size < pageSize) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                smartRefreshLayout.finishLoadMore()
                            }
                        } else {
                            ticketsAdapter?.setList(entity.data.data)
                            if (entity.data.data.isEmpty()) {
                                emptyView.visibility = View.VISIBLE
                            } else {
                                emptyView.visibility = View.GONE
                                if (entity.data.data.size == pageSize) {
                                    // 假如第一页满了就启用上拉加载更多
                                    smartRefreshLayout.setEnableLoadMore(true)
                                }
                            }
                        }
                        // Advanced only here, after data arrived, so the next load-more requests
                        // the page after this one.
                        page++
                    }
                }

                override fun onError(error: String?) {
                    // On failure a load-more just stops its footer. A refresh shows the empty view
                    // but leaves the adapter's contents as they are.
                    if (isRemoving || seq != requestSeq) return
                    if (loadMore) {
                        smartRefreshLayout.finishLoadMore()
                    } else {
                        emptyView.visibility = View.VISIBLE
                    }
                }
            }
        )

    }

    // 搜索搜索列表
    private fun searchRedPacketList(loadMore: Boolean) {
        // Uses the same paging, stale-reply check and filters as searchHomepageTickets. It adds
        // equities_id and the type flag, and it parses the response and fills the adapter
        // according to isTickets.
        if (!loadMore) {
            page = 1
        }
        val seq = ++requestSeq
        val params = HashMap<String, Any>()
        params["access_token"] = AppLog.accessToken(MyApplication.getContext())
        // As in getPlaceList, the red-packet id is sent only when it is positive.
        if (equityId > 0) {
            params["equities_id"] = equityId
        }
        // 活动=1, 票务=2
        params["type"] = if (isTickets) 2 else 1
        if (searchKeyword.length > 0) {
            params["keyWords"] = searchKeyword
        }
        if (null != selectedPlace) {
            params["ranches_id"] = selectedPlace!!.id
        }
        if (null != selectedMotion) {
            params["motionType"] = selectedMotion!!.motionId
        }
        params["page"] = page
        params["pageSize"] = pageSize

        // Both branches call the same endpoint. They differ in the entity type used to parse the
        // response and in the adapter that receives it.
        if (isTickets) {
            RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet(
                "/api/equities/getVipRedPacketActivitysAndTickets",
                RetrofitUtils.header("5001", "1.7.0"), params,
                object : RetrofitUtils.CallBack<HomepageMoreTicketsEntity>() {
                    override fun onSuccess(entity: HomepageMoreTicketsEntity?) {
                        // The same stale-reply and removal check as in the plain ticket search.
                        if (isRemoving || seq != requestSeq) return
                        if (entity?.data?.data == null) {
                            if (loadMore) {
                                smartRefreshLayout.finishLoadMore()
                            } else {
                                ticketsAdapter?.setList(ArrayList())
                                emptyView.visibility = View.VISIBLE
                            }
                        } else {
                            if (loadMore) {
                                ticketsAdapter?.addList(entity.data.data)
                                if (entity.data.data.size < pageSize) {
                                    smartRefreshLayout.finishLoadMoreWithNoMoreData()
                                } else {
                                    smartRefreshLayout.finishLoadMore()
                                }
                            } else {
                                ticketsAdapter?.setList(entity.data.data)
                                if (entity.data.data.isEmpty()) {
                                    emptyView.visibility = View.VISIBLE
                                } else {
                                    emptyView.visibility = View.GONE
                                    if (entity.data.data.size == pageSize) {
                                        // 假如第一页满了就启用上拉加载更多
                                        smartRefreshLayout.setEnableLoadMore(true)
                                    }
                                }
                            }
                            page++
                        }
                    }

                    override fun onError(error: String?) {
                        if (isRemoving || seq != requestSeq) return
                        if (loadMore) {
                            smartRefreshLayout.finishLoadMore()
                        } else {
                            emptyView.visibility = View.VISIBLE
                        }
                    }
                }
            )
        } else {
            // In the activities branch, replies are parsed as RedPacketActivitiesEntity and go to
            // the grid's RecommendAdapter.
            RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet(
                "/api/equities/getVipRedPacketActivitysAndTickets",
                RetrofitUtils.header("5001", "1.7.0"), params,
                object : RetrofitUtils.CallBack<RedPacketActivitiesEntity>() {
                    override fun onSuccess(entity: RedPacketActivitiesEntity?) {
                        // The same stale-reply and removal check as the ticket branch.
                        if (isRemoving || seq != requestSeq) return
                        if (entity?.data?.data == null) {
                            if (loadMore) {
                                smartRefreshLayout.finishLoadMore()
                            } else {
                                activitiesAdapter?.setList(ArrayList())
                                emptyView.visibility = View.VISIBLE
                            }
                        } else {
                            if (loadMore) {
                                activitiesAdapter?.addList(entity.data.data)
                                if (entity.data.data.size < pageSize) {
                                    smartRefreshLayout.finishLoadMoreWithNoMoreData()
                                } else {
                                    smartRefreshLayout.finishLoadMore()
                                }
                            } else {
                                activitiesAdapter?.setList(entity.data.data)
                                if (entity.data.data.isEmpty()) {
                                    emptyView.visibility = View.VISIBLE
                                } else {
                                    emptyView.visibility = View.GONE
                                    if (entity.data.data.size == pageSize) {
                                        // 假如第一页满了就启用上拉加载更多
                                        smartRefreshLayout.setEnableLoadMore(true)
                                    }
                                }
                            }
                            // Advanced only after data arrives, as in the ticket branch.
                            page++
                        }
                    }

                    override fun onError(error: String?) {
                        // On a stale or late reply nothing is touched. Otherwise a failed refresh
                        // shows the empty view and a failed load-more stops its footer.
                        if (isRemoving || seq != requestSeq) return
                        if (loadMore) {
                            smartRefreshLayout.finishLoadMore()
                        } else {
                            emptyView.visibility = View.VISIBLE
                        }
                    }
                }
            )
        }
    }

    /**
     * searchView is set only by ButterKnife.bind in onCreateView, so it is checked before use in
     * case the view was never created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::searchView.isInitialized) {
            searchView.destroyView()
        }
        matchLocalSearchDisposable?.dispose()
        // Stops any slide still running so it does not keep animating selectList after the
        // fragment is destroyed.
        selectOpenAnimator?.cancel()
        selectCloseAnimator?.cancel()
    }
}
