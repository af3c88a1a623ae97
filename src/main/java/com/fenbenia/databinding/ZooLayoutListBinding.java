package com.fenbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of zoo_layout_list: a pull-to-refresh list, shared by the coupon, collector and
 * activities pages. It has no bindable variable.
 */
public abstract class ZooLayoutListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  protected ZooLayoutListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static ZooLayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ZooLayoutListBinding>inflateInternal(inflater, R.layout.zoo_layout_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ZooLayoutListBinding bind(@NonNull View view) {
    return (ZooLayoutListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.zoo_layout_list);
  }
}
