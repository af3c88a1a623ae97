/*
 * Shows the ranking screen for one activity: a title bar, a pager holding a single
 * RankingListFragment, and a tab indicator that stays hidden until tab data arrives. open() stores
 * the activity id in the intent extras, initData reads it back and asks the view model to load the
 * ranking, and the observers push title, tabs, list and owner data into the views. Tapping a tab
 * asks the view model for that type's list, and the right title-bar action asks it to share an
 * image, which returns through shareData to ShareHelper.
 */
package com.fenbenia.ranking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.TalteVo.R
import com.fenbenia.basic.activity.AbstractActivity
import com.fenbenia.basic.adapter.ViewPagerAdapter
import com.fenbenia.basic.utils.ext.color
import com.fenbenia.basic.utils.ext.dp2px
import com.fenbenia.basic.views.IndicatorTitleView
import com.fenbenia.basic.views.TitleBar
import com.fenbenia.databinding.ZooActivityRankListBinding
import com.fenbenia.share.ShareHelper
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class RankingActivity : AbstractActivity<ZooActivityRankListBinding, RankingVM>() {

    companion object {
        /**
         * Stores the id under "activityId", the same key initData reads back, so the two strings
         * must stay equal.
         */
        fun open(context: Context, activityId: String) {
            val bundle = Bundle().apply {
                this.putString("activityId", activityId)
            }
            start(context, bundle)
        }

        private fun start(context: Context, bundle: Bundle) {
            val intent = Intent(context, RankingActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initView; the list and owner observers both write into it, so it must exist
     * before either LiveData emits.
     */
    private lateinit var rankListFragment: RankingListFragment

    private val pagerAdapter by lazy {
        ViewPagerAdapter(supportFragmentManager)
    }

    override fun layoutId(): Int = R.layout.zoo_activity_rank_list

    override fun initView(savedInstanceState: Bundle?) {
        // Hidden until indicatorData emits, so a ranking without type tabs shows no empty strip.
        dataBinding.indicator.visibility = View.GONE
        rankListFragment = RankingListFragment.newInstances()
        dataBinding.pager.offscreenPageLimit = 1
        // Only one fragment is added, so the pager never swipes and tabs switch data rather than
        // pages.
        pagerAdapter.fragments.apply {
            add(rankListFragment)
        }
        dataBinding.pager.adapter = pagerAdapter
    }

    override fun initData() {
        super.initData()
        // Missing extras or a missing key gives an empty id, which is still passed to
        // activityRank.
        val acId = intent.extras?.getString("activityId") ?: ""
        viewModel.activityRank(acId)
    }

    override fun initObservables() {
        super.initObservables()
        viewModel.titleData.observe(this) {
            dataBinding.tbTitle.setTitleText(it)
        }

        viewModel.indicatorData.observe(this) {
            dataBinding.indicator.visibility = View.VISIBLE
            indicator(dataBinding.indicator, self, it)
        }

        viewModel.rankListData.observe(this) {
            rankListFragment.setData(it)
        }
        viewModel.ownerData.observe(this) {
            rankListFragment.setData(it)
        }
        viewModel.shareData.observe(this) {
            // The pair from the view model is passed in order as ShareHelper's second and third
            // arguments.
            ShareHelper.shareImage(self as Activity, it.first, it.second)
        }

    }

    override fun setClickListen() {
        super.setClickListen()
        dataBinding.tbTitle.addTitleBarListener(object :
            TitleBar.OnTitleBarListener {
            override fun deleteIconClick(view: View?) {
            }

            override fun voiceIconClick(view: View?) {
            }

            override fun leftClick(view: View?) {
                finish()
            }

            override fun rightClick(view: View?) {
                // Hands llParent to the view model for sharing; the result comes back through the
                // shareData observer above.
                viewModel.shareImage(dataBinding.llParent)
            }

            override fun doubleClick(view: View?) {
            }

            override fun search(searchWorld: String?) {
            }
        })

    }


    /**
     * Builds a new navigator on each call, so a later indicatorData emission replaces the previous
     * tabs.
     */
    private fun indicator(
        magicIndicator: MagicIndicator,
        context: Context,
        menus: List<RankTypeEntity>
    ) {
        val commonNavigator = CommonNavigator(context)
        // The helper drives the indicator's selection directly, because no ViewPager is bound to
        // it.
        val helper = FragmentContainerHelper(magicIndicator)
        // Adjust mode spreads the titles evenly across the full width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return menus.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = IndicatorTitleView(context)
                titleView.setText(menus[index].motionTypeText)
                // A tap reloads the list for that tab's motionType and moves the highlight to the
                // tab; the single pager page stays.
                titleView.setOnClickListener {
                    viewModel.activityRankListWitType(menus[index].motionType)
                    helper.handlePageSelected(index)
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.apply {
                    lineWidth = context.dp2px(20f).toFloat()
                    // MODE_EXACTLY keeps the line at the fixed 20dp width instead of matching the
                    // title's width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    setColors(context.color(R.color.color_0390FF))
                    roundRadius = context.dp2px(1.5f).toFloat()
                    lineHeight = context.dp2px(3f).toFloat()
                }
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
    }


}
