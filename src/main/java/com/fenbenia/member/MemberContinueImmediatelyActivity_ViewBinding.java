/*
 * Connects MemberContinueImmediatelyActivity's annotated fields to the views in its layout and
 * routes clicks on the pay area to its buy method. The constructor looks up each view by id and
 * fails if a view is missing or has the wrong type. unbind later releases those references and the
 * click listener.
 */
package com.fenbenia.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.fenbenia.views.LoadingView;
import com.fenbenia.views.SimpleToolbar;

public class MemberContinueImmediatelyActivity_ViewBinding implements Unbinder {
  private MemberContinueImmediatelyActivity target;

  private View layoutPay;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public MemberContinueImmediatelyActivity_ViewBinding(MemberContinueImmediatelyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberContinueImmediatelyActivity_ViewBinding(final MemberContinueImmediatelyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another class. The
    // string names the field in that error.
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'layoutToolbar'", SimpleToolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.cardCover = Utils.findRequiredViewAsType(source, R.id.iv_card_cover, "field 'cardCover'", ImageView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'cardName'", TextView.class);
    target.layoutPrivilege = Utils.findRequiredViewAsType(source, R.id.layout_privilege, "field 'layoutPrivilege'", LinearLayout.class);
    target.continueTitle = Utils.findRequiredViewAsType(source, R.id.tv_continue_title, "field 'continueTitle'", TextView.class);
    target.continuePrivileges = Utils.findRequiredViewAsType(source, R.id.rv_continue_privilege, "field 'continuePrivileges'", RecyclerView.class);
    target.continuePrice = Utils.findRequiredViewAsType(source, R.id.tv_continue_price, "field 'continuePrice'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'loadingView'", LoadingView.class);
    // The pay area is kept in layoutPay so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.layout_pay, "method 'buy'");
    layoutPay = view;
    // DebouncingOnClickListener drops a click that follows another too closely, on top of the
    // activity's own buying guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
  }

  @Override
  public void unbind() {
    MemberContinueImmediatelyActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutToolbar = null;
    target.scrollView = null;
    target.cardCover = null;
    target.cardName = null;
    target.layoutPrivilege = null;
    target.continueTitle = null;
    target.continuePrivileges = null;
    target.continuePrice = null;
    target.loadingView = null;

    // Removing the listener stops later clicks from reaching the released activity.
    layoutPay.setOnClickListener(null);
    layoutPay = null;
  }
}
