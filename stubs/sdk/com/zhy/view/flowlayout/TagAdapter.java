// Stand-in for hongyangAndroid FlowLayout (not served by the registry): makes the tag views of a TagFlowLayout and hears about their selection.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> datas;
    private final Set<Integer> checkedPositions = new HashSet<>();
    private OnDataChangedListener listener;

    public TagAdapter(List<T> datas) { this.datas = datas; }

    void setOnDataChangedListener(OnDataChangedListener listener) { this.listener = listener; }

    /** Positions to show as selected; replaces the layout's selection. */
    public void setSelectedList(Set<Integer> positions) {
        checkedPositions.clear();
        if (positions != null) checkedPositions.addAll(positions);
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() { return checkedPositions; }

    public int getCount() { return datas == null ? 0 : datas.size(); }

    public T getItem(int position) { return datas.get(position); }

    public void notifyDataChanged() { if (listener != null) listener.onChanged(); }

    public abstract View getView(FlowLayout parent, int position, T t);
    public void onSelected(int position, View view) {
    }
    public void unSelected(int position, View view) {
    }
}
