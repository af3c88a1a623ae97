/*
 * Binds each share background choice to a rounded thumbnail in a BaseQuickAdapter list. convert
 * loads the item's image through Glide and marks the checked item with a green border, clearing
 * the border on every other item.
 */
package com.TalteVo.control.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.NewShareBgBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ShareBgAdapter extends BaseQuickAdapter<NewShareBgBean, BaseViewHolder> {


    public ShareBgAdapter(int layoutResId, @Nullable List<NewShareBgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewShareBgBean item) {
        RoundedImageView riBit = helper.getView(R.id.ri_bit);
        // If the image fails to load, Glide shows the bundled new_share_big drawable instead, so a
        // row is not left blank.
        Glide.with(getContext()).load(item.getImg()).error(R.drawable.new_share_big).into(riBit);
        if (item.isCheck()) {
            riBit.setBorderWidth(R.dimen.dp_1);
            riBit.setBorderColor(Color.parseColor("#12DB81"));
        } else {
            riBit.setBorderWidth(R.dimen.dp_0);
            // Colour 0 is fully transparent. Resetting it matters because a recycled row may still
            // carry the border from a checked item.
            riBit.setBorderColor(0);
        }
    }

}
