/*
 * Runs a startup gate: until the service and privacy policy has been agreed to, it shows a consent
 * panel whose two bracketed titles open PrivacyPolicyActivity. Once consent is stored, it checks
 * login state. A logged-out user goes to UserLoginActivity. A logged-in user has the token
 * refreshed and goes to SendVerifyCodeActivity when no mobile number is saved, otherwise to
 * MainActivity. processLogic depends on the views that findViewById assigns, and the agree button
 * reuses checkLoginStatus, so consent given now and consent given earlier route the same way.
 */
package com.TalteVo.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.TalteVo.MyApplication;
import com.TalteVo.R;
import com.TalteVo.others.utils.NewRecordListUtils;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.SharedPreferenceUtil;

public class WelcomeStartActivity extends BaseLoginActivity {

    /**
     * Consent panel, shown by processLogic when no agreement is stored and hidden once the user
     * agrees.
     */
    private View privacyPolicy;
    private TextView privacyPolicyContent;
    private View agree;
    private View disagree;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When other activities already sit below this one in the task, this instance finishes
        // itself instead of restarting the startup flow; onCreate still returns normally after
        // super has run.
        if (!isTaskRoot()) {
            finish();
        }

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.welcome_start);
        CommonUtils.getInstance().addActivity(this);
    }

    @Override
    protected void findViewById() {

        privacyPolicy = findViewById(R.id.privacy_policy);
        privacyPolicyContent = findViewById(R.id.privacy_policy_content);
        agree = findViewById(R.id.btn_agree);
        disagree = findViewById(R.id.btn_disagree);
        // Saving agreement before hiding the panel and routing means the panel is skipped on later
        // launches.
        agree.setOnClickListener(v -> {
            SharedPreferenceUtil.saveAgreed();
            privacyPolicy.setVisibility(View.GONE);
            checkLoginStatus();
        });
        // Declining only closes this screen; nothing is saved, so the panel appears again on the
        // next launch.
        disagree.setOnClickListener(v -> finish());
        String policyText = "请您务必审慎阅读、充分理解《服务协议》和《隐私政策》各条款，包括但不限于：\n" +
                "1.为了向您提供更好的服务、我们可能会向您申请摄像头权限，麦克风权限、手机存储权限；\n" +
                "2.为了向您提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息；\n" +
                "3.为了记录您的地图记录运动数据，我们会向您申请访问您的位置信息；\n" +
                "4.我们会努力采取各种安全技术保护您的个人信息。未经您同意我们不会从第三方获取、共享或对外提供您的信息；";

        // The span offsets below are fixed character indexes into policyText, so any edit to the
        // text before or inside the two titles must move them too.
        SpannableString span = new SpannableString(policyText);
        // 13..19 covers 《服务协议》, 20..26 covers 《隐私政策》
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(WelcomeStartActivity.this, PrivacyPolicyActivity.class);
                // The category tells the opened screen which document was tapped; the second span
                // sends "privacy" instead.
                intent.addCategory("agreement");
                startActivity(intent);
            }
        }, 13, 19, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(WelcomeStartActivity.this, PrivacyPolicyActivity.class);
                intent.addCategory("privacy");
                startActivity(intent);
            }

        }, 20, 26, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.snow)), 13, 19, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.snow)), 20, 26, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        privacyPolicyContent.setText(span);
        // Without LinkMovementMethod the ClickableSpans would be coloured but would not react to
        // taps.
        privacyPolicyContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {
        // Relies on findViewById having already assigned privacyPolicy.
        if (SharedPreferenceUtil.agreedPolicy()) {
            checkLoginStatus();
        } else {
            Log.d(WelcomeStartActivity.class.getSimpleName(), "not agree policy");
            privacyPolicy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * delayInit runs before either branch, so it only happens after consent has been recorded.
     */
    private void checkLoginStatus() {
        MyApplication.getInstance().delayInit();
        if (!SharedPreferenceUtil.hasLogin()) {
            Intent intent = new Intent(this, UserLoginActivity.class);
            // NEW_TASK with CLEAR_TASK removes this activity and the rest of the task, which is
            // why no finish call follows here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            CommonUtils.getInstance().setPageIntentAnim(intent, this);
        } else {
            // On success the refreshed token is passed on; with a saved mobile number it goes to
            // MainActivity, otherwise to the verify-code screen first.
            RetrofitUtils.getRefreshToken(1, new RetrofitUtils.CallBack<String>() {
                @Override
                public void onSuccess(String o1) {
                    if (TextUtils.isEmpty(SharedPreferenceUtil.getMobile())) {
                        gotoSendVerifyCodeActivity();

                    } else {
                        toMainActivity(o1);
                    }
                }


                @Override
                public void onError(String msg) {
                    // Passing null makes toMainActivity fall back to the stored access token, so a
                    // failed refresh still reaches the main screen.
                    toMainActivity(null);

                }
            });
        }

    }

    private void gotoSendVerifyCodeActivity() {
        Intent intent = new Intent(context, SendVerifyCodeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("code_type", "SendVerifyCodeActivity.modify_phone");
        startActivity(intent);
        CommonUtils.getInstance().setPageIntentAnim(intent, context);
        finish();
    }

    /**
     * Empty; button clicks are wired by the lambdas in findViewById instead.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Left empty so the back key cannot leave this screen; the user must agree, decline or be
     * routed onward.
     */
    @Override
    public void onBackPressed() {

    }

    private void toMainActivity(String o) {
        MyApplication.getInstance().connect(SharedPreferenceUtil.getRongToken());
        // For example, a refresh that returned "abc" uses "abc", while a failed refresh (null)
        // uses SharedPreferenceUtil.getNewAccessToken().
        String accessToken = o == null ? SharedPreferenceUtil.getNewAccessToken() : o;
        NewRecordListUtils newRecordListUtils = new NewRecordListUtils(accessToken);
        // Record loading is started with the chosen token before MainActivity is opened.
        newRecordListUtils.getSnowRecordAllList();

        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        CommonUtils.getInstance().setPageIntentAnim(intent, context);
        finish();
    }


}
