/*
 * Frame layout that fills itself from R.layout.view_loading_view in whichever constructor runs, so
 * it shows the same content whether it is created from code or from XML.
 */
package com.fenbenia.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.TalteVo.R;

public class LoadingView extends FrameLayout {

    public LoadingView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * This constructor exists only on API 21 and above, matching the FrameLayout constructor it
     * calls.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Attaches the inflated views directly to this frame as its children.
        inflate(context, R.layout.view_loading_view, this);
    }
}
