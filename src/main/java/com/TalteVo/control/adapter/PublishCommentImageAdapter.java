package com.TalteVo.control.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Photo grid of a review being written. An empty entry is the add-photo tile; every other entry is
 * an uploaded image URL. A tap reports the position to the listener.
 */
public class PublishCommentImageAdapter extends RecyclerView.Adapter<PublishCommentImageAdapter.ViewHolder> {

    private List<String> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnClickListener mListener;

    public PublishCommentImageAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public void setData(List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.publish_comment_image_item, parent, false);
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

        public void bindView(String url) {
            if (TextUtils.isEmpty(url)) {
                Glide.with(mContext).clear(mImage);
                mImage.setImageResource(R.drawable.publish_comment_add_image);
            } else {
                Glide.with(mContext).load(url).into(mImage);
            }
            // The position is read at tap time, so rows shifted by a removal report their new index.
            mImage.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClick(getAdapterPosition());
                }
            });
        }
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
