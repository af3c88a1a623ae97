/*
 * Typed handle for the coupon list item layout. It holds six views from
 * R.layout.zoo_recycler_item_coupon and two bindable values, the CouponItemEntity and a boxed
 * coupon type. Both setters are abstract and are implemented in ZooRecyclerItemCouponBindingImpl,
 * where the item drives the texts and the coupon type decides which of the button, the date and
 * two unnamed status views are visible. The static inflate and bind methods all resolve to the
 * same layout id.
 */
package com.fenbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.TalteVo.R;
import com.fenbenia.coupon.CouponItemEntity;
import com.fenbenia.views.MediumTextView;

public abstract class ZooRecyclerItemCouponBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnUse;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MediumTextView tvTitle;

  /**
   * Source of the title, activity name and expiry date text. When it is null, the subclass writes
   * null names and formats an expiry value of 0.
   */
  @Bindable
  protected CouponItemEntity mItem;

  /**
   * Boxed so it can be null. The subclass unboxes null to 0, which matches none of 1, 2 or 3, so
   * the button, the date and both status views are all hidden.
   */
  @Bindable
  protected Integer mCouponType;

  /**
   * The parameter order must match the subclass call, which passes bindings slots 5, 7, 8, 3, 2
   * and 1 in that order.
   */
  protected ZooRecyclerItemCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnUse, ImageView ivImg, View lineView,
      AppCompatTextView tvDate, TextView tvName, MediumTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUse = btnUse;
    this.ivImg = ivImg;
    this.lineView = lineView;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable CouponItemEntity item);

  @Nullable
  public CouponItemEntity getItem() {
    return mItem;
  }

  public abstract void setCouponType(@Nullable Integer couponType);

  @Nullable
  public Integer getCouponType() {
    return mCouponType;
  }

  /**
   * Uses the default binding component; root only lends layout parameters unless attachToRoot is
   * true.
   */
  @NonNull
  public static ZooRecyclerItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooRecyclerItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZooRecyclerItemCouponBinding>inflateInternal(inflater, R.layout.zoo_recycler_item_coupon, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ZooRecyclerItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooRecyclerItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZooRecyclerItemCouponBinding>inflateInternal(inflater, R.layout.zoo_recycler_item_coupon, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout and casts the result to this type.
   */
  public static ZooRecyclerItemCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZooRecyclerItemCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ZooRecyclerItemCouponBinding)bind(component, view, R.layout.zoo_recycler_item_coupon);
  }
}
