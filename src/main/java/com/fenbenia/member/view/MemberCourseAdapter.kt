/*
 * Binds courses to cards that show a cover image and a name, in one of two layouts fixed by
 * isList. In list mode a card keeps its inflated width and gets a 10 dp bottom gap. Otherwise the
 * card is resized to a share of the screen width and gets a 10 dp right gap, so cards sit side by
 * side. setCourses replaces all data and redraws every row, and a tap on a card passes its course
 * to the listener.
 */
package com.fenbenia.member.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.TalteVo.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenbenia.basic.utils.ConvertUtil
import com.fenbenia.basic.utils.UIUtil
import com.fenbenia.member.bean.EquityCourse

class MemberCourseAdapter(val isList: Boolean, val listener: MemberCourseListener) :
    RecyclerView.Adapter<MemberCourseAdapter.MemberCourseVH>() {

    private val courseList = mutableListOf<EquityCourse>()

    fun setCourses(data: List<EquityCourse>) {
        courseList.clear()
        courseList.addAll(data)
        notifyDataSetChanged()
    }

    class MemberCourseVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var root: ConstraintLayout = itemView.findViewById(R.id.root_layout)
        var name: TextView = itemView.findViewById(R.id.name)
        var cover: ImageView = itemView.findViewById(R.id.cover)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberCourseVH {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_member_course, parent, false)
        return MemberCourseVH(view)
    }

    override fun onBindViewHolder(holder: MemberCourseVH, position: Int) {
        if (isList) {
            // This cast only succeeds when root_layout is the item's top view, placed directly in
            // the RecyclerView.
            var layoutParams = holder.root.layoutParams as RecyclerView.LayoutParams
            layoutParams.setMargins(0,0,0, ConvertUtil.dp2px(holder.itemView.context, 10f))
            holder.root.layoutParams = layoutParams
        } else {
            // Horizontal cards take 280/375 of the screen width
            var layoutParams = holder.root.layoutParams as RecyclerView.LayoutParams
            // Multiplying before dividing keeps integer precision: a 1080 px screen gives
            // 1080*280/375 = 806 px.
            layoutParams.width = UIUtil.getScreenWidth(holder.itemView.context)*280/375
            layoutParams.setMargins(0,0,ConvertUtil.dp2px(holder.itemView.context, 10f),0)
            holder.root.layoutParams = layoutParams
        }
        val course = courseList[position]
        // The placeholder shows while surface_plot loads, and fitCenter scales the image to fit
        // inside the cover without cropping. A new load into a recycled cover replaces the earlier
        // request.
        val options = RequestOptions()
        options.placeholder(R.drawable.frlib_iamge_placeholder)
        options.fitCenter()
        Glide.with(holder.cover.context).load(course.surface_plot).apply(options).into(holder.cover)
        holder.name.text = course.name
        holder.itemView.setOnClickListener {
            listener?.onClickCourse(course)
        }
    }

    override fun getItemCount() = courseList.size

    interface MemberCourseListener {
        fun onClickCourse(course: EquityCourse)
    }
}
