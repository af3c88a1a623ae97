/*
 * Extension helpers for common UI setup: configuring a SmartRefreshLayout, throttling taps,
 * styling the status and navigation bars through ImmersionBar, and forwarding ViewPager events to
 * a MagicIndicator. click and isFast share the two top-level fields, so their 800 ms window is
 * global: a tap on another view id resets it for every view. The other helpers keep no state and
 * apply their settings as soon as they are called.
 */
package com.fenbenia.basic

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 初始化smartRefreshLayout
 * @param enableRefresh 是否支持刷新
 * @param enableLoadMore 是否支持加载更多
 * @param autoLoadMore 是否自动加载更多（未使用）
 * @param refreshHeader 刷新动画
 * @param refreshBlock 刷新回调，下拉刷新
 * @param loadMoreBlock 加载更多回调，上拉加载
 * */
fun SmartRefreshLayout.init(
    enableRefresh: Boolean = true, enableLoadMore: Boolean = true, autoLoadMore: Boolean = true,
    refreshHeader: RefreshHeader,
    refreshBlock: () -> Unit = {}, loadMoreBlock: () -> Unit = {}
) {
    // Both listeners are installed on every call and the blocks default to no-ops, so the enable
    // flags alone decide whether a gesture triggers anything.
    setEnableRefresh(enableRefresh)
    setEnableOverScrollBounce(true)  //启用越界回弹
    setEnableOverScrollDrag(true)      //启用越界拖动（下拉阻尼效果）
    setEnableAutoLoadMore(false)     //是否在列表滑动到底部时自动加载更多
    setDisableContentWhenRefresh(true) //是否在刷新的时候禁止列表的操作
    setDisableContentWhenLoading(true) //是否在加载的时候禁止列表的操作
    setEnableLoadMore(enableLoadMore)       //是否启用上拉加载功能
    setOnRefreshListener { refreshBlock.invoke() }
    setOnLoadMoreListener { loadMoreBlock.invoke() }
    setRefreshHeader(refreshHeader)
    setRefreshFooter(ClassicsFooter(context))
}

private var lastClickTime: Long = 0 //上次点击时间
private var lastClickTag = 0 //上次点击的视图id

/**防重复点击：同一视图800毫秒内只响应一次*/
fun View.click(block: () -> Unit) {
    setOnClickListener {
        // Example: view A tapped at 0 ms runs, at 500 ms is ignored, and at 900 ms runs again. A
        // tap on view B in between runs and makes B the tracked id, so A's next tap runs at once.
        // Views with the same id count as one view.
        if (id != lastClickTag) { //非同一视图，直接触发操作
            lastClickTag = id
            lastClickTime = System.currentTimeMillis()
            block()
        } else {
            // The window is measured from the last accepted tap, so ignored taps do not extend it.
            if (System.currentTimeMillis() - lastClickTime >= 800L) {
                lastClickTime = System.currentTimeMillis()
                block()
            }
        }
    }
}

/**非快速重复点击时执行block（同一视图800毫秒内只执行一次）*/
fun View.isFast(block: () -> Unit) {
    // Checks the window immediately instead of installing a listener, and it updates the same
    // fields that click uses.
    if (id != lastClickTag) { //非同一视图，直接触发操作
        lastClickTag = id
        lastClickTime = System.currentTimeMillis()
        block()
    } else {
        if (System.currentTimeMillis() - lastClickTime >= 800L) {
            lastClickTime = System.currentTimeMillis()
            block()
        }
    }
}

/**全屏*/
fun Activity.fullScreen() {
    ImmersionBar.with(this)
        .fullScreen(true)
        .init()
}

/**状态栏样式*/
fun Activity.statusBarStyle(
    statusBarColor: String = "#00000000", navigationBarColor: String = "#FFFFFFFF",
    statusBarDarkFont: Boolean = true,
    navigationBarDarkIcon: Boolean = true, fitsSystemWindows: Boolean = false
) {
    ImmersionBar.with(this)
        .statusBarColor(if (statusBarColor.startsWith("#")) statusBarColor else "#$statusBarColor")
        .statusBarDarkFont(statusBarDarkFont)
        .fitsSystemWindows(fitsSystemWindows)
        .navigationBarColor(navigationBarColor)
        .navigationBarDarkIcon(navigationBarDarkIcon)
        .init()
}

/**
 * 绑定viewpager和magicindecator
 * */
fun MagicIndicator.bindPager(pager: ViewPager) {
    // Each call adds another listener, so binding the same pair twice forwards every event twice.
    pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // this@bindPager targets the indicator; a plain call would resolve to the listener's
            // own method and recurse.
            this@bindPager.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@bindPager.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@bindPager.onPageScrollStateChanged(state)
        }
    })
}
