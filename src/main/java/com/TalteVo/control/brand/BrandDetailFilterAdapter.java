/*
 * Draws a row of signs, each with a name and image, where one sign at a time is marked selected by
 * its signId. The chosen id lives in the adapter as mSignId. checkSign copies it onto each item's
 * selected flag, 1 or 0, and setData reruns it so a new list keeps the earlier choice. Tapping an
 * unselected row marks that row, reports its signId to the listener and redraws all rows. The
 * selected card is shown raised through its elevation.
 */
package com.TalteVo.control.brand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.BrandDetailBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class BrandDetailFilterAdapter extends RecyclerView.Adapter<BrandDetailFilterAdapter.ViewHolder> {

    private List<BrandDetailBean.Data.Signs> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    private BrandDetailFilterAdapter.onCheckedChangeListener mListener;
    /**
     * Chosen signId, 0 until checkSign or a tap sets it, so with no earlier choice only a sign
     * whose id is 0 is marked by setData.
     */
    private int mSignId = 0;

    public BrandDetailFilterAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnCheckedChangeListener(onCheckedChangeListener listener) {
        mListener = listener;
    }

    /**
     * Sets the flags without redrawing and without telling the listener; callers rebind
     * themselves, as setData does next. Example: with signs 3, 5 and 7, checkSign(5) leaves only 5
     * flagged 1.
     */
    public void checkSign(int signId) {
        mSignId = signId;
        if (mData != null && mData.size() > 0) {
            for (BrandDetailBean.Data.Signs sign : mData) {
                if (sign.getSignId() == mSignId) {
                    sign.setSelected(1);
                }else {
                    sign.setSelected(0);
                }
            }
        }
    }

    public void setData(List<BrandDetailBean.Data.Signs> data) {
        mData = data;
        // The flags are stored on the items themselves, so the stored id must be applied to the
        // new items before they are drawn.
        checkSign(mSignId);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.brand_detail_filter_item, parent, false);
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

        private final TextView mName;
        private final ConstraintLayout mRootView;
        private final ImageView mImage;

        public ViewHolder(@NonNull View parent) {
            super(parent);
            mName = parent.findViewById(R.id.name);
            mRootView = parent.findViewById(R.id.root_view);
            mImage = parent.findViewById(R.id.image);
        }

        public void bindView(BrandDetailBean.Data.Signs sign) {
            mName.setText(sign.getName());
            Glide.with(mContext).asBitmap().load(sign.getImg()).into(mImage);
            // Recycled holders keep the elevation of their last row, so both branches must set it:
            // 10 for the chosen card and 0 for the rest.
            if (sign.getSelected() == 1) {
                mRootView.setElevation(10.f);
            } else {
                mRootView.setElevation(0.f);
            }
            mRootView.setOnClickListener(v -> {
                // Tapping the sign that is already selected does nothing, so the listener is not
                // told again about the current choice.
                if (sign.getSelected() != 1) {
                    for (BrandDetailBean.Data.Signs sign1 : mData) {
                        if (sign1.getSignId() == sign.getSignId()) {
                            sign1.setSelected(1);
                            // Stores the tapped id and rewrites every item's flag, so afterwards
                            // only the tapped sign is 1, whatever the loop has already set.
                            checkSign(sign.getSignId());
                            if (mListener != null) {
                                mListener.onCheckedChange(sign.getSignId());
                            }
                        }else {
                            sign1.setSelected(0);
                        }
                    }
                    // A full rebind both drops the previously raised card and raises the tapped
                    // one.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Gets the signId of a sign the user tapped; checkSign and setData never call it.
     */
    public interface onCheckedChangeListener {
        void onCheckedChange(int signId);
    }
}
