/*
 * Shows each motion tag of a place as a single text label. setData replaces the adapter's own list
 * and redraws all rows, and onBindViewHolder writes the motiontype of the tag at each position.
 */
package com.fenbenia.place

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.TalteVo.R

class PlaceDetailMotionTagAdapter :
    RecyclerView.Adapter<PlaceDetailMotionTagAdapter.PlaceDetailMotionTagVH>() {

    class PlaceDetailMotionTagVH(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val tag: TextView = itemView.findViewById(R.id.tag_text)
    }

    /**
     * Copy of the tags that only setData fills; an empty list gives no rows.
     */
    private val tagList: MutableList<PlaceMotionTag> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<PlaceMotionTag>) {
        tagList.clear()
        tagList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceDetailMotionTagVH {
        return PlaceDetailMotionTagVH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.zoo_recycler_item_place_tag, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PlaceDetailMotionTagVH, position: Int) {
        val data = tagList[position]
        // Only motiontype is shown, and no click handling is attached to the row.
        holder.tag.text = data.motiontype
    }

    override fun getItemCount(): Int {
        return tagList.size
    }
}
