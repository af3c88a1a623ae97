/*
 * Binds a list of team members into rows that show a rank number, a round avatar, a nickname, a
 * distance and a status pill. setData replaces the whole list and triggers a full rebind, and
 * onBindViewHolder then reads each row's bean by position and fills the holder's cached views. The
 * constructor flag detail is fixed for the adapter's life. When it is set, rows get a grey
 * background and grey text, and the pill uses a second set of backgrounds and colours.
 */
package com.TalteVo.control.activity.mainstart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.TalteVo.R
import com.TalteVo.control.newBean.bean.GetTeamChildBean
import com.TalteVo.utils.CommonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.fenbenia.basic.image.glideRequestBuilder
import java.text.DecimalFormat

class TeamUpChildAdapter(private val detail:Boolean = false) : RecyclerView.Adapter<TeamUpChildAdapter.TeamUpChildViewHolder>() {

    private val childList = mutableListOf<GetTeamChildBean.TeamChildDataBean>()

    /**
     * The items are copied into childList rather than kept by reference, so later changes to the
     * caller's list do not show until setData is called again.
     */
    fun setData(list: List<GetTeamChildBean.TeamChildDataBean>) {
        childList.clear()
        childList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamUpChildViewHolder {
        return TeamUpChildViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_team_up_child,parent,false)
        )
    }

    override fun onBindViewHolder(holder: TeamUpChildViewHolder, position: Int) {
        // Only the detail case overrides these colours; because detail never changes on an
        // instance, every row of one adapter gets the same treatment, and the layout's own colours
        // stay in the other case.
        if (detail){
            holder.root.setBackgroundColor(holder.itemView.resources.getColor(R.color.color_f5f6f8))
            val gray = holder.itemView.resources.getColor(R.color.color_66)
            holder.number.setTextColor(gray)
            holder.name.setTextColor(gray)
            holder.distance.setTextColor(gray)
        }
        val bean = childList[position]
        CommonUtils.getInstance()
            .setTextViewTypeface(holder.itemView.context, holder.number)
        // Numbers are 1-based and zero-padded below ten: position 0 shows "01.", position 9 shows
        // "10.", and position 99 shows "100.".
        holder.number.text = if (position + 1 < 10) "0${position + 1}." else "${position + 1}."
        val avatarView = holder.avatar
        val avatarUrl: String = bean.avatar
        val context = avatarView.context
        // FitCenter runs before CircleCrop, so the picture is first scaled to fit and then cut to
        // a circle; the same options are also passed to the thumbnail request.
        val options = RequestOptions().transform(FitCenter(), CircleCrop())
        Glide.with(context)
            .load(avatarUrl)
            .apply(options)
            .thumbnail(glideRequestBuilder(context, options, null))
            .into(avatarView)

        holder.name.text = "${bean.nickname}"

        // user_distance is treated as metres. Above 1000 it is divided by 1000 and shown with two
        // decimals, so 2500 becomes "2.50 km". Exactly 1000 stays "1000 m", and zero or a negative
        // value shows "0 m".
        if (bean.user_distance >0) {
            if (bean.user_distance > 1000) {
                val decimalFormat = DecimalFormat("0.00")
                holder.distance.text =
                    decimalFormat.format(bean.user_distance.toFloat() / 1000) + " km"
            } else {
                holder.distance.text = "${bean.user_distance} m"
            }
        }else{
            holder.distance.text = "0 m"
        }


        // Only sports_type "13", "14" or "15" can reach the "已开启" label; any other code shows
        // "未开启" whatever sport_status holds.
        if (bean.sports_type != "13" && bean.sports_type != "14" && bean.sports_type != "15") {
            holder.statusText.text = "未开启"
            if(detail){
                holder.statusText.setBackgroundResource(R.drawable.bg_e7e7e7_radius_22)
                holder.statusText.setTextColor(holder.itemView.context.resources.getColor(R.color.color_99))
            }else{
                holder.statusText.setBackgroundResource(R.drawable.bg_white_radius_22)
                holder.statusText.setTextColor(holder.itemView.context.resources.getColor(R.color.color_33))
            }

        } else {
            // Even for those types, sport_status 2 or -2 still gives "未开启"; every other status
            // value gives "已开启".
            if (bean.sport_status == 2 || bean.sport_status==-2) {
                holder.statusText.text = "未开启"
                if(detail){
                    holder.statusText.setBackgroundResource(R.drawable.bg_e7e7e7_radius_22)
                    holder.statusText.setTextColor(holder.itemView.context.resources.getColor(R.color.color_99))
                }else{
                    holder.statusText.setBackgroundResource(R.drawable.bg_white_radius_22)
                    holder.statusText.setTextColor(holder.itemView.context.resources.getColor(R.color.color_33))
                }

            } else {
                holder.statusText.text = "已开启"
                if(detail) {
                    holder.statusText.setBackgroundResource(R.drawable.bg_3e6d98_radius_22)
                    holder.statusText.setTextColor(holder.itemView.context.resources.getColor(R.color.white))
                }else{
                    // Outside detail mode both states share the white pill background, so only the
                    // text colour tells them apart.
                    holder.statusText.setBackgroundResource(R.drawable.bg_white_radius_22)
                    holder.statusText.setTextColor(holder.itemView.context.resources.getColor(R.color.color_3e6d98))
                }
            }

        }

    }

    override fun getItemCount(): Int {
        return childList.size
    }

    /**
     * Every child view is looked up once when the holder is created, so binding only has to set
     * values.
     */
    class TeamUpChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: ConstraintLayout = itemView.findViewById(R.id.layout_root)
        val number: TextView = itemView.findViewById(R.id.number)
        val avatar: ImageView = itemView.findViewById(R.id.avatar)
        val name: TextView = itemView.findViewById(R.id.name)
        val distance: TextView = itemView.findViewById(R.id.distance)
        val statusText: TextView = itemView.findViewById(R.id.status_text)
    }

}
