/*
 * Declares the views of the recommend row layout as public final fields, together with the
 * ActivitiesItem they present, and leaves setItem to a subclass. Every static inflate and bind
 * overload leads to the same layout resource. The overloads without a component fill in
 * DataBindingUtil's default one and delegate to the deprecated forms that take it.
 */
package com.fenbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.TalteVo.R;
import com.fenbenia.homepage.ActivitiesItem;
import com.fenbenia.views.MediumTextView;

public abstract class ZooRecyclerItemHomepageRecommendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout llActivityInfo;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final MediumTextView tvActName;

  @NonNull
  public final AppCompatTextView tvActTime;

  @NonNull
  public final AppCompatTextView tvEnrollNumber;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final MediumTextView tvPrice;

  @NonNull
  public final MediumTextView tvPriceMarker;

  @Bindable
  protected ActivitiesItem mItem;

  /**
   * Receives each view already located and cast by the subclass, in exactly this order. Two
   * arguments of the same type, such as the MediumTextView ones, could be swapped without a
   * compile error and would then attach the wrong view to a field.
   */
  protected ZooRecyclerItemHomepageRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivImage, LinearLayout llActivityInfo,
      LinearLayout llPrice, MediumTextView tvActName, AppCompatTextView tvActTime,
      AppCompatTextView tvEnrollNumber, AppCompatTextView tvLabel, MediumTextView tvPrice,
      MediumTextView tvPriceMarker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llActivityInfo = llActivityInfo;
    this.llPrice = llPrice;
    this.tvActName = tvActName;
    this.tvActTime = tvActTime;
    this.tvEnrollNumber = tvEnrollNumber;
    this.tvLabel = tvLabel;
    this.tvPrice = tvPrice;
    this.tvPriceMarker = tvPriceMarker;
  }

  /**
   * The subclass stores the item, raises its dirty bit and schedules a rebind.
   */
  public abstract void setItem(@Nullable ActivitiesItem item);

  @Nullable
  public ActivitiesItem getItem() {
    return mItem;
  }

  @NonNull
  public static ZooRecyclerItemHomepageRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new row is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooRecyclerItemHomepageRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZooRecyclerItemHomepageRecommendBinding>inflateInternal(inflater, R.layout.zoo_recycler_item_homepage_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ZooRecyclerItemHomepageRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, as the call below passes null and false, so the row starts
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooRecyclerItemHomepageRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZooRecyclerItemHomepageRecommendBinding>inflateInternal(inflater, R.layout.zoo_recycler_item_homepage_recommend, null, false, component);
  }

  public static ZooRecyclerItemHomepageRecommendBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZooRecyclerItemHomepageRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed along selects the binding for zoo_recycler_item_homepage_recommend.
    return (ZooRecyclerItemHomepageRecommendBinding)bind(component, view, R.layout.zoo_recycler_item_homepage_recommend);
  }
}
