/*
 * Shows a paged, pull-to-refresh list of video sets fetched from a GET endpoint. The list can be
 * filtered by keywords and a sport type, taken from the fragment arguments or from
 * searchVideoSets. onViewCreated wires the views and the refresh layout, then loads page 1;
 * refresh reloads page 1 and load-more appends the next page. The page counter and a generation
 * counter are shared between requests and their asynchronous callbacks, so responses from
 * superseded fresh loads are dropped. Load-more stays off until a fresh load returns a full page.
 */
package com.fenbenia.homepage.subpages.videosets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.TalteVo.R
import com.TalteVo.beans.VideoSetBean
import com.TalteVo.beans.base.BaseEntity
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.fenbenia.basic.AppLog
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

class VideoSetsSubFragment: Fragment() {

    /**
     * Next page to request: reset to 1 on every fresh load and advanced only after a successful
     * response.
     */
    private var page = 1
    private var pageSize = 30
    /**
     * A value of 0 or below sends no sport_type filter.
     */
    var sportType = 0
        private set
    private var keywords = ""
    /**
     * Bumped on every fresh load; each callback compares it with the value captured when its
     * request was made.
     */
    private var requestGeneration = 0

    private lateinit var empty: FrameLayout
    private lateinit var smartRefresh: SmartRefreshLayout
    private lateinit var videoSetsList: RecyclerView
    private lateinit var adapter: VideoSetsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_more_video_sets_sub, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if no arguments were set; both newInstance factories always set
        // them.
        sportType = requireArguments().getInt("sport_type", 0)
        keywords = requireArguments().getString("key_words", "")

        smartRefresh = view.findViewById(R.id.refresh)
        videoSetsList = view.findViewById(R.id.list)
        empty = view.findViewById(R.id.empty)
        videoSetsList.layoutManager = LinearLayoutManager(context)
        adapter = VideoSetsAdapter(sportType)
        videoSetsList.adapter = adapter

        smartRefresh.setEnableRefresh(true)
        val format = SimpleDateFormat(getString(R.string.frlib_text_header_update), Locale.getDefault())
        smartRefresh.setRefreshHeader(ClassicsHeader(context).setTimeFormat(format))
        // Enabled only once a fresh load returns a full page of pageSize items.
        smartRefresh.setEnableLoadMore(false)
        smartRefresh.setRefreshFooter(ClassicsFooter(context))
        smartRefresh.setOnRefreshListener { getVideoSets(false) }
        smartRefresh.setOnLoadMoreListener { getVideoSets(true) }
        getVideoSets(false)
    }

    fun searchVideoSets(key: String, type: Int) {
        this.keywords = key
        this.sportType = type
        getVideoSets(false)
    }

    private fun getVideoSets(isLoadMore: Boolean) {
        if (!isLoadMore) {
            page = 1
            // Example: a refresh moves the generation from 1 to 2, so a late response still
            // carrying 1 is ignored.
            requestGeneration++
        }
        // Captured per request so the callback can tell whether a newer fresh load has started
        // since.
        val generation = requestGeneration
        val map = HashMap<String, Any>()
        map["access_token"] = AppLog.accessToken()
        map["page"] = page
        map["pageSize"] = pageSize
        if (keywords.isNotEmpty()) {
            map["keywords"] = keywords
        }
        if (sportType > 0) {
            map["sport_type"] = sportType
        }
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/video/videoSet",
            RetrofitUtils.header("5001", "1.7.0"),
            map, object : RetrofitUtils.CallBack<BaseEntity<MutableList<VideoSetBean>>>(){
                override fun onSuccess(o: BaseEntity<MutableList<VideoSetBean>>?) {
                    val base: BaseEntity<MutableList<VideoSetBean>>? = o as BaseEntity<MutableList<VideoSetBean>>?
                    if (isRemoving) {
                        return
                    }
                    if (generation != requestGeneration) {
                        // A stale load-more still has its footer spinner stopped. A stale refresh
                        // is not finished here because the newer load will finish it.
                        if (isLoadMore) {
                            smartRefresh.finishLoadMore()
                        }
                        return
                    }
                    if (!isLoadMore) {
                        smartRefresh.finishRefresh()
                    }
                    if (base != null && base.code == 0 && base.data != null) {
                        val videoSetList = base.data!!
                        // Example: after page 1 arrives, page becomes 2, so the next load-more
                        // asks for page 2.
                        page ++
                        if (isLoadMore) {
                            // A short page marks the end: with pageSize 30, receiving 12 items
                            // shows no more data.
                            if (videoSetList.size >= pageSize) {
                                smartRefresh.finishLoadMore()
                            } else {
                                smartRefresh.finishLoadMoreWithNoMoreData()
                            }
                            adapter.addVideoSets(videoSetList)
                        } else {
                            // An empty first page clears the adapter, shows the empty view and
                            // turns load-more off.
                            if (videoSetList.size == 0) {
                                smartRefresh.setEnableLoadMore(false)
                                adapter.setVideoSets(videoSetList)
                                empty.visibility = View.VISIBLE
                            } else {
                                // Only a full page turns load-more on; a shorter page keeps
                                // whatever setting was already in place.
                                if (videoSetList.size >= pageSize) {
                                    smartRefresh.setEnableLoadMore(true)
                                }
                                adapter.setVideoSets(videoSetList)
                                empty.visibility = View.GONE
                            }
                        }
                    } else {
                        // A failed or empty-bodied response leaves page unchanged, so the next
                        // attempt asks for the same page. A refresh was already finished above.
                        if (isLoadMore) {
                            smartRefresh.finishLoadMore()
                        }
                    }
                }

                // Only stops the indicator that this request started; the list, the page counter
                // and the empty view are left unchanged.
                override fun onError(error: String?) {
                    if (isLoadMore) {
                        smartRefresh.finishLoadMore()
                    } else {
                        smartRefresh.finishRefresh()
                    }
                }
            })
    }

    companion object {
        /**
         * Without a key, keywords stay empty, so no keywords filter is sent.
         */
        fun newInstance(sportType: Int): VideoSetsSubFragment {
            val args = Bundle()
            args.putInt("sport_type", sportType)
            val fragment = VideoSetsSubFragment()
            fragment.arguments = args
            return fragment
        }

        fun newInstance(sportType: Int, key: String): VideoSetsSubFragment {
            val args = Bundle()
            args.putInt("sport_type", sportType)
            args.putString("key_words", key)
            val fragment = VideoSetsSubFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
