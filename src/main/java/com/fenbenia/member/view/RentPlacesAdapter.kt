/*
 * Lists lease shops as plain text rows with no click handling. Each row shows shop_name in the
 * title view and the name field in the address view. setData replaces the whole list and redraws
 * every row.
 */
package com.fenbenia.member.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.TalteVo.R
import com.fenbenia.member.bean.LeaseShop

class RentPlacesAdapter : RecyclerView.Adapter<RentPlacesAdapter.RentPlaceViewHolder>() {
    class RentPlaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rentTitle: TextView = itemView.findViewById(R.id.rent_place_title)
        var placeAddress: TextView = itemView.findViewById(R.id.rent_address)
    }

    /**
     * The list is public and mutable, so direct changes need a notify call before rows update;
     * setData makes that call for full replacements.
     */
    var list = mutableListOf<LeaseShop>()

    fun setData(data: List<LeaseShop>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RentPlaceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_member_rent_place, parent, false)
        return RentPlaceViewHolder(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RentPlaceViewHolder, position: Int) {
        val shop = list[position]
        holder.rentTitle.text = shop.shop_name
        holder.placeAddress.text = shop.name
    }
}
