/*
 * Shows live workout statistics on three swipeable pages: left, center and right fragments. Values
 * arrive as intent extras, first from the launching intent and then from each
 * "RECEIVER_ACTION_REFRESHPROPERTY" broadcast, and are copied into fields. A per-sport
 * configuration list is then filled in, and each fragment gets the pieces it displays. A
 * one-second handler loop watches Speed to pause the workout automatically. Pause, continue and
 * stop requests go out as "RECEIVER_ACTION_REFRESHMAIN" broadcasts carrying a "type" extra.
 */
package com.TalteVo.control.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.TalteVo.R;
import com.TalteVo.control.brand.ViewPagerAdapter;
import com.TalteVo.control.fragment.FragmentCenter;
import com.TalteVo.control.fragment.FragmentLeft;
import com.TalteVo.control.fragment.FragmentRight;
import com.TalteVo.control.view.NoSwipeViewPager;
import com.TalteVo.model.MainSportInfo;
import com.TalteVo.utils.App;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.PriceUtils;
import com.TalteVo.utils.parser.MainsportParser;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainStarPropertyNewActivity extends BaseActivity {
    private NoSwipeViewPager viewPager;

    private FragmentCenter fragmentCenter;
    private FragmentLeft fragmentLeft;
    private FragmentRight fragmentRight;
    private View msgLl;

    /**
     * Current speed from the latest refresh intent; the auto-pause handler compares it against 0.2
     * on each poll.
     */
    public double Speed;
    private String album_url;
    private String latitude_me;
    private String longitude_me;
    /**
     * Grid entries for the active sport, replaced by setSportPropertyList on every refresh;
     * showCurrentPropertyValue then overwrites their values by list position, so the meaning of a
     * slot depends on the sport branch.
     */
    private ArrayList<MainSportInfo> mMpropertyList;
    /**
     * Headline pair: index 0 holds the distance text and index 1 the duration text.
     */
    private ArrayList<MainSportInfo> mpropertytwnList;
    private String nickname, userid;
    /**
     * Chooses the branch in showCurrentPropertyValue and the key used to look up the sport
     * configuration; it is 0 when the extra is missing.
     */
    private int sportindex;


    private SharedPreferences bestDoInfoSharedPrefs;
    private String uid = "";
    private String nick_name = "";
    private double distanceTraveled;
    private long runingTimestamp;
    private long freezeDuration;
    private double averageSpeed;
    private int nSteps;
    private int currentAltitude;
    private int maxAltidueall;
    private int minAltidueall;

    private int downHillDistance = 0;//下坡坡距
    private int verticalDistance = 0;//垂直落差
    private int upDistance = 0;//上升距离
    private int downDistance = 0;//下降距离
    private int _nMaxSlopeAngle = 0;
    private String minMatchSpeed = "--";
    private String maxMatchSpeed = "--";
    private String averageMatchSpeed = "--";
    private int lapCount = 0;
    boolean btnContinueStatus = false;//点击暂停/继续按钮状态
    private double topSpeed;
    /**
     * Static, so one value is shared by every instance of this activity; it holds the formatted
     * duration string from the latest refresh intent.
     */
    public static String duration;

    /**
     * Every matching broadcast runs the same full refresh that the launching intent gets.
     */
    private BroadcastReceiver locationChangeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals("RECEIVER_ACTION_REFRESHPROPERTY")) {
                    getCurrentPropertyValue(intent);
                }
            }
        }
    };

    /**
     * Label sent to the left and center fragments; the default sport branch never assigns it, so
     * it keeps the previous label or stays empty.
     */
    private String msgType = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.main_start_property_new);
    }

    @Override
    protected void findViewById() {
        // The receiver is registered before the fragments exist; the show helpers skip any
        // fragment still null, so an early broadcast does not reach them.
        setLocationServiceBroadcast();
        viewPager = findViewById(R.id.viewPager);
        msgLl = findViewById(R.id.msgLl);
        loadData();
    }

    private void loadData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = new ArrayList<>();
        // The order in which fragments are added sets the page indexes: 0 left, 1 center, 2 right.
        // setCurrentItem(1) therefore opens on the center page.
        fragmentLeft = FragmentLeft.newInstance();
        fragmentCenter = FragmentCenter.newInstance();
        fragmentRight = FragmentRight.newInstance();
        fragments.add(fragmentLeft);
        fragments.add(fragmentCenter);
        fragments.add(fragmentRight);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(fragmentManager, fragments);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCanSwipe(true);
        viewPager.setCurrentItem(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The message bar appears only on the center page.
                if (i == 1) {
                    msgLl.setVisibility(View.VISIBLE);
                } else {
                    msgLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Jumps back to the center page at index 1.
     */
    public void changePage() {
        viewPager.setCurrentItem(1);
    }

    public void showLockView() {
        viewPager.setCurrentItem(1);
        if (fragmentCenter != null) {
            fragmentCenter.closeView();
        }
    }

    /**
     * Turns auto-pause polling on or off. Pending messages are removed first, so at most one poll
     * is queued. On true, the first check runs at once and the handler then reschedules itself
     * every 1000 ms. On false, the queued poll is removed, so the loop stops.
     */
    public void autStopFun(boolean isOpen) {
        checkFlag = isOpen;
        if (isOpen) {
            if (handler != null) {
                handler.removeMessages(1);
                handler.sendEmptyMessage(1);
            }
        } else {
            if (handler != null) {
                handler.removeMessages(1);
            }
        }
    }

    public void showSwipe(boolean isEnable) {
        viewPager.setCanSwipe(isEnable);
    }

    @Override
    protected void processLogic() {
        // The user id and nickname are read from the shared preferences returned by CommonUtils.
        bestDoInfoSharedPrefs = CommonUtils.getInstance().getBestDoInfoSharedPrefs(this);
        uid = bestDoInfoSharedPrefs.getString("user_id", "");
        nick_name = bestDoInfoSharedPrefs.getString("nick_name", "");
        // The first refresh is posted 50 ms later on the view pager's queue, so it runs after the
        // current setup pass rather than inline.
        if (viewPager != null)
            viewPager.postDelayed(() ->
                            getCurrentPropertyValue(getIntent()),
                    50);
    }


    /**
     * Shared by the launching intent and by each broadcast. Missing numeric and boolean extras
     * become 0 or false. String extras read with getStringExtra are null when absent.
     */
    private void getCurrentPropertyValue(Intent intent) {

        distanceTraveled = intent.getDoubleExtra("distanceTraveled", 0);
        duration = intent.getStringExtra("duration");
        runingTimestamp = intent.getLongExtra("runingTimestamp", 0);
        freezeDuration = intent.getLongExtra("freezeDuration", 0);
        averageSpeed = intent.getDoubleExtra("averageSpeed", 0);
        nSteps = intent.getIntExtra("nSteps", 0);
        currentAltitude = intent.getIntExtra("currentAltitude", 0);
        maxAltidueall = intent.getIntExtra("maxAltidueall", 0);
        minAltidueall = intent.getIntExtra("minAltidueall", 0);
        averageMatchSpeed = intent.getStringExtra("averageMatchSpeed");
        maxMatchSpeed = intent.getStringExtra("maxMatchSpeed");
        minMatchSpeed = intent.getStringExtra("minMatchSpeed");
        topSpeed = intent.getDoubleExtra("topSpeed", 0);
        downHillDistance = intent.getIntExtra("downHillDistance", 0);
        verticalDistance = intent.getIntExtra("verticalDistance", 0);
        _nMaxSlopeAngle = intent.getIntExtra("_nMaxSlopeAngle", 0);
        upDistance = intent.getIntExtra("upDistance", 0);
        downDistance = intent.getIntExtra("downDistance", 0);
        Speed = intent.getDoubleExtra("Speed", 0);
        lapCount = intent.getIntExtra("lapCount", 0);
        sportindex = intent.getIntExtra("sportindex", 0);
        btnContinueStatus = intent.getBooleanExtra("btnContinueStatus", false);

        longitude_me = intent.getExtras().getString("longitude_me", "");
        latitude_me = intent.getExtras().getString("latitude_me", "");
        album_url = intent.getExtras().getString("album_url", "");
        nickname = intent.getExtras().getString("nickname", "");
        userid = intent.getExtras().getString("userid", "");

        // The order matters. setSportPropertyList creates fresh configuration lists, and
        // showCurrentPropertyValue then writes into them. Each refresh therefore starts from
        // unfilled entries.
        setBtn();
        setSportPropertyList();
        showCurrentPropertyValue();
    }

    private void setBtn() {
        if (fragmentCenter != null) {
            // When true, the center fragment shows the running-state button.
            fragmentCenter.showStartButton(btnContinueStatus);
        }
    }


    private void setLocationServiceBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("RECEIVER_ACTION_REFRESHPROPERTY");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        registerReceiver(locationChangeBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationChangeBroadcastReceiver != null) {
            unregisterReceiver(locationChangeBroadcastReceiver);
        }
        // checkFlag is cleared as well, so a poll message that slips through only resets the
        // counter and does not reschedule.
        if (handler != null) {
            handler.removeMessages(1);
            checkFlag = false;
        }
    }

    /**
     * Re-parses the sport configuration on every call. If sportindex has no entry, both lists keep
     * their previous objects, which are null before the first match. showTime is first called here
     * with the duration stored in the configuration.
     */
    private void setSportPropertyList() {
        MainsportParser p = new MainsportParser();
        HashMap<Integer, MainSportInfo> hashMap = p.parseJSONHash(App.getInstance().getContext());
        if (hashMap.containsKey(sportindex)) {
            MainSportInfo mainSportInfo = hashMap.get(sportindex);
            mMpropertyList = mainSportInfo.getMpropertyList();
            mpropertytwnList = mainSportInfo.getMpropertytwnList();
            showGridView(mMpropertyList, sportindex);
            if (mpropertytwnList != null && mpropertytwnList.size() == 2) {
                showTime(mpropertytwnList.get(1).getValue());
            }
        }
    }

    /**
     * 显示相关内容
     */
    private void showCurrentPropertyValue() {
        Log.e("运动详情", "showCurrentPropertyValue: sportindex = " + sportindex);
        Log.e("运动详情", "showCurrentPropertyValue: mpropertytwnList = " + mpropertytwnList);
        long speed = 0;
        // Nothing is displayed until the headline list exists. Index 0 gets the formatted distance
        // and index 1 the raw duration string.
        if (mpropertytwnList != null && mpropertytwnList.size() > 0) {
            mpropertytwnList.get(0).setValue("" + PriceUtils.getInstance().formatFloatNumber(distanceTraveled));
            mpropertytwnList.get(1).setValue(duration);
            switch (sportindex) {
                case 0:
                case 4:
                    msgType = "徒步";
                    // Slots are filled by position; slots past the listed indexes stay as
                    // configured.
                    for (int i = 0; i < mMpropertyList.size(); i++) {
                        switch (i) {
                            case 0:
                                mMpropertyList.get(i).setValue("" + topSpeed);
                                break;
                            case 1:
                                mMpropertyList.get(i).setValue("" + averageSpeed);
                                break;
                            case 2:
                                mMpropertyList.get(i).setValue("" + currentAltitude);
                                break;
                            case 3:
                                mMpropertyList.get(i).setValue("" + upDistance);
                                break;
                            case 4:
                                mMpropertyList.get(i).setValue("" + downDistance);
                                break;
                        }
                        if (mpropertytwnList == null || mpropertytwnList.size() <= 0) {
                            return;
                        }
                    }
                    // For walking, the center fragment shows the step count both as text and as
                    // its second value.
                    showSpeedAndQk("" + nSteps, nSteps);
                    break;
                case 1:
                case 5:
                    msgType = "跑步";
                    for (int i = 0; i < mMpropertyList.size(); i++) {
                        switch (i) {
                            case 0:
                                mMpropertyList.get(i).setValue("" + averageMatchSpeed);
                                break;
                            case 1:

                                // Cadence in steps per whole minute, using truncating long
                                // division. For example, nSteps 3000 and runingTimestamp 1250 give
                                // 1250 / 60 = 20, so the slot shows 150. Below 60 the slot is left
                                // unchanged, which also avoids dividing by zero.
                                if (runingTimestamp >= 60) {
                                    mMpropertyList.get(i).setValue("" + nSteps / (runingTimestamp / 60));
                                }
                                break;
                            case 2:
                                if (nSteps > 0) {
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    df.setRoundingMode(RoundingMode.HALF_UP);
                                    // distanceTraveled times 1000, divided by steps, rounded
                                    // half-up to two places. For example, 2.5 and 3000 give
                                    // "0.83". The guard shows "0" for zero steps instead of an
                                    // infinite result.
                                    mMpropertyList.get(i).setValue(df.format(distanceTraveled * 1000 / nSteps));
                                } else {
                                    mMpropertyList.get(i).setValue("0");
                                }
                                break;
                            case 3:
                                mMpropertyList.get(i).setValue("" + upDistance);
                                break;
                            case 4:
                                mMpropertyList.get(i).setValue("" + downDistance);
                                break;
                            case 5:
                                // Long arithmetic multiplies before dividing, so truncation
                                // happens only at the end. For example, runingTimestamp 1800 gives
                                // 1260000 / 3600 = 350.
                                speed = 700 * runingTimestamp / 3600;
                                mMpropertyList.get(i).setValue("" + speed);
                                break;
                            case 6:
                                mMpropertyList.get(i).setValue("" + nSteps);
                                break;
                        }
                    }
                    // The same 700-rate figure is computed again here, so the center fragment gets
                    // it even when the list has fewer than six slots.
                    showSpeedAndQk(averageMatchSpeed, (int) (700 * runingTimestamp / 3600));
                    break;
                case 2:
                case 6:
                    msgType = "骑行";
                    for (int i = 0; i < mMpropertyList.size(); i++) {
                        switch (i) {
                            case 0:
                                mMpropertyList.get(i).setValue("" + topSpeed);
                                break;
                            case 1:
                                mMpropertyList.get(i).setValue("" + averageSpeed);
                                break;
                            case 2:
                                mMpropertyList.get(i).setValue("" + maxAltidueall);
                                break;
                            case 3:
                                mMpropertyList.get(i).setValue("" + minAltidueall);
                                break;
                            case 4:
                                // The rate is chosen by averageSpeed band: below 9 uses 245, below
                                // 16 uses 415, otherwise 655. For example, averageSpeed 12 with
                                // runingTimestamp 3600 gives 415. With fewer than five slots,
                                // speed stays 0 and that is what the center receives.
                                if (averageSpeed < 9) {
                                    speed = 245 * runingTimestamp / 3600;
                                } else if (averageSpeed < 16) {
                                    speed = 415 * runingTimestamp / 3600;
                                } else {
                                    speed = 655 * runingTimestamp / 3600;
                                }
                                mMpropertyList.get(i).setValue("" + speed);
                                break;
                        }
                    }
                    // The center fragment gets the current Speed and the value computed for slot
                    // 4.
                    showSpeedAndQk("" + Speed, (int) speed);
                    break;
                case 10:
                    // Same fields and rate bands as the cycling branch; only the label differs.
                    msgType = "滑板";
                    for (int i = 0; i < mMpropertyList.size(); i++) {
                        switch (i) {
                            case 0:
                                mMpropertyList.get(i).setValue("" + topSpeed);
                                break;
                            case 1:
                                mMpropertyList.get(i).setValue("" + averageSpeed);
                                break;
                            case 2:
                                mMpropertyList.get(i).setValue("" + maxAltidueall);
                                break;
                            case 3:
                                mMpropertyList.get(i).setValue("" + minAltidueall);
                                break;
                            case 4:
                                if (averageSpeed < 9) {
                                    speed = 245 * runingTimestamp / 3600;
                                } else if (averageSpeed < 16) {
                                    speed = 415 * runingTimestamp / 3600;
                                } else {
                                    speed = 655 * runingTimestamp / 3600;
                                }
                                mMpropertyList.get(i).setValue("" + speed);
                                break;
                        }
                    }
                    showSpeedAndQk("" + Speed, (int) speed);
                    break;
                case 13:
                case 14:
                    msgType = "滑雪";
                    // For skiing, the headline distance becomes downHillDistance divided by 1000
                    // rather than distanceTraveled. For example, 2350 shows as the formatted 2.35.
                    mpropertytwnList.get(0).setValue(PriceUtils.getInstance().formatFloatNumber((double) downHillDistance / 1000));
                    for (int i = 0; i < mMpropertyList.size(); i++) {
                        switch (i) {
                            case 0:
                                mMpropertyList.get(i).setValue("" + topSpeed);
                                // Skiing also renames each slot's label, so the grid shows these
                                // captions whatever the configuration held.
                                mMpropertyList.get(i).setCname("最高速度");
                                break;
                            case 1:
                                mMpropertyList.get(i).setValue("" + PriceUtils.getInstance().formatFloatNumber((double) downHillDistance / 1000));
                                mMpropertyList.get(i).setCname("滑行距离");
                                break;
                            case 2:
                                mMpropertyList.get(i).setValue("" + lapCount);
                                mMpropertyList.get(i).setCname("趟数");
                                break;
                            case 3:
                                mMpropertyList.get(i).setValue("" + verticalDistance);
                                mMpropertyList.get(i).setCname("累计落差");
                                break;
                            case 4:
                                mMpropertyList.get(i).setValue(String.valueOf(_nMaxSlopeAngle));
                                mMpropertyList.get(i).setCname("最大坡度");
                                break;
                            case 5:
                                mMpropertyList.get(i).setValue("" + currentAltitude);
                                mMpropertyList.get(i).setCname("当前海拔");
                                break;
                            case 6:
                                mMpropertyList.get(i).setValue("" + PriceUtils.getInstance().formatFloatNumber(distanceTraveled));
                                mMpropertyList.get(i).setCname("总距离");
                                break;
                        }
                    }
                    // For skiing, the center fragment shows the current altitude as text and the
                    // lap count as its number.
                    showSpeedAndQk("" + currentAltitude, lapCount);
                    break;

                // Other sports do not call showSpeedAndQk, so the center fragment keeps its
                // earlier speed values.
                default:
                    for (int i = 0; i < mMpropertyList.size(); i++) {
                        switch (i) {
                            case 0:
                                mMpropertyList.get(i).setValue("" + PriceUtils.getInstance().formatFloatNumber(averageSpeed));
                                break;
                            case 1:
                                // Truncating long division; for example, freezeDuration 150 shows
                                // as 2.
                                mMpropertyList.get(i).setValue("" + freezeDuration / 60);
                                break;
                            case 2:
                                mMpropertyList.get(i).setValue("" + topSpeed);
                                break;
                            case 3:
                                mMpropertyList.get(i).setValue(PriceUtils.getInstance().formatFloatNumber(Speed));
                                break;
                            case 4:
                                mMpropertyList.get(i).setValue("" + currentAltitude);
                                break;
                        }
                    }
                    break;
            }
            // This overload omits the sport index and resends the list after its values are set.
            showGridView(mMpropertyList);
            // The center distance follows the same rule as the headline: downhill distance for
            // skiing, total distance otherwise.
            if (sportindex == 13 || sportindex == 14) {
                showDis("" + PriceUtils.getInstance().formatFloatNumber((double) downHillDistance / 1000));
            } else {
                showDis("" + PriceUtils.getInstance().formatFloatNumber(distanceTraveled));
            }
            // Resends the duration, now taken from the refresh intent instead of the
            // configuration.
            if (mpropertytwnList != null && mpropertytwnList.size() == 2) {
                showTime(mpropertytwnList.get(1).getValue());
            }
            showTypeMsg(msgType);
        }
    }

    /**
     * Serves pages from the given list in its order; the page count is the list size.
     */
    public static class FragmentAdapter extends ViewPagerAdapter {
        private List<Fragment> fragmentList;

        public FragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
            super(fragmentManager);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    /**
     * Number of consecutive slow polls seen by the handler.
     */
    private int num = 0;
    /**
     * True by default, but in this class the first poll is queued only by autStopFun(true).
     */
    private boolean checkFlag = true;

    // Pauses automatically once the speed has stayed below 0.2 for more than 10 checks
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each slow poll (Speed < 0.2) adds one, and any faster poll resets the count. With
            // Speed held at 0.1, the eleventh poll makes num 11, which triggers setPause. setPause
            // then sets num to 0, replacing the 10 just stored, so a further pause needs another
            // eleven slow polls.
            if (checkFlag) {
                switch (msg.what) {
                    case 1:
                        if (Speed < 0.2) {
                            num++;
                            if (num > 10) {
                                num = 10;
                                setPause();
                                setBtn();
                            }
                        } else {
                            num = 0;
                        }

                        // Removing before re-sending keeps a single pending poll, even if
                        // autStopFun queued one meanwhile.
                        removeMessages(1);
                        sendEmptyMessageDelayed(1, 1000);
                        break;
                }
            } else {
                // With polling disabled, the message is dropped without being rescheduled, which
                // ends the loop.
                num = 0;
            }
        }
    };

    /**
     * Updates the local button state, clears the slow-poll count and broadcasts a "pause" request.
     * The workout state is changed wherever that broadcast is received.
     */
    public void setPause() {
        btnContinueStatus = false;
        num = 0;
        Intent intent = new Intent("RECEIVER_ACTION_REFRESHMAIN");
        intent.putExtra("type", "pause");
        sendBroadcast(intent);
    }

    /**
     * Mirror of setPause: marks the button as running and broadcasts "continue".
     */
    public void setContinue() {
        btnContinueStatus = true;
        num = 0;
        Intent intent = new Intent("RECEIVER_ACTION_REFRESHMAIN");
        intent.putExtra("type", "continue");
        sendBroadcast(intent);
    }

    /**
     * Broadcasts "stop" and then closes this screen.
     */
    public void setStop() {
        Intent intent = new Intent("RECEIVER_ACTION_REFRESHMAIN");
        intent.putExtra("type", "stop");
        sendBroadcast(intent);
        finish();
    }

    /**
     * Removes one leading "00:" so that, for example, "00:12:34" shows as "12:34". Null or empty
     * values reach the fragments unchanged.
     */
    private void showTime(String duration) {
        if (!TextUtils.isEmpty(duration)) {
            if (duration.startsWith("00:")) {
                duration = duration.substring(3);
            }
        }
        if (fragmentLeft != null) {
            fragmentLeft.showTime(duration);
        }
        if (fragmentCenter != null) {
            fragmentCenter.showTime(duration);
        }
        if (fragmentRight != null) {
            fragmentRight.showTime(duration);
        }
    }

    /**
     * Both overloads reach only the right fragment, which shows the grid.
     */
    public void showGridView(ArrayList<MainSportInfo> list, int sportIndex) {
        if (fragmentRight != null) {
            fragmentRight.showGridView(list, sportIndex);
        }
    }

    public void showGridView(ArrayList<MainSportInfo> list) {
        if (fragmentRight != null) {
            fragmentRight.showGridView(list);
        }
    }

    /**
     * Distance text appears only on the center fragment.
     */
    private void showDis(String dis) {
        if (fragmentCenter != null) {
            fragmentCenter.showDistance(dis);
        }
    }

    /**
     * The sport label goes to the left and center fragments only.
     */
    private void showTypeMsg(String type) {
        if (fragmentLeft != null) {
            fragmentLeft.showTypeMsg(type);
        }
        if (fragmentCenter != null) {
            fragmentCenter.showTypeMsg(type);
        }
    }

    /**
     * Passes through to the center fragment; qk is the second number that each sport branch
     * chooses.
     */
    public void showSpeedAndQk(String speed, int qk) {
        if (fragmentCenter != null) {
            fragmentCenter.showSpeedAndQk(speed, qk);
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Only the first key-down of a back press counts; held-key repeats are ignored. The activity
     * finishes only while the center fragment is unlocked. The method always returns false and
     * never calls super, so a locked screen stays open on this path.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (fragmentCenter != null && !fragmentCenter.isLock()) {
                finish();
            }
        }
        return false;
    }
}
