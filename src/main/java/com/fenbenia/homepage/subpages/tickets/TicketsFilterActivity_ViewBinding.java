/*
 * Binds a TicketsFilterActivity's sport-type title and tag group to its fields and wires the
 * confirm and reset layouts to its confirm and resetFilter methods. The constructor finds each
 * required view under the source view and keeps the two clickable views, so unbind can detach
 * their listeners later. unbind clears this class's fields first and then calls the parent unbind.
 */
package com.fenbenia.homepage.subpages.tickets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class TicketsFilterActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  private TicketsFilterActivity target;

  private View layoutConfirm;

  private View layoutReset;

  @UiThread
  public TicketsFilterActivity_ViewBinding(TicketsFilterActivity target) {
    // With only the activity given, lookups start from the window's decor view, so every bound id
    // must be somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketsFilterActivity_ViewBinding(final TicketsFilterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.sportTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_sport_type, "field 'sportTypeTitle'", TextView.class);
    target.sportTypeGroup = Utils.findRequiredViewAsType(source, R.id.sport_type_group, "field 'sportTypeGroup'", TagFlowLayout.class);
    // The clickable view is kept in a field because unbind needs it to remove the listener; the
    // activity has no field for it.
    view = Utils.findRequiredView(source, R.id.layout_confirm, "method 'confirm'");
    layoutConfirm = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // confirm is not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_reset, "method 'resetFilter'");
    layoutReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetFilter();
      }
    });
  }

  @Override
  public void unbind() {
    TicketsFilterActivity target = this.target;
    // A binding can be cleared only once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportTypeTitle = null;
    target.sportTypeGroup = null;

    layoutConfirm.setOnClickListener(null);
    layoutConfirm = null;
    layoutReset.setOnClickListener(null);
    layoutReset = null;

    // The parent unbind runs last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
