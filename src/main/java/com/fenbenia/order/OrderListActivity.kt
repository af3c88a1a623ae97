/*
 * Shows an order list screen with a title bar, a tab strip and a five-page ViewPager. initView
 * sets the title, binds the tabs to the pager through indicator, then fills the lazily built
 * adapter and attaches it. Tabs and pages share an index, so the title and fragment lists must
 * stay the same length.
 */
package com.fenbenia.order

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
import com.fenbenia.coupon.CouponFragment
import com.fenbenia.databinding.ZooActivityActivitiesBinding

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class OrderListActivity: AbstractActivity<ZooActivityActivitiesBinding, BaseViewModel>()  {

    companion object {
        /**
         * Starts this screen with an empty Bundle, so it receives no extras; callers need only a
         * Context.
         */
        fun open(context: Context) {
            val bundle = Bundle()
            start(context, bundle)
        }

        private fun start(context: Context, bundle: Bundle) {
            Intent(context, OrderListActivity::class.java).apply {
                putExtras(bundle)
                context.startActivity(this)
            }
        }
    }

    /**
     * Built on first use in initView from supportFragmentManager; its fragments list is filled
     * before it is attached to the pager.
     */
    private val pagerAdapter: ViewPagerAdapter by lazy {
        ViewPagerAdapter(supportFragmentManager)
    }

    override fun layoutId(): Int {
        return R.layout.zoo_activity_activities
    }

    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.tbTitle.titleText = "订单列表"
        indicator(dataBinding.indicator, self, dataBinding.pager)

        // ViewPager keeps this many pages on each side of the current one; with five pages the
        // farthest is four away, so no page is torn down while swiping.
        dataBinding.pager.offscreenPageLimit = 5

        // Page order must match titleList in indicator: page i shows when tab i is tapped, so
        // adding or removing a page needs a matching title.
        pagerAdapter.fragments.add(CouponFragment.newInstances(1))
        pagerAdapter.fragments.add(CouponFragment.newInstances(2))
        pagerAdapter.fragments.add(CouponFragment.newInstances(3))
        pagerAdapter.fragments.add(CouponFragment.newInstances(3))
        pagerAdapter.fragments.add(CouponFragment.newInstances(3))
        dataBinding.pager.adapter = pagerAdapter
    }

    override fun setClickListen() {
        super.setClickListen()
        dataBinding.tbTitle.addTitleBarListener(TitleBarListenerImpl(self))
    }



    /**
     * Builds the tab strip: titleList gives the tab count and each label, a tap on tab i sets the
     * pager to page i, and ViewPagerHelper.bind feeds pager scrolls back so the underline follows
     * swipes.
     */
    private fun indicator(indicator: MagicIndicator, context: Context, viewpager: ViewPager) {
        val titleList: List<String> = listOf("全部", "待付款", "待使用", "待退款", "已完成")

        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the five tabs evenly across the strip instead of scrolling.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = IndicatorTitleView(context)
                simplePagerTitleView.setText(titleList[index])
                simplePagerTitleView.setOnClickListener { viewpager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.lineWidth = dp2px(context, 20f).toFloat()//宽度
                // MODE_EXACTLY draws the line at the fixed lineWidth above, so every underline has
                // the same width whatever the title length.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.setColors(context.color(R.color.color_3e6d99))
                linePagerIndicator.roundRadius = dp2px(context, 1.5f).toFloat()
                linePagerIndicator.lineHeight = dp2px(context, 3f).toFloat()//高度
                return linePagerIndicator
            }
        }
        indicator.navigator = commonNavigator
        ViewPagerHelper.bind(indicator, viewpager)
    }
}
