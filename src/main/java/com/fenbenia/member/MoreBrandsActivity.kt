/*
 * Shows the brands linked to one equity id in a three-column grid, fetched page by page from the
 * brands-list endpoint. afterOnCreate wires up the pull-up footer and the adapter, then loads page
 * one. Each footer pull calls loadBrands again with isLoadMore true. The page and pageSize fields
 * are shared between calls, and the footer's load-more switch and finish calls track whether the
 * last page came back full.
 */
package com.fenbenia.member

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.TalteVo.R
import com.TalteVo.control.activity.SimpleBaseActivity
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.fenbenia.basic.AppLog
import com.fenbenia.basic.utils.ConvertUtil
import com.fenbenia.homepage.updated.decoration.GridSpaceItemDecoration
import com.fenbenia.member.bean.BrandListEntity
import com.fenbenia.member.view.BrandsAdapter

class MoreBrandsActivity : SimpleBaseActivity(){

    @BindView(R.id.rv_brands)
    lateinit var brands : RecyclerView

    @BindView(R.id.layout_refresh)
    lateinit var refreshLayout : SmartRefreshLayout
    lateinit var adapter: BrandsAdapter

    /**
     * Next page to request; it is reset to 1 for a fresh load and moved forward only after a
     * successful reply.
     */
    var page = 1
    var pageSize = 30

    var equityId = 0L
    val accessToken: String by lazy { AppLog.accessToken(this) }


    override fun getLayoutResId(): Int {
       return R.layout.activity_more_brands
    }

    override fun afterOnCreate() {

        equityId = intent.getLongExtra("equity_id",0)
        // Without a positive id nothing below runs, so the adapter stays unset; this does no harm
        // because loadBrands is then never reached.
        if (equityId <= 0) return

        refreshLayout.setEnableRefresh(false)
        // Load-more starts off and is turned on in loadBrands only once the first page comes back
        // full.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setRefreshFooter(ClassicsFooter(this))
        refreshLayout.setOnLoadMoreListener { loadBrands(true) }
        brands.layoutManager = GridLayoutManager(this,3)
        adapter = BrandsAdapter()
        brands.adapter = adapter
        brands.addItemDecoration(GridSpaceItemDecoration(ConvertUtil.dp2px(this, 15f), false))
        loadBrands(false)

    }

    fun loadBrands(isLoadMore: Boolean){

        if (!isLoadMore){
            page = 1
        }

        val map = HashMap<String, Any>()
        map["access_token"] = accessToken
        map["equities_id"] = equityId
        map["page"] = page
        map["pageSize"] = pageSize

        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/equities/getBrandsList", RetrofitUtils.header("5001", "1.7.0"), map, object: RetrofitUtils.CallBack<BrandListEntity>() {
            override fun onSuccess(entity: BrandListEntity?) {
                if (!isLoadMore) {
                    refreshLayout.finishRefresh()
                }
                // A failed or empty reply only stops the footer animation; page is not moved
                // forward, so the same page is asked for next time.
                if (entity == null || entity.code != 0 || entity.data == null || entity.data.data == null){
                    if (isLoadMore){
                        refreshLayout.finishLoadMore()
                    }
                    return
                }
                // With pageSize 30, a first call returning 30 items moves page to 2 and turns
                // load-more on; a later call returning 12 moves page to 3 and marks no more data.
                page++

                if (isLoadMore) {
                    //加载更多
                    if (entity.data.data.size >= pageSize) {
                        refreshLayout.finishLoadMore()
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    adapter.addData(entity.data.data)
                }else {
                    // 刷新
                    if (entity.data.data.size >= pageSize) {
                        refreshLayout.setEnableLoadMore(true)
                    }
                    adapter.setData(entity.data.data)
                }
            }

            override fun onError(error: String?) {
                if (isLoadMore) {
                    refreshLayout.finishLoadMore()
                }
            }

        })
    }

    companion object {
        fun newInstance(equity_id: Long,context: Context): Intent {
            val result = Intent(context, MoreBrandsActivity::class.java)
            // The extra key must match the one read in afterOnCreate.
            result.putExtra("equity_id", equity_id)
            return result
        }
    }
}
