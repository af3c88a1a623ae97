/*
 * Binds split rows for a RecyclerView through BaseQuickAdapter, where position 0 acts as a column
 * header. The header keeps its time and pacing text unchanged and uses the default typeface, with
 * grey pacing text. For other rows, a time or pacing value that is a bare number is formatted with
 * StringUtils.change, while one that already contains ":", "'" or "--" is shown as stored. Rows
 * flagged isFast get a highlighted background, white text and a visible tv_fast label.
 */
package com.TalteVo.control.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.SegmentationBean;
import com.TalteVo.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SegmentationAdaptetr extends BaseQuickAdapter<SegmentationBean, BaseViewHolder> {


    public SegmentationAdaptetr(int layoutResId, List<SegmentationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SegmentationBean item) {

        TextView tvKilometer = helper.getView(R.id.tv_kilometer);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvPacing = helper.getView(R.id.tv_Pacing);
        // The font is loaded from assets on every bind, not cached.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "alibabapuhuitiheavy.otf");

        helper
                .setText(R.id.tv_index, item.getIndex())
                .setText(R.id.tv_kilometer, item.getDis());
        // Formatting is skipped for the header and for any row whose time or pacing contains "--";
        // both values are then shown as stored.
        if (helper.getPosition() != 0&& !item.getTime().contains("--")&&!item.getPacing().contains("--")) {
            if (!item.getTime().contains(":") && !item.getTime().contains("'")) {
                // Only bare digits reach parseLong; for example "330" is formatted by
                // StringUtils.change, while "5'30" skips parsing and is shown directly. A decimal
                // such as "12.5" would throw here.
                long time = Long.parseLong(item.getTime());
                helper.setText(R.id.tv_time, StringUtils.change(time));
            } else {
                helper.setText(R.id.tv_time, item.getTime());
            }
            if (!item.getPacing().contains(":") && !item.getPacing().contains("'")) {
                long pacing = Long.parseLong(item.getPacing());
                helper.setText(R.id.tv_Pacing, StringUtils.change(pacing));
            } else {
                helper.setText(R.id.tv_Pacing, item.getPacing());
            }

        } else {
            helper.setText(R.id.tv_time, item.getTime());
            helper.setText(R.id.tv_Pacing, item.getPacing());
        }
        if (helper.getPosition() == 0) {
            tvKilometer.setTypeface(Typeface.DEFAULT);
            tvTime.setTypeface(Typeface.DEFAULT);
            tvPacing.setTypeface(Typeface.DEFAULT);
        } else {
            tvKilometer.setTypeface(typeface);
            tvTime.setTypeface(typeface);
            tvPacing.setTypeface(typeface);
        }
        // Each branch sets the background, tv_fast visibility and every text colour, so a recycled
        // holder carries no styling from its previous row. setGone with false shows the label.
        if (item.isFast()) {
            helper.setGone(R.id.tv_fast, false);
            helper.setBackgroundResource(R.id.ll_all, R.drawable.bg_segmentation_fast);
            helper.setTextColor(R.id.tv_index, Color.WHITE);
            helper.setTextColor(R.id.tv_kilometer, Color.WHITE);
            helper.setTextColor(R.id.tv_time, Color.WHITE);
            helper.setTextColor(R.id.tv_Pacing, Color.WHITE);
            helper.setTextColor(R.id.tv_fast, Color.WHITE);
        } else {
            helper.setBackgroundResource(R.id.ll_all, 0);
            helper.setGone(R.id.tv_fast, true);
            helper.setTextColor(R.id.tv_index, Color.parseColor("#777777"));
            helper.setTextColor(R.id.tv_kilometer, Color.parseColor("#222222"));
            helper.setTextColor(R.id.tv_time, Color.parseColor("#222222"));
            // The header's pacing stays grey, while data rows show pacing in green.
            if (helper.getPosition() == 0) {
                helper.setTextColor(R.id.tv_Pacing, Color.parseColor("#777777"));
            } else {
                helper.setTextColor(R.id.tv_Pacing, Color.parseColor("#12DB81"));
            }

            helper.setTextColor(R.id.tv_fast, Color.WHITE);
        }
    }

}
