// Stand-in for material-calendarview 2.x (not served by the registry): a month grid (Sunday first) with previous/next buttons (the top bar), single or multiple selection and decorators.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {
    /**
     * The week always starts on Sunday and uses these fixed Chinese labels. The library takes the
     * first day of the week from the locale and formats the labels by locale.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    public static final int SELECTION_MODE_SINGLE = 1;
    public static final int SELECTION_MODE_MULTIPLE = 2;

    private final TextView title;
    private final TextView[] cells = new TextView[42];
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private CalendarDay currentMonth = CalendarDay.today();
    private final Set<CalendarDay> selected = new LinkedHashSet<>();
    private int selectionMode = SELECTION_MODE_SINGLE;
    private LinearLayout header;
    private OnDateSelectedListener dateListener;

    public MaterialCalendarView(Context context) { this(context, null); }

    /**
     * No mcv_ styled attribute in attrs is read, and months change only through the arrow buttons.
     * The library reads those attributes and also pages months by swiping.
     */
    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new LinearLayout(context);
        TextView prev = cell(context, "<");
        title = cell(context, "");
        TextView next = cell(context, ">");
        prev.setOnClickListener(v -> goToPrevious());
        next.setOnClickListener(v -> goToNext());
        header.addView(prev, weight());
        header.addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 5f));
        header.addView(next, weight());
        addView(header);
        LinearLayout week = new LinearLayout(context);
        for (String w : WEEK) week.addView(cell(context, w), weight());
        addView(week);
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView day = cell(context, "");
                cells[row * 7 + col] = day;
                line.addView(day, weight());
            }
            addView(line);
        }
        render();
    }

    private static LayoutParams weight() { return new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f); }

    private static TextView cell(Context context, String text) {
        TextView t = new TextView(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        t.setPadding(0, pad, 0, pad);
        t.setGravity(Gravity.CENTER);
        t.setText(text);
        return t;
    }

    public void addDecorator(DayViewDecorator decorator) {
        if (decorator != null) decorators.add(decorator);
        render();
    }

    public void invalidateDecorators() { render(); }

    public void setOnDateChangedListener(OnDateSelectedListener listener) { this.dateListener = listener; }

    public CalendarDay getSelectedDate() {
        CalendarDay last = null;
        for (CalendarDay d : selected) last = d;
        return last;
    }

    public void setSelectedDate(CalendarDay day) {
        selected.clear();
        if (day != null) selected.add(day);
        render();
    }

    public void setDateSelected(CalendarDay day, boolean select) {
        if (day == null) return;
        if (select && selectionMode == SELECTION_MODE_SINGLE) selected.clear();
        if (select) selected.add(day); else selected.remove(day);
        render();
    }

    public void clearSelection() { setSelectedDate(null); }

    public void setSelectionMode(int mode) { selectionMode = mode; }

    public void setTopbarVisible(boolean visible) { header.setVisibility(visible ? VISIBLE : GONE); }

    public CalendarDay getCurrentDate() { return currentMonth; }

    /** Shows the month that holds this day. */
    public void setCurrentDate(CalendarDay day) {
        if (day == null) return;
        currentMonth = CalendarDay.from(day.getYear(), day.getMonth(), 1);
        render();
    }

    private void goToPrevious() { setCurrentDate(CalendarDay.from(currentMonth.getDate().minusMonths(1))); }

    private void goToNext() { setCurrentDate(CalendarDay.from(currentMonth.getDate().plusMonths(1))); }

    private void render() {
        if (title == null) return;
        LocalDate first = currentMonth.getDate().withDayOfMonth(1);
        // The title is a numeric year-month such as 2024-03. The library's default title shows the
        // month name with the year.
        title.setText(String.format(Locale.ROOT, "%d-%02d", first.getYear(), first.getMonthValue()));
        int offset = first.getDayOfWeek().getValue() % 7;
        int length = first.lengthOfMonth();
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int dayOfMonth = i - offset + 1;
            if (dayOfMonth < 1 || dayOfMonth > length) {
                cell.setText("");
                cell.setOnClickListener(null);
                cell.setClickable(false);
                cell.setBackground(null);
                continue;
            }
            CalendarDay day = CalendarDay.from(first.withDayOfMonth(dayOfMonth));
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator d : decorators) {
                if (d.shouldDecorate(day)) d.decorate(facade);
            }
            SpannableString text = new SpannableString(String.valueOf(dayOfMonth));
            for (Object span : facade.spans) text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cell.setText(text);
            cell.setEnabled(!facade.daysDisabled);
            cell.setTextColor(facade.daysDisabled ? Color.LTGRAY : Color.DKGRAY);
            boolean isSelected = selected.contains(day);
            cell.setSelected(isSelected);
            Drawable background = facade.backgroundDrawable;
            if (isSelected) background = facade.selectionDrawable != null ? facade.selectionDrawable : selectionCircle();
            cell.setBackground(background);
            cell.setOnClickListener(facade.daysDisabled ? null : v -> {
                boolean select = !selected.contains(day);
                setDateSelected(day, select);
                if (dateListener != null) dateListener.onDateSelected(this, day, select);
            });
            cell.setClickable(!facade.daysDisabled);
        }
    }

    private static Drawable selectionCircle() {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(0x553E6D99);
        return d;
    }
}
