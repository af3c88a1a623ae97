/*
 * Connects ProductDetailActivity to its layout by finding each view by id and storing it in an
 * activity field. It attaches debouncing click listeners to seven views, and each listener calls
 * the activity's onClick with the tapped view. Five of the clickable views are also activity
 * fields, while fl_back and ll_kf are bound for taps only. Each clickable view is also kept here
 * so unbind can detach its listener, and unbind clears the activity's fields and may run only
 * once.
 */
package com.TalteVo.control.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.ibooker.zcountdownviewlib.CountDownView;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;
import com.TalteVo.jsbridge.BridgeWebView;
import com.youth.banner.Banner;

public class ProductDetailActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private ProductDetailActivity target;

  /**
   * Like the six view fields after it, this exists only so unbind can remove the click listener.
   */
  private View tvVideo;

  private View tvPic;

  private View llGg;

  private View tvBuy;

  private View llIsvip;

  private View flBack;

  private View llKf;

  /**
   * Searches the window's decor view, so the activity's content must be set before this runs.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    // The base binding binds the shared activity views first.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of another class makes these lookups throw IllegalStateException,
    // with a message naming the field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // ivBack only gets a field; it has no listener of its own here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Clickable views are fetched untyped first so the same View can take the listener and be kept
    // for unbind; castView then checks the type for the activity field.
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onClick'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    tvVideo = view;
    // Each DebouncingOnClickListener drops a tap that arrives too soon after a previous one, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pic, "field 'tvPic' and method 'onClick'");
    target.tvPic = Utils.castView(view, R.id.tv_pic, "field 'tvPic'", TextView.class);
    tvPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDjsStr = Utils.findRequiredViewAsType(source, R.id.tv_djs_str, "field 'tvDjsStr'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountDownView.class);
    target.llDjs = Utils.findRequiredViewAsType(source, R.id.ll_djs, "field 'llDjs'", LinearLayout.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvJhj = Utils.findRequiredViewAsType(source, R.id.tv_jhj, "field 'tvJhj'", TextView.class);
    target.llJh = Utils.findRequiredViewAsType(source, R.id.ll_jh, "field 'llJh'", LinearLayout.class);
    target.tvLsdj = Utils.findRequiredViewAsType(source, R.id.tv_lsdj, "field 'tvLsdj'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvKc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tvKc'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gg, "field 'llGg' and method 'onClick'");
    target.llGg = Utils.castView(view, R.id.ll_gg, "field 'llGg'", LinearLayout.class);
    llGg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSst = Utils.findRequiredViewAsType(source, R.id.tv_sst, "field 'tvSst'", TextView.class);
    target.tvBy = Utils.findRequiredViewAsType(source, R.id.tv_by, "field 'tvBy'", TextView.class);
    target.wbDr = Utils.findRequiredViewAsType(source, R.id.wb_dr, "field 'wbDr'", BridgeWebView.class);
    target.wbXq = Utils.findRequiredViewAsType(source, R.id.wb_xq, "field 'wbXq'", BridgeWebView.class);
    target.tvJgsm = Utils.findRequiredViewAsType(source, R.id.tv_jgsm, "field 'tvJgsm'", TextView.class);
    target.llZk = Utils.findRequiredViewAsType(source, R.id.ll_zk, "field 'llZk'", LinearLayout.class);
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", NestedScrollView.class);
    // ivKf gets a field but no listener; the ll_kf view bound below is the one that takes taps.
    target.ivKf = Utils.findRequiredViewAsType(source, R.id.iv_kf, "field 'ivKf'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_isvip, "field 'llIsvip' and method 'onClick'");
    target.llIsvip = Utils.castView(view, R.id.ll_isvip, "field 'llIsvip'", LinearLayout.class);
    llIsvip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIsVipStr = Utils.findRequiredViewAsType(source, R.id.tv_isVip_str, "field 'tvIsVipStr'", TextView.class);
    // Only the listener is bound for fl_back: the quoted text mentions just the method, and no
    // activity field receives this view.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_kf is likewise bound for taps only, so the activity reaches this view only through the
    // argument passed to onClick.
    view = Utils.findRequiredView(source, R.id.ll_kf, "method 'onClick'");
    llKf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Reading target into a local and nulling the field before anything else makes a repeated call
    // throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it keeps no references to the views; reading them
    // after unbind gives null.
    target.banner = null;
    target.ivBack = null;
    target.tvVideo = null;
    target.tvPic = null;
    target.tvDjsStr = null;
    target.countdownView = null;
    target.llDjs = null;
    target.tvRmb = null;
    target.tvPrice = null;
    target.tvJhj = null;
    target.llJh = null;
    target.tvLsdj = null;
    target.tvTitle = null;
    target.tvKc = null;
    target.tvGg = null;
    target.llGg = null;
    target.tvSst = null;
    target.tvBy = null;
    target.wbDr = null;
    target.wbXq = null;
    target.tvJgsm = null;
    target.llZk = null;
    target.ns = null;
    target.ivKf = null;
    target.tvBuy = null;
    target.llAll = null;
    target.llIsvip = null;
    target.tvIsVipStr = null;

    // Detaching the listeners frees the anonymous listeners that reference the activity, including
    // those on fl_back and ll_kf even though the activity has no field for them.
    tvVideo.setOnClickListener(null);
    tvVideo = null;
    tvPic.setOnClickListener(null);
    tvPic = null;
    llGg.setOnClickListener(null);
    llGg = null;
    tvBuy.setOnClickListener(null);
    tvBuy = null;
    llIsvip.setOnClickListener(null);
    llIsvip = null;
    flBack.setOnClickListener(null);
    flBack = null;
    llKf.setOnClickListener(null);
    llKf = null;

    // The parent's bindings are released last.
    super.unbind();
  }
}
