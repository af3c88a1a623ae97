/*
 * Feeds a ListView-style widget with team rows: the team name, its total distance with a unit
 * label, and a share button. getView inflates team_group_layout only when no recycled row is given
 * and caches its views in a GroupViewHolder through the view tag. It then binds the team at the
 * given position. The share button calls ShotShareUtil.sendMiniApps with a bundled image, a
 * caption and a page path that carries the team id.
 */
package com.TalteVo.control.adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.TeamListBean;
import com.TalteVo.others.utils.ShotShareUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TeamGroupListAdapter extends BaseAdapter {
    private Activity context;
    private ArrayList<TeamListBean.DataBeanX.TeamDataBean> teamListGroup;

    public TeamGroupListAdapter(Activity context, ArrayList<TeamListBean.DataBeanX.TeamDataBean> teamListGroup) {
        this.context = context;
        this.teamListGroup = teamListGroup;
    }

    @Override
    public int getCount() {
        return teamListGroup.size();
    }

    @Override
    public Object getItem(int position) {
        return teamListGroup.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change when the list's contents shift.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.team_group_layout, null);
            holder = new GroupViewHolder();
            holder.team_name = (TextView) convertView.findViewById(R.id.team_name);
            holder.item_detail = convertView.findViewById(R.id.item_detail);
            holder.team_distance = (TextView) convertView.findViewById(R.id.team_distance);
            holder.team_add = (ImageView) convertView.findViewById(R.id.team_add);
            holder.team_dp = (TextView) convertView.findViewById(R.id.team_dp);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses the holder stored in its tag and skips the findViewById
            // lookups.
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.team_name.setText(teamListGroup.get(position).getName());
        // Distances above 1000 are shown in kilometres with two decimals, so 1500 becomes "1.50"
        // with the km label. A distance of 1000 or less is shown as the raw number with the m
        // label, so exactly 1000 shows "1000".
        if (teamListGroup.get(position).getAll_distance() > 1000) {
            int distance = teamListGroup.get(position).getAll_distance();
            DecimalFormat df = new DecimalFormat("0.00");
            String s = df.format((float) distance / 1000);
            holder.team_distance.setText(s);
            holder.team_dp.setText("km 总公里数");
        } else
        {
            holder.team_distance.setText(teamListGroup.get(position).getAll_distance()+"");
            holder.team_dp.setText("m 总公里数");
        }


        // The listener is set again on every bind, so a recycled row shares the team at its
        // current position and not the team it was first built for.
        holder.team_add.setOnClickListener(v -> {
             ShotShareUtil.sendMiniApps("http://www.qq.com",BitmapFactory.decodeResource(context.getResources(), R.drawable.team_share),"一起来组队运动呀！","","pages/index/index?teamId="+teamListGroup.get(position).getId(),context);
        });

        holder.item_detail.setOnClickListener(v -> {

        });
        // The detail view is made invisible on every row but still keeps its space in the layout.
        holder.item_detail.setVisibility(View.INVISIBLE);
        return convertView;
    }

    private class GroupViewHolder {
        private TextView team_name, team_distance,team_dp;
        private View item_detail;
        private ImageView team_add;
    }
}
