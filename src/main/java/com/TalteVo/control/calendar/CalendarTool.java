package com.TalteVo.control.calendar;

import android.content.Context;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Days of a month laid out for a Sunday-first week grid.
 */
public class CalendarTool {

    public CalendarTool(Context context) {
    }

    /** This month: x = year, y = month (1-12). */
    public Point getNowCalendar() {
        Calendar c = Calendar.getInstance();
        return new Point(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
    }

    /**
     * One entry per grid cell: blanks (runtime 0) before the first day, then each day of the month
     * with runtime at that day's midnight.
     */
    public List<DateEntity> getDateEntityList(int year, int month) {
        List<DateEntity> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        for (int i = Calendar.SUNDAY; i < c.get(Calendar.DAY_OF_WEEK); i++) {
            list.add(new DateEntity());
        }
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            c.set(Calendar.DAY_OF_MONTH, d);
            DateEntity day = new DateEntity();
            day.runtime = c.getTimeInMillis();
            list.add(day);
        }
        return list;
    }
}
