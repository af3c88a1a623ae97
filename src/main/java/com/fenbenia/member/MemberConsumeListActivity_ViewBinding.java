/*
 * Connects MemberConsumeListActivity's toolbar, list and refresh-layout fields to their views by
 * id, and sets them back to null on unbind. It has no click bindings and no superclass binding to
 * run.
 */
package com.fenbenia.member;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenbenia.views.SimpleToolbar;

public class MemberConsumeListActivity_ViewBinding implements Unbinder {
  private MemberConsumeListActivity target;

  @UiThread
  public MemberConsumeListActivity_ViewBinding(MemberConsumeListActivity target) {
    // Uses the window decor view, so it must be built after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberConsumeListActivity_ViewBinding(MemberConsumeListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another type, and the message names the
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.simple_toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.rvContents = Utils.findRequiredViewAsType(source, R.id.rv_contents, "field 'rvContents'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberConsumeListActivity target = this.target;
    // A second call throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvContents = null;
    target.refreshLayout = null;
  }
}
