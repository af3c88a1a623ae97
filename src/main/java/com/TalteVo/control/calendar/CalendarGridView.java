package com.TalteVo.control.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A week-per-row month grid that takes the height of all its rows, so it can sit inside a list.
 */
public class CalendarGridView extends GridView {

    public CalendarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
