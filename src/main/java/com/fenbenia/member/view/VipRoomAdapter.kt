/*
 * Shows VIP room entries in a RecyclerView, each row with a cover image, name, reception hours and
 * location. Callers replace the whole list with setList or append a page with addList, and both
 * rebind every row. Tapping a row opens VipRoomDetailActivity for that entry.
 */
package com.fenbenia.member.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.TalteVo.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.fenbenia.basic.image.glideRequestBuilder
import com.fenbenia.basic.image.transformations.RoundedCornersTransformation
import com.fenbenia.basic.utils.ext.dp2px
import com.fenbenia.member.VipRoomDetailActivity
import com.fenbenia.member.bean.VipRoomListItem

class VipRoomAdapter : RecyclerView.Adapter<VipRoomAdapter.VipRoomViewHolder>() {
    /**
     * Owned by the adapter: setList and addList copy the given elements in, so later changes to
     * the caller's list do not show here.
     */
    private var vipRoomData: MutableList<VipRoomListItem> = ArrayList()

    fun setList(data: List<VipRoomListItem>) {
        vipRoomData.clear()
        vipRoomData.addAll(data)
        notifyDataSetChanged()
    }

    fun addList(data: List<VipRoomListItem>) {
        // An empty page returns early, which skips a full rebind that would change nothing.
        if (data.isEmpty()) return
        vipRoomData.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VipRoomViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_vip_room, parent, false))

    override fun onBindViewHolder(holder: VipRoomViewHolder, position: Int) {
        vipRoomData[position]?.apply {
            // 5dp is converted to pixels and used as the corner radius on all four corners, with a
            // margin of 0.
            val radius = holder.itemView.context.dp2px(5f)
            val context = holder.cover.context
            val options = RequestOptions().transform(
                FitCenter(),
                RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
            )
            // The thumbnail request is built with the same fit-center and rounded-corner options
            // as the main load.
            Glide.with(context).load(vip_image).apply(options)
                .thumbnail(glideRequestBuilder(context, options, null)).into(holder.cover)
            holder.name.text = vip_name.toString()
            // Start and end are joined with a hyphen, so start "10:00" and end "18:00" give
            // "10:00-18:00接待".
            holder.time.text = "$reception_start_time-${reception_end_time}接待"
            holder.location.text = location.toString()

            // The click handler looks up the entry by the position captured at bind time.
            holder.itemView.setOnClickListener { holder.itemView.context.startActivity(VipRoomDetailActivity.newInstance(vipRoomData[position], holder.itemView.context)) }
        }
    }

    override fun getItemCount() = vipRoomData.size
    class VipRoomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cover: ImageView = itemView.findViewById(R.id.iv_cover)
        var name: TextView = itemView.findViewById(R.id.tv_name)
        var time: TextView = itemView.findViewById(R.id.tv_time)
        var location: TextView = itemView.findViewById(R.id.tv_location)
    }
}
