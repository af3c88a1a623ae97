/*
 * Binds a list of teams to cards that show the name, the distance, a detail link and an invite
 * action, and lets each card expand to list its members. Tapping a card toggles its entry in
 * teamChildExpandedMap. On the first expansion, getTeamChild fetches the members and caches them
 * in teamChildMap; later expansions reuse that cache. expandTeam marks a team as expanded and asks
 * for that position to be rebound. onBindViewHolder reads both maps to build the nested member
 * list and to switch the card between its expanded and collapsed colours.
 */
package com.TalteVo.control.activity.mainstart

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.TalteVo.R
import com.TalteVo.control.activity.TeamDetailActivity
import com.TalteVo.control.newBean.bean.GetTeamChildBean
import com.TalteVo.control.newBean.bean.TeamListBean
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.others.utils.ShotShareUtil
import com.TalteVo.utils.CommonUtils
import com.TalteVo.utils.Constants
import com.fenbenia.basic.AppLog

import java.io.Serializable
import java.text.DecimalFormat

/**
 * Both maps are keyed by team id, not by adapter position, and are emptied only by setTeamList.
 */
class TeamUpAdapter(activity: Activity) : RecyclerView.Adapter<TeamUpAdapter.TeamUpViewHolder>() {

    private var ctx: Activity = activity
    private var teamList: MutableList<TeamListBean.DataBeanX.TeamDataBean> = mutableListOf()
    private var teamChildMap = hashMapOf<Int, MutableList<GetTeamChildBean.TeamChildDataBean>>()
    private var teamChildExpandedMap = hashMapOf<Int, Boolean>()

    /**
     * Clearing the maps first means a new list starts with every card collapsed, and members are
     * fetched again on the next expansion.
     */
    fun setTeamList(list: List<TeamListBean.DataBeanX.TeamDataBean>) {
        teamChildMap.clear()
        teamChildExpandedMap.clear()
        teamList.clear()
        teamList.addAll(list)
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamUpViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_team_up, parent, false)
        return TeamUpViewHolder(view)
    }

    override fun onBindViewHolder(holder: TeamUpViewHolder, position: Int) {
        val team = teamList[position]
        holder.name.text = team.name ?: ""
        CommonUtils.getInstance().setTextViewTypeface(holder.itemView.context, holder.distance)
        // Above 1000, the distance is shown in kilometres with two decimals: 1234 gives "1.23 km".
        // 1000 and below stay in metres: 1000 gives "1000 m".
        if (team.all_distance > 1000){
            val df = DecimalFormat("0.00")
            val distance_km = df.format(team.all_distance.toFloat() / 1000)
            holder.distance.text = "$distance_km km"
        } else {
            holder.distance.text = "${team.all_distance} m"
        }
        holder.viewDetail.setOnClickListener {
            val intent = Intent(ctx, TeamDetailActivity::class.java)
            // The bean goes to the detail screen under the key "bean"; the cast throws at runtime
            // unless the bean class implements Serializable.
            intent.putExtra("bean", team as Serializable)
            ctx.startActivity(intent)
        }
        // Shares a mini-program page whose path carries this team's id as teamId, with the
        // team_share drawable decoded as its image.
        holder.invite.setOnClickListener {
            ShotShareUtil.sendMiniApps("http://www.qq.com", BitmapFactory.decodeResource(ctx.resources, R.drawable.team_share),
                "一起来组队运动呀！", "", "pages/index/index?teamId=${team.id}", ctx)
        }
        // An expanded card collapses without any network call. A collapsed card expands at once if
        // its members are cached; otherwise the members are fetched first, and the card expands
        // only if the fetch returns data.
        holder.itemView.setOnClickListener {
            if (teamChildExpandedMap.containsKey(team.id) && teamChildExpandedMap[team.id] == true) {  // 如果已展开
                teamChildExpandedMap[team.id] = false
                notifyItemChanged(position)
            } else {    // 未展开
                // 如果map存在则不加载，反之，加载并展开
                if (teamChildMap.containsKey(team.id)) {
                    expandTeam(team.id, position)
                } else
                    getTeamChild(team.id, position)
            }
        }
        // A new layout manager and TeamUpChildAdapter are created on every expanded bind and
        // filled from the cache if present. Both branches set every colour because a recycled
        // holder keeps the styling of the item it showed before.
        if (teamChildExpandedMap.containsKey(team.id) && teamChildExpandedMap[team.id] == true){    // 如果该项子列表已展开，则显示子view
            holder.childList.layoutManager = LinearLayoutManager(ctx)
            val adapter = TeamUpChildAdapter()
            holder.childList.adapter = adapter
            teamChildMap[team.id]?.let { adapter.setData(it) }   // 设置子view数据

            holder.card.setCardBackgroundColor(holder.itemView.context.resources.getColor(R.color.color_3e6d98))
            val color_white = holder.itemView.context.resources.getColor(R.color.white)
            holder.name.setTextColor(color_white)
            holder.imageDetail.setImageResource(R.drawable.ic_team_arrow_white)
            holder.distance.setTextColor(color_white)
            holder.inviter.setTextColor(color_white)
            holder.inviter1.setBackgroundColor(color_white)
            holder.inviter2.setBackgroundColor(color_white)
            holder.childList.visibility = View.VISIBLE
        } else {
            holder.card.setCardBackgroundColor(holder.itemView.context.resources.getColor(R.color.white))
            holder.name.setTextColor(holder.itemView.context.resources.getColor(R.color.color_66))
            holder.imageDetail.setImageResource(R.drawable.ic_team_arrow_black)
            holder.distance.setTextColor(holder.itemView.context.resources.getColor(R.color.black))
            val color_3e6d98 = holder.itemView.context.resources.getColor(R.color.color_3e6d98)
            holder.inviter.setTextColor(color_3e6d98)
            holder.inviter1.setBackgroundColor(color_3e6d98)
            holder.inviter2.setBackgroundColor(color_3e6d98)
            holder.childList.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return teamList.size
    }


    /**
     * Only non-null data is cached and expanded, so a null reply or an error leaves the card
     * collapsed and a later tap tries again; errors are only logged.
     */
    private fun getTeamChild(team_id: Int, position: Int) {
        val parameterMap = mutableMapOf<String, Any?>()
        parameterMap["access_token"] = AppLog.accessToken(ctx)
        parameterMap["team_id"] = team_id
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet(
            "api/team/teammemberlist", RetrofitUtils.header("5001", "1.0.0"), parameterMap,
            object : RetrofitUtils.CallBack<GetTeamChildBean>() {
                override fun onSuccess(bean: GetTeamChildBean?) {
                    if (bean != null) {
                        val childData = bean.data
                        if (childData != null) {
                            teamChildMap[team_id] = childData
                            expandTeam(team_id, position)
                        }
                    }
                }

                override fun onError(error: String) {
                    Log.e("组队", "战队成员 onError: $error")
                }

            }
        )
    }

    /** 展示战队成员列表，项id映射和展开状态 */
    private fun expandTeam(team_id: Int, position: Int){
        // Setting the flag alone does not redraw; notifyItemChanged makes onBindViewHolder run
        // again for this row, and that is where the member list is actually built.
        teamChildExpandedMap[team_id] = true
        notifyItemChanged(position)
    }

    /**
     * Looks up the card's views once, when the holder is created; childList is the nested member
     * list, visible only while the card is expanded.
     */
    class TeamUpViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var card: CardView = itemView.findViewById(R.id.layout_card)
        val name: TextView = itemView.findViewById(R.id.team_title)
        val viewDetail: FrameLayout = itemView.findViewById(R.id.layout_view_detail)
        val imageDetail: ImageView = itemView.findViewById(R.id.image_detail)
        val distance: TextView = itemView.findViewById(R.id.distance)
        val invite: LinearLayout = itemView.findViewById(R.id.layout_invite)
        val inviter: TextView = itemView.findViewById(R.id.inviter)
        val inviter1: View = itemView.findViewById(R.id.inviter_1)
        val inviter2: View = itemView.findViewById(R.id.inviter_2)
        val childList: RecyclerView = itemView.findViewById(R.id.rv_child_list)

    }

}
