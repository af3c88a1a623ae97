/*
 * Declares typed handles for a ranking row's avatar image and three text views, with no bindable
 * variable; callers inflate or bind the row through the static methods and fill the views
 * themselves.
 */
package com.fenbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.TalteVo.R;

/**
 * Typed handles for the views of R.layout.zoo_recycler_item_rank_list, one row of a ranking; the texts are set in code.
 */
public abstract class ZooRecyclerItemRankListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRankAvatar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRankKm;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRankName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRankNo;

  /**
   * Views arrive in alphabetical order of field name, which differs from their slot numbers 2, 4,
   * 3 and 1 in the subclass.
   */
  protected ZooRecyclerItemRankListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivRankAvatar, androidx.appcompat.widget.AppCompatTextView tvRankKm, androidx.appcompat.widget.AppCompatTextView tvRankName, androidx.appcompat.widget.AppCompatTextView tvRankNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRankAvatar = ivRankAvatar;
    this.tvRankKm = tvRankKm;
    this.tvRankName = tvRankName;
    this.tvRankNo = tvRankNo;
  }

  /**
   * Always uses the default binding component; there is no overload without a parent, so passing
   * null and false gives a detached row.
   */
  @NonNull
  public static ZooRecyclerItemRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ZooRecyclerItemRankListBinding>inflateInternal(inflater, R.layout.zoo_recycler_item_rank_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from zoo_recycler_item_rank_list; the binding found for it is cast to
   * this type.
   */
  @NonNull
  public static ZooRecyclerItemRankListBinding bind(@NonNull View view) {
    return (ZooRecyclerItemRankListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.zoo_recycler_item_rank_list);
  }
}
