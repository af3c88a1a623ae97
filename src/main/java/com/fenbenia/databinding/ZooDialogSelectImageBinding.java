/*
 * Holds typed references to the three buttons of the image-source dialog and gives two ways to get
 * them: inflate builds the layout and its binding, and bind wraps a view already inflated from it.
 * The subclass constructor fills the final fields once, from the views it maps.
 */
package com.fenbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.TalteVo.R;

/**
 * Binding of zoo_dialog_select_image: take a photo, pick from the album, cancel. It has no bindable
 * variable.
 */
public abstract class ZooDialogSelectImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btCancelSelect;

  @NonNull
  public final AppCompatButton btSelectFromAlbum;

  @NonNull
  public final AppCompatButton btSelectFromTakePhoto;

  protected ZooDialogSelectImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btCancelSelect, AppCompatButton btSelectFromAlbum,
      AppCompatButton btSelectFromTakePhoto) {
    // _localFieldCount is the number of observable fields the binding listens to; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancelSelect = btCancelSelect;
    this.btSelectFromAlbum = btSelectFromAlbum;
    this.btSelectFromTakePhoto = btSelectFromTakePhoto;
  }

  @NonNull
  public static ZooDialogSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the parent only supplies layout params and the
    // caller adds the view.
    return ViewDataBinding.<ZooDialogSelectImageBinding>inflateInternal(inflater, R.layout.zoo_dialog_select_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ZooDialogSelectImageBinding bind(@NonNull View view) {
    return (ZooDialogSelectImageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.zoo_dialog_select_image);
  }
}
