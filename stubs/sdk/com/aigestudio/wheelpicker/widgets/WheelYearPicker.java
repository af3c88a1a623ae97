// Stand-in for WheelPicker (not served by the registry): a NumberPicker of years (1900-2100 unless setYearFrame), starting at this year.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Calendar;

public class WheelYearPicker extends NumberPicker {
    public WheelYearPicker(Context context) { this(context, null); }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setYearFrame(1900, 2100);
        setValue(Calendar.getInstance().get(Calendar.YEAR));
    }

    public void setYearFrame(int start, int end) {
        int keep = getValue();
        setMinValue(Math.min(start, end));
        setMaxValue(Math.max(start, end));
        setValue(Math.max(getMinValue(), Math.min(getMaxValue(), keep)));
    }

    public int getCurrentYear() { return getValue(); }
}
