/*
 * Drives the middle page of a workout screen. It shows time, distance, pace and a second counter,
 * and its buttons pause, resume or end the session by calling back into the hosting
 * MainStarPropertyNewActivity. Tags on startImageView and finishImageView hold the running or
 * paused state that showStartButton, closeView and the slide toggle read and write. Locking
 * through closeView hides the controls and shows the slide toggle; sliding it to position 1
 * restores them and hides the toggle again. The activity pushes text in through showTime,
 * showDistance, showSpeedAndQk and showTypeMsg.
 */
package com.TalteVo.control.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.TalteVo.R;
import com.TalteVo.control.activity.MainStarPropertyNewActivity;
import com.TalteVo.control.view.HJProgressButton;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.StringUtils;
import com.zlylib.slidetogglelib.SlideToggleView;

public class FragmentCenter extends BaseFragment implements View.OnClickListener {

    // 锁的 view
    private SlideToggleView slideToggleView;

    private ImageView lockImageView, startImageView, mapImageView;

    private RelativeLayout finishImageView;

    private TextView psTextView, timeTextView, qkTextView, speedTextView, finishTextView,
            tvLeft, tvCenter, tvRight,tvJuli;

    private HJProgressButton hj;


    /**
     * Host activity. It stays null if the fragment is attached to any other context.
     */
    private MainStarPropertyNewActivity activity;

    public static FragmentCenter newInstance() {
        return new FragmentCenter();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // BaseFragment.onCreate later overwrites this with the application context, because
        // onAttach runs first.
        mContext = context;
        if (mContext instanceof MainStarPropertyNewActivity) {
            activity = (MainStarPropertyNewActivity) mContext;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_property_center;
    }

    @Override
    protected void initView(View view) {

        //锁按钮
        slideToggleView = view.findViewById(R.id.slideToggleView);
        // 锁定
        lockImageView = view.findViewById(R.id.lockImageView);
        // 运动开始
        startImageView = view.findViewById(R.id.startImageView);
        // 结束
        finishImageView = view.findViewById(R.id.finishImageView);
        // 地图
        mapImageView = view.findViewById(R.id.mapImageView);

        // 配速
        psTextView = view.findViewById(R.id.psTextView);
        // 运动时间
        timeTextView = view.findViewById(R.id.timeTextView);
        // 中间卡路里或其他信息
        qkTextView = view.findViewById(R.id.qkTextView);
        // 下方字体提示
        finishTextView = view.findViewById(R.id.finishTextView);
        speedTextView = view.findViewById(R.id.speedTextView);

        tvLeft = view.findViewById(R.id.tv_left);
        tvCenter = view.findViewById(R.id.tv_center);
        tvRight = view.findViewById(R.id.tv_right);
        tvJuli = view.findViewById(R.id.tv_juli);
        hj = view.findViewById(R.id.hj);

        // On startImageView, tag 1 means running (stop icon shown) and 2 means paused. On
        // finishImageView, tag 1 means paused, so the finish control should show, and 2 means
        // running. Both start in the running state.
        startImageView.setTag(1);//1 运动中 2. 已暂停
        finishImageView.setTag(2);//1-代表暂停中,2-代表运动中
        initData();
    }

    /***
     *
     *初始化数据
     */
    private void initData() {
        if (null != activity) {
            CommonUtils.getInstance().setTextViewTypeface(activity, psTextView);
            CommonUtils.getInstance().setTextViewTypeface(activity, timeTextView);
            CommonUtils.getInstance().setTextViewTypeface(activity, qkTextView);
            CommonUtils.getInstance().setTextViewTypeface(activity, speedTextView);
        }
        lockImageView.setOnClickListener(this);
        startImageView.setOnClickListener(this);
        mapImageView.setOnClickListener(this);

        // A short tap only shows a hint to long-press. The session itself is ended from hj's
        // onFinish.
        finishImageView.setOnClickListener(v -> {
            Toast.makeText(getContext(), "长按结束运动", Toast.LENGTH_SHORT).show();
        });
        // Returning true consumes the long press, so it is not also delivered as a click.
        finishImageView.setOnLongClickListener(v -> {
            return true;
        });
        hj.setListener(new HJProgressButton.ProgressButtonFinishCallback() {
            @Override
            public void onFinish() {
                // Stops the session in the activity before closing it.
                activity.setStop();
                activity.finish();
            }

            @Override
            public void onCancel() {
                Toast.makeText(getContext(), "长按结束运动", Toast.LENGTH_SHORT).show();
            }
        });

        slideToggleView.setSlideToggleListener(new SlideToggleView.SlideToggleListener() {
            @Override
            public void onSlideListener(SlideToggleView view, int togglePosition) {
                // Position 1 is the unlocked end of the slider. Any other position leaves the
                // locked layout as it is.
                if (togglePosition == 1) {
                    //解锁
                    startImageView.setVisibility(View.VISIBLE);
                    mapImageView.setVisibility(View.VISIBLE);
                    // The finish control comes back only if the session was paused when it was
                    // locked, which is tag 1.
                    int tag = (int) finishImageView.getTag();
                    if (tag == 1) {
                        finishImageView.setVisibility(View.VISIBLE);
                    } else {
                        finishImageView.setVisibility(View.GONE);
                    }
                    slideToggleView.setVisibility(View.GONE);
                    lockImageView.setVisibility(View.VISIBLE);
                    if (activity != null) {
                        activity.showSwipe(true);
                    }
                    // Resets the slider so it starts from the locked side the next time closeView
                    // shows it.
                    slideToggleView.closeToggle();
                }
            }

            @Override
            public void onBlockPositionChanged(SlideToggleView view, int index, int from, int to) {
            }
        });
    }

    // 关闭展示按钮
    public void closeView() {
        // INVISIBLE rather than GONE keeps the space these buttons take, so the layout does not
        // shift while locked.
        startImageView.setVisibility(View.INVISIBLE);
        mapImageView.setVisibility(View.INVISIBLE);
        // Only a finish control that is currently visible gets hidden, and tag 1 marks it to be
        // restored on unlock.
        if (finishImageView.getVisibility() == View.VISIBLE) {
            finishImageView.setVisibility(View.GONE);
            finishImageView.setTag(1);
        }
        slideToggleView.setVisibility(View.VISIBLE);
        lockImageView.setVisibility(View.INVISIBLE);
        if (activity != null) {
            // Passes false to the activity's showSwipe; the unlock path passes true.
            activity.showSwipe(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lockImageView:    //锁定
                closeView();
                break;
            case R.id.startImageView:
                // Tag 1 (running) pauses the session and switches to the start icon with the
                // finish control shown. Any other tag resumes it.
                int tagStart = (int) startImageView.getTag();
                if (tagStart == 1) {
                    //暂停运动
                    if (activity != null) {
                        activity.setPause();
                        showStartButton(false);
                    }
                } else {
                    //开始运动
                    if (activity != null) {
                        activity.setContinue();
                        showStartButton(true);
                    }
                }
                break;
            // The map button ends the screen by finishing the host activity.
            case R.id.mapImageView:
                //结束
                if (activity != null) {
                    activity.finish();
                }
                break;

        }
    }

    /**
     * true shows the stop icon and hides the finish control, setting tags 1 and 2 (running). false
     * shows the start icon and the finish control, setting tags 2 and 1 (paused). Returns early if
     * called before initView has bound the views.
     */
    public void showStartButton(boolean isPause) {
        if (startImageView == null || finishImageView == null) {
            return;
        }
        if (isPause) {
            //运动中
            startImageView.setImageResource(R.drawable.per_stop_img);
            startImageView.setTag(1);
            finishImageView.setVisibility(View.GONE);
            finishImageView.setTag(2);
        } else {
            //运动暂停
            startImageView.setImageResource(R.drawable.per_start_img);
            startImageView.setTag(2);
            finishImageView.setVisibility(View.VISIBLE);
            finishImageView.setTag(1);
        }
    }

    //时间
    public void showTime(String time) {
        if (null != timeTextView) {
            timeTextView.setText(time);
        }
    }

    //展示距离
    public void showDistance(String msg) {
        if (null != speedTextView) {
            speedTextView.setText(msg);
        }
    }

    //展示配速
    public void showSpeedAndQk(String msg, int radius) {
        // msg goes to the pace field. radius is printed as a plain integer in the middle field, so
        // 135 shows "135".
        if (null != psTextView) {
            psTextView.setText(msg);
        }
        if (null != qkTextView) {
            qkTextView.setText(String.valueOf(radius));
        }
    }

    /**
     * Locked exactly when the slide toggle is showing; returns false before the views exist.
     */
    public boolean isLock() {
        if (slideToggleView != null && slideToggleView.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    //设置文案
    public void showTypeMsg(String sportTypeStr) {
        // Empty text leaves the labels as they are, and so does a sport name that matches none of
        // the cases below.
        if(StringUtils.isEmpty(sportTypeStr)){
            return;
        }

        if( "徒步".equals(sportTypeStr)){
            tvLeft.setText("步数");
            tvCenter.setText("用时");
            tvRight.setText("千卡");
            tvJuli.setText("总距离");
        }else if("跑步".equals(sportTypeStr)){
            tvLeft.setText("配速");
            tvCenter.setText("用时");
            tvRight.setText("千卡");
            tvJuli.setText("总距离");
        }else if("骑行".equals(sportTypeStr)||"滑板".equals(sportTypeStr)){
            tvLeft.setText("时速 （KM/h）");
            tvCenter.setText("用时");
            tvRight.setText("千卡");
            tvJuli.setText("总距离");
        }else if("滑雪".equals(sportTypeStr)){
            tvLeft.setText("当前海拔");
            tvCenter.setText("用时");
            tvRight.setText("趟数");
            tvJuli.setText("滑行距离");
        }

    }
}
