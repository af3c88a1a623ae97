/*
 * Binds a list of like records to RecyclerView rows, one row per entry in the list it is given.
 * Each row shows a circle-cropped avatar loaded with Glide, the nickname and time as text, an
 * optional picture and the content text. The ViewHolder looks up the row's views once when a row
 * is inflated, and onBindViewHolder fills them from the entry at the given position.
 */
package com.TalteVo.control.newBean.fragmentSocial.like;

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

public class SocialLikeListAdapter extends RecyclerView.Adapter<SocialLikeListAdapter.ViewHolder> {

    /**
     * Backing list, read by position in onBindViewHolder and by size in getItemCount, so it has to
     * be non-null once the adapter is attached.
     */
    private ArrayList<LikeListBean.DataBean.ListBean> listBeans;

    public SocialLikeListAdapter(ArrayList<LikeListBean.DataBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    /**
     * Swaps only the reference and sends no change notification, so the caller has to refresh the
     * adapter before the rows show the new list.
     */
    public void setListBeans(ArrayList<LikeListBean.DataBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    @NonNull
    @Override
    public SocialLikeListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_like_item,null);
        return new SocialLikeListAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull SocialLikeListAdapter.ViewHolder holder, int position) {
        // A null or empty avatar URL falls back to the bundled logo, so both branches load an
        // image and a recycled row never keeps the previous row's avatar.
        if (listBeans.get(position).getAvatar() != null && !listBeans.get(position).getAvatar().equals("")){
            Glide.with(holder.itemView.getContext()).load(listBeans.get(position).getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.social_like_header);
        }else{
            Glide.with(holder.itemView.getContext()).load(R.drawable.logo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.social_like_header);
        }

        holder.social_like_name.setText(listBeans.get(position).getNickname());
        holder.social_like_time.setText(listBeans.get(position).getCreate_time());

        String images = listBeans.get(position).getImages();
        if (images != null && images.length() > 0){
            holder.social_like_image.setVisibility(View.VISIBLE);
            // The images field may hold several comma-separated URLs, and only the first is shown:
            // "a.jpg,b.jpg" loads "a.jpg". A string with no comma splits into one element, so
            // split[0] is then the whole string.
            String[] split = images.split(",");
            Glide.with(holder.itemView.getContext()).load(split[0]).into(holder.social_like_image);
        }else{
            // Clearing cancels any load still pending for this recycled view and drops its old
            // picture before the view is hidden.
            Glide.with(holder.itemView.getContext()).clear(holder.social_like_image);
            holder.social_like_image.setVisibility(View.GONE);
        }

        // Content is shown when it is non-empty, otherwise the text is cleared.
        if (listBeans.get(position).getContent() != null && listBeans.get(position).getContent().length() > 0){
            holder.social_like_text.setText(listBeans.get(position).getContent());
        }else{
            holder.social_like_text.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Holds the row's views, found once at creation, so each bind reuses them without searching
     * the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView social_like_header,social_like_image;
        private TextView social_like_name,social_like_time,social_like_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            social_like_header = itemView.findViewById(R.id.social_like_header);
            social_like_name = itemView.findViewById(R.id.social_like_name);
            social_like_time = itemView.findViewById(R.id.social_like_time);
            social_like_image = itemView.findViewById(R.id.social_like_image);
            social_like_text = itemView.findViewById(R.id.social_like_text);
        }
    }
}
