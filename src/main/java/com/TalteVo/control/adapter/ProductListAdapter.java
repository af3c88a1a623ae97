/*
 * Fills each row from one HomeProductListBean.DataDTO: Glide loads the cover, and four text views
 * take the title, start time, place name and price. The row layout id is supplied by the caller
 * and handed to BaseQuickAdapter.
 */
package com.TalteVo.control.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.HomeProductListBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * One row per recruiting activity on the home tab: cover, title, start time, place and price. The
 * caller's layout must contain ri_act, tv_act_title, tv_act_time, tv_act_place and tv_act_price.
 */
public class ProductListAdapter extends BaseQuickAdapter<HomeProductListBean.DataDTO, BaseViewHolder> {
    public ProductListAdapter(int layoutResId, @Nullable List<HomeProductListBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, HomeProductListBean.DataDTO dataDTO) {
        RoundedImageView cover = baseViewHolder.getView(R.id.ri_act);
        // When the cover image fails to load, Glide shows cc_home_activity_placeholder instead.
        RequestBuilder<Drawable> error = Glide.with(getContext()).load(dataDTO.getImage()).error(R.drawable.cc_home_activity_placeholder);
        error.into(cover);

        baseViewHolder.setText(R.id.tv_act_title, dataDTO.getTitle());
        baseViewHolder.setText(R.id.tv_act_time, dataDTO.getStartTime());
        baseViewHolder.setText(R.id.tv_act_place, dataDTO.getPlaceName());
        // The price is shown as given with a ¥ sign prepended, e.g. "25" becomes "¥25".
        baseViewHolder.setText(R.id.tv_act_price, "¥" + dataDTO.getPrice());
    }
}
