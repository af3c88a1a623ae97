/*
 * Lists products as cards showing image, name, follow count and price, and opens each product's
 * web page on tap. setData swaps in the caller's list, while addData appends to the current one,
 * as when further pages load. Both methods redraw every row. A tap starts EventDetailActivity with
 * the item's H5 URL under the "event_url" extra.
 */
package com.TalteVo.control.brand;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.EventDetailActivity;
import com.TalteVo.control.newBean.bean.ProductListBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BrandDetailProductAdapter extends RecyclerView.Adapter<BrandDetailProductAdapter.ViewHolder> {

    /**
     * Begins as an empty list so that addData works before any setData; after setData it is the
     * caller's list, so addData then appends into that same object.
     */
    private List<ProductListBean.Data.AllEquips> mData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    public BrandDetailProductAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<ProductListBean.Data.AllEquips> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<ProductListBean.Data.AllEquips> data) {
        // Requires mData to be non-null, so setData must not have been given null before this
        // call.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.brand_detail_product_item, parent, false);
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

        private final ConstraintLayout mRootView;
        private final ImageFilterView mImage;
        private final TextView mName;
        private final TextView mFollow;
        private final TextView mPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRootView = itemView.findViewById(R.id.root_view);
            mImage = itemView.findViewById(R.id.image);
            mName = itemView.findViewById(R.id.name);
            mFollow = itemView.findViewById(R.id.follow);
            mPrice = itemView.findViewById(R.id.price);
        }

        public void bindView(ProductListBean.Data.AllEquips allEquips) {
            mName.setText(allEquips.getName());
            // The count and the suffix are joined as a string, so 12 shows as "12收藏".
            mFollow.setText(allEquips.getFollowCount() + "收藏");
            // The price is printed exactly as its getter returns it, with no formatting, so 99
            // shows as "¥99".
            mPrice.setText("¥" + allEquips.getPrice());
            Glide.with(mContext).asBitmap().load(allEquips.getImg()).into(mImage);
            mRootView.setOnClickListener(v ->  {
                // Starting an activity from mContext depends on the Context passed to the
                // constructor, since no new-task flag is added here.
                Intent intent = new Intent(mContext, EventDetailActivity.class);
                intent.putExtra("event_url", allEquips.getH5Url());
                mContext.startActivity(intent);
            });
        }
    }
}
