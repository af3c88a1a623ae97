/*
 * Shows a short horizontal strip of official-activity items, at most four, in a RecyclerView. The
 * list is empty until setData supplies a list, and each call to setData replaces the list and
 * redraws every row. Each row shows the item's cover and title, plus a current price and a
 * struck-through old price.
 */
package com.TalteVo.control.newBean.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.GetOfficialActivity;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 限时抢购排列
 */
public class TimeUpAdapter extends RecyclerView.Adapter<TimeUpAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;

    private List<GetOfficialActivity.Positions> mData;

    public TimeUpAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the list by reference and refreshes every row; passing null clears the display.
     */
    public void setData(List<GetOfficialActivity.Positions> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_homepage_outlets_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // Null data gives zero rows; otherwise the count is capped at four, so six items show four
        // and three items show three.
        return mData == null ? 0 : Math.min(mData.size(), 4);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mCover;
        private final TextView mTitle;
        private final TextView mOldPrice;
        private final TextView mPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            mCover = itemView.findViewById(R.id.cover);
            mTitle = itemView.findViewById(R.id.title);
            mOldPrice = itemView.findViewById(R.id.sale_rate);
            mPrice = itemView.findViewById(R.id.price);

            // 设置老价格删除线
            mOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        /**
         * Called for each position below getItemCount; the cover is loaded as a still bitmap.
         */
        public void bindView(GetOfficialActivity.Positions item) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getRecommend_image())
                    .into(mCover);
            mTitle.setText(item.getTitle());
            mTitle.setText(item.getTitle());
            mPrice.setText("$222.00");
            mOldPrice.setText("$999.00");
            mOldPrice.setBackground(null);
            mOldPrice.setGravity(Gravity.CENTER_VERTICAL);
            mOldPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_868686));
        }
    }
}
