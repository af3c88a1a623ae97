/*
 * Displays a list of ticket records, any of which may be null, as RecyclerView rows showing name
 * and price. setData swaps in a whole new list and rebinds every row; each bind looks up the
 * ticket at that position and formats it into the holder's two TextViews.
 */
package com.fenbenia.place

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.TalteVo.R

class PlaceTicketsAdapter : RecyclerView.Adapter<PlaceTicketsAdapter.PlaceTicketsViewHolder>() {
    /**
     * Starts empty, so the list shows zero rows until setData is called.
     */
    private var tickets: List<PlaceTicketEntity?> = mutableListOf()
    fun setData(data: List<PlaceTicketEntity?>) {
        // Stores the caller's list itself, so later edits to it appear only after another notify.
        tickets = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceTicketsViewHolder {
        return PlaceTicketsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_place_ticket, parent, false))
    }

    override fun onBindViewHolder(holder: PlaceTicketsViewHolder, position: Int) {
        // A null entry prints as the text "null", since %s formats a null reference that way.
        holder.name.text = String.format("%s", tickets[position]?.name)
        // Price uses Double's default text, so 12.5 shows as ¥12.5 and 30 as ¥30.0.
        holder.price.text = String.format("¥%s", tickets[position]?.price)
    }

    override fun getItemCount(): Int {
        return tickets.size
    }

    class PlaceTicketsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.tv_ticket_name)
        var price: TextView = itemView.findViewById(R.id.tv_price)
    }
}
