/*
 * Loads pages of tickets from /api/ticket/index and shows them in a pull-to-refresh list with a
 * search box and a sport-type filter. View creation, search text changes, filterTickets and
 * pull-to-refresh all call getTickets, which starts over at page 1. The load-more footer calls
 * getTickets(true) to fetch the next page. Each request reads the shared fields page, keywords and
 * sport_type, and requestGeneration lets the fragment drop replies that belong to a superseded
 * fresh load. An empty first page shows the empty view in place of the list.
 */
package com.fenbenia.homepage.subpages.tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.TalteVo.R
import com.TalteVo.beans.TicketBean
import com.TalteVo.beans.base.BaseEntity
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.fenbenia.basic.AppLog
import com.fenbenia.homepage.updated.view.HomepageSearchView

import java.text.SimpleDateFormat
import java.util.Locale

class MoreTicketsFragment : Fragment() {

    private lateinit var empty: FrameLayout
    private lateinit var search: HomepageSearchView
    private lateinit var smartRefresh: SmartRefreshLayout
    private lateinit var ticketsList: RecyclerView
    private lateinit var adapter: MoreTicketsAdapter

    /**
     * Next page to request. It is reset to 1 on every fresh load and incremented after each
     * successful reply, so after a first page has loaded it is 2.
     */
    private var page = 1
    private val pageSize = 30
    private var keywords = ""
    /**
     * Counts fresh loads. Each request remembers the value it started with, and its reply is
     * dropped if a newer fresh load began in the meantime.
     */
    private var requestGeneration = 0
    /**
     * -1 means no sport filter; the request then omits sport_type.
     */
    private var sport_type = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_more_tickets, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        empty = view.findViewById(R.id.empty)
        search = view.findViewById(R.id.search)
        search.apply {
            setSearchHint("内容")
            // Each text change stores the keywords and starts a fresh load from page 1; the second
            // callback does nothing.
            setTextChangeCallback({
                keywords = it
                getTickets()
            }, {  })
        }
        smartRefresh = view.findViewById(R.id.refresh)
        ticketsList = view.findViewById(R.id.list)
        adapter = MoreTicketsAdapter()
        ticketsList.apply {
            layoutManager = LinearLayoutManager(this@MoreTicketsFragment.context)
            adapter = this@MoreTicketsFragment.adapter
        }
        smartRefresh.apply {
            setEnableRefresh(true)
            setRefreshHeader(ClassicsHeader(this@MoreTicketsFragment.context)
                .setTimeFormat(
                    SimpleDateFormat(getString(
                        R.string.frlib_text_header_update
                    ),
                        Locale.getDefault()
                    )
                )
            )
            // Load more starts switched off and is only switched on after a fresh load returns a
            // full page.
            setEnableLoadMore(false)
            setRefreshFooter(ClassicsFooter(this@MoreTicketsFragment.context))
            setOnRefreshListener { getTickets() }
            setOnLoadMoreListener { getTickets(true) }
        }
        getTickets()
    }

    /**
     * Stores the filter and reloads from page 1; any keywords already typed stay in the request.
     */
    fun filterTickets(sportType: Int) {
        this.sport_type = sportType
        getTickets()
    }

    fun getSportType(): Int {
        return sport_type
    }

    private fun getTickets(isLoadMore: Boolean = false) {
        // A fresh load resets paging and bumps the generation. A load more keeps both, so it
        // continues the current query.
        if (!isLoadMore) { page = 1; requestGeneration++ }
        val generation = requestGeneration
        val map = hashMapOf<String, Any>()
        map["access_token"] = AppLog.accessToken()
        map["page"] = page
        map["pageSize"] = pageSize
        // Empty keywords and a sport_type of -1 are left out of the query entirely.
        if (keywords.isNotEmpty()) map["keywords"] = keywords
        if (sport_type != -1) map["sport_type"] = sport_type
        RetrofitUtils.getHttpUtils(Constants.NEWURL)
            .doGet("/api/ticket/index", RetrofitUtils.header("5001", "1.7.0"), map,
                object : RetrofitUtils.CallBack<BaseEntity<List<TicketBean>>>() {
                    // Returns early while the fragment is being removed, so no views are touched.
                    override fun onSuccess(any: BaseEntity<List<TicketBean>>?) {
                        @Suppress("UNCHECKED_CAST")
                        val entity = any as BaseEntity<List<TicketBean>>?
                        if (isRemoving) return
                        // For a stale reply, a load more still stops its footer spinner, and then
                        // the data is ignored so it can't mix into the newer list. For example, a
                        // refresh starts generation 3, a load more from generation 2 returns
                        // afterwards, and its page is dropped.
                        if (generation != requestGeneration) { if (isLoadMore) smartRefresh.finishLoadMore(); return }
                        // A current non-load-more reply of any kind stops the refresh header.
                        if (!isLoadMore) smartRefresh.finishRefresh()
                        if (entity != null && entity.code == 0 && entity.data != null) {
                            // ls holds one page of tickets. The page++ below means the next load
                            // more asks for the following page.
                            val ls = entity.data as MutableList<TicketBean>
                            page++
                            if (isLoadMore) {
                                // A short page ends paging. With pageSize 30, a reply of 12 shows
                                // the no-more-data footer, while a reply of 30 leaves load more
                                // open.
                                if (ls.size < pageSize) {
                                    smartRefresh.finishLoadMoreWithNoMoreData()
                                } else {
                                    smartRefresh.finishLoadMore()
                                }
                                adapter.addTickets(ls)
                            } else {
                                // An empty first page clears the list, turns off load more and
                                // shows the empty view.
                                if (ls.isEmpty()) {
                                    smartRefresh.setEnableLoadMore(false)
                                    adapter.setTickets(ls)
                                    empty.visibility = View.VISIBLE
                                } else {
                                    // Only a full page enables load more; a partial but non-empty
                                    // page leaves the setting as it was.
                                    if (ls.size >= pageSize) {
                                        smartRefresh.setEnableLoadMore(true)
                                    }
                                    adapter.setTickets(ls)
                                    empty.visibility = View.GONE
                                }
                            }
                        } else {
                            // When the code is non-zero or the data is null, the load-more footer
                            // is stopped, but the list and page stay unchanged.
                            if (isLoadMore) smartRefresh.finishLoadMore()
                        }
                    }

                    // On error, only the spinner this request started is stopped; page is not
                    // advanced and the list is left as it is.
                    override fun onError(error: String?) {
                        if (isLoadMore) smartRefresh.finishLoadMore()
                        if (!isLoadMore) smartRefresh.finishRefresh()
                    }
                }
            )
    }
}
