/*
 * Shows a refreshable, paged list of CollectorItemEntity rows backed by CollectorVM. initData
 * copies the type argument set by newInstances into the view model before the first refresh, and
 * the pull-to-refresh and load-more gestures call refresh and loadMore. The view model answers
 * through LiveData: refresh results replace the adapter list, load-more results are appended, and
 * the remaining signals end or reset the SmartRefreshLayout's refresh and load-more states. Each
 * row binds its item through data binding, loads a rounded image with Glide, and opens
 * EventDetailActivity with the item's h5Url when tapped.
 */
package com.fenbenia.collector

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.TalteVo.R
import com.TalteVo.control.activity.EventDetailActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.fenbenia.basic.adapter.BaseAdapter
import com.fenbenia.basic.fragment.AbstractFragment
import com.fenbenia.basic.image.glideRequestBuilder
import com.fenbenia.basic.image.transformations.RoundedCornersTransformation
import com.fenbenia.basic.init
import com.fenbenia.basic.utils.UIUtil
import com.fenbenia.basic.utils.ext.color
import com.fenbenia.basic.utils.ext.dp2px
import com.fenbenia.basic.views.RecyclerViewDivider
import com.fenbenia.databinding.ZooLayoutListBinding
import com.fenbenia.databinding.ZooRecyclerItemCollectorEquipBinding
import java.text.SimpleDateFormat
import java.util.Locale

class CollectorFragment : AbstractFragment<ZooLayoutListBinding, CollectorVM>() {

    /**
     * Assigned in initView. The observers in initObservables use it, so they rely on initView
     * having run first.
     */
    private lateinit var listAdapter: BaseAdapter<CollectorItemEntity, BaseViewHolder>

    companion object {
        // Stores type under the "type" key of the arguments bundle, which initData reads back.
        fun newInstances(type: Int): CollectorFragment {
            val fragment = CollectorFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.zoo_layout_list

    override fun initView(savedInstanceState: Bundle?) {
        // Refresh and load-more gestures go straight to the view model, which reports back through
        // the LiveData observed below. Change animations on rvList are turned off, so the
        // notifyItemChanged call after load-more does not cross-fade the row.
        dataBinding.smartRefresh.init(
            refreshHeader = refreshHeader(),
            refreshBlock = {
                viewModel.refresh()
            }, loadMoreBlock = {
                viewModel.loadMore()
            })
        (dataBinding.rvList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        dataBinding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            listAdapter = recyclerViewAdapter()
            adapter = listAdapter
            addItemDecoration(recyclerViewDivider())
        }
    }

    override fun initData() {
        super.initData()
        // Falls back to 1 only when arguments is null. A bundle without the key yields getInt's
        // default of 0.
        viewModel.type = arguments?.getInt("type") ?: 1
        viewModel.refresh()
    }

    override fun initObservables() {
        super.initObservables()
        // Refresh data replaces the whole adapter list. setList runs 10 ms later on the
        // RecyclerView's message queue, not inside the observer callback.
        viewModel.refreshDataLiveData.observe(this, {
            dataBinding.rvList.postDelayed({
                listAdapter.setList(it)
            }, 10)
        })
        viewModel.loadMoreDataLiveData.observe(this, {
            // newDataPosition is the old item count, taken before addData. With a header occupying
            // one adapter position, the old last item sits at adapter position newDataPosition: 10
            // old items put it at 10. Without a header it sits at 9, hence the minus one.
            val newDataPosition: Int = listAdapter.data.size
            listAdapter.addData(it)
            if (listAdapter.hasHeaderLayout()) {
                listAdapter.notifyItemChanged(newDataPosition)
            } else {
                listAdapter.notifyItemChanged(newDataPosition - 1)
            }
        })

        viewModel.emptyLiveData.observe(this, {
        })
        viewModel.finishRefreshLiveData.observe(this, {
            dataBinding.smartRefresh.finishRefresh()
        })

        viewModel.finishLoadMoreLiveData.observe(this, {
            dataBinding.smartRefresh.finishLoadMore()
        })

        // finishLoadMore(false) ends the footer state and marks this load-more as failed instead
        // of successful.
        viewModel.loadMoreErrorLiveData.observe(this, {
            dataBinding.smartRefresh.finishLoadMore(false)
        })

        // Shows the no-more-data footer and stops further load-more. The clearNoMoreData observer
        // below sets that flag back to false, which lets loading resume.
        viewModel.noMoreDataLiveData.observe(this, {
            dataBinding.smartRefresh.finishLoadMoreWithNoMoreData()
        })

        viewModel.clearNoMoreDataLiveData.observe(this, {
            dataBinding.smartRefresh.setNoMoreData(false)
        })

    }

    /**
     * Each row view is bound with DataBindingUtil.bind on the holder's itemView. The item variable
     * is set and pending bindings are executed right away, so the bound values apply in this pass
     * rather than on a later frame.
     */
    private fun recyclerViewAdapter(): BaseAdapter<CollectorItemEntity, BaseViewHolder> {
        val adapter = BaseAdapter<CollectorItemEntity, BaseViewHolder>(R.layout.zoo_recycler_item_collector_equip)
        adapter.callback = object : BaseAdapter.ConvertCallback<CollectorItemEntity> {
            override fun convert(holder: BaseViewHolder, item: CollectorItemEntity) {
                val binding = DataBindingUtil.bind<ZooRecyclerItemCollectorEquipBinding>(holder.itemView)
                binding?.item = item
                binding?.executePendingBindings()
                binding?.ivImg?.let {
                    val img = item.img
                    // The 10 dp corner radius is converted to pixels and given to
                    // RoundedCornersTransformation with margin 0 and CornerType.ALL. That
                    // transformation is applied after FitCenter.
                    val dp2 = selfContext.dp2px(10f)
                    val context = it.context
                    val requestOptions: RequestOptions = RequestOptions()
                        .transform(FitCenter(), RoundedCornersTransformation(dp2, 0, RoundedCornersTransformation.CornerType.ALL))
                    // The request from glideRequestBuilder, built with the same options, is used
                    // as the thumbnail request of the main load.
                    val thumbnailBuilder = glideRequestBuilder(context, requestOptions, null)
                    Glide.with(context).load(img).apply(requestOptions).thumbnail(thumbnailBuilder).into(it)
                }
            }
        }
        // The cast assumes the clicked adapter's data holds CollectorItemEntity. The item's h5Url
        // is passed to EventDetailActivity under the "event_url" extra.
        adapter.setOnItemClickListener { adapter, view, i ->
            val entity = adapter.data[i] as CollectorItemEntity
            val intent = Intent(selfContext, EventDetailActivity::class.java)
            intent.putExtra("event_url", entity.h5Url)
            selfContext.startActivity(intent)
        }
        return adapter
    }

    /**
     * Adds 17 dp of spacing between rows, drawn with color_transparent. The second constructor
     * argument is passed as 0.
     */
    private fun recyclerViewDivider(): RecyclerViewDivider =
        RecyclerViewDivider(requireContext(), 0, UIUtil.dp2px(requireContext(), 17f), requireContext().color(R.color.color_transparent))

    private fun refreshHeader(): RefreshHeader {
        // The header's last-update time is formatted with a pattern read from the
        // frlib_text_header_update string resource, in the default locale.
        val df: SimpleDateFormat = SimpleDateFormat(selfContext.getString(R.string.frlib_text_header_update), Locale.getDefault())
        return ClassicsHeader(selfContext).setTimeFormat(df)
    }

}
