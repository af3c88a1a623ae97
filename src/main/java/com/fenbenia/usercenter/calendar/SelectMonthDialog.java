/*
 * Bottom dialog for choosing a year and a month from two wheel pickers. Every constructor inflates
 * the layout and wires the clicks at once, so the setters only adjust views that already exist.
 * The Builder creates the dialog with R.style.bottom_dialog_style and lets callers set the year
 * range and the callback. Its build step gives the window its animation and full-screen size.
 * Confirming dismisses the dialog and passes the wheels' current year and month to the callback.
 */
package com.fenbenia.usercenter.calendar;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.TalteVo.R;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;

public class SelectMonthDialog extends Dialog {

    private TextView confirm;
    private WheelMonthPicker pickMonth;
    private WheelYearPicker pickYear;
    private Callback callback;

    public SelectMonthDialog(Context context) {
        super(context);
        init();
    }

    public SelectMonthDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected SelectMonthDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_bottom_select_date);
        confirm = findViewById(R.id.confirm);
        pickYear = findViewById(R.id.pick_year);
        pickMonth = findViewById(R.id.pick_month);
        // A click on the root container dismisses the dialog without calling the callback, so it
        // acts as a cancel.
        findViewById(R.id.layout).setOnClickListener(view -> {
            dismiss();
        });
        confirm.setOnClickListener(view -> {
            // The dialog is dismissed before the callback runs. With a null callback it just
            // closes and reports nothing.
            dismiss();
            if (callback != null) {
                callback.onOk(pickYear.getCurrentYear(), pickMonth.getCurrentMonth());
            }
        });
    }

    protected void setYearsRange(int startYear, int endYear) {
        // Delegates to the year wheel only; no range is set on the month wheel here.
        pickYear.setYearFrame(startYear, endYear);
    }

    protected void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onOk(int year, int month);
    }

    public static class Builder {

        private SelectMonthDialog dialog;

        public Builder(Context context) {
            dialog = new SelectMonthDialog(context, R.style.bottom_dialog_style);
        }

        public Builder setYearsRange(int startYear, int endYear) {
            dialog.setYearsRange(startYear, endYear);
            return this;
        }

        public Builder setCallback(Callback callback) {
            dialog.setCallback(callback);
            return this;
        }

        public SelectMonthDialog build() {
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.dialogWindowAnim);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // These window settings are applied only when build runs, so a dialog shown without
            // calling build keeps its default window size and animation.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            return dialog;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }
}
