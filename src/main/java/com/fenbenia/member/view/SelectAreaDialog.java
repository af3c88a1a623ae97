/*
 * Shows a full-screen bottom dialog with a province, city and area wheel picker, and hands the
 * chosen values to a Callback on confirm. Each constructor runs init, which inflates the layout
 * and wires the buttons. The Builder creates the dialog with the bottom style and stores the
 * callback, and its build method sizes the window.
 */
package com.fenbenia.member.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.TalteVo.R;
import com.aigestudio.wheelpicker.widgets.WheelAreaPicker;

public class SelectAreaDialog extends Dialog {

    private WheelAreaPicker areaPicker;
    private TextView confirm;

    private Callback callback;

    public interface Callback {
        void onOk(String province, String city, String area);
    }

    public SelectAreaDialog(Context context) {
        super(context);
        init();
    }

    public SelectAreaDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected SelectAreaDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_bottom_select_area);
        confirm = findViewById(R.id.confirm);
        areaPicker = findViewById(R.id.pick_area);
        // Tapping the layout root closes the dialog without calling the callback.
        findViewById(R.id.layout).setOnClickListener(view -> dismiss());
        confirm.setOnClickListener(view -> {
            // The dialog is dismissed before the callback runs, and the picker's three values are
            // read at tap time. With no callback set, confirm just closes the dialog.
            dismiss();
            if (null != callback) {
                callback.onOk(areaPicker.getProvince(), areaPicker.getCity(), areaPicker.getArea());
            }
        });
    }

    protected void setCallback(Callback callback) {
        this.callback = callback;
    }

    public static class Builder {

        private SelectAreaDialog dialog;

        public Builder(Context context) {
            this.dialog = new SelectAreaDialog(context, R.style.bottom_dialog_style);
        }

        public Builder setCallback(Callback callback) {
            this.dialog.setCallback(callback);
            return this;
        }

        public SelectAreaDialog build() {
            Window window = dialog.getWindow();
            // Sets the window animation and makes the window match its parent in width and height.
            // build returns the same dialog on each call, so calling it twice only reapplies these
            // settings.
            window.setWindowAnimations(R.style.dialogWindowAnim);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            return dialog;
        }

        public void dismiss() {
            if (null != dialog) {
                dialog.dismiss();
            }
        }
    }
}
