/*
 * Adapts a list of PlaceSportsEntity to rows that show a sport's thumbnail and name. A tap on a
 * row passes that entity to the RecommendClickCallback supplied to the constructor. The static
 * displayImage overloads load a URL with Glide or show a drawable, using a placeholder when the
 * URL is missing.
 */
package com.fenbenia.place;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class PlaceRecommendAdapter extends RecyclerView.Adapter<PlaceRecommendAdapter.PlaceRecommendViewHolder> {

    /**
     * The list is used as given and not copied, so the owner must notify the adapter after
     * changing it.
     */
    private List<PlaceSportsEntity> entityList;
    private RecommendClickCallback callback;

    public PlaceRecommendAdapter(List<PlaceSportsEntity> entityList, RecommendClickCallback callback) {
        this.entityList = entityList;
        this.callback = callback;
    }

    @Override
    public PlaceRecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaceRecommendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_sport_type, parent, false));
    }

    /**
     * A null or empty URL shows the placeholder drawable; any other value is loaded through Glide.
     */
    public static void displayImage(ImageView imageView, String url) {
        if (url == null || url.isEmpty()) {
            imageView.setImageResource(R.drawable.cc_home_sport_placeholder);
        } else {
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }

    public static void displayImage(ImageView imageView, int drawableId) {
        // Clears any pending Glide load first, so a request started for a recycled view cannot
        // finish later and overwrite the drawable.
        Glide.with(imageView.getContext()).clear(imageView);
        imageView.setImageResource(drawableId);
    }

    @Override
    public void onBindViewHolder(PlaceRecommendViewHolder holder, int position) {
        PlaceSportsEntity entity = entityList.get(position);
        String url = entity.getThumb_logo();
        // Missing URLs go through the drawable overload, so the Glide clear also runs on recycled
        // rows.
        if (url == null || url.isEmpty()) {
            displayImage(holder.image, R.drawable.cc_home_sport_placeholder);
        } else {
            displayImage(holder.image, url);
        }
        holder.title.setText(entity.getSport_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entity bound at this position is captured, so the callback gets that row's
                // item.
                callback.clickRecommend(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    /**
     * Looks up the title and image views once per holder, so binding does not search the layout
     * again.
     */
    class PlaceRecommendViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;

        public PlaceRecommendViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_sport);
            image = itemView.findViewById(R.id.ri_sport);
        }
    }

    public interface RecommendClickCallback {
        void clickRecommend(PlaceSportsEntity entity);
    }

}
