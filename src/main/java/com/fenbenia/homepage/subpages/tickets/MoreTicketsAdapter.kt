/*
 * Shows ticket entries in a RecyclerView. Each row has a rounded image, the ticket name, its first
 * location and its price to two decimals. Callers either replace the whole list with setTickets or
 * append a page with addTickets, and both redraw every row through notifyDataSetChanged. Tapping a
 * row opens EventDetailActivity with the ticket's h5Url under the "event_url" extra, and the tap
 * does nothing when that URL is null or empty.
 */
package com.fenbenia.homepage.subpages.tickets

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.TalteVo.R
import com.TalteVo.beans.TicketBean
import com.TalteVo.control.activity.EventDetailActivity
import com.TalteVo.utils.PriceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.fenbenia.basic.image.glideRequestBuilder
import com.fenbenia.basic.image.transformations.RoundedCornersTransformation
import com.fenbenia.basic.utils.ConvertUtil

class MoreTicketsAdapter : RecyclerView.Adapter<MoreTicketsAdapter.MoreTicketsVH>() {

    /**
     * Backing list owned by the adapter; setTickets and addTickets copy the elements into it, so
     * later changes to the caller's list object don't show here.
     */
    private var tickets = mutableListOf<TicketBean>()

    /**
     * 设置所有数据
     */
    fun setTickets(list: List<TicketBean>) {
        // The list is cleared before the emptiness check, so passing an empty list still removes
        // every row and triggers a redraw.
        tickets.clear()
        if (list.isNotEmpty()) {
            tickets.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * 添加新数据
     */
    fun addTickets(list: List<TicketBean>) {
        // An empty page changes nothing and skips the redraw.
        if (list.isNotEmpty()) {
            tickets.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated from item_more_ticket.
     */
    class MoreTicketsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivTicket: ImageView = itemView.findViewById(R.id.iv_ticket)
        var tvTicket: TextView = itemView.findViewById(R.id.tv_ticket)
        var locationLayout: LinearLayout = itemView.findViewById(R.id.layout_location)
        var location: TextView = itemView.findViewById(R.id.ticket_location)
        var price: TextView = itemView.findViewById(R.id.ticket_price)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreTicketsVH {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_more_ticket,
            parent, false)
        return MoreTicketsVH(itemView)
    }

    override fun onBindViewHolder(holder: MoreTicketsVH, position: Int) {
        val bean = tickets[position]
        holder.apply {
            ivTicket.apply {
                val url = bean.image
                // Corner radius for the rounded-corner transformation; FitCenter is listed first,
                // so the corners are cut on the already scaled image.
                val pad = ConvertUtil.dp2px(holder.itemView.context, 5f)
                val context = context
                val options = RequestOptions()
                    .transform(FitCenter(), RoundedCornersTransformation(
                        pad, 0, RoundedCornersTransformation.CornerType.ALL
                    ))
                Glide.with(context)
                    .load(url)
                    .apply(options)
                    .thumbnail(context.glideRequestBuilder(options, null))
                    .into(this)
            }
            tvTicket.text = bean.name
            // Only the first ranch entry is shown. A null or empty ranch list hides the location
            // row with INVISIBLE, which keeps its space in the layout.
            bean.ranch?.takeIf { it.isNotEmpty() }?.let {
                val firstRanch = it[0]
                location.text = firstRanch.name
                locationLayout.visibility = View.VISIBLE
            } ?: run { locationLayout.visibility = View.INVISIBLE }
            price.text = PriceUtils.getInstance().getPriceTwoDecimal(bean.price)
            // A new listener is set on every bind and captures this position's bean, so a recycled
            // row never opens the URL of the ticket it showed before.
            itemView.setOnClickListener {
                if (!bean.h5Url.isNullOrEmpty()) {
                    itemView.context.startActivity(
                        Intent(itemView.context, EventDetailActivity::class.java).apply {
                            putExtra("event_url", bean.h5Url)
                        }
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return tickets.size
    }
}
