/*
 * Lists the videos of one video set filtered by sport type, with pull to refresh and page by page
 * loading in a SmartRefreshLayout. newInstance stores the set id and sport type as arguments, and
 * onViewCreated reads them, wires the list and the refresh layout, and loads the first page. Both
 * listeners call getVideos, which shares the page counter: a refresh resets it to 1 and replaces
 * the adapter contents, while a load more appends. Every successful response advances page.
 * Loading more stays off until a first page comes back full, and it reports no more data once a
 * page arrives shorter than pageSize.
 */
package com.fenbenia.homepage.subpages.videos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.TalteVo.R
import com.TalteVo.beans.VideoBean
import com.TalteVo.beans.base.BaseEntity
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.fenbenia.basic.AppLog
import com.fenbenia.homepage.subpages.videosets.MoreVideosAdapter
import java.text.SimpleDateFormat
import java.util.Locale

class MoreVideosFragment : Fragment() {

    private lateinit var smartRefresh: SmartRefreshLayout
    private lateinit var videosList: RecyclerView
    private lateinit var empty: FrameLayout
    /**
     * Stays 0 when the argument is absent.
     */
    private var sportType = 0
    private var videoSetId = 0L

    private lateinit var adapter: MoreVideosAdapter

    /**
     * Next page to request, counted from 1; only getVideos changes it.
     */
    private var page = 1
    /**
     * Sent as the page size and also used as the threshold that decides whether more pages may
     * exist.
     */
    private val pageSize = 30

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_more_videos, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        empty = view.findViewById(R.id.empty)
        // requireArguments throws when the fragment has no arguments; newInstance always sets
        // them.
        videoSetId = requireArguments().getLong("video_set", 0)
        sportType = requireArguments().getInt("sport_type", 0)

        smartRefresh = view.findViewById(R.id.refresh)
        videosList = view.findViewById(R.id.list)
        videosList.layoutManager = LinearLayoutManager(context)
        adapter = MoreVideosAdapter()
        videosList.adapter = adapter
        smartRefresh.setEnableRefresh(true)
        smartRefresh.setRefreshHeader(
            ClassicsHeader(context)
                .setTimeFormat(
                    SimpleDateFormat(getString(R.string.frlib_text_header_update), Locale.getDefault())
                )
        )
        // Load more stays disabled until a refresh returns a full page.
        smartRefresh.setEnableLoadMore(false)
        smartRefresh.setRefreshFooter(ClassicsFooter(context))
        smartRefresh.setOnRefreshListener {
            getVideos(false)
        }

        smartRefresh.setOnLoadMoreListener {
            getVideos(true)
        }

        getVideos(false)
    }

    /**
     * With isLoadMore false it restarts at page 1 and the result replaces the list; with true it
     * requests the current page and appends.
     */
    private fun getVideos(isLoadMore: Boolean) {
        if (!isLoadMore) {
            page = 1
        }
        val param = HashMap<String, Any>()
        param["access_token"] = AppLog.accessToken()
        param["page"] = page
        param["pageSize"] = pageSize
        param["set"] = videoSetId
        param["sport_type"] = sportType

        val httpUtils = RetrofitUtils.getHttpUtils(Constants.NEWURL)
        httpUtils.doGet("/api/video/index", RetrofitUtils.header("5001", "1.7.0"), param, object : RetrofitUtils.CallBack<BaseEntity<List<VideoBean>>>() {
            override fun onSuccess(entity: BaseEntity<List<VideoBean>>?) {
                // A response arriving while the fragment is being removed is dropped.
                if (isRemoving) {
                    return
                }
                if (!isLoadMore) {
                    // The header is closed before the result is checked, so the refresh spinner
                    // stops even when the call fails.
                    smartRefresh.finishRefresh()
                }
                val code = entity?.code
                // On a failed or empty body page is not advanced, so the next attempt asks for the
                // same page again.
                if (entity == null || code == null || code != 0 || entity.data == null) {
                    if (isLoadMore) {
                        smartRefresh.finishLoadMore()
                    }
                    return
                }
                val list = entity.data as MutableList<VideoBean>
                // E.g. a refresh loads page 1 and page becomes 2, so the next load more requests
                // page 2.
                page++
                if (isLoadMore) {
                    // A full page of 30 means more may follow; a shorter one, e.g. 12 items, marks
                    // the end so the footer stops offering more.
                    if (list.size >= pageSize) {
                        smartRefresh.finishLoadMore()
                    } else {
                        smartRefresh.finishLoadMoreWithNoMoreData()
                    }
                    adapter.addVideos(list)
                    return
                }
                when {
                    // An empty first page shows the empty view and leaves the adapter's contents
                    // as they were.
                    list.size == 0 -> empty.visibility = View.VISIBLE
                    else -> {
                        if (list.size >= pageSize) {
                            smartRefresh.setEnableLoadMore(true)
                        }
                        adapter.setVideos(list)
                        empty.visibility = View.GONE
                    }
                }
            }

            override fun onError(error: String?) {
                // The header or footer is finished. page is unchanged, so a retry requests the same
                // page.
                if (isLoadMore) {
                    // page is left as it was, so a retried load more asks for the same page again.
                    smartRefresh.finishLoadMore()
                } else {
                    smartRefresh.finishRefresh()
                }
            }

        })
    }

    companion object {

        /**
         * @param videoSetId 目标视频专辑ID，用于筛选该专辑下的视频
         * @param sportType 运动项目
         */
        fun newInstance(videoSetId: Long, sportType: Int): Fragment {
            return MoreVideosFragment().apply {
                // The keys here must match the ones onViewCreated reads, "video_set" as a Long and
                // "sport_type" as an Int.
                arguments = Bundle().apply {
                    putInt("sport_type", sportType)
                    putLong("video_set", videoSetId)
                }
            }
        }

    }

}
