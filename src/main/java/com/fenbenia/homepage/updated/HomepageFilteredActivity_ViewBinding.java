/*
 * Binds HomepageFilteredActivity's toolbar title field and wires its back layout to close, then
 * undoes both in unbind. The back view is kept in a field only so unbind can remove its listener.
 * The one-argument constructor searches from the window's decor view, and unbind can be called
 * once before it throws.
 */
package com.fenbenia.homepage.updated;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;

public class HomepageFilteredActivity_ViewBinding implements Unbinder {
  private HomepageFilteredActivity target;

  private View dateLayoutBack;

  @UiThread
  public HomepageFilteredActivity_ViewBinding(HomepageFilteredActivity target) {
    // Looks up views from the decor view, so both ids must be inside the activity's window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomepageFilteredActivity_ViewBinding(final HomepageFilteredActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_layout_back, "method 'close'");
    dateLayoutBack = view;
    // The debouncing listener ignores repeated taps in quick succession, so close runs once per
    // burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageFilteredActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind is caught by this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;

    // The listener is removed so the view no longer holds a reference that calls back into the
    // activity.
    dateLayoutBack.setOnClickListener(null);
    dateLayoutBack = null;
  }
}
