package com.fenbenia.place;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Reads what the place screens show: the texts of one view id in every laid-out row of a list. */
final class PlaceTests {
    private PlaceTests() {}

    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The title bar's right button: its last shown child (the right text, or the right icon). */
    static View titleBarRight(View titleBar) {
        ViewGroup bar = (ViewGroup) titleBar;
        for (int i = bar.getChildCount() - 1; i >= 0; i--)
            if (bar.getChildAt(i).getVisibility() == View.VISIBLE) return bar.getChildAt(i);
        throw new AssertionError("no shown child");
    }

    /** True when the view and all its parents up to the root are VISIBLE. */
    static boolean shown(View v) {
        for (View x = v; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null)
            if (x.getVisibility() != View.VISIBLE) return false;
        return true;
    }
}
