/*
 * Typed handle for the equipment top list item layout, whose only exposed view is an image view.
 * With no bindable variables, callers fill ivImage themselves. The static inflate and bind methods
 * all resolve to R.layout.zoo_recycler_item_equip_top, and ZooRecyclerItemEquipTopBindingImpl
 * supplies the concrete instance.
 */
package com.fenbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.TalteVo.R;

public abstract class ZooRecyclerItemEquipTopBinding extends ViewDataBinding {
  /**
   * In ZooRecyclerItemEquipTopBindingImpl this is slot 0, the root view of the layout itself.
   */
  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * Only the image view is passed, since the layout declares no variables.
   */
  protected ZooRecyclerItemEquipTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  /**
   * Uses the default binding component; root only lends layout parameters unless attachToRoot is
   * true.
   */
  @NonNull
  public static ZooRecyclerItemEquipTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooRecyclerItemEquipTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZooRecyclerItemEquipTopBinding>inflateInternal(inflater, R.layout.zoo_recycler_item_equip_top, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the image view.
   */
  @NonNull
  public static ZooRecyclerItemEquipTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooRecyclerItemEquipTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZooRecyclerItemEquipTopBinding>inflateInternal(inflater, R.layout.zoo_recycler_item_equip_top, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout and casts the result to this type.
   */
  public static ZooRecyclerItemEquipTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZooRecyclerItemEquipTopBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ZooRecyclerItemEquipTopBinding)bind(component, view, R.layout.zoo_recycler_item_equip_top);
  }
}
