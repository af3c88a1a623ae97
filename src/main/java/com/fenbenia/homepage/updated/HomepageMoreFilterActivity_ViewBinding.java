/*
 * Connects HomepageMoreFilterActivity's nine view fields and its three click handlers to a view
 * tree, and releases them in unbind. The one-argument constructor uses the activity window's decor
 * view as that tree. The base binding is set up first through super, and unbind clears this
 * class's fields and listeners before calling the base unbind. Each lookup throws if the id is
 * missing or the view has another type, so the layout must hold all these ids.
 */
package com.fenbenia.homepage.updated;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomepageMoreFilterActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {

    /**
     * Set to null by unbind; a second unbind finds it null and throws.
     */
    private HomepageMoreFilterActivity target;

    private View viewMoreView;
    private View resetView;
    private View confirmView;


    @UiThread
    public HomepageMoreFilterActivity_ViewBinding(HomepageMoreFilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomepageMoreFilterActivity_ViewBinding(HomepageMoreFilterActivity target, View source) {
        super(target, source);

        this.target = target;
        target.sportTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_sport_type, "field 'sportTypeTitle'", TextView.class);
        target.sportTypeGroup = Utils.findRequiredViewAsType(source, R.id.sport_type_group, "field 'sportTypeGroup'", TagFlowLayout.class);
        target.actTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_act_type, "field 'actTypeTitle'", TextView.class);
        target.actTypeGroup = Utils.findRequiredViewAsType(source, R.id.act_type_group, "field 'actTypeGroup'", TagFlowLayout.class);
        target.actStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_act_status, "field 'actStatusTitle'", TextView.class);
        target.actStatusGroup = Utils.findRequiredViewAsType(source, R.id.act_status_group, "field 'actStatusGroup'", TagFlowLayout.class);
        target.actLocationTitle = Utils.findRequiredViewAsType(source, R.id.tv_act_location, "field 'actLocationTitle'", TextView.class);
        target.actLocationGroup = Utils.findRequiredViewAsType(source, R.id.act_location_group, "field 'actLocationGroup'", TagFlowLayout.class);

        // One lookup serves both the moreLocations field and the viewMoreLocations click, so the
        // view is found once and then cast to LinearLayout.
        View view = Utils.findRequiredView(source, R.id.layout_view_more, "field 'moreLocations' and method 'viewMoreLocations'");
        target.moreLocations = Utils.castView(view, R.id.layout_view_more, "field 'moreLocations'", LinearLayout.class);
        viewMoreView = view;
        // The debouncing listeners drop clicks that come too quickly after another one, so a rapid
        // repeat does not run a handler twice.
        viewMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewMoreLocations();
            }
        });

        resetView = Utils.findRequiredView(source, R.id.layout_reset, "method 'resetFilter'");
        resetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resetFilter();
            }
        });

        confirmView = Utils.findRequiredView(source, R.id.layout_confirm, "method 'confirm'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied first so its fields can still be cleared after this.target is set
        // to null.
        HomepageMoreFilterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.sportTypeTitle = null;
        target.sportTypeGroup = null;
        target.actTypeTitle = null;
        target.actTypeGroup = null;
        target.actStatusTitle = null;
        target.actStatusGroup = null;
        target.actLocationTitle = null;
        target.actLocationGroup = null;
        target.moreLocations = null;

        // Listeners are removed so the views no longer hold references back to the activity
        // through the handlers.
        viewMoreView.setOnClickListener(null);
        viewMoreView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;

        // The base unbind runs last, after this class has released everything it set.
        super.unbind();
    }
}
