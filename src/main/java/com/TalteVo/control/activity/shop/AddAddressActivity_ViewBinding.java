/*
 * Binds the add-address screen's views into the fields of AddAddressActivity and sends clicks on
 * the region and save texts to its onClick. The constructor looks up each view by id under the
 * source view and casts it to the field's type. It also keeps the two clickable views so that
 * unbind can detach their listeners. unbind clears the activity's fields and those listeners, then
 * lets the superclass release its own bindings; calling it a second time throws.
 */
package com.TalteVo.control.activity.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;
import com.TalteVo.control.view.SimpleLeftToolbar;

public class AddAddressActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  private AddAddressActivity target;

  private View tvRegionView;

  private View tvSaveView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.simpleToolbar = Utils.findRequiredViewAsType(source, R.id.simple_toolbar_add, "field 'simpleToolbar'", SimpleLeftToolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    // ButterKnife's findRequiredView throws if the id is missing under source. The quoted text
    // names the field and the handler method so that the error message points at them.
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onClick'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    // Kept in this binding so unbind can remove the listener after the activity's field has
    // already been set to null.
    tvRegionView = view;
    // The debouncing listener ignores further clicks that come before the first one has been
    // dispatched, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.cbDef = Utils.findRequiredViewAsType(source, R.id.cb_def, "field 'cbDef'", CheckBox.class);
    // Same pattern as the region text: one view feeds both the tvSave field and the shared onClick
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // this.target is set to null below, so a second unbind call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleToolbar = null;
    target.etName = null;
    target.etTel = null;
    target.tvRegion = null;
    target.etAddress = null;
    target.cbDef = null;
    target.tvSave = null;
    target.llAll = null;

    // Detaching the listeners stops them from keeping a reference to the activity after unbind.
    tvRegionView.setOnClickListener(null);
    tvRegionView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    // The superclass unbind runs last, after this class has released everything it bound itself.
    super.unbind();
  }
}
