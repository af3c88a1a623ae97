/*
 * Lists venue users, each with a name, a round picture and a show/hide toggle, and reports a tap
 * on a row to the callback given at construction. The string flag is_anonymous decides the name,
 * the picture and the toggle label. Tapping the toggle flips that flag on the row's own
 * VenuesUsersInfo object and then rebinds the row, so the new state is drawn from the changed
 * object.
 */
package com.TalteVo.control.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.TalteVo.R
import com.TalteVo.model.VenuesUsersInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class SearchPeopleAdapter(callback: SearchPeopleCallback) :
    RecyclerView.Adapter<SearchPeopleAdapter.SearchPeopleVH>() {

    var userList: MutableList<VenuesUsersInfo> = arrayListOf()
    var itemCallback = callback

    /**
     * The list is cleared first, so passing an empty list empties the adapter. The list itself is
     * copied, but the user objects are shared with the caller, so toggle changes reach the
     * caller's instances.
     */
    fun setData(users: List<VenuesUsersInfo>) {
        userList.clear()
        if (users.isNotEmpty()) {
            userList.addAll(users)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchPeopleVH {
        return SearchPeopleVH(
            LayoutInflater.from(parent.context).inflate(R.layout.map_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SearchPeopleVH, position: Int) {
        val userInfo = userList[position]
        // Only the exact string "1" counts as anonymous; any other value shows the real nickname
        // and album picture.
        val isAnonymous = userInfo.is_anonymous == "1"

        holder.name.text = if (isAnonymous) "匿名用户" else userInfo.nick_name

        if (isAnonymous) {
            // Anonymous rows load the app logo instead of the user's album_url.
            Glide.with(holder.itemView.context).load(R.drawable.logo).apply(RequestOptions.bitmapTransform(CircleCrop())).into(holder.thumb)
        } else {
            Glide.with(holder.itemView.context)
                .load(userInfo.album_url)
                .apply(RequestOptions.bitmapTransform(CircleCrop())).into(holder.thumb)
        }

        if (isAnonymous) {
            holder.layoutStatus.setBackgroundResource(R.drawable.corners_bg_qing)
            holder.status.text = "显示"
        } else {
            holder.layoutStatus.setBackgroundResource(R.drawable.corners_bg_gray2)
            holder.status.text = "隐藏"
        }

        // The opposite flag value is written into the bean, and notifyItemChanged then makes
        // onBindViewHolder run again to redraw the name, picture and label.
        holder.layoutStatus.setOnClickListener {
            if (isAnonymous) {
                userInfo.is_anonymous = "0"
            } else {
                userInfo.is_anonymous = "1"
            }
            notifyItemChanged(position)
        }

        // The bean is handed over as it is at tap time, including any flag the toggle has changed.
        holder.itemView.setOnClickListener {
            itemCallback.onSelectPeople(userInfo)
        }

    }


    override fun getItemCount(): Int {
        return userList.size
    }

    class SearchPeopleVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.listitem_tv_name)
        var thumb: ImageView = itemView.findViewById(R.id.listitem_iv_thumb)
        var status: TextView = itemView.findViewById(R.id.listitem_tv_status)
        var layoutStatus: LinearLayout = itemView.findViewById(R.id.listitem_layout_status)
    }

    interface SearchPeopleCallback{
        fun onSelectPeople(userInfo: VenuesUsersInfo)
    }


}
