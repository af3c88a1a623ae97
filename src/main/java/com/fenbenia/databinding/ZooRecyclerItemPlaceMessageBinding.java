/*
 * Declares the typed handles for one message row and the bindable message item it shows. The
 * static inflate and bind methods produce the concrete subclass for item_place_detail_message,
 * whose setItem schedules the texts to be written on its next binding pass. The image handle is
 * exposed for code outside the binding to fill.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.TalteVo.R;
import com.fenbenia.place.MessageEntity;

/**
 * Holds the views and bindable message entity for item_place_detail_message.
 */
public abstract class ZooRecyclerItemPlaceMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * The message last given to setItem, null before the first call; the views can lag behind it
   * until the pending pass runs.
   */
  @Bindable
  protected MessageEntity mItem;

  /**
   * The parameter order must match the casts in the concrete subclass.
   */
  protected ZooRecyclerItemPlaceMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAvatar, AppCompatTextView tvContent, AppCompatTextView tvName, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public abstract void setItem(@Nullable MessageEntity item);

  @Nullable
  public MessageEntity getItem() {
    return mItem;
  }

  /**
   * Default component; with attachToRoot false the parent only supplies layout parameters.
   */
  @NonNull
  public static ZooRecyclerItemPlaceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooRecyclerItemPlaceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZooRecyclerItemPlaceMessageBinding>inflateInternal(inflater, R.layout.item_place_detail_message, root, attachToRoot, component);
  }

  /**
   * No parent, so the row comes back detached and without parent layout parameters.
   */
  @NonNull
  public static ZooRecyclerItemPlaceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooRecyclerItemPlaceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZooRecyclerItemPlaceMessageBinding>inflateInternal(inflater, R.layout.item_place_detail_message, null, false, component);
  }

  /**
   * Expects a view inflated from item_place_detail_message; the binding found for it is cast to
   * this type.
   */
  public static ZooRecyclerItemPlaceMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZooRecyclerItemPlaceMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ZooRecyclerItemPlaceMessageBinding)bind(component, view, R.layout.item_place_detail_message);
  }
}
