/*
 * Shows video sets in tabs by sport type, with a search overlay on top. On view creation it binds
 * the views, wires the search box and requests sport types from the server. A successful reply
 * builds a leading "all" tab (sport type 0) plus one tab and sub-fragment per type, links them to
 * the pager through an adapter and mediator, then hides the loading view. Non-empty search text
 * shows a container holding one search sub-fragment, created once and reused. tabTitleList and
 * tabFragments are filled in step, so a pager position indexes both.
 */
package com.fenbenia.homepage.subpages.videosets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.TalteVo.R
import com.TalteVo.beans.VideoSportType
import com.TalteVo.beans.base.BaseEntity
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenbenia.basic.AppLog
import com.fenbenia.homepage.updated.TabSelectedListener
import com.fenbenia.homepage.updated.view.HomepageSearchView

class VideoSetsMainFragment: Fragment() {

    private val tabTitleList = mutableListOf<String>()

    private val tabFragments = mutableListOf<VideoSetsSubFragment>()

    lateinit var preLoading: ConstraintLayout

    private lateinit var mainTabs: TabLayout

    private lateinit var pages: ViewPager2

    private lateinit var fragmentAdapter: VideoSetsFragmentAdapter

    private lateinit var tabPagerMediator: TabLayoutMediator

    private lateinit var searchView: HomepageSearchView

    private lateinit var searchContainer: FrameLayout

    private var searchFragment: VideoSetsSubFragment? = null

    private var keywords = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_more_video_sets_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preLoading = view.findViewById(R.id.preloading_root)
        searchContainer = view.findViewById(R.id.search_result)
        // Reuses a search fragment already attached to the container, so a second one is not added
        // on top of it.
        searchFragment = childFragmentManager.findFragmentById(R.id.search_result) as? VideoSetsSubFragment
        searchView = view.findViewById(R.id.video_sets_search)
        searchView.setSearchHint("内容")
        searchView.setTextChangeCallback(textChangCallback = {
            keywords = it
            if (it.isNullOrEmpty()) {
                searchContainer.visibility = View.GONE
            } else {
                // Scopes the search to the sport type of the tab currently shown. This indexes
                // tabFragments, which initWithSportTypes fills; before that, 0 (all sports).
                val sportType = tabFragments.getOrNull(pages.currentItem)?.sportType ?: 0
                if (searchFragment == null) {
                    // The first non-empty text creates the fragment with the keyword as an
                    // argument; later changes call searchVideoSets on that same instance.
                    searchFragment = VideoSetsSubFragment.newInstance(sportType = sportType, key = keywords)
                    childFragmentManager.beginTransaction()
                        .add(R.id.search_result, searchFragment!!)
                        .commit()
                } else {
                    searchFragment?.searchVideoSets(key = keywords, type = sportType)
                }
                searchContainer.visibility = View.VISIBLE
            }
        }, hintChangeCallback = {

        })
        mainTabs = view.findViewById(R.id.video_sets_tab)
        pages = view.findViewById(R.id.video_sets_pager)
        getVideoSportTypes()
    }

    private fun getVideoSportTypes() {
        val request: MutableMap<String, Any> = HashMap()
        request["access_token"] = AppLog.accessToken()
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet(
            "/api/video/sportType",
            RetrofitUtils.header("5001", "1.7.0"),
            request, object : RetrofitUtils.CallBack<BaseEntity<MutableList<VideoSportType>>>() {

                override fun onSuccess(entity: BaseEntity<MutableList<VideoSportType>>?) {
                    // Drops the reply while the fragment is being removed, since building tabs
                    // touches its views and childFragmentManager.
                    if (isRemoving) return
                    entity ?: return
                    // A nonzero code or null data leaves the tabs unbuilt and the loading view
                    // showing; onError does the same.
                    if (entity.code != 0) return
                    val typeList = entity.data ?: return
                    initWithSportTypes(typeList)
                }

                override fun onError(error: String?) {

                }
            }
        )
    }

    private fun initWithSportTypes(sportTypes: MutableList<VideoSportType>) {
        // Position 0 is always "all" with type 0. With three server types, each list holds four
        // entries, and positions 1 to 3 follow the server's order.
        tabTitleList.add("全部")
        tabFragments.add(VideoSetsSubFragment.newInstance(sportType = 0))
        if (sportTypes.isNotEmpty()) {
            sportTypes.forEach {
                tabTitleList.add(it.name)
                tabFragments.add(VideoSetsSubFragment.newInstance(sportType = it.id))
            }
        }

        mainTabs.addOnTabSelectedListener(TabSelectedListener(context))

        fragmentAdapter = VideoSetsFragmentAdapter(
            childFragmentManager,
            lifecycle,
            tabFragments
        )
        pages.adapter = fragmentAdapter
        pages.isSaveEnabled = false
        // Keeps one page on each side of the current page alive.
        pages.offscreenPageLimit = 1

        tabPagerMediator = TabLayoutMediator(mainTabs, pages) { tab, position ->
            setTabText(tab = tab, position = position)
        }
        // Detaching first stops attach from throwing on an already attached mediator. Attach then
        // builds the tabs from the adapter, calling setTabText for each position.
        tabPagerMediator.detach()
        tabPagerMediator.attach()

        preLoading.visibility = View.GONE
    }

    //自定义tab标签的方式
    private fun setTabText(tab: TabLayout.Tab, position: Int) {
        // Each tab gets a fresh TextView inflated without a parent, with its title taken from
        // tabTitleList at the page's position.
        val titleTv = LayoutInflater.from(context).inflate(R.layout.item_homepage_tab_custom, null, false) as TextView
        titleTv.text = tabTitleList[position]
        tab.customView = titleTv
    }
}
