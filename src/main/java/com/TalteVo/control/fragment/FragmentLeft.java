/*
 * Left page of the workout screen. It shows the elapsed time, two switches and two tappable areas
 * that call back into the hosting MainStarPropertyNewActivity. One switch opens the lock view and
 * snaps back off. The other passes its state to autStopFun and stores it per user in shared
 * preferences. Tapping the card switches pages, and tapping the map layout finishes the activity.
 */
package com.TalteVo.control.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.TalteVo.MyApplication;
import com.TalteVo.R;
import com.TalteVo.control.activity.MainStarPropertyNewActivity;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.SharedPreferenceUtil;
import com.fenbenia.basic.AppLog;

public class FragmentLeft extends BaseFragment implements View.OnClickListener {

    private MainStarPropertyNewActivity activity;

    private CardView cardView;

    private LinearLayout mapLayout;

    // 两开关
    private Switch switchViewTwo, switchViewOne;

    private TextView timeTextView, tipTextView, tipMsgOne, tipMsgTwo;


    public static FragmentLeft newInstance() {
        return new FragmentLeft();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // BaseFragment.onCreate later replaces this with the application context, since it runs
        // after onAttach.
        mContext = context;
        if (mContext instanceof MainStarPropertyNewActivity) {
            activity = (MainStarPropertyNewActivity) mContext;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_property_left;
    }

    @Override
    protected void initView(View view) {
        cardView = view.findViewById(R.id.cardView);
        mapLayout = view.findViewById(R.id.layout_map);
        switchViewTwo = view.findViewById(R.id.switchViewTwo);
        switchViewOne = view.findViewById(R.id.switchViewOne);
        timeTextView = view.findViewById(R.id.timeTextView);
        tipMsgOne = view.findViewById(R.id.tipMsgOne);
        tipMsgTwo = view.findViewById(R.id.tipMsgTwo);
        tipTextView = view.findViewById(R.id.tipTextView);
        initData();
    }

    private void initData() {
        if (null != activity) {
            CommonUtils.getInstance().setTextViewTypeface(activity, timeTextView);
            CommonUtils.getInstance().setTextViewTypeface(activity, tipTextView);
        }
        cardView.setOnClickListener(this);
        mapLayout.setOnClickListener(this);

        // Acts as a momentary trigger: turning it on opens the lock view and then sets it back to
        // off. The unchecked event that follows does nothing.
        switchViewTwo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //显示锁定界面
                if (null != activity) {
                    activity.showLockView();
                    switchViewTwo.setChecked(false);
                }
            }
        });
        // Each change goes to the activity and is saved under a key suffixed with the current user
        // id, so each user keeps their own setting. Nothing is saved when no activity is attached.
        switchViewOne.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (null != activity) {
                activity.autStopFun(isChecked);
                android.content.SharedPreferences p = SharedPreferenceUtil.getTempConstsSharedPreference();
                p.edit().putBoolean("auto_stop_enabled#" + AppLog.userId(MyApplication.getContext()), isChecked).apply();
            }
        });
        // 初始化时从持久化读取同一开关状态
        {
            // This runs after the listener is attached, so restoring true fires it: the activity
            // gets autStopFun(true) and the same value is written back. A stored false, or no
            // stored value, leaves the switch off without calling the activity.
            android.content.SharedPreferences prefs = SharedPreferenceUtil.getTempConstsSharedPreference();
            boolean enabled = prefs.getBoolean("auto_stop_enabled#" + AppLog.userId(MyApplication.getContext()), false);
            if (enabled) switchViewOne.setChecked(true);
        }
    }

    public void showStartButton(boolean isPause) {
    }

    //时间
    public void showTime(String time) {
        if (null != timeTextView) {
            timeTextView.setText(time);
        }
    }

    /**
     * Builds the two switch captions by inserting the sport name, so "跑步" gives "自动暂停跑步" and
     * "锁定跑步界面".
     */
    public void showTypeMsg(String sportTypeStr) {
        if (null != tipMsgOne) {
            tipMsgOne.setText("自动暂停" + sportTypeStr);
        }
        if (null != tipMsgTwo) {
            tipMsgTwo.setText("锁定" + sportTypeStr + "界面");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardView:
                //切换
                if (null != activity) {
                    activity.changePage();
                }
                break;
            case R.id.layout_map:
                //结束
                if (null != activity) {
                    activity.finish();
                }
                break;
        }
    }
}
