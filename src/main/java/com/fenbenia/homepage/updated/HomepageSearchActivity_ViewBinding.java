/*
 * Connects HomepageSearchActivity's nine view fields and three click handlers, close, clearSearch
 * and clearHistoryTags, to a view tree, and releases them in unbind. It implements Unbinder itself
 * with no base binding, so unbind has no super call and clears only what is set here. The
 * one-argument constructor takes the view tree from the activity window's decor view.
 */
package com.fenbenia.homepage.updated;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomepageSearchActivity_ViewBinding implements Unbinder {

    private HomepageSearchActivity target;

    /**
     * These views are kept only so unbind can remove their listeners; the views themselves have no
     * matching field on the activity.
     */
    private View backView;
    private View clearView;
    private View clearHistoryView;

    @UiThread
    public HomepageSearchActivity_ViewBinding(HomepageSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomepageSearchActivity_ViewBinding(HomepageSearchActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is absent or the view is not of the given type, so
        // the layout must contain every id below.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.layoutBeforeSearch = Utils.findRequiredViewAsType(source, R.id.layout_before_search, "field 'layoutBeforeSearch'", NestedScrollView.class);
        target.rvSearchMatch = Utils.findRequiredViewAsType(source, R.id.rv_search_match, "field 'rvSearchMatch'", RecyclerView.class);
        target.searchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_history_title, "field 'searchTitle'", TextView.class);
        target.historyTagGroup = Utils.findRequiredViewAsType(source, R.id.search_history_group, "field 'historyTagGroup'", TagFlowLayout.class);
        target.layoutRecommend = Utils.findRequiredViewAsType(source, R.id.layout_search_recommend, "field 'layoutRecommend'", LinearLayout.class);
        target.recommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_recommend_title, "field 'recommendTitle'", TextView.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_search_recommend, "field 'rvRecommend'", RecyclerView.class);

        backView = Utils.findRequiredView(source, R.id.date_layout_back, "method 'close'");
        // Clicks that come too quickly after another one are dropped, so a rapid double tap calls
        // close once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });

        clearView = Utils.findRequiredView(source, R.id.layout_clear, "method 'clearSearch'");
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearSearch();
            }
        });

        clearHistoryView = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'clearHistoryTags'");
        clearHistoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearHistoryTags();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is already null by then.
        HomepageSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarTitle = null;
        target.etSearch = null;
        target.layoutBeforeSearch = null;
        target.rvSearchMatch = null;
        target.searchTitle = null;
        target.historyTagGroup = null;
        target.layoutRecommend = null;
        target.recommendTitle = null;
        target.rvRecommend = null;

        // Removing the listeners drops the views' references back to the activity through the
        // three handlers.
        backView.setOnClickListener(null);
        backView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        clearHistoryView.setOnClickListener(null);
        clearHistoryView = null;
    }
}
