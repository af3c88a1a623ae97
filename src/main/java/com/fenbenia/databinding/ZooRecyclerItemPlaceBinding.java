/*
 * Declares the views of the place row layout as public final fields, together with the
 * ZooPlaceEntity they present. The fields include a cover image, a rating bar, two
 * NoTouchRecyclerView lists, a tag RecyclerView, and the weather and text fields. setItem is
 * abstract, so the subclass decides how the entity reaches the views, and getItem returns whatever
 * is in mItem. Every static inflate and bind overload targets the same layout resource; those
 * without a component fill in DataBindingUtil's default one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.willy.ratingbar.ScaleRatingBar;
import com.fenbenia.place.ZooPlaceEntity;
import com.fenbenia.views.NoTouchRecyclerView;

public abstract class ZooRecyclerItemPlaceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPlaceCover;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final NoTouchRecyclerView rvActivities;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final NoTouchRecyclerView rvTickets;

  @NonNull
  public final AppCompatTextView tvPlaceCity;

  @NonNull
  public final AppCompatTextView tvPlaceCommentCount;

  @NonNull
  public final AppCompatTextView tvPlaceDistance;

  @NonNull
  public final AppCompatTextView tvPlaceName;

  @NonNull
  public final AppCompatTextView tvPlaceStarScore;

  @NonNull
  public final AppCompatTextView tvWeatherMeteorologic;

  @NonNull
  public final AppCompatTextView tvWeatherTemperature;

  @Bindable
  protected ZooPlaceEntity mItem;

  /**
   * Receives each view already located by the subclass, in exactly this order. Swapping two
   * arguments of the same type, such as the several AppCompatTextView ones, would still compile
   * but would attach the wrong view to a field.
   */
  protected ZooRecyclerItemPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPlaceCover, LinearLayout layoutRating, LinearLayout llWeather,
      ScaleRatingBar ratingBar, NoTouchRecyclerView rvActivities, RecyclerView rvTags,
      NoTouchRecyclerView rvTickets, AppCompatTextView tvPlaceCity,
      AppCompatTextView tvPlaceCommentCount, AppCompatTextView tvPlaceDistance,
      AppCompatTextView tvPlaceName, AppCompatTextView tvPlaceStarScore,
      AppCompatTextView tvWeatherMeteorologic, AppCompatTextView tvWeatherTemperature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlaceCover = ivPlaceCover;
    this.layoutRating = layoutRating;
    this.llWeather = llWeather;
    this.ratingBar = ratingBar;
    this.rvActivities = rvActivities;
    this.rvTags = rvTags;
    this.rvTickets = rvTickets;
    this.tvPlaceCity = tvPlaceCity;
    this.tvPlaceCommentCount = tvPlaceCommentCount;
    this.tvPlaceDistance = tvPlaceDistance;
    this.tvPlaceName = tvPlaceName;
    this.tvPlaceStarScore = tvPlaceStarScore;
    this.tvWeatherMeteorologic = tvWeatherMeteorologic;
    this.tvWeatherTemperature = tvWeatherTemperature;
  }

  public abstract void setItem(@Nullable ZooPlaceEntity item);

  @Nullable
  public ZooPlaceEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ZooRecyclerItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the row is added to root immediately; with false, root only lends
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooRecyclerItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id and component to the library, which inflates zoo_recycler_item_place and
    // returns its binding.
    return ViewDataBinding.<ZooRecyclerItemPlaceBinding>inflateInternal(inflater, R.layout.zoo_recycler_item_place, root, attachToRoot, component);
  }

  @NonNull
  public static ZooRecyclerItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, because the call below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooRecyclerItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZooRecyclerItemPlaceBinding>inflateInternal(inflater, R.layout.zoo_recycler_item_place, null, false, component);
  }

  public static ZooRecyclerItemPlaceBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of making a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZooRecyclerItemPlaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from zoo_recycler_item_place, whose id is passed
    // along to select the binding.
    return (ZooRecyclerItemPlaceBinding)bind(component, view, R.layout.zoo_recycler_item_place);
  }
}
