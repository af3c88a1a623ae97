/*
 * Builds a scrolling brand page from one response object: position 0 holds a four-column grid of
 * top brands, position 1 a four-column grid of quick-search filters, and each later position one
 * brand row taken from the full brand list at position minus 2. Because getItemViewType returns
 * the position itself, onCreateViewHolder picks the layout from the position, mapping 0 and 1 to
 * the two grids and anything higher to a brand row. A brand row shows a title on the first row
 * only, a letter header when its letter differs from the previous row, up to three category tags,
 * and opens the brand detail screen on tap. The attribute id given to the constructor is passed on
 * to the nested grid adapters and to that screen.
 */
package com.TalteVo.control.adapter;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.BrandDetailActivity;
import com.TalteVo.control.brand.BrandAdAdapter;
import com.TalteVo.control.brand.BrandFilterAdapter;
import com.TalteVo.control.brand.BrandTopAdapter;
import com.TalteVo.control.newBean.bean.BrandListBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class BrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Null until setData is called; while it, its data or its brand list is null, the list shows
     * nothing.
     */
    private BrandListBean mData;
    /**
     * Stored by setOnChildScrollListener for the key-based scroll callback.
     */
    private OnChildScrollListener mListener;
    /**
     * Holds the word_index of the most recently bound brand row. The alphabet header is decided from
     * the preceding list row instead.
     */
    private String index = "";

    /**
     * Passed to the top and filter grid adapters and sent as "BrandDetailActivity.attr_menu_id"
     * when a brand row is tapped.
     */
    private int mAttrId;

    public BrandListAdapter(Context context,int attrId) {
        this.mContext = context;
        this.mAttrId = attrId;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnChildScrollListener(OnChildScrollListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the whole response and refreshes every row, including both nested grids.
     */
    public void setData(BrandListBean data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Here viewType is the adapter position, so 0 is the top grid, 1 the filter grid and 2 or
        // more a brand row.
        if (viewType == 0) {
            View viewHolder = mInflater.inflate(R.layout.fragment_brand_list_item_1, parent, false);
            return new ViewHolder(viewHolder);
        } else if (viewType == 1) {
            View viewHolder = mInflater.inflate(R.layout.fragment_brand_list_item_3, parent, false);
            return new FilterViewHolder(viewHolder);
        } else {
            View viewHolder = mInflater.inflate(R.layout.fragment_brand_list_item_4_item, parent, false);
            return new ListViewHolder(viewHolder);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class; brand rows map back by subtracting the two grid rows,
        // so adapter position 5 binds brand list index 3.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindView(mData.getData().getTop());
        } else if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).bindView(mData.getData().getAd());
        } else if (holder instanceof FilterViewHolder) {
            ((FilterViewHolder) holder).bindView(mData.getData().getQuickSearch());
        } else {
            ((ListViewHolder) holder).bindView(mData.getData().getAllBrands().get(position - 2), position - 2);
        }
    }

    @Override
    public int getItemCount() {
        // Any null link in this chain yields zero items, so both grid rows are hidden too, even
        // when top or filter data is present.
        if (mData == null || mData.getData() == null || mData.getData().getAllBrands() == null) {
            return 0;
        } else {
            // Two rows are added for the grids, so 10 brands give 12 items.
            return mData.getData().getAllBrands().size() + 2;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder at the same
        // position and onCreateViewHolder can choose the layout from the position alone.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerView mRecyclerview;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerview = itemView.findViewById(R.id.list);
        }

        /**
         * Every bind installs a new four-column layout manager and a new top-brand adapter, so the
         * nested grid is rebuilt from the list passed in.
         */
        public void bindView(List<BrandListBean.Data.Top> list) {
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            mRecyclerview.setLayoutManager(layoutManager);
            BrandTopAdapter adapter = new BrandTopAdapter(mContext,mAttrId);
            mRecyclerview.setAdapter(adapter);
            adapter.setData(list);
        }
    }

    class AdViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerView mRecyclerview;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerview = itemView.findViewById(R.id.list);
        }

        /**
         * Same four-column grid setup, but with an adapter that takes only the context and no
         * attribute id.
         */
        public void bindView(List<BrandListBean.Data.Ad> list) {
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            mRecyclerview.setLayoutManager(layoutManager);
            BrandAdAdapter adapter = new BrandAdAdapter(mContext);
            mRecyclerview.setAdapter(adapter);
            adapter.setData(list);
        }
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerView mRecyclerview;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerview = itemView.findViewById(R.id.list);
        }

        /**
         * The filter grid adapter receives the attribute id, like the top grid does.
         */
        public void bindView(List<BrandListBean.Data.QuickSearch> list) {
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            mRecyclerview.setLayoutManager(layoutManager);
            BrandFilterAdapter adapter = new BrandFilterAdapter(mContext,mAttrId);
            mRecyclerview.setAdapter(adapter);
            adapter.setData(list);
        }
    }

    class ListViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout mRootView;
        private final ImageView mImage;
        private final TextView mAllBrands;
        private final View mIndicator;
        private final TextView mAlphabet;
        private final TextView mName;
        private final TextView mFollow;
        private final TextView mText1;
        private final TextView mText2;
        private final TextView mText3;
        private final ImageView mImage1;
        private final ImageView mImage2;
        private final ImageView mImage3;
        public ListViewHolder(@NonNull View itemView) {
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
         * index is the position inside the brand list, not the adapter position.
         */
        public void bindView(BrandListBean.Data.AllBrands allBrands,int index){
            // Only the first brand row shows the all-brands title and its indicator; the else
            // branch hides them on every other row.
            if (index == 0){
                mAllBrands.setVisibility(View.VISIBLE);
                mIndicator.setVisibility(View.VISIBLE);
            }else{
                mAllBrands.setVisibility(View.GONE);
                mIndicator.setVisibility(View.GONE);
            }
            // The letter header is hidden when it equals the word_index of the preceding list
            // row, so a group shows its letter once in whatever order rows bind.
            if (index > 0 && TextUtils.equals(mData.getData().getAllBrands().get(index - 1).getWord_index(), allBrands.getWord_index())) {
                mAlphabet.setVisibility(View.GONE);
            } else {
                // For word_index values A, A, B at indexes 0, 1 and 2, the letter shows at 0,
                // hides at 1 and shows again at 2; index 0 always shows its letter because it has
                // no preceding row.
                mAlphabet.setText(allBrands.getWord_index());
                mAlphabet.setVisibility(View.VISIBLE);
            }
            // Records the word_index of the most recently bound row.
            BrandListAdapter.this.index = allBrands.getWord_index();
            // The brand logo is loaded as a bitmap through Glide with the adapter's context.
            Glide.with(mContext).asBitmap().load(allBrands.getImg()).into(mImage);
            mName.setText(allBrands.getName());
            // The follow count is followed by a fixed suffix string.
            mFollow.setText(allBrands.getFollowCount() + "人已收藏");
            List<BrandListBean.Data.AllBrands.Categories> categories = allBrands.getCategories();
            // All three tag texts and images are hidden first, so a recycled row never keeps tags
            // from an earlier brand.
            mText1.setVisibility(View.GONE);
            mText2.setVisibility(View.GONE);
            mText3.setVisibility(View.GONE);
            mImage1.setVisibility(View.GONE);
            mImage2.setVisibility(View.GONE);
            mImage3.setVisibility(View.GONE);

            // A null or empty category list leaves all six tag views hidden.
            if (categories != null && categories.size() > 0) {
                // Only the first three categories are shown, even when there are more. Each slot
                // shows the category's image when its img is non-empty, and otherwise a text tag
                // with the category name on a tinted background.
                if (categories.size() >= 3) {
                    if (!TextUtils.isEmpty(categories.get(0).getImg())) {
                        mImage1.setVisibility(View.VISIBLE);
                        Glide.with(mContext).asBitmap().load(categories.get(0).getImg()).into(mImage1);
                    } else {
                        mText1.setText(categories.get(0).getName());
                        // mutate gives this view its own copy of the drawable state, so the tint
                        // does not spread to other views sharing the background; the color must be
                        // a string Color.parseColor accepts, such as "#FF5500", or it throws
                        // IllegalArgumentException.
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

                }else{
                    // With a single category only the first slot is filled; the outer size check
                    // guarantees that index 0 exists.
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
            // Tapping the row opens the brand detail screen with type 1, this row's brand id and
            // the adapter's attribute id as extras.
            mRootView.setOnClickListener((v)->{
                Intent intent = new Intent(mContext, BrandDetailActivity.class);
                intent.putExtra("BrandDetailActivity.type",1);
                intent.putExtra("BrandDetailActivity.brand_id",allBrands.getBrandId());
                intent.putExtra("BrandDetailActivity.attr_menu_id",mAttrId);
                mContext.startActivity(intent);
            });
        }
    }

    /**
     * Receives a string key; the instance is held in mListener.
     */
    public interface OnChildScrollListener {
        void onScroll(String key);
    }
}
