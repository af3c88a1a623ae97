/*
 * Lists every sport type from the local sports table as a row the user can toggle between like and
 * unlike. The constructor turns each stored row into a SportsBean and marks those whose id appears
 * in the comma-separated selection string, keeping the marks as list positions in selectedIndexes.
 * getSelectedSports maps those positions back to beans, and each tap flips a row's icon and its
 * entry.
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
import com.TalteVo.control.newBean.bean.GuideSportTypeBean;
import com.TalteVo.control.newBean.bean.SQLSportsTypeBean;
import com.TalteVo.control.newBean.db.MySportsTypeSQL;

import java.util.ArrayList;
import java.util.List;

public class UserInfoSportTypeListAdapter extends RecyclerView.Adapter<UserInfoSportTypeListAdapter.ViewHolder> {
    /**
     * Filled once in the constructor in table order, so an index here matches a position stored in
     * selectedIndexes.
     */
    private List<GuideSportTypeBean.DataBean.SportsBean> sports = new ArrayList<>();
    /**
     * Holds positions as strings, so remove(Object) drops the matching value and never treats it
     * as a list index.
     */
    private List<String> selectedIndexes = new ArrayList<>();

    /**
     * 运动列表
     * @param context 上下文
     * @param selectedIds  逗号分隔的id字符串
     */
    public UserInfoSportTypeListAdapter(Context context, String selectedIds){
        ArrayList<SQLSportsTypeBean> list = MySportsTypeSQL.getInstance(context).selectAll();

        List<Integer> ids = new ArrayList<>();
        // Each comma-separated part goes through Integer.parseInt, so a non-numeric or
        // space-padded part such as " 3" throws NumberFormatException. An empty string selects
        // nothing, and selectedIds must not be null.
        if(!selectedIds.isEmpty()){
            String[] split = selectedIds.split(",");
            for (int i = 0; i < split.length; i++) {
                ids.add(Integer.parseInt(split[i]));
            }
        }

        for (int i = 0; i < list.size(); i++) {
            SQLSportsTypeBean bean = list.get(i);
            sports.add(new GuideSportTypeBean.DataBean.SportsBean(
                 bean.getSport_type_id(),
                 bean.getName(),
                 bean.getEn_name(),
                 bean.getImg(),
                 bean.getRemark(),
                 -2
            ));

            // Matching is by sport type id, not by name. For example, the selection "4,9" against
            // table ids [9, 2, 4] marks positions "0" and "2".
            if(ids.contains(bean.getSport_type_id())){
                selectedIndexes.add(String.valueOf(i));
            }
        }
    }

    /**
     * Returns the beans in selectedIndexes order, or an empty list when nothing is selected.
     */
    public List<GuideSportTypeBean.DataBean.SportsBean> getSelectedSports() {
        List<GuideSportTypeBean.DataBean.SportsBean> result = new ArrayList<>();
        if(!selectedIndexes.isEmpty()){
            for (int i = 0; i < selectedIndexes.size(); i++) {
                result.add(sports.get(Integer.parseInt(selectedIndexes.get(i))));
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
        holder.user_info_sport_type_item.setText(sports.get(position).getName());
        // The icon is set in both branches, so a recycled row shows only the state of its current
        // position.
        if(!selectedIndexes.contains(String.valueOf(position))){
            holder.user_info_sport_type_item_icon.setImageResource(R.drawable.sports_unlike);
        }else {
            holder.user_info_sport_type_item_icon.setImageResource(R.drawable.sports_like);
        }

        // The tap updates the icon directly on the holder and adds or removes the position string,
        // with no notify call. Repeated taps simply alternate between the two states.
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
        return sports.size();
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
