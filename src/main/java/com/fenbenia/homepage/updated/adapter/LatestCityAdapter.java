/*
 * Lists a current-location slot followed by recently chosen cities. Index 0 starts as a "locating"
 * placeholder with id "-2" and is later overwritten by onGetLocation; setCities appends after it.
 * Tapping a city with a positive id records it as a latest city for the current user and posts a
 * SelectCityEvent on the default EventBus.
 */
package com.fenbenia.homepage.updated.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.eventbus.SelectCityEvent;
import com.TalteVo.utils.SharedPreferenceUtil;
import com.fenbenia.basic.AppLog;
import com.fenbenia.place.AreaItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LatestCityAdapter extends RecyclerView.Adapter<LatestCityAdapter.HotCityVH> {
    private List<AreaItemEntity> cityBeans = new ArrayList<>();


    public LatestCityAdapter() {
        cityBeans.add(new AreaItemEntity("定位中", "-2", -1, "-2"));
    }

    public void setCities(List<AreaItemEntity> cities) {
        if (cities != null && !cities.isEmpty()) {
            // Cities are appended, not replaced, so two calls show both lists after the location
            // slot; null or empty input changes nothing and skips the refresh.
            cityBeans.addAll(cities);
            notifyDataSetChanged();
        }

    }

    public void onGetLocation(AreaItemEntity location) {
        // Overwrites the slot added by the constructor and refreshes only that row.
        cityBeans.set(0, location);
        notifyItemChanged(0);
    }

    @NonNull
    @Override
    public HotCityVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotCityVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_city, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull HotCityVH holder, int position) {
        // Only the first row shows the location icon, marking it as the location slot.
        if (position == 0) {
            holder.ivLocation.setVisibility(View.VISIBLE);
        } else {
            holder.ivLocation.setVisibility(View.GONE);
        }
        AreaItemEntity city = cityBeans.get(position);
        holder.location.setText(city.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The placeholder's id "-2" fails the positive check, so tapping it before a
                // location arrives does nothing.
                if (Integer.parseInt(city.getId()) > 0) {
                    SharedPreferenceUtil.addLatestCity(city, AppLog.userId(holder.itemView.getContext()));
                    EventBus.getDefault().post(new SelectCityEvent(city));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cityBeans.size();
    }

    protected class HotCityVH extends RecyclerView.ViewHolder {
        private TextView location;
        private ImageView ivLocation;


        public HotCityVH(@NonNull View itemView) {
            super(itemView);
            location = itemView.findViewById(R.id.tv_hot_city_name);
            ivLocation = itemView.findViewById(R.id.iv_location);

        }
    }
}
