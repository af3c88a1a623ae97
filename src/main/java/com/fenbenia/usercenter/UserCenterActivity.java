/*
 * loadAll fetches user info, the wallet balance and the shown month's records. It runs on create,
 * on pull to refresh, through the adapter's callback and on DeleteTrackEvent; RefreshVipInfoEvent
 * reloads only the user info. Records are gathered page by page into monthRecords until a page
 * reaches an older month or comes back short. showRecords then fills the list and marks those days
 * on the calendar. monthShown numbers each collection so that answers for a month no longer shown
 * are dropped. EventBus is registered in onCreate and unregistered in onDestroy.
 */
package com.fenbenia.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.TalteVo.beans.base.WalletInfoEntity;
import com.TalteVo.control.activity.SocialActivity;
import com.TalteVo.control.activity.UserAccountActivity;
import com.TalteVo.control.newBean.bean.RecordsBean;
import com.TalteVo.control.newBean.bean.UserAllRecordBean;
import com.TalteVo.control.newBean.bean.UserInfoBean;
import com.TalteVo.control.newBean.fragmentUserCenter.UserCenterSettingActivity;
import com.TalteVo.eventbus.DeleteTrackEvent;
import com.TalteVo.eventbus.RefreshVipInfoEvent;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.PriceUtils;
import com.TalteVo.utils.SharedPreferenceUtil;
import com.TalteVo.R;
import com.bumptech.glide.Glide;
import com.fenbenia.activities.ActivitiesActivity;
import com.fenbenia.basic.AppLog;
import com.fenbenia.collector.CollectorActivity;
import com.fenbenia.coupon.CouponActivity;
import com.fenbenia.member.MemberDetailActivity;
import com.fenbenia.order.OrderListActivity;
import com.fenbenia.usercenter.calendar.DisableDaysDecorator;
import com.fenbenia.usercenter.calendar.SelectMonthDialog;
import com.fenbenia.usercenter.calendar.SelectedDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The user centre tab: profile header, KB coin balance, member tag, total distance, the chosen
 * month's records on a calendar and in a list, and the entries to the user's other screens.
 */
public class UserCenterActivity extends AppCompatActivity {

  TextView tvKb;
  ImageView message;
  SmartRefreshLayout smartRefresh;
  ImageView avatar;
  FrameLayout memberTagLayout;
  RelativeLayout beMemberLayout;
  TextView userName;
  LinearLayout llKb;
  TextView allDistanceView;
  TextView historyTitle;
  TextView historyMonth;
  MaterialCalendarView calendarView;
  ImageView calendarExpandShrinkImage;
  LinearLayout layoutRecords;
  ImageView layoutEmpty;
  TextView recordTitle;
  RecyclerView rvRecords;
  FrameLayout containerView;
  ImageView cornerImageView;

  /** Records are paged at this size while the chosen month is collected. */
  private static final int PAGE_SIZE = 50;

  /**
   * The month on screen. loadAll reloads this month, not today's, so a refresh keeps the user's
   * choice.
   */
  private int year, month;
  /**
   * Holds only the records whose create_time starts with the shown month, across all pages
   * fetched.
   */
  private final List<RecordsBean> monthRecords = new ArrayList<>();
  /** Counts the months shown; the answers of an earlier one are dropped. */
  private int monthShown;
  private UserCenterRecordsAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_center);
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);

    smartRefresh.setRefreshHeader(new ClassicsHeader(this));
    // Loading more is off because loadRecords does its own paging.
    smartRefresh.setEnableLoadMore(false);
    smartRefresh.setOnRefreshListener(layout -> loadAll());

    // Record days are shown as selected days; future days are greyed out.
    calendarView.setTopbarVisible(false);
    calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE);
    calendarView.addDecorator(new SelectedDecorator(this));
    // The chosen month's record days are shown as selected calendar days.
    calendarView.addDecorator(new DisableDaysDecorator(null, CalendarDay.today()));
    // The calendar only shows records: a tap must not change which days are marked.
    calendarView.setOnDateChangedListener((widget, date, selected) -> markRecordDays());

    adapter = new UserCenterRecordsAdapter(this, () -> loadAll());
    rvRecords.setLayoutManager(new LinearLayoutManager(this));
    rvRecords.setAdapter(adapter);

    // The screen opens on the current month.
    CalendarDay today = CalendarDay.today();
    year = today.getYear();
    month = today.getMonth();
    loadAll();
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshVipInfo(RefreshVipInfoEvent event) {
    loadUserInfo();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDeleteTrack(DeleteTrackEvent event) {
    loadAll();
  }

  private void loadAll() {
    loadUserInfo();
    loadWallet();
    showMonth(year, month);
  }

  private void loadUserInfo() {
    RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("api/user/getInfo", RetrofitUtils.header("5001", "1.7.0"),
        RetrofitUtils.parameter("access_token", AppLog.accessToken(this)), new RetrofitUtils.CallBack<UserInfoBean>() {
          @Override
          public void onSuccess(UserInfoBean bean) {
            // The refresh spinner is stopped only by this answer or its error, so it ends with the
            // user info, not with the wallet or the records.
            smartRefresh.finishRefresh();
            // On a bad answer the header keeps its old values.
            if (bean == null || bean.getCode() != 0 || bean.getData() == null) return;
            UserInfoBean.DataBean data = bean.getData();
            // The nickname may arrive URL-encoded. If decoding throws, the raw value is shown.
            try {
              userName.setText(URLDecoder.decode(data.getNickname(), "UTF-8"));
            } catch (Exception e) {
              userName.setText(data.getNickname());
            }
            Glide.with(UserCenterActivity.this).load(data.getAvatar()).circleCrop().into(avatar);
            // Membership depends only on vip being non-null, and exactly one of the two layouts is
            // visible.
            boolean member = data.getVip() != null;
            memberTagLayout.setVisibility(member ? View.VISIBLE : View.GONE);
            beMemberLayout.setVisibility(member ? View.GONE : View.VISIBLE);
            // total_distance is in metres.
            double metres = data.getTotal_distance() == null ? 0 : Double.parseDouble(data.getTotal_distance());
            // Metres are divided by 1000 to give kilometres, so "12500" shows as the formatted
            // 12.5.
            allDistanceView.setText(PriceUtils.getInstance().formatFloatNumber(metres / 1000));
          }

          @Override
          public void onError(String error) {
            smartRefresh.finishRefresh(false);
          }
        });
  }

  private void loadWallet() {
    RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/wallet/info", RetrofitUtils.header("5001", "1.7.0"),
        RetrofitUtils.parameter("access_token", AppLog.accessToken(this)), new RetrofitUtils.CallBack<WalletInfoEntity>() {
          @Override
          public void onSuccess(WalletInfoEntity bean) {
            // A failed or empty answer leaves the last balance on screen.
            if (bean != null && bean.getData() != null) {
              tvKb.setText(PriceUtils.getInstance().getPriceTwoDecimal(bean.getData().getBalance()));
            }
          }

          @Override
          public void onError(String error) {
          }
        });
  }

  /** Shows the month and collects its records; the server lists the newest first. */
  private void showMonth(int y, int m) {
    // The fields are set first, so showRecords' title and any later loadAll use the new month.
    year = y;
    month = m;
    historyMonth.setText(y + "年" + m + "月");
    calendarView.setCurrentDate(CalendarDay.from(y, m, 1));
    // The collection restarts empty before page 1 is requested.
    monthRecords.clear();
    // %02d pads the month, so month 3 gives a prefix ending "-03" in the year-month form that
    // create_time starts with. Pre-incrementing monthShown gives this collection a new number.
    loadRecords(1, String.format(Locale.ROOT, "%d-%02d", y, m), ++monthShown);
  }

  private void loadRecords(int page, String monthPrefix, int shown) {
    RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("api/record/getUserRecords", RetrofitUtils.header("5001", "1.7.0"),
        RetrofitUtils.parameter("access_token,page,page_size", AppLog.accessToken(this), String.valueOf(page), String.valueOf(PAGE_SIZE)),
        new RetrofitUtils.CallBack<UserAllRecordBean>() {
          @Override
          public void onSuccess(UserAllRecordBean bean) {
            // A month chosen meanwhile (the same one too) starts its own collection; this answer is dropped.
            if (shown != monthShown) return;
            // A failed code or missing data counts as an empty page, which ends the collection.
            List<RecordsBean> records = bean == null || bean.getCode() != 0 || bean.getData() == null
                ? null : bean.getData().getRecords();
            if (records == null) records = new ArrayList<>();
            boolean older = false;
            // All times start with a zero-padded year and month, so string comparison orders
            // months. Times of later months are skipped. An earlier month's time sorts below the
            // prefix and marks the month as passed. A null time becomes "", which also sorts below
            // and ends the paging.
            for (RecordsBean r : records) {
              String time = r.getCreate_time() == null ? "" : r.getCreate_time();
              if (time.startsWith(monthPrefix)) monthRecords.add(r);
              else if (time.compareTo(monthPrefix) < 0) older = true;
            }
            // The next page is fetched only when a full page of 50 held nothing older. A shorter
            // page is the last one.
            if (!older && records.size() == PAGE_SIZE) {
              loadRecords(page + 1, monthPrefix, shown);
            } else {
              showRecords();
            }
          }

          @Override
          public void onError(String error) {
            // On error, whatever has been gathered so far is shown.
            showRecords();
          }
        });
  }

  private void showRecords() {
    recordTitle.setText(month + "月运动记录（" + monthRecords.size() + "）");
    layoutEmpty.setVisibility(monthRecords.isEmpty() ? View.VISIBLE : View.GONE);
    layoutRecords.setVisibility(monthRecords.isEmpty() ? View.GONE : View.VISIBLE);
    // A new list is passed, so clearing monthRecords for another month does not empty the list the
    // adapter was given.
    adapter.setData(new ArrayList<>(monthRecords));
    markRecordDays();
  }

  private void markRecordDays() {
    // Clearing first makes the selection exactly the record days. The date listener calls this
    // too, which undoes a user's tap.
    calendarView.clearSelection();
    for (RecordsBean r : monthRecords) {
      // Takes the leading yyyy-MM-dd of create_time. Several records on one day select that day
      // once.
      String[] ymd = r.getCreate_time().substring(0, 10).split("-");
      calendarView.setDateSelected(CalendarDay.from(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])), true);
    }
  }

  void onClickMessage() {
    startActivity(new Intent(this, SocialActivity.class));
  }

  void onClickAvatar() {
    startActivity(new Intent(this, UserAccountActivity.class));
  }

  void goJoinMember() {
    startActivity(new Intent(this, MemberDetailActivity.class));
  }

  /** The corner red packet opens the wallet on its earnings tab. */
  void imageTapped() {
    WalletDetailActivity.Companion.openAndGoRedPacket(this);
  }

  void onClickSetting() {
    Intent intent = new Intent(this, UserCenterSettingActivity.class);
    // The settings screen gets the access token and the stored create_time, or "" if none is
    // stored.
    intent.putExtra("new_access_token", AppLog.accessToken(this));
    intent.putExtra("creat_time", SharedPreferenceUtil.getBestDoInfoSharedPreference().getString("create_time", ""));
    startActivity(intent);
  }

  void onClickActivity() {
    ActivitiesActivity.Companion.open(this);
  }

  void onClickCoupon() {
    CouponActivity.Companion.open(this);
  }

  void onClickOrder() {
    OrderListActivity.Companion.open(this);
  }

  void onClickCollect() {
    CollectorActivity.Companion.open(this);
  }

  void onClickWallet() {
    WalletDetailActivity.Companion.open(this);
  }

  void goAllDistance() {
    startActivity(new Intent(this, AllRecordsActivity.class));
  }

  void selectMonth() {
    // Years run from 2015 to the current year. The chosen year and month go straight to showMonth.
    new SelectMonthDialog.Builder(this)
        .setYearsRange(2015, CalendarDay.today().getYear())
        .setCallback(this::showMonth)
        .build()
        .show();
  }

  /** Folds the calendar away or opens it again; the arrow turns with it. */
  void expandOrShrink() {
    // The arrow is turned 180 degrees while the calendar is folded away.
    boolean shown = calendarView.getVisibility() == View.VISIBLE;
    calendarView.setVisibility(shown ? View.GONE : View.VISIBLE);
    calendarExpandShrinkImage.setRotation(shown ? 180 : 0);
  }

  void goContact() {
    startActivity(new Intent(this, ContactUsActivity.class));
  }
}
