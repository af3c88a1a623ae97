/*
 * Rows are inflated from preferential_list_item and bound from whatever list the adapter holds at
 * bind time. The tap handler set on each bind reads the listener field only when tapped. A
 * listener set after the rows are shown therefore still receives taps.
 */
package com.TalteVo.control.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.UserGetBonusListBean;

import java.util.List;

/**
 * The user's rewards from the treasure chests. Each row shows the reward's name and the day it
 * expires; a tap is handed to the listener with the row's bean.
 */
public class PreferentialListAdapter extends RecyclerView.Adapter<PreferentialListAdapter.ViewHolder> {
    private List<UserGetBonusListBean.DataBeanX.DataBean> list;
    private OnClickListener onClickListener;

    public PreferentialListAdapter(List<UserGetBonusListBean.DataBeanX.DataBean> list) {
        this.list = list;
    }

    /**
     * The backing list is swapped without any notify call, so callers refresh the adapter
     * themselves.
     */
    public void setList(List<UserGetBonusListBean.DataBeanX.DataBean> list) {
        this.list = list;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.preferential_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserGetBonusListBean.DataBeanX.DataBean bean = list.get(position);
        holder.preferential_name.setText(bean.getName());
        // The expiry text is the treasure_valid_until resource with the bean's end_time filled
        // into its placeholder.
        holder.preferential_time.setText(holder.itemView.getContext().getString(R.string.treasure_valid_until, bean.getEnd_time()));
        // The bean is captured at bind time, while the position is read at tap time through
        // getAdapterPosition, which is NO_POSITION (-1) if the row has left the adapter.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onClick(bean, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // Reports the size of the current backing list, so after setList the count changes once
        // the caller refreshes the adapter.
        return list.size();
    }

    /**
     * Receives the tapped row's bean together with its adapter position.
     */
    public interface OnClickListener {
        void onClick(UserGetBonusListBean.DataBeanX.DataBean bean, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once in the constructor and reused on every bind of this holder.
         */
        private TextView preferential_name, preferential_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            preferential_name = itemView.findViewById(R.id.preferential_name);
            preferential_time = itemView.findViewById(R.id.preferential_time);
        }
    }
}
