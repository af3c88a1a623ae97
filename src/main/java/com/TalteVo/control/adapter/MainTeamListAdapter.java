/*
 * Lists teams in a RecyclerView, one row per entry of the list given at construction, showing each
 * team's name and its total distance followed by " m".
 */
package com.TalteVo.control.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.TeamListBean;

import java.util.ArrayList;

public class MainTeamListAdapter extends RecyclerView.Adapter<MainTeamListAdapter.ViewHolder> {
    /**
     * The caller's list object itself is kept, so rows follow later changes to it once the adapter
     * is notified.
     */
    private final ArrayList<TeamListBean.DataBeanX.TeamDataBean> teamListBeans;

    public MainTeamListAdapter(ArrayList<TeamListBean.DataBeanX.TeamDataBean> teamListBeanList) {
        this.teamListBeans = teamListBeanList;
    }


    @Override
    public MainTeamListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.team_group_layout, parent, false));
    }

    /**
     * Views are found by id on every bind because the holder keeps none; an all_distance of 1200
     * shows as 1200 m.
     */
    @Override
    public void onBindViewHolder(@NonNull MainTeamListAdapter.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.team_name)).setText(teamListBeans.get(position).getName());
        ((TextView) holder.itemView.findViewById(R.id.team_distance)).setText(teamListBeans.get(position).getAll_distance() + " m");
    }

    /**
     * The row count is the list size, so an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return teamListBeans.size();
    }

    /**
     * Holds only the inflated team_group_layout view; it caches no child views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


}
