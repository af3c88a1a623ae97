/*
 * Shows each FilterCaseBean sign as a text chip and takes its colour and background from the
 * sign's checked flag. A tap on an unchecked chip sets checked on the sign with that signId and
 * clears it on every other sign in mData. It then redraws all chips and passes the id to the
 * listener. Tapping the chip that is already checked does nothing, so the selection can move but
 * never be cleared. setData swaps the list and redraws.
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

import java.util.List;

/**
 * Single-select grid of equipment types (signs) at the top of the filter drawer. The checked state
 * lives in the sign beans; a tap on an unchecked sign checks it alone and reports its id.
 */
public class FilterItemAdapter extends RecyclerView.Adapter<FilterItemAdapter.ViewHolder> {

    private List<FilterCaseBean.Data.Signs> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    private int mAttrId;
    /**
     * Optional; when it is null, a tap still changes the selection but reports nothing.
     */
    private onCheckedChangeListener mListener;

    public interface onCheckedChangeListener {
        void onCheckedChange(int signId);
    }

    public void setOnCheckedChangeListener(onCheckedChangeListener listener) {
        mListener = listener;
    }

    public FilterItemAdapter(Context context, int attr_id) {
        mAttrId = attr_id;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * The list is held by reference, and taps write checked flags into these same beans, so the
     * caller's list reflects the current selection.
     */
    public void setData(List<FilterCaseBean.Data.Signs> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FilterItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.filter_view_item_text_item, parent, false);
        return new FilterItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterItemAdapter.ViewHolder holder, int position) {
        holder.bindView(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mText;

        public ViewHolder(View itemView) {
            super(itemView);
            mText = itemView.findViewById(R.id.item);
        }

        public void bindView(FilterCaseBean.Data.Signs sign) {
            mText.setText(sign.getName());
            // Both branches set text colour and background, so a recycled holder never keeps the
            // previous sign's style.
            if (sign.isChecked()) {
                mText.setTextColor(ContextCompat.getColor(mContext, R.color.color_3e6d99));
                mText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.filter_view_checked_background));
            } else {
                mText.setTextColor(ContextCompat.getColor(mContext, R.color.color_393a3f));
                mText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.filter_view_unchecked_background));
            }
            mText.setOnClickListener(v -> {
                // Returning early avoids a redundant redraw and a second callback for the current
                // choice.
                if (sign.isChecked()) {
                    return;
                }
                // Matching is by signId, not by reference. For example, with ids 3, 5 and 7 and 3
                // checked, tapping 5 sets 3 false, 5 true and 7 false. Two signs sharing an id
                // would both end up checked.
                for (FilterCaseBean.Data.Signs s : mData) {
                    s.setChecked(s.getSignId() == sign.getSignId());
                }
                // At least two rows changed (the old and the new choice), so the whole set is
                // rebound.
                notifyDataSetChanged();
                // The callback runs after the flags are updated, so a listener reading mData sees
                // the new selection.
                if (mListener != null) {
                    mListener.onCheckedChange(sign.getSignId());
                }
            });
        }
    }
}
