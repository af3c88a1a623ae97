/*
 * Renders course types as selectable rows: the row whose sport_type_id equals the stored selection
 * is drawn highlighted and the others plain. setTypes replaces the list and selects its first
 * entry. A tap on a different row moves the selection, redraws every row and reports the new id
 * and name to the listener.
 */
package com.fenbenia.member.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.TalteVo.R
import com.fenbenia.member.bean.EquityCourseType

class CourseTypeAdapter(val listener: CourseTypeListener) :
    RecyclerView.Adapter<CourseTypeAdapter.CourseTypeVH>() {
    private var typeList = mutableListOf<EquityCourseType>()
    /**
     * Holds -1 until setTypes gets a non-empty list; an empty list keeps whatever id was selected
     * before.
     */
    private var selectedId: Long = -1

    class CourseTypeVH(view: View) : RecyclerView.ViewHolder(view) {
        var type: TextView = itemView.findViewById(R.id.type)
    }

    fun setTypes(data: List<EquityCourseType>) {
        typeList.clear()
        if (data.isNotEmpty()) {
            // The default selection is set silently, with no listener call.
            selectedId = data[0].sport_type_id
            typeList.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseTypeVH {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_course_type, parent, false)
        return CourseTypeVH(view)
    }

    override fun onBindViewHolder(holder: CourseTypeVH, position: Int) {
        val courseType = typeList[position]
        holder.type.text = courseType.name
        // Both branches set both colours because a recycled holder keeps the colours of the row it
        // showed before.
        if (courseType.sport_type_id == selectedId) {
            holder.type.setBackgroundColor(holder.itemView.resources.getColor(R.color.color_3e6d98))
            holder.type.setTextColor(holder.itemView.resources.getColor(R.color.white))
        } else {
            holder.type.setBackgroundColor(holder.itemView.resources.getColor(R.color.white))
            holder.type.setTextColor(holder.itemView.resources.getColor(R.color.color_4e4e4e))
        }
        holder.itemView.setOnClickListener {
            // Tapping the row that is already selected does nothing, so the listener fires only on
            // a real change. The full refresh clears the old highlight as well as drawing the new
            // one.
            if (courseType.sport_type_id != selectedId) {
                selectedId = courseType.sport_type_id
                notifyDataSetChanged()
                listener?.changeType(selectedId, courseType.name)
            }
        }
    }

    override fun getItemCount() = typeList.size

    interface CourseTypeListener {
        fun changeType(newType: Long, name: String)
    }
}
