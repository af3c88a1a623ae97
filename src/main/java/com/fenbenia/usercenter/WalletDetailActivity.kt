/*
 * Wallet screen that shows the balance and the use figure above two swipeable tabs of transaction
 * history. On creation it reads the launch flag and starts an asynchronous wallet-info request
 * that fills the two amount views. It then builds a two-page ViewPager2 of WalletFragment
 * instances tied to a MagicIndicator tab strip. Tab taps move the pager, and a page callback
 * registered here and removed in onDestroy forwards pager movement back to the strip.
 */
package com.fenbenia.usercenter

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import butterknife.BindView
import com.TalteVo.R
import com.TalteVo.beans.base.WalletInfoEntity
import com.TalteVo.control.activity.SimpleBaseActivity
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.TalteVo.utils.PriceUtils
import com.fenbenia.basic.AppLog
import com.fenbenia.basic.utils.ext.color
import com.fenbenia.basic.utils.ext.dp2px
import com.fenbenia.basic.views.IndicatorTitleView
import com.fenbenia.usercenter.adapter.WalletDetailFragmentAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class WalletDetailActivity: SimpleBaseActivity() {
    @BindView(R.id.tv_amount)
    lateinit var currentAmount: TextView

    @BindView(R.id.tv_list)
    lateinit var totalAmount: TextView

    @BindView(R.id.tab_layout)
    lateinit var tabLayout: MagicIndicator

    @BindView(R.id.viewpager_wallet)
    lateinit var viewPager: ViewPager2

    /**
     * Tab titles by index; their order must match the fragment list in initViewPager, where page 0
     * is the isUse=true list and page 1 the isUse=false list.
     */
    private val tabsTitle = listOf("消费明细", "获取酷币")
    private lateinit var fragmentAdapter: WalletDetailFragmentAdapter
    private lateinit var pageListener: OnPageChangeCallback

    /**
     * Set from the launch intent; when true the screen opens on the second tab instead of the
     * first.
     */
    private var goRed: Boolean = false

    companion object {
        fun open(context: Context) {
            context.apply {
                val intent = Intent(this, WalletDetailActivity::class.java)
                startActivity(intent)
            }
        }

        /**
         * Like open, but adds the goRed extra, which afterOnCreate reads to select page 1 once the
         * pager exists.
         */
        fun openAndGoRedPacket(context: Context) {
            context.apply {
                val intent = Intent(this, WalletDetailActivity::class.java)
                intent.putExtra("goRed", true)
                startActivity(intent)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_wallet_detail
    }

    override fun afterOnCreate() {
        goRed = intent.getBooleanExtra("goRed", false)

        // The request runs in the background while the pager is built; its result touches only the
        // two amount views.
        loadWalletInfo()

        initViewPager()
        // This must follow initViewPager, because selecting item 1 needs the adapter with its two
        // fragments already attached.
        if (goRed)
            viewPager.setCurrentItem(1)
    }

    private fun loadWalletInfo() {
        val params = HashMap<String, Any>()
        params["access_token"] = AppLog.accessToken()
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/wallet/info", RetrofitUtils.header("5001", "1.7.0"), params, object : RetrofitUtils.CallBack<WalletInfoEntity?>() {
            override fun onSuccess(bean: WalletInfoEntity?) {
                // Both amounts are written only when the response carries data; otherwise, and on
                // error, the views keep their layout text. Each value goes through
                // getPriceTwoDecimal and gets a yuan sign in front.
                if (bean?.data != null) {
                    bean.data!!.let { data ->
                        currentAmount.text =
                            "¥" + PriceUtils.getInstance()
                                .getPriceTwoDecimal(data.balance)
                        totalAmount.text =
                            "¥" + PriceUtils.getInstance()
                                .getPriceTwoDecimal(data.use)
                    }
                }

            }

            override fun onError(error: String) {}
        })
    }

    private fun initViewPager() {
        val fragments = ArrayList<Fragment>()
        fragments.add(WalletFragment.newInstance(true))
        fragments.add(WalletFragment.newInstance(false))
        fragmentAdapter = WalletDetailFragmentAdapter(supportFragmentManager, lifecycle, fragments)
        viewPager.adapter = fragmentAdapter

        // With saving disabled, the pager does not restore its own state, such as the selected
        // page, when the activity is recreated.
        viewPager.isSaveEnabled = false
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = tabsTitle.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = IndicatorTitleView(context)
                view.setText(tabsTitle[index])
                // Tapping a title sets the pager's page, and the pager callback then moves the
                // indicator, so the two stay in step.
                view.setOnClickListener { viewPager.currentItem = index }
                return view
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    lineWidth = context.dp2px(65f).toFloat()
                    mode = 2
                    setColors(context.color(R.color.color_3e6d99))
                    roundRadius = context.dp2px(1.5f).toFloat()
                    lineHeight = context.dp2px(3f).toFloat()
                }
            }
        }
        tabLayout.navigator = commonNavigator

        // The strip is not bound to the ViewPager2 directly, so each scroll, scroll-state and
        // selection event is forwarded to it by hand to move the underline and highlight the
        // title.
        pageListener = object : OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                tabLayout.onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                tabLayout.onPageSelected(position)
            }
        }
        viewPager.registerOnPageChangeCallback(pageListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback registered in initViewPager so the pager stops calling into the
        // indicator after destruction.
        viewPager.unregisterOnPageChangeCallback(pageListener)
    }
}
