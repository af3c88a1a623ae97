/*
 * Base for title-less dialog fragments that sit at the bottom of the screen by default; the
 * subclass supplies a layout and binds it in initView. onCreateView inflates the layout and hands
 * it to initView. onStart runs once the dialog window exists and applies the gravity, width and
 * height returned by the overridable hooks. Subclasses change the dialog's size or position by
 * overriding those hooks.
 */
package com.fenbenia.basic;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.fenbenia.basic.utils.UIUtil;

/**
 * Base dialog: the subclass gives the layout and fills it in initView; the window gets
 * dialogGravity(), dialogWidth() (the screen width less dialogHorizontalMargin() on each side)
 * and dialogHeight().
 */
public abstract class AbstractDialog extends DialogFragment {

    protected abstract int layoutId();

    protected abstract void initView(View view);

    protected int dialogGravity() {
        return Gravity.BOTTOM;
    }

    protected int dialogHorizontalMargin() {
        return 0;
    }

    protected int dialogWidth() {
        // With the default margin of 0 the dialog spans the whole screen width; a margin of 16 px
        // on a 1080 px screen gives 1048 px.
        return UIUtil.getScreenWidth(getSelfContext()) - 2 * dialogHorizontalMargin();
    }

    protected int dialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public Context getSelfContext() {
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme, and STYLE_NO_TITLE removes the title area so the
        // layout fills the window.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, so there is then no
        // window to size.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) return;
        // A transparent background and zero decor padding let the layout's own background and the
        // computed width reach the window edges.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = dialogGravity();
        lp.width = dialogWidth();
        lp.height = dialogHeight();
        window.setAttributes(lp);
    }

    public void showDialog(FragmentManager fm) {
        show(fm, getClass().getSimpleName());
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }
}
