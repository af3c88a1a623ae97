/*
 * Shows place tickets in a RecyclerView, one row per PlaceTicketEntity, from a list the adapter
 * keeps itself. setData replaces that list and redraws all rows. onCreateViewHolder inflates a
 * row, and its holder looks up the child views once. onBindViewHolder fills in the cover, name and
 * prices, and sets a tap that opens EventDetailActivity with the ticket's h5Url.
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

class PlaceDetailTicketsAdapter : RecyclerView.Adapter<PlaceDetailTicketsAdapter.PlaceDetailTicketViewHolder>() {
    /**
     * The adapter's own list of rows, filled only by setData, so adding to or removing from the
     * caller's list later does not change what is shown.
     */
    private val values: MutableList<PlaceTicketEntity> = ArrayList()

    /**
     * Clears before adding, so each call replaces the rows rather than appending; an empty list
     * leaves zero rows. notifyDataSetChanged then rebinds every visible row.
     */
    fun setData(data: List<PlaceTicketEntity>) {
        values.clear()
        values.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Looks up each child view once per inflated row, so binding a recycled row does not search
     * the view tree again.
     */
    class PlaceDetailTicketViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val cover: ImageView = item.findViewById(R.id.iv_ticket_cover)
        val name: TextView = item.findViewById(R.id.tv_ticket_name)
        val vipLayout: FlexboxLayout = item.findViewById(R.id.vip_layout)
        val vipPrice: TextView = item.findViewById(R.id.vip_price)
        val normalPrice: TextView = item.findViewById(R.id.normal_price)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceDetailTicketViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_place_detail_ticket, parent, false)
        return PlaceDetailTicketViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlaceDetailTicketViewHolder, position: Int) {
        val entity = values[position]
        val cover = holder.cover
        val image = entity.image
        // The 4dp corner radius is turned into pixels for the device's density before it is given
        // to the rounding transformation.
        val radius = ConvertUtil.dp2px(holder.itemView.context, 4f)
        val context = cover.context
        // Fit the cover and round all of its corners, with a thumbnail using the same options
        val options = RequestOptions().transform(FitCenter(),
                RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL))
        Glide.with(context).load(image).apply(options)
                .thumbnail(glideRequestBuilder(context, options, null)).into(cover)
        holder.name.text = entity.name

        // A price of zero or below counts as no member price; INVISIBLE still keeps the layout's
        // space, so rows with and without it stay the same shape.
        if (entity.vipPrice <= 0) {
            //没有会员价格，不显示会员价格
            holder.vipLayout.visibility = View.INVISIBLE
        } else {
            holder.vipPrice.text = entity.vipPrice.toString()
            // Must be set back to VISIBLE, because a recycled holder may still be hidden from an
            // earlier item.
            holder.vipLayout.visibility = View.VISIBLE
        }

        holder.normalPrice.text = entity.price.toString()

        // A new listener is set on every bind, so a recycled row always acts on the entity it now
        // shows.
        holder.itemView.setOnClickListener {
            // A null or empty URL makes the row ignore taps.
            if (entity.h5Url == null || entity.h5Url?.isEmpty() == true) {
                return@setOnClickListener
            }

            val intent = Intent(holder.itemView.context, EventDetailActivity::class.java)
            intent.putExtra("event_url", entity.h5Url)
            holder.itemView.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return values.size
    }

}
