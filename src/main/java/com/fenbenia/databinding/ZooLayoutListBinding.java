/*
 * Holds typed references to a SmartRefreshLayout and a RecyclerView for the zoo_layout_list
 * layout, created through inflate or bind. The layout has no variables, so the list's adapter and
 * refresh handling are set on these fields in code.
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
 * Typed handles for the views of R.layout.zoo_layout_list: a refresh layout around a list.
 */
public abstract class ZooLayoutListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh;

  /**
   * Parameters follow field-name order: the list first, then the refresh layout, which the
   * subclass takes from the root slot.
   */
  protected ZooLayoutListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvList, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static ZooLayoutListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ZooLayoutListBinding>inflateInternal(inflater, R.layout.zoo_layout_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZooLayoutListBinding bind(@NonNull View view) {
    return (ZooLayoutListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.zoo_layout_list);
  }
}
