/*
 * Turns a list of BannerBean into banner pages. getItemViewType reads the bean's viewType,
 * onCreateHolder builds the matching holder, and onBindView fills it. onBindView also records the
 * holder in a position-to-holder map that callers read through getVHMap. The map grows only as
 * pages are bound, so a page never bound has no entry.
 */
package com.TalteVo.control.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.newBean.BannerBean;
import com.TalteVo.control.view.TitleHolder;
import com.TalteVo.control.view.VideoHolder;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * Product banner pages by BannerBean.viewType: 1 an image, 2 the product video, 3 a title. Each
 * bound holder is kept by position, so the page can pause the video of page 0.
 */
public class MultipleTypesAdapter extends BannerAdapter<BannerBean, RecyclerView.ViewHolder> {
    private final Context context;
    private final SparseArray<RecyclerView.ViewHolder> mVHMap = new SparseArray<>();

    public MultipleTypesAdapter(Context context, List<BannerBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Any viewType other than 2 or 3, not only 1, falls to the default and becomes a
        // full-size, center-cropped image page.
        switch (viewType) {
            case 2:
                return new VideoHolder(BannerUtils.getView(parent, R.layout.item_banner_video));
            case 3:
                return new TitleHolder(BannerUtils.getView(parent, R.layout.item_banner_title));
            default:
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new BannerImageHolder(imageView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the bean at the real data position given by getRealData, the same
        // bean onBindView later receives.
        return getRealData(position).viewType;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerBean data, int position, int size) {
        // SparseArray.append replaces the entry when the key is already present, so each position
        // keeps its most recently bound holder.
        mVHMap.append(position, holder);
        if (holder instanceof VideoHolder) {
            ((VideoHolder) holder).player.setUp(data.imageUrl, true, null);
        } else if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).title.setText(data.title);
        } else {
            // Image pages load imageUrl through Glide; the video branch above uses the same
            // imageUrl field as its video source.
            Glide.with(context).load(data.imageUrl).into(((BannerImageHolder) holder).imageView);
        }
    }

    public SparseArray<RecyclerView.ViewHolder> getVHMap() {
        return mVHMap;
    }
}
