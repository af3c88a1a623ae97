/*
 * Shows one record passed in the intent. processLogic fills the summary texts and loads the
 * record's stored track points by record id. It draws those points as a line on the map when there
 * are at least two, and feeds the same points to splits for the per-kilometre table. The MapView
 * follows the activity's lifecycle through the overridden callbacks.
 */
package com.TalteVo.control.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.adapter.SegmentationAdaptetr;
import com.TalteVo.control.newBean.bean.RecordsBean;
import com.TalteVo.control.newBean.bean.SegmentationBean;
import com.TalteVo.control.newBean.db.MySQLCoordinate;
import com.TalteVo.model.MainLocationItemInfo;
import com.TalteVo.utils.PriceUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * One record ("recordsBean" extra): its numbers, its track on the map and its per-kilometre splits.
 */
public class RecordDetailActivity extends BaseActivity {

    private RecordsBean bean;
    private MapView mapView;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_record_detail);
    }

    @Override
    protected void findViewById() {
        bean = (RecordsBean) getIntent().getSerializableExtra("recordsBean");
        mapView = findViewById(R.id.map_view);
        // The map is created with no saved state; its later lifecycle events are forwarded by
        // onResume, onPause, onSaveInstanceState and onDestroy.
        mapView.onCreate(null);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) finish();
    }

    @Override
    protected void processLogic() {
        if (bean == null) {
            finish();
            return;
        }
        // When the stored address is the literal "gps", the position name is shown in its place.
        String address = "gps".equals(bean.getAddress()) ? bean.getPos_name() : bean.getAddress();
        ((TextView) findViewById(R.id.tv_address)).setText(address);
        ((TextView) findViewById(R.id.tv_distance)).setText(
                PriceUtils.getInstance().formatFloatNumber(Double.parseDouble(bean.getDistanceTraveled()) / 1000));
        // The duration is read as whole seconds and split into hours, minutes and seconds, e.g.
        // 3725 gives 01:02:05.
        long secs = Long.parseLong(bean.getDuration());
        ((TextView) findViewById(R.id.tv_duration)).setText(String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60));
        ((TextView) findViewById(R.id.tv_average_speed)).setText(bean.getAverageSpeed());
        ((TextView) findViewById(R.id.tv_top_speed)).setText(bean.getTopSpeed());
        ((TextView) findViewById(R.id.tv_create_time)).setText(bean.getCreate_time());

        ArrayList<MainLocationItemInfo> track = MySQLCoordinate.getInstance(this).getList(String.valueOf(bean.getRecord_id()));
        // A line needs at least two points; with zero or one the map stays empty, while the split
        // table is still built below.
        if (track.size() > 1) {
            PolylineOptions line = new PolylineOptions().color(getResources().getColor(R.color.color_3e6d98)).width(10);
            for (MainLocationItemInfo p : track) line.add(new LatLng(p.getLatitude(), p.getLongitude()));
            mapView.getMap().addPolyline(line);
        }
        RecyclerView rv = findViewById(R.id.rv_segmentation);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new SegmentationAdaptetr(R.layout.item_segmentation, splits(track)));
    }

    /** A header row, then one row per full kilometre: its time and pace in seconds; the fastest is marked. */
    private List<SegmentationBean> splits(List<MainLocationItemInfo> track) {
        List<SegmentationBean> rows = new ArrayList<>();
        rows.add(new SegmentationBean("", "公里", "用时", "配速", false));
        // km is the next kilometre mark to pass, lastTime is the duration at the previous mark,
        // and fastest stays -1 until a split is recorded.
        int km = 1, lastTime = 0, fastest = -1;
        long best = Long.MAX_VALUE;
        for (MainLocationItemInfo p : track) {
            // Each point closes at most one kilometre, the first time its cumulative distance
            // reaches km * 1000.
            if (p.getDistance() >= km * 1000) {
                // Time and pace carry the same value because every row covers one kilometre; e.g.
                // marks reached at 300 s and 580 s give rows of 300 and 280, and the second is
                // marked fastest.
                long t = p.getDuration() - lastTime;
                rows.add(new SegmentationBean(String.valueOf(km), String.valueOf(km), String.valueOf(t), String.valueOf(t), false));
                // Strict less-than keeps the earliest of equally fast kilometres.
                if (t < best) {
                    best = t;
                    fastest = rows.size() - 1;
                }
                lastTime = p.getDuration();
                km++;
            }
        }
        // Index 0 is the header, so when no full kilometre was recorded nothing is marked.
        if (fastest > 0) rows.get(fastest).setFast(true);
        return rows;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
