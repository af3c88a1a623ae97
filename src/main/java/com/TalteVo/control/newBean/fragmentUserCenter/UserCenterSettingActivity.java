/*
 * Runs the settings screen. It restores five switches from the preferences returned by
 * SharedPreferenceUtil.getWelcomeSharedPerference and writes each toggle back under its own key.
 * It keeps the location and anonymous-location switches consistent, and passes the anonymous flag
 * to mUpdateInfoUtils.UpdateInfo. Other rows open the report, agreement and privacy pages, or
 * fetch an invite share configuration and turn it into a WeChat mini-program card via Glide and
 * the Umeng share SDK. Sign-out goes from a confirm dialog through a Handler message into
 * loginOut, while deletion goes from a two-button dialog into logoutUser; both send the token
 * taken from the launching intent.
 */
package com.TalteVo.control.newBean.fragmentUserCenter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.TalteVo.R;
import com.TalteVo.control.activity.EventDetailActivity;
import com.TalteVo.control.activity.PrivacyPolicyActivity;
import com.TalteVo.control.activity.SimpleBaseActivity;
import com.TalteVo.control.activity.UpdateInfoUtils;
import com.TalteVo.control.newBean.bean.LoginOutBean;
import com.TalteVo.control.newBean.bean.NewH5ToAppShareBean;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.MyDialog;
import com.TalteVo.utils.SharedPreferenceUtil;
import com.TalteVo.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.fenbenia.basic.AppLog;
import com.fenbenia.dialog.TwoBtnConfirmDialog;

import io.rong.imkit.picture.tools.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class UserCenterSettingActivity extends SimpleBaseActivity implements View.OnClickListener {

    /**
     * Created in initView; its UpdateInfo call receives the is_anonymous flag each time the
     * anonymous-location switch changes state.
     */
    private UpdateInfoUtils mUpdateInfoUtils;
    private Switch cb_mylocation, cb_myanonlocation, cb_lowpower, cb_voice, cb_showtreasure;
    private RelativeLayout cb_user_out;
    /**
     * Holds "1" when anonymous location is on and "0" when it is off; it is assigned only in the
     * anonymous switch listener, so it stays null until that switch first changes after the
     * listeners are attached.
     */
    protected String is_anonymous;
    /**
     * Read from the "new_access_token" intent extra; loginOut and logoutUser both send it as the
     * access_token parameter, so the screen that starts this activity has to supply it.
     */
    private String new_access_token;
    private TextView tv_app_login_time;
    /**
     * Read from the "creat_time" intent extra and shown in tv_app_login_time only when it is
     * non-empty.
     */
    private String loginTime;

    /**
     * 注销时handler发送消息
     */
    private final int CANCEL = 22;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_center_setting;
    }

    @Override
    public void afterOnCreate() {
        initView();
    }

    /**
     * Binds every row on the screen; four switches and cb_user_out also register this activity as
     * their click listener, but onClick acts only on cb_user_out.
     */
    private void initView() {
        mUpdateInfoUtils = new UpdateInfoUtils(this);
        new_access_token = getIntent().getStringExtra("new_access_token");
        loginTime = getIntent().getStringExtra("creat_time");
        cb_mylocation = findViewById(R.id.task_mylocation);
        cb_mylocation.setOnClickListener(this);
        cb_myanonlocation = findViewById(R.id.task_myanonlocation);
        cb_user_out = findViewById(R.id.cb_user_out);
        cb_myanonlocation.setOnClickListener(this);
        cb_lowpower = findViewById(R.id.task_lowpower);
        cb_lowpower.setOnClickListener(this);
        cb_voice = findViewById(R.id.task_voice);
        cb_user_out.setOnClickListener(this);
        cb_showtreasure = findViewById(R.id.task_showtreasure);
        cb_showtreasure.setOnClickListener(this);
        // Restoring before the checked-change listeners below are attached means these setChecked
        // calls neither write preferences back nor send an UpdateInfo request.
        initSelectBox();


        cb_showtreasure.setOnCheckedChangeListener((buttonView, isChecked) -> {
            saveSelectBox("isShowTreasure", isChecked);
        });
        // Turning location off forces anonymous location off if it was on; that setChecked fires
        // the anonymous listener, which sends "0" and saves its own key before this listener saves
        // cb_mylocationstatus.
        cb_mylocation.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                cb_myanonlocation.setChecked(false);
            }

            saveSelectBox("cb_mylocationstatus", isChecked);

        });


        // Anonymous location requires location, so checking it turns location on and sends "1",
        // while unchecking sends "0" and leaves location as it is. Example: with both off,
        // checking anonymous saves cb_mylocationstatus true first, then calls UpdateInfo with "1",
        // then saves cb_myanonlocationstatus true.
        cb_myanonlocation.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cb_mylocation.setChecked(true);
                is_anonymous = "1";
            } else {
                is_anonymous = "0";
            }

            mUpdateInfoUtils.UpdateInfo("is_anonymous", is_anonymous);
            saveSelectBox("cb_myanonlocationstatus", isChecked);

        });

        cb_lowpower.setOnCheckedChangeListener((buttonView, isChecked) -> {
            saveSelectBox("cb_lowpowerstatus", isChecked);
        });
        cb_voice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            saveSelectBox("cb_voicestatus", isChecked);
        });
        TextView tv_app_v = findViewById(R.id.tv_app_version);
        tv_app_v.setText("v3.6.5");
        // Builds the report page address by appending the report path to Constants.H5_NEW_URL and
        // passes it as the event_url extra.
        findViewById(R.id.rl_user_report).setOnClickListener(v -> {
            Intent intent = new Intent(this, EventDetailActivity.class);
            intent.putExtra("event_url", Constants.H5_NEW_URL + "/club/pagesA/report/index");
            startActivity(intent);
        });
        // Requests the invite share configuration with the current access token and the invite
        // landing URL; a response is shared only while the activity is still alive and both the
        // bean and its data are non-null, otherwise success does nothing.
        findViewById(R.id.rl_invite_user).setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put("access_token", AppLog.accessToken(this));
            map.put("url", Constants.H5_NEW_URL + "/new-h5/pages/activity/invite/receive");
            RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/invite/shareConfig", RetrofitUtils.header("5001", "1.7.0"), map, new RetrofitUtils.CallBack<NewH5ToAppShareBean>() {
                @Override
                public void onSuccess(NewH5ToAppShareBean data) {
                    if (!isFinishing() && data != null && data.getData() != null)
                        share(data);
                }

                @Override
                public void onError(String s) {
                    // Skipped once the activity is finishing, since the callback can arrive after
                    // the screen has closed.
                    if (!isFinishing())
                        Toast.makeText(UserCenterSettingActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                }
            });
        });

        // Both legal links launch PrivacyPolicyActivity; the category "agreement" or "privacy" is
        // the only thing that tells the two launches apart.
        findViewById(R.id.tv_service).setOnClickListener(v -> {
            Intent intent = new Intent(this, PrivacyPolicyActivity.class);
            intent.addCategory("agreement");
            startActivity(intent);
        });
        findViewById(R.id.tv_privacy).setOnClickListener(v -> {
            Intent intent = new Intent(this, PrivacyPolicyActivity.class);
            intent.addCategory("privacy");
            startActivity(intent);
        });
        // Account deletion needs confirmation: the left button only dismisses, while the right one
        // calls logoutUser and dismisses at once, without waiting for the request's result.
        findViewById(R.id.cb_logout_user).setOnClickListener(v -> {
            TwoBtnConfirmDialog.Companion.show(builder -> {
                builder.fm = getFragmentManager();
                builder.setTitle("注销用户");
                builder.setSubTitle("确定注销此用户吗?");
                builder.setLeftText("取消");
                builder.setRightText("注销");
                builder.setCallback(new TwoBtnConfirmDialog.IPromptCallback() {
                    @Override
                    public void leftClick() {
                        builder.dismissDialog();
                    }

                    @Override
                    public void rightClick() {
                        //注销用户
                        logoutUser();
                        builder.dismissDialog();
                    }
                });
                // Written in Java, the builder lambda has to return a value, so it returns null
                // after configuring the dialog.
                return null;
            });
        });
        tv_app_login_time = findViewById(R.id.tv_app_login_time);
        // Without a non-empty creat_time extra, the text view keeps whatever text the layout gives
        // it.
        if (!StringUtils.isEmpty(loginTime)) {
            tv_app_login_time.setText(loginTime);
        }
    }

    /**
     * Posts the sign-out request; any success callback, whatever the bean contains, leads to
     * CommonUtils.getInstance().zhuXiao(), while the error callback only shows a toast and skips
     * zhuXiao.
     */
    private void loginOut() {
        //退出登录
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("api/login/logout",
                RetrofitUtils.header("5001", "1.7.0"),
                RetrofitUtils.parameter("access_token", new_access_token),
                new RetrofitUtils.CallBack<LoginOutBean>() {
                    @Override
                    public void onSuccess(LoginOutBean bean) {
                        CommonUtils.getInstance().zhuXiao();
                    }

                    @Override
                    public void onError(String s) {
                        ToastUtils.s(UserCenterSettingActivity.this, "退出登录失败。");
                    }
                }
        );
    }

    /**
     * Posts the account-deletion request. Unlike loginOut, it treats the response as success only
     * when the bean is non-null and its code is 0, and only then shows the submitted notice and
     * calls zhuXiao. A non-zero code and an error callback both show the same failure toast.
     */
    final void logoutUser() {
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("api/user/delete",
                RetrofitUtils.header("5001", "1.7.0"),
                RetrofitUtils.parameter("access_token", new_access_token),
                new RetrofitUtils.CallBack<LoginOutBean>() {
                    @Override
                    public void onSuccess(LoginOutBean bean) {
                        if (bean != null && bean.getCode() == 0) {
                            ToastUtils.s(UserCenterSettingActivity.this, "您的注销申请已经提交我们将在15个工作日内完成注销申请。");
                            CommonUtils.getInstance().zhuXiao();
                        } else {
                            ToastUtils.s(UserCenterSettingActivity.this, "您的注销申请提交失败。");
                        }
                    }

                    @Override
                    public void onError(String s) {
                        ToastUtils.s(UserCenterSettingActivity.this, "您的注销申请提交失败。");
                    }
                }
        );
    }

    /**
     * Created with no explicit looper during construction on the main thread, so CANCEL messages
     * are handled on that thread, where loginOut starts the request; any other message code is
     * ignored.
     */
    Handler mCancelHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CANCEL:
                    loginOut();
                    break;
            }
        }
    };

    /**
     * Only cb_user_out is handled here; clicks on the switches also arrive here but fall through,
     * and their state changes are handled by the checked-change listeners instead.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_user_out:
                // The dialog cannot be dismissed by touching outside it, so the user must pick
                // cancel or confirm; confirm closes the dialog first and then posts CANCEL to
                // mCancelHandler instead of calling loginOut directly.
                MyDialog mDialog = new MyDialog(UserCenterSettingActivity.this, R.style.dialog, R.layout.dialog_myexit);
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.show();
                TextView tv_title = mDialog.findViewById(R.id.myexit_text_title);
                TextView tv_off = mDialog.findViewById(R.id.myexit_text_off);
                TextView tv_sure = mDialog.findViewById(R.id.myexit_text_sure);
                tv_title.setText(R.string.myexit_cancel_title);
                // 取消按钮dialog隐藏
                tv_off.setOnClickListener(v -> mDialog.dismiss());
                tv_sure.setOnClickListener(v -> {
                    mDialog.dismiss();
                    mCancelHandler.sendEmptyMessage(CANCEL);
                });
                break;
        }

    }


    /**
     * 初始化开关状态
     */
    private void initSelectBox() {
        SharedPreferences preperence = SharedPreferenceUtil.getWelcomeSharedPerference();
        // Defaults when a key was never saved: location on, anonymous off, low power off, voice
        // on, treasure on.
        boolean cb_mylocationstatus = preperence.getBoolean("cb_mylocationstatus", true);
        boolean cb_myanonlocationstatus = preperence.getBoolean("cb_myanonlocationstatus", false);
        boolean cb_lowpowerstatus = preperence.getBoolean("cb_lowpowerstatus", false);
        boolean cb_voicestatus = preperence.getBoolean("cb_voicestatus", true);
        boolean isShowTreasure = preperence.getBoolean("isShowTreasure", true);
        if (isShowTreasure) {
            cb_showtreasure.setChecked(true);
        } else {
            cb_showtreasure.setChecked(false);
        }
        // Location is shown as on if either flag is saved true. Example: a stored pair of location
        // false and anonymous true still displays both switches checked, matching the rule the
        // listeners enforce.
        if (cb_mylocationstatus || cb_myanonlocationstatus) {
            cb_mylocation.setChecked(true);
        } else {
            cb_mylocation.setChecked(false);
        }
        if (cb_myanonlocationstatus) {
            cb_myanonlocation.setChecked(true);
        } else {
            cb_myanonlocation.setChecked(false);
        }
        if (cb_lowpowerstatus) {
            cb_lowpower.setChecked(true);
        } else {
            cb_lowpower.setChecked(false);
        }
        if (cb_voicestatus) {
            cb_voice.setChecked(true);
        } else {
            cb_voice.setChecked(false);
        }
    }

    private void saveSelectBox(String key, boolean status) {
        // commit writes synchronously, so the value is stored before the checked-change listener
        // returns.
        SharedPreferenceUtil.getWelcomeSharedPerference().edit().putBoolean(key, status).commit();
    }

    /**
     * Checks that the config carries an image URL and shows the failure toast and stops if it does
     * not. Otherwise it loads the image as a bitmap, and only after Glide delivers it builds the
     * mini-program card and shares it to WeChat.
     */
    final void share(NewH5ToAppShareBean data) {
        if (data == null || data.getData() == null || StringUtils.isEmpty(data.getData().getImage())) {
            Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The card is assembled inside onResourceReady, using the loaded bitmap as its thumbnail;
        // error(R.drawable.logo) only sets the drawable Glide uses when the load fails.
        Glide.with(this).asBitmap().load(data.getData().getImage()).error(R.drawable.logo).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                UMMin umMin = new UMMin(data.getData().getWebUrl());
                //缩略图
                umMin.setThumb(new UMImage(UserCenterSettingActivity.this, resource));
                //标题
                umMin.setTitle(data.getData().getTitle());
                //描述
                umMin.setDescription(data.getData().getDesc());
                //小程序页面路径
                umMin.setPath(data.getData().getPath());
                //小程序原始id,在微信平台查询
                umMin.setUserName(data.getData().getUserName());
                //微信小程序类型
                Config.setMini();
                // Only the error callback reacts, with a toast; the start, result and cancel
                // callbacks stay silent.
                new ShareAction(UserCenterSettingActivity.this).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(UserCenterSettingActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).share();
            }
        });
    }
}
