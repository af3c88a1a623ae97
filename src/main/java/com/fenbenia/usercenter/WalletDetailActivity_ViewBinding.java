/*
 * Binds the wallet detail screen's amount labels, tab indicator and pager into
 * WalletDetailActivity fields, after its base binding has set up the views it handles.
 * Construction runs the base binding first and then looks up each view under the given root.
 * Unbind clears these fields before the base class clears its own.
 */
package com.fenbenia.usercenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class WalletDetailActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  private WalletDetailActivity target;

  @UiThread
  public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDetailActivity_ViewBinding(WalletDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.currentAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'currentAmount'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'totalAmount'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_wallet, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    WalletDetailActivity target = this.target;
    // A second unbind fails here rather than clearing a target that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentAmount = null;
    target.totalAmount = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Base bindings are cleared after this class's own fields, the reverse of the order used when
    // binding.
    super.unbind();
  }
}
