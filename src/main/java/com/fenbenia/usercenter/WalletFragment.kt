/*
 * Shows one page of paged wallet history. It requests the balance log for its tag, appends each
 * page's entries to an accumulated list and hands the full list to the adapter. The first request
 * comes from onViewCreated without loadMore. Later pages come only from the load-more footer,
 * because pull-to-refresh is disabled. The page counter advances only after a response with code
 * 0, and an empty page either ends loading or shows the empty view.
 */
package com.fenbenia.usercenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.TalteVo.R
import com.TalteVo.beans.base.WalletListEntity
import com.TalteVo.beans.base.WalletListItem
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.fenbenia.basic.AppLog
import com.fenbenia.usercenter.adapter.WalletListAdapter

class WalletFragment : Fragment() {
    @BindView(R.id.tv_count)
    lateinit var count: TextView

    @BindView(R.id.smart_refresh)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.rv_contents)
    lateinit var contents: RecyclerView

    @BindView(R.id.empty_view)
    lateinit var emptyView: ConstraintLayout

    /**
     * Next page to request; it starts at 1 and grows by one after each response with code 0.
     */
    private var page: Int = 1

    private var pageSize = 30

    private var isUse = false

    private val items = ArrayList<WalletListItem>()

    /**
     * Lazy, so the adapter is built on first access in onViewCreated, after isUse has been read
     * from the arguments; creating it earlier would fix it to false.
     */
    private val adapter by lazy {
        WalletListAdapter(isUse)
    }

    companion object {
        fun newInstance(use: Boolean): Fragment {
            val fragment = WalletFragment()
            val bundle = Bundle()
            bundle.putBoolean("isUse", use)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_wallet, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the footer's load-more gesture is active, and each one requests the next page and
        // appends it.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setRefreshFooter(ClassicsFooter(context))
        refreshLayout.setOnLoadMoreListener { loadList(true) }

        isUse = arguments?.getBoolean("isUse") ?: false

        // The list is requested before the adapter is attached; results arrive in the callback and
        // reach the adapter through setData.
        loadList(false)
        contents.layoutManager = LinearLayoutManager(context)
        contents.adapter = adapter
    }

    private fun loadList(loadMore: Boolean) {
        if (!loadMore) {
            items.clear()
        }

        val params = HashMap<String, Any>()
        params["access_token"] = AppLog.accessToken()
        // The isUse flag selects the log type: true sends tag 2, false sends tag 1.
        params["tag"] = if (isUse) 2 else 1
        params["page"] = page
        params["pageSize"] = pageSize

        RetrofitUtils.getHttpUtils(Constants.NEWURL)
            .doGet("/api/wallet/balance_log", RetrofitUtils.header("5001", "1.7.0"), params, object : RetrofitUtils.CallBack<WalletListEntity?>() {
                override fun onSuccess(bean: WalletListEntity?) {
                    // For example, a first successful load sends page 1 and leaves page at 2 for
                    // the next load-more.
                    if (bean?.code?.toInt() == 0) {
                        page += 1
                    }
                    if (bean?.data?.list != null) {
                        bean.data?.list?.let { list ->
                            if (list.isEmpty()) {
                                if (!loadMore) { // 刷新
                                    refreshLayout.finishRefresh()
                                    emptyView.visibility = View.VISIBLE
                                    count.text = "共0笔"
                                } else { // loadmore
                                    refreshLayout.finishLoadMoreWithNoMoreData()
                                }
                            } else {
                                items.addAll(list)
                                // The count shows the accumulated total, so two full pages of 30
                                // give 60; the whole list, not only the new page, is then passed
                                // to the adapter.
                                count.text = "共${items.size}笔"
                                if (!loadMore) { // 刷新
                                    emptyView.visibility = View.GONE
                                    refreshLayout.finishRefresh()
                                } else { // loadmore
                                    refreshLayout.finishLoadMore()
                                }
                                adapter.setData(items)
                            }
                        }
                    }
                }

                override fun onError(error: String) {
                    if (!loadMore) { // 刷新
                        refreshLayout.finishRefresh(false)
                        // A failed first load shows the empty view only if nothing is held yet; a
                        // failed load-more just ends the footer's loading as failed.
                        if (items.isEmpty()) {
                            emptyView.visibility = View.VISIBLE
                        }
                    } else { // loadmore
                        refreshLayout.finishLoadMore(false)
                    }
                }
            })
    }
}
