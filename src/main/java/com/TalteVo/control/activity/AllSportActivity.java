/*
 * Lists every sport handed over in the "sport" Intent extra. Tapping one opens MorePlaceActivity
 * with that sport's id, name and logo, and the back frame closes the screen.
 */
package com.TalteVo.control.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.adapter.HomeAllSportAdapter;
import com.TalteVo.control.newBean.bean.HomeDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenbenia.place.MorePlaceActivity;

import java.util.ArrayList;
import java.util.List;

public class AllSportActivity extends SimpleBaseActivity {

    private FrameLayout flBack;
    private RecyclerView rvAllSport;
    private HomeAllSportAdapter homeSportAdapter;
    /**
     * Replaced by the list read from the Intent in afterOnCreate; the click listener looks
     * positions up in it.
     */
    private List<HomeDataBean.DataDTO.SportsDTO> sportsDTOList = new ArrayList<>();


    @Override
    public int getLayoutResId() {
        return R.layout.activity_all_sport;
    }

    @Override
    public void afterOnCreate() {
        flBack = findViewById(R.id.fl_back);

        rvAllSport = findViewById(R.id.rv_all_sport);
        homeSportAdapter = new HomeAllSportAdapter(R.layout.item_all_sport, new ArrayList<HomeDataBean.DataDTO.SportsDTO>());
        rvAllSport.setAdapter(homeSportAdapter);
        // The extra must hold a serializable List of SportsDTO; the cast is unchecked.
        sportsDTOList = (List<HomeDataBean.DataDTO.SportsDTO>) getIntent().getSerializableExtra("sport");
        // An empty list leaves the adapter with its initial empty list, so there are no rows to
        // click.
        if (sportsDTOList.size() > 0) {
            homeSportAdapter.setList(sportsDTOList);
        }
        homeSportAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes sportsDTOList, the list given to the adapter, so the tapped row
                // and its data line up.
                startActivity(MorePlaceActivity.Companion.newInstance(AllSportActivity.this,
                        sportsDTOList.get(position).getId(),sportsDTOList.get(position).getSport_name(),sportsDTOList.get(position).getLogo()));
            }
        });

        flBack.setOnClickListener(v -> finish());

    }
}
