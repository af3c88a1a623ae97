/*
 * A NestedScrollView whose content is a LinearLayout with a header as its first child; it scrolls
 * itself until that header has left the screen, and only then lets a nested child scroll.
 * onNestedPreScroll re-measures the header on every call, takes upward steps while getScrollY() is
 * below the header height, and hands every other step to the default nested handling. fling runs
 * the normal fling and, for upward velocity, also flings a RecyclerView found inside a ViewPager2
 * below this view; both are found by a depth-first search that skips Banner subtrees.
 */
package com.fenbenia.databinding.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.Banner;

public class StickyNestedScrollView extends NestedScrollView {

    /**
     * Header height in pixels, refreshed from the measured height at the start of each pre-scroll
     * and read only there.
     */
    private int headerHeight;

    public StickyNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public StickyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    // Consumes upward scrolls itself until the header (first child of the content) is scrolled away.
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Needs the single child to be a LinearLayout with at least one child, or the cast or the
        // header lookup fails.
        LinearLayout linearLayout = (LinearLayout) getChildAt(0);
        headerHeight = linearLayout.getChildAt(0).getMeasuredHeight();
        Log.e(StickyNestedScrollView.class.getSimpleName(), "onNestedPreScroll dx is " + dx
                + " and dy is " + dy + " and header H is " + headerHeight);
        // The whole dy is reported as consumed, so a step may carry past the header: with a header
        // of 300, scrollY 250 and dy 80, this view scrolls to 330 (if its range allows) and the
        // child gets nothing, and the next step goes to super.
        if ((getScrollY() < headerHeight) && dy > 0) {
                scrollBy(0, dy);
                consumed[1] = dy;
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        }
    }



    // Passes an upward fling on to the RecyclerView inside the ViewPager2.
    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        // Only positive (upward) flings are passed on, so the inner list keeps moving after this
        // view's own fling.
        if (velocityY > 0) {
            ViewPager2 viewPager2 = getChildView(this, ViewPager2.class);
            if (viewPager2 != null) {
                RecyclerView rv = getChildView(viewPager2, RecyclerView.class);
                if (rv != null)
                    rv.fling(0, velocityY);
            }
        }
    }

    private <T> T getChildView(View view, Class<T> tClass) {
        // Matches the exact class, so a subclass of the requested type is not returned.
        if (view != null && view.getClass() == tClass) {
            return (T) view;
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View childView = ((ViewGroup) view).getChildAt(i);
                // Leaf views and anything inside a Banner are never searched, so a pager or list
                // inside a Banner is never picked.
                if (!(childView instanceof ViewGroup) || childView instanceof Banner) {
                    continue;
                }

                T resultView = getChildView(childView, tClass);
                if (resultView != null) {
                    return resultView;
                }
            }
        }

        return null;
    }
}
