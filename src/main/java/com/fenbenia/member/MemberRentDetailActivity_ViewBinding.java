/*
 * Binds one TextView and two RecyclerViews of MemberRentDetailActivity after the base activity
 * bindings from SimpleBaseActivity_ViewBinding. unbind nulls them before the base class releases
 * its own.
 */
package com.fenbenia.member;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;

public final class MemberRentDetailActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  private MemberRentDetailActivity target;

  /**
   * Searches the window's decor view, so the three IDs may sit anywhere in the activity's content.
   */
  @UiThread
  public MemberRentDetailActivity_ViewBinding(MemberRentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberRentDetailActivity_ViewBinding(MemberRentDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its ID is missing or the view has another type, so the activity layout
    // must include all three.
    target.moreRent = Utils.findRequiredViewAsType(source, R.id.tv_more_rent, "field 'moreRent'", TextView.class);
    target.icons = Utils.findRequiredViewAsType(source, R.id.rv_rent_icons, "field 'icons'", RecyclerView.class);
    target.places = Utils.findRequiredViewAsType(source, R.id.rv_place_list, "field 'places'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberRentDetailActivity target = this.target;
    // Throws on a second unbind. Target is nulled before the fields are cleared, so a repeat call
    // fails here instead of reaching super.unbind again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreRent = null;
    target.icons = null;
    target.places = null;

    super.unbind();
  }
}
