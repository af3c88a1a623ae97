/*
 * Binds one attribute group of a filter as tappable text items, keeping each item's checked flag
 * on the beans themselves. A tap toggles the item. When the group's type is "radio", the tap also
 * clears every other item, so at most one stays checked. Each change goes to the listener and all
 * rows are redrawn. getSelectBrands hands back the same group with its updated flags.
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

public class FilterAttrItemAdapter extends RecyclerView.Adapter<FilterAttrItemAdapter.ViewHolder> {

    private FilterCaseBean.Data.Values.Search mData;
    private LayoutInflater mInflater;
    private Context mContext;
    private int mAttrId;
    /**
     * Optional; when it is null, taps still change the flags but nothing is reported.
     */
    private onCheckedChangeListener mListener;

    public interface onCheckedChangeListener {
        void onCheckedChange(int id, boolean isChecked);
    }

    public void setOnCheckedChangeListener(onCheckedChangeListener listener) {
        mListener = listener;
    }

    public FilterAttrItemAdapter(Context context, int attr_id) {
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
    public FilterAttrItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.filter_view_item_text_item, parent, false);
        return new FilterAttrItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterAttrItemAdapter.ViewHolder holder, int position) {
        // getItemCount returns zero when the group or its attrs list is null, so binding is only
        // reached with a list present.
        holder.bindView(mData.getAttrs().get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null || mData.getAttrs() == null ? 0 : mData.getAttrs().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mText;

        public ViewHolder(View itemView) {
            super(itemView);
            mText = itemView.findViewById(R.id.item);
        }

        public void bindView(FilterCaseBean.Data.Values.Search.Attrs attrs) {
            mText.setText(attrs.getName());
            // Both branches set color and background because a recycled view keeps whatever style
            // its previous item had.
            if (attrs.isChecked()) {
                mText.setTextColor(ContextCompat.getColor(mContext, R.color.color_3e6d99));
                mText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.filter_view_checked_background));
            } else {
                mText.setTextColor(ContextCompat.getColor(mContext, R.color.color_393a3f));
                mText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.filter_view_unchecked_background));
            }
            mText.setOnClickListener(v -> {
                // Items are matched by attr_value_id, so items sharing an id toggle together. In
                // radio mode every other item is set unchecked and reported, even if it was
                // already unchecked. Example: with ids 1, 2, 3 and 2 checked, tapping 3 reports
                // (1,false), (2,false), (3,true) in list order.
                for (FilterCaseBean.Data.Values.Search.Attrs attr : mData.getAttrs()) {
                    if (attr.getAttr_value_id() == attrs.getAttr_value_id()) {
                        attr.setChecked(!attr.isChecked());
                        if (null != mListener) mListener.onCheckedChange(attr.getAttr_value_id(), attr.isChecked());
                    } else if (mData.getAttrType().equals("radio")) {
                        attr.setChecked(false);
                        if (null != mListener) mListener.onCheckedChange(attr.getAttr_value_id(), attr.isChecked());
                    }
                }
                // Every row is redrawn because a radio tap can change items other than the one
                // tapped.
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Returns the bound group object itself, carrying the checked flags as taps changed them.
     */
    public FilterCaseBean.Data.Values.Search getSelectBrands() {
        return mData;
    }
}
