/*
 * Binds the brand choices of a filter as tappable text items, storing each brand's checked flag on
 * its bean. Tapping a brand toggles it without touching the others, reports the new state to the
 * listener and redraws the list. getSelectBrands returns the same group with the flags as changed.
 */
package com.TalteVo.control.brand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.FilterCaseBean;

public class FilterBrandItemAdapter extends RecyclerView.Adapter<FilterBrandItemAdapter.ViewHolder> {

    private FilterCaseBean.Data.Values.Search mData;
    private LayoutInflater mInflater;
    private Context mContext;
    private int mAttrId;
    /**
     * Optional; with no listener set, taps still flip the flags.
     */
    private onCheckedChangeListener mListener;

    public interface onCheckedChangeListener {
        void onCheckedChange(int id, boolean isChecked);
    }

    public void setOnCheckedChangeListener(onCheckedChangeListener listener) {
        mListener = listener;
    }

    public FilterBrandItemAdapter(Context context, int attr_id) {
        mAttrId = attr_id;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(FilterCaseBean.Data.Values.Search data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FilterBrandItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.filter_view_item_text_item, parent, false);
        return new FilterBrandItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterBrandItemAdapter.ViewHolder holder, int position) {
        holder.bindView(mData.getBrands().get(position));
    }

    @Override
    public int getItemCount() {
        // A null group or null brand list gives zero rows, so onBindViewHolder is only reached
        // with a list present.
        return mData == null || mData.getBrands() == null ? 0 : mData.getBrands().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mText;

        public ViewHolder(View itemView) {
            super(itemView);
            mText = itemView.findViewById(R.id.item);
        }

        public void bindView(FilterCaseBean.Data.Values.Search.Brands brands) {
            mText.setText(brands.getName());
            // Style is set in both branches because a recycled view keeps the look of its previous
            // item.
            if (brands.isChecked()) {
                mText.setTextColor(ContextCompat.getColor(mContext, R.color.color_3e6d99));
                mText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.filter_view_checked_background));
            } else {
                mText.setTextColor(ContextCompat.getColor(mContext, R.color.color_393a3f));
                mText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.filter_view_unchecked_background));
            }
            mText.setOnClickListener(v -> {
                // Selection is multi-choice: only brands whose id equals the tapped one are
                // toggled, and the others keep their state. Two entries with the same brand id
                // would both flip, and the listener would hear from each.
                for (FilterCaseBean.Data.Values.Search.Brands brand : mData.getBrands()) {
                    if (brand.getBrandId() == brands.getBrandId()) {
                        brand.setChecked(!brand.isChecked());
                        if (null != mListener) mListener.onCheckedChange(brand.getBrandId(), brand.isChecked());
                    }
                }
                // All rows are redrawn so the tapped item's new style appears.
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Returns the bound object itself rather than a list of only the checked brands, so callers
     * read the checked flags from it.
     */
    public FilterCaseBean.Data.Values.Search getSelectBrands() {
        return mData;
    }
}
