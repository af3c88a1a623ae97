// Stand-in for WheelPicker (not served by the registry): a NumberPicker of months 1-12, starting at this month.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Calendar;

public class WheelMonthPicker extends NumberPicker {
    public WheelMonthPicker(Context context) { this(context, null); }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setMinValue(1);
        setMaxValue(12);
        setValue(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    public int getCurrentMonth() { return getValue(); }
}
