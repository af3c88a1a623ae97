/*
 * Shows a search box above a tab strip and pager of activity lists, and swaps a search-results
 * fragment in and out as the user types. The results fragment is created lazily in a child
 * container on the first non-empty text. Later text is forwarded to it, and cleared text only
 * hides the container. Filters from the host's filter screen arrive through filterActivity and are
 * remembered per tab index. The host reads them back with getCurrentFilter and getCurrentSportType
 * before reopening that screen. All three public methods read pages.currentItem, so they need
 * onViewCreated to have run.
 */
package com.fenbenia.homepage.subpages.activities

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
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenbenia.homepage.updated.HomepageActivityFragment
import com.fenbenia.homepage.updated.adapter.ActivityFragmentAdapter
import com.fenbenia.homepage.updated.view.HomepageSearchView


class ActivitiesMainFragment : Fragment() {
    private val tabTitleList = ArrayList<String>()
    private val tabFragments = ArrayList<HomepageActivityFragment>()
    private var tabPagerMediator: TabLayoutMediator? = null
    private var fragmentAdapter: ActivityFragmentAdapter? = null

    /**
     * Holds the latest search text; it becomes the initial query when the results fragment is
     * first created.
     */
    private var keywords: String = ""
    private lateinit var searchContainer: FrameLayout
    private var searchFragment: HomepageActivityFragment? = null
    private var searchView: HomepageSearchView? = null

    private lateinit var pages: ViewPager2
    private lateinit var mainTabs: TabLayout
    /**
     * Public lateinit, so any access before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preLoading: ConstraintLayout
    /**
     * Keyed by tab index, e.g. a filter applied while tab 2 is shown is stored under 2 and is
     * returned only while tab 2 is current.
     */
    private val filterMap: MutableMap<Int, Map<String, Any>> = HashMap()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_more_activities_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preLoading = view.findViewById(R.id.preloading_root)
        //search
        searchContainer = view.findViewById(R.id.search_result)
        // Picks up a results fragment already restored into the child container, so text after
        // recreation updates it rather than adding another.
        searchFragment = childFragmentManager.findFragmentById(R.id.search_result) as? HomepageActivityFragment
        searchView = view.findViewById(R.id.activities_search)
        searchView?.apply {
            this.setSearchHint("内容")
            // Only the first callback carries logic; the second is an empty lambda.
            this.setTextChangeCallback({
                keywords = it
                if (it.isNullOrEmpty()) {
                    searchContainer.visibility = View.GONE
                } else {
                    if (searchFragment == null) {
                        // Only creation takes the keywords as an argument; every later change goes
                        // through searchActivities on the same instance.
                        searchFragment = HomepageActivityFragment.newInstance(keywords)
                        // The fragment is added through this fragment's child manager into a container
                        // inside this fragment's layout.
                        childFragmentManager
                            .beginTransaction()
                            .add(R.id.search_result, searchFragment!!)
                            .commit()
                    } else {
                        searchFragment?.searchActivities(keywords)
                    }
                    searchContainer.visibility = View.VISIBLE
                }
            }, {})
        }


        //data init
        mainTabs = view.findViewById(R.id.activities_tab)
        pages = view.findViewById(R.id.activities_page)
    }

    fun filterActivity(map: Map<String, Any>) {
        // The map is stored even when no tab fragment exists at that index, so getCurrentFilter
        // still returns it for the next filter screen.
        filterMap[pages.currentItem] = map
        tabFragments?.let{
            tabFragments.getOrNull(pages.currentItem)?.filterActivities(map)
        }
    }

    fun getCurrentSportType(): Int {
        val fs = tabFragments ?: return -1
        // Falls back to -1 when no tab fragment sits at the current pager index.
        return fs.getOrNull(pages.currentItem)?.getSportType() ?: -1
    }

    fun getCurrentFilter(): Map<String, Any?>? {
        // Returns null for a tab that has never received a filter.
        return filterMap?.get(pages.currentItem)
    }

    /**
     * Expects position to be a valid index into tabTitleList, otherwise the lookup throws; the
     * inflated TextView replaces the tab's default view.
     */
    private fun setTabText(tab: TabLayout.Tab, position: Int) {
        val textView = LayoutInflater.from(context)
            .inflate(R.layout.item_homepage_tab_custom, null, false) as TextView
        textView.text = tabTitleList[position]
        tab.customView = textView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
