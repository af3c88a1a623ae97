/*
 * Feeds the paged list of recommended activities. setList replaces the items and addList appends a
 * further page; both refresh the whole list. Each bind sets the ActivitiesItem on the item's data
 * binding, loads the cover and shows a sport-type badge. It also prefixes the activity name with a
 * coloured status chip drawn by RoundBackgroundColorSpan and makes a tap open the item's web page.
 */
package com.fenbenia.homepage.updated.adapter;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.EventDetailActivity;
import com.fenbenia.basic.image.ImageExtKt;
import com.fenbenia.databinding.ZooRecyclerItemHomepageRecommendBinding;
import com.fenbenia.homepage.ActivitiesItem;
import com.fenbenia.homepage.updated.view.RoundBackgroundColorSpan;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendVH> {
    private List<ActivitiesItem> activities = new ArrayList<>();

    public void setList(List<ActivitiesItem> list) {
        if (list != null) {
            activities = list;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends into the list last passed to setList, since that list is held by reference; a null
     * page adds nothing but still refreshes.
     */
    public void addList(List<ActivitiesItem> list) {
        if (list != null) {
            activities.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecommendVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zoo_recycler_item_homepage_recommend, parent, false);
        return new RecommendVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendVH holder, int position) {
        ZooRecyclerItemHomepageRecommendBinding viewBinding = DataBindingUtil.bind(holder.itemView);
        // A null binding skips the bind, leaving the recycled row unchanged.
        if (viewBinding != null) {
            ActivitiesItem data = activities.get(position);
            viewBinding.setItem(data);
            viewBinding.executePendingBindings();

            //setting image
            ImageExtKt.displayImage(viewBinding.ivImage, data.getAct_img());

            //lab_type运动种类，1-打卡运动
            String motionType = data.getMotionType();
            // The badge rules match the popular list: no sport type hides the badge, and lab_type
            // 1 gives label_1 with the check-in text. lab_type 4 gives label_3, and anything else
            // gives label_2 with the sport type shown.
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

            //status
            //status_code状态码  1-待开始 4-已结束 其他-进行中
            int status = data.getStatusCode();
            int statusBackgroundColor;
            int statusTextColor = holder.itemView.getResources().getColor(R.color.white);

            String statusLabel;
            // The default label sits with case 3, so every status other than 1 and 4 reads as in
            // progress. Status 1 gives not started on colour 91d7ce and status 4 gives ended on
            // colour 33; status 2 or 3 both give in progress on e5a95c.
            switch (status) {
                case 1:
                    statusLabel = "未开始";
                    statusBackgroundColor = holder.itemView.getResources().getColor(R.color.color_91d7ce);
                    break;
                default:
                case 3:
                    statusLabel = "进行中";
                    statusBackgroundColor = holder.itemView.getResources().getColor(R.color.color_e5a95c);
                    break;
                case 4:
                    statusLabel = "已结束";
                    statusBackgroundColor = holder.itemView.getResources().getColor(R.color.color_33);
                    break;
            }

            // Text size and paddings for the chip come from dimension resources, read in pixels
            // for the span.
            int statusTextSize = holder.itemView.getResources().getDimensionPixelSize(R.dimen.sp_9);
            int bgVerticalPadding = holder.itemView.getResources().getDimensionPixelSize(R.dimen.dp_2);
            int bgHorizontalPadding = holder.itemView.getResources().getDimensionPixelSize(R.dimen.dp_6);
            String activityName = data.getAct_name();
            // The label and name are joined with one space, and the span covers only the label's
            // characters. For the three-character not-started label the chip spans indices 0 to 3,
            // the space sits at 3 and the name starts at 4.
            String actNameWithStatus = statusLabel + " " + activityName;
            SpannableString spannableString = new SpannableString(actNameWithStatus);
            RoundBackgroundColorSpan span = new RoundBackgroundColorSpan(holder.itemView.getContext(), statusTextSize,
                    bgHorizontalPadding, bgVerticalPadding, statusTextColor, statusBackgroundColor);
            spannableString.setSpan(span, 0, statusLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewBinding.tvActName.setText(spannableString);

            //click
            holder.itemView.setOnClickListener((view) -> {
                String h5 = data.getH5Url();
                // Only a non-empty H5 address opens EventDetailActivity; the address is logged
                // under the tag h5 first.
                if (data.getH5Url().length() > 0) {
                    Log.d("h5",h5);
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

    protected class RecommendVH extends RecyclerView.ViewHolder {

        public RecommendVH(@NonNull View itemView) {
            super(itemView);
        }
    }

}
