/*
 * Gives typed access to seven views of the zoo_activity_place_comment layout: a title bar, a place
 * name label, a star LinearLayout and a ScaleRatingBar. It also covers a plain View named line, a
 * comment edit box and a photo RecyclerView. Instances come from the static inflate and bind
 * factories. Each factory ends in a ViewDataBinding helper that is given
 * R.layout.zoo_activity_place_comment, and a concrete subclass fills the final fields through the
 * protected constructor.
 */
package com.fenbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.willy.ratingbar.ScaleRatingBar;
import com.fenbenia.basic.views.TitleBar;

public abstract class ZooActivityPlaceCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etComment;

  /**
   * Typed only as View, so callers must cast before using any subclass methods.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final RecyclerView photoRecycler;

  /**
   * A rating widget from the willy ratingbar library rather than the platform RatingBar, so its
   * API differs.
   */
  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final AppCompatTextView tvPlaceName;

  protected ZooActivityPlaceCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etComment, View line, LinearLayout llStar,
      RecyclerView photoRecycler, ScaleRatingBar ratingBar, TitleBar tbTitle,
      AppCompatTextView tvPlaceName) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields; the seven views are
    // stored as passed in.
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.line = line;
    this.llStar = llStar;
    this.photoRecycler = photoRecycler;
    this.ratingBar = ratingBar;
    this.tbTitle = tbTitle;
    this.tvPlaceName = tvPlaceName;
  }

  @NonNull
  public static ZooActivityPlaceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooActivityPlaceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZooActivityPlaceCommentBinding>inflateInternal(inflater, R.layout.zoo_activity_place_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ZooActivityPlaceCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooActivityPlaceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, without the parent's layout
    // params.
    return ViewDataBinding.<ZooActivityPlaceCommentBinding>inflateInternal(inflater, R.layout.zoo_activity_place_comment, null, false, component);
  }

  @NonNull
  public static ZooActivityPlaceCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooActivityPlaceCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated zoo_activity_place_comment layout; the base
    // helper's result is cast to this type.
    return (ZooActivityPlaceCommentBinding)bind(component, view, R.layout.zoo_activity_place_comment);
  }
}
