/*
 * Puts the home screen's views into HomeNewActivity's fields and sends taps on twelve of them to
 * its onClick, then undoes both in unbind. The superclass binds the shared base views first. The
 * constructor looks up every view by id, so a view missing from the layout, or one of the wrong
 * type, throws at once with the field or method name in the message. unbind clears the fields,
 * detaches the listeners and then lets the superclass clear its own fields; a second unbind
 * throws.
 */
package com.TalteVo.control.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.fenbenia.views.MediumTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the home tab's lists, tab images, recommend slots and entries. Every clickable view calls
 * onClick(View). The superclass constructor runs first and binds the shared base views.
 */
public class HomeNewActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields; null once unbind has run, which marks the
   * bindings as cleared.
   */
  private HomeNewActivity target;

  /**
   * Kept in the order of the id array so unbind can detach exactly the listeners set here.
   */
  private View[] clickViews;

  @UiThread
  public HomeNewActivity_ViewBinding(HomeNewActivity target) {
    // The window's decor view is the root for every lookup, so ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeNewActivity_ViewBinding(final HomeNewActivity target, View source) {
    // The superclass binds the shared base views before this class binds its own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // a layout change shows up when the screen opens rather than at first use.
    target.rvRmhd = Utils.findRequiredViewAsType(source, R.id.rv_rmhd, "field 'rvRmhd'", RecyclerView.class);
    target.ivSelectRmtj = Utils.findRequiredViewAsType(source, R.id.iv_select_rmtj, "field 'ivSelectRmtj'", ImageView.class);
    target.ivNoselectRmtj = Utils.findRequiredViewAsType(source, R.id.iv_noselect_rmtj, "field 'ivNoselectRmtj'", ImageView.class);
    target.llRmtj = Utils.findRequiredViewAsType(source, R.id.ll_rmtj, "field 'llRmtj'", LinearLayout.class);
    target.ivSelectHdss = Utils.findRequiredViewAsType(source, R.id.iv_select_hdss, "field 'ivSelectHdss'", ImageView.class);
    target.ivNoselectHdss = Utils.findRequiredViewAsType(source, R.id.iv_noselect_hdss, "field 'ivNoselectHdss'", ImageView.class);
    target.rvCompetition = Utils.findRequiredViewAsType(source, R.id.rv_competition, "field 'rvCompetition'", RecyclerView.class);
    target.riLeft = Utils.findRequiredViewAsType(source, R.id.ri_left, "field 'riLeft'", RoundedImageView.class);
    target.riRightTop = Utils.findRequiredViewAsType(source, R.id.ri_right_top, "field 'riRightTop'", RoundedImageView.class);
    target.riRightBottom = Utils.findRequiredViewAsType(source, R.id.ri_right_bottom, "field 'riRightBottom'", RoundedImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.svHome = Utils.findRequiredViewAsType(source, R.id.sv_home, "field 'svHome'", NestedScrollView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The field aiChat is bound to R.id.ai_image; that id is also the first entry of the click
    // list below, so the same view is both a field and a click source.
    target.aiChat = Utils.findRequiredViewAsType(source, R.id.ai_image, "field 'aiChat'", ImageView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", TextView.class);
    target.inviteImage = Utils.findRequiredViewAsType(source, R.id.invite_image, "field 'inviteImage'", ImageView.class);
    target.inviteText = Utils.findRequiredViewAsType(source, R.id.invite_text, "field 'inviteText'", MediumTextView.class);
    target.ivHomeVip = Utils.findRequiredViewAsType(source, R.id.iv_home_vip, "field 'ivHomeVip'", ImageView.class);

    // The twelve ids of the @OnClick list, each with a debouncing listener calling onClick.
    int[] ids = {R.id.ai_image, R.id.iv_select_rmtj, R.id.iv_noselect_rmtj, R.id.iv_select_hdss, R.id.iv_noselect_hdss,
        R.id.ri_left, R.id.ri_right_top, R.id.ri_right_bottom, R.id.btn_more, R.id.invite_image, R.id.invite_text, R.id.iv_home_vip};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Views that are already bound to fields are looked up again here and return the same
      // instances; a missing id throws with "method 'onClick'" in the message.
      View view = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i] = view;
      // The debouncing listener folds rapid repeat taps into one call, so one quick double tap
      // cannot start the same action twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // target is captured by the listener, which is why unbind must detach every listener to
          // drop the last reference to the activity.
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    HomeNewActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRmhd = null;
    target.ivSelectRmtj = null;
    target.ivNoselectRmtj = null;
    target.llRmtj = null;
    target.ivSelectHdss = null;
    target.ivNoselectHdss = null;
    target.rvCompetition = null;
    target.riLeft = null;
    target.riRightTop = null;
    target.riRightBottom = null;
    target.rlTitle = null;
    target.svHome = null;
    target.smartRefresh = null;
    target.aiChat = null;
    target.btnMore = null;
    target.inviteImage = null;
    target.inviteText = null;
    target.ivHomeVip = null;

    // Removing each listener breaks the view-to-activity reference that the anonymous listeners
    // hold.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    // The superclass runs last and clears the base fields it bound first.
    super.unbind();
  }
}
