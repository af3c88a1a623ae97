/*
 * Binds InviteNewActivity to its layout: the constructor looks up each required view under a root
 * view, stores it in the activity's fields, then attaches debounced click listeners that call
 * closeSuccess and viewAmount. The base constructor runs first, so the parent bindings exist
 * before these. unbind reverses the work, clearing fields and listeners before the base unbind,
 * and may run only once.
 */
package com.fenbenia.homepage.invitenew;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;

public final class InviteNewActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  private InviteNewActivity target;

  /**
   * The click views are kept only so unbind can detach their listeners.
   */
  private View closeView;

  private View viewAmountView;

  @UiThread
  public InviteNewActivity_ViewBinding(InviteNewActivity target) {
    // With no root given, the activity's decor view is searched, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteNewActivity_ViewBinding(final InviteNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    // This field is looked up by the time id from the com.lihang resource class rather than the
    // app's own R.
    target.text = Utils.findRequiredViewAsType(source, com.lihang.R.id.time, "field 'text'", TextView.class);
    target.avatar1 = Utils.findRequiredViewAsType(source, R.id.avatar1, "field 'avatar1'", ImageView.class);
    target.add1 = Utils.findRequiredViewAsType(source, R.id.add1, "field 'add1'", FrameLayout.class);
    target.avatar2 = Utils.findRequiredViewAsType(source, R.id.avatar2, "field 'avatar2'", ImageView.class);
    target.add2 = Utils.findRequiredViewAsType(source, R.id.add2, "field 'add2'", FrameLayout.class);
    target.avatar3 = Utils.findRequiredViewAsType(source, R.id.avatar3, "field 'avatar3'", ImageView.class);
    target.add3 = Utils.findRequiredViewAsType(source, R.id.add3, "field 'add3'", FrameLayout.class);
    target.invite = Utils.findRequiredViewAsType(source, R.id.invite_button, "field 'invite'", TextView.class);
    target.invitedList = Utils.findRequiredViewAsType(source, R.id.invited_list, "field 'invitedList'", RecyclerView.class);
    target.inviteSuccessContainer = Utils.findRequiredViewAsType(source, R.id.invite_success_container, "field 'inviteSuccessContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeSuccess'");
    closeView = view;
    // The debouncing listener ignores repeat taps that arrive before the previous tap has been
    // handled, so a quick double tap calls closeSuccess once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeSuccess();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view, "method 'viewAmount'");
    viewAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAmount();
      }
    });
  }

  @Override
  public void unbind() {
    InviteNewActivity target = this.target;
    // A second unbind throws rather than clearing an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.text = null;
    target.avatar1 = null;
    target.add1 = null;
    target.avatar2 = null;
    target.add2 = null;
    target.avatar3 = null;
    target.add3 = null;
    target.invite = null;
    target.invitedList = null;
    target.inviteSuccessContainer = null;

    // Removing the listeners drops their captured reference to the activity, along with the view
    // fields.
    closeView.setOnClickListener(null);
    closeView = null;
    viewAmountView.setOnClickListener(null);
    viewAmountView = null;

    // Base bindings are cleared last, the reverse of construction.
    super.unbind();
  }
}
