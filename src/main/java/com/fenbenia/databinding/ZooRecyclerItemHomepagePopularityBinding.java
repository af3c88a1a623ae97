/*
 * Typed handle for the homepage popularity list item layout. It exposes eleven views from
 * R.layout.zoo_recycler_item_homepage_popularity and one bindable ActivitiesItem. setItem is
 * abstract, so how the item reaches these views is left to a concrete subclass. The static inflate
 * and bind methods all resolve to the same layout id and differ only in whether a parent is given
 * and which binding component is used.
 */
package com.fenbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.TalteVo.R;
import com.fenbenia.homepage.ActivitiesItem;
import com.fenbenia.views.MediumTextView;

public abstract class ZooRecyclerItemHomepagePopularityBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it always points into the
   * single hierarchy this binding wraps.
   */
  @NonNull
  public final CardView cover;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final RelativeLayout llActivityInfo;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final AppCompatTextView tvEnrollNumber;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final MediumTextView tvPrice;

  @NonNull
  public final MediumTextView tvPriceMarker;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final MediumTextView tvTitle;

  /**
   * Holds the value a subclass stores in setItem. This class only reads it through getItem, which
   * returns null until an item is set.
   */
  @Bindable
  protected ActivitiesItem mItem;

  /**
   * A subclass must pass the views in exactly this order. tvPrice, tvPriceMarker and tvTitle share
   * one type, so swapping any two of them compiles but binds the wrong view.
   */
  protected ZooRecyclerItemHomepagePopularityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cover, AppCompatImageView ivImage,
      RelativeLayout llActivityInfo, LinearLayout llPrice, RelativeLayout rlImage,
      AppCompatTextView tvEnrollNumber, AppCompatTextView tvLabel, MediumTextView tvPrice,
      MediumTextView tvPriceMarker, AppCompatTextView tvTime, MediumTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.ivImage = ivImage;
    this.llActivityInfo = llActivityInfo;
    this.llPrice = llPrice;
    this.rlImage = rlImage;
    this.tvEnrollNumber = tvEnrollNumber;
    this.tvLabel = tvLabel;
    this.tvPrice = tvPrice;
    this.tvPriceMarker = tvPriceMarker;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * A subclass must store the item in mItem, or getItem will not return it.
   */
  public abstract void setItem(@Nullable ActivitiesItem item);

  @Nullable
  public ActivitiesItem getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component; root only lends layout parameters unless attachToRoot is
   * true.
   */
  @NonNull
  public static ZooRecyclerItemHomepagePopularityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above but with an explicit binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static ZooRecyclerItemHomepagePopularityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZooRecyclerItemHomepagePopularityBinding>inflateInternal(inflater, R.layout.zoo_recycler_item_homepage_popularity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ZooRecyclerItemHomepagePopularityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooRecyclerItemHomepagePopularityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZooRecyclerItemHomepagePopularityBinding>inflateInternal(inflater, R.layout.zoo_recycler_item_homepage_popularity, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout using the default component.
   */
  public static ZooRecyclerItemHomepagePopularityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever the base bind returns for this layout id to this type.
   */
  @Deprecated
  public static ZooRecyclerItemHomepagePopularityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ZooRecyclerItemHomepagePopularityBinding)bind(component, view, R.layout.zoo_recycler_item_homepage_popularity);
  }
}
