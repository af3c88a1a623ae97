/*
 * Shows a gift's spec values in a RecyclerView, as images or as text depending on the flag given
 * at construction, and tracks one selected position. Each bind paints a dark border on the
 * selected item and a light border on the others. A tap moves the selection, rebinds the whole
 * list and reports the tapped value to the callback.
 */
package com.fenbenia.member;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.fenbenia.basic.image.ImageExtKt;
import com.fenbenia.member.bean.GiftSpecValue;

import java.util.List;

public class GiftSizeAdapter extends RecyclerView.Adapter<GiftSizeAdapter.GiftSizeViewHolder> {

    public interface GiftSizeCallback {
        void onClickSize(GiftSpecValue giftSpecValue);
    }

    private List<GiftSpecValue> values;
    private boolean isImg;
    private GiftSizeCallback callback;
    /**
     * Starts at 0, so the first value appears selected before any tap, but the callback is not
     * called for it.
     */
    private int selectedIndex = 0;

    public GiftSizeAdapter(List<GiftSpecValue> values, boolean isImg, GiftSizeCallback callback) {
        this.values = values;
        this.isImg = isImg;
        this.callback = callback;
    }


    @NonNull
    @Override
    public GiftSizeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The flag picks one layout for every row. The ViewHolder looks up ids from both layouts,
        // so the views of the unused layout are null and are never touched.
        int res = isImg ? R.layout.item_gift_size_img : R.layout.item_gift_size_text;
        return new GiftSizeViewHolder(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GiftSizeViewHolder holder, int position) {
        GiftSpecValue spec = values.get(position);
        if (isImg) {
            ImageExtKt.displayImage(holder.img, spec.getImg());
            if (position == selectedIndex) {
                holder.imgRoot.setBackground(holder.itemView.getResources().getDrawable(R.drawable.bg_white_border_515151_width_1));
            } else {
                holder.imgRoot.setBackground(holder.itemView.getResources().getDrawable(R.drawable.bg_white_border_ececec_width_1));
            }
        } else {
            holder.text.setText(spec.getName());
            if (position == selectedIndex) {
                holder.textRoot.setBackground(holder.itemView.getResources().getDrawable(R.drawable.bg_white_border_515151_width_1));
            } else {
                holder.textRoot.setBackground(holder.itemView.getResources().getDrawable(R.drawable.bg_white_border_ececec_width_1));
            }
        }
        // The listener captures the position at bind time. It stays correct only while values is
        // unchanged between binds.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = position;
                // The full refresh repaints both the old and the new selected row's borders.
                notifyDataSetChanged();
                // The callback must be non-null. It runs after the redraw is requested, with the
                // value at the tapped position.
                callback.onClickSize(values.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // values must be non-null; an empty list shows no rows.
        return values.size();
    }


    class GiftSizeViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout imgRoot;
        ImageView img;
        ConstraintLayout textRoot;
        TextView text;

        public GiftSizeViewHolder(@NonNull View itemView) {
            super(itemView);
            imgRoot = itemView.findViewById(R.id.size_img_root);
            img = itemView.findViewById(R.id.size_img);
            textRoot = itemView.findViewById(R.id.size_text_root);
            text = itemView.findViewById(R.id.size_text);
        }
    }
}
