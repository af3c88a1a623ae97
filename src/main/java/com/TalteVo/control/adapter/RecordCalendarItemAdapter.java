/*
 * Renders one grid cell per DateEntity in dateList. A blank cell (runtime 0) stays empty. Any
 * other cell shows its day of month and is looked up in msportmap by its "yyyy-MM-dd" key. A day
 * found there is highlighted and, when clicked, loads its RecordsBean from MyNewSQL by record_id
 * and opens RecordDetailActivity with it. The setters only swap references, so a caller must call
 * notifyDataSetChanged for the grid to redraw.
 */
package com.TalteVo.control.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.TalteVo.R;
import com.TalteVo.control.activity.RecordDetailActivity;
import com.TalteVo.control.calendar.DateEntity;
import com.TalteVo.control.newBean.bean.RecordsBean;
import com.TalteVo.control.newBean.db.MyNewSQL;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Cells of the record calendar: the day number, marked when a record was made that day; a marked
 * day opens its record.
 */
public class RecordCalendarItemAdapter extends BaseAdapter {

    private final Activity context;
    private final Resources resources;
    private List<DateEntity> dateList;
    /**
     * Starts as an empty map so the lookup in getView works before setMsportmap is ever called.
     */
    private HashMap<String, DateEntity> msportmap = new HashMap<>();

    public RecordCalendarItemAdapter(Activity context, Resources resources) {
        this.context = context;
        this.resources = resources;
    }

    public void setDateList(List<DateEntity> dateList) {
        this.dateList = dateList;
    }

    /** Days with a record, keyed by date "yyyy-MM-dd". */
    public void setMsportmap(HashMap<String, DateEntity> msportmap) {
        this.msportmap = msportmap;
    }

    @Override
    public int getCount() {
        // With no list set yet, the grid has no cells instead of failing.
        return dateList == null ? 0 : dateList.size();
    }

    @Override
    public Object getItem(int position) {
        return dateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.record_calendar_item, parent, false);
        }
        TextView day = view.findViewById(R.id.tv_day);
        DateEntity entity = dateList.get(position);
        // Views are recycled, so a cell that last showed a marked day may still carry its click
        // listener, background and white text; these three resets clear them before any branch
        // runs.
        view.setOnClickListener(null);
        day.setBackgroundResource(0);
        day.setTextColor(resources.getColor(R.color.color_222222));
        // Leading cells before the first weekday have runtime 0 and get no text, no highlight and
        // no click.
        if (entity.runtime == 0) {
            day.setText("");
            return view;
        }
        Date date = new Date(entity.runtime);
        day.setText(new SimpleDateFormat("d", Locale.getDefault()).format(date));
        // The key must be built in the same "yyyy-MM-dd" form, locale and time zone as the map's
        // keys; for example, the fifth day of a month shows "5" and is looked up under that day's
        // full date string.
        DateEntity sport = msportmap.get(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date));
        if (sport != null) {
            day.setBackgroundResource(R.drawable.bg_3e6d98_radius_22);
            day.setTextColor(resources.getColor(R.color.white));
            view.setOnClickListener(v -> {
                // The database read happens on each click, not at bind time; if no bean is found,
                // the click does nothing.
                RecordsBean bean = MyNewSQL.getInstance(context).getRecordsBean(sport.record_id);
                if (bean != null) {
                    Intent intent = new Intent(context, RecordDetailActivity.class);
                    // putExtra only accepts an object here if RecordsBean is Serializable or
                    // Parcelable.
                    intent.putExtra("recordsBean", bean);
                    context.startActivity(intent);
                }
            });
        }
        return view;
    }
}
