/*
 * Supplies one inflated frame per tag string for a flow layout, writing the string into the
 * frame's first child, which is cast to TextView.
 */
package com.fenbenia.homepage.updated.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.TalteVo.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class SearchTagAdapter extends TagAdapter<String> {
    private List<String> filterData;

    public SearchTagAdapter(List<String> datas) {
        super(datas);
        // Keeps the same list given to the base adapter, so getView reads each item by position
        // from it.
        filterData = datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, String o) {
        FrameLayout layout = (FrameLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_search_tag, parent, false);
        TextView textView = (TextView) layout.getChildAt(0);
        textView.setText(filterData.get(position));
        return layout;
    }
}
