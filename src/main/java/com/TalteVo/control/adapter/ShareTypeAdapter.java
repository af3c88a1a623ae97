/*
 * Shows each share target as a rounded icon plus a text label. convert loads the item's drawable
 * with Glide and sets its name; no fallback image is given if loading fails.
 */
package com.TalteVo.control.adapter;

import androidx.annotation.Nullable;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.ShareTypeBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ShareTypeAdapter extends BaseQuickAdapter<ShareTypeBean, BaseViewHolder> {


    public ShareTypeAdapter(int layoutResId, @Nullable List<ShareTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareTypeBean item) {
        RoundedImageView ivShareType = helper.getView(R.id.ri_share_type);
        Glide.with(getContext()).load(item.getDrawble()).into(ivShareType);
        // The name is set on every bind, so a recycled row never keeps the previous item's label.
        helper.setText(R.id.tv_share_type, item.getName());
    }
}
