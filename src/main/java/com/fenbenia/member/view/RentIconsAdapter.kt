/*
 * Shows lease icons as an image with a title, loading each image through Glide with a placeholder
 * and fit-center scaling. setData swaps in a new list and redraws all rows. A tap on any icon
 * calls clickIcon on the optional listener without saying which icon was tapped, so every item
 * leads to the same action.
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
import com.bumptech.glide.request.RequestOptions
import com.fenbenia.member.bean.LeaseIcon

class RentIconsAdapter(val listener: RentIconListener?) :
    RecyclerView.Adapter<RentIconsAdapter.RentIconViewHolder>() {
    class RentIconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rentIcon: ImageView = itemView.findViewById(R.id.iv_rent_icon)
        var rentTitle: TextView = itemView.findViewById(R.id.tv_rent_title)
    }

    /**
     * The list is public and mutable. Direct edits do not show until the adapter is notified,
     * which setData does for a full replacement.
     */
    var list = mutableListOf<LeaseIcon>()

    fun setData(data: List<LeaseIcon>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RentIconViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_member_rent_icon, parent, false)
        return RentIconViewHolder(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RentIconViewHolder, position: Int) {
        val leaseIcon = list[position]
        val options = RequestOptions()
        options.placeholder(R.drawable.frlib_iamge_placeholder)
        options.fitCenter()
        Glide.with(holder.rentIcon.context).load(leaseIcon.image).apply(options).into(holder.rentIcon)
        holder.rentTitle.text = leaseIcon.name

        holder.itemView.setOnClickListener {
            // With a null listener, taps do nothing.
            listener?.let { it.clickIcon() }
        }
    }

    interface RentIconListener {
        fun clickIcon()
    }
}
