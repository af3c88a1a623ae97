/*
 * Shows a list of ad images. The caller passes a list to setData, which redraws every row. Each
 * row inflates a fixed layout and uses Glide to load that ad's image into its ImageView as a
 * bitmap.
 */
package com.TalteVo.control.brand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.BrandListBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class BrandAdAdapter extends RecyclerView.Adapter<BrandAdAdapter.ViewHolder> {
    /**
     * Null until setData is called; getItemCount counts null as zero rows, so no row is bound
     * before then.
     */
    private List<BrandListBean.Data.Ad> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    public BrandAdAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<BrandListBean.Data.Ad> data) {
        // The caller's list object is kept as is, so later changes to it appear at the next
        // rebind.
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.fragment_brand_list_item_2_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindView(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.image);
        }

        public void bindView(BrandListBean.Data.Ad ad) {
            // Glide is tied to the adapter's Context rather than the row view, and asBitmap
            // decodes a still bitmap.
            Glide.with(mContext).asBitmap().load(ad.getImg()).into(mImage);
        }
    }
}
