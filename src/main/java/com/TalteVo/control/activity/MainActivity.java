/*
 * Hosts the app's bottom-tab shell: a TabHost whose five tabs each run their own activity, plus
 * overlays for the place-list filter drawer, gift and advertising popups, a full-screen hint, a
 * start-countdown, a rating prompt and a location-permission prompt. onCreate fetches the system
 * config and calls initActivity, either right away or only after that request returns on HUAWEI
 * devices. initActivity binds views, builds the tabs, registers with EventBus and starts requests
 * that refresh the local sport-type and hobby tables. Child tabs reach back through public methods
 * and EventBus events, and the activity posts tab-change and filter events in return. Tab
 * selection is tracked in mCurrentTabView and mLastTabView, and showSportMoneyType decides whether
 * the sport-money banner may reappear on the home tab.
 */
package com.TalteVo.control.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.TalteVo.R;
import com.TalteVo.control.adapter.AdvertisingPagerAdapter;
import com.TalteVo.control.locationService.ClipboardViewer;
import com.TalteVo.control.newBean.bean.CheckUpdate;
import com.TalteVo.control.newBean.bean.GuideSportTypeBean;
import com.TalteVo.control.newBean.bean.InterestBean;
import com.TalteVo.control.newBean.bean.SQLSportsTypeBean;
import com.TalteVo.control.newBean.bean.UserInfoTypeBean;
import com.TalteVo.control.newBean.bean.UserLikeSportTypeBean;
import com.TalteVo.control.newBean.db.MyHobbysSQL;
import com.TalteVo.control.newBean.db.MySportsTypeSQL;
import com.TalteVo.eventbus.ChangeTabEvent;
import com.TalteVo.eventbus.GetAdvertisingEvent;
import com.TalteVo.eventbus.MainPageChangeTabEvent;
import com.TalteVo.eventbus.PlaceListFilterEvent;
import com.TalteVo.eventbus.RequestPermissionEvent;
import com.TalteVo.eventbus.ShowSportMoneyEvent;
import com.TalteVo.eventbus.SportMoneyOpenEvent;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.AppUpdate;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.RouteUtil;
import com.TalteVo.utils.ScreenUtils;
import com.TalteVo.utils.SharedPreferenceUtil;
import com.TalteVo.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.liulishuo.filedownloader.FileDownloader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.fenbenia.basic.AppLog;
import com.fenbenia.config.SystemConfigDataEntity;
import com.fenbenia.dialog.TwoBtnConfirmDialog;
import com.fenbenia.homepage.ModelConfig;
import com.fenbenia.homepage.ModelConfigAdvertising;
import com.fenbenia.homepage.RegisterGiftRecord;
import com.fenbenia.homepage.updated.adapter.FilterTagAdapter;
import com.fenbenia.homepage.updated.adapter.FilterTagBean;
import com.fenbenia.newversion.NewVersionDialog;
import com.fenbenia.place.PlaceListActivity;
import com.fenbenia.usercenter.UserCenterActivity;
import com.fenbenia.usercenter.WalletDetailActivity;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends the deprecated TabActivity so each tab's content is an activity started through the
 * LocalActivityManager; the class itself is the click listener for the five bottom tab layouts.
 */
public class MainActivity extends TabActivity implements OnClickListener {
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Tags passed to setCurrentTabByTag and sent in MainPageChangeTabEvent; TAB_MESSAGE is the tab
     * chosen by layoutTabAi and hosts EventDetailActivity with the sports_goods extra.
     */
    public static final String TAB_HOMEPAGE = "HOMEPAGE_ACTIVITY";
    public static final String TAB_MESSAGE = "MESSAGE_ACTIVITY";
    public static final String TAB_RECORD = "record_ACTIVITY";
    public static final String TAB_EQUIPMENT = "EQUIPMENT_ACTIVITY";
    public static final String TAB_CENTER = "CENTER_ACTIVITY";
    public static final String TAB_PLACE = "MESSAGE_PLACE";

    /**
     * Drawer modes passed to openPlaceDrawer and echoed back in PlaceListFilterEvent so the
     * receiver can tell which list asked for filtering.
     */
    public static final int PLACE_DRAWER_FILTER = 0;
    public static final int PLACE_DRAWER_RECOMMEND_FILTER = 1;

    /**
     * Window in milliseconds for the second back press that exits the app.
     */
    private static final int BACK_PRESSED_INTERVAL = 2000;
    private static final int REQUEST_CODE_OVERLAY_PERMISSION = 1001;

    private TabHost mTabHost;
    private DrawerLayout drawer_layout, placeFilterLayout;
    private FrameLayout dialog_known, dialog_refuse_location_permission;
    private ConstraintLayout advertisingLayout, giftLayout, giftAdvertisingRoot, dialog_comment;
    private ImageView advertisingClose, giftClose, ivTabMain, ivTabPlace, ivTabAi, ivTabMine, ivEmptyClose;
    private TextView giftAmount, giftView, tvTabMain, tvTabPlace, tvTabAi, tvTabMine, btn_known, mContent, fullScreenHint,
            timeTextView, good, comment, nextTime, ivSportMoney;
    private ConstraintLayout layoutNavbar;
    private FrameLayout timeFl;
    private RoundedImageView riEmptyHb;
    private String new_access_token;
    private LinearLayout layoutTabMain, layoutTabPlace, layoutTabRecord, layoutTabAi, layoutTabMine, llEmptyHb;
    private List<ModelConfigAdvertising> advertiseList = new ArrayList<>();
    private Banner<ModelConfigAdvertising, AdvertisingPagerAdapter> advertisingBanner;
    private List<FilterTagBean> placeFilterSort;
    private List<FilterTagBean> placeFilterRelation;
    private List<FilterTagBean> placeFIlterTickets;
    private TagFlowLayout placeFilterSortGroup, placeFilterRelationGroup, placeFilterTicketsGroup;
    /**
     * Holds the mode of the most recent openPlaceDrawer call; it stays -1 until the drawer is
     * first opened, and -1 would then be the mode sent on confirm.
     */
    private int currentFilterType = -1;
    private ClipboardViewer clipboardViewer;
    private ObjectAnimator navbarHideAnim;
    private RegisterGiftRecord giftRecord;
    private AdvertisingPagerAdapter advertisingAdapter;
    private Disposable fullScreenHintAutoDismiss;
    /**
     * Counts non-immediate hideNavbar calls; the full-screen hint becomes visible only while this
     * is 3 or less.
     */
    private int fullScreenHintTimes = 0;

    private EasyPopup perPop;
    /**
     * 1 after the sport-money banner was shown on the home tab, 0 after it was hidden or
     * dismissed; onClick reshows the banner on home only when this is 1.
     */
    private int showSportMoneyType;

    /**
     * Registers itself with CommonUtils, which keeps it as the home activity that the static
     * setBackground reads, then loads the remote system config.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.makeStatusBarTransparent(this);
        setContentView(R.layout.activity_main);
        CommonUtils.getInstance().addActivity(this);
        CommonUtils.getInstance().mHomeActivity = this;
        // On HUAWEI the whole UI setup waits for the config request, so the AI flags and H5 domain
        // are stored before any tab is built; until then mTabHost and placeFilterLayout stay null,
        // which onNewIntent and onBackPressed check for.
        if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
            RetrofitUtils retrofitUtils = RetrofitUtils.getHttpUtils(Constants.NEWURL);
            retrofitUtils.doPost("/api/system/config", RetrofitUtils.header("5001", "1.7.0"),
                    RetrofitUtils.parameter("access_token", AppLog.accessToken(this)), new RetrofitUtils.CallBack<SystemConfigDataEntity>() {
                        @Override
                        public void onSuccess(SystemConfigDataEntity bean) {
                            // A response that arrives after the activity began finishing is
                            // dropped, so views of a dying window are never set up.
                            if (isFinishing()) {
                                return;
                            }
                            if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                                Constants.setAiOpen(bean.getData().getAiService() == 1);
                                Constants.setAiVersion(bean.getData().getAiVersion());
                                AppLog.saveH5Domain(MainActivity.this, bean.getData().getH5Domain());
                            }
                            // Runs whether or not the body was usable: a non-zero code or null
                            // data skips only the flag updates, and onError below also
                            // initializes, so the screen is never left empty.
                            initActivity();
                        }

                        @Override
                        public void onError(String error) {
                            if (isFinishing()) {
                                return;
                            }
                            initActivity();
                        }
                    });

        } else {
            // Elsewhere the UI is built first and the same config is applied whenever it arrives;
            // a failure is only logged.
            initActivity();
            RetrofitUtils retrofitUtils = RetrofitUtils.getHttpUtils(Constants.NEWURL);
            retrofitUtils.doPost("/api/system/config", RetrofitUtils.header("5001", "1.7.0"),
                    RetrofitUtils.parameter("access_token", AppLog.accessToken(this)), new RetrofitUtils.CallBack<SystemConfigDataEntity>() {
                        @Override
                        public void onSuccess(SystemConfigDataEntity bean) {
                            if (isFinishing()) {
                                return;
                            }
                            if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                                Constants.setAiOpen(bean.getData().getAiService() == 1);
                                Constants.setAiVersion(bean.getData().getAiVersion());
                                AppLog.saveH5Domain(MainActivity.this, bean.getData().getH5Domain());
                            }
                        }

                        @Override
                        public void onError(String error) {
                            Log.d(TAG, error);
                        }
                    });
        }
    }

    /**
     * Order matters: findViewById binds every field and reads new_access_token, which initView
     * (tab setup and checkUpdate), getAllSportType and getAllHobbies all use; EventBus
     * registration comes after the views are bound so subscriber methods never touch null fields.
     */
    private void initActivity() {
        findViewById();
        initView();
        new AppUpdate(this).startUpdateAsy("HomeActivity");
        tvTabAi.setText("装备");
        initPlaceFilter();
        EventBus.getDefault().register(this);
        getAllSportType();
        getAllHobbies();
        allActivitiesIndex();
    }

    /**
     * Rebuilds the popup overlay from the event: every overlay and stored record is reset first,
     * so stale gifts or ads from an earlier event never linger. getGiftRecordList must not be
     * null, while a null advertising list is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetAdvertising(GetAdvertisingEvent event) {
        giftRecord = null;
        advertiseList.clear();
        giftAdvertisingRoot.setVisibility(View.GONE);
        advertisingLayout.setVisibility(View.GONE);
        giftLayout.setVisibility(View.GONE);

        // Only the first record whose gift type is 5 or 6 is kept; records of other types are
        // ignored.
        if (!event.getGiftRecordList().isEmpty()) {
            for (int i = 0; i < event.getGiftRecordList().size(); i++) {
                RegisterGiftRecord giftRecord = event.getGiftRecordList().get(i);
                if (giftRecord.getGiftType() == 5 || giftRecord.getGiftType() == 6) {
                    this.giftRecord = giftRecord;
                    break;
                }
            }
        }

        // A new adapter is built only when ads arrive; with no ads the banner keeps its previous
        // adapter, but advertiseList is empty so the ad layout is not shown.
        List<ModelConfigAdvertising> advertisingList = event.getAdvertisingList();
        if (advertisingList != null && advertisingList.size() > 0) {
            advertiseList.addAll(advertisingList);
            advertisingAdapter = new AdvertisingPagerAdapter(advertiseList, new AdvertisingPagerAdapter.AdvertisingCallback() {
                @Override
                public void onClickAdvertising() {
                    closeAdvertising();
                }
            });
            advertisingBanner.setAdapter(advertisingAdapter);
        }

        // The gift card wins over the ads; the ads are shown later by closeGift if advertiseList
        // is non-empty.
        if (giftRecord != null) {
            // The amount is cast to int, so 12.9 shows as "12"; an amount of 0 or less leaves
            // whatever text the view already had.
            if (giftRecord.getAmount() > 0) {
                giftAmount.setText(String.valueOf((int) giftRecord.getAmount()));
            }
            giftAdvertisingRoot.setVisibility(View.VISIBLE);
            giftLayout.setVisibility(View.VISIBLE);
        } else {
            if (!advertiseList.isEmpty()) {
                giftAdvertisingRoot.setVisibility(View.VISIBLE);
                advertisingLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void closeAdvertising() {
        advertisingLayout.setVisibility(View.GONE);
        giftAdvertisingRoot.setVisibility(View.GONE);
    }

    /**
     * Closing the gift falls through to the ads when there are any, otherwise hides the whole
     * overlay root.
     */
    private void closeGift() {
        giftLayout.setVisibility(View.GONE);
        if (!advertiseList.isEmpty()) advertisingLayout.setVisibility(View.VISIBLE);
        else giftAdvertisingRoot.setVisibility(View.GONE);
    }

    /**
     * Both known modes restore the passed selection and slide the drawer in from the end edge; any
     * other type still overwrites currentFilterType but opens nothing.
     */
    public void openPlaceDrawer(int type, HashMap<String, Set<Integer>> selectedMap) {
        currentFilterType = type;
        if (currentFilterType == PLACE_DRAWER_FILTER) {
            processFilterSelection(selectedMap);
            placeFilterLayout.openDrawer(GravityCompat.END);
        } else if (currentFilterType == PLACE_DRAWER_RECOMMEND_FILTER) {
            processFilterSelection(selectedMap);
            placeFilterLayout.openDrawer(GravityCompat.END);
        }
    }

    /**
     * Applies a selection map built by the confirm handler in initPlaceFilter, keyed "relation",
     * "sort" and "tickets" with tag positions as values, so a list can reopen the drawer in its
     * last state.
     */
    private void processFilterSelection(HashMap<String, Set<Integer>> selectedMap) {
        // A null or empty map clears all three groups; a non-empty map only touches the groups
        // whose keys it contains, so a missing key keeps that group's previous selection.
        if (selectedMap == null || selectedMap.isEmpty()) {
            placeFilterRelationGroup.getAdapter().setSelectedList(Collections.emptySet());
            placeFilterSortGroup.getAdapter().setSelectedList(Collections.emptySet());
            placeFilterTicketsGroup.getAdapter().setSelectedList(Collections.emptySet());
            return;
        }

        // Unknown keys fall through the switch and are ignored.
        for (Map.Entry<String, Set<Integer>> entry : selectedMap.entrySet()) {
            switch (entry.getKey()) {
                case "relation":
                    placeFilterRelationGroup.getAdapter().setSelectedList(entry.getValue());
                    break;
                case "sort":
                    placeFilterSortGroup.getAdapter().setSelectedList(entry.getValue());
                    break;
                case "tickets":
                    placeFilterTicketsGroup.getAdapter().setSelectedList(entry.getValue());
                    break;
            }
        }
    }

    /**
     * Must run after mergePlaceFilterData's targets exist, which is why it looks up the three
     * TagFlowLayouts before calling it at the end; placeFilterLayout uses the same view id as
     * drawer_layout.
     */
    private void initPlaceFilter() {
        placeFilterLayout = findViewById(R.id.drawer_layout);
        findViewById(R.id.filter_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeFilterLayout.closeDrawer(GravityCompat.END);
            }
        });
        placeFilterRelationGroup = findViewById(R.id.relation_group);
        placeFilterSortGroup = findViewById(R.id.sort_group);
        placeFilterTicketsGroup = findViewById(R.id.tickets_group);
        findViewById(R.id.filter_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only refreshes each group from its adapter; nothing is posted, so the list
                // keeps its current filter until confirm is pressed.
                placeFilterRelationGroup.onChanged();
                placeFilterSortGroup.onChanged();
                placeFilterTicketsGroup.onChanged();
            }
        });
        findViewById(R.id.filter_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds two maps: filterParams carries the tag ids sent as request parameters,
                // and selectedFilters carries the raw positions that processFilterSelection later
                // restores.
                placeFilterLayout.closeDrawer(GravityCompat.END);

                HashMap<String, Object> filterParams = new HashMap<>();
                HashMap<String, Set<Integer>> selectedFilters = new HashMap<>();

                // Selected values are positions into the lists made in mergePlaceFilterData; for
                // relation, position 1 maps to id 1, so isRelevancyActivity=1 is sent.
                Set<Integer> selectedRelation = placeFilterRelationGroup.getSelectedList();
                selectedFilters.put("relation", selectedRelation);
                if (!selectedRelation.isEmpty()) {
                    for (Object relationPosition : selectedRelation) {
                        if (relationPosition != null) {
                            // If several positions were selected, each put overwrites the last, so
                            // only the last one iterated reaches filterParams; an empty group
                            // leaves its key out altogether.
                            filterParams.put("isRelevancyActivity",
                                    placeFilterRelation.get((int) relationPosition).getId());
                        }
                    }
                }

                Set<Integer> selectedSort = placeFilterSortGroup.getSelectedList();
                selectedFilters.put("sort", selectedSort);
                if (!selectedSort.isEmpty()) {
                    for (Object sortPosition : selectedSort) {
                        if (sortPosition != null) {
                            filterParams.put("order",
                                    placeFilterSort.get((int) sortPosition).getId());
                        }
                    }
                }

                Set<Integer> selectedTickets = placeFilterTicketsGroup.getSelectedList();
                selectedFilters.put("tickets", selectedTickets);
                if (!selectedTickets.isEmpty()) {
                    for (Object ticketPosition : selectedTickets) {
                        if (ticketPosition != null) {
                            // The tickets list is ordered yes-then-no, so position 0 gives id 1
                            // and position 1 gives id 0, the reverse of the relation list.
                            filterParams.put("isTicket",
                                    placeFIlterTickets.get((int) ticketPosition).getId());
                        }
                    }
                }

                // The event carries currentFilterType so only the list that opened the drawer
                // needs to apply it.
                EventBus.getDefault().post(new PlaceListFilterEvent(currentFilterType, filterParams, selectedFilters));
            }
        });
        mergePlaceFilterData();
    }

    /**
     * Builds the fixed tag lists for the three filter groups; the fields keep the same lists the
     * adapters show, so a selected position indexes the matching FilterTagBean in the confirm
     * handler.
     */
    private void mergePlaceFilterData() {
        List<FilterTagBean> tagBeans = new ArrayList<>();
        tagBeans.add(new FilterTagBean(0, "否"));
        tagBeans.add(new FilterTagBean(1, "是"));
        placeFilterRelation = tagBeans;
        FilterTagAdapter relationAdapter = new FilterTagAdapter(tagBeans);
        placeFilterRelationGroup.setAdapter(relationAdapter);

        tagBeans = new ArrayList<>();
        tagBeans.add(new FilterTagBean(1, "人气优先"));
        tagBeans.add(new FilterTagBean(2, "距离优先"));
        tagBeans.add(new FilterTagBean(3, "智能排序"));
        placeFilterSort = tagBeans;
        FilterTagAdapter sortAdapter = new FilterTagAdapter(tagBeans);
        placeFilterSortGroup.setAdapter(sortAdapter);

        // Same yes/no labels as relation but in reverse order, which changes the position-to-id
        // mapping used on confirm.
        tagBeans = new ArrayList<>();
        tagBeans.add(new FilterTagBean(1, "是"));
        tagBeans.add(new FilterTagBean(0, "否"));
        placeFIlterTickets = tagBeans;
        FilterTagAdapter ticketsAdapter = new FilterTagAdapter(tagBeans);
        placeFilterTicketsGroup.setAdapter(ticketsAdapter);
    }

    /**
     * Every tab click first resets all four styled tabs to grey, regular text and unselected
     * icons, then highlights the clicked one; the record tab has no text or icon fields here, so
     * picking it leaves all four unhighlighted.
     */
    @SuppressLint(""
            + "UseCompatLoadingForDrawables")
    @Override
    public void onClick(View v) {
        tvTabMain.setTextColor(getResources().getColor(R.color.color_AAAAAA));
        tvTabMain.setTypeface(Typeface.DEFAULT);
        tvTabPlace.setTextColor(getResources().getColor(R.color.color_AAAAAA));
        tvTabPlace.setTypeface(Typeface.DEFAULT);
        tvTabAi.setTextColor(getResources().getColor(R.color.color_AAAAAA));
        tvTabAi.setTypeface(Typeface.DEFAULT);
        tvTabMine.setTextColor(getResources().getColor(R.color.color_AAAAAA));
        tvTabMine.setTypeface(Typeface.DEFAULT);
        ivTabMain.setImageResource(R.drawable.icon_home_no_select);
        ivTabPlace.setImageResource(R.drawable.icon_place_no_select);
        ivTabAi.setImageResource(R.drawable.icon_equip_no_select);
        ivTabMine.setImageResource(R.drawable.icon_mine_no_select);
        // Saved before the switch so goBackToLastTab can return to the tab shown before this
        // click.
        mLastTabView = mCurrentTabView;

        switch (v.getId()) {
            case R.id.layout_tab_main:
                mTabHost.setCurrentTabByTag(TAB_HOMEPAGE);
                mCurrentTabView = layoutTabMain;
                EventBus.getDefault().post(new MainPageChangeTabEvent(TAB_HOMEPAGE));
                tvTabMain.setTextColor(getResources().getColor(R.color.color_222222));
                ivTabMain.setImageResource(R.drawable.icon_home_select);
                tvTabMain.setTypeface(Typeface.DEFAULT_BOLD);
                // On the home tab the banner returns only if it is currently hidden and
                // allActivitiesIndex or onClick last marked it shown; every other tab hides it.
                if (ivSportMoney != null && ivSportMoney.getVisibility() == View.GONE && showSportMoneyType == 1) {
                    ivSportMoney.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layout_tab_place:
                mTabHost.setCurrentTabByTag(TAB_PLACE);
                mCurrentTabView = layoutTabPlace;
                EventBus.getDefault().post(new MainPageChangeTabEvent(TAB_PLACE));
                tvTabPlace.setTextColor(getResources().getColor(R.color.color_222222));
                ivTabPlace.setImageResource(R.drawable.icon_place_select);
                tvTabPlace.setTypeface(Typeface.DEFAULT_BOLD);
                if (ivSportMoney != null)
                    ivSportMoney.setVisibility(View.GONE);
                break;
            // Clicks from views other than the five tab layouts reach the default branch, which
            // changes no tab but still leaves the styles reset.
            case R.id.layout_tab_record:
                mTabHost.setCurrentTabByTag(TAB_RECORD);
                mCurrentTabView = layoutTabRecord;
                EventBus.getDefault().post(new MainPageChangeTabEvent(TAB_RECORD));
                if (ivSportMoney != null)
                    ivSportMoney.setVisibility(View.GONE);
                break;
            case R.id.layout_tab_ai:
                mTabHost.setCurrentTabByTag(TAB_MESSAGE);
                mCurrentTabView = layoutTabAi;
                EventBus.getDefault().post(new MainPageChangeTabEvent(TAB_MESSAGE));
                tvTabAi.setTextColor(getResources().getColor(R.color.color_222222));
                ivTabAi.setImageResource(R.drawable.icon_equip_select);
                tvTabAi.setTypeface(Typeface.DEFAULT_BOLD);
                if (ivSportMoney != null) {
                    ivSportMoney.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_tab_mine:
                mTabHost.setCurrentTabByTag(TAB_CENTER);
                mCurrentTabView = layoutTabMine;
                EventBus.getDefault().post(new MainPageChangeTabEvent(TAB_CENTER));
                tvTabMine.setTextColor(getResources().getColor(R.color.color_222222));
                ivTabMine.setImageResource(R.drawable.icon_mine_select);
                tvTabMine.setTypeface(Typeface.DEFAULT_BOLD);
                if (ivSportMoney != null)
                    ivSportMoney.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Hides or shows the navbar instantly, unlike hideNavbar which animates it.
     */
    public void showTab() {
        if (layoutNavbar != null) {
            layoutNavbar.setVisibility(View.VISIBLE);
        }
    }

    public void hideTab() {
        if (layoutNavbar != null) {
            layoutNavbar.setVisibility(View.GONE);
        }
    }

    /**
     * Animated hide or show with the full-screen hint.
     */
    public void hideNavbar(boolean hide) {
        hideNavbar(hide, false);
    }

    /**
     * With immediate set, the animation still runs but the hint counter, its text visibility and
     * its auto-dismiss timer are left alone; goBackToLastTab uses this to restore the navbar
     * without a hint.
     */
    public void hideNavbar(boolean hide, boolean immediate) {
        if (!immediate) {
            // Any pending dismiss timer is disposed so a new hint gets its full 1500 ms instead of
            // vanishing early from an older timer.
            fullScreenHintTimes++;
            if (fullScreenHintAutoDismiss != null) {
                fullScreenHintAutoDismiss.dispose();
                fullScreenHintAutoDismiss = null;
            }
        }
        // start slides the navbar down by its height and reverse slides it back, using the
        // animator built in findViewById.
        if (hide) {
            navbarHideAnim.start();
            fullScreenHint.setText("已进入全屏，再次点击地图可退出");
        } else {
            navbarHideAnim.reverse();
            fullScreenHint.setText("已退出全屏模式");
        }
        if (!immediate) {
            // Example: the fourth non-immediate call makes the counter 4, so the hint is not made
            // visible, yet the timer below still runs and sets it GONE.
            if (fullScreenHintTimes <= 3) {
                fullScreenHint.setVisibility(View.VISIBLE);
            }
            // Emits once after 1500 ms and hides the hint on the main thread; the Disposable is
            // kept so a later call or onDestroy can cancel it.
            fullScreenHintAutoDismiss = Observable.timer(1500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) {
                    fullScreenHint.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * A no-argument overload of Activity.findViewById; the calls inside resolve to the int
     * version, and all views and click handlers are bound here.
     */
    private void findViewById() {
        drawer_layout = findViewById(R.id.drawer_layout);
        fullScreenHint = findViewById(R.id.fullscreen_hint);
        layoutNavbar = findViewById(R.id.layout_navbar);
        float navbarHeight = getResources().getDimension(R.dimen.dp_70);
        // Animates translationY from its current value to dp_70 over 500 ms, so the navbar slides
        // fully below its resting place.
        navbarHideAnim = ObjectAnimator.ofFloat(layoutNavbar, "translationY", navbarHeight);
        navbarHideAnim.setDuration(500);
        layoutTabMain = findViewById(R.id.layout_tab_main);
        layoutTabPlace = findViewById(R.id.layout_tab_place);
        layoutTabRecord = findViewById(R.id.layout_tab_record);
        layoutTabAi = findViewById(R.id.layout_tab_ai);
        layoutTabMine = findViewById(R.id.layout_tab_mine);
        tvTabMain = findViewById(R.id.tv_tab_main);
        tvTabPlace = findViewById(R.id.tv_tab_place);
        tvTabAi = findViewById(R.id.tv_tab_ai);
        tvTabMine = findViewById(R.id.tv_tab_mine);
        ivTabMain = findViewById(R.id.iv_tab_main);
        ivTabPlace = findViewById(R.id.iv_tab_place);
        ivTabAi = findViewById(R.id.iv_tab_ai);
        ivTabMine = findViewById(R.id.iv_tab_mine);

        // The five tab layouts share this activity's onClick, which tells them apart by view id.
        layoutTabMain.setOnClickListener(this);

        layoutTabPlace.setOnClickListener(this);

        layoutTabRecord.setOnClickListener(this);


        layoutTabAi.setOnClickListener(this);

        layoutTabMine.setOnClickListener(this);

        ivSportMoney = findViewById(R.id.iv_sport_money);

        // Gift and advertising popups share giftAdvertisingRoot; closeAdvertising and closeGift
        // decide when the root itself is hidden.
        giftAdvertisingRoot = findViewById(R.id.layout_gift_advertise_root);
        advertisingLayout = findViewById(R.id.layout_advertising);
        advertisingBanner = findViewById(R.id.layout_advertising_banner);
        advertisingClose = findViewById(R.id.iv_close_adv);
        advertisingClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAdvertising();
            }
        });
        giftLayout = findViewById(R.id.gift_layout);
        giftClose = findViewById(R.id.iv_close_gift);
        giftAmount = findViewById(R.id.gift_price);
        giftView = findViewById(R.id.tv_view_gift);
        giftClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeGift();
            }
        });
        giftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WalletDetailActivity.Companion.open(MainActivity.this);
                closeGift();
            }
        });

        dialog_comment = findViewById(R.id.dialog_comment);
        good = findViewById(R.id.good);
        comment = findViewById(R.id.comment);
        nextTime = findViewById(R.id.nextTime);
        good.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_comment.setVisibility(View.GONE);
                RouteUtil.gotoAppStore(MainActivity.this);
            }
        });
        comment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_comment.setVisibility(View.GONE);
                RouteUtil.gotoAppStore(MainActivity.this);
            }
        });
        nextTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_comment.setVisibility(View.GONE);
            }
        });

        dialog_known = findViewById(R.id.dialog_known);
        btn_known = findViewById(R.id.btn_known);
        mContent = findViewById(R.id.content);
        timeFl = findViewById(R.id.timeFl);
        timeTextView = findViewById(R.id.timeTextView);
        CommonUtils.getInstance().setTextViewTypeface(this, timeTextView);
        // Read once here; checkUpdate, getAllSportType and getAllHobbies use this copy, while the
        // config request and allActivitiesIndex read the token through AppLog.
        new_access_token = CommonUtils.getInstance().getBestDoInfoSharedPrefs(MainActivity.this).getString("new_access_token", "");
        btn_known.setOnClickListener(view -> dialog_known.setVisibility(View.GONE));
        dialog_refuse_location_permission = findViewById(R.id.dialog_location_refused);
        // The right-hand button of the location prompt hides it and opens this app's system
        // settings page, where the user can grant the permission.
        dialog_refuse_location_permission.findViewById(R.id.prompt_right).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_refuse_location_permission.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        // Overlay for a single image; showEmptyHbView fills it, and the close button hides it.
        llEmptyHb = findViewById(R.id.ll_empty);
        riEmptyHb = findViewById(R.id.ri_empty);
        ivEmptyClose = findViewById(R.id.iv_empty_close);
        ivEmptyClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llEmptyHb != null && llEmptyHb.getVisibility() == View.VISIBLE) {
                    llEmptyHb.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shown only when SharedPreferenceUtil allows it for this key, which is then saved under the
     * same key.
     */
    public void showDialogCommentForRecord() {
        if (SharedPreferenceUtil.showAppComment("app_comment_record")) {
            dialog_comment.setVisibility(View.VISIBLE);
            SharedPreferenceUtil.saveAppComment("app_comment_record");
        }
    }

    /**
     * Loads the given URL with Glide, using a placeholder drawable if loading fails.
     */
    public void showEmptyHbView(String imgurl) {
        llEmptyHb.setVisibility(View.VISIBLE);
        Glide.with(this).load(imgurl).error(R.drawable.cc_home_goods_placeholder).into(riEmptyHb);
    }


    /**
     * Both fine and coarse location must be granted; missing either one counts as refused.
     */
    public void checkLocationPermission() {
        boolean hasLocationPermission =
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean hasCoarseLocationPermission =
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // The flag makes the prompt appear at most once per activity instance.
        if (!refuseLocationPermissionShowed && (!hasLocationPermission || !hasCoarseLocationPermission)) {
            refuseLocationPermissionShowed = true;
            // On HUAWEI the flag is still set, but no prompt is ever shown.
            if (!Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
                dialog_refuse_location_permission.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean refuseLocationPermissionShowed = false;

    /**
     * Results are forwarded on EventBus so subscribers can react to the request codes they issued,
     * and refused permissions are saved through SharedPreferenceUtil.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EventBus.getDefault().post(new RequestPermissionEvent(requestCode, permissions, grantResults));
        SharedPreferenceUtil.saveRefusedPermissions(permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Tabs are added in the order home, place, record, message, center, each launching its
     * activity through an Intent.
     */
    private void initView() {
        mTabHost = this.getTabHost();
        TabSpec record_TabSpec;
        TabSpec message_TabSpec;
        TabSpec CENTER_TabSpec;
        TabSpec homepage_TabSpec;
        TabSpec place_TabSpec;
        Intent record_intent = new Intent(MainActivity.this, MainStartActivity.class);
        Intent homepage_intent = new Intent(this, HomeNewActivity.class);
        Intent message_intent = new Intent(this, EventDetailActivity.class).putExtra("sports_goods", true);
        Intent place_intent = new Intent(this, PlaceListActivity.class);
        Intent CENTER_intent = new Intent(this, UserCenterActivity.class);

        homepage_TabSpec = mTabHost.newTabSpec(TAB_HOMEPAGE)
                .setIndicator(TAB_HOMEPAGE)
                .setContent(homepage_intent);
        mTabHost.addTab(homepage_TabSpec);

        place_TabSpec = mTabHost.newTabSpec(TAB_PLACE)
                .setIndicator(TAB_PLACE)
                .setContent(place_intent);
        mTabHost.addTab(place_TabSpec);

        record_TabSpec = mTabHost.newTabSpec(TAB_RECORD)
                .setIndicator(TAB_RECORD)
                .setContent(record_intent);
        mTabHost.addTab(record_TabSpec);

        message_TabSpec = mTabHost.newTabSpec(TAB_MESSAGE)
                .setIndicator(TAB_MESSAGE)
                .setContent(message_intent);
        mTabHost.addTab(message_TabSpec);

        CENTER_TabSpec = mTabHost.newTabSpec(TAB_CENTER)
                .setIndicator(TAB_CENTER)
                .setContent(CENTER_intent);
        mTabHost.addTab(CENTER_TabSpec);
        // Showing the record tab once makes the TabHost start MainStartActivity, so the later
        // getActivity(TAB_RECORD) lookups in onBackPressed, onNewIntent and textViewAni find an
        // instance to cast.
        mTabHost.setCurrentTabByTag(TAB_RECORD);


        // Home becomes the visible tab; both tab trackers start on the home layout, so an early
        // goBackToLastTab lands on home.
        mTabHost.setCurrentTabByTag(TAB_HOMEPAGE);
        mCurrentTabView = layoutTabMain;
        mLastTabView = layoutTabMain;
        tvTabMain.setTypeface(Typeface.DEFAULT_BOLD);
        checkUpdate();
    }

    /**
     * 版本更新
     */
    private void checkUpdate() {
        // Compares the server's version name with the installed versionCode and, if the server is
        // newer, prepares a download path and shows NewVersionDialog.
        RetrofitUtils retrofitUtils = RetrofitUtils.getHttpUtils(Constants.NEWURL);
        retrofitUtils.doGet("/api/app/android_version", RetrofitUtils.header("5001", "1.7.0"),
                RetrofitUtils.parameter("access_token", new_access_token), new RetrofitUtils.CallBack<CheckUpdate>() {
                    @Override
                    public void onSuccess(CheckUpdate bean) {
                        // A non-zero code or null data means no update check at all.
                        if (bean.getCode() != 0 || bean.getData() == null) return;
                        String newVersionName = bean.getData().getNewversion();
                        try {
                            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
                            int versionCode = pi.versionCode;
                            // The dots are removed and the rest parsed, so "2.1.3" becomes 213 and
                            // is compared with versionCode; a name that does not parse throws and
                            // is swallowed by the catch, so no dialog appears.
                            if (Integer.parseInt(newVersionName.replace(".", "")) > versionCode) {


                                FileDownloader.setup(getApplicationContext());
                                File file = new File(AppLog.apkPath(getApplicationContext()));
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                // The APK target is the app's APK directory plus the version name,
                                // e.g. ".../2.1.3.apk"; the directory is created first if missing.
                                String target = AppLog.apkPath(getApplicationContext()) + File.separator + newVersionName + ".apk";

                                NewVersionDialog.Companion.show(getFragmentManager(), bean.getData(), target);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        Log.e("Resp", "geneRewards onError: " + error);
                    }
                });
    }

    /**
     * Loads the home model config, which drives the sport-money banner text and visibility and
     * feeds SportMoneyOpenEvent.
     */
    private void allActivitiesIndex() {
        RetrofitUtils retrofitUtils = RetrofitUtils.getHttpUtils(Constants.NEWURL);
        retrofitUtils.doGet("/api/common/getIndexModelConfig", RetrofitUtils.header("5001", "1.8.0"), RetrofitUtils.parameter("access_token", AppLog.accessToken(MainActivity.this.getApplication())), new RetrofitUtils.CallBack<ModelConfig>() {
            @Override
            public void onSuccess(ModelConfig bean) {
                if (null != bean) {
                    if (bean.getCode() == 0) {
                        if (bean.getData() != null) {
                            // A balance that is empty or exactly "0" hides the banner and clears
                            // showSportMoneyType; any other value fills the text.
                            if (!StringUtils.isEmpty(bean.getData().getUsers().getSports_max_balance()) && !bean.getData().getUsers().getSports_max_balance().equals("0")) {
                                ivSportMoney.setText("立即运动最多可赚" + StringUtils.subZeroAndDot(bean.getData().getUsers().getSports_max_balance()) + "元");
                                // The banner is shown and marked only while the home tab is
                                // current; on another tab only the text changes and
                                // showSportMoneyType keeps its old value.
                                if (mCurrentTabView == layoutTabMain) {
                                    ivSportMoney.setVisibility(View.VISIBLE);
                                    showSportMoneyType = 1;
                                }
                            } else {
                                ivSportMoney.setVisibility(View.GONE);
                                showSportMoneyType = 0;
                            }

                            // Posted whenever data is present, whether or not the banner was
                            // shown.
                            EventBus.getDefault().post(new SportMoneyOpenEvent(
                                            bean.getData().getUsers().getSports_img(),
                                            bean.getData().getUsers().getH5_url(),
                                            bean.getData().getUsers().getYdzq_show()
                                    )
                            );
                        }
                    } else {
                        // A non-zero code shows the server's message; errors and a null body are
                        // silent.
                        Toast.makeText(MainActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Unregisters from EventBus and cancels any pending hint timer, so the timer cannot touch the
     * hint view after destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (fullScreenHintAutoDismiss != null) {
            fullScreenHintAutoDismiss.dispose();
            fullScreenHintAutoDismiss = null;
        }
    }


    /**
     * Handles a relaunch of this activity with extras that send the user to the record tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Null only while setup is waiting for the HUAWEI config response; such intents are
        // dropped.
        if (mTabHost == null) {
            return;
        }
        // task_id takes precedence over go_treasure_box; the id is parsed as an int, so a
        // non-numeric value throws.
        String task_id = intent.getStringExtra("task_id");
        if (task_id != null) {
            onClick(layoutTabRecord);
            MainStartActivity record_activity = (MainStartActivity) getLocalActivityManager().getActivity(TAB_RECORD);
            record_activity.getTaskDetail(Integer.parseInt(task_id), null);
        } else {
            // Both branches switch tabs through onClick first, so the styles, tab trackers and
            // events match a user tap.
            boolean goTreasureBox = intent.getBooleanExtra("go_treasure_box", false);
            if (goTreasureBox) {
                onClick(layoutTabRecord);
                MainStartActivity record_activity = (MainStartActivity) getLocalActivityManager().getActivity(TAB_RECORD);
                record_activity.getTreasureBox();
            }
        }
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    public static void setBackground(Float bgAlpha) {
        // Works through the activity kept in CommonUtils by onCreate, so it needs an instance that
        // has been created; lowers the window's alpha and enables dimming behind it.
        WindowManager.LayoutParams lp = CommonUtils.getInstance().mHomeActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        CommonUtils.getInstance().mHomeActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        CommonUtils.getInstance().mHomeActivity.getWindow().setAttributes(lp);
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet.
     */
    private long currentBackPressedTime = 0;

    @Override
    public void onBackPressed() {
        // Null before setup finishes, in which case the default back behaviour runs.
        if (placeFilterLayout == null) {
            super.onBackPressed();
            return;
        }
        // An open filter drawer absorbs the back press.
        if (placeFilterLayout.isDrawerOpen(GravityCompat.END)) {
            placeFilterLayout.closeDrawer(GravityCompat.END);
            return;
        }
        // canBack on the record activity decides between a plain double-press exit and a
        // confirmation dialog.
        MainStartActivity record_activity = (MainStartActivity) this.getLocalActivityManager().getActivity(TAB_RECORD);
        if (record_activity.canBack()) {
            // Example: a press at 0 ms shows the toast and stores the time; a press at 1500 ms
            // exits the process, while one at 2500 ms shows the toast again.
            if (System.currentTimeMillis() - currentBackPressedTime > BACK_PRESSED_INTERVAL) {
                currentBackPressedTime = System.currentTimeMillis();
                Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT).show();
            } else {
                // Ends the whole process, not just this activity.
                System.exit(1);
            }
        } else {
            // The dialog warns that leaving will not save the current track; Exit finishes this
            // activity, Cancel only dismisses the dialog.
            TwoBtnConfirmDialog.Companion.show(builder -> {
                builder.fm = getFragmentManager();
                builder.setTitle("确定退出极酷运动吗?");
                builder.setSubTitle("退出极酷运动后不会保存当前运动轨迹");
                builder.setLeftText("取消");
                builder.setRightText("退出");
                builder.setCallback(new TwoBtnConfirmDialog.IPromptCallback() {
                    @Override
                    public void leftClick() {
                        builder.dismissDialog();
                    }

                    @Override
                    public void rightClick() {
                        MainActivity.this.finish();
                    }
                });
                return null;
            });
        }
    }

    /**
     * Starts the countdown overlay; textViewAni chains itself from "3" down to "GO".
     */
    public void showTimeView() {
        timeFl.setVisibility(View.VISIBLE);
        textViewAni("3");
    }

    private void textViewAni(final String msg) {
        // Each step grows the text from 0 to 24 times its size over 800 ms about its centre, then
        // shrinks it over 400 ms, so one step lasts about 1.2 s and four steps about 4.8 s.
        Animation animation = new ScaleAnimation(0.0F, 24.0F, 0.0F, 24.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(800);// 设置动画显示时间
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // The shrink is started from the grow animation's end callback, and its own end
                // callback picks the next label.
                Animation animation = new ScaleAnimation(24.0F, 0.0F, 24.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                animation.setDuration(400);// 设置动画显示时间
                animation.setFillAfter(true);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        // The label sequence is 3, 2, 1, GO; any other text ends the chain without
                        // starting the record activity.
                        if ("3".equals(msg)) {
                            textViewAni("2");
                        } else if ("2".equals(msg)) {
                            textViewAni("1");
                        } else if ("1".equals(msg)) {
                            textViewAni("GO");
                        } else if ("GO".equals(msg)) {
                            // After GO the record activity is told to continue and the overlay is
                            // hidden 1 s later.
                            MainStartActivity record_activity = (MainStartActivity) MainActivity.this.getLocalActivityManager().getActivity(TAB_RECORD);
                            record_activity.toActivity();
                            timeFl.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    timeFl.setVisibility(View.GONE);
                                }
                            }, 1000L);
                        }
                    }
                });
                timeTextView.startAnimation(animation);
            }
        });
        timeTextView.startAnimation(animation);
        timeTextView.setText(msg);
    }

    /**
     * 获取所有运动类型
     */
    private void getAllSportType() {
        // Replaces the local sport-type table with the server's list, attaching a bundled drawable
        // for each known sport id.
        RetrofitUtils retrofitUtils = RetrofitUtils.getHttpUtils(Constants.NEWURL);
        retrofitUtils.doPost("api/user/getAllSports", RetrofitUtils.header("5001", "1.7.0"), RetrofitUtils.parameter("access_token", new_access_token), new RetrofitUtils.CallBack<GuideSportTypeBean>() {
            @Override
            public void onSuccess(GuideSportTypeBean bean) {

                // An empty sports list leaves the existing table untouched.
                if (null != bean && null != bean.getData() && bean.getData().getSports().size() > 0) {

                    // Raw HashSet used only to drop duplicates; set.add returns false for a bean
                    // equal to one already added, as the bean's equals and hashCode define.
                    Set set = new HashSet();
                    List<GuideSportTypeBean.DataBean.SportsBean> list_net = bean.getData().getSports();
                    ArrayList<SQLSportsTypeBean> sql_list = new ArrayList<>();
                    for (int i = 0; i < list_net.size(); i++) {
                        // Each bean starts with the fixed values -2 and "0" for its last two
                        // fields before the local image is chosen.
                        SQLSportsTypeBean sql_bean = new SQLSportsTypeBean(list_net.get(i).getSport_type_id(),
                                list_net.get(i).getName(),
                                list_net.get(i).getEn_name(),
                                list_net.get(i).getImg(),
                                list_net.get(i).getRemark(),
                                -2,
                                "0");

                        // Ids without a case, such as 4, 9, 18 or 19, get no local image from this
                        // switch.
                        switch (list_net.get(i).getSport_type_id()) {
                            case -1:
                                sql_bean.setLocal_image(R.drawable.sports_other);
                                break;
                            case 0:
                                sql_bean.setLocal_image(R.drawable.sport_tubu);
                                break;
                            case 1:
                                sql_bean.setLocal_image(R.drawable.sport_paobu);
                                break;
                            case 2:
                                sql_bean.setLocal_image(R.drawable.sport_qixing);
                                break;
                            case 3:
                                sql_bean.setLocal_image(R.drawable.sport_kaiche);
                                break;
                            case 5:
                                sql_bean.setLocal_image(R.drawable.sport_yueyepao);
                                break;
                            case 6:
                                sql_bean.setLocal_image(R.drawable.mainstart_mountainbike_img);
                                break;
                            case 7:
                                sql_bean.setLocal_image(R.drawable.sport_lunhua);
                                break;
                            case 8:
                                sql_bean.setLocal_image(R.drawable.sport_motuoche);
                                break;
                            case 10:
                            case 11:
                                sql_bean.setLocal_image(R.drawable.sport_huaban);
                                break;
                            case 12:
                                sql_bean.setLocal_image(R.drawable.sport_qima);
                                break;
                            case 13:
                                sql_bean.setLocal_image(R.drawable.sport_danban);
                                break;
                            case 14:
                                sql_bean.setLocal_image(R.drawable.sport_shuangban);
                                break;
                            case 15:
                                sql_bean.setLocal_image(R.drawable.sport_dengshanhuaxue);
                                break;
                            case 16:
                                sql_bean.setLocal_image(R.drawable.sport_fanban);
                                break;
                            case 17:
                                sql_bean.setLocal_image(R.drawable.sport_fengzhengchonglang);
                                break;
                            case 20:
                                sql_bean.setLocal_image(R.drawable.sport_fanhcuan);
                                break;
                        }
                        // Only the first copy of a duplicate is considered, and beans with a null
                        // or empty img are also skipped.
                        boolean flag = set.add(sql_bean);
                        if (flag) {
                            if (sql_bean.getImg() != null && sql_bean.getImg().length() > 0) {
                                sql_list.add(sql_bean);
                            }
                        }
                    }

                    // The table is cleared first, so it then holds exactly the beans collected
                    // above.
                    MySportsTypeSQL.getInstance(MainActivity.this).deleteAll();
                    MySportsTypeSQL.getInstance(MainActivity.this).insertAll(sql_list);

                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * 获取用户偏好运动类型
     */
    private void getUserLikeSportType(String accessToken) {
        // Marks the user's liked sports in the local sport-type table.
        RetrofitUtils retrofitUtils = RetrofitUtils.getHttpUtils(Constants.NEWURL);
        retrofitUtils.doPost("api/user/getUserLikeSport", RetrofitUtils.header("5001", "1.7.0"), RetrofitUtils.parameter("access_token", accessToken), new RetrofitUtils.CallBack<UserLikeSportTypeBean>() {
            @Override
            public void onSuccess(UserLikeSportTypeBean bean) {

                if (null != bean && null != bean.getData() && null != bean.getData().getHobbys()) {
                    if (bean.getData().getHobbys().size() > 0) {
                        List<UserLikeSportTypeBean.DataBean.HobbysBean> hobbys_List = bean.getData().getHobbys();
                        String hobby = "";
                        for (int i = 0; i < hobbys_List.size(); i++) {
                            // Each liked id has its row updated with "1".
                            MySportsTypeSQL.getInstance(MainActivity.this).update(hobbys_List.get(i).getSport_type_id() + "", "1");
                            // The ids are joined with a trailing comma, so ids 1 and 3 give
                            // "1,3,".
                            hobby = hobby + hobbys_List.get(i).getSport_type_id() + ",";
                        }
                        CommonUtils.getInstance().getBestDoInfoSharedPrefs(MainActivity.this).edit().putString("hobby", hobby);
                    }
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * 获取所有兴趣爱好
     */
    private void getAllHobbies() {
        // Rebuilds the local hobby table from the server list, marking the ones the user already
        // chose.
        RetrofitUtils retrofitUtils = RetrofitUtils.getHttpUtils(Constants.NEWURL);
        retrofitUtils.doPost("api/user/getallinterest", RetrofitUtils.header("5001", "1.7.0"), RetrofitUtils.parameter("access_token", new_access_token), new RetrofitUtils.CallBack<InterestBean>() {
            @Override
            public void onSuccess(InterestBean bean) {
                if (null != bean && bean.getCode() == 0 && bean.getData() != null) {
                    List<InterestBean.InterestItem> list = bean.getData().getList();
                    ArrayList<UserInfoTypeBean> sql_list = new ArrayList<>();
                    // The saved choices are a comma-separated list of interest names kept under
                    // "interest".
                    String interest = CommonUtils.getInstance()
                            .getBestDoInfoSharedPrefs(MainActivity.this)
                            .getString("interest", "");
                    String[] selected = interest.split(",");
                    List<String> selectedList = new ArrayList<>();
                    for (int i = 0; i < selected.length; i++) {
                        selectedList.add(selected[i]);
                    }
                    for (int i = 0; i < list.size(); i++) {
                        // Matching is by name, not id: with "running,hiking" saved, an item named
                        // running is stored with 1 and others with 0.
                        boolean isSelected = selectedList.contains(list.get(i).getName());
                        UserInfoTypeBean sql_bean = new UserInfoTypeBean(list.get(i).getInterest_id(), list.get(i).getName(), isSelected ? 1 : 0);
                        sql_list.add(sql_bean);
                    }

                    // Cleared first, so the table then holds exactly the server's list.
                    MyHobbysSQL.getInstance(MainActivity.this).deleteAll();
                    MyHobbysSQL.getInstance(MainActivity.this).insertAll(sql_list);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * The tab layout currently selected; allActivitiesIndex checks it to decide whether to show
     * the sport-money banner.
     */
    private LinearLayout mCurrentTabView;

    /**
     * The tab layout selected before the latest onClick; toRecode does not update it.
     */
    private LinearLayout mLastTabView;

    /**
     * Returns through onClick to the previous tab and restores the navbar without showing the
     * hint.
     */
    public void goBackToLastTab() {
        onClick(mLastTabView);
        hideNavbar(false, true);
    }

    /**
     * Selects the tab behind layoutTabAi as if it had been tapped.
     */
    public void switchToAiTag() {
        onClick(layoutTabAi);
    }

    /**
     * Switches tabs on request from other screens; unlike onClick it leaves mLastTabView and the
     * sport-money banner untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRecode(ChangeTabEvent tabEvent) {
        // The tag must not be null, since equals is called on it.
        String currentTag = tabEvent.gotoCurrentTab();

        // Styles are reset before the tag is checked, so a tag other than record, place or home
        // leaves all tabs unhighlighted without changing the visible tab.
        tvTabMain.setTextColor(getResources().getColor(R.color.color_AAAAAA));
        tvTabMain.setTypeface(Typeface.DEFAULT);
        tvTabPlace.setTextColor(getResources().getColor(R.color.color_AAAAAA));
        tvTabPlace.setTypeface(Typeface.DEFAULT);
        tvTabAi.setTextColor(getResources().getColor(R.color.color_AAAAAA));
        tvTabAi.setTypeface(Typeface.DEFAULT);
        tvTabMine.setTextColor(getResources().getColor(R.color.color_AAAAAA));
        tvTabMine.setTypeface(Typeface.DEFAULT);
        ivTabMain.setImageResource(R.drawable.icon_home_no_select);
        ivTabPlace.setImageResource(R.drawable.icon_place_no_select);
        ivTabAi.setImageResource(R.drawable.icon_equip_no_select);
        ivTabMine.setImageResource(R.drawable.icon_mine_no_select);

        // As in onClick, the record tab has no highlighted style here.
        if (currentTag.equals(TAB_RECORD)) {
            mTabHost.setCurrentTabByTag(TAB_RECORD);
            mCurrentTabView = layoutTabRecord;
            EventBus.getDefault().post(new MainPageChangeTabEvent(TAB_RECORD));
        } else if (currentTag.equals(TAB_PLACE)) {
            mTabHost.setCurrentTabByTag(TAB_PLACE);
            mCurrentTabView = layoutTabPlace;
            EventBus.getDefault().post(new MainPageChangeTabEvent(TAB_PLACE));
            tvTabPlace.setTextColor(getResources().getColor(R.color.color_222222));
            ivTabPlace.setImageResource(R.drawable.icon_place_select);
            tvTabPlace.setTypeface(Typeface.DEFAULT_BOLD);
        } else if (currentTag.equals(TAB_HOMEPAGE)) {
            mTabHost.setCurrentTabByTag(TAB_HOMEPAGE);
            mCurrentTabView = layoutTabMain;
            EventBus.getDefault().post(new MainPageChangeTabEvent(TAB_HOMEPAGE));
            tvTabMain.setTextColor(getResources().getColor(R.color.color_222222));
            ivTabMain.setImageResource(R.drawable.icon_home_select);
            tvTabMain.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    /**
     * Hides the banner and clears showSportMoneyType, so returning to the home tab will not bring
     * it back until allActivitiesIndex marks it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowSportMoney(ShowSportMoneyEvent event) {
        ivSportMoney.setVisibility(View.GONE);
        showSportMoneyType = 0;
    }
}
