/*
 * Connects TeamDetailActivity's annotated fields and its invite click handler to views found in
 * the given root view, and clears them again on unbind. The constructor assigns the four required
 * views, then wires the invite layout's click to invite(). unbind undoes this, then calls the
 * parent's unbind.
 */
package com.TalteVo.control.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.fenbenia.views.SimpleToolbar;

public class TeamDetailActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  private TeamDetailActivity target;

  private View layoutInviteView;

  public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TeamDetailActivity_ViewBinding(final TeamDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.simple_toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.teamDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'teamDistance'", TextView.class);
    target.childList = Utils.findRequiredViewAsType(source, R.id.child_list, "field 'childList'", RecyclerView.class);
    View view;
    // The invite layout is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.layout_invite, "method 'invite'");
    layoutInviteView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap runs invite() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invite();
      }
    });
  }

  @Override
  public void unbind() {
    TeamDetailActivity target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.teamName = null;
    target.teamDistance = null;
    target.childList = null;

    layoutInviteView.setOnClickListener(null);
    layoutInviteView = null;

    super.unbind();
  }
}
