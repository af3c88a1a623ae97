/*
 * Feeds a RecyclerView with brand entries and shows each one as a single rounded-corner image in
 * an item_member_brands row. setData swaps in a caller's list and addData appends to it. Both
 * redraw the whole list, and binding reads the current list by position.
 */
package com.fenbenia.member.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.fenbenia.basic.image.ImageExtKt;
import com.fenbenia.basic.utils.ConvertUtil;
import com.fenbenia.member.bean.EquityBrand;

import java.util.ArrayList;
import java.util.List;

public class BrandsAdapter extends RecyclerView.Adapter<BrandsAdapter.BrandsVH> {

    private List<EquityBrand> brands = new ArrayList<>();

    public void setData(List<EquityBrand> list) {
        // A null list is ignored, so the previous brands stay shown. An empty list is accepted and
        // clears the view.
        if (null == list) return;
        this.brands = list;
        notifyDataSetChanged();
    }

    public void addData(List<EquityBrand> list) {
        if (list == null || list.isEmpty()) return;
        // Appends into whichever list setData last stored, because setData keeps the caller's
        // reference rather than a copy, so that list grows too.
        this.brands.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BrandsVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BrandsVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_member_brands, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BrandsVH holder, int position) {
        EquityBrand equityBrand = this.brands.get(position);
        // The corner radius is 5dp, converted to pixels for the device's screen density.
        ImageExtKt.displayRadiusImage(holder.cover, equityBrand.getImg(),
                ConvertUtil.dp2px(holder.itemView.getContext(), 5.0F));
    }

    @Override
    public int getItemCount() {
        return this.brands.size();
    }

    public class BrandsVH extends RecyclerView.ViewHolder {

        private ImageView cover;

        public BrandsVH(@NonNull View itemView) {
            super(itemView);
            this.cover = itemView.findViewById(R.id.iv_brand_cover);
        }
    }
}
