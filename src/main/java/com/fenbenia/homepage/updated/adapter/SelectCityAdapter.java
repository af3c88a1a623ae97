/*
 * Shows the full city list for picking a city, where rows with id "-1" are group headers and every
 * other row is a selectable city. setData replaces the contents and refreshes. Tapping a city with
 * a positive id saves it as a latest city for the current user and posts a SelectCityEvent on the
 * default EventBus.
 */
package com.fenbenia.homepage.updated.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.eventbus.SelectCityEvent;
import com.TalteVo.utils.SharedPreferenceUtil;
import com.fenbenia.basic.AppLog;
import com.fenbenia.place.AreaItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCityAdapter extends RecyclerView.Adapter<SelectCityAdapter.SelectCityViewHolder> {
    private List<AreaItemEntity> cityBeans = new ArrayList<>();

    public void setData(List<AreaItemEntity> data) {
        // Null or empty input is ignored, so the previous list stays on screen instead of being
        // cleared.
        if (data != null && !data.isEmpty()) {
            cityBeans.clear();
            cityBeans.addAll(data);
            notifyDataSetChanged();
        }

    }

    @NonNull
    @Override
    public SelectCityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new SelectCityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_city, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull SelectCityViewHolder holder, int position) {
        AreaItemEntity cityBean = cityBeans.get(position);
        // Row views are reused across both kinds, so each branch hides the other kind's view
        // before showing its own.
        if (cityBean.getId().equals("-1")) {
            holder.layoutDistrict.setVisibility(View.GONE);
            holder.tvPy.setVisibility(View.VISIBLE);
            holder.tvPy.setText(cityBean.getName());
        } else {
            holder.tvPy.setVisibility(View.GONE);
            holder.layoutDistrict.setVisibility(View.VISIBLE);
            holder.tvDistrict.setText(cityBean.getName());
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.tvDistrict.getLayoutParams();
            // level is fixed at 1, so every city row gets the same start margin of one dp_20, read
            // in pixels.
            int level = 1;
            lp.setMarginStart(holder.itemView.getResources().getDimensionPixelOffset(R.dimen.dp_20) * level);
            holder.tvDistrict.setLayoutParams(lp);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Headers carry id "-1", which fails the positive check, so tapping a header does
                // nothing.
                if (Integer.parseInt(cityBean.getId()) > 0) {
                    SharedPreferenceUtil.addLatestCity(cityBean, AppLog.userId(holder.itemView.getContext()));
                    EventBus.getDefault().post(new SelectCityEvent(cityBean));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cityBeans.size();
    }


    /**
     * Holds both row shapes: the header text, and the district layout with its name text.
     */
    class SelectCityViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPy;
        private ConstraintLayout layoutDistrict;
        private TextView tvDistrict;

        public SelectCityViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPy = itemView.findViewById(R.id.tv_py);
            layoutDistrict = itemView.findViewById(R.id.layout_district);
            tvDistrict = itemView.findViewById(R.id.tv_district);
        }
    }
}
