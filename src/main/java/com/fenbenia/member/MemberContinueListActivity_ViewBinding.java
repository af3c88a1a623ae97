/*
 * Binds MemberContinueListActivity's card list field to its RecyclerView and releases that
 * reference on unbind.
 */
package com.fenbenia.member;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TalteVo.R;

public class MemberContinueListActivity_ViewBinding implements Unbinder {
  private MemberContinueListActivity target;

  public MemberContinueListActivity_ViewBinding(MemberContinueListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberContinueListActivity_ViewBinding(MemberContinueListActivity target, View source) {
    this.target = target;

    // Throws if the layout has no rv_cards view or that view is not a RecyclerView.
    target.rvCards = Utils.findRequiredViewAsType(source, R.id.rv_cards, "field 'rvCards'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberContinueListActivity target = this.target;
    // Calling unbind twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCards = null;
  }
}
