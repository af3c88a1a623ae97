/*
 * Looks up each view ComOrderActivity needs by resource id and stores it in the activity's fields.
 * It attaches a debouncing click listener to four of those views, and each listener forwards to
 * the activity's onClick. The clickable views are also kept in this object's own fields so unbind
 * can detach their listeners later. Binding must happen after the activity's layout exists, and
 * unbind may run only once, after which the activity's view fields are null.
 */
package com.TalteVo.control.activity.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;
import com.TalteVo.control.view.SimpleLeftToolbar;
import com.fenbenia.views.LoadingView;

/**
 * Binds ComOrderActivity's layout views to its fields and sends taps on tvToAdd, tvToEdit,
 * tvComOrder and rlHaveAddress to one shared onClick(View), which tells them apart by the view it
 * receives.
 */
public class ComOrderActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets this to null, and a null here is how a second unbind call is
   * detected.
   */
  private ComOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the three
   * view fields below.
   */
  private View tvToAdd;

  private View tvToEdit;

  private View tvComOrder;

  private View rlHaveAddress;

  /**
   * Uses the window's decor view as the search root, so every id below must already exist in the
   * activity's inflated content when this runs.
   */
  public ComOrderActivity_ViewBinding(ComOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComOrderActivity_ViewBinding(final ComOrderActivity target, View source) {
    // The parent binding handles the base activity's views before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException, naming the field in the
    // quoted text, if the id is absent or the view is of another class, so a layout mismatch shows
    // up at bind time rather than as a null later.
    target.com_bar = Utils.findRequiredViewAsType(source, R.id.com_bar, "field 'com_bar'", SimpleLeftToolbar.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvStr = Utils.findRequiredViewAsType(source, R.id.tv_str, "field 'tvStr'", TextView.class);
    // For a clickable view the lookup and the cast are split: the untyped View takes the listener
    // and is kept for unbind, while castView checks the type before it goes into the activity
    // field.
    view = Utils.findRequiredView(source, R.id.tv_to_add, "field 'tvToAdd' and method 'onClick'");
    target.tvToAdd = Utils.castView(view, R.id.tv_to_add, "field 'tvToAdd'", TextView.class);
    tvToAdd = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, so a quick double
    // tap reaches onClick once; the same applies to each listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_edit, "field 'tvToEdit' and method 'onClick'");
    target.tvToEdit = Utils.castView(view, R.id.tv_to_edit, "field 'tvToEdit'", TextView.class);
    tvToEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotlePrice = Utils.findRequiredViewAsType(source, R.id.tv_totle_price, "field 'tvTotlePrice'", TextView.class);
    target.tvYhStr = Utils.findRequiredViewAsType(source, R.id.tv_yh_str, "field 'tvYhStr'", TextView.class);
    target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
    target.tvZj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tvZj'", TextView.class);
    target.cbWx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cbWx'", CheckBox.class);
    target.tvBottomZj = Utils.findRequiredViewAsType(source, R.id.tv_bottom_zj, "field 'tvBottomZj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_com_order, "field 'tvComOrder' and method 'onClick'");
    target.tvComOrder = Utils.castView(view, R.id.tv_com_order, "field 'tvComOrder'", TextView.class);
    tvComOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlEmptyAddress gets only a field; of the two address layouts, only rlHaveAddress, bound
    // next, forwards taps.
    target.rlEmptyAddress = Utils.findRequiredViewAsType(source, R.id.rl_empty_address, "field 'rlEmptyAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_have_address, "field 'rlHaveAddress' and method 'onClick'");
    target.rlHaveAddress = Utils.castView(view, R.id.rl_have_address, "field 'rlHaveAddress'", RelativeLayout.class);
    rlHaveAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llYh = Utils.findRequiredViewAsType(source, R.id.ll_yh, "field 'llYh'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before anything else makes a second unbind fail
    // fast with IllegalStateException instead of clearing twice.
    ComOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops it from holding on to the views; code that reads
    // them after unbind gets null.
    target.com_bar = null;
    target.ivIcon = null;
    target.tvStr = null;
    target.tvToAdd = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvToEdit = null;
    target.llMsg = null;
    target.tvAddress = null;
    target.ivPic = null;
    target.tvProductName = null;
    target.tvGg = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tvTotlePrice = null;
    target.tvYhStr = null;
    target.tvYf = null;
    target.tvZj = null;
    target.cbWx = null;
    target.tvBottomZj = null;
    target.tvComOrder = null;
    target.rlEmptyAddress = null;
    target.rlHaveAddress = null;
    target.llYh = null;
    target.loadingView = null;

    // Removing the listeners drops the anonymous listener objects, each of which references the
    // activity, from the views.
    tvToAdd.setOnClickListener(null);
    tvToAdd = null;
    tvToEdit.setOnClickListener(null);
    tvToEdit = null;
    tvComOrder.setOnClickListener(null);
    tvComOrder = null;
    rlHaveAddress.setOnClickListener(null);
    rlHaveAddress = null;

    // The base binding is cleared last, after this class has released its own views.
    super.unbind();
  }
}
