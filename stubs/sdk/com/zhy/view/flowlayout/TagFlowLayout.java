// Stand-in for hongyangAndroid FlowLayout (not served by the registry): a FlowLayout of tags from a TagAdapter, with tap-to-select (app:max_select, -1 = any number) and a click listener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private int maxSelect = -1;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) { this(context, null); }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            maxSelect = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "max_select", -1);
        }
    }

    public void setMaxSelectCount(int count) {
        maxSelect = count;
        while (maxSelect >= 0 && selected.size() > maxSelect) {
            Integer first = selected.iterator().next();
            setChildChecked(first, false);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) { this.onTagClickListener = listener; }

    public TagAdapter<?> getAdapter() { return adapter; }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        selected.clear();
        rebuild();
    }

    public Set<Integer> getSelectedList() { return new HashSet<>(selected); }

    @Override
    public void onChanged() {
        selected.clear();
        rebuild();
    }

    private <T> void rebuild() {
        removeAllViews();
        @SuppressWarnings("unchecked")
        TagAdapter<T> a = (TagAdapter<T>) adapter;
        for (int i = 0; i < a.getCount(); i++) {
            View tag = a.getView(this, i, a.getItem(i));
            TagView frame = new TagView(getContext());
            ViewGroup.LayoutParams tagLp = tag.getLayoutParams();
            if (tagLp != null) frame.setLayoutParams(generateLayoutParams(tagLp));
            tag.setDuplicateParentStateEnabled(true);
            frame.addView(tag, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            addView(frame);
            final int position = i;
            frame.setOnClickListener(v -> {
                toggle(position);
                if (onTagClickListener != null) onTagClickListener.onTagClick(frame, position, this);
            });
        }
        for (Integer p : a.getPreCheckedList()) {
            if (p != null && p >= 0 && p < getChildCount()) setChildChecked(p, true);
        }
    }

    private void toggle(int position) {
        if (selected.contains(position)) {
            setChildChecked(position, false);
        } else if (maxSelect == 1) {
            for (Integer p : new HashSet<>(selected)) setChildChecked(p, false);
            setChildChecked(position, true);
        } else if (maxSelect < 0 || selected.size() < maxSelect) {
            setChildChecked(position, true);
        }
    }

    private void setChildChecked(int position, boolean checked) {
        TagView frame = (TagView) getChildAt(position);
        frame.setChecked(checked);
        if (checked) {
            selected.add(position);
            adapter.onSelected(position, frame.getTagView());
        } else {
            selected.remove(position);
            adapter.unSelected(position, frame.getTagView());
        }
    }
}
