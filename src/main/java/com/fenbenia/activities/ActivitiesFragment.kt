/*
 * Shows a pull-to-refresh, paged list of activity entries filtered by a status taken from the
 * fragment arguments. The refresh layout's refresh and load-more callbacks call into the view
 * model, and the view model's LiveData events push rows into the adapter and end the refresh or
 * load-more animations. The adapter binds each row through data binding and switches the tag and
 * button on `item.status`. Taps on a row, its button or its album area open `EventDetailActivity`
 * with an `event_url` extra.
 */
package com.fenbenia.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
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
import com.fenbenia.databinding.ZooRecyclerItemActivityBinding
import java.text.SimpleDateFormat
import java.util.Locale

class ActivitiesFragment : AbstractFragment<ZooLayoutListBinding, ActivitiesVM>() {
    override fun layoutId() = R.layout.zoo_layout_list

    /**
     * Assigned in `initView`; reading it earlier, for example from an observer firing first,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listAdapter: BaseAdapter<ActivitiesItemEntity, BaseViewHolder>

    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.smartRefresh.init(
            refreshHeader = refreshHeader(),
            refreshBlock = {
                viewModel.refresh()
            },
            loadMoreBlock = {
                viewModel.loadMore()
            }
        )

        dataBinding.rvList.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(context)
            listAdapter = recyclerViewAdapter()
            adapter = this@ActivitiesFragment.listAdapter
            addItemDecoration(recyclerViewDivider())
        }
    }

    override fun initData() {
        super.initData()
        viewModel.apply {
            // The `ALL` fallback applies only when there are no arguments at all; a Bundle without
            // the "status" key makes `getInt` return 0.
            status = arguments?.getInt("status") ?: ALL
            refresh()
        }
    }

    override fun initObservables() {
        super.initObservables()
        viewModel.apply {
            refreshDataLiveData.observe(this@ActivitiesFragment) {
                // Posting the list 10 ms later on the RecyclerView defers `setList` to a later
                // message on the UI thread instead of replacing the data inside the LiveData
                // dispatch.
                dataBinding.rvList.postDelayed({
                    listAdapter.setList(it)
                }, 10)
            }
            loadMoreDataLiveData.observe(this@ActivitiesFragment) {
                // Size is captured before `addData` so the last previously loaded row can be
                // rebound once the new page is appended.
                val sizeBefore = listAdapter.data.size
                listAdapter.addData(it)
                // A header takes adapter position 0 and shifts data rows by one. With 10 old rows,
                // the last old row is at position 10 with a header and 9 without. With 0 old rows
                // and no header, the position is -1.
                if (listAdapter.hasHeaderLayout()) {
                    listAdapter.notifyItemChanged(sizeBefore)
                } else {
                    listAdapter.notifyItemChanged(sizeBefore - 1)
                }
            }

            emptyLiveData.observe(this@ActivitiesFragment) {
            }

            finishRefreshLiveData.observe(this@ActivitiesFragment) {
                dataBinding.smartRefresh.finishRefresh()
            }

            finishLoadMoreLiveData.observe(this@ActivitiesFragment) {
                dataBinding.smartRefresh.finishLoadMore()
            }

            loadMoreErrorLiveData.observe(this@ActivitiesFragment) {
                dataBinding.smartRefresh.finishLoadMore(false)
            }

            noMoreDataLiveData.observe(this@ActivitiesFragment) {
                dataBinding.smartRefresh.finishLoadMoreWithNoMoreData()
            }

            clearNoMoreDataLiveData.observe(this@ActivitiesFragment) {
                dataBinding.smartRefresh.setNoMoreData(false)
            }
        }
    }

    private fun recyclerViewAdapter(): BaseAdapter<ActivitiesItemEntity, BaseViewHolder> {
        return BaseAdapter<ActivitiesItemEntity, BaseViewHolder>(R.layout.zoo_recycler_item_activity).apply {
            setCallback(object : BaseAdapter.ConvertCallback<ActivitiesItemEntity> {
                override fun convert(holder: BaseViewHolder, item: ActivitiesItemEntity) {
                    // `bind` attaches a binding to the recycled item view, or reuses an existing
                    // one. `executePendingBindings` applies the new `item` at once, so the manual
                    // view changes below are not overwritten by a later binding pass.
                    DataBindingUtil.bind<ZooRecyclerItemActivityBinding>(holder.itemView)?.apply {
                        this.item = item
                        executePendingBindings()

                        // The two visibilities are exact opposites: status 3 shows only the
                        // button, and every other status shows only the tag.
                        tvTag.visibility = if (item.status != 3) View.VISIBLE else View.GONE

                        tvBtn.visibility = if (item.status != 3) View.GONE else View.VISIBLE
                        if (item.status != 3) {
                            // Both tag branches set background, text colour and text, so a
                            // recycled row never keeps the styling of its previous item.
                            if (item.status == 2) {
                                tvTag.background = resources.getDrawable(R.drawable.bg_9db5cb_radius_2)
                                tvTag.setTextColor(resources.getColor(R.color.color_3e6d98))
                                tvTag.text = "挑战成功"
                            } else {
                                tvTag.background = resources.getDrawable(R.drawable.bg_c9c9c9_radius_2)
                                tvTag.setTextColor(resources.getColor(R.color.color_66))
                                // Status 1 maps to failure and 5 to ended. Status 4 and any other
                                // unlisted value get the not-started label.
                                tvTag.text = when (item.status) {
                                    1 -> {
                                        "挑战失败"
                                    }
                                    4 -> {
                                        "比赛未开始"
                                    }
                                    5 -> {
                                        "活动结束"
                                    }
                                    else -> {
                                        "比赛未开始"
                                    }
                                }
                            }
                        }

                        // The listener is set on every bind so that it captures the current `item`
                        // rather than the item a recycled holder showed before.
                        tvBtn.setOnClickListener {
                            selfContext.startActivity(Intent(selfContext, EventDetailActivity::class.java).apply {
                                putExtra("event_url", item.h5Url)
                            })
                        }

                        // 活动封面
                        val context = ivImg.context
                        // FitCenter runs first, then corners of 10 dp are rounded on all sides
                        // with a margin of 0. The same options are passed to the thumbnail request
                        // so both images look alike.
                        val options = RequestOptions().transform(
                            FitCenter(),
                            RoundedCornersTransformation(
                                dp2px(selfContext, 10f), 0,
                                RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                        Glide.with(context).load(item.entry_image).apply(options)
                            .thumbnail(glideRequestBuilder(context, options, null)).into(ivImg)

                        if (TextUtils.isEmpty(item.albumUrl)) {
                            // INVISIBLE keeps the divider's space in the layout when there is no
                            // album, while the album image collapses with GONE.
                            lineView.visibility = View.INVISIBLE
                            albumImg.visibility = View.GONE
                        } else {
                            lineView.visibility = View.VISIBLE
                            albumImg.visibility = View.VISIBLE
                        }

                        // This listener is set whether or not `albumUrl` is empty.
                        albumRl.setOnClickListener {
                            selfContext.startActivity(Intent(selfContext, EventDetailActivity::class.java).apply {
                                putExtra("event_url", item.albumUrl)
                            })
                        }
                    }
                }

            })

            // The tapped row is read from the adapter's data at `position`, and its `h5Url` is
            // sent, matching the button handler above.
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as ActivitiesItemEntity
                selfContext.startActivity(
                    Intent(
                        selfContext,
                        EventDetailActivity::class.java
                    ).apply {
                        putExtra("event_url", item.h5Url)
                    })
            }
        }
    }

    private fun recyclerViewDivider(): RecyclerViewDivider {
        // Spacing between rows is 17 dp, drawn in a transparent colour, so it shows only as a gap.
        return RecyclerViewDivider(requireContext(), 0, UIUtil.dp2px(
            requireContext(), 17f),
            color(requireContext(), R.color.color_transparent)
        )
    }

    private fun refreshHeader(): RefreshHeader {
        // The header's last-updated time uses a date pattern from a string resource, formatted in
        // the device's default locale.
        return ClassicsHeader(selfContext).setTimeFormat(
            SimpleDateFormat(
                selfContext.getString(
                    R.string.frlib_text_header_update
                ), Locale.getDefault()
            ))
    }

    companion object {
        /**
         * Status filter values for `newInstances`; `ALL` is also the fallback in `initData` when
         * the fragment has no arguments.
         */
        const val ALL = 1
        const val PROGRESSING = 2
        const val SUCCEED = 3
        const val FAILED = 4

        /**
         * Puts the status in `arguments`, so it is kept when the system recreates the fragment and
         * is read again in `initData`.
         */
        fun newInstances(status: Int): ActivitiesFragment {
            return ActivitiesFragment().apply {
                arguments = Bundle().apply {
                    putInt("status", status)
                }
            }
        }
    }
}
