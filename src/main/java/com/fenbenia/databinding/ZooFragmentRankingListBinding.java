/*
 * Holds typed references to the ranking list screen's views: a SmartRefreshLayout, a RecyclerView,
 * a RelativeLayout, an avatar image and three text views. inflate or bind creates the concrete
 * subclass, whose constructor fills every final field once. The layout has no bindable variable,
 * so any content is set on these fields in code.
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
 * Typed handles for the views of R.layout.zoo_fragment_ranking_list: the list and the own rank bar below it.
 */
public abstract class ZooFragmentRankingListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRankAvatar;

  @NonNull
  public final android.widget.RelativeLayout rlOwnerRank;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  /**
   * SmartRefreshLayout is the pull-to-refresh container from the SmartRefreshLayout library.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRankKm;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRankName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRankNo;

  /**
   * Parameters run in field-name order, and the subclass maps each slot to its parameter, so
   * adding a view means changing both classes.
   */
  protected ZooFragmentRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivRankAvatar, android.widget.RelativeLayout rlOwnerRank, androidx.recyclerview.widget.RecyclerView rvList, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh, androidx.appcompat.widget.AppCompatTextView tvRankKm, androidx.appcompat.widget.AppCompatTextView tvRankName, androidx.appcompat.widget.AppCompatTextView tvRankNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRankAvatar = ivRankAvatar;
    this.rlOwnerRank = rlOwnerRank;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
    this.tvRankKm = tvRankKm;
    this.tvRankName = tvRankName;
    this.tvRankNo = tvRankNo;
  }

  @NonNull
  public static ZooFragmentRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout with the default binding component; the result is the concrete subclass,
    // typed as this class.
    return ViewDataBinding.<ZooFragmentRankingListBinding>inflateInternal(inflater, R.layout.zoo_fragment_ranking_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZooFragmentRankingListBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the cast relies on the binding created for
    // that layout.
    return (ZooFragmentRankingListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.zoo_fragment_ranking_list);
  }
}
