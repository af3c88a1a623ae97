/*
 * Shows a four-tab activity list: a ViewPager holds one ActivitiesFragment per filter, and a
 * MagicIndicator tab strip above it switches pages. open() launches the screen with an empty
 * bundle. initView binds the indicator to the pager, fills the adapter with the four fragments and
 * then attaches the adapter. The title strings and the fragment order must stay aligned, because
 * both are addressed by the same page index.
 */
package com.fenbenia.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.TalteVo.R
import com.fenbenia.basic.activity.AbstractActivity
import com.fenbenia.basic.adapter.ViewPagerAdapter
import com.fenbenia.basic.utils.ext.color
import com.fenbenia.basic.utils.ext.dp2px
import com.fenbenia.basic.views.IndicatorTitleView
import com.fenbenia.basic.views.TitleBarListenerImpl
import com.fenbenia.basic.vm.BaseViewModel
import com.fenbenia.databinding.ZooActivityActivitiesBinding
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 活动列表
 *     1: 全部
 *     2: 比赛进行中
 *     3: 挑战成功
 *     4: 挑战失败
 */

class ActivitiesActivity : AbstractActivity<ZooActivityActivitiesBinding, BaseViewModel>() {
    /**
     * Created lazily on first use in initView, with the activity's supportFragmentManager.
     */
    private val pagerAdapter by lazy { ViewPagerAdapter(supportFragmentManager) }


    companion object {
        fun open(context: Context) {
            val bundle = Bundle()
            start(context, bundle)

        }

        private fun start(context: Context, bundle: Bundle) {
            val intent = Intent(context, ActivitiesActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.indicator.indicator(getSelf(), dataBinding.pager)

        // With four pages, a limit of 4 keeps every fragment alive, so pages are not rebuilt when
        // the user moves between tabs.
        dataBinding.pager.offscreenPageLimit = 4
        // The order here fixes page indexes 0 to 3 as all, in progress, succeeded and failed,
        // matching the titles list.
        pagerAdapter.fragments.add(ActivitiesFragment.newInstances(ActivitiesFragment.ALL))
        pagerAdapter.fragments.add(ActivitiesFragment.newInstances(ActivitiesFragment.PROGRESSING))
        pagerAdapter.fragments.add(ActivitiesFragment.newInstances(ActivitiesFragment.SUCCEED))
        pagerAdapter.fragments.add(ActivitiesFragment.newInstances(ActivitiesFragment.FAILED))
        dataBinding.pager.adapter = pagerAdapter
    }

    override fun setClickListen() {
        super.setClickListen()
        dataBinding.tbTitle.addTitleBarListener(TitleBarListenerImpl(getSelf()))
    }

    /**
     * Builds the tab strip as an extension on the indicator view, so navigator and
     * ViewPagerHelper.bind act on that receiver.
     */
    private fun MagicIndicator.indicator(context: Context, viewpager: ViewPager) {
        val titles = listOf("全部", "比赛进行中", "挑战成功", "挑战失败")
        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the four titles across the strip's full width instead of letting the
        // strip scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                val titleView = IndicatorTitleView(context)
                titleView.setText(titles[index])

                // Taps set the pager directly, and pager swipes reach the strip through
                // ViewPagerHelper.bind below.
                titleView.setOnClickListener { viewpager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {

                val indicator = LinePagerIndicator(context)
                indicator.lineWidth = dp2px(context, 28f).toFloat()
                // MODE_EXACTLY draws the underline at the fixed 28dp width rather than the title's
                // width, 3dp tall with 1.5dp rounded ends.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(color(context, R.color.color_3e6d99))
                indicator.roundRadius = dp2px(context, 1.5f).toFloat()
                indicator.lineHeight = dp2px(context, 3f).toFloat()
                return indicator
            }
        }
        navigator = commonNavigator

        ViewPagerHelper.bind(this, viewpager)
    }


    override fun layoutId(): Int {

        return R.layout.zoo_activity_activities
    }
}
