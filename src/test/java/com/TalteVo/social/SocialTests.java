package com.TalteVo.social;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** View look-ups the social tests share. */
final class SocialTests {
    private SocialTests() {
    }

    /** Every view of the given type under root, in layout order. */
    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** The texts of the shown TextViews under root. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView t : all(root, TextView.class)) if (t.isShown()) out.add(t.getText().toString());
        return out;
    }
}
