/*
 * Shows a paged list of comments for one place, identified by the "uuid" extra that open() puts in
 * the launch intent. initView connects the toolbar, the pull-to-refresh and load-more layout and
 * the list adapter to the view model. initData stores the uuid and starts the first refresh.
 * initObservables turns each view model LiveData event into a list replace, append, clear or
 * in-place update, and ends the matching refresh or load-more state. Each comment row is bound
 * through data binding and holds a three-column photo grid; tapping a photo opens a full-screen
 * image viewer.
 */
package com.fenbenia.place

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.TalteVo.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draggable.library.extension.ImageViewerHelper
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.fenbenia.basic.activity.AbstractActivity
import com.fenbenia.basic.adapter.BaseAdapter
import com.fenbenia.basic.adapter.PhotoPlusAdapter
import com.fenbenia.basic.click
import com.fenbenia.basic.image.glideRequestBuilder
import com.fenbenia.basic.image.transformations.RoundedCornersTransformation
import com.fenbenia.basic.init
import com.fenbenia.basic.utils.ext.dp2px
import com.fenbenia.basic.utils.ext.drawable
import com.fenbenia.databinding.ZooActivityPlaceCommentsBinding
import com.fenbenia.databinding.ZooRecyclerItemPlaceCommentBinding
import java.text.SimpleDateFormat
import java.util.Locale

class PlaceCommentListActivity : AbstractActivity<ZooActivityPlaceCommentsBinding, PlaceCommentListVM>() {

    /**
     * Grid spacing used by itemsDivider: 10dp between rows, and 5dp on each inner side of a cell,
     * so neighbouring columns end up 10dp apart.
     */
    private val dp10 by lazy { self.dp2px(10f) }
    private val dp5 by lazy { self.dp2px(5f) }
    /**
     * Assigned in initView; the observers below index into it, so it must exist before any
     * LiveData delivers data.
     */
    private lateinit var commentAdapter: BaseAdapter<CommentEntity, BaseViewHolder>

    override fun layoutId(): Int {
        return R.layout.zoo_activity_place_comments
    }

    override fun initView(savedInstanceState: Bundle?) {
        //头部
        dataBinding.simpleToolbar.backLayout.click { finish() }
        //初始化刷新、加载更多效果
        dataBinding.smartRefresh.init(autoLoadMore = false, refreshHeader = refreshHeader(), refreshBlock = {
            viewModel.refresh()
        }, loadMoreBlock = {
            viewModel.loadMore()
        })
        dataBinding.llComment.click {
            // "title" is set by open(); the `!!` throws if the activity was started without it.
            val title = intent.getStringExtra("title")
            // Passes -1 as the comment id, where a row's reply button passes item.comment_id.
            PlaceCommentActivity.open(this, title!!, viewModel.uuid, -1)
        }

        dataBinding.rvCommentList.run {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(context)
            commentAdapter = commentAdapter()
            adapter = commentAdapter
        }
    }

    override fun initData() {
        super.initData()
        // Falls back to an empty string when the extra is missing; it must be set before refresh()
        // and before any comment button reads viewModel.uuid.
        viewModel.uuid = intent.extras?.getString("uuid", "") ?: ""
        viewModel.refresh()
    }

    override fun initObservables() {
        super.initObservables()
        //下拉刷新更新列表
        viewModel.refreshDataLiveData.observe(this, Observer<List<CommentEntity>> { data ->
            dataBinding.rvCommentList.postDelayed({
                // Replaces the whole list after a 10 ms delay, then jumps back to the top.
                commentAdapter.setList(data)
                dataBinding.rvCommentList.scrollToPosition(0)
            }, 10)
        })
        //加载更多，添加数据
        viewModel.loadMoreDataLiveData.observe(this, Observer<List<CommentEntity>> { data ->
            val pos = commentAdapter.data.size
            commentAdapter.addData(data)
            // With a header, adapter positions are data indices plus one, so pos is the last old
            // row; without one it is pos - 1. Example: 10 old items and no header means row 9 is
            // refreshed.
            if (commentAdapter.hasHeaderLayout()) {
                commentAdapter.notifyItemChanged(pos)
            } else {
                commentAdapter.notifyItemChanged(pos - 1)
            }
        })
        //无数据
        viewModel.emptyLiveData.observe(this, Observer<Void> {
            // A null list empties the adapter.
            commentAdapter.setList(null)
        })
        //完成下拉刷新
        viewModel.finishRefreshLiveData.observe(this, Observer<Void> {
            dataBinding.smartRefresh.finishRefresh()
        })
        //完成上拉加载
        viewModel.finishLoadMoreLiveData.observe(this, Observer<Void> {
            dataBinding.smartRefresh.finishLoadMore()
        })
        //上拉加载更多出错
        viewModel.loadMoreErrorLiveData.observe(this, Observer<Void> {
            // false marks the load as failed rather than successful.
            dataBinding.smartRefresh.finishLoadMore(false)
        })
        //无更多数据
        viewModel.noMoreDataLiveData.observe(this, Observer<Void> {
            dataBinding.smartRefresh.finishLoadMoreWithNoMoreData()
        })
        //启用上拉加载
        viewModel.clearNoMoreDataLiveData.observe(this, Observer<Void> {
            dataBinding.smartRefresh.setNoMoreData(false)
        })
        //点赞
        viewModel.likeCommentData.observe(this, Observer<Int> { pos ->
            commentAdapter.data[pos].like_num += 1
            commentAdapter.data[pos].is_like = 1
            commentAdapter.notifyItemChanged(pos)
        })
    }

    private fun commentAdapter(): BaseAdapter<CommentEntity, BaseViewHolder> {
        //item 布局
        val adapter = BaseAdapter<CommentEntity, BaseViewHolder>(R.layout.zoo_recycler_item_place_comment)
        //数据绑定
        adapter.callback = object : BaseAdapter.ConvertCallback<CommentEntity> {
            override fun convert(holder: BaseViewHolder, item: CommentEntity) {
                // Reuses the binding already attached to a recycled view, or creates one; rows
                // without a binding are skipped.
                DataBindingUtil.bind<ZooRecyclerItemPlaceCommentBinding>(holder.itemView)?.let { binding ->
                    binding.item = item
                    // Runs the layout's binding expressions now, so the manual view updates below
                    // are applied on top of them.
                    binding.executePendingBindings()

                    //头像
                    binding.ivCommenterHead.apply {
                        // Scales to fit, then crops to a circle; the thumbnail request uses the
                        // same transforms with no placeholder.
                        val options = RequestOptions().transform(FitCenter(), CircleCrop())
                        Glide.with(context).load(item.avatar).apply(options)
                            .thumbnail(glideRequestBuilder(context, options, null)).into(this)
                    }
                    binding.ratingBar.rating = item.star.toFloat()
                    // is_like == 0 shows the not-liked icon; any other value shows the liked icon.
                    binding.ivLike.setImageDrawable(self.drawable(if (item.is_like == 0) R.drawable.zoo_icon_comment_like else R.drawable.zoo_icon_comment_liked))
                    binding.tvLikeCount.text = item.like_num.toString()

                    binding.tvCommentCount.text = item.comment_num.toString()

                    //照片预览
                    if (item.images.isNullOrEmpty()) {
                        binding.photoRecycler.visibility = View.GONE
                    } else {
                        binding.photoRecycler.visibility = View.VISIBLE

                        //图片列表
                        val photoAdapter = itemsAdapter()
                        binding.photoRecycler.apply {
                            layoutManager = GridLayoutManager(self, 3)
                            this.adapter = photoAdapter
                            // Recycled rows keep their decoration, so it is added only once and
                            // the spacing does not stack.
                            if (itemDecorationCount == 0) addItemDecoration(itemsDivider())
                        }
                        photoAdapter.setList(item.images)
                    }
                    //创建时间
                    if (!item.create_time.isNullOrEmpty()) {
                        binding.tvCreateTime.text = item.create_time
                    }
                    // When both time fields are present, createTime wins because it is written
                    // last.
                    if (!item.createTime.isNullOrEmpty()) {
                        binding.tvCreateTime.text = item.createTime
                    }

                    binding.llLike.apply {
                        // The like button is hidden, but it still gets a handler that only sends a
                        // like while is_like is 0.
                        visibility = View.GONE
                        click {
                            if (item.is_like == 0) {
                                viewModel.likeComment(holder.layoutPosition, item.comment_id)
                            }
                        }
                    }
                    binding.llComment.apply {
                        visibility = View.GONE
                        click {
                            // Opens the comment screen with an empty title and this comment's id.
                            PlaceCommentActivity.open(self, "", viewModel.uuid, item.comment_id)
                        }
                    }
                }
            }

        }
        return adapter
    }

    /**
     * 刷新头部
     */
    private fun refreshHeader(): RefreshHeader {
        // The header's last-update time pattern comes from a string resource and follows the
        // device locale.
        val timeFormat = SimpleDateFormat(self.getString(R.string.frlib_text_header_update), Locale.getDefault())
        return ClassicsHeader(self).setTimeFormat(timeFormat)
    }

    /**
     * 图片设配器
     */
    private fun itemsAdapter(): PhotoPlusAdapter {
        val photoAdapter = PhotoPlusAdapter(R.layout.zoo_recycler_item_image)
        photoAdapter.plusEnable = false
        photoAdapter.callback = object : PhotoPlusAdapter.ConvertCallback {
            override fun convert(holder: BaseViewHolder, item: String) {
                val imageView = holder.getView<AppCompatImageView>(R.id.iv_item_image)
                // An empty path shows the add-photo icon instead of loading an image.
                if (item.isEmpty()) {

                    imageView.setImageDrawable(self.drawable(R.drawable.icon_add_photo))
                } else {
                    //圆角图片
                    val radius = self.dp2px(5f)
                    val placeholder = self.drawable(R.drawable.image_placeholder)
                    val options = RequestOptions().transform(
                        FitCenter(),
                        RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
                    )
                    Glide.with(self).load(item).apply(options)
                        .thumbnail(glideRequestBuilder(self, options, placeholder)).into(imageView)
                }
                imageView.click {
                    // Opens the viewer on the whole list, starting at the tapped position.
                    showViewer(photoAdapter.data, holder.layoutPosition)
                }
            }

        }
        return photoAdapter
    }

    /**
     * Rv item 分割线
     */
    private fun itemsDivider() = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val spanCount = 3
            val position = parent.getChildAdapterPosition(view)
            // Requires the parent to have an adapter, otherwise `!!` throws.
            val itemCount = parent.adapter!!.itemCount
            // Row count rounded up. Example: 7 items give 3 rows; position 4 is in row 2 and gets
            // a bottom gap, while position 6 is in row 3 and gets none.
            val totalRow = if (itemCount % spanCount == 0) itemCount / spanCount else itemCount / spanCount + 1
            if (totalRow != position / spanCount + 1) {
                //不是最后一行
                outRect.bottom = dp10
            }
            // Column inside the row: position 4 % 3 = 1 is the middle column, so it gets 5dp on
            // both sides.
            when (position % spanCount) {
                0 -> {
                    //第一列
                    outRect.left = 0
                    outRect.right = dp5
                }
                1 -> {
                    //中间列
                    outRect.left = dp5
                    outRect.right = dp5
                }
                2 -> {
                    //最后列
                    outRect.left = dp5
                    outRect.right = 0
                }
            }
        }
    }

    /**
     * 预览图片
     */
    private fun showViewer(images: List<String>, position: Int) {
        ImageViewerHelper.showImages(self, images, position, false)
    }

    companion object {
        /**
         * name is stored under the "title" key that the comment button reads.
         */
        fun open(context: Context, uuid: String, name: String) {
            val bundle = Bundle().apply {
                putString("uuid", uuid)
                putString("title", name)
            }
            start(context, bundle)
        }

        private fun start(context: Context, bundle: Bundle) {
            Intent(context, PlaceCommentListActivity::class.java).run {
                putExtras(bundle)
                context.startActivity(this)
            }
        }
    }

}
