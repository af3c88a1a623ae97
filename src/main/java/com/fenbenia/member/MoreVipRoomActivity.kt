/*
 * Shows a paged list of VIP rooms for the equity id passed in the launching intent. afterOnCreate
 * sets up the refresh layout and RecyclerView, then loadRooms fetches the first page. After that,
 * the footer's load-more listener calls loadRooms for each later page. The shared page counter is
 * reset to 1 by a first load and advanced by each successful response.
 */
package com.fenbenia.member

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.TalteVo.R
import com.TalteVo.control.activity.SimpleBaseActivity
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.fenbenia.basic.AppLog
import com.fenbenia.homepage.updated.decoration.HotDivider
import com.fenbenia.member.bean.VipRoomListEntity
import com.fenbenia.member.view.VipRoomAdapter

class MoreVipRoomActivity : SimpleBaseActivity() {

    @BindView(R.id.rv_vip_rooms)
    lateinit var vipRooms: RecyclerView

    @BindView(R.id.layout_refresh)
    lateinit var refreshLayout: SmartRefreshLayout


    lateinit var adapter: VipRoomAdapter

    /**
     * Next page to request; it rises by one only after a response that carries a room list.
     */
    var page = 1
    var pageSize = 30

    var equityId: Long = 0
    val accessToken: String by lazy { AppLog.accessToken(this) }


    override fun getLayoutResId(): Int {
        return R.layout.activity_more_vip_rooms
    }

    companion object {
        fun newInstance(equity_id: Long, context: Context): Intent {
            val intent = Intent(context, MoreVipRoomActivity::class.java)
            intent.putExtra("equity_id", equity_id)
            return intent
        }
    }

    override fun afterOnCreate() {
        equityId = intent.getLongExtra("equity_id", 0)
        // Without a positive id nothing is set up or loaded, and adapter stays uninitialized.
        if (equityId > 0) {
            // Pull-to-refresh stays off; load-more is switched on later by loadRooms, and only if
            // the first page comes back full.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setRefreshFooter(ClassicsFooter(this))
            refreshLayout.setOnLoadMoreListener { loadRooms(true) }
            vipRooms.layoutManager = LinearLayoutManager(this)
            adapter = VipRoomAdapter()
            vipRooms.adapter = adapter
            vipRooms.addItemDecoration(
                HotDivider(
                    this,
                    R.dimen.dp_10,
                    R.color.transparent,
                    R.dimen.dp_1
                )
            )
            loadRooms(false)
        }
    }


    fun loadRooms(isLoadMore: Boolean) {
        // A first load restarts from page 1, while load-more keeps the page already advanced by
        // the last success.
        if (!isLoadMore) {
            page = 1
        }
        val params = HashMap<String, Any>()
        params["access_token"] = accessToken
        params["equities_id"] = equityId
        params["page"] = page
        params["pageSize"] = pageSize
        RetrofitUtils.getHttpUtils(Constants.NEWURL)
            .doGet("/api/equities/getVipRoomList",
                RetrofitUtils.header("5001", "1.7.0"),
                params,
                object : RetrofitUtils.CallBack<VipRoomListEntity?>() {
                    override fun onSuccess(entity: VipRoomListEntity?) {
                        if (!isLoadMore) {
                            refreshLayout.finishRefresh()
                        }
                        if (entity != null && entity.code == 0 && entity.data != null && entity.data.data != null) {
                            page++
                            if (isLoadMore) {
                                // A full page, such as 30 items, leaves paging open; a shorter
                                // one, such as 12 items, shows the no-more-data footer.
                                if (entity.data.data.size >= pageSize) {
                                    refreshLayout.finishLoadMore()
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData()
                                }
                                adapter.addList(entity.data.data)
                            } else {
                                // If the first page has fewer than pageSize items, load-more stays
                                // disabled because no further page is expected.
                                if (entity.data.data.size >= pageSize) {
                                    refreshLayout.setEnableLoadMore(true)
                                }
                                adapter.setList(entity.data.data)
                            }
                        } else {
                            // A bad or empty response leaves page and the list unchanged and only
                            // releases a pending load-more footer.
                            if (isLoadMore) {
                                refreshLayout.finishLoadMore()
                            }
                        }
                    }

                    // On error page is not advanced, so the next load-more asks for the same page
                    // again.
                    override fun onError(error: String?) {
                        if (isLoadMore) {
                            refreshLayout.finishLoadMore()
                        }
                    }

                })
    }
}
