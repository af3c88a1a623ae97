/*
 * Looks up each of the order page's views by id when the binding is built and stores them in the
 * page's fields, after the base binding has done the same for the inherited ones. Unbind later
 * nulls those fields, then lets the base class clear its own, and may run only once.
 */
package com.TalteVo.treasure;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;

/**
 * Binds TreasureOrderPage's views to its fields. The page sets its own listeners, so nothing is
 * wired here.
 */
public class TreasureOrderPage_ViewBinding extends SimpleBaseActivity_ViewBinding {
  /**
   * The bound page; null after unbind, which is how a second unbind is detected.
   */
  private TreasureOrderPage target;

  public TreasureOrderPage_ViewBinding(TreasureOrderPage target) {
    // Searches the whole window's decor view, so the views may sit anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public TreasureOrderPage_ViewBinding(TreasureOrderPage target, View source) {
    super(target, source);

    this.target = target;

    // Throws when the id is missing or the view is not a TextView; the quoted text names the field
    // in that error.
    target.post = Utils.findRequiredViewAsType(source, R.id.post_order, "field 'post'", TextView.class);
    target.imageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'imageTitle'", TextView.class);
    target.imagePrice = Utils.findRequiredViewAsType(source, R.id.image_price, "field 'imagePrice'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.receiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'receiver'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.addressCount = Utils.findRequiredViewAsType(source, R.id.address_count, "field 'addressCount'", TextView.class);
  }

  @Override
  public void unbind() {
    TreasureOrderPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.post = null;
    target.imageTitle = null;
    target.imagePrice = null;
    target.image = null;
    target.receiver = null;
    target.phone = null;
    target.area = null;
    target.address = null;
    target.addressCount = null;

    super.unbind();
  }
}
