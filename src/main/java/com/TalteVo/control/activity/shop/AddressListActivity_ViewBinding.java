/*
 * Binds the address-list screen's views into AddressListActivity and routes both add buttons, in
 * the list layout and in the empty layout, to its onClick. The constructor finds each view by id
 * under source and casts it to its field's type. It keeps the two clickable views for unbind,
 * which clears the fields and listeners, then calls the superclass; a repeated unbind throws.
 */
package com.TalteVo.control.activity.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;
import com.TalteVo.control.view.SimpleLeftToolbar;

public class AddressListActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  private AddressListActivity target;

  private View tvAddView;

  private View tvEmptyAddView;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // The whole window is searched, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.simpleToolbar = Utils.findRequiredViewAsType(source, R.id.simple_toolbar_addlist, "field 'simpleToolbar'", SimpleLeftToolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // A missing tv_add makes ButterKnife throw at bind time, and the quoted field and method names
    // go into the error message.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // Stored here because unbind has to reach the view after target.tvAdd has been set to null.
    tvAddView = view;
    // The debouncing wrapper drops extra taps that come before the first one is handled, so the
    // add screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_empty_add, "field 'tvEmptyAdd' and method 'onClick'");
    target.tvEmptyAdd = Utils.castView(view, R.id.tv_empty_add, "field 'tvEmptyAdd'", TextView.class);
    tvEmptyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // this.target is set to null just below, so any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleToolbar = null;
    target.rvList = null;
    target.tvAdd = null;
    target.tvEmptyAdd = null;
    target.llEmpty = null;
    target.rlAdd = null;

    // Removing the listeners releases their hold on the activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvEmptyAddView.setOnClickListener(null);
    tvEmptyAddView = null;

    // The superclass releases its own bindings only after this class has finished.
    super.unbind();
  }
}
