/*
 * Feeds a banner with advertising pages, each showing its image with 5dp rounded corners. Tapping
 * a page routes by the item's type: type 1 with a positive type id opens the member detail screen
 * with that id as "recommendEquityId", and types 3, 4 and 5 with a non-empty URL open the event
 * detail screen with the URL as "event_url". Any other type, or a type whose id or URL fails its
 * check, does nothing. The callback fires only after one of those screens has been started.
 */
package com.TalteVo.control.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.EventDetailActivity;
import com.youth.banner.adapter.BannerAdapter;
import com.fenbenia.basic.image.ImageExtKt;
import com.fenbenia.basic.utils.ConvertUtil;
import com.fenbenia.homepage.ModelConfigAdvertising;
import com.fenbenia.member.MemberDetailActivity;

import java.util.List;

public class AdvertisingPagerAdapter
        extends BannerAdapter<ModelConfigAdvertising, AdvertisingPagerAdapter.AdvertisingVH> {

    /**
     * May be null; onBindView checks it before each use.
     */
    private AdvertisingCallback callback;

    public AdvertisingPagerAdapter(
            List<ModelConfigAdvertising> datas,
            AdvertisingCallback callback
    ) {
        super(datas);
        this.callback = callback;
    }

    @Override
    public AdvertisingVH onCreateHolder(ViewGroup parent, int viewType) {
        // The layout is inflated against the parent for its layout params but not attached,
        // because the RecyclerView adds the returned holder's view itself.
        return new AdvertisingVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_advertising_item, parent, false));
    }

    @Override
    public void onBindView(
            AdvertisingVH holder,
            ModelConfigAdvertising data,
            int position,
            int size
    ) {
        // The corner radius is 5dp converted to pixels with the item view's context, so it scales
        // with screen density.
        ImageExtKt.displayRadiusImage(
                holder.ivContent,
                data.getImage(),
                ConvertUtil.dp2px(holder.itemView.getContext(), 5f)
        );

        // Each bind replaces the previous click listener, so a reused page always acts on the item
        // it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    switch (data.getType()) {
                        case 1: {
                            // A type id of zero or below means there is no target, so nothing is
                            // opened and the callback is not called.
                            if (data.getTypeId() > 0) {
                                Intent intent = new Intent(
                                        holder.itemView.getContext(),
                                        MemberDetailActivity.class
                                );
                                intent.putExtra(
                                        "recommendEquityId",
                                        data.getTypeId()
                                );
                                holder.itemView.getContext().startActivity(intent);
                                if (callback != null) {
                                    callback.onClickAdvertising();
                                }
                            }
                            break;
                        }
                        // Types 3, 4 and 5 share one branch; it is the last one in the switch, so
                        // ending it without a break simply leaves the switch.
                        case 3:
                        case 4:
                        case 5:{
                            // A null or empty URL skips both the launch and the callback.
                            if (data.getUrl() != null && !data.getUrl().isEmpty()) {
                                Intent intent = new Intent(
                                        holder.itemView.getContext(),
                                        EventDetailActivity.class
                                );
                                intent.putExtra(
                                        "event_url",
                                        data.getUrl()
                                );
                                holder.itemView.getContext().startActivity(intent);
                                if (callback != null) {
                                    callback.onClickAdvertising();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public class AdvertisingVH extends RecyclerView.ViewHolder {

        /**
         * Filled by onBindView with the page image.
         */
        private ImageView ivContent;

        public AdvertisingVH(View view) {
            super(view);
            ivContent = view.findViewById(R.id.iv_content);
        }
    }

    /**
     * Notified after an advertising tap has started a detail screen.
     */
    public interface AdvertisingCallback {
        void onClickAdvertising();
    }
}
