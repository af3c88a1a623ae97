/*
 * Binds membership card pages, each showing a cover image, a price and a unit label, and opens
 * MemberRulesActivity for a card when its rules link is tapped. setData replaces the list and
 * redraws. Each bind reads the EquityItem at its position, draws from its type and other parts,
 * and installs a fresh click listener that captures that item.
 */
package com.fenbenia.member.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.PriceUtils;
import com.fenbenia.basic.image.ImageExtKt;
import com.fenbenia.member.MemberRulesActivity;
import com.fenbenia.member.bean.EquityItem;
import com.fenbenia.member.bean.EquityOther;
import com.fenbenia.member.bean.EquityType;

import java.util.ArrayList;
import java.util.List;

public class CardPageAdapter extends RecyclerView.Adapter<CardPageAdapter.CardPageVH> {

    private List<EquityItem> items = new ArrayList<>();

    public void setData(List<EquityItem> items) {
        // A null list keeps the current items but still triggers a redraw.
        if (null != items) {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CardPageVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardPageVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_member_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardPageVH holder, int position) {
        EquityItem item = items.get(position);
        final EquityType type = item.getType();
        final EquityOther other = item.getOther();
        // With no type, the cover and units views are not touched, so a recycled row keeps what it
        // showed before.
        if (null != type) {
            ImageExtKt.displayImage(holder.ivCover, type.getImg());
            // The label reads as a price per unit; for example, units "X" gives "元/X".
            holder.tvUnits.setText(String.format("元/%s", type.getUnits()));
            CommonUtils.getInstance().setTextViewTypeface(holder.itemView.getContext(), holder.tvUnits);
        }
        // The price typeface is applied even when other is null, in which case the price text is
        // left as it was.
        CommonUtils.getInstance().setTextViewTypeface(holder.itemView.getContext(), holder.tvPrice);
        if (null != other) {
            holder.tvPrice.setText(String.format("%s", PriceUtils.getInstance().getPriceTwoDecimal(other.getPrice())));
        }
        holder.tvViewRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks run at tap time against the captured item. A missing kind or other
                // makes the tap do nothing, and only other is passed to the rules screen.
                if (null == item.getKind()) return;
                if (null == item.getOther()) return;
                holder.itemView.getContext().startActivity(
                        MemberRulesActivity.newInstance(holder.itemView.getContext(), item.getOther()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class CardPageVH extends RecyclerView.ViewHolder {

        private ImageView ivCover;
        private TextView tvPrice, tvUnits, tvViewRules;

        public CardPageVH(@NonNull View itemView) {
            super(itemView);
            this.ivCover = itemView.findViewById(R.id.iv_card_cover);
            this.tvPrice = itemView.findViewById(R.id.tv_price);
            this.tvUnits = itemView.findViewById(R.id.tv_units);
            this.tvViewRules = itemView.findViewById(R.id.tv_view_rules);
        }
    }
}
