// Stand-in for MagicIndicator (not served by the registry): a title view holding any content layout; subclasses react to selection.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class CommonPagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    public CommonPagerTitleView(Context context) { super(context); }

    public void setContentView(View contentView) {
        removeAllViews();
        if (contentView != null) {
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            addView(contentView, lp != null ? lp : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setContentView(int layoutId) {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
    }

    /**
     * These four callbacks are empty here, whereas MagicIndicator's CommonPagerTitleView passes
     * each on to its OnPagerTitleChangeListener, which this stub lacks.
     */
    @Override

    public void onSelected(int index, int totalCount) {
    }

    @Override

    public void onDeselected(int index, int totalCount) {
    }

    @Override

    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override

    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public int getContentLeft() { return getLeft(); }

    @Override
    public int getContentTop() { return getTop(); }

    @Override
    public int getContentRight() { return getRight(); }

    @Override
    public int getContentBottom() { return getBottom(); }
}
