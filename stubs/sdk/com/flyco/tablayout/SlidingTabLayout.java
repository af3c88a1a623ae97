// Stand-in for FlycoTabLayout (not served by the registry): a row of tabs titled from the ViewPager's adapter, with a line under the current tab that follows the pager.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private boolean snapOnTabClick;
    private boolean tabSpaceEqual;
    private int position;
    private float offset;

    public SlidingTabLayout(Context context) { this(context, null); }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The indicator colour is fixed here and the line is always 2dp high; no tl_ styling
        // attribute in attrs is read. FlycoTabLayout, by contrast, sets the indicator, text and
        // tab look from those XML attributes.
        indicatorPaint.setColor(0xFFFF5722);
    }

    public void setSnapOnTabClick(boolean snap) { this.snapOnTabClick = snap; }

    public void setTabSpaceEqual(boolean equal) {
        this.tabSpaceEqual = equal;
        rebuildTabs();
    }

    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int p, float o, int px) {
                position = p;
                offset = o;
                invalidate();
            }

            @Override
            public void onPageSelected(int p) { updateSelection(p); }
        });
        rebuildTabs();
    }

    public void setCurrentTab(int index) { if (pager != null) pager.setCurrentItem(index, !snapOnTabClick); }

    public int getCurrentTab() { return pager == null ? 0 : pager.getCurrentItem(); }

    private void rebuildTabs() {
        tabs.removeAllViews();
        if (pager == null) return;
        PagerAdapter adapter = pager.getAdapter();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            final int index = i;
            tab.setOnClickListener(v -> setCurrentTab(index));
            tabs.addView(tab, tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        tabs.setLayoutParams(new LayoutParams(tabSpaceEqual ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        position = pager.getCurrentItem();
        offset = 0;
        updateSelection(position);
    }

    private void updateSelection(int selected) {
        for (int i = 0; i < tabs.getChildCount(); i++) tabs.getChildAt(i).setSelected(i == selected);
        View tab = tabs.getChildAt(selected);
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View current = tabs.getChildAt(position);
        if (current == null) return;
        float left = current.getLeft();
        float right = current.getRight();
        View next = tabs.getChildAt(position + 1);
        if (next != null && offset > 0f) {
            left += (next.getLeft() - left) * offset;
            right += (next.getRight() - right) * offset;
        }
        float h = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - h, right, getHeight(), indicatorPaint);
    }
}
