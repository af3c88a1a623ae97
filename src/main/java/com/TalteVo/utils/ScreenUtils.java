/*
 * Converts dp to pixels and reads the screen height from the context's display metrics. It also
 * sets window flags so that content is drawn under a transparent status bar.
 */
package com.TalteVo.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Screen size, dp conversion and the see-through status bar. */
public class ScreenUtils {

    /**
     * Adding 0.5 before the int cast rounds a positive result to the nearest pixel: 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Lays the content out under a transparent status bar. Call before setContentView. */
    public static void makeStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and the bar-background flag is added so that the window
        // paints the bar itself and the transparent colour below takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
