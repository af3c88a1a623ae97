/*
 * Shows a coupon screen with three pages in a swipeable ViewPager and a tab strip above them.
 * open() builds an explicit intent with an empty Bundle and starts the activity. initView sets the
 * title, links the tab strip to the pager, and adds three CouponFragment pages before attaching
 * the adapter. The tabs and the pages are matched by position, so tapping or swiping to index i
 * always shows page i in both views.
 */
package com.fenbenia.coupon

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

class CouponActivity : AbstractActivity<ZooActivityActivitiesBinding, BaseViewModel>() {

    companion object {

        /**
         * Passes an empty Bundle, so the started activity gets no extras.
         */
        fun open(context: Context) {
            start(context, Bundle())
        }

        private fun start(context: Context, bundle: Bundle) {
            val intent = Intent(context, CouponActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Created lazily on first use in initView, when supportFragmentManager is available.
     */
    private val pagerAdapter by lazy {
        ViewPagerAdapter(supportFragmentManager)
    }

    override fun layoutId() = R.layout.zoo_activity_activities
    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.tbTitle.setTitleText("卡券")
        indicator(dataBinding.indicator, self, dataBinding.pager)
        // With three pages, the farthest any page can be from the current one is two, so a limit
        // of 3 keeps every page alive while swiping.
        dataBinding.pager.offscreenPageLimit = 3
        // Arguments 1, 2 and 3 follow the same order as titleList in indicator(), so reordering
        // one list without the other would pair tabs with the wrong pages.
        pagerAdapter.fragments.add(CouponFragment.newInstances(1))
        pagerAdapter.fragments.add(CouponFragment.newInstances(2))
        pagerAdapter.fragments.add(CouponFragment.newInstances(3))
        // The adapter is assigned after all fragments are added, so the pager sees the full page
        // count at its first layout.
        dataBinding.pager.adapter = pagerAdapter
    }

    override fun setClickListen() {
        super.setClickListen()
        dataBinding.tbTitle.addTitleBarListener(TitleBarListenerImpl(self))
    }

    /**
     * Gives the navigator one title view per title, plus a single underline. ViewPagerHelper.bind
     * then forwards pager scroll and selection events so the underline follows swipes.
     */
    private fun indicator(magicIndicator: MagicIndicator, context: Context, viewpager: ViewPager) {
        val titleList = listOf("待使用", "已使用", "已过期")
        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the three titles evenly across the full width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = IndicatorTitleView(context)
                view.setText(titleList[index])
                view.setOnClickListener {
                    // Tapping a tab moves the pager to the matching index.
                    viewpager.currentItem = index
                }
                return view
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.lineWidth = dp2px(context, 20f).toFloat()
                // MODE_EXACTLY draws the line at the fixed 20dp lineWidth instead of matching each
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(color(context, R.color.color_3e6d99))
                // The 1.5dp radius is half the 3dp line height, which gives the line fully rounded
                // ends.
                indicator.roundRadius = dp2px(context, 1.5f).toFloat()
                indicator.lineHeight = dp2px(context, 3f).toFloat()
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, viewpager)
    }
}
