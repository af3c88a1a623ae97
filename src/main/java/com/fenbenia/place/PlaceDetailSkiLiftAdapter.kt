/*
 * Shows ski lifts as rows that each hold an image and a count. setData replaces the list and
 * refreshes all rows, and onBindViewHolder loads each lift's image into its cover and writes its
 * num. No click action is set on these rows.
 */
package com.fenbenia.place

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.TalteVo.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class PlaceDetailSkiLiftAdapter :
    RecyclerView.Adapter<PlaceDetailSkiLiftAdapter.PlaceDetailSkiLiftViewHolder>() {

    class PlaceDetailSkiLiftViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val cover: ImageView = item.findViewById(R.id.iv_ski_lift_img)
        val num: TextView = item.findViewById(R.id.tv_num)
    }

    private val values: MutableList<SkiLiftsEntity> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<SkiLiftsEntity>) {
        values.clear()
        values.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceDetailSkiLiftViewHolder {
        return PlaceDetailSkiLiftViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.zoo_recycler_item_place_skilifts, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PlaceDetailSkiLiftViewHolder, position: Int) {
        val data = values[position]

        val context = holder.cover.context
        // Each bind builds new options: a placeholder shows while the image loads, and fitCenter
        // scales the whole image to fit inside the view without cropping.
        val options = RequestOptions()
        options.placeholder(R.drawable.frlib_iamge_placeholder)
        options.fitCenter()
        Glide.with(context).load(data.image).apply(options).into(holder.cover)

        // Converting to text keeps an Int count from being read by setText as a string resource
        // id.
        holder.num.text = data.num.toString()

    }

    override fun getItemCount(): Int {
        return values.size
    }
}
