/*
 * Shows the totals handed over in the intent as a DistanceCountInfo. These are the record count,
 * the distance divided by 1000 and formatted through PriceUtils, and the total duration as hours,
 * minutes and seconds. The screen closes at once when the extra is missing.
 */
package com.TalteVo.control.activity;

import android.view.View;
import android.widget.TextView;

import com.TalteVo.R;
import com.TalteVo.model.DistanceCountInfo;
import com.TalteVo.utils.PriceUtils;

/**
 * Totals of my records ("mDistanceCountInfo" extra): how many, how far, how long.
 */
public class RecordStatisticsActivity extends BaseActivity {

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_record_statistics);
    }

    @Override
    protected void findViewById() {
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
        DistanceCountInfo info = (DistanceCountInfo) getIntent().getSerializableExtra("mDistanceCountInfo");
        if (info == null) {
            finish();
            return;
        }
        // The duration is taken as seconds, e.g. 3661 gives 3661/3600 = 1 hour, 3661/60 % 60 = 1
        // minute and 3661 % 60 = 1 second, shown as 01:01:01.
        long s = info.getDuration();
        ((TextView) findViewById(R.id.tv_count)).setText(String.valueOf(info.getCount()));
        ((TextView) findViewById(R.id.tv_total_distance)).setText(PriceUtils.getInstance().formatFloatNumber(info.getDistance() / 1000));
        ((TextView) findViewById(R.id.tv_total_duration)).setText(String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
    }
}
