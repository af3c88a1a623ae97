/*
 * Draws an arc whose angle follows a 0 to 360 degree animation lasting HOLD_MS. Touch down starts
 * it; each frame stores the angle, redraws and, at 360, fires onFinish once, guarded by finished.
 * An earlier lift or cancel stops it, clears the arc and fires onCancel.
 */
package com.TalteVo.control.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hold-to-confirm button: while it is held a ring fills round it; a full ring calls onFinish,
 * letting go earlier calls onCancel and empties the ring.
 */
public class HJProgressButton extends View {

    public interface ProgressButtonFinishCallback {
        void onFinish();

        void onCancel();
    }

    /**
     * 360 degrees over 1500 ms, about 0.24 degrees per millisecond.
     */
    private static final long HOLD_MS = 1500;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f).setDuration(HOLD_MS);
    private float sweep;
    /**
     * Reset on every touch down, so each new press can finish again.
     */
    private boolean finished;
    private ProgressButtonFinishCallback listener;

    public HJProgressButton(Context context) {
        this(context, null);
    }

    public HJProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // 6 dp in pixels, e.g. 18 px at density 3.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        animator.addUpdateListener(a -> {
            sweep = (float) a.getAnimatedValue();
            invalidate();
            if (sweep >= 360f && !finished) {
                finished = true;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
    }

    public void setListener(ProgressButtonFinishCallback listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                finished = false;
                animator.start();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After onFinish a lift does nothing: the ring stays full and no onCancel follows.
                if (!finished) {
                    animator.cancel();
                    // Cleared by hand because cancelling the animator leaves the last angle in
                    // sweep.
                    sweep = 0;
                    invalidate();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by half the stroke so the stroke is not clipped at the view's edges.
        float half = paint.getStrokeWidth() / 2;
        ring.set(half, half, getWidth() - half, getHeight() - half);
        // -90 degrees is the top; the arc grows clockwise from there.
        canvas.drawArc(ring, -90, sweep, false, paint);
    }
}
