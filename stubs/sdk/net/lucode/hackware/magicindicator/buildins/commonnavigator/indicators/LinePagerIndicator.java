// Stand-in for MagicIndicator (not served by the registry): draws a rounded line under the selected title, sliding with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title view. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's content. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line is lineWidth wide, centred on the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private List<PositionData> positions = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private int position;
    private float offset;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    public int getMode() { return mode; }

    public void setMode(int mode) {
        if (mode < MODE_MATCH_EDGE || mode > MODE_EXACTLY) throw new IllegalArgumentException("mode " + mode);
        this.mode = mode;
        invalidate();
    }

    public float getLineHeight() { return lineHeight; }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public float getRoundRadius() { return roundRadius; }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public List<Integer> getColors() { return colors; }

    public void setColors(Integer... colors) {
        this.colors = new ArrayList<>(Arrays.asList(colors));
        invalidate();
    }

    /** The line's left and right for one title, by mode. */
    private float[] span(PositionData d) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return new float[] {d.mContentLeft, d.mContentRight};
            case MODE_EXACTLY:
                return new float[] {d.horizontalCenter() - lineWidth / 2, d.horizontalCenter() + lineWidth / 2};
            default:
                return new float[] {d.mLeft, d.mRight};
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions.isEmpty()) return;
        int last = positions.size() - 1;
        int from = Math.max(0, Math.min(position, last));
        int to = Math.max(0, Math.min(position + 1, last));
        float[] a = span(positions.get(from));
        float[] b = span(positions.get(to));
        float left = a[0] + (b[0] - a[0]) * offset;
        float right = a[1] + (b[1] - a[1]) * offset;
        if (colors.isEmpty()) {
            paint.setColor(0xFF000000);
        } else {
            int c1 = colors.get(Math.abs(from) % colors.size());
            int c2 = colors.get(Math.abs(to) % colors.size());
            paint.setColor(ArgbEvaluatorHolder.eval(offset, c1, c2));
        }
        rect.set(left, getHeight() - lineHeight, right, getHeight());
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // MagicIndicator's LinePagerIndicator leaves onPageSelected empty and moves only on scroll
        // events; this stub also jumps to a page selected while the pager is idle.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            this.position = position;
            this.offset = 0f;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) { scrollState = state; }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
        invalidate();
    }
}
