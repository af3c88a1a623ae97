/*
 * Backs a RecyclerView of users who completed invites, with one row per user showing a round
 * avatar and a text line built from the user's nickname and amount. The activity replaces the
 * whole list through setData, and rows are bound from the adapter's own list copy.
 */
package com.fenbenia.homepage.invitenew

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.TalteVo.R
import com.TalteVo.beans.base.InvitedUser
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.fenbenia.basic.image.glideRequestBuilder

class InvitedListAdapter: RecyclerView.Adapter<InvitedListAdapter.InvitedUserViewHolder>() {
    /**
     * The adapter owns this list; callers' lists are copied into it and never kept.
     */
    private val invitedList = mutableListOf<InvitedUser>()

    /**
     * Clears and refills the list and then redraws every row; an empty input shows no rows.
     */
    fun setData(invitedList: List<InvitedUser>) {
        this.invitedList.clear()
        this.invitedList.addAll(invitedList)
        notifyDataSetChanged()
    }

    class InvitedUserViewHolder(item: View): RecyclerView.ViewHolder(item) {
        /**
         * The views are looked up once per holder and reused each time the holder is rebound.
         */
        var avatar: ImageView = item.findViewById<ImageView>(R.id.avatar)

        var content: TextView = item.findViewById<TextView>(com.lihang.R.id.content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitedUserViewHolder {
        val userView = LayoutInflater.from(parent.context).inflate(R.layout.item_invited_user, parent, false)
        return InvitedUserViewHolder(userView)
    }

    override fun onBindViewHolder(holder: InvitedUserViewHolder, position: Int) {
        val data = invitedList.get(position)
        val context = holder.avatar.context
        val options = RequestOptions().transform(FitCenter(), CircleCrop())
        // The row avatar uses the same fit-then-circle-crop options as the activity's invite
        // slots.
        Glide.with(context).load(data.avatar).apply(options)
                .thumbnail(glideRequestBuilder(context, options, null))
                .into(holder.avatar)
        // Nickname and amount are inserted as they are, so a null value would be shown as the text
        // "null".
        holder.content.text = "${data.nickname}刚刚领取了${data.amount}元"
    }

    override fun getItemCount(): Int {
        return invitedList.size
    }


}
