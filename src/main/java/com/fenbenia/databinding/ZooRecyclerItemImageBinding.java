/*
 * Exposes the two image views of the image row layout, with no data variable, and offers inflate
 * and bind entry points that all resolve to that layout resource. The overloads that omit a
 * component pass DataBindingUtil's default component on to the deprecated ones.
 */
package com.fenbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.TalteVo.R;

public abstract class ZooRecyclerItemImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeletePhoto;

  @NonNull
  public final ImageView ivItemImage;

  /**
   * Takes the views already located by the subclass: the delete image first, then the item image.
   */
  protected ZooRecyclerItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeletePhoto, ImageView ivItemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeletePhoto = ivDeletePhoto;
    this.ivItemImage = ivItemImage;
  }

  @NonNull
  public static ZooRecyclerItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root or only takes layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooRecyclerItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZooRecyclerItemImageBinding>inflateInternal(inflater, R.layout.zoo_recycler_item_image, root, attachToRoot, component);
  }

  @NonNull
  public static ZooRecyclerItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooRecyclerItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is created detached and without layout parameters from a
    // container.
    return ViewDataBinding.<ZooRecyclerItemImageBinding>inflateInternal(inflater, R.layout.zoo_recycler_item_image, null, false, component);
  }

  public static ZooRecyclerItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZooRecyclerItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout rather than creating one.
    return (ZooRecyclerItemImageBinding)bind(component, view, R.layout.zoo_recycler_item_image);
  }
}
