/*
 * Supplies views for a flow layout of filter tags, one inflated frame per FilterTagBean showing
 * its title, and keeps the tag text view's selected state in step with the flow layout's
 * selection.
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

public class FilterTagAdapter extends TagAdapter<FilterTagBean> {
    private List<FilterTagBean> filterData;

    public FilterTagAdapter(List<FilterTagBean> datas) {
        super(datas);
        filterData = datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, FilterTagBean o) {
        FrameLayout layout = (FrameLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_filter_tag, parent, false);
        // The title goes into the frame's first child, cast to TextView; selection handling
        // instead looks the text view up by the id tv_tag_content.
        TextView textView = (TextView) layout.getChildAt(0);
        textView.setText(filterData.get(position).getTitle());
        return layout;
    }

    @Override
    public void onSelected(int position, View view) {
        // The base handling runs first, then the text view is marked selected so state-dependent
        // styling on it can react; unSelected reverses this.
        super.onSelected(position, view);
        TextView textView = view.findViewById(R.id.tv_tag_content);
        textView.setSelected(true);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        TextView textView =view.findViewById(R.id.tv_tag_content);
        textView.setSelected(false);
    }

}
