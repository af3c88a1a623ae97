/*
 * Decorates every calendar day with bold text and one shared drawable,
 * user_center_calendar_selector, used as the selection background.
 */
package com.fenbenia.usercenter.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.style.StyleSpan;

import com.TalteVo.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class SelectedDecorator implements DayViewDecorator {

    private Context context;
    private final Drawable drawable;

    public SelectedDecorator(Context context) {
        this.context = context;
        // Loaded once here and reused for every day view the decorator touches.
        drawable = context.getResources().getDrawable(R.drawable.user_center_calendar_selector);
    }


    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        view.setSelectionDrawable(drawable);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Returning true for each day applies the decoration across the whole calendar.
        return true;
    }
}
