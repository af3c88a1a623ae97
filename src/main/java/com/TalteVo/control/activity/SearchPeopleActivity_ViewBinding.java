package com.TalteVo.control.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the search page's refresh layout, list, empty view and back button. The superclass
 * constructor runs first and binds the shared toolbar and preloading views.
 */
public class SearchPeopleActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  private SearchPeopleActivity target;

  private View view7f0a00ea;

  @UiThread
  public SearchPeopleActivity_ViewBinding(SearchPeopleActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPeopleActivity_ViewBinding(final SearchPeopleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type. The quoted text
    // names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    // Kept so unbind can detach the click listener.
    view7f0a00ea = view;
    // Debouncing listener, so a fast double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SearchPeopleActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvList = null;
    target.emptyView = null;

    view7f0a00ea.setOnClickListener(null);
    view7f0a00ea = null;

    // The base fields are released last, after this class's own.
    super.unbind();
  }
}
