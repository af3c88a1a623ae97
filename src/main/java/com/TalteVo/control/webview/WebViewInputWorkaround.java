/*
 * Resizes the activity's content view when the soft keyboard covers part of the window, and
 * restores it afterward. The static entry point builds an instance that reads the status bar
 * height, takes the first child of the content frame, and registers a global layout listener on
 * it. On each layout pass the listener compares the visible window height with the root view
 * height. A gap of more than a quarter sets the child's height to the visible height; otherwise
 * the height recorded on the first pass is used. The activity's content view must already be set
 * before the call.
 */
package com.TalteVo.control.webview;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class WebViewInputWorkaround {

    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.

    private View mChildOfContent;
    private FrameLayout.LayoutParams frameLayoutParams;
    private boolean isFirst = true;
    private int contentHeight;
    private int usableHeightPrevious;

    private int statusBarHeight;

    /**
     * The instance is not returned; it stays reachable only through the layout listener, which
     * holds it as its enclosing object.
     */
    public static void assistActivity(Activity activity, boolean moreOnBottom) {
        new WebViewInputWorkaround(activity, moreOnBottom);
    }

    private WebViewInputWorkaround(Activity activity, final boolean moreOnBottom) {
        /* status_bar_height资源ID */
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);

        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent(moreOnBottom);
            }
        });
        // The cast holds because the child's parent is the content FrameLayout. This line runs
        // before any layout callback can read the field.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent(boolean moreOnBottom) {
        int usableHeightNow = computeUsableHeight();
        // contentHeight is captured once, on the first layout pass. On API 19 and above the status
        // bar height is added, for example 1824 plus 72 gives 1896.
        if (isFirst) {
            //加上一个statusBarHeight
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {       //版本不低于4.4
                contentHeight = usableHeightNow + statusBarHeight;
            } else {
                contentHeight = usableHeightNow;    //版本小于4.4
            }
            isFirst = false;
        }

        // usableHeightPrevious starts at 0, so the first pass always enters. Later passes with an
        // unchanged height skip this block, so the requestLayout below does not retrigger it
        // endlessly.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;

            // Example: root 1920 and visible 1100 give a gap of 820, which exceeds 480. The height
            // becomes 1920 - 820 + 72 = 1172, which is the visible height plus the status bar.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {       //版本不低于4.4
                    //当键盘弹出时，如果键盘顶部顶在了状态栏上会被覆盖掉，加上statusBarHeight即可（前提：已隐藏状态栏，布局全屏）
                    frameLayoutParams.height = usableHeightSansKeyboard - heightDifference + statusBarHeight;
                } else {
                    frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;    //版本小于4.4
                }

            } else {
                // A gap of a quarter of the root height or less counts as no keyboard.
                frameLayoutParams.height = contentHeight;   //以初始化的布局高度为主，防止由于可用高度的变化而导致布局大小的变化
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        //取窗口可见区域的矩形坐标
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Height of the window area still visible on screen, which shrinks while the keyboard
        // covers it.
        return (r.bottom - r.top);
    }
}
