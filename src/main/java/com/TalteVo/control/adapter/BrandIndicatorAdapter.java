/*
 * Shows the keys of an insertion-ordered map as a strip of indicator labels and highlights the
 * label equal to the selected key. setData copies the key order into a list that binding reads by
 * position; the map's integer values are not read here. Tapping a label makes it the selected key,
 * redraws every row so the old highlight clears, and then reports the position and key to the
 * listener. setIndex changes the selection from outside without calling the listener.
 */
package com.TalteVo.control.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class BrandIndicatorAdapter extends RecyclerView.Adapter<BrandIndicatorAdapter.ViewHolder> {
    /**
     * Keys of mData in iteration order, rebuilt by setData so that position n binds the nth key.
     */
    private ArrayList<String> mKeys;
    private LayoutInflater mInflater;
    private Context mContext;
    private LinkedHashMap<String, Integer> mData;
    /**
     * Selected key shared by all rows; while it is null no row is highlighted.
     */
    private String index;
    private OnClickListener mListener;

    public BrandIndicatorAdapter(Context context) {
        mKeys = new ArrayList<>();
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setIndex(String index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * The map must be non-null, because its entry set is iterated straight away.
     */
    public void setData(LinkedHashMap<String, Integer> data) {
        mData = data;
        mKeys.clear();
        for (Map.Entry<String, Integer> entry : mData.entrySet()) {
            mKeys.add(entry.getKey());
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.fragment_brand_indicator_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindView(mKeys.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Equals mKeys.size() after setData, since the list is rebuilt from this same map.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mText = itemView.findViewById(R.id.text);
        }

        public void bindView(String key, int position) {
            mText.setText(key);
            // Only the row whose key equals the selected key gets the rounded background and white
            // text; every other row is reset to no background and black text, so recycled rows
            // drop an old highlight.
            if (key.equals(index)) {
                mText.setBackground(mContext.getDrawable(R.drawable.corners_circular_qing));
                mText.setTextColor(Color.WHITE);
            } else {
                mText.setBackground(null);
                mText.setTextColor(Color.BLACK);
            }
            // The shared selection is set before the full refresh so the rebinding rows pick up
            // the new highlight; the listener then gets the position captured at bind time.
            mText.setOnClickListener(v -> {
                index = key;
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onClick(position, key);
                }
            });
        }
    }

    public interface OnClickListener {
        void onClick(int position, String key);
    }
}
