/*
 * Typed handle for the collector equipment list item layout. It holds the four id-bearing views
 * found in R.layout.zoo_recycler_item_collector_equip and the bound CollectorItemEntity, and
 * exposes static inflate and bind entry points that all resolve to that layout. setItem is
 * abstract: ZooRecyclerItemCollectorEquipBindingImpl stores the entity, marks it dirty and later
 * writes its name, price and follow count into the views.
 */
package com.fenbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.TalteVo.R;
import com.fenbenia.collector.CollectorItemEntity;

public abstract class ZooRecyclerItemCollectorEquipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tvPriceText;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds the value last passed to setItem and is read back by getItem and by the subclass on each
   * rebind. Null is allowed; the subclass then binds a follow count of 0 and a null name and
   * price.
   */
  @Bindable
  protected CollectorItemEntity mItem;

  /**
   * The views arrive already located by the subclass from the inflated hierarchy, and the observed
   * local field count is handed straight to ViewDataBinding.
   */
  protected ZooRecyclerItemCollectorEquipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivImg, AppCompatTextView tv,
      AppCompatTextView tvPriceText, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tv = tv;
    this.tvPriceText = tvPriceText;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable CollectorItemEntity item);

  @Nullable
  public CollectorItemEntity getItem() {
    return mItem;
  }

  /**
   * Uses the app-wide default binding component. When attachToRoot is false, root only supplies
   * layout parameters and the caller must add the view itself.
   */
  @NonNull
  public static ZooRecyclerItemCollectorEquipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooRecyclerItemCollectorEquipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZooRecyclerItemCollectorEquipBinding>inflateInternal(inflater, R.layout.zoo_recycler_item_collector_equip, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root view
   * later.
   */
  @NonNull
  public static ZooRecyclerItemCollectorEquipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooRecyclerItemCollectorEquipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZooRecyclerItemCollectorEquipBinding>inflateInternal(inflater, R.layout.zoo_recycler_item_collector_equip, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout; the result of the base bind call is
   * cast to this type.
   */
  public static ZooRecyclerItemCollectorEquipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZooRecyclerItemCollectorEquipBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ZooRecyclerItemCollectorEquipBinding)bind(component, view, R.layout.zoo_recycler_item_collector_equip);
  }
}
