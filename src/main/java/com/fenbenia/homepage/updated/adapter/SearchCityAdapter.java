/*
 * Shows city search results and turns a tap on a city into a selection: the city is stored as a
 * latest city for the current user and a SelectCityEvent is posted on the default EventBus.
 */
package com.fenbenia.homepage.updated.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class SearchCityAdapter extends RecyclerView.Adapter<SearchCityAdapter.SearchVH> {
    private List<AreaItemEntity> values = new ArrayList<>();

    public void setData(List<AreaItemEntity> data) {
        // Replaces the list by reference with each search result and refreshes every row; unlike
        // the other city lists it does not skip empty input, so an empty result clears the rows.
        values = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_city, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchVH holder, int position) {
        AreaItemEntity city = values.get(position);
        holder.cityName.setText(city.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ids are strings parsed as integers, and only a positive id counts as a city to
                // select; zero or negative ids do nothing.
                if (Integer.parseInt(city.getId()) > 0) {
                    SharedPreferenceUtil.addLatestCity(city, AppLog.userId(holder.itemView.getContext()));
                    EventBus.getDefault().post(new SelectCityEvent(city));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    protected class SearchVH extends RecyclerView.ViewHolder {
        private TextView cityName;

        public SearchVH(@NonNull View itemView) {
            super(itemView);
            cityName = itemView.findViewById(R.id.tv_city_name);
        }
    }
}
