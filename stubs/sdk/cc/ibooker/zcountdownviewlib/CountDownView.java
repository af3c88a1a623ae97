// Stand-in for ZCountDownView (not served by the registry): shows HH:MM:SS and counts down once a second.
package cc.ibooker.zcountdownviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

public class CountDownView extends TextView {
    private long secondsLeft;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            if (secondsLeft > 0) secondsLeft--;
            show();
            if (secondsLeft > 0) postDelayed(this, 1000);
            else running = false;
        }
    };

    public CountDownView(Context context) { this(context, null); }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        show();
    }

    /** Time left, in seconds. */
    public CountDownView setCountTime(long seconds) {
        secondsLeft = Math.max(0, seconds);
        show();
        return this;
    }

    public CountDownView startCountDown() {
        stopCountDown();
        running = true;
        postDelayed(tick, 1000);
        return this;
    }

    public CountDownView stopCountDown() {
        running = false;
        removeCallbacks(tick);
        return this;
    }

    private void show() {
        setText(String.format(Locale.ROOT, "%02d:%02d:%02d", secondsLeft / 3600, secondsLeft / 60 % 60, secondsLeft % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCountDown();
        super.onDetachedFromWindow();
    }
}
