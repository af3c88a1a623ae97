/*
 * Gives typed access to four views of the zoo_activity_activities layout: a title bar, a
 * MagicIndicator, a ViewPager and the root LinearLayout. Callers get an instance from one of the
 * static inflate or bind factories. Each factory ends in a ViewDataBinding helper that is given
 * R.layout.zoo_activity_activities. A concrete subclass such as ZooActivityActivitiesBindingImpl
 * then fills the final view fields through the protected constructor, and the fields are never
 * reassigned.
 */
package com.fenbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.TalteVo.R;
import com.fenbenia.basic.views.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ZooActivityActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TitleBar tbTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it must track; the four
   * views are stored as they are passed in.
   */
  protected ZooActivityActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, LinearLayout llParent, ViewPager pager, TitleBar tbTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.llParent = llParent;
    this.pager = pager;
    this.tbTitle = tbTitle;
  }

  @NonNull
  public static ZooActivityActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component held by DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooActivityActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZooActivityActivitiesBinding>inflateInternal(inflater, R.layout.zoo_activity_activities, root, attachToRoot, component);
  }

  @NonNull
  public static ZooActivityActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooActivityActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root comes back detached, and the
    // parent's layout params are not applied to it.
    return ViewDataBinding.<ZooActivityActivitiesBinding>inflateInternal(inflater, R.layout.zoo_activity_activities, null, false, component);
  }

  @NonNull
  public static ZooActivityActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooActivityActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated zoo_activity_activities layout; the base bind
    // helper's result is cast to this type.
    return (ZooActivityActivitiesBinding)bind(component, view, R.layout.zoo_activity_activities);
  }
}
