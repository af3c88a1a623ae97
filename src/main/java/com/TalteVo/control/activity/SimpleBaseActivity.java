package com.TalteVo.control.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.fenbenia.views.LoadingView;
import com.fenbenia.views.SimpleToolbar;

/**
 * Base of the ButterKnife screens: sets the layout from getLayoutResId, binds the views, makes the
 * toolbar's back button go back, then calls afterOnCreate. The four fields are bound by
 * SimpleBaseActivity_ViewBinding when the layout has them.
 */
public abstract class SimpleBaseActivity extends AppCompatActivity {

    ConstraintLayout preLoadingRoot;
    SimpleToolbar preLoadingToolbar;
    LoadingView preLoadingView;
    protected SimpleToolbar toolbar;
    /** The toolbar's root row, whose background screens change as their content scrolls (null without a toolbar). */
    protected View toolbarRoot;

    public abstract int getLayoutResId();

    public abstract void afterOnCreate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        if (toolbar != null) {
            toolbarRoot = toolbar.getRootLayout();
            toolbar.getBackLayout().setOnClickListener(v -> onBackPressed());
        }
        if (preLoadingToolbar != null) {
            preLoadingToolbar.getBackLayout().setOnClickListener(v -> onBackPressed());
            preLoadingToolbar.setTitle(getActivityTitle());
        }
        afterOnCreate();
    }

    /** The title the loading overlay's toolbar shows until the screen's content is ready. */
    public String getActivityTitle() {
        return "";
    }

    /** The loading overlay over the content, or null when the layout has none. */
    public ConstraintLayout getPreLoadingRoot() {
        return preLoadingRoot;
    }

    /** A click listener that ignores a second click within a second of the first. */
    public abstract static class OnSingleClickListener implements View.OnClickListener {
        private static final long MIN_INTERVAL = 1000;
        private long lastClick = -MIN_INTERVAL;

        public abstract void onSingleClick(View v);

        @Override
        public void onClick(View v) {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClick >= MIN_INTERVAL) {
                lastClick = now;
                onSingleClick(v);
            }
        }
    }
}
