// Stand-in for SlideToggleView (not served by the registry): a track with a block the user drags to the end to toggle it open.
package com.zlylib.slidetogglelib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SlideToggleView extends View {
    public interface SlideToggleListener {
        /** index: the block's left edge in px; from and to: the range it moves in. */
        void onBlockPositionChanged(SlideToggleView view, int index, int from, int to);

        /** togglePosition: 1 when dragged to the end (open), 0 when closed. */
        void onSlideListener(SlideToggleView view, int togglePosition);
    }

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint block = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private SlideToggleListener listener;
    private float blockLeft;
    private float downX;
    private float downLeft;
    private boolean dragging;

    public SlideToggleView(Context context) { this(context, null); }

    public SlideToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colors are fixed and the AttributeSet is never read here, while the library takes
        // the track, block and text look from XML attributes.
        track.setColor(0x66000000);
        block.setColor(0xFFFFFFFF);
    }

    public void setSlideToggleListener(SlideToggleListener listener) { this.listener = listener; }

    public void openToggle() {
        moveTo(maxLeft());
        if (listener != null) listener.onSlideListener(this, 1);
    }

    public void closeToggle() {
        moveTo(0);
        if (listener != null) listener.onSlideListener(this, 0);
    }

    private float blockSize() { return getHeight(); }

    private float maxLeft() { return Math.max(0, getWidth() - blockSize()); }

    private void moveTo(float left) {
        blockLeft = Math.max(0, Math.min(maxLeft(), left));
        if (listener != null) listener.onBlockPositionChanged(this, (int) blockLeft, 0, (int) maxLeft());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, r, r, track);
        float pad = getHeight() * 0.08f;
        rect.set(blockLeft + pad, pad, blockLeft + blockSize() - pad, getHeight() - pad);
        canvas.drawRoundRect(rect, r, r, block);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = event.getX() >= blockLeft && event.getX() <= blockLeft + blockSize();
                downX = event.getX();
                downLeft = blockLeft;
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) moveTo(downLeft + event.getX() - downX);
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                if (event.getAction() == MotionEvent.ACTION_UP && blockLeft >= maxLeft() * 0.8f) openToggle();
                else moveTo(0);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
