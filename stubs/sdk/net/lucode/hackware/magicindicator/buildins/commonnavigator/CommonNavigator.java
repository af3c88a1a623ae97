// Stand-in for MagicIndicator (not served by the registry): lays the adapter's title views out in a horizontal row (equal widths in adjust mode) with the indicator drawn over them, and tells them how selected they are.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike MagicIndicator's CommonNavigator, which holds its titles in a HorizontalScrollView and
 * scrolls the selected title into view outside adjust mode, this stub never scrolls.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private static final int MATCH = LayoutParams.MATCH_PARENT;
    private static final int WRAP = LayoutParams.WRAP_CONTENT;

    private final LinearLayout titles;
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();
    private int selected;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() { init(); }
    };

    public CommonNavigator(Context context) {
        super(context);
        titles = new LinearLayout(context);
    }

    public boolean isAdjustMode() { return adjustMode; }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        init();
    }

    public CommonNavigatorAdapter getAdapter() { return adapter; }

    public void setAdapter(CommonNavigatorAdapter newAdapter) {
        if (adapter == newAdapter) return;
        if (adapter != null) adapter.unregisterDataSetObserver(observer);
        adapter = newAdapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        init();
    }

    private IPagerTitleView title(int index) { return (IPagerTitleView) titles.getChildAt(index); }

    private void init() {
        removeAllViews();
        titles.removeAllViews();
        addView(titles, new LayoutParams(adjustMode ? MATCH : WRAP, MATCH));
        indicator = null;
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titles.addView(title, adjustMode ? new LinearLayout.LayoutParams(0, MATCH, 1f) : new LinearLayout.LayoutParams(WRAP, MATCH));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) addView((View) indicator, new LayoutParams(MATCH, MATCH));
        if (titles.getChildCount() > 0) onPageSelected(Math.min(selected, titles.getChildCount() - 1));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        positions.clear();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View v = titles.getChildAt(i);
            PositionData d = new PositionData();
            d.mLeft = d.mContentLeft = v.getLeft();
            d.mTop = d.mContentTop = v.getTop();
            d.mRight = d.mContentRight = v.getRight();
            d.mBottom = d.mContentBottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                d.mContentLeft = m.getContentLeft();
                d.mContentTop = m.getContentTop();
                d.mContentRight = m.getContentRight();
                d.mContentBottom = m.getContentBottom();
            }
            positions.add(d);
        }
        if (indicator != null) indicator.onPositionDataProvide(positions);
    }

    @Override
    public void onAttachToMagicIndicator() { init(); }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() { init(); }

    /** Between pages the leaving title fades out as the next one fades in; at rest only the current one is entered. */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titles.getChildCount();
        // leftToRight is always true here, whereas MagicIndicator's navigator passes the actual
        // scroll direction.
        if (positionOffset > 0f && position + 1 < count) {
            title(position).onLeave(position, count, positionOffset, true);
            title(position + 1).onEnter(position + 1, count, positionOffset, true);
        } else if (position >= 0 && position < count) {
            for (int i = 0; i < count; i++) {
                if (i == position) title(i).onEnter(i, count, 1f, false);
                else title(i).onLeave(i, count, 1f, false);
            }
        }
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        int count = titles.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == position) title(i).onSelected(i, count);
            else title(i).onDeselected(i, count);
            if (scrollState != ViewPager.SCROLL_STATE_IDLE) continue;
            if (i == position) title(i).onEnter(i, count, 1f, false);
            else title(i).onLeave(i, count, 1f, false);
        }
        if (indicator != null) indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }
}
