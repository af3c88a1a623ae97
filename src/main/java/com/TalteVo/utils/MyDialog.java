package com.TalteVo.utils;

import android.app.Dialog;
import android.content.Context;

/** A dialog with the given theme showing the given layout (e.g. dialog_myexit). */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int theme, int layout) {
        super(context, theme);
        setContentView(layout);
    }
}
