/*
 * Holds typed references to the 31 id-bearing views of the zoo_activity_homepage layout. They
 * include a SmartRefreshLayout, a StickyNestedScrollView, a banner, location and search areas, and
 * three "more" panels for video, tickets and activities. The rest are the recommend, tickets and
 * hot lists with their titles, a TabLayout with a ViewPager2, and an invite image and text. Every
 * static inflate and bind factory ends in a ViewDataBinding helper that is given
 * R.layout.zoo_activity_homepage. The concrete subclass passes the found views into the protected
 * constructor, and the root view is not exposed as a field.
 */
package com.fenbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.TalteVo.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.fenbenia.databinding.customviews.StickyNestedScrollView;
import com.fenbenia.views.MediumTextView;

public abstract class ZooActivityHomepageBinding extends ViewDataBinding {
  @NonNull
  public final MediumTextView activitiesSubtitle;

  @NonNull
  public final Banner banner;

  /**
   * Typed only as View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final TabLayout homepageTab;

  /**
   * A ViewPager2, so its adapter must be a RecyclerView.Adapter, unlike the classic ViewPager.
   */
  @NonNull
  public final ViewPager2 homepageViewpager;

  @NonNull
  public final ImageView inviteImage;

  @NonNull
  public final MediumTextView inviteText;

  @NonNull
  public final LinearLayout layoutHot;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final ConstraintLayout layoutMoreActivities;

  @NonNull
  public final ConstraintLayout layoutMoreTickets;

  @NonNull
  public final ConstraintLayout layoutMoreVideo;

  @NonNull
  public final LinearLayout layoutRecommend;

  @NonNull
  public final FrameLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutTickets;

  /**
   * A StickyNestedScrollView from this app's databinding.customviews package rather than the
   * AndroidX NestedScrollView.
   */
  @NonNull
  public final StickyNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RecyclerView rvTickets;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final LinearLayout tabPagerLayout;

  @NonNull
  public final MediumTextView ticketsSubtitle;

  @NonNull
  public final MediumTextView tvAllTitle;

  @NonNull
  public final MediumTextView tvHotTitle;

  /**
   * A plain TextView, while most labels in this layout are MediumTextView.
   */
  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final MediumTextView tvMoreActivities;

  @NonNull
  public final MediumTextView tvMoreTickets;

  @NonNull
  public final MediumTextView tvRecommendTitle;

  @NonNull
  public final MediumTextView tvTicketTitle;

  @NonNull
  public final MediumTextView videoSubtitle;

  /**
   * Parameters come in alphabetical field order, not in id-slot order. Ten of them are
   * MediumTextView and four are LinearLayout, so the subclass can pass two same-typed views in
   * swapped positions and still compile, which would leave fields pointing at the wrong views.
   */
  protected ZooActivityHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediumTextView activitiesSubtitle, Banner banner, View bottomSpace, TabLayout homepageTab,
      ViewPager2 homepageViewpager, ImageView inviteImage, MediumTextView inviteText,
      LinearLayout layoutHot, LinearLayout layoutLocation, ConstraintLayout layoutMoreActivities,
      ConstraintLayout layoutMoreTickets, ConstraintLayout layoutMoreVideo,
      LinearLayout layoutRecommend, FrameLayout layoutSearch, LinearLayout layoutTickets,
      StickyNestedScrollView nestedScrollView, RecyclerView rvHot, RecyclerView rvRecommend,
      RecyclerView rvTickets, SmartRefreshLayout smartRefresh, LinearLayout tabPagerLayout,
      MediumTextView ticketsSubtitle, MediumTextView tvAllTitle, MediumTextView tvHotTitle,
      TextView tvLocation, TextView tvMore, MediumTextView tvMoreActivities,
      MediumTextView tvMoreTickets, MediumTextView tvRecommendTitle, MediumTextView tvTicketTitle,
      MediumTextView videoSubtitle) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields; the concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.activitiesSubtitle = activitiesSubtitle;
    this.banner = banner;
    this.bottomSpace = bottomSpace;
    this.homepageTab = homepageTab;
    this.homepageViewpager = homepageViewpager;
    this.inviteImage = inviteImage;
    this.inviteText = inviteText;
    this.layoutHot = layoutHot;
    this.layoutLocation = layoutLocation;
    this.layoutMoreActivities = layoutMoreActivities;
    this.layoutMoreTickets = layoutMoreTickets;
    this.layoutMoreVideo = layoutMoreVideo;
    this.layoutRecommend = layoutRecommend;
    this.layoutSearch = layoutSearch;
    this.layoutTickets = layoutTickets;
    this.nestedScrollView = nestedScrollView;
    this.rvHot = rvHot;
    this.rvRecommend = rvRecommend;
    this.rvTickets = rvTickets;
    this.smartRefresh = smartRefresh;
    this.tabPagerLayout = tabPagerLayout;
    this.ticketsSubtitle = ticketsSubtitle;
    this.tvAllTitle = tvAllTitle;
    this.tvHotTitle = tvHotTitle;
    this.tvLocation = tvLocation;
    this.tvMore = tvMore;
    this.tvMoreActivities = tvMoreActivities;
    this.tvMoreTickets = tvMoreTickets;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvTicketTitle = tvTicketTitle;
    this.videoSubtitle = videoSubtitle;
  }

  @NonNull
  public static ZooActivityHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooActivityHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.zoo_activity_homepage into root; when attachToRoot is true, the inflated
    // layout is added to root as a child.
    return ViewDataBinding.<ZooActivityHomepageBinding>inflateInternal(inflater, R.layout.zoo_activity_homepage, root, attachToRoot, component);
  }

  @NonNull
  public static ZooActivityHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, and the overload below inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooActivityHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, without the parent's layout
    // params.
    return ViewDataBinding.<ZooActivityHomepageBinding>inflateInternal(inflater, R.layout.zoo_activity_homepage, null, false, component);
  }

  @NonNull
  public static ZooActivityHomepageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZooActivityHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated zoo_activity_homepage layout; the base helper's
    // result is cast to this type.
    return (ZooActivityHomepageBinding)bind(component, view, R.layout.zoo_activity_homepage);
  }
}
