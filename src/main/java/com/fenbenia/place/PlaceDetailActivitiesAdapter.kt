/*
 * Shows a place's activities in a RecyclerView, one row per entity with a rounded cover, title,
 * time, prices and an optional click-through. setData replaces the whole list and redraws every
 * row. onBindViewHolder fills a row from the entity at its position, and the nested holder looks
 * up the row's views once, when it is created.
 */
package com.fenbenia.place

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.TalteVo.R
import com.TalteVo.control.activity.EventDetailActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayout
import com.fenbenia.basic.image.glideRequestBuilder
import com.fenbenia.basic.image.transformations.RoundedCornersTransformation
import com.fenbenia.basic.utils.ConvertUtil

class PlaceDetailActivitiesAdapter : RecyclerView.Adapter<PlaceDetailActivitiesAdapter.PlaceDetailActivityViewHolder>() {
    /**
     * Owned by the adapter. setData copies entries in, so the caller's list itself is never held.
     */
    private val values = mutableListOf<PlaceActivityEntity>()

    fun setData(data: List<PlaceActivityEntity>) {
        values.clear()
        values.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceDetailActivityViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.zoo_recycler_item_place_activity, parent, false)
        return PlaceDetailActivityViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlaceDetailActivityViewHolder, position: Int) {
        val entity = values[position]
        val cover = holder.cover
        // A 5dp corner radius, converted to pixels for the current screen density.
        val radius = ConvertUtil.dp2px(holder.itemView.context, 5f)
        val context = cover.context
        // Rounded corners applied on top of fit-center scaling
        val options = RequestOptions().transform(FitCenter(),
                RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL))
        Glide.with(context).load(entity.image).apply(options)
                .thumbnail(glideRequestBuilder(context, options, null)).into(cover)
        holder.name.text = entity.title
        holder.time.text = "时间：" + entity.datetime
        // A VIP price of zero or less hides the VIP block with INVISIBLE, which keeps its space in
        // the row.
        if (entity.vipPrice <= 0) {
            holder.vipLayout.visibility = View.INVISIBLE
        } else {
            holder.vipPrice.text = entity.vipPrice.toString()
            // Setting VISIBLE again is needed because holders are recycled: a row reused from a
            // hidden one would otherwise stay hidden.
            holder.vipLayout.visibility = View.VISIBLE
        }
        holder.normalPrice.text = entity.price.toString()

        // The listener is reset on each bind so that it captures this row's entity. Rows without a
        // non-empty h5Url ignore taps.
        holder.itemView.setOnClickListener {
            if (entity.h5Url != null && entity.h5Url.isNotEmpty()) {
                val intent = Intent(holder.itemView.context, EventDetailActivity::class.java)
                intent.putExtra("event_url", entity.h5Url)
                holder.itemView.context.startActivity(intent)
            }
        }
    }

    override fun getItemCount(): Int {
        return values.size
    }

    class PlaceDetailActivityViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        val cover : ImageView = item.findViewById(R.id.iv_place_cover)
        val name : TextView = item.findViewById(R.id.tv_place_activity_name)
        val time : TextView = item.findViewById(R.id.tv_time)
        val vipLayout: FlexboxLayout = item.findViewById(R.id.vip_layout)
        val vipPrice: TextView = item.findViewById(R.id.vip_price)
        val normalPrice: TextView = item.findViewById(R.id.normal_price)
    }

}
