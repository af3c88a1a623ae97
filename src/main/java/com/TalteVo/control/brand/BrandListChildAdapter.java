/*
 * Binds a list of brands into rows that each show the brand's image, name, follow count and up to
 * three category tags, and opens a brand detail screen when a row is tapped. The caller supplies
 * the list through setData, which replaces it and redraws every row. The inner ViewHolder reads
 * the adapter's list, context and index field directly. When it binds a row, it compares the row's
 * word index with the item just before it to decide whether a letter header shows. Only the first
 * row shows the "all brands" heading and indicator.
 */
package com.TalteVo.control.brand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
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

public class BrandListChildAdapter extends RecyclerView.Adapter<BrandListChildAdapter.ViewHolder> {

    private List<BrandListBean.Data.AllBrands> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Word index of the item before the row being bound, or empty for the first row. A row shows
     * its letter header only when its index differs from this value. It starts empty, so the
     * first row shows its header.
     */
    private String index = "";
    /**
     * Filter id sent to the detail screen as its attr_menu_id extra; it is fixed for the adapter's
     * lifetime.
     */
    private int mAttrId;

    public BrandListChildAdapter(Context context, int attr_id) {
        mAttrId = attr_id;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Holds the caller's list itself, not a copy, so later changes to that list appear only after
     * another notify.
     */
    public void setData(List<BrandListBean.Data.AllBrands> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BrandListChildAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.fragment_brand_list_item_4_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BrandListChildAdapter.ViewHolder holder, int position) {
        // getItemCount returns zero while the list is null, so this is only reached once a list is
        // present.
        holder.bindView(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Non-static inner class, so binding can read mData, mContext, mAttrId and the shared index
     * field of the enclosing adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout mRootView;
        private final TextView mText3;
        private final TextView mText2;
        private final TextView mText1;
        private final TextView mName;
        private final TextView mAlphabet;
        private final TextView mAllBrands;
        private final TextView mFollow;
        private final ImageView mImage1;
        private final ImageView mImage;
        private final ImageView mImage3;
        private final ImageView mImage2;
        private final View mIndicator;

        public ViewHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.image);
            mAllBrands = itemView.findViewById(R.id.all_brands);
            mIndicator = itemView.findViewById(R.id.indicator);
            mAlphabet = itemView.findViewById(R.id.alphabet);
            mName = itemView.findViewById(R.id.name);
            mFollow = itemView.findViewById(R.id.follow);
            mText1 = itemView.findViewById(R.id.text1);
            mText2 = itemView.findViewById(R.id.text2);
            mText3 = itemView.findViewById(R.id.text3);
            mImage1 = itemView.findViewById(R.id.image1);
            mImage2 = itemView.findViewById(R.id.image2);
            mImage3 = itemView.findViewById(R.id.image3);
            mRootView = itemView.findViewById(R.id.root_view);
        }

        /**
         * The position argument drives both position-based choices: the heading on row 0 and the
         * header check against row position - 1.
         */
        public void bindView(BrandListBean.Data.AllBrands brands, int position) {
            // Visibility is set in both branches because a recycled holder may still have the
            // heading shown from row 0.
            if (position == 0) {
                mAllBrands.setVisibility(View.VISIBLE);
                mIndicator.setVisibility(View.VISIBLE);
            } else {
                mAllBrands.setVisibility(View.GONE);
                mIndicator.setVisibility(View.GONE);
            }
            // The previous item is looked up by position rather than taken from the last bound
            // row, so headers stay right when rows bind out of order while scrolling. For word
            // indexes A, A, B the rows show headers A, none, B.
            index = position > 0 ? mData.get(position - 1).getWord_index() : "";
            // TextUtils.equals treats two nulls as equal, so a run of items with no word index
            // does not repeat a header.
            if (TextUtils.equals(index, brands.getWord_index())){
                mAlphabet.setVisibility(View.GONE);
            }else{
                mAlphabet.setText(brands.getWord_index());
                mAlphabet.setVisibility(View.VISIBLE);
            }
            // Also set after the comparison; each bind sets it from the previous item first.
            index = brands.getWord_index();
            // Glide loads asynchronously, and starting a new load into the same view replaces any
            // load still pending from the row this holder showed before.
            Glide.with(mContext).asBitmap().load(brands.getImg()).into(mImage);
            mName.setText(brands.getName());
            // The count is joined with a fixed Chinese suffix to form the label text.
            mFollow.setText(brands.getFollowCount() + "人已收藏");
            List<BrandListBean.Data.AllBrands.Categories> categories = brands.getCategories();
            // Text tags and images are hidden first so a recycled holder keeps none from its
            // previous row. Only the slots used below are shown again.
            mText1.setVisibility(View.GONE);
            mText2.setVisibility(View.GONE);
            mText3.setVisibility(View.GONE);
            mImage1.setVisibility(View.GONE);
            mImage2.setVisibility(View.GONE);
            mImage3.setVisibility(View.GONE);
            // Null or empty categories leave all six slots hidden. At most the first three
            // categories are shown, in list order, and any beyond the third are ignored.
            if (categories != null && categories.size() > 0) {
                if (categories.size() >= 3) {
                    // Each slot prefers the category image. When the image URL is null or empty,
                    // it falls back to a text tag with a tinted background.
                    if (!TextUtils.isEmpty(categories.get(0).getImg())) {
                        mImage1.setVisibility(View.VISIBLE);
                        Glide.with(mContext).asBitmap().load(categories.get(0).getImg()).into(mImage1);
                    } else {
                        mText1.setText(categories.get(0).getName());
                        // mutate() gives this view its own drawable state, so the tint does not
                        // spread to other views sharing the same background resource.
                        // Color.parseColor throws IllegalArgumentException for a string that is
                        // not a recognised color format.
                        mText1.getBackground().mutate().setTint(Color.parseColor(categories.get(0).getColor()));
                        mText1.setVisibility(View.VISIBLE);
                    }

                    if (!TextUtils.isEmpty(categories.get(1).getImg())) {
                        mImage2.setVisibility(View.VISIBLE);
                        Glide.with(mContext).asBitmap().load(categories.get(1).getImg()).into(mImage2);
                    } else {
                        mText2.setText(categories.get(1).getName());
                        mText2.getBackground().mutate().setTint(Color.parseColor(categories.get(1).getColor()));
                        mText2.setVisibility(View.VISIBLE);
                    }

                    if (!TextUtils.isEmpty(categories.get(2).getImg())) {
                        mImage3.setVisibility(View.VISIBLE);
                        Glide.with(mContext).asBitmap().load(categories.get(2).getImg()).into(mImage3);
                    } else {
                        mText3.setText(categories.get(2).getName());
                        mText3.getBackground().mutate().setTint(Color.parseColor(categories.get(2).getColor()));
                        mText3.setVisibility(View.VISIBLE);
                    }
                } else if(categories.size() == 2){
                    if (!TextUtils.isEmpty(categories.get(0).getImg())) {
                        mImage1.setVisibility(View.VISIBLE);
                        Glide.with(mContext).asBitmap().load(categories.get(0).getImg()).into(mImage1);
                    } else {
                        mText1.setText(categories.get(0).getName());
                        mText1.getBackground().mutate().setTint(Color.parseColor(categories.get(0).getColor()));
                        mText1.setVisibility(View.VISIBLE);
                    }

                    if (!TextUtils.isEmpty(categories.get(1).getImg())) {
                        mImage2.setVisibility(View.VISIBLE);
                        Glide.with(mContext).asBitmap().load(categories.get(1).getImg()).into(mImage2);
                    } else {
                        mText2.setText(categories.get(1).getName());
                        mText2.getBackground().mutate().setTint(Color.parseColor(categories.get(1).getColor()));
                        mText2.setVisibility(View.VISIBLE);
                    }
                } else{
                    if (!TextUtils.isEmpty(categories.get(0).getImg())) {
                        mImage1.setVisibility(View.VISIBLE);
                        Glide.with(mContext).asBitmap().load(categories.get(0).getImg()).into(mImage1);
                    } else {
                        mText1.setText(categories.get(0).getName());
                        mText1.getBackground().mutate().setTint(Color.parseColor(categories.get(0).getColor()));
                        mText1.setVisibility(View.VISIBLE);
                    }
                }
            }
            // A new listener is set on every bind, replacing the one from the holder's previous
            // row, so a tap always opens the brand this row now shows.
            mRootView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, BrandDetailActivity.class);
                // The detail screen reads type 1 and the two ids under these exact key strings,
                // and the top adapter sends the same keys.
                intent.putExtra("BrandDetailActivity.type", 1);
                intent.putExtra("BrandDetailActivity.brand_id", brands.getBrandId());
                intent.putExtra("BrandDetailActivity.attr_menu_id", mAttrId);
                mContext.startActivity(intent);
            });
        }
    }
}
