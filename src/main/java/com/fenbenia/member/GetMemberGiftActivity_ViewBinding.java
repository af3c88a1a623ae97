/*
 * Connects the activity's annotated fields to views found under the given root, and attaches
 * debounced click listeners that call getGift and closePop. Each lookup is required, so a missing
 * id or a wrong view type fails during binding instead of leaving a null field. unbind reverses
 * this once: it clears every field, detaches both listeners and then lets the parent class release
 * its own bindings.
 */
package com.fenbenia.member;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;

public class GetMemberGiftActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  /**
   * Held until unbind, which sets it to null to mark the binding as cleared.
   */
  private GetMemberGiftActivity target;

  /**
   * Kept only so that unbind can remove the click listeners again.
   */
  private View layoutGetGiftClick;
  private View closePopClick;

  /**
   * Uses the activity's decor view as the root, so every id is searched in the whole window.
   */
  public GetMemberGiftActivity_ViewBinding(GetMemberGiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * super runs first, so the parent class binds its own views before these fields are set.
   */
  public GetMemberGiftActivity_ViewBinding(GetMemberGiftActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.cover = Utils.findRequiredViewAsType(source, R.id.iv_gift_cover, "field 'cover'", ImageView.class);
    target.marketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'marketPrice'", TextView.class);
    target.stockTitle = Utils.findRequiredViewAsType(source, R.id.stock_title, "field 'stockTitle'", TextView.class);
    target.size1 = Utils.findRequiredViewAsType(source, R.id.size1, "field 'size1'", TextView.class);
    target.size2 = Utils.findRequiredViewAsType(source, R.id.size2, "field 'size2'", TextView.class);
    target.size3 = Utils.findRequiredViewAsType(source, R.id.size3, "field 'size3'", TextView.class);
    target.sizeAll = Utils.findRequiredViewAsType(source, R.id.view_all_size, "field 'sizeAll'", TextView.class);
    target.stockCount = Utils.findRequiredViewAsType(source, R.id.stock_count, "field 'stockCount'", TextView.class);
    target.popBack = Utils.findRequiredView(source, R.id.pop_back, "field 'popBack'");
    target.popScroll = Utils.findRequiredViewAsType(source, R.id.pop_scrollView, "field 'popScroll'", NestedScrollView.class);
    target.popContent = Utils.findRequiredViewAsType(source, R.id.pop_content, "field 'popContent'", LinearLayout.class);
    target.popCover = Utils.findRequiredViewAsType(source, R.id.pop_cover, "field 'popCover'", ImageView.class);
    target.popName = Utils.findRequiredViewAsType(source, R.id.pop_name, "field 'popName'", TextView.class);
    target.popPrice = Utils.findRequiredViewAsType(source, R.id.pop_price, "field 'popPrice'", TextView.class);
    target.popCount = Utils.findRequiredViewAsType(source, R.id.pop_count, "field 'popCount'", TextView.class);
    target.popSelectCount = Utils.findRequiredViewAsType(source, R.id.pop_select_count, "field 'popSelectCount'", TextView.class);
    // The same view serves as the layoutGetGift field and as the getGift click target, so it is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.layout_get_gift, "field 'layoutGetGift' and method 'getGift'");
    target.layoutGetGift = Utils.castView(view, R.id.layout_get_gift, "field 'layoutGetGift'", FrameLayout.class);
    layoutGetGiftClick = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run getGift
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getGift();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);

    // close_pop has no field here. Only its click is wired, to closePop.
    view = Utils.findRequiredView(source, R.id.close_pop, "method 'closePop'");
    closePopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closePop();
      }
    });
  }

  @Override
  public void unbind() {
    GetMemberGiftActivity target = this.target;
    // A second unbind call throws instead of clearing the views twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so the check above fails on any later call.
    this.target = null;

    target.cover = null;
    target.marketPrice = null;
    target.stockTitle = null;
    target.size1 = null;
    target.size2 = null;
    target.size3 = null;
    target.sizeAll = null;
    target.stockCount = null;
    target.popBack = null;
    target.popScroll = null;
    target.popContent = null;
    target.popCover = null;
    target.popName = null;
    target.popPrice = null;
    target.popCount = null;
    target.popSelectCount = null;
    target.layoutGetGift = null;
    target.webView = null;

    // Removing the listeners stops these views from calling into the unbound activity.
    layoutGetGiftClick.setOnClickListener(null);
    layoutGetGiftClick = null;
    closePopClick.setOnClickListener(null);
    closePopClick = null;

    // The parent unbinds last, after this class's fields are already cleared.
    super.unbind();
  }
}
