/*
 * Binds ActivitiesFilterActivity to its layout: after the base bindings, the constructor looks up
 * each title and tag group under a root view into the activity's fields. It then wires debounced
 * clicks on the view-more, reset and confirm views to viewMoreLocations, resetFilter and confirm.
 * unbind nulls those fields, detaches the three listeners and then runs the base unbind; it may
 * run only once.
 */
package com.fenbenia.homepage.subpages.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ActivitiesFilterActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private ActivitiesFilterActivity target;

  /**
   * The three click views are kept so unbind can detach their listeners.
   */
  private View viewMoreView;

  private View resetView;

  private View confirmView;

  @UiThread
  public ActivitiesFilterActivity_ViewBinding(ActivitiesFilterActivity target) {
    // Without a root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitiesFilterActivity_ViewBinding(final ActivitiesFilterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.sportTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_sport_type, "field 'sportTypeTitle'", TextView.class);
    target.sportTypeGroup = Utils.findRequiredViewAsType(source, R.id.sport_type_group, "field 'sportTypeGroup'", TagFlowLayout.class);
    target.actTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_act_type, "field 'actTypeTitle'", TextView.class);
    target.actTypeGroup = Utils.findRequiredViewAsType(source, R.id.act_type_group, "field 'actTypeGroup'", TagFlowLayout.class);
    target.actStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_act_status, "field 'actStatusTitle'", TextView.class);
    target.actStatusGroup = Utils.findRequiredViewAsType(source, R.id.act_status_group, "field 'actStatusGroup'", TagFlowLayout.class);
    target.actLocationTitle = Utils.findRequiredViewAsType(source, R.id.tv_act_location, "field 'actLocationTitle'", TextView.class);
    target.actLocationGroup = Utils.findRequiredViewAsType(source, R.id.act_location_group, "field 'actLocationGroup'", TagFlowLayout.class);
    // The view-more row is both a field and a click target, so it is found once and then cast;
    // castView throws if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_view_more, "field 'moreLocations' and method 'viewMoreLocations'");
    target.moreLocations = Utils.castView(view, R.id.layout_view_more, "field 'moreLocations'", LinearLayout.class);
    viewMoreView = view;
    // Repeat taps arriving before the previous one is handled are dropped, so a quick double tap
    // expands the list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewMoreLocations();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_reset, "method 'resetFilter'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_confirm, "method 'confirm'");
    confirmView = view;
    // Taps call the activity's confirm, which sets the result and finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    ActivitiesFilterActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Detaching the listeners drops their captured reference to the activity.
    viewMoreView.setOnClickListener(null);
    viewMoreView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    // The base bindings are cleared last, the reverse of construction.
    super.unbind();
  }
}
