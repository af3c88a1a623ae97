/*
 * Hosts a single-page ViewPager of collected items. initView sets the title bar text, hides the
 * tab indicator, adds one CollectorFragment of type 1 and attaches the lazy pager adapter.
 * setClickListen wires the title bar to a listener built from the activity itself. The private
 * indicator helper can bind a three-tab MagicIndicator to a pager, where tapping a tab selects the
 * page with the same index. Callers launch the screen through open, which starts it with an empty
 * extras bundle.
 */
package com.fenbenia.collector

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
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

class CollectorActivity : AbstractActivity<ZooActivityActivitiesBinding, BaseViewModel>() {

    /**
     * Created on first access in initView from the activity's fragment manager, so its fragment
     * list is filled before the pager receives the adapter.
     */
    private val pagerAdapter: ViewPagerAdapter by lazy {
        ViewPagerAdapter(supportFragmentManager)
    }

    override fun layoutId(): Int = R.layout.zoo_activity_activities

    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.tbTitle.setTitleText("收藏")
        dataBinding.indicator.visibility = View.GONE
        // Allows up to three pages on each side of the current one to stay created, although only
        // one page is added below.
        dataBinding.pager.offscreenPageLimit = 3
        // Type 1 goes into the fragment's arguments, and the fragment reads it back in initData to
        // set its view model type.
        pagerAdapter.fragments.add(CollectorFragment.newInstances(1))
        dataBinding.pager.adapter = pagerAdapter
    }

    override fun setClickListen() {
        super.setClickListen()
        dataBinding.tbTitle.addTitleBarListener(TitleBarListenerImpl(self))
    }

    /**
     * Builds a CommonNavigator in adjust mode so the tabs share the indicator's width. getCount
     * comes from the fixed three-title list, not from the pager adapter.
     */
    private fun indicator(magicIndicator: MagicIndicator, context: Context, viewPager: ViewPager) {
        val list = listOf("装备", "活动", "品牌")
        val commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return list.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val indicatorTitle = IndicatorTitleView(context)
                indicatorTitle.setText(list[index])
                indicatorTitle.setOnClickListener {
                    viewPager.currentItem = index
                }
                return indicatorTitle
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Sizes are converted from dp: a 20 dp line, 3 dp high, with a 1.5 dp corner
                // radius. MODE_EXACTLY makes the line use lineWidth rather than the title width.
                indicator.lineWidth = context.dp2px(20f).toFloat()
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(context.color(R.color.color_3e6d99))
                indicator.roundRadius = context.dp2px(1.5f).toFloat()
                indicator.lineHeight = context.dp2px(3f).toFloat()
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        // Binding forwards the pager's scroll and selection events to the indicator, so the line
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager)
    }

    companion object {
        fun open(context: Context) {
            start(context, Bundle())
        }

        /**
         * Extras from the bundle are copied into the intent. open passes an empty bundle, so the
         * launched activity receives no extras through it.
         */
        private fun start(context: Context, bundle: Bundle) {
            val intent = Intent(context, CollectorActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }


}
