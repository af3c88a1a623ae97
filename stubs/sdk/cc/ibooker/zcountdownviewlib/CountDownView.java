// Stand-in for ZCountDownView (not served by the registry): the app only holds it as a view; it shows HH:MM:SS of the time set.
package cc.ibooker.zcountdownviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountDownView extends TextView {
    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCountTime(0);
    }

    /** Time left, in seconds. */
    public CountDownView setCountTime(long s) {
        setText(String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
        return this;
    }
}
