/*
 * Greys out calendar days that fall outside an optional minimum and maximum day and makes them
 * unselectable. Either bound may be null, which leaves that side open.
 */
package com.fenbenia.usercenter.calendar;

import android.text.style.ForegroundColorSpan;

import com.TalteVo.MyApplication;
import com.TalteVo.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class DisableDaysDecorator implements DayViewDecorator {

    private CalendarDay min, max;

    public DisableDaysDecorator(CalendarDay min, CalendarDay max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Compares the year first and then the day of year within the same year. With min on day
        // 69 of a year, day 64 of that year is disabled while day 69 itself stays enabled, so both
        // bounds are inclusive.
        if (min != null) {
            if (day.getYear() < min.getYear()) {
                return true;
            }
            if (day.getYear() == min.getYear() && day.getDate().getDayOfYear() < min.getDate().getDayOfYear()) {
                return true;
            }
        }
        if (max != null) {
            if (day.getYear() > max.getYear()) {
                return true;
            }
            if (day.getYear() == max.getYear() && day.getDate().getDayOfYear() > max.getDate().getDayOfYear()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan((MyApplication.getContext().getResources().getColor(R.color.color_f2f2f2))));
        // Disabling the days, not only recolouring them, is what stops them from being picked.
        view.setDaysDisabled(true);

    }
}
