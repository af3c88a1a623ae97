/*
 * Wires the user center activity's layout to its fields and click handlers, and later undoes that
 * wiring. The constructor looks up each view under the given root and stores it in the matching
 * field of the activity. For each clickable view it also attaches a listener that calls the
 * activity's handler method, and keeps that view in a private field here. unbind reverses this: it
 * clears the activity's view fields and detaches every listener it attached, and it may run only
 * once per binding. The constructor must finish before unbind, because unbind dereferences each
 * kept view directly.
 */
package com.fenbenia.usercenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. The constructor sets it and unbind clears it; unbind's
   * null check relies on this field to reject a second call.
   */
  private UserCenterActivity target;

  /**
   * Each of these View fields keeps one clickable view found in the constructor, only so that
   * unbind can remove its click listener. Views bound without a handler are not kept here.
   */
  private View view7f0a0346;

  private View view7f0a0345;

  private View view7f0a035b;

  private View view7f0a0161;

  private View view7f0a0a37;

  private View view7f0a08aa;

  private View view7f0a03bf;

  private View view7f0a02ce;

  private View view7f0a0862;

  private View view7f0a02e5;

  private View view7f0a0897;

  private View view7f0a0306;

  private View view7f0a08fb;

  private View view7f0a0887;

  private View view7f0a02e0;

  private View view7f0a097d;

  private View view7f0a034b;

  private View view7f0a037d;

  private View view7f0a03ad;

  private View view7f0a0377;

  private View view7f0a0151;

  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the lookup result long enough to cast it into a
    // field, save it for unbind and attach the listener.
    View view;
    // Each required lookup throws if the id is absent under source or the view has another type.
    // The quoted text names the field or method in that error message.
    target.tvKb = Utils.findRequiredViewAsType(source, R.id.tv_kb, "field 'tvKb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_center_message, "field 'message' and method 'onClickMessage'");
    target.message = Utils.castView(view, R.id.iv_user_center_message, "field 'message'", ImageView.class);
    view7f0a0346 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls the handler once. The listener captures target,
    // which is why unbind has to detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMessage();
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'avatar' and method 'onClickAvatar'");
    target.avatar = Utils.castView(view, R.id.iv_user_avatar, "field 'avatar'", ImageView.class);
    view7f0a0345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvatar();
      }
    });
    target.memberTagLayout = Utils.findRequiredViewAsType(source, R.id.layout_member_tag, "field 'memberTagLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_be_member, "field 'beMemberLayout' and method 'goJoinMember'");
    target.beMemberLayout = Utils.castView(view, R.id.layout_be_member, "field 'beMemberLayout'", RelativeLayout.class);
    view7f0a035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goJoinMember();
      }
    });
    // These views only fill activity fields and get no listener, so this binding keeps no
    // reference to them.
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
    target.llKb = Utils.findRequiredViewAsType(source, R.id.ll_kb, "field 'llKb'", LinearLayout.class);
    target.allDistanceView = Utils.findRequiredViewAsType(source, R.id.tv_allDistance, "field 'allDistanceView'", TextView.class);
    target.historyTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_title, "field 'historyTitle'", TextView.class);
    target.historyMonth = Utils.findRequiredViewAsType(source, R.id.tv_history_month, "field 'historyMonth'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", MaterialCalendarView.class);
    target.calendarExpandShrinkImage = Utils.findRequiredViewAsType(source, R.id.iv_calendar_expand_shrink, "field 'calendarExpandShrinkImage'", ImageView.class);
    target.layoutRecords = Utils.findRequiredViewAsType(source, R.id.layout_records, "field 'layoutRecords'", LinearLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", ImageView.class);
    target.recordTitle = Utils.findRequiredViewAsType(source, R.id.tv_record_title, "field 'recordTitle'", TextView.class);
    target.rvRecords = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'rvRecords'", RecyclerView.class);
    target.containerView = Utils.findRequiredViewAsType(source, R.id.containerView, "field 'containerView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cornerImageView, "field 'cornerImageView' and method 'imageTapped'");
    target.cornerImageView = Utils.castView(view, R.id.cornerImageView, "field 'cornerImageView'", ImageView.class);
    view7f0a0161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageTapped();
      }
    });
    // From here on the views are used only for their clicks. No activity field is set for them,
    // only the kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.user_setting, "method 'onClickSetting'");
    view7f0a0a37 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
    // onClickAvatar is reached from three views: the avatar image, this edit text view and the
    // name layout below.
    view = Utils.findRequiredView(source, R.id.tv_edit_user, "method 'onClickAvatar'");
    view7f0a08aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_name, "method 'onClickAvatar'");
    view7f0a03bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvatar();
      }
    });
    // The activity, coupon, order, collect and wallet entries each come as an icon and a text view
    // wired to the same handler, so tapping either one has the same effect.
    view = Utils.findRequiredView(source, R.id.iv_activity, "method 'onClickActivity'");
    view7f0a02ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity, "method 'onClickActivity'");
    view7f0a0862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coupon, "method 'onClickCoupon'");
    view7f0a02e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onClickCoupon'");
    view7f0a0897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order, "method 'onClickOrder'");
    view7f0a0306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClickOrder'");
    view7f0a08fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onClickCollect'");
    view7f0a0887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "method 'onClickCollect'");
    view7f0a02e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onClickWallet'");
    view7f0a097d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wallet, "method 'onClickWallet'");
    view7f0a034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_go_all_distance, "method 'goAllDistance'");
    view7f0a037d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAllDistance();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_month, "method 'selectMonth'");
    view7f0a03ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_expand_shrink, "method 'expandOrShrink'");
    view7f0a0377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandOrShrink();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us, "method 'goContact'");
    view7f0a0151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goContact();
      }
    });
  }

  /**
   * Reverses the constructor. Clearing this.target first makes a second call fail with the
   * exception instead of running again on cleared fields.
   */
  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its hold on the views. Any activity code that reads them
    // after this point gets null.
    target.tvKb = null;
    target.message = null;
    target.smartRefresh = null;
    target.avatar = null;
    target.memberTagLayout = null;
    target.beMemberLayout = null;
    target.userName = null;
    target.llKb = null;
    target.allDistanceView = null;
    target.historyTitle = null;
    target.historyMonth = null;
    target.calendarView = null;
    target.calendarExpandShrinkImage = null;
    target.layoutRecords = null;
    target.layoutEmpty = null;
    target.recordTitle = null;
    target.rvRecords = null;
    target.containerView = null;
    target.cornerImageView = null;

    // Setting each listener to null breaks the link from the view to the anonymous listener, and
    // through it to the activity; the kept field is then cleared too. These calls assume the
    // constructor completed, since a kept field that is still null would throw here.
    view7f0a0346.setOnClickListener(null);
    view7f0a0346 = null;
    view7f0a0345.setOnClickListener(null);
    view7f0a0345 = null;
    view7f0a035b.setOnClickListener(null);
    view7f0a035b = null;
    view7f0a0161.setOnClickListener(null);
    view7f0a0161 = null;
    view7f0a0a37.setOnClickListener(null);
    view7f0a0a37 = null;
    view7f0a08aa.setOnClickListener(null);
    view7f0a08aa = null;
    view7f0a03bf.setOnClickListener(null);
    view7f0a03bf = null;
    view7f0a02ce.setOnClickListener(null);
    view7f0a02ce = null;
    view7f0a0862.setOnClickListener(null);
    view7f0a0862 = null;
    view7f0a02e5.setOnClickListener(null);
    view7f0a02e5 = null;
    view7f0a0897.setOnClickListener(null);
    view7f0a0897 = null;
    view7f0a0306.setOnClickListener(null);
    view7f0a0306 = null;
    view7f0a08fb.setOnClickListener(null);
    view7f0a08fb = null;
    view7f0a0887.setOnClickListener(null);
    view7f0a0887 = null;
    view7f0a02e0.setOnClickListener(null);
    view7f0a02e0 = null;
    view7f0a097d.setOnClickListener(null);
    view7f0a097d = null;
    view7f0a034b.setOnClickListener(null);
    view7f0a034b = null;
    view7f0a037d.setOnClickListener(null);
    view7f0a037d = null;
    view7f0a03ad.setOnClickListener(null);
    view7f0a03ad = null;
    view7f0a0377.setOnClickListener(null);
    view7f0a0377 = null;
    view7f0a0151.setOnClickListener(null);
    view7f0a0151 = null;
  }
}
