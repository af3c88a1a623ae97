/*
 * Connects a MorePlaceActivity's view fields to views found under a root view, and routes taps on
 * the empty-state back view to the activity's back method. The constructor fills the fields after
 * the parent binding has done its part. unbind must be called once; it clears the fields and the
 * listener before handing off to the parent.
 */
package com.fenbenia.place;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MorePlaceActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  private MorePlaceActivity target;

  private View view7f0a01be;

  @UiThread
  public MorePlaceActivity_ViewBinding(MorePlaceActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorePlaceActivity_ViewBinding(final MorePlaceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing, and the typed lookups also throw if the view is not
    // of the given class. The quoted text names the field in that error.
    target.toolbarAlpha = Utils.findRequiredView(source, R.id.toolbar_alpha, "field 'toolbarAlpha'");
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ConstraintLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", NestedScrollView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.place_list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.empty_back, "method 'back'");
    // Kept only so unbind can detach the listener.
    view7f0a01be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    MorePlaceActivity target = this.target;
    // A second unbind fails here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarAlpha = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.scrollLayout = null;
    target.cover = null;
    target.list = null;

    view7f0a01be.setOnClickListener(null);
    view7f0a01be = null;

    super.unbind();
  }
}
