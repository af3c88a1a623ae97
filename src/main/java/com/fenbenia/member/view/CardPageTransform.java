/*
 * Scales ViewPager2 pages vertically so the centered card is full height and its neighbours look
 * smaller.
 */
package com.fenbenia.member.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class CardPageTransform implements ViewPager2.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    // Shrinks pages vertically toward MIN_SCALE as they move away from the center.
    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1 || position > 1) {
            page.setScaleY(MIN_SCALE);
        } else if (position < 0) {
            // Linear between 0.9 at -1 and 1.0 at 0; for example, position -0.5 gives 0.9 + 0.5 *
            // 0.1 = 0.95.
            float scaleY = MIN_SCALE + (1 + position) * (1 - MIN_SCALE);
            page.setScaleY(scaleY);
        } else {
            float scaleY = MIN_SCALE + (1 - position) * (1 - MIN_SCALE);
            page.setScaleY(scaleY);
        }
    }
}
