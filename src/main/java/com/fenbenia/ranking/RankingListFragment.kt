/*
 * Shows a ranking list: the first three entries go into a fixed header view, and the rest go into
 * a RecyclerView adapter below it. A single entity passed to setData fills and shows a separate
 * owner-rank row. initView builds the adapter and header and assigns every lateinit view field, so
 * it must run before setData writes to them. Pull-to-refresh and load-more hand off to
 * viewModel.refresh and viewModel.loadMore, and avatars are loaded as circles through Glide.
 */
package com.fenbenia.ranking

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.TalteVo.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.fenbenia.basic.adapter.BaseAdapter
import com.fenbenia.basic.fragment.AbstractFragment
import com.fenbenia.basic.image.glideRequestBuilder
import com.fenbenia.basic.init
import com.fenbenia.basic.utils.ext.dp2px
import com.fenbenia.basic.utils.ext.fixNumber
import com.fenbenia.basic.utils.ext.invalid
import com.fenbenia.databinding.ZooFragmentRankingListBinding
import com.fenbenia.databinding.ZooRecyclerItemRankListBinding

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 圆形加载头像
 */
private fun ImageView.loadCircle(url: String?) {
    // FitCenter runs first and CircleCrop second, so the image is scaled to fit and then cut to a
    // circle; the thumbnail request reuses the same options.
    val options = RequestOptions().transform(FitCenter(), CircleCrop())
    Glide.with(context).load(url).apply(options)
        .thumbnail(glideRequestBuilder(context, options, null)).into(this)
}

class RankingListFragment :
    AbstractFragment<ZooFragmentRankingListBinding, RankingListVM>() {

    companion object {
        /**
         * The arguments Bundle is attached empty, so the fragment takes no parameters.
         */
        fun newInstances(): RankingListFragment {
            val fragment = RankingListFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds the entries from rank four onward; the header view built by rankHeader sits above them
     * in the same RecyclerView.
     */
    private lateinit var listAdapter: BaseAdapter<RankListInfoEntity, BaseViewHolder>

    /**
     * The nine header slots for ranks one to three are assigned in rankHeader and written in
     * setData; reading them before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var avatarNo1: AppCompatImageView
    private lateinit var nameNo1: AppCompatTextView
    private lateinit var kmNo1: AppCompatTextView

    private lateinit var avatarNo2: AppCompatImageView
    private lateinit var nameNo2: AppCompatTextView
    private lateinit var kmNo2: AppCompatTextView

    private lateinit var avatarNo3: AppCompatImageView
    private lateinit var nameNo3: AppCompatTextView
    private lateinit var kmNo3: AppCompatTextView

    override fun initView(savedInstanceState: Bundle?) {
        //刷新和加载更多
        dataBinding.smartRefresh.init(false,
            false,
            false,
            refreshHeader(),
            { viewModel.refresh() },
            { viewModel.loadMore() })

        //调整RecyclerView动画效果(防闪烁)
        (dataBinding.rvList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Turning off change animations above stops rows from flashing when the list is replaced
        // on refresh.
        dataBinding.rvList.layoutManager =
            LinearLayoutManager(dataBinding.rvList.context)
        listAdapter = recyclerViewAdapter()
        // rankHeader assigns the nine header fields as a side effect, so this call must happen
        // before any setData.
        listAdapter.addHeaderView(rankHeader())
        dataBinding.rvList.adapter = listAdapter
        // The adapter starts with an empty list, and the empty layout is registered after it.
        listAdapter.setList(null)
        listAdapter.setEmptyView(R.layout.zoo_layout_homepage_empty)
    }

    /**
     * 排行榜顶部view
     */
    private fun rankHeader(): View {
        val view =
            View.inflate(selfContext, R.layout.zoo_layout_header_ranking_list, null)
        // The header fills the parent's width and has a fixed height of 177dp, converted to pixels
        // for this context.
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dp2px(selfContext, 177f)
        )
        view.layoutParams = lp
        avatarNo1 = view.findViewById(R.id.iv_rank_no1_avatar)
        nameNo1 = view.findViewById(R.id.tv_rank_no1_name)
        kmNo1 = view.findViewById(R.id.tv_rank_no1_km)

        avatarNo2 = view.findViewById(R.id.iv_rank_no2_avatar)
        nameNo2 = view.findViewById(R.id.tv_rank_no2_name)
        kmNo2 = view.findViewById(R.id.tv_rank_no2_km)

        avatarNo3 = view.findViewById(R.id.iv_rank_no3_avatar)
        nameNo3 = view.findViewById(R.id.tv_rank_no3_name)
        kmNo3 = view.findViewById(R.id.tv_rank_no3_km)
        return view
    }

    /*** list adapter */
    private fun recyclerViewAdapter(): BaseAdapter<RankListInfoEntity, BaseViewHolder> {
        val adapter = BaseAdapter<RankListInfoEntity, BaseViewHolder>(R.layout.zoo_recycler_item_rank_list)
        adapter.setCallback(object : BaseAdapter.ConvertCallback<RankListInfoEntity> {
            override fun convert(holder: BaseViewHolder, item: RankListInfoEntity) {
                //数据绑定
                val binding = DataBindingUtil.bind<ZooRecyclerItemRankListBinding>(holder.itemView)
                binding?.executePendingBindings()

                binding?.tvRankNo?.text = "${fixNumber(item.rankSort)}."
                binding?.ivRankAvatar?.loadCircle(item.avatar)
                binding?.tvRankName?.text = item.nickname.invalid("--")
                // Mileage is shown as-is with a km suffix; for example, 12.5 becomes "12.5km".
                binding?.tvRankKm?.text = "${item.mileage}km"
            }
        })
        return adapter
    }

    private fun refreshHeader(): RefreshHeader {
        // The header's last-update time is formatted with a pattern read from a string resource
        // and the default locale.
        val header = ClassicsHeader(selfContext).setTimeFormat(
            SimpleDateFormat(
                selfContext.getString(R.string.frlib_text_header_update),
                Locale.getDefault()
            )
        )
        return header
    }


    override fun layoutId(): Int {
        return R.layout.zoo_fragment_ranking_list
    }

    @SuppressLint("SetTextI18n")
    override fun setData(data: Any?) {
        super.setData(data)
        // For a list, index 0 fills slot one, indexes 1 and 2 fill slots two and three when
        // present, and the rest go to the adapter. With 5 entries, subList(3, 5) gives the adapter
        // 2 rows; with 2 entries, slot three and the adapter are cleared.
        if (data is List<*>) {
            // The owner-rank row is hidden whenever a list arrives and is shown again only by the
            // single-entity branch.
            dataBinding.rlOwnerRank.visibility = View.GONE
            /** 排行榜头部信息  **/
            val head = data[0] as RankListInfoEntity
            avatarNo1.loadCircle(head.avatar)
            nameNo1.text = head.nickname.invalid("--")
            kmNo1.text = "${head.mileage}km"

            /** 排行榜头部信息  **/
            if (data.size > 1) {
                val second = data[1] as RankListInfoEntity
                avatarNo2.loadCircle(second.avatar)
                nameNo2.text = second.nickname.invalid("--")
                kmNo2.text = "${second.mileage}km"
            } else {
                // Clearing the slot keeps values from an earlier, longer list from staying on
                // screen.
                avatarNo2.loadCircle(null)
                nameNo2.text = ""
                kmNo2.text = ""
            }

            /** 排行榜头部信息  **/
            if (data.size > 2) {
                val third = data[2] as RankListInfoEntity
                avatarNo3.loadCircle(third.avatar)
                nameNo3.text = third.nickname.invalid("--")
                kmNo3.text = "${third.mileage}km"
            } else {
                avatarNo3.loadCircle(null)
                nameNo3.text = ""
                kmNo3.text = ""
            }
            //加载剩下的数据
            if (data.size > 3) {
                // The elements are assumed to be RankListInfoEntity, the same type the header
                // casts to, so the cast is not checked.
                @Suppress("UNCHECKED_CAST")
                listAdapter.setList(data.subList(3, data.size) as Collection<RankListInfoEntity>)
            } else {
                listAdapter.setList(null)
            }
        } else if (data is RankListInfoEntity) {
            // A single entity is shown in the separate owner row, formatted the same way as the
            // list rows.
            dataBinding.rlOwnerRank.visibility = View.VISIBLE
            dataBinding.tvRankNo.text = "${fixNumber(data.rankSort)}."
            dataBinding.tvRankName.text = data.nickname.invalid("--")
            dataBinding.tvRankKm.text = "${data.mileage}km"
            dataBinding.ivRankAvatar.loadCircle(data.avatar)
        }


    }
}
