// Stand-in for material-calendarview 2.x (not served by the registry): what decorators set on a day cell: text spans, disabled, selection and background drawables.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {
    final List<Object> spans = new ArrayList<>();
    boolean daysDisabled;
    Drawable selectionDrawable;
    Drawable backgroundDrawable;

    public void addSpan(Object span) { if (span != null) spans.add(span); }

    public void setDaysDisabled(boolean daysDisabled) { this.daysDisabled = daysDisabled; }

    public void setSelectionDrawable(Drawable drawable) { this.selectionDrawable = drawable; }

    public void setBackgroundDrawable(Drawable drawable) { this.backgroundDrawable = drawable; }
}
