/*
 * Binds the top brands as rows with an image and a name, each opening the brand detail screen for
 * its brand when tapped. setData replaces the list and redraws every row, and a null list shows
 * nothing. Taps send the same extras as the full brand list: type 1, the brand id and the
 * adapter's filter id.
 */
package com.TalteVo.control.brand;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.BrandDetailActivity;
import com.TalteVo.control.newBean.bean.BrandListBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class BrandTopAdapter extends RecyclerView.Adapter<BrandTopAdapter.ViewHolder> {

    private List<BrandListBean.Data.Top> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Sent to the detail screen as attr_menu_id.
     */
    private int mAttrId;

    public BrandTopAdapter(Context context, int attr_id) {
        mAttrId = attr_id;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<BrandListBean.Data.Top> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BrandTopAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.fragment_brand_list_item_1_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BrandTopAdapter.ViewHolder holder, int position) {
        holder.bindView(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mImage;
        private final TextView mTitle;
        private final ConstraintLayout root_view;

        public ViewHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.image);
            mTitle = itemView.findViewById(R.id.title);
            root_view = itemView.findViewById(R.id.root_view);
        }

        /**
         * The click listener is replaced on every bind, so a recycled row opens the brand it now
         * shows. Glide loads the image asynchronously, and a new load into the same view replaces
         * one still pending.
         */
        public void bindView(BrandListBean.Data.Top top) {
            Glide.with(mContext).asBitmap().load(top.getImg()).into(mImage);
            mTitle.setText(top.getName());
            root_view.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, BrandDetailActivity.class);
                intent.putExtra("BrandDetailActivity.type", 1);
                intent.putExtra("BrandDetailActivity.brand_id", top.getBrandId());
                intent.putExtra("BrandDetailActivity.attr_menu_id", mAttrId);
                mContext.startActivity(intent);
            });
        }
    }
}
