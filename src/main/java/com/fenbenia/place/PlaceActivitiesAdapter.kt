/*
 * Shows place activities in a RecyclerView, one row per entry with its title and a yuan-prefixed
 * price. The list starts empty; setData swaps it whole and redraws every row, while each holder
 * caches its two text views so binding only sets text.
 */
package com.fenbenia.place

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.TalteVo.R

class PlaceActivitiesAdapter : RecyclerView.Adapter<PlaceActivitiesAdapter.PlaceActivitiesViewHolder>() {

    private var activities: List<PlaceActivityEntity> = ArrayList()

    class PlaceActivitiesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.tv_name)
        var price: TextView = itemView.findViewById(R.id.tv_price)
    }

    fun setData(data: List<PlaceActivityEntity>) {
        activities = data
        // Redraws all rows, because no per-item change is worked out.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceActivitiesViewHolder {
        return PlaceActivitiesViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_place_activities, parent, false))
    }

    override fun onBindViewHolder(holder: PlaceActivitiesViewHolder, position: Int) {
        // Entries may be null when the list comes from Java callers
        holder.name.text = String.format("%s", activities[position]?.title)
        // %s prints the Double as it stands, so 12.0 shows as ¥12.0; a null entry would show
        // ¥null.
        holder.price.text = String.format("¥%s", activities[position]?.price)
    }

    override fun getItemCount(): Int {
        return activities.size
    }
}
