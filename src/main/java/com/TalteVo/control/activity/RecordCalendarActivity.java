/*
 * Builds a month calendar of the user's sport records. processLogic reads the user's stored
 * history once and turns every record into a DateEntity keyed by its date string, then showMonth
 * renders the current month. The previous and next buttons move the month field and render again.
 * Each render creates a fresh adapter, fed with that month's days and the same shared map of
 * marked days.
 */
package com.TalteVo.control.activity;

import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import com.TalteVo.R;
import com.TalteVo.control.adapter.RecordCalendarItemAdapter;
import com.TalteVo.control.calendar.CalendarGridView;
import com.TalteVo.control.calendar.CalendarTool;
import com.TalteVo.control.calendar.DateEntity;
import com.TalteVo.control.newBean.bean.RecordCalenderParserBean;
import com.TalteVo.model.db.RecordCalenderDBOpenHelper;
import com.fenbenia.basic.AppLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

/**
 * My sport calendar, a month at a time: the days with a record are marked and open that record.
 */
public class RecordCalendarActivity extends BaseActivity {

    private CalendarTool calendarTool;
    /**
     * x holds the year and y the month (1 to 12), matching how the title text shows them.
     */
    private Point month;
    /**
     * Keyed by each record's date_time string; when two records share a date, the one read later
     * overwrites the earlier.
     */
    private HashMap<String, DateEntity> sportDays = new HashMap<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_record_calendar);
    }

    @Override
    protected void findViewById() {
    }

    @Override
    protected void setListener() {
        for (int id : new int[]{R.id.iv_back, R.id.tv_last, R.id.tv_next}) findViewById(id).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_last) {
            // Stepping back from month 1 wraps to month 12 of the previous year, e.g. (x, 1)
            // becomes (x - 1, 12); stepping forward from 12 wraps the same way.
            month = month.y == 1 ? new Point(month.x - 1, 12) : new Point(month.x, month.y - 1);
            showMonth();
        } else if (id == R.id.tv_next) {
            month = month.y == 12 ? new Point(month.x + 1, 1) : new Point(month.x, month.y + 1);
            showMonth();
        }
    }

    @Override
    protected void processLogic() {
        Gson gson = new Gson();
        // Each stored row is a JSON array of records, so one row can mark several days.
        for (String json : new RecordCalenderDBOpenHelper(this).getHistoryDBList(AppLog.userId(this))) {
            List<RecordCalenderParserBean> records = gson.fromJson(json, new TypeToken<List<RecordCalenderParserBean>>() {
            }.getType());
            for (RecordCalenderParserBean r : records) {
                DateEntity day = new DateEntity();
                day.sportIndex = r.getSportsType();
                day.record_id = String.valueOf(r.getRecord_id());
                day.posid = String.valueOf(r.getPosition_id());
                sportDays.put(r.getDate_time(), day);
            }
        }
        // The map is filled before the first showMonth call, so the first month shown already has
        // its marks.
        calendarTool = new CalendarTool(this);
        month = calendarTool.getNowCalendar();
        showMonth();
    }

    private void showMonth() {
        ((TextView) findViewById(R.id.tv_date)).setText(month.x + "年" + month.y + "月");
        RecordCalendarItemAdapter adapter = new RecordCalendarItemAdapter(this, getResources());
        adapter.setDateList(calendarTool.getDateEntityList(month.x, month.y));
        adapter.setMsportmap(sportDays);
        ((CalendarGridView) findViewById(R.id.calendarView)).setAdapter(adapter);
    }
}
