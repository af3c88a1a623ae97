/*
 * Binds MoreBrandsActivity's SmartRefreshLayout and its brands RecyclerView by id, after the base
 * binding has done its own fields. unbind reverses this: it nulls the two fields and then hands
 * off to the base unbind.
 */
package com.fenbenia.member;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MoreBrandsActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  private MoreBrandsActivity target;

  public MoreBrandsActivity_ViewBinding(MoreBrandsActivity target) {
    // Looks views up in the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public MoreBrandsActivity_ViewBinding(MoreBrandsActivity target, View source) {
    super(target, source);

    this.target = target;

    // These are required lookups, so a missing id or a wrong view type makes binding fail instead
    // of leaving a null field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.brands = Utils.findRequiredViewAsType(source, R.id.rv_brands, "field 'brands'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreBrandsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.brands = null;

    // Base fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
