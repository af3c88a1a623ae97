/*
 * A title bar laid out in a FrameLayout: a back icon at the start, a single-line title in the
 * centre, and a right text and a right icon at the end, both hidden until an attribute or
 * setRightTextView shows one. Taps go to every registered listener in the order they were added.
 * The back icon calls leftClick, either right view calls rightClick, and a second title tap within
 * DOUBLE_CLICK_TIME calls doubleClick.
 */
package com.fenbenia.basic.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.TalteVo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Title bar: back icon on the left, title in the middle, a right text or icon. Attributes:
 * tb_titleText, tb_rightIcon.
 */
public class TitleBar extends FrameLayout {
    /**
     * The longest time in milliseconds between two title taps that still counts as a double click;
     * the check includes the limit itself.
     */
    private static final long DOUBLE_CLICK_TIME = 300L;

    private final TextView titleView;
    private final TextView rightTextView;
    private final ImageView rightIconView;
    private final List<OnTitleBarListener> listeners = new ArrayList<>();
    /**
     * Time of the last title tap that has not yet been paired; 0 means no tap is waiting.
     */
    private long lastTitleClick = 0L;

    public interface OnTitleBarListener {
        void leftClick(View view);

        void rightClick(View view);

        void deleteIconClick(View view);

        void voiceIconClick(View view);

        void doubleClick(View view);

        void search(String searchWorld);
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 14 dp in pixels, used as padding around the icons and beside the right text; for
        // example, 42 px at density 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        ImageView leftView = new ImageView(context);
        leftView.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        leftView.setPadding(pad, pad, pad, pad);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(0xFF333333);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightTextView = new TextView(context);
        rightTextView.setPadding(pad, 0, pad, 0);
        rightTextView.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView.setVisibility(GONE);
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        rightIconView = new ImageView(context);
        rightIconView.setPadding(pad, pad, pad, pad);
        rightIconView.setVisibility(GONE);
        addView(rightIconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        // Attributes come from the TitleBar styleable. A missing title becomes an empty string
        // through setTitleText, and a missing icon reads as 0, which leaves the right icon hidden.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        setTitleText(a.getString(R.styleable.TitleBar_tb_titleText));
        int icon = a.getResourceId(R.styleable.TitleBar_tb_rightIcon, 0);
        if (icon != 0) {
            rightIconView.setImageResource(icon);
            rightIconView.setVisibility(VISIBLE);
        }
        // The TypedArray is recycled once reading is done, as the framework requires.
        a.recycle();

        leftView.setOnClickListener(v -> {
            for (OnTitleBarListener l : listeners) l.leftClick(v);
        });
        OnClickListener right = v -> {
            for (OnTitleBarListener l : listeners) l.rightClick(v);
        };
        rightTextView.setOnClickListener(right);
        // Both right views share one handler; listeners can tell them apart by the view they are
        // passed.
        rightIconView.setOnClickListener(right);
        // Two taps on the title within 300 ms are a double click.
        titleView.setOnClickListener(v -> {
            long now = System.currentTimeMillis();
            if (now - lastTitleClick <= DOUBLE_CLICK_TIME) {
                // Resetting to 0 makes a third quick tap start a new pair instead of firing a
                // second double click: taps at t, t+200 and t+350 ms give one double click, at
                // t+200.
                lastTitleClick = 0L;
                for (OnTitleBarListener l : listeners) l.doubleClick(v);
            } else {
                lastTitleClick = now;
            }
        });
    }

    public String getTitleText() {
        return titleView.getText().toString();
    }

    public void setTitleText(String text) {
        titleView.setText(text == null ? "" : text);
    }

    /** Shows a right text in the given colour and size (px) in place of the right icon. */
    public void setRightTextView(String text, int color, int sizePx) {
        rightTextView.setText(text);
        rightTextView.setTextColor(color);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        rightTextView.setVisibility(VISIBLE);
        // Hides the right icon so that only the text fills the end slot; nothing in this class
        // hides the text again.
        rightIconView.setVisibility(GONE);
    }

    public void addTitleBarListener(OnTitleBarListener listener) {
        listeners.add(listener);
    }
}
