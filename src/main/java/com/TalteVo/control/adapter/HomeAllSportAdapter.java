/*
 * Binds each sports item of the home data to one row through BaseQuickAdapter, showing its thumb
 * logo in ri_sport and its name in tv_sport.
 */
package com.TalteVo.control.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.HomeDataBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class HomeAllSportAdapter extends BaseQuickAdapter<HomeDataBean.DataDTO.SportsDTO, BaseViewHolder>
{
    /**
     * The layout id and optional starting list go to BaseQuickAdapter, which inflates that layout
     * per row and calls convert for each item.
     */
    public HomeAllSportAdapter(int layoutResId, @Nullable List<HomeDataBean.DataDTO.SportsDTO> data)
    {
        super(layoutResId, data);
    }
    
    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, HomeDataBean.DataDTO.SportsDTO dataDTO)
    {
        ImageView homeSport = baseViewHolder.getView(R.id.ri_sport);
        // If the logo fails to load, Glide shows the sport placeholder instead; the request is
        // tied to the adapter's context.
        RequestBuilder<Drawable> error=Glide.with(getContext()).load(dataDTO.getThumb_logo()).error(R.drawable.cc_home_sport_placeholder);
        error.into(homeSport);
    
        baseViewHolder.setText(R.id.tv_sport,dataDTO.getSport_name());
    }
}
