/*
 * Lists red packet usage entries as ticket cards. setValue replaces the rows and addValues appends
 * to them, and both refresh the whole list. Binding loads the cover with Glide, fills the title, a
 * time range and the prices, and hides the tag and location areas. A tap opens EventDetailActivity
 * with the entry's h5Url when one is present.
 */
package com.fenbenia.homepage.updated.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.TalteVo.R
import com.TalteVo.control.activity.EventDetailActivity
import com.TalteVo.utils.PriceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenbenia.homepage.RedPacketUsageEntity

class RedPacketUsageTicketAdapter : RecyclerView.Adapter<RedPacketUsageTicketAdapter.RedPacketUsageTicketVH>() {

    /**
     * These are the backing rows, and appended pages build up here until setValue clears them.
     */
    private val values = mutableListOf<RedPacketUsageEntity>()

    fun setValue(data: List<RedPacketUsageEntity>) {
        values.clear()
        values.addAll(data)
        notifyDataSetChanged()
    }

    fun addValues(data: List<RedPacketUsageEntity>) {
        values.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RedPacketUsageTicketVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_red_packet_usage, parent, false)
        return RedPacketUsageTicketVH(view)
    }

    override fun onBindViewHolder(holder: RedPacketUsageTicketVH, position: Int) {
        val item = values[position]
        Glide.with(holder.cover.context).load(item.image).apply(RequestOptions().apply {
            placeholder(R.drawable.frlib_iamge_placeholder)
            fitCenter()
        }).into(holder.cover)

        // The tag and location views are hidden on every bind and never filled, so a recycled row
        // cannot show them.
        holder.tagLayout.visibility = View.GONE
        holder.locationLayout.visibility = View.GONE
        holder.titleText.text = item.name

        // A null start time becomes an empty string so the range below can be built from it.
        var time = item.startTime.let { if (!it.isNullOrEmpty()) it else "" }

        // The times are joined with a hyphen: start 10:00 and end 12:00 give 10:00-12:00. If only
        // an end exists, just the end is shown, and with no end the start stays alone.
        time = time.let {
            val endTime = item.endTime
            if (!endTime.isNullOrEmpty()) {
                if (it.isNullOrEmpty()) endTime
                else
                    "$it-$endTime"

            } else it
        }

        holder.timeText.text = time

        // The regular price is set through PriceUtils.getPriceTwoDecimal on every bind, whether or
        // not a VIP price exists.
        holder.originPrice.text = PriceUtils.getInstance().getPriceTwoDecimal(item.price)

        // A positive vipPrice shows the tag, the currency symbol and the formatted price. Zero or
        // a negative value hides the tag, clears the symbol and shows fixed placeholder text
        // instead.
        if (item.vipPrice > 0) {
            holder.priceTag.visibility = View.VISIBLE
            holder.priceSymbol.text = "¥"
            holder.priceText.text = PriceUtils.getInstance().getPriceTwoDecimal(item.vipPrice)

        } else {
            holder.priceTag.visibility = View.GONE
            holder.priceSymbol.text = ""
            holder.priceText.text = "暂无报价"

        }

        holder.itemView.setOnClickListener {
            // A row without an h5Url still gets a listener, but tapping it does nothing.
            if (!item.h5Url.isNullOrEmpty()) {
                holder.itemView.context.startActivity(
                    Intent(
                        holder.itemView.context,
                        EventDetailActivity::class.java
                    ).apply {
                        putExtra("event_url", item.h5Url)
                    })
            }
        }
    }

    override fun getItemCount(): Int {
        return values.size
    }

    class RedPacketUsageTicketVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView = itemView.findViewById(R.id.cover)
        val tagLayout: FrameLayout = itemView.findViewById(R.id.tag_layout)
        val tagText: TextView = itemView.findViewById(R.id.tag_text)
        val locationLayout: LinearLayout = itemView.findViewById(R.id.location_layout)
        val locationText: TextView = itemView.findViewById(R.id.location_text)
        val titleText: TextView = itemView.findViewById(R.id.title_text)
        val timeText: TextView = itemView.findViewById(R.id.time_text)
        val priceSymbol: TextView = itemView.findViewById(R.id.price_symbol)
        val priceText: TextView = itemView.findViewById(R.id.price_text)
        val priceTag: TextView = itemView.findViewById(R.id.price_tag)
        val originPrice: TextView = itemView.findViewById(R.id.origin_price)
    }
}
