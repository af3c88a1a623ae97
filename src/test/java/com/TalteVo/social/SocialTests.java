package com.TalteVo.social;

import android.view.View;
import android.widget.TextView;

import com.TalteVo.testing.ViewLookup;

import java.util.ArrayList;
import java.util.List;

/** The texts the social tests read (views found with ViewLookup). */
final class SocialTests {
    private SocialTests() {
    }

    /** The texts of the shown TextViews under root. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView t : ViewLookup.all(root, TextView.class)) if (t.isShown()) out.add(t.getText().toString());
        return out;
    }
}
