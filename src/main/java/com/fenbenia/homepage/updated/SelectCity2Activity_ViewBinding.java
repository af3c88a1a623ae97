/*
 * Binds SelectCity2Activity's view fields for ButterKnife: each field is looked up by id under a
 * root view and must exist with the stated type, or lookup fails with the field name in the
 * message. The base class binds its own fields first. unbind nulls these fields before handing off
 * to the base, and it may run only once.
 */
package com.fenbenia.homepage.updated;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;
import com.fenbenia.homepage.updated.view.SideBarLayout;

public class SelectCity2Activity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  private SelectCity2Activity target;

  @UiThread
  public SelectCity2Activity_ViewBinding(SelectCity2Activity target) {
    // With no root given, lookups start from the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCity2Activity_ViewBinding(SelectCity2Activity target, View source) {
    // The parent binding runs first, so base-class fields are set before this class's fields.
    super(target, source);

    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.preloading_root, "field 'loadingView'", ConstraintLayout.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", FrameLayout.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearch'", RecyclerView.class);
    target.ivSearchEmpty = Utils.findRequiredViewAsType(source, R.id.iv_search_empty, "field 'ivSearchEmpty'", ImageView.class);
    target.layoutCities = Utils.findRequiredViewAsType(source, R.id.layout_cities, "field 'layoutCities'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.layoutHotCity = Utils.findRequiredViewAsType(source, R.id.layout_latest_cities, "field 'layoutHotCity'", LinearLayout.class);
    target.tvHotCityTitle = Utils.findRequiredViewAsType(source, R.id.tv_latest_city_title, "field 'tvHotCityTitle'", TextView.class);
    target.rvLatestCity = Utils.findRequiredViewAsType(source, R.id.rv_latest_city, "field 'rvLatestCity'", RecyclerView.class);
    target.tvAllCityTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_city_title, "field 'tvAllCityTitle'", TextView.class);
    target.rvAllCity = Utils.findRequiredViewAsType(source, R.id.rv_all_city, "field 'rvAllCity'", RecyclerView.class);
    target.indexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'indexView'", SideBarLayout.class);
  }

  @Override
  public void unbind() {
    SelectCity2Activity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of nulling fields again.
    this.target = null;

    target.loadingView = null;
    target.layoutContainer = null;
    target.rvSearch = null;
    target.ivSearchEmpty = null;
    target.layoutCities = null;
    target.etSearch = null;
    target.layoutHotCity = null;
    target.tvHotCityTitle = null;
    target.rvLatestCity = null;
    target.tvAllCityTitle = null;
    target.rvAllCity = null;
    target.indexView = null;

    // The parent is unbound last, after this class's fields are cleared.
    super.unbind();
  }
}
