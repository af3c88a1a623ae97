/*
 * Shows each saishi item of the home data as a single rounded image loaded by Glide from the
 * item's image field.
 */
package com.TalteVo.control.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.HomeDataBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class HomeGameAdapter extends BaseQuickAdapter<HomeDataBean.DataDTO.SaishiDTO, BaseViewHolder> {
    /**
     * BaseQuickAdapter inflates the given layout for every row and calls convert with that row's
     * item.
     */
    public HomeGameAdapter(int layoutResId, @Nullable List<HomeDataBean.DataDTO.SaishiDTO> data) {
        super(layoutResId, data);
    }
    
    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, HomeDataBean.DataDTO.SaishiDTO dataDTO) {
        RoundedImageView comptition = baseViewHolder.getView(R.id.ri_competition);
        // A failed load shows the activity placeholder; these rows bind no text, only the image.
        RequestBuilder<Drawable> error=Glide.with(getContext()).load(dataDTO.getImage()).error(R.drawable.cc_home_activity_placeholder);
        error.into(comptition);
    }
}
