// Stand-in for lihangleo2 ShadowLayout (not served by the registry): a FrameLayout with a small elevation shadow.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) { this(context, null); }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setElevation(2 * context.getResources().getDisplayMetrics().density);
    }
}
