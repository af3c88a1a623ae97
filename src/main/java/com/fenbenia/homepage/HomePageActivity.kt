/*
 * Drives the home screen. initView wires the refresh layout, section lists, tab strip and pager.
 * initObservables binds each view model stream to its section. initData asks the view model for
 * content and requests one location fix, and pull-to-refresh repeats both steps. The activity
 * registers on the default EventBus at the end of initView and unregisters in onDestroy; in
 * between it receives title events and posts sticky location events.
 */
package com.fenbenia.homepage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.TalteVo.R
import com.TalteVo.eventbus.HomepageAllActivityTitleEvent
import com.TalteVo.eventbus.HomepageLocationEvent
import com.TalteVo.permissions.OnceLocateHelper
import com.TalteVo.permissions.PermissionChecks
import com.amap.api.location.AMapLocationClient
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.fenbenia.basic.activity.AbstractActivity
import com.fenbenia.databinding.ZooActivityHomepageBinding
import com.fenbenia.homepage.invitenew.InviteNewActivity
import com.fenbenia.homepage.subpages.HomepageMoreActivity
import com.fenbenia.homepage.updated.HomepageActivityFragment
import com.fenbenia.homepage.updated.HomepageMoreFilterActivity
import com.fenbenia.homepage.updated.HomepageSearchActivity
import com.fenbenia.homepage.updated.JustTicketsActivity
import com.fenbenia.homepage.updated.TabSelectedListener
import com.fenbenia.homepage.updated.adapter.ActivityFragmentAdapter
import com.fenbenia.homepage.updated.adapter.BannerAdapter
import com.fenbenia.homepage.updated.adapter.HotAdapter
import com.fenbenia.homepage.updated.adapter.RecommendAdapter
import com.fenbenia.homepage.updated.adapter.TicketAdapter
import com.fenbenia.homepage.updated.decoration.HotDivider
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomePageActivity : AbstractActivity<ZooActivityHomepageBinding, HomePageVM>() {

    /**
     * Milliseconds within which a second back press exits; onBackPressed compares it against
     * currentBackPressedTime.
     */
    private val BACK_PRESSED_INTERVAL = 2000
    private var currentBackPressedTime = 0L

    private lateinit var recommendAdapter: RecommendAdapter
    private lateinit var ticketAdapter: TicketAdapter
    private lateinit var hotAdapter: HotAdapter

    /**
     * Tab titles by pager position. setTabText reads this by index, so it must hold an entry for
     * every fragment the pager adapter reports, or the lookup throws.
     */
    private lateinit var tabTitleList: MutableList<String>
    private lateinit var tabPagerMediator: TabLayoutMediator
    private lateinit var fragmentAdapter: ActivityFragmentAdapter

    /**
     * scrollview的高度
     */
    private var tabPagerHeight = 0

    private lateinit var locationClient: AMapLocationClient

    /**
     * Both the location client and the EventBus registration are set up in initView, so this
     * teardown relies on initView having run.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationClient.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAllActivityTitle(event: HomepageAllActivityTitleEvent) {
        dataBinding.tvAllTitle.text = String.format("%s", event.title)
    }

    override fun onResume() {
        super.onResume()
        // Zero means the earlier sizing read no measured height yet. Posting defers the read until
        // after a layout pass, when measuredHeight is set.
        if (tabPagerHeight == 0) {
            dataBinding.tabPagerLayout.post {
                tabPagerHeight = dataBinding.nestedScrollView.measuredHeight
                dataBinding.tabPagerLayout.layoutParams.height = tabPagerHeight
                dataBinding.tabPagerLayout.requestLayout()
            }
        }
    }

    private fun refreshHeader(): RefreshHeader {
        val format = SimpleDateFormat(
            self.getString(R.string.frlib_text_header_update),
            Locale.getDefault()
        )
        // The time pattern comes from a string resource, and the header uses it to show when the
        // list was last refreshed.
        return ClassicsHeader(self).setTimeFormat(format)
    }

    override fun initView(savedInstanceState: Bundle?) {
        locationClient = AMapLocationClient(application)
        dataBinding.smartRefresh.apply {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setRefreshHeader(refreshHeader())
            setOnRefreshListener {
                viewModel.refreshInfo()
                locateOnce()
                // The spinner closes after a fixed 1000 ms, not when refreshInfo or the location
                // request completes.
                postDelayed({ finishRefresh() }, 1000)
            }
        }
        dataBinding.layoutMoreVideo.setOnClickListener {
            startActivity(HomepageMoreActivity.newInstance(HomepageMoreActivity.MORE_VIDEO_SET, this))
        }
        dataBinding.layoutMoreTickets.setOnClickListener {
            startActivity(HomepageMoreActivity.newInstance(HomepageMoreActivity.MORE_TICKETS, this))
        }

        dataBinding.layoutSearch.setOnClickListener {
            startActivity(Intent(this, HomepageSearchActivity::class.java))
        }

        //轮播图
        dataBinding.banner.addBannerLifecycleObserver(this)

        //推荐活动 & 视频
        dataBinding.rvRecommend.layoutManager = GridLayoutManager(self, 2)
        recommendAdapter = RecommendAdapter()
        dataBinding.rvRecommend.adapter = recommendAdapter
        //门票列表
        dataBinding.rvTickets.layoutManager = LinearLayoutManager(self)
        ticketAdapter = TicketAdapter()
        dataBinding.rvTickets.adapter = ticketAdapter
        dataBinding.rvTickets.addItemDecoration(
            HotDivider(this, R.dimen.dp_20, R.color.white, R.dimen.dp_1)
        )
        dataBinding.tvMoreTickets.setOnClickListener {
            startActivity(JustTicketsActivity.newInstance(this))
        }
        //热门活动
        dataBinding.rvHot.layoutManager = LinearLayoutManager(self)
        hotAdapter = HotAdapter()
        dataBinding.rvHot.adapter = hotAdapter
        dataBinding.rvHot.addItemDecoration(
            HotDivider(this, R.dimen.dp_20, R.color.white, R.dimen.dp_1)
        )
        //活动标签、与标签布局
        dataBinding.homepageTab.apply {
            // attach() below rebuilds the tabs from the pager adapter, so the visible tabs follow
            // the fragment list and tabTitleList rather than this one.
            val all = newTab().apply {
                text = "全部"
            }
            addTab(all)
        }
        tabTitleList = mutableListOf()
        tabTitleList.add("全部")
        dataBinding.homepageTab.addOnTabSelectedListener(TabSelectedListener(this))
        dataBinding.tvMore.setOnClickListener {
            startActivity(Intent(this, HomepageMoreFilterActivity::class.java))
        }
        //活动分页
        dataBinding.homepageViewpager.apply {
            val fragments = mutableListOf<HomepageActivityFragment>().apply {
                add(HomepageActivityFragment.newInstance(mutableMapOf()))
            }
            fragmentAdapter = ActivityFragmentAdapter(
                supportFragmentManager,
                lifecycle,
                fragments
            )
            adapter = fragmentAdapter

            // The pager view neither saves nor restores its own state. One page on each side of
            // the current page is kept built.
            this@HomePageActivity.dataBinding.homepageViewpager.isSaveEnabled = false
            this@HomePageActivity.dataBinding.homepageViewpager.offscreenPageLimit = 1
        }

        // The lambda runs for each adapter position when attach() builds the tabs and again when
        // the adapter's data changes.
        tabPagerMediator = TabLayoutMediator(
            dataBinding.homepageTab,
            dataBinding.homepageViewpager,
        ) { tab, position ->
            setTabText(tab, position)
        }
        tabPagerMediator.attach()
        // Height is read after layout and copied to the tab pager, so the pager is as tall as the
        // scroll view's visible area. If this read gives zero, onResume tries again.
        dataBinding.tabPagerLayout.post {
            tabPagerHeight = dataBinding.nestedScrollView.measuredHeight
            dataBinding.tabPagerLayout.layoutParams.height = tabPagerHeight
            dataBinding.tabPagerLayout.requestLayout()
        }

        // Registered after all views and adapters exist, so a delivered event finds them ready.
        EventBus.getDefault().register(this)
    }

    private fun setTabText(tab: TabLayout.Tab, position: Int) {
        val inflater = LayoutInflater.from(this)
        val view: TextView =
            inflater.inflate(R.layout.item_homepage_tab_custom, null, false) as TextView
        // Throws if position is past the end of tabTitleList.
        view.text = tabTitleList[position]
        tab.customView = view
    }

    override fun initObservables() {
        super.initObservables()
        //轮播图
        viewModel.bannerData.observe(this) {
            // Each section is shown only once its data arrives. A new banner adapter is built on
            // every emission.
            dataBinding.banner.visibility = View.VISIBLE
            dataBinding.banner.setAdapter(BannerAdapter(it))
        }
        //推荐活动 & 视频
        viewModel.recommendData.observe(this) {
            dataBinding.layoutRecommend.visibility = View.VISIBLE
            recommendAdapter.setList(it)
        }
        //热门门票
        viewModel.ticketData.observe(this) {
            dataBinding.layoutTickets.visibility = View.VISIBLE
            ticketAdapter.setList(it)
        }
        //热门推荐
        viewModel.popularityData.observe(this) {
            dataBinding.layoutHot.visibility = View.VISIBLE
            hotAdapter.setList(it)
        }
        //主页栏目名称
        viewModel.menuNameData.observe(this) {
            dataBinding.tvRecommendTitle.text = String.format("%s", it.recommend)
            dataBinding.tvHotTitle.text = String.format("%s", it.popularity)
            dataBinding.tvTicketTitle.text = String.format("%s", it.ticket)
        }
        //邀请新用户活动
        viewModel.inviteNewData.observe(this) {
            // A null value changes nothing. True attaches the click handlers and shows both views;
            // false hides them, and any handlers set earlier remain.
            it?.let {
                if (it) {
                    dataBinding.inviteImage.setOnClickListener {
                        startActivity(InviteNewActivity.newInstance(this))
                    }
                    dataBinding.inviteText.setOnClickListener {
                        startActivity(InviteNewActivity.newInstance(this))
                    }
                    dataBinding.inviteImage.visibility = View.VISIBLE
                    dataBinding.inviteText.visibility = View.VISIBLE
                } else {
                    dataBinding.inviteImage.visibility = View.GONE
                    dataBinding.inviteText.visibility = View.GONE
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // homepageInfo feeds the live data observed in initObservables, and the location request
        // runs alongside it.
        viewModel.homepageInfo()
        locateOnce()
    }

    private fun locateOnce() {
        // Without location permission nothing is requested, and the location text keeps whatever
        // it showed before.
        if (PermissionChecks.hasLocationPermission(this)) {
            OnceLocateHelper.locateOnce(locationClient) {
                it?.let { location ->
                    if (location.errorCode == 0) {
                        dataBinding.tvLocation.text = location.city
                        // Posted sticky, so subscribers that register later still receive the most
                        // recent location.
                        EventBus.getDefault().postSticky(HomepageLocationEvent(location))
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Example: with currentBackPressedTime at 0, a press at 10000 gives a difference of 10000,
        // which is over 2000, so the time is stored and the toast shows. A press at 11500 gives
        // 1500, so the app exits. A press at 12001 instead gives 2001, which shows the toast
        // again.
        if ((System.currentTimeMillis() - currentBackPressedTime) > BACK_PRESSED_INTERVAL) {
            currentBackPressedTime = System.currentTimeMillis()
            Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT).show()
        } else {
            System.exit(1)
        }
    }

    override fun layoutId(): Int = R.layout.zoo_activity_homepage

}
