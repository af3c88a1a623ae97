/*
 * Connects GetMemberGiftAddressActivity's annotated fields and click handlers to views in its
 * layout, and later disconnects them. The constructor lets the superclass bind its own part first.
 * It then finds each required view by id, assigns it to the matching field, and attaches
 * debouncing click listeners that call goSelectArea and confirm. unbind clears the fields and
 * listeners and may run only once.
 */
package com.fenbenia.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;

public class GetMemberGiftAddressActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  private GetMemberGiftAddressActivity target;

  private View view7f0a0320;

  private View view7f0a037a;

  @UiThread
  public GetMemberGiftAddressActivity_ViewBinding(GetMemberGiftAddressActivity target) {
    // The one-argument form binds against the activity's window decor view, so it must run after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetMemberGiftAddressActivity_ViewBinding(final GetMemberGiftAddressActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or has another type, and the quoted field
    // name appears in the message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.layout_scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.receiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'receiver'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phone'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'address'", EditText.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.gift_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.gift_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_show, "field 'tvPrice'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.gift_size, "field 'tvSize'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'tvCount'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'orderPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_area, "method 'goSelectArea'");
    // The clicked views are kept so that unbind can detach their listeners.
    view7f0a0320 = view;
    // The debouncing listener drops clicks that come too close together. This adds to confirm's
    // own getting flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goSelectArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_get_gift, "method 'confirm'");
    view7f0a037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    GetMemberGiftAddressActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.receiver = null;
    target.phone = null;
    target.address = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvSize = null;
    target.tvCount = null;
    target.orderPrice = null;

    view7f0a0320.setOnClickListener(null);
    view7f0a0320 = null;
    view7f0a037a.setOnClickListener(null);
    view7f0a037a = null;

    // The parent's bindings are cleared last, after this class has released its own fields and
    // listeners.
    super.unbind();
  }
}
