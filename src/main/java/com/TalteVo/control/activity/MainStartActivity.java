/*
 * Runs the record tab: shows my position, treasure chests and nearby users on an AMap map, lets
 * the user pick a sport, records a workout from location fixes until it is stopped, and stores it
 * in the local databases. Location fixes from the AMap client are posted through mHandler to onFix
 * on the main thread. The first fix places the chests and asks for nearby users. Later fixes
 * refresh the chest helper and, while a workout runs unpaused, feed record(). The workout state is
 * shared by record, showProperties, fillProperties and stopSport, and the pause, continue and stop
 * broadcast from MainStarPropertyNewActivity changes it. While a workout runs, showProperties
 * posts itself again every second and broadcasts the numbers back. BaseActivity's step order
 * matters: findViewById creates the map and the tab adapter that setListener and processLogic then
 * use.
 */
package com.TalteVo.control.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.mainstart.FindPeopleBottomDialog;
import com.TalteVo.control.activity.mainstart.MainStartConstants;
import com.TalteVo.control.activity.mainstart.TeamUpBottomDialog;
import com.TalteVo.control.activity.mainstart.UserCardDialog;
import com.TalteVo.control.adapter.RecordNewListAdapter;
import com.TalteVo.control.adapter.StartTabAdapter;
import com.TalteVo.control.newBean.bean.NearByBean;
import com.TalteVo.control.newBean.bean.RecordsBean;
import com.TalteVo.control.newBean.bean.StartTabBean;
import com.TalteVo.control.newBean.bean.TaskListBean;
import com.TalteVo.control.newBean.bean.TeamFriendBean;
import com.TalteVo.control.newBean.bean.NewTaskListBean;
import com.TalteVo.control.newBean.db.MyNewSQL;
import com.TalteVo.control.newBean.db.MySQLCoordinate;
import com.TalteVo.eventbus.NewTaskEvent;
import com.TalteVo.eventbus.SelectPeopleEvent;
import com.TalteVo.eventbus.SwitchFriendShowEvent;
import com.TalteVo.model.DistanceCountInfo;
import com.TalteVo.model.MainLocationItemInfo;
import com.TalteVo.model.db.RecordCalenderDBOpenHelper;
import com.TalteVo.others.utils.NewRecordListUtils;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.treasure.TreasureOrderPage;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.PriceUtils;
import com.TalteVo.utils.SharedPreferenceUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.fenbenia.basic.AppLog;
import com.fenbenia.dialog.ZooPrizeDialog;
import com.fenbenia.dialog.ZooRedPacketDialog;
import com.fenbenia.dialog.ZooRemindDialog;
import com.fenbenia.homepage.ModelConfig;
import com.fenbenia.homepage.ModelConfigChestRule;
import com.fenbenia.treasure.TreasureHelper;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The record tab (hosted by MainActivity): my position on the map with the ski slopes, treasure
 * chests and users near me; the sport picker; a workout from the countdown to its record, with the
 * live numbers on MainStarPropertyNewActivity; tasks, teams, nearby people and my records.
 */
public class MainStartActivity extends BaseActivity {

    /** Set by TreasureHelper while a chest is being opened. */
    public boolean grabbingTreasure = false;

    /**
     * Its lifecycle is forwarded by hand in findViewById, onResume, onPause and onDestroy, so each
     * of those calls must stay.
     */
    private MapView mapView;
    private AMap aMap;
    private AMapLocationClient locationClient;
    /**
     * Replaced on every successful fix; the old one is removed first so only one marker for me is
     * ever on the map.
     */
    private Marker meMarker;
    /**
     * Owned here: showUsersNearby removes all of them and rebuilds the list on each redraw.
     */
    private final List<Marker> userMarkers = new ArrayList<>();
    private List<NearByBean.DataBean.UsersBean> nearbyUsers = new ArrayList<>();
    /**
     * null means every nearby user is shown. A non-null list, even an empty one, keeps only the
     * users whose ids it holds.
     */
    private List<String> teamFriends;
    /**
     * null until getChestRule's answer arrives; chests are placed only when both this and a first
     * fix exist.
     */
    private ModelConfigChestRule treasureRule;
    private double latitude, longitude;
    /**
     * Set by the first successful fix and never cleared; it gates the start button and the placing
     * of chests.
     */
    private boolean located;

    private TextView tvStart, tvSportDistance, tvSportTime, tvSportSpeed, tvTaskTitle, tvFinishDistance, tvFinishTime;
    private View llSporting, llFinish;
    private ListView lvRecords;
    private StartTabAdapter tabAdapter;
    private final List<StartTabBean> tabs = new ArrayList<>();
    /**
     * One of the tab ids 0, 1, 2, 10 or 14; it starts at 0, so the first tab is preselected, and
     * it filters the record list.
     */
    private int sportType = 0;
    private TaskListBean.Data task;

    // the workout
    private boolean running, paused;
    /**
     * startMs is the wall-clock start. pauseStartMs is when the current pause began. pausedMs is
     * the total of all finished pauses. seconds() subtracts the pauses from the time since the
     * start.
     */
    private long startMs, pauseStartMs, pausedMs;
    /**
     * distance is in metres, since Location.distanceTo returns metres; speed and topSpeed are in
     * km/h.
     */
    private double distance, speed, topSpeed;
    /**
     * Altitudes are whole metres, because each fix's altitude is cast to int. upDistance and
     * downDistance add up the climbs and the drops between consecutive fixes.
     */
    private int altitude, maxAltitude, minAltitude, upDistance, downDistance;
    /**
     * null at the start and after each continue, so the next fix begins a new segment and nothing
     * covered during a pause is counted.
     */
    private Location lastFix;
    /**
     * The track of the current workout; stopSport stores it against the record id.
     */
    private final List<MainLocationItemInfo> points = new ArrayList<>();
    /**
     * The last workout stopped on this screen; share does nothing while it is null.
     */
    private RecordsBean lastRecord;

    /**
     * Bound to the main looper, so each message's work, including map and view updates, runs on
     * the UI thread whichever thread posted it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MainStartConstants.MainStartHandlerType.UPDATELOCATION:
                    onFix((AMapLocation) msg.obj);
                    break;
                // If the chest rule has already arrived, chests are placed now. If it arrives
                // later, getChestRule's success places them, because it checks located. Either
                // order ends with chests on the map.
                case MainStartConstants.MainStartHandlerType.GD_FIRST_LOCATION:
                    if (treasureRule != null) {
                        TreasureHelper.newInstances().start(MainStartActivity.this, treasureRule, aMap, latitude, longitude);
                    }
                    // Nearby users are first asked for only after a real fix, so the request
                    // carries my position rather than the initial 0,0.
                    mHandler.sendEmptyMessage(MainStartConstants.MainStartHandlerType.GET_RANGE_USERS);
                    break;
                case MainStartConstants.MainStartHandlerType.GET_RANGE_USERS:
                    getRangeUsers();
                    break;
                case MainStartConstants.MainStartHandlerType.SHOW_USERS_NEARBY:
                    showUsersNearby();
                    break;
                // The once-a-second refresh of the running numbers; showProperties keeps at most
                // one of these pending.
                case MainStartConstants.MainStartHandlerType.CALCULATE_PROPERTIES:
                    showProperties();
                    break;
            }
        }
    };

    /** pause / continue / stop from MainStarPropertyNewActivity. */
    private final BroadcastReceiver refreshMainReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String type = intent.getStringExtra("type");
            // Requiring !paused keeps a repeated pause from resetting pauseStartMs and losing the
            // time already paused.
            if ("pause".equals(type) && running && !paused) {
                paused = true;
                pauseStartMs = System.currentTimeMillis();
            } else if ("continue".equals(type) && running && paused) {
                paused = false;
                // For example, a pause at 100 000 ms ended at 130 000 ms adds 30 000 ms, so those
                // 30 s drop out of seconds().
                pausedMs += System.currentTimeMillis() - pauseStartMs;
                // Clearing lastFix stops the first fix after the pause from adding the distance
                // covered while paused and from drawing a line across the gap.
                lastFix = null;
            } else if ("stop".equals(type) && running) {
                stopSport();
            }
            // Runs after every broadcast, even an ignored one, so the property screen gets the
            // current state. After a stop it only removes the pending refresh, since running is
            // false.
            showProperties();
        }
    };

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.main_start);
    }

    @Override
    protected void findViewById() {
        mapView = findViewById(R.id.map_view);
        // The MapView needs onCreate before getMap can be used; a null bundle means no saved map
        // state is restored.
        mapView.onCreate(null);
        aMap = mapView.getMap();
        tvStart = findViewById(R.id.tv_start);
        llSporting = findViewById(R.id.ll_sporting);
        tvSportDistance = findViewById(R.id.tv_sport_distance);
        tvSportTime = findViewById(R.id.tv_sport_time);
        tvSportSpeed = findViewById(R.id.tv_sport_speed);
        tvTaskTitle = findViewById(R.id.tv_task_title);
        llFinish = findViewById(R.id.ll_finish);
        tvFinishDistance = findViewById(R.id.tv_finish_distance);
        tvFinishTime = findViewById(R.id.tv_finish_time);
        lvRecords = findViewById(R.id.lv_records);
        RecyclerView rvTab = findViewById(R.id.rv_sport_tab);
        rvTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Pairs of sport type and icon; the same icon is used selected and unselected, and only
        // the tab equal to sportType starts selected.
        int[][] sports = {{0, R.drawable.ic_walk}, {1, R.drawable.ic_run}, {2, R.drawable.ic_bike}, {10, R.drawable.ic_skateboard}, {14, R.drawable.ic_ski}};
        for (int[] s : sports) {
            StartTabBean bean = new StartTabBean();
            bean.setSportType(s[0]);
            bean.setBgSelectImg(s[1]);
            bean.setBgNoSelectImg(s[1]);
            bean.setSelect(s[0] == sportType);
            tabs.add(bean);
        }
        tabAdapter = new StartTabAdapter(R.layout.item_start_tab, tabs);
        rvTab.setAdapter(tabAdapter);
    }

    @Override
    protected void setListener() {
        // Every id here must exist in main_start, because findViewById returning null would make
        // this line throw.
        for (int id : new int[]{R.id.tv_start, R.id.ll_sporting, R.id.tv_task, R.id.tv_team, R.id.tv_find, R.id.tv_search,
                R.id.tv_records, R.id.tv_share, R.id.iv_ai, R.id.iv_full, R.id.iv_back}) {
            findViewById(id).setOnClickListener(this);
        }
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The sport cannot change during a workout, since sportType is written into the record
            // when it stops.
            if (running) {
                Toast.makeText(this, "请先结束当前运动", Toast.LENGTH_SHORT).show();
                return;
            }
            selectSport(tabs.get(position).getSportType());
        });
        // Returning true for user markers consumes the tap so it opens a card instead of the map's
        // default handling. My own marker carries self() and so opens my card too. Any other
        // marker returns false.
        aMap.addOnMarkerClickListener(marker -> {
            if (marker.getObject() instanceof NearByBean.DataBean.UsersBean) {
                showUserCard((NearByBean.DataBean.UsersBean) marker.getObject());
                return true;
            }
            return false;
        });
    }

    @Override
    protected void processLogic() {
        // Registered here and unregistered in onDestroy, so the event handlers below are only
        // called while this screen exists.
        EventBus.getDefault().register(this);
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver; the property
        // screen's broadcasts come from this app.
        registerReceiver(refreshMainReceiver, new IntentFilter("RECEIVER_ACTION_REFRESHMAIN"), Context.RECEIVER_NOT_EXPORTED);
        NewRecordListUtils recordList = new NewRecordListUtils(AppLog.accessToken(this));
        recordList.setmBaiduMap(aMap);
        // The record list is pulled into local storage only for a logged-in user.
        if (SharedPreferenceUtil.hasLogin()) recordList.getRecordListDataToSQL();
        // The teammates-only filter is on by default, because a missing preference counts as true.
        if (SharedPreferenceUtil.getBestDoInfoSharedPreference().getBoolean("isFriend", true)) getTeamFriends();
        getChestRule();
        locationClient = new AMapLocationClient(this);
        // One fix a second with no address lookup; the same 1000 ms rhythm drives the panel
        // refresh.
        locationClient.setLocationOption(new AMapLocationClientOption().setInterval(1000).setNeedAddress(false));
        // The listener only posts the fix; all its handling happens in onFix on the main thread.
        locationClient.setLocationListener(location ->
                mHandler.obtainMessage(MainStartConstants.MainStartHandlerType.UPDATELOCATION, location).sendToTarget());
        locationClient.startLocation();
    }

    private MainActivity host() {
        // getParent is a MainActivity only when this screen is embedded in it. Run alone, host()
        // returns null and every host call is skipped.
        return getParent() instanceof MainActivity ? (MainActivity) getParent() : null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Three cases. Without a fix, it asks the host to check the location permission and shows
        // a wait message. With a fix and a host, the start goes through the host's showTimeView.
        // With a fix and no host, the workout starts at once.
        if (id == R.id.tv_start) {
            if (!located) {
                if (host() != null) host().checkLocationPermission();
                Toast.makeText(this, "正在定位，请稍候", Toast.LENGTH_SHORT).show();
            } else if (host() != null) {
                host().showTimeView();
            } else {
                toActivity();
            }
        } else if (id == R.id.ll_sporting) {
            // Reopens the live numbers; toActivity does not reset a workout that is already
            // running.
            toActivity();
        } else if (id == R.id.tv_task) {
            // isStart is 0 while a workout runs and 1 otherwise.
            startActivity(new Intent(this, NewTaskActivity.class).putExtra("lon", longitude).putExtra("lat", latitude)
                    .putExtra("isStart", running ? 0 : 1));
        } else if (id == R.id.tv_team) {
            TeamUpBottomDialog.Companion.getInstance(this).show();
        } else if (id == R.id.tv_find) {
            FindPeopleBottomDialog.Companion.getInstance(this, longitude, latitude).show();
        } else if (id == R.id.tv_search) {
            // Request code 1 is matched in onActivityResult, which opens the card of the chosen
            // user.
            startActivityForResult(new Intent(this, SearchPeopleActivity.class).putExtra("longitude", longitude)
                    .putExtra("latitude", latitude), 1);
        } else if (id == R.id.tv_records) {
            // Toggles the list, and reloads it only when it becomes visible, so a hidden list does
            // not query the database.
            lvRecords.setVisibility(lvRecords.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            if (lvRecords.getVisibility() == View.VISIBLE) showRecords();
        } else if (id == R.id.tv_share) {
            share();
        } else if (id == R.id.iv_ai) {
            if (host() != null) host().switchToAiTag();
        } else if (id == R.id.iv_full) {
            // The button's selected state is flipped and passed on as the hide flag, so each tap
            // switches full screen on or off.
            v.setSelected(!v.isSelected());
            if (host() != null) host().hideNavbar(v.isSelected());
        } else if (id == R.id.iv_back) {
            if (host() != null) host().goBackToLastTab();
        }
    }

    /**
     * The record list is filtered by sportType, so a visible list is reloaded to match the new
     * choice.
     */
    private void selectSport(int type) {
        sportType = type;
        for (StartTabBean t : tabs) t.setSelect(t.getSportType() == type);
        tabAdapter.notifyDataSetChanged();
        if (lvRecords.getVisibility() == View.VISIBLE) showRecords();
    }

    // ------------------------------------------------------------------ map

    private void onFix(AMapLocation location) {
        // A failed fix is dropped entirely: no marker move, no shared position, no workout point.
        if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) return;
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        LatLng me = new LatLng(latitude, longitude);
        if (meMarker != null) meMarker.remove();
        meMarker = aMap.addMarker(new MarkerOptions().position(me).snippet("me"));
        // The marker carries my own user bean so the marker click listener treats it like any
        // other user.
        meMarker.setObject(self());
        // The position is also kept in the shared Constants instance for other screens.
        Constants.getInstance().latitude_me = latitude;
        Constants.getInstance().longitude_me = longitude;
        if (!located) {
            located = true;
            mHandler.sendEmptyMessage(MainStartConstants.MainStartHandlerType.GD_FIRST_LOCATION);
        } else {
            TreasureHelper.newInstances().refreshLocation(latitude, longitude);
        }
        // Only unpaused fixes of a running workout become track points.
        if (running && !paused) record(location);
    }

    private void getChestRule() {
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/common/getIndexModelConfig", RetrofitUtils.header("5001", "1.8.0"),
                RetrofitUtils.parameter("access_token", AppLog.accessToken(this)), new RetrofitUtils.CallBack<ModelConfig>() {
                    @Override
                    public void onSuccess(ModelConfig bean) {
                        // Success is code 0 with data; an error or failure leaves treasureRule
                        // null and no chests are placed.
                        if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                            treasureRule = bean.getData().getGenerate_chest_rules();
                            // Covers the case where the rule arrives after the first fix; before
                            // it, GD_FIRST_LOCATION places them.
                            if (located) getTreasureBox();
                        }
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
    }

    /** Places the treasure chests around me (again). */
    public void getTreasureBox() {
        // Both the fix and the rule are required; with either missing the call does nothing.
        if (located && treasureRule != null) {
            TreasureHelper.newInstances().start(this, treasureRule, aMap, latitude, longitude);
        }
    }

    private void getRangeUsers() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", AppLog.accessToken(this));
        params.put("longitude", "" + longitude);
        params.put("latitude", "" + latitude);
        params.put("distance", "500");
        params.put("type", 2);
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("api/gps/getRangeUsers", RetrofitUtils.header("5001", "1.7.0"), params,
                new RetrofitUtils.CallBack<NearByBean>() {
                    @Override
                    public void onSuccess(NearByBean bean) {
                        // On an error or an empty answer the previous nearbyUsers and their
                        // markers stay as they are.
                        if (bean != null && bean.getCode() == 0 && bean.getData() != null && bean.getData().getUsers() != null) {
                            nearbyUsers = bean.getData().getUsers();
                            // Posted rather than drawn here, so the markers are added on the main
                            // thread.
                            mHandler.sendEmptyMessage(MainStartConstants.MainStartHandlerType.SHOW_USERS_NEARBY);
                        }
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
    }

    private void showUsersNearby() {
        // A full rebuild: every old user marker is removed before the current list is drawn.
        for (Marker m : userMarkers) m.remove();
        userMarkers.clear();
        String me = AppLog.userId(this);
        for (NearByBean.DataBean.UsersBean u : nearbyUsers) {
            String uid = String.valueOf(u.getUser_id());
            if (uid.equals(me) || (teamFriends != null && !teamFriends.contains(uid))) continue;
            try {
                // A position that does not parse as a number throws NumberFormatException, and
                // only that user is skipped.
                LatLng at = new LatLng(Double.parseDouble(u.getCurrent_latitude()), Double.parseDouble(u.getCurrent_longitude()));
                Marker m = aMap.addMarker(new MarkerOptions().position(at).snippet("user"));
                m.setObject(u);
                userMarkers.add(m);
            } catch (NumberFormatException ignored) {
                // a user without a position is left off the map
            }
        }
    }

    /** Me, from the stored profile, as the map's users are: a tap on my position opens my own card. */
    private NearByBean.DataBean.UsersBean self() {
        // A fresh bean built from the stored profile, with only id, nickname and avatar filled.
        NearByBean.DataBean.UsersBean me = new NearByBean.DataBean.UsersBean();
        me.setUser_id(myId());
        me.setNickname(SharedPreferenceUtil.getBestDoInfoSharedPreference().getString("nick_name", ""));
        me.setAvatar(AppLog.avatar(this));
        return me;
    }

    /** My user id, 0 when not logged in. */
    private int myId() {
        // The stored id is a string; anything that is not an integer gives 0.
        try {
            return Integer.parseInt(AppLog.userId(this));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The saved "only teammates" choice of TeamUpBottomDialog, applied at start as its event is: nobody until my teammates are known. */
    private void getTeamFriends() {
        // An empty list before the request means nobody is shown until the teammates arrive.
        teamFriends = new ArrayList<>();
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("api/team/teamfriend", RetrofitUtils.header("5001", "1.0.0"),
                RetrofitUtils.parameter("access_token", AppLog.accessToken(this)), new RetrofitUtils.CallBack<TeamFriendBean>() {
                    @Override
                    public void onSuccess(TeamFriendBean bean) {
                        // If the filter was switched off while the request ran, teamFriends is
                        // null and the late answer does not switch it back on.
                        if (bean != null && bean.getCode() == 0 && bean.getData() != null && teamFriends != null) {
                            // Goes through the same handler as the dialog's event, so both paths
                            // set the filter and redraw the same way.
                            onSwitchFriendShow(new SwitchFriendShowEvent(true, bean.getData()));
                        }
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
    }

    private void showUserCard(NearByBean.DataBean.UsersBean user) {
        // The last argument tells the card whether this user is me, by comparing ids as strings.
        new UserCardDialog(this, R.style.dialog, user, String.valueOf(user.getUser_id()).equals(AppLog.userId(this))).show();
    }

    private void showUserCard(String uid) {
        // Only users in the current nearby list can be shown; an unknown or null uid opens
        // nothing.
        for (NearByBean.DataBean.UsersBean u : nearbyUsers) {
            if (String.valueOf(u.getUser_id()).equals(uid)) {
                showUserCard(u);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPeople(SelectPeopleEvent event) {
        showUserCard(event.uid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchFriendShow(SwitchFriendShowEvent event) {
        // Switching the filter off sets null, so every nearby user is shown again.
        teamFriends = event.friendShow ? event.teamFriends : null;
        showUsersNearby();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search screen's result, request 1, is handled, and only when it returned OK
        // with data.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            showUserCard(data.getStringExtra("uid"));
        }
    }

    // ------------------------------------------------------------------ treasure results

    public void showDialogKnown(String text, String btnText, int type) {
        ZooRemindDialog.Companion.show(builder -> {
            builder.fm = getFragmentManager();
            builder.setRemindText(text);
            builder.setRemindBtnText(btnText);
            // Returning null satisfies the Kotlin builder function's Unit result when called from
            // Java.
            return null;
        });
    }

    public void showRedPacketDialog(double amount) {
        ZooRedPacketDialog.Companion.create(builder -> {
            builder.fm = getFragmentManager();
            builder.setAmount(amount);
            builder.setCallback(new ZooRedPacketDialog.IRedPacketCallback() {
                @Override
                public void btnClick() {
                    // The dialog is dismissed before the chest list opens.
                    builder.dismissDialog();
                    startActivity(new Intent(MainStartActivity.this, TreasureListActivity.class));
                }

                @Override
                public void onDismissed() {
                    // Clearing the flag lets another chest be opened once this dialog is gone,
                    // whether it was tapped or dismissed.
                    grabbingTreasure = false;
                }
            });
            return null;
        }).showDialog(getFragmentManager());
    }

    public void showPrizeDialogForGetGift(String image, String grantId) {
        ZooPrizeDialog.Companion.create(builder -> {
            builder.fm = getFragmentManager();
            builder.setImageUrl(image);
            builder.setCallback(new ZooPrizeDialog.IPrizeCallback() {
                @Override
                public void onDismissed() {
                    grabbingTreasure = false;
                }

                @Override
                public void btnClick() {
                    builder.dismissDialog();
                    // The order page is opened with the grant id of this prize.
                    startActivity(TreasureOrderPage.Companion.newInstance(MainStartActivity.this, grantId));
                }
            });
            return null;
        }).showDialog(getFragmentManager());
    }

    /** An empty chest that carries a picture: MainActivity shows it. */
    public void getEmpty(String image) {
        // Does nothing when there is no host.
        if (host() != null) host().showEmptyHbView(image);
    }

    // ------------------------------------------------------------------ tasks

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewTask(NewTaskEvent event) {
        // A task bean wins over a sport type; a negative sport type with no bean changes nothing.
        if (event.taskListBean != null) {
            getTaskDetail(event.taskListBean.getTaskId(), event.taskListBean);
        } else if (event.sportType >= 0) {
            selectSport(event.sportType);
        }
    }

    /** Shows the task on the map; with no bean given, the task is looked up in my task list by id. */
    public void getTaskDetail(int taskId, TaskListBean.Data bean) {
        // With a bean no request is made: the task is kept, its sport selected and its title
        // shown.
        if (bean != null) {
            task = bean;
            selectSport(bean.getSportType());
            tvTaskTitle.setText(bean.getTitle());
            tvTaskTitle.setVisibility(View.VISIBLE);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", AppLog.accessToken(this));
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        // Without a bean, my unfinished tasks are fetched at the current position and searched for
        // taskId.
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/task/getTaskList", RetrofitUtils.header("5001", "1.8.0"), map,
                new RetrofitUtils.CallBack<NewTaskListBean>() {
                    @Override
                    public void onSuccess(NewTaskListBean list) {
                        // A failed or empty answer leaves the screen unchanged.
                        if (list == null || list.getData() == null || list.getData().getNofinish() == null) return;
                        for (NewTaskListBean.DataDTO.FinishDTO t : list.getData().getNofinish()) {
                            if (t.getTask_id() == taskId) {
                                TaskListBean.Data found = new TaskListBean.Data();
                                found.setTaskId(t.getTask_id());
                                found.setTitle(t.getTitle());
                                found.setSportType(t.getSportType());
                                found.setMileage(t.getMileage());
                                // A match builds a bean and calls this method again, which then
                                // takes the bean branch; with no match nothing is shown.
                                getTaskDetail(taskId, found);
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
    }

    // ------------------------------------------------------------------ the workout

    /** After the countdown: starts the workout (if none runs) and opens its live numbers. */
    public void toActivity() {
        // The state is reset only when no workout runs; otherwise the call just reopens the live
        // numbers.
        if (!running) {
            running = true;
            paused = false;
            startMs = System.currentTimeMillis();
            pausedMs = 0;
            distance = speed = topSpeed = 0;
            upDistance = downDistance = 0;
            altitude = maxAltitude = minAltitude = 0;
            lastFix = null;
            points.clear();
            tvStart.setVisibility(View.GONE);
            llFinish.setVisibility(View.GONE);
            llSporting.setVisibility(View.VISIBLE);
            // Starts the one-second refresh loop that showProperties keeps going.
            mHandler.sendEmptyMessageDelayed(MainStartConstants.MainStartHandlerType.CALCULATE_PROPERTIES, 1000);
        }
        // The launch intent carries the current numbers, so the screen has values before the first
        // refresh broadcast.
        startActivity(fillProperties(new Intent(this, MainStarPropertyNewActivity.class)));
    }

    /** The workout may be left only when none is running. */
    public boolean canBack() {
        return !running;
    }

    private void record(AMapLocation fix) {
        int alt = (int) fix.getAltitude();
        if (lastFix != null) {
            // Metres between the previous fix and this one.
            double step = lastFix.distanceTo(fix);
            distance += step;
            long dt = fix.getTime() - lastFix.getTime();
            // The fix's own speed is in m/s, so times 3.6 gives km/h. Without it, metres per
            // millisecond times 3600 gives km/h: 10 m in 2000 ms gives 10 / 2000 × 3600 = 18 km/h.
            // A non-positive time gap gives 0.
            speed = fix.hasSpeed() ? fix.getSpeed() * 3.6 : (dt > 0 ? step / dt * 3600 : 0);
            // From 100 m to 103 m adds 3 to upDistance, and from 103 m to 101 m adds 2 to
            // downDistance; an equal altitude adds 0.
            if (alt > altitude) upDistance += alt - altitude;
            else downDistance += altitude - alt;
            aMap.addPolyline(new PolylineOptions().add(new LatLng(lastFix.getLatitude(), lastFix.getLongitude()))
                    .add(new LatLng(fix.getLatitude(), fix.getLongitude())).color(getResources().getColor(R.color.color_3e6d98)).width(10));
            // The extremes are updated only on fixes that follow another fix in the same segment.
            maxAltitude = Math.max(maxAltitude, alt);
            minAltitude = Math.min(minAltitude, alt);
        } else if (points.isEmpty()) {
            maxAltitude = minAltitude = alt;
        }
        // On a segment's first fix speed is not recomputed, so the value from before the pause is
        // kept here.
        topSpeed = Math.max(topSpeed, speed);
        altitude = alt;
        lastFix = fix;
        // Each point carries the elapsed seconds and the distance so far.
        points.add(new MainLocationItemInfo(fix.getLatitude(), fix.getLongitude(), speed, alt, (int) fix.getAccuracy(), 0, 0, "",
                "0", (int) seconds(), distance, "0", "0", new LatLng(fix.getLatitude(), fix.getLongitude())));
        showProperties();
    }

    private long seconds() {
        // While paused the clock stops at the pause's start. For example, with start at 0, now at
        // 95 000 ms and 30 000 ms paused, the result is 65 s. Math.max keeps it from going
        // negative.
        long end = paused ? pauseStartMs : System.currentTimeMillis();
        return Math.max(0, (end - startMs - pausedMs) / 1000);
    }

    private String durationText() {
        long s = seconds();
        // For example, 3725 s gives 01:02:05.
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    private double averageSpeed() {
        // Metres per second times 3.6: 3000 m in 900 s gives 12 km/h; before the first second it
        // gives 0.
        return seconds() > 0 ? distance / seconds() * 3.6 : 0;
    }

    /** The minutes per km at this average speed, as 5'30''. */
    private static String pace(double kmh) {
        if (kmh <= 0) return "--";
        // For example, 12 km/h gives 300 s and 5'00''; 11 km/h gives 327 s and 5'27''.
        long s = Math.round(3600 / kmh);
        return s / 60 + "'" + String.format(Locale.US, "%02d", s % 60) + "''";
    }

    /** The values MainStarPropertyNewActivity shows, as its launch intent and its refresh broadcast carry them. */
    private Intent fillProperties(Intent intent) {
        // The receiving screen looks these values up by key, so the key spellings must stay
        // exactly as they are. freezeDuration includes a pause still in progress. Speed is 0 while
        // paused, and btnContinueStatus is true unless paused.
        return intent.putExtra("distanceTraveled", distance / 1000)
                .putExtra("duration", durationText())
                .putExtra("runingTimestamp", seconds())
                .putExtra("freezeDuration", (paused ? pausedMs + System.currentTimeMillis() - pauseStartMs : pausedMs) / 1000)
                .putExtra("averageSpeed", averageSpeed())
                .putExtra("nSteps", 0)
                .putExtra("currentAltitude", altitude)
                .putExtra("maxAltidueall", maxAltitude)
                .putExtra("minAltidueall", minAltitude)
                .putExtra("averageMatchSpeed", pace(averageSpeed()))
                .putExtra("maxMatchSpeed", pace(topSpeed))
                .putExtra("minMatchSpeed", pace(averageSpeed()))
                .putExtra("topSpeed", topSpeed)
                .putExtra("downHillDistance", downDistance)
                .putExtra("verticalDistance", maxAltitude - minAltitude)
                .putExtra("_nMaxSlopeAngle", 0)
                .putExtra("upDistance", upDistance)
                .putExtra("downDistance", downDistance)
                .putExtra("Speed", paused ? 0 : speed)
                .putExtra("lapCount", 0)
                .putExtra("sportindex", sportType)
                .putExtra("btnContinueStatus", !paused)
                .putExtra("longitude_me", "" + longitude)
                .putExtra("latitude_me", "" + latitude)
                .putExtra("album_url", AppLog.avatar(this))
                .putExtra("nickname", AppLog.nickname(this))
                .putExtra("userid", AppLog.userId(this));
    }

    /** Refreshes the running panel and MainStarPropertyNewActivity, once a second while the workout runs. */
    private void showProperties() {
        // Removing the pending refresh first means calls from record and the receiver do not stack
        // up extra loops; at most one refresh stays queued.
        mHandler.removeMessages(MainStartConstants.MainStartHandlerType.CALCULATE_PROPERTIES);
        // Once the workout has stopped the loop ends here and is not posted again.
        if (!running) return;
        tvSportDistance.setText(PriceUtils.getInstance().formatFloatNumber(distance / 1000));
        tvSportTime.setText(durationText());
        tvSportSpeed.setText(PriceUtils.getInstance().getPriceTwoDecimal(paused ? 0 : speed));
        // setPackage keeps the refresh broadcast inside this app.
        sendBroadcast(fillProperties(new Intent("RECEIVER_ACTION_REFRESHPROPERTY").setPackage(getPackageName())));
        mHandler.sendEmptyMessageDelayed(MainStartConstants.MainStartHandlerType.CALCULATE_PROPERTIES, 1000);
    }

    /** Ends the workout and keeps it in the local records with its track. */
    private void stopSport() {
        // An open pause is closed first, so pausedMs and seconds() are final before they are
        // stored.
        if (paused) {
            pausedMs += System.currentTimeMillis() - pauseStartMs;
            paused = false;
        }
        long secs = seconds();
        running = false;
        // No refresh may run after the stop, since it would show the stopped workout as still
        // running.
        mHandler.removeMessages(MainStartConstants.MainStartHandlerType.CALCULATE_PROPERTIES);
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String start = time.format(new Date(startMs));
        String end = time.format(new Date());
        String km = PriceUtils.getInstance().formatFloatNumber(distance / 1000);
        // The start time in seconds serves as the record id; it also links the stored track to the
        // record and forms the "L" id below.
        int recordId = (int) (startMs / 1000);
        int userId = myId();
        // The distance is stored as whole metres.
        String m = String.valueOf(Math.round(distance));
        // The first ten characters of the start text are its yyyy-MM-dd day. The record is stored
        // marked "NotUpLoad".
        lastRecord = new RecordsBean(recordId, userId, 0, start.substring(0, 10), m, String.valueOf(secs),
                String.valueOf(maxAltitude - minAltitude), PriceUtils.getInstance().getPriceTwoDecimal(topSpeed), "0", "0",
                pace(averageSpeed()), pace(topSpeed), "0", String.valueOf(maxAltitude), String.valueOf(altitude), pace(averageSpeed()),
                PriceUtils.getInstance().getPriceTwoDecimal(averageSpeed()), String.valueOf(pausedMs / 1000), "0", "0", "0", "0", "0",
                "gps", String.valueOf(minAltitude), "0", String.valueOf(sportType), "0", "0", String.valueOf(upDistance),
                String.valueOf(downDistance), start, pace(averageSpeed()), "", 0, "0", "0", "0", "L" + recordId, "", 0, start, end, 0, "",
                "NotUpLoad", String.valueOf(upDistance), String.valueOf(downDistance));
        // The record is stored first, then its track points under my user id and the same record
        // id.
        MyNewSQL.getInstance(this).insert(lastRecord);
        MySQLCoordinate.getInstance(this).insertAll(AppLog.userId(this), String.valueOf(recordId), start, points);
        llSporting.setVisibility(View.GONE);
        tvStart.setVisibility(View.VISIBLE);
        llFinish.setVisibility(View.VISIBLE);
        tvFinishDistance.setText(km);
        // Uses secs, which was taken before running was cleared.
        tvFinishTime.setText(durationText(secs));
        if (lvRecords.getVisibility() == View.VISIBLE) showRecords();
        if (host() != null) host().showDialogCommentForRecord();
    }

    /**
     * Formats a given number of seconds as hours:minutes:seconds, like durationText() does for the
     * live clock.
     */
    private static String durationText(long s) {
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** The finished workout's card on NewShareActivity, with the map as its picture. */
    private void share() {
        // Only a workout stopped on this screen can be shared.
        if (lastRecord == null) return;
        // The screenshot arrives in a callback; only the two-argument form is used, and a null
        // bitmap shares nothing.
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {
                if (bitmap != null) shareWith(bitmap);
            }
        });
    }

    private void shareWith(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        // The record keeps metres as text: "5230" becomes 5.23 km.
        double km = Double.parseDouble(lastRecord.getDistanceTraveled()) / 1000;
        startActivity(new Intent(this, NewShareActivity.class)
                .putExtra("bitmap", bytes.toByteArray())
                .putExtra("sportIndex", lastRecord.getSportsType())
                .putExtra("distanceTraveled", km)
                .putExtra("distanceTraveledStr", PriceUtils.getInstance().formatFloatNumber(km))
                .putExtra("distanceTraveledStrK", "公里")
                .putExtra("map_tv_slowps", durationText(Long.parseLong(lastRecord.getDuration())))
                .putExtra("map_tv_slowps_str", "")
                .putExtra("map_tv_slowpstitle", "用时")
                .putExtra("map_tv_averageps", lastRecord.getAverageSpeed())
                .putExtra("map_tv_averageps_str", "km/h")
                .putExtra("map_tv_averagepstitle", "平均速度")
                .putExtra("map_tv_fastps", lastRecord.getTopSpeed())
                .putExtra("map_tv_fastps_str", "km/h")
                .putExtra("map_tv_fastpstitle", "最高速度"));
    }

    // ------------------------------------------------------------------ records

    /** My records of the chosen sport, newest first, under the month calendar and total. */
    private void showRecords() {
        // Records of the chosen sport only, read from MyNewSQL on every call.
        ArrayList<RecordsBean> list = MyNewSQL.getInstance(this).getList(String.valueOf(sportType));
        String uid = AppLog.userId(this);
        RecordCalenderDBOpenHelper calendar = new RecordCalenderDBOpenHelper(this);
        // The list is also saved as JSON for my user id in the calendar helper that the adapter
        // receives.
        calendar.saveHistory(uid, new Gson().toJson(list));
        RecordNewListAdapter adapter = new RecordNewListAdapter(this, list, uid, calendar);
        DistanceCountInfo count = new DistanceCountInfo();
        // The totals are summed over every listed record's distance and duration.
        for (RecordsBean r : list) count.add(Double.parseDouble(r.getDistanceTraveled()), Long.parseLong(r.getDuration()));
        adapter.setmDistanceCountInfo(count);
        lvRecords.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map resumes with the screen, and the location permission is checked again on each
        // resume.
        mapView.onResume();
        if (host() != null) host().checkLocationPermission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map pauses with the screen.
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are removed first, so no refresh or map message runs against the views
        // after they are gone.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        unregisterReceiver(refreshMainReceiver);
        locationClient.onDestroy();
        TreasureHelper.newInstances().destroy();
        // The map is destroyed last, after the treasure helper that draws on it.
        mapView.onDestroy();
    }
}
