/*
 * Lists product specification groups, each row showing the group name and a flowing set of option
 * tags. convert gives each row's TagFlowLayout its own TagAdapter over that group's attributes and
 * styles each tag by its checked and stock flags. Taps on unchecked tags go to the registered
 * listener as (row position, tag index). The adapter never changes a check flag itself, so the
 * listener's owner must update the data and refresh the list before a new selection shows.
 */
package com.TalteVo.control.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.ProductDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SpecAdapter extends BaseQuickAdapter<ProductDetailBean.DataDTO.SpecsDTO, BaseViewHolder> {
    private LayoutInflater mInflater;

    public interface OnDeviceItemClickListener {
        void onItemClick(int position1, int position2);
    }

    /**
     * Only one listener is kept. A later call to setOnDeviceItemClickListener replaces the earlier
     * one, and null turns tag callbacks off.
     */
    private OnDeviceItemClickListener mOnDlnaItemClickListener;

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener clickListener) {
        this.mOnDlnaItemClickListener = clickListener;
    }

    public SpecAdapter(int layoutResId, @Nullable List<ProductDetailBean.DataDTO.SpecsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.DataDTO.SpecsDTO item) {
        helper.setText(R.id.tv_spec, item.getName());
        // The inflater is taken from the current context on each bind and is used by the tag views
        // created below.
        mInflater = LayoutInflater.from(getContext());
        TagFlowLayout flSpec = helper.getView(R.id.id_flowlayout);
        flSpec.setAdapter(new TagAdapter<ProductDetailBean.DataDTO.SpecsDTO.AttrDTO>(item.getAttr()) {
            @Override
            public View getView(FlowLayout parent, int position, ProductDetailBean.DataDTO.SpecsDTO.AttrDTO attrDTO) {
                // Inflated with flSpec as the parent but not attached, so it gets layout params
                // that fit the flow layout; the flow layout then adds the view itself.
                RelativeLayout llSpecCode = (RelativeLayout) mInflater.inflate(R.layout.item_spec_child, flSpec, false);
                TextView tvSpec = llSpecCode.findViewById(R.id.tv_spec_child);
                TextView tvStock = llSpecCode.findViewById(R.id.tv_out_stock);
                tvSpec.setText(attrDTO.getName());
                if (attrDTO.isCheck()) {
                    llSpecCode.setBackgroundResource(R.drawable.bg_spec_check);
                } else {
                    llSpecCode.setBackgroundResource(R.drawable.bg_spec_detail);
                }
                // A true getStock brings up the out-of-stock label and draws the name with alpha
                // 0x80, about half opacity. Both branches set visibility and colour, so a reused
                // tag view never keeps an earlier look.
                if (attrDTO.getStock()) {
                    tvStock.setVisibility(View.VISIBLE);
                    tvSpec.setTextColor(Color.parseColor("#80222222"));
                } else {
                    tvStock.setVisibility(View.GONE);
                    tvSpec.setTextColor(Color.parseColor("#222222"));
                }
                return llSpecCode;
            }
        });
        flSpec.setOnTagClickListener((view, position, parent) -> {
            if (mOnDlnaItemClickListener != null) {
                // A tap on an already checked tag does nothing, so a selection can't be cleared
                // from here. Returning true consumes the tap in both cases.
                if (!item.getAttr().get(position).isCheck()) {
                    mOnDlnaItemClickListener.onItemClick(helper.getPosition(), position);
                }
            }
            return true;
        });
    }
}
