/*
 * Shows ski slopes as rows with a colored bar, a name, km text, proportion text and a progress bar
 * whose drawable comes from each entry. setData replaces the list and refreshes every row, and
 * onBindViewHolder fills a row from the entry at its position. No tap handling is set on these
 * rows.
 */
package com.fenbenia.place

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.TalteVo.R
import com.fenbenia.basic.utils.ext.drawable

class PlaceDetailSkiRoadAdapter :
    RecyclerView.Adapter<PlaceDetailSkiRoadAdapter.PlaceDetailSkiRoadViewHolder>() {

    class PlaceDetailSkiRoadViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val solid: View = item.findViewById(R.id.view_solid)

        val name: TextView = item.findViewById(R.id.tv_name)
        val km: TextView = item.findViewById(R.id.tv_km)
        val proportion: TextView = item.findViewById(R.id.tv_proportion)
        val progress: ProgressBar = item.findViewById(R.id.progress)

    }

    private val values: MutableList<SkiSlopesItemEntity> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<SkiSlopesItemEntity>) {
        values.clear()
        values.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceDetailSkiRoadViewHolder {
        return PlaceDetailSkiRoadViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.zoo_recycler_item_place_skislopes, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PlaceDetailSkiRoadViewHolder, position: Int) {
        val data = values[position]

        // color is passed straight through as a color int, not as a resource id.
        holder.solid.setBackgroundColor(data.color)
        holder.name.text = data.name
        holder.km.text = data.km
        holder.proportion.text = data.proportion

        // Both values are scaled by 10 before truncating, which keeps one decimal place; for
        // example, all 2.5 and progress 1.2 give max 25 and progress 12, a bar filled to 48
        // percent.
        holder.progress?.run {
            progressDrawable = holder.itemView.context.drawable(data.drawableId)
            max = (10* data.all).toInt()
            progress = (10* data.progress).toInt()
        }
    }

    override fun getItemCount(): Int {
        return values.size
    }
}
