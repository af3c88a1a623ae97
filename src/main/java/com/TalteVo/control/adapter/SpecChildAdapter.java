/*
 * Shows one specification group's options as a plain list. It uses the same checked background,
 * out-of-stock label and faded text as the tag views in SpecAdapter, with the background set on
 * ll_child_spec. It has no click handling of its own.
 */
package com.TalteVo.control.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.ProductDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SpecChildAdapter extends BaseQuickAdapter<ProductDetailBean.DataDTO.SpecsDTO.AttrDTO, BaseViewHolder> {


    public SpecChildAdapter(int layoutResId, @Nullable List<ProductDetailBean.DataDTO.SpecsDTO.AttrDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.DataDTO.SpecsDTO.AttrDTO item) {
        helper.setText(R.id.tv_spec_child, item.getName());
        // The background is set in both branches, so a recycled row never keeps the checked look
        // of an earlier item.
        if (item.isCheck()) {
            helper.setBackgroundResource(R.id.ll_child_spec, R.drawable.bg_spec_check);
        } else {
            helper.setBackgroundResource(R.id.ll_child_spec, R.drawable.bg_spec_detail);
        }
        // Both branches set the label's visibility and the text colour, so recycled rows are fully
        // reset. In stock, the name is drawn fully opaque.
        if (item.getStock()) {
            helper.setVisible(R.id.tv_out_stock, true);
            helper.setTextColor(R.id.tv_spec_child, Color.parseColor("#80222222"));
        } else {
            helper.setVisible(R.id.tv_out_stock, false);
            helper.setTextColor(R.id.tv_spec_child, Color.parseColor("#222222"));
        }
    }
}
