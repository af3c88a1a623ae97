package com.TalteVo.control.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.fenbenia.views.LoadingView;
import com.fenbenia.views.SimpleToolbar;

/**
 * Binding for the shared base views. Subclass bindings call this constructor first and
 * super.unbind() last.
 */
public class SimpleBaseActivity_ViewBinding implements Unbinder {
  private SimpleBaseActivity target;

  @UiThread
  public SimpleBaseActivity_ViewBinding(SimpleBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleBaseActivity_ViewBinding(SimpleBaseActivity target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the layout lacks the id. Any of these four views
    // may be absent on a given screen.
    target.preLoadingRoot = Utils.findOptionalViewAsType(source, R.id.preloading_root, "field 'preLoadingRoot'", ConstraintLayout.class);
    target.preLoadingToolbar = Utils.findOptionalViewAsType(source, R.id.preloading_simple_toolbar, "field 'preLoadingToolbar'", SimpleToolbar.class);
    target.preLoadingView = Utils.findOptionalViewAsType(source, R.id.preloading_view, "field 'preLoadingView'", LoadingView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.simple_toolbar, "field 'toolbar'", SimpleToolbar.class);
  }

  /**
   * Overriding bindings must call this to release the base fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    SimpleBaseActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preLoadingRoot = null;
    target.preLoadingToolbar = null;
    target.preLoadingView = null;
    target.toolbar = null;
  }
}
