/*
 * A RecyclerView adapter that shows up to five sport-guide types, each as an icon and a name. A
 * row's icon comes from the item's local image value, or from its remote image when that value is
 * -2. A tap passes the bound position and item to an optional click listener.
 */
package com.TalteVo.control.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.GuideSportTypeBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 运动指导类型列表适配器
 */
public class PopSportTypeListAdapter extends RecyclerView.Adapter<PopSportTypeListAdapter.ViewHolder> {
    //条目点击事件的监听
    private OnClickListener onClickListener;
    //数据列表
    private List<GuideSportTypeBean.DataBean.SportsBean> list;

    public PopSportTypeListAdapter(List<GuideSportTypeBean.DataBean.SportsBean> list){
        this.list =list;
    }

    /**
     * This replaces the reference without notifying the RecyclerView, so the shown rows change
     * only after the caller triggers a notify or rebind.
     */
    public void setList(List<GuideSportTypeBean.DataBean.SportsBean> list) {
        this.list = list;
    }


    @Override
    public PopSportTypeListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // A null parent means layout params on the item's root are not applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pop_sport_type_item, null);
        //实例化viewholder
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PopSportTypeListAdapter.ViewHolder holder,  int position) {
        holder.pop_sport_type_name.setText(list.get(position).getName());
        // -2 marks items with no local image; for these, the img field is loaded instead.
        if(list.get(position).getLocal_img()!=-2){
            //加载本地图片
            Glide.with(holder.itemView.getContext())
                    .load(list.get(position).getLocal_img())
                    .into(holder.pop_sport_type_image);
        }else {
            Glide.with(holder.itemView.getContext())
                    .load(list.get(position).getImg())
                    .into(holder.pop_sport_type_image);
        }


        //单击事件
        holder.itemView.setOnClickListener(v -> {
            if(onClickListener != null){
                onClickListener.OnClick(position, list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // 最多返回5条记录
        if (list.size() <= 5) {
            return list.size();
        } else {
            return 5;
        }
    }

    //为条目点击事件添加监听
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    //自定义条目单击事件接口
    public interface OnClickListener{
        //点击条目触发
        void OnClick(int position, GuideSportTypeBean.DataBean.SportsBean sport);

    }

    /**
     * Looks up both child views once when the row is created, so binding does not search again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        //图标
        private ImageView pop_sport_type_image;
        //名称
        private TextView pop_sport_type_name;


        public ViewHolder(View itemView) {
            super(itemView);
            pop_sport_type_image = itemView.findViewById(R.id.pop_sport_type_image);
            pop_sport_type_name = itemView.findViewById(R.id.pop_sport_type_name);
        }
    }
}
