package com.fenbenia.basic.views;

import android.app.Activity;
import android.view.View;

/** Default title bar listener: the back icon closes the activity, the other events do nothing. */
public class TitleBarListenerImpl implements TitleBar.OnTitleBarListener {
    private final Activity activity;

    public TitleBarListenerImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void leftClick(View view) {
        activity.finish();
    }

    @Override
    public void rightClick(View view) {
    }

    @Override
    public void deleteIconClick(View view) {
    }

    @Override
    public void voiceIconClick(View view) {
    }

    @Override
    public void doubleClick(View view) {
    }

    @Override
    public void search(String searchWorld) {
    }
}
