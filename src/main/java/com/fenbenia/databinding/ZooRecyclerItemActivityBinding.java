/*
 * Exposes six views of the activity list row as typed fields and holds the row's item. The
 * subclass writes the item's title into a text view that has no field here, while the other views
 * are filled in code. inflate and bind both return that subclass.
 */
package com.fenbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.TalteVo.R;
import com.fenbenia.activities.ActivitiesItemEntity;

/**
 * Binding for the zoo_recycler_item_activity layout: item supplies the title; the tag, button,
 * cover and album views are set in code.
 */
public abstract class ZooRecyclerItemActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView albumImg;

  @NonNull
  public final RelativeLayout albumRl;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final AppCompatTextView tvTag;

  @Bindable
  protected ActivitiesItemEntity mItem;

  /**
   * Parameters run in field-name order.
   */
  protected ZooRecyclerItemActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView albumImg, RelativeLayout albumRl, AppCompatImageView ivImg, View lineView,
      AppCompatTextView tvBtn, AppCompatTextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumImg = albumImg;
    this.albumRl = albumRl;
    this.ivImg = ivImg;
    this.lineView = lineView;
    this.tvBtn = tvBtn;
    this.tvTag = tvTag;
  }

  /**
   * Implementations store the item and schedule a rebind, so the title changes on the next binding
   * pass rather than at once.
   */
  public abstract void setItem(@Nullable ActivitiesItemEntity item);

  @Nullable
  public ActivitiesItemEntity getItem() {
    // Returns the last item passed to setItem, or null before the first call.
    return mItem;
  }

  @NonNull
  public static ZooRecyclerItemActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ZooRecyclerItemActivityBinding>inflateInternal(inflater, R.layout.zoo_recycler_item_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZooRecyclerItemActivityBinding bind(@NonNull View view) {
    return (ZooRecyclerItemActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.zoo_recycler_item_activity);
  }
}
