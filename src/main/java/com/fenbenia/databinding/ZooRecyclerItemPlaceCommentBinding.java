/*
 * Declares the typed view handles for one place-comment row and the single bindable comment item
 * that fills it. A caller inflates the row or binds an existing view through the static factories,
 * which return the concrete subclass registered for the layout, then calls setItem; the subclass
 * writes the item's texts into the views on its next binding pass. The other views are exposed as
 * final fields for code outside the binding to fill.
 */
package com.fenbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.willy.ratingbar.ScaleRatingBar;

import com.TalteVo.R;
import com.fenbenia.place.CommentEntity;

/**
 * Holds the views and bindable comment entity for zoo_recycler_item_place_comment.
 */
public abstract class ZooRecyclerItemPlaceCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCommenterHead;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final RecyclerView photoRecycler;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView tvCommentCount;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvLikeCount;

  @NonNull
  public final AppCompatTextView tvNickname;

  /**
   * Last comment passed to setItem; it is marked bindable so observers of the binding can be told
   * when it changes, and it is null until setItem is first called.
   */
  @Bindable
  protected CommentEntity mItem;

  /**
   * The parameter order must match the casts in the concrete subclass.
   */
  protected ZooRecyclerItemPlaceCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCommenterHead, AppCompatImageView ivLike, LinearLayout llComment, LinearLayout llLike, RecyclerView photoRecycler, ScaleRatingBar ratingBar, AppCompatTextView tvCommentCount, AppCompatTextView tvContent, AppCompatTextView tvCreateTime, AppCompatTextView tvLikeCount, AppCompatTextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCommenterHead = ivCommenterHead;
    this.ivLike = ivLike;
    this.llComment = llComment;
    this.llLike = llLike;
    this.photoRecycler = photoRecycler;
    this.ratingBar = ratingBar;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvLikeCount = tvLikeCount;
    this.tvNickname = tvNickname;
  }

  /**
   * The concrete subclass stores the value in mItem, marks it dirty and schedules a rebind, so the
   * views do not change at the moment of the call.
   */
  public abstract void setItem(@Nullable CommentEntity item);

  /**
   * Reports the stored item, not what the views currently show; between setItem and the next
   * binding pass the two can differ.
   */
  @Nullable
  public CommentEntity getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static ZooRecyclerItemPlaceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooRecyclerItemPlaceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZooRecyclerItemPlaceCommentBinding>inflateInternal(inflater, R.layout.zoo_recycler_item_place_comment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row comes back detached and with no parent layout parameters
   * applied.
   */
  @NonNull
  public static ZooRecyclerItemPlaceCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooRecyclerItemPlaceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZooRecyclerItemPlaceCommentBinding>inflateInternal(inflater, R.layout.zoo_recycler_item_place_comment, null, false, component);
  }

  /**
   * For a view already inflated from zoo_recycler_item_place_comment; the binding found for it is
   * cast to this type.
   */
  public static ZooRecyclerItemPlaceCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZooRecyclerItemPlaceCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ZooRecyclerItemPlaceCommentBinding)bind(component, view, R.layout.zoo_recycler_item_place_comment);
  }
}
