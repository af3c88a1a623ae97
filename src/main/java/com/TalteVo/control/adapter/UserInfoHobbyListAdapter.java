/*
 * Shows every hobby from the local hobby table with a like or unlike icon and lets the user toggle
 * each one. The constructor reads the table and marks the hobbies whose names appear in the
 * comma-separated selection string. Selection state lives in selectedIndexes as list positions,
 * and getSelectedHobbies maps those positions back to hobby objects.
 */
package com.TalteVo.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.UserInfoTypeBean;
import com.TalteVo.control.newBean.db.MyHobbysSQL;

import java.util.ArrayList;
import java.util.List;

public class UserInfoHobbyListAdapter extends RecyclerView.Adapter<UserInfoHobbyListAdapter.ViewHolder> {
    private final ArrayList<UserInfoTypeBean> hobbies;
    /**
     * Positions are kept as strings, so remove(Object) drops the matching entry rather than
     * treating the number as an index into this list.
     */
    private List<String> selectedIndexes = new ArrayList<>();

    /**
     * 爱好列表
     * @param context 上下文
     * @param selectedIds  逗号分隔的爱好名称字符串
     */
    public UserInfoHobbyListAdapter(Context context, String selectedIds){
        // Loaded once here. Later changes to the table are not seen by this adapter.
        this.hobbies = MyHobbysSQL.getInstance(context).selectAll();
        List<String> ids = new ArrayList<>();
        // selectedIds must not be null, and an empty string selects nothing. Names are matched
        // exactly, so "Run,Swim" against hobbies [Swim, Ride, Run] selects positions "0" and "2".
        // A space-padded part such as " Swim" matches nothing.
        if(!selectedIds.isEmpty()){
            String[] split = selectedIds.split(",");
            for (int i = 0; i < split.length; i++) {
                ids.add(split[i]);
            }
        }

        for (int i = 0; i < hobbies.size(); i++) {
            if(ids.contains(hobbies.get(i).getName())){
                // If the table holds duplicate names, each matching position is marked.
                selectedIndexes.add(String.valueOf(i));
            }
        }

    }

    public List<UserInfoTypeBean> getSelectedHobbies() {
        List<UserInfoTypeBean> result = new ArrayList<>();
        if(!selectedIndexes.isEmpty()){
            for (int i = 0; i < selectedIndexes.size(); i++) {
                // The result follows the order of selectedIndexes: first the initial matches in
                // table order, then later taps in the order they were made.
                result.add(hobbies.get(Integer.parseInt(selectedIndexes.get(i))));
            }
        }
        return result;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_info_sport_type_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.user_info_sport_type_item.setText(hobbies.get(position).getName());
        if(!selectedIndexes.contains(String.valueOf(position))){
            holder.user_info_sport_type_item_icon.setImageResource(R.drawable.sports_unlike);
        }else {
            holder.user_info_sport_type_item_icon.setImageResource(R.drawable.sports_like);
        }

        // Each tap flips only this row's icon and its entry in selectedIndexes. No notify call is
        // made, because the icon is updated directly on the holder.
        holder.itemView.setOnClickListener(v -> {
            if(selectedIndexes.contains(String.valueOf(position))){
                holder.user_info_sport_type_item_icon.setImageResource(R.drawable.sports_unlike);
                selectedIndexes.remove(String.valueOf(position));
            }else {
                holder.user_info_sport_type_item_icon.setImageResource(R.drawable.sports_like);
                selectedIndexes.add(String.valueOf(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return hobbies.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView user_info_sport_type_item;
        private ImageView user_info_sport_type_item_icon;
        public ViewHolder(View itemView) {
            super(itemView);
            user_info_sport_type_item = itemView.findViewById(R.id.user_info_sport_type_item);
            user_info_sport_type_item_icon = itemView.findViewById(R.id.user_info_sport_type_item_icon);
        }
    }
}
