/*
 * Builds one TextView per character of LETTERS in the constructor, so child index equals letter
 * index. A tap highlights its letter through OnItemScrollUpdateText, then reports it to the
 * listener set by setSideBarLayout. The list can call OnItemScrollUpdateText itself to move the
 * highlight without any callback. The field selected remembers the one highlighted child so it can
 * be turned gray again.
 */
package com.fenbenia.homepage.updated.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Vertical A-Z index beside the city list. Tapping a letter reports it to the listener; the list
 * reports the letter of its first visible row back through OnItemScrollUpdateText, which
 * highlights it.
 */
public class SideBarLayout extends LinearLayout {

    public interface OnSideBarLayoutListener {
        void onSideBarScrollUpdateItem(String selectStr);
    }

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private OnSideBarLayoutListener listener;
    private TextView selected;

    public SideBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < LETTERS.length(); i++) {
            TextView letter = new TextView(context);
            letter.setText(String.valueOf(LETTERS.charAt(i)));
            letter.setTextSize(10);
            letter.setGravity(Gravity.CENTER);
            letter.setTextColor(Color.GRAY);
            letter.setOnClickListener(v -> {
                String text = ((TextView) v).getText().toString();
                OnItemScrollUpdateText(text);
                if (listener != null) {
                    listener.onSideBarScrollUpdateItem(text);
                }
            });
            // Height 0 with weight 1 shares the bar's height equally among the letters.
            addView(letter, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    public void setSideBarLayout(OnSideBarLayoutListener listener) {
        this.listener = listener;
    }

    public void OnItemScrollUpdateText(String word) {
        // Upper-casing lets "b" find index 1. A word not found in LETTERS gives -1 and leaves the
        // current highlight as it is.
        int index = LETTERS.indexOf(word.toUpperCase());
        if (index < 0) {
            return;
        }
        if (selected != null) {
            selected.setTextColor(Color.GRAY);
        }
        // Depends on the constructor having added exactly one child per letter, in order. Any
        // other child added to this layout would shift the mapping.
        selected = (TextView) getChildAt(index);
        selected.setTextColor(Color.parseColor("#3E6D99"));
    }
}
