/*
 * Feeds a RecyclerView of popular activities. setList swaps in a new list and redraws every row.
 * Each bind gets the data-binding object for the item view and sets the ActivitiesItem on it. It
 * then fills what the binding does not: a rounded cover image, a sport-type badge, and a tap that
 * opens the item's web page in EventDetailActivity.
 */
package com.fenbenia.homepage.updated.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.EventDetailActivity;
import com.fenbenia.basic.image.ImageExtKt;
import com.fenbenia.basic.utils.ext.ResourcesExtKt;
import com.fenbenia.databinding.ZooRecyclerItemHomepagePopularityBinding;
import com.fenbenia.homepage.ActivitiesItem;

import java.util.ArrayList;
import java.util.List;

public class HotAdapter extends RecyclerView.Adapter<HotAdapter.HotVH> {
    private List<ActivitiesItem> activities = new ArrayList<>();

    /**
     * A null list keeps the current items but still refreshes; a non-null list is kept by
     * reference, not copied.
     */
    public void setList(List<ActivitiesItem> list) {
        if (list != null) {
            activities = list;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HotVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zoo_recycler_item_homepage_popularity, parent, false);
        return new HotVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotVH holder, int position) {
        ZooRecyclerItemHomepagePopularityBinding viewBinding = DataBindingUtil.bind(holder.itemView);
        // If no binding can be obtained for the view, the whole bind is skipped and the row stays
        // as it was.
        if (viewBinding != null) {
            ActivitiesItem data = activities.get(position);
            viewBinding.setItem(data);
            viewBinding.executePendingBindings();

            //setting image
            ImageExtKt.displayRadiusImage(viewBinding.ivImage, data.getAct_img(),
                    ResourcesExtKt.dp2px(holder.itemView.getContext(), 5f));

            //lab_type运动种类，1-打卡运动
            String motionType = data.getMotionType();
            // An empty or missing sport type hides the badge. Otherwise lab_type picks it: 1 uses
            // label_1 and replaces the text with the check-in word, and 4 uses label_3. Any other
            // value keeps label_2 with the sport type as text, e.g. lab_type 2 with type "Run"
            // shows "Run" on label_2.
            if (motionType == null || motionType.isEmpty()) {
                viewBinding.tvLabel.setVisibility(View.GONE);
            } else {
                int type = data.getLab_type();
                int resourceId = R.drawable.zoo_icon_label_2;
                switch (type) {
                    case 1:
                        resourceId = R.drawable.zoo_icon_label_1;
                        motionType = "打卡";
                        break;
                    case 4:
                        resourceId = R.drawable.zoo_icon_label_3;
                        break;
                }
                viewBinding.tvLabel.setBackground(holder.itemView.getResources().getDrawable(resourceId));
                viewBinding.tvLabel.setText(motionType);
                viewBinding.tvLabel.setVisibility(View.VISIBLE);
            }

            //click
            holder.itemView.setOnClickListener((view) -> {
                // Only a non-empty H5 address opens the detail page; otherwise the tap is ignored.
                if (data.getH5Url().length() > 0) {
                    Intent intent = new Intent(holder.itemView.getContext(), EventDetailActivity.class);
                    intent.putExtra("event_url", data.getH5Url());
                    holder.itemView.getContext().startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    protected class HotVH extends RecyclerView.ViewHolder {

        public HotVH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
