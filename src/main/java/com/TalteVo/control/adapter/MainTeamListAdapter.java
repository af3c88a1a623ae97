package com.TalteVo.control.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.control.newBean.bean.TeamListBean;

import java.util.ArrayList;

/**
 * Keeps the caller's list as passed. The row count always follows its current size.
 */
public class MainTeamListAdapter extends RecyclerView.Adapter<MainTeamListAdapter.ViewHolder> {
    private final ArrayList<TeamListBean.DataBeanX.TeamDataBean> teamListBeans;

    public MainTeamListAdapter(ArrayList<TeamListBean.DataBeanX.TeamDataBean> teamListBeanList) {
        // The list must not be null, because getItemCount reads its size directly.
        this.teamListBeans = teamListBeanList;
    }


    @Override
    public MainTeamListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull MainTeamListAdapter.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return teamListBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


}
