/*
 * Lists the user's cash log entries in a RecyclerView, each row showing the time, memo and a
 * signed amount. The list is held by reference and setList only swaps that reference. The caller
 * must call a notify method afterwards for the rows to change.
 */
package com.TalteVo.control.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.UserGetCnyLogBean;

import java.util.List;

public class TreasureCashListAdapter extends RecyclerView.Adapter<TreasureCashListAdapter.ViewHolder> {
    /**
     * getItemCount and onBindViewHolder read this list directly on each call, so any change to it
     * should be followed by a notify call.
     */
    private List<UserGetCnyLogBean.DataBeanX.DataBean> list;

    public TreasureCashListAdapter(List<UserGetCnyLogBean.DataBeanX.DataBean> list) {
        this.list = list;
    }

    public void setList(List<UserGetCnyLogBean.DataBeanX.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.treasure_list_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TreasureCashListAdapter.ViewHolder holder, int position) {
        String sign = "+";
        // An inout_type of "0" is shown with "+" and any other value with "-". For example, type
        // "1" with an amount of "5.00" shows "-5.00".
        if(list.get(position).getInout_type().equals("0")){
            sign = "+";
        }else {
            sign = "-";
        }

        holder.treasure_time.setText(list.get(position).getCreatetime());
        holder.treasure_name.setText(list.get(position).getMemo());
        // The sign is prefixed to the amount string exactly as stored, with no number formatting.
        holder.treasure_item_money.setText(sign+list.get(position).getCnyuan());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView treasure_item_money,treasure_name,treasure_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            treasure_item_money = itemView.findViewById(R.id.treasure_item_money);
            treasure_name = itemView.findViewById(R.id.treasure_name);
            treasure_time = itemView.findViewById(R.id.treasure_time);
        }
    }
}
