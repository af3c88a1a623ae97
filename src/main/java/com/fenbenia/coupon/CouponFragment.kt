/*
 * Shows a pull-to-refresh list of coupons of one type, where each row shows its coupon and opens
 * an event detail screen. The fragment reads the type from its arguments, stores it on the view
 * model and asks for a refresh. The view model's LiveData streams then replace or extend the
 * adapter's rows and finish the refresh layout's refresh and load-more states. The refresh layout
 * gets enableLoadMore = false, though the load-more observers stay wired. Refresh also runs on
 * every resume.
 */
package com.fenbenia.coupon

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.fenbenia.basic.adapter.BaseAdapter
import com.fenbenia.basic.click
import com.fenbenia.basic.fragment.AbstractFragment
import com.fenbenia.basic.image.glideRequestBuilder
import com.fenbenia.basic.image.transformations.RoundedCornersTransformation
import com.fenbenia.basic.init
import com.fenbenia.basic.utils.UIUtil
import com.fenbenia.basic.utils.ext.color
import com.fenbenia.basic.utils.ext.dp2px
import com.fenbenia.basic.views.RecyclerViewDivider
import com.fenbenia.databinding.ZooLayoutListBinding
import com.fenbenia.databinding.ZooRecyclerItemCouponBinding
import com.TalteVo.R
import com.TalteVo.control.activity.EventDetailActivity
import java.text.SimpleDateFormat
import java.util.Locale

class CouponFragment : AbstractFragment<ZooLayoutListBinding, CouponVM>() {

  private lateinit var listAdapter: BaseAdapter<CouponItemEntity, BaseViewHolder>

  companion object {
    // Stores the type under "type", the key that initData reads back into the view model.
    fun newInstances(type: Int): CouponFragment {
      return CouponFragment().apply {
        arguments = Bundle().apply {
          putInt("type", type)
        }
      }
    }
  }

  override fun layoutId(): Int {
    return R.layout.zoo_layout_list
  }

  override fun initView(savedInstanceState: Bundle?) {
    dataBinding.smartRefresh.init(
      enableLoadMore = false,
      refreshHeader = refreshHeader(),
      refreshBlock = { viewModel.refresh() },
      loadMoreBlock = { viewModel.loadMore() },
    )
    with(dataBinding.rvList) {
      (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
      layoutManager = LinearLayoutManager(context)
      listAdapter = recyclerViewAdapter()
      adapter = listAdapter
      addItemDecoration(recyclerViewDivider())
      setBackgroundColor(color(selfContext, R.color.color_f8))
    }
  }

  override fun initData() {
    super.initData()
    // The fallback of 1 applies only when arguments is null; a bundle lacking "type" gives 0. The
    // type must be set before refresh and before any row binds, since convert reads it.
    viewModel.type = arguments?.getInt("type") ?: 1
    viewModel.refresh()
  }

  override fun initObservables() {
    super.initObservables()
    viewModel.refreshDataLiveData.observe(this) {
      // The new list is posted on the RecyclerView with a 10 ms delay, so setList runs later on
      // the main thread rather than inside this callback.
      dataBinding.rvList.postDelayed({
        listAdapter.setList(it)
      }, 10)
    }
    viewModel.loadMoreDataLiveData.observe(this) {
      // start is the row count before appending. With a header, adapter positions shift by one, so
      // both branches target the old last item: with 5 rows and no header, position 4 is redrawn.
      val start = listAdapter.data.size
      listAdapter.addData(it)
      if (listAdapter.hasHeaderLayout()) {
        listAdapter.notifyItemChanged(start)
      } else {
        listAdapter.notifyItemChanged(start - 1)
      }
    }
    viewModel.emptyLiveData.observe(this) {
      // A null list clears every row.
      listAdapter.setList(null)
    }
    viewModel.finishRefreshLiveData.observe(this) {
      dataBinding.smartRefresh.finishRefresh()
    }
    viewModel.finishLoadMoreLiveData.observe(this) {
      dataBinding.smartRefresh.finishLoadMore()
    }
    viewModel.loadMoreErrorLiveData.observe(this) {
      dataBinding.smartRefresh.finishLoadMore(false)
    }
    viewModel.noMoreDataLiveData.observe(this) {
      dataBinding.smartRefresh.finishLoadMoreWithNoMoreData()
    }
    viewModel.clearNoMoreDataLiveData.observe(this) {
      dataBinding.smartRefresh.setNoMoreData(false)
    }
  }

  private fun recyclerViewAdapter() = BaseAdapter<CouponItemEntity, BaseViewHolder>(R.layout.zoo_recycler_item_coupon).apply {
    setCallback(object : BaseAdapter.ConvertCallback<CouponItemEntity> {
      override fun convert(holder: BaseViewHolder, item: CouponItemEntity) {
        // Safe calls skip all binding work if the view has no data binding.
        val binding = DataBindingUtil.bind<ZooRecyclerItemCouponBinding>(holder.itemView)
        // The coupon type is bound with the item, so one row layout serves every type.
        binding?.couponType = viewModel.type
        binding?.item = item
        binding?.executePendingBindings()
        binding?.ivImg?.also {
          val context = it.context
          // Fit the image, then round all corners by 10dp
          val options = RequestOptions().transform(
            FitCenter(),
            RoundedCornersTransformation(dp2px(selfContext, 10f), 0, RoundedCornersTransformation.CornerType.ALL)
          )
          Glide.with(context).load(item.image).apply(options)
            .thumbnail(glideRequestBuilder(context, options, null)).into(it)
        }
        // The listener is set again on each bind, so it always opens the current item's
        // detail_url, passed as "event_url".
        binding?.btnUse?.click {
          val intent = Intent(selfContext, EventDetailActivity::class.java)
          intent.putExtra("event_url", item.detail_url)
          selfContext.startActivity(intent)
        }
      }
    })
  }

  private fun recyclerViewDivider(): RecyclerViewDivider {
    // The divider draws as a transparent 17dp gap between coupon rows.
    return RecyclerViewDivider(requireContext(), 0, UIUtil.dp2px(requireContext(), 17f), color(requireContext(), R.color.color_transparent))
  }

  private fun refreshHeader(): RefreshHeader {
    // The header's last-update time is formatted with a pattern from a string resource.
    val headerUpdate =
      SimpleDateFormat(selfContext.getString(R.string.frlib_text_header_update), Locale.getDefault())
    return ClassicsHeader(selfContext).setTimeFormat(headerUpdate)
  }

  override fun onResume() {
    super.onResume()
    // The list reloads each time the fragment comes back to the foreground, such as after leaving
    // the detail screen.
    viewModel.refresh()
  }

}
