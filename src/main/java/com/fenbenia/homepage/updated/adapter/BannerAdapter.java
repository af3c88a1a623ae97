/*
 * Binds homepage banner slides: each slide's image is loaded with Glide, and a tap opens a
 * destination chosen by the slide's type. Types 1 and 4 both open EventDetailActivity with a web
 * address under "event_url", taken from getH5Url and getUrl respectively. Type 3 opens
 * MemberDetailActivity with the numeric link as "recommendEquityId". Each case skips the tap when
 * its field is empty or not positive.
 */
package com.fenbenia.homepage.updated.adapter;

import android.content.Intent;

import com.TalteVo.control.activity.EventDetailActivity;
import com.TalteVo.control.newBean.bean.GetBanner;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.fenbenia.member.MemberDetailActivity;

import java.util.List;

public class BannerAdapter extends BannerImageAdapter<GetBanner.Data> {


    public BannerAdapter(List<GetBanner.Data> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, GetBanner.Data data, int position, int size) {
        //图片加载自己实现
        Glide.with(holder.itemView)
                .load(data.getImage())
                .into(holder.imageView);

        // The listener is set again on every bind, so a recycled holder acts on the slide it now
        // shows rather than an earlier one.
        holder.imageView.setOnClickListener((view) -> {
            int type = data.getType();
            // Any type other than 1, 3 or 4 matches no case, so the tap does nothing.
            switch (type) {
                case 1://H5url
                    if (data.getH5Url().length() > 0) {
                        Intent intent = new Intent(holder.itemView.getContext(), EventDetailActivity.class);
                        intent.putExtra("event_url", data.getH5Url());
                        holder.itemView.getContext().startActivity(intent);
                    }
                    break;

                case 3://权益延伸
                    if (data.getLink() > 0) {
                        Intent intent = new Intent(holder.itemView.getContext(), MemberDetailActivity.class);
                        intent.putExtra("recommendEquityId", data.getLink());
                        holder.itemView.getContext().startActivity(intent);
                    }
                    break;

                case 4://站外H5
                    if (data.getUrl().length() > 0) {
                        Intent intent = new Intent(holder.itemView.getContext(), EventDetailActivity.class);
                        intent.putExtra("event_url", data.getUrl());
                        holder.itemView.getContext().startActivity(intent);
                    }
                    break;

            }
        });
    }
}
