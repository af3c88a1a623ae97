/*
 * Binds official list entries to RecyclerView rows and reports row taps to an optional listener.
 * Binding picks the header image by the is_official flag, sets the title and description text, and
 * shows an attached image only when there is one. A tap calls the listener set through
 * setOnClickListener with the entry and its position; with no listener set, taps do nothing.
 */
package com.TalteVo.control.newBean.fragmentSocial.official;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class SocialOfficialListAdapter extends RecyclerView.Adapter<SocialOfficialListAdapter.ViewHolder> {

    private ArrayList<SocialOfficialListBean.DataBean.ListBean> listBeans;
    /**
     * Set through setOnClickListener and may stay null, which the tap handler checks before each
     * call.
     */
    private OnClickListener onClickListener;

    public SocialOfficialListAdapter(ArrayList<SocialOfficialListBean.DataBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    /**
     * Replaces only the reference and sends no change notification, so the caller has to refresh
     * the adapter for the rows to follow the new list.
     */
    public void setListBeans(ArrayList<SocialOfficialListBean.DataBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    @NonNull
    @Override
    public SocialOfficialListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_official_item,null);
        return new SocialOfficialListAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull SocialOfficialListAdapter.ViewHolder holder, final int position) {
        // Entries flagged 1 use the bundled official header and show the badge icon. Any other
        // value loads the entry's own avatar and hides the badge, so a recycled row never keeps
        // the previous row's badge state.
        if (listBeans.get(position).getIs_official() == 1){
            Glide.with(holder.itemView.getContext()).load(R.drawable.social_official_header).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.social_official_header);
            holder.social_official_icon.setVisibility(View.VISIBLE);
        }else{
            Glide.with(holder.itemView.getContext()).load(listBeans.get(position).getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.social_official_header);
            holder.social_official_icon.setVisibility(View.GONE);
        }

        holder.social_official_title.setText(listBeans.get(position).getTitle());
        holder.social_official_text.setText(listBeans.get(position).getDesc());

        // The image view is shown only for a non-empty URL; a null or empty one hides it.
        if (listBeans.get(position).getImage() != null && listBeans.get(position).getImage().length() > 0){
            holder.social_official_image.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(listBeans.get(position).getImage()).into(holder.social_official_image);
        }else{
            holder.social_official_image.setVisibility(View.GONE);
        }

        // The handler is set again on every bind and replaces the one from the row's earlier use.
        // It captures the bind-time position but reads listBeans at tap time, so it uses whatever
        // list the field holds then, at that index.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null){
                onClickListener.OnClick(listBeans.get(position),position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView social_official_header,social_official_image,social_official_icon;
        private TextView social_official_title,social_official_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            social_official_header = itemView.findViewById(R.id.social_official_header);
            social_official_title = itemView.findViewById(R.id.social_official_title);
            social_official_text = itemView.findViewById(R.id.social_official_text);
            social_official_image = itemView.findViewById(R.id.social_official_image);
            social_official_icon = itemView.findViewById(R.id.social_official_icon);
        }
    }

    /**
     * Callback for row taps that receives the tapped entry and the position it was bound at.
     */
    public interface OnClickListener{
        void OnClick(SocialOfficialListBean.DataBean.ListBean listBean, int position);
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
}
