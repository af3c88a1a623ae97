/*
 * Assigns fifteen required views, found by id under a given root view, to the matching fields of
 * an ActivitiesTicketsFragment, and sets all of them back to null in unbind. No click listeners
 * are wired here, so unbind only has to clear fields. Because there is only the two-argument
 * constructor, the caller must pass the fragment's inflated root view, and every id has to be
 * present in it. unbind can run once per binding; after that the target reference is gone and a
 * second call throws.
 */
package com.fenbenia.homepage.updated;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenbenia.homepage.updated.view.HomepageSearchView;

public final class ActivitiesTicketsFragment_ViewBinding implements Unbinder {
  private ActivitiesTicketsFragment target;

  @UiThread
  public ActivitiesTicketsFragment_ViewBinding(ActivitiesTicketsFragment target, View source) {
    // The target is kept only so unbind can reach the same fields later.
    this.target = target;

    // Each findRequiredViewAsType call throws if its id is missing under source or the view is not
    // of the given class. A layout without any one of these ids therefore fails during binding,
    // not later when the field is used.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", HomepageSearchView.class);
    target.selectPlaceLayout = Utils.findRequiredViewAsType(source, R.id.select_place, "field 'selectPlaceLayout'", LinearLayout.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.ivPlace = Utils.findRequiredViewAsType(source, R.id.iv_place, "field 'ivPlace'", ImageView.class);
    target.selectMotionLayout = Utils.findRequiredViewAsType(source, R.id.select_motion, "field 'selectMotionLayout'", LinearLayout.class);
    target.tvMotion = Utils.findRequiredViewAsType(source, R.id.tv_motion, "field 'tvMotion'", TextView.class);
    target.ivMotion = Utils.findRequiredViewAsType(source, R.id.iv_motion, "field 'ivMotion'", ImageView.class);
    // The select layout, its mask and its recycler list are bound separately, so the fragment can
    // show and hide the overlay apart from the list inside it.
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.layout_select_list, "field 'selectLayout'", LinearLayout.class);
    target.selectMaskLayout = Utils.findRequiredViewAsType(source, R.id.select_list_mask, "field 'selectMaskLayout'", FrameLayout.class);
    target.selectList = Utils.findRequiredViewAsType(source, R.id.rv_select_list, "field 'selectList'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.layout_search_list, "field 'searchLayout'", FrameLayout.class);
    target.searchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'searchList'", RecyclerView.class);
    // The refresh layout wraps the main show list; the empty view bound next is a separate view,
    // not part of the list.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.showList = Utils.findRequiredViewAsType(source, R.id.rv_show_list, "field 'showList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesTicketsFragment target = this.target;
    // Reading target into a local variable before nulling the field lets the field clears below
    // still reach the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound, so the fragment holds no views after
    // its view is gone.
    target.searchView = null;
    target.selectPlaceLayout = null;
    target.tvPlace = null;
    target.ivPlace = null;
    target.selectMotionLayout = null;
    target.tvMotion = null;
    target.ivMotion = null;
    target.selectLayout = null;
    target.selectMaskLayout = null;
    target.selectList = null;
    target.searchLayout = null;
    target.searchList = null;
    target.smartRefreshLayout = null;
    target.showList = null;
    target.emptyView = null;
  }
}
