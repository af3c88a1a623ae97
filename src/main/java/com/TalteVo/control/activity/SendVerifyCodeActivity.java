package com.TalteVo.control.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.BaseBean;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.SharedPreferenceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends an SMS code to the entered number, then binds that number to the account. What happens
 * after binding depends on the code the server returns.
 */
public class SendVerifyCodeActivity extends BaseActivity
        implements
        View.OnClickListener
{


    /**
     * Intent extra key. It is read into mType in processLogic, and its value is expected to be one
     * of the MODIFY_* strings.
     */
    public static final String CODE_TYPE ="code_type";
    public static final String MODIFY_PHONE = "SendVerifyCodeActivity.modify_phone";//修改手机号
    public static final String MODIFY_NEW_PHONE = "SendVerifyCodeActivity.modify_new_phone";//修改手机号
    public static final String MODIFY_GESTURE = "SendVerifyCodeActivity.modify_gesture";//修改手势密码
    public static final String MODIFY_PASSWORD = "SendVerifyCodeActivity.modify_password";//修改密码


    private View mBackButton;
    private TextView mTitle;
    private TextView mSendCode;
    private View mNextStep;
    private View mErrorHintLayout;
    private TextView mHintText;
    private EditText mInputPhoneNumber;
    private EditText mInputVerifyCode;

    private String mType;


    private CountDownTimer countDownTimer;
    private String mPhoneNumber;
    private SharedPreferences bestDoInfoSharedPrefs;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.send_verify_code_layout);
        CommonUtils.getInstance().addActivity(this);
    }

    @Override
    protected void findViewById() {
        mBackButton = findViewById(R.id.back_button);
        mTitle = findViewById(R.id.title);
        mSendCode = findViewById(R.id.send_code);
        mNextStep = findViewById(R.id.next_step);
        mInputPhoneNumber = findViewById(R.id.input_phone_number);
        mInputVerifyCode = findViewById(R.id.input_verify_code);
    }

    @Override
    protected void setListener() {
        mBackButton.setOnClickListener(this);
        mSendCode.setOnClickListener(this);
        mNextStep.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        Intent intent = getIntent();
        mType = intent.getStringExtra(CODE_TYPE);
        CommonUtils instance = CommonUtils.getInstance();
        bestDoInfoSharedPrefs = instance.getBestDoInfoSharedPrefs(this);
        switch (mType){
            case MODIFY_PHONE:
                break;
        }
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.back_button:
                // Back runs the two CommonUtils calls before finish(), so leaving here also goes
                // through the login-back path.
                CommonUtils.getInstance().clearAllBestDoInfoSharedPrefs(this);
                CommonUtils.getInstance().setLoginBack403(this);
                finish();
                break;
            case R.id.next_step:
                mPhoneNumber = mInputPhoneNumber.getText().toString();
                String code = mInputVerifyCode.getText().toString();
                // Only emptiness is checked; the number and code are sent as typed.
                if (TextUtils.isEmpty(mPhoneNumber) || TextUtils.isEmpty(code)){
                    CommonUtils.getInstance().initToast("手机号和验证码不能为空");
                }else {
                    verifyPhone(mPhoneNumber, code, mType);
                }
                break;
            case R.id.send_code:
                mPhoneNumber = mInputPhoneNumber.getText().toString();
                if (TextUtils.isEmpty(mPhoneNumber)){
                    CommonUtils.getInstance().initToast("请输入手机号");
                }else {
                    getVerifyCode(mPhoneNumber);
                }
                break;
        }
    }

    private void verifyPhone(String phoneNumber,String code,String Type){
        // A missing token is sent as an empty string.
        String token = bestDoInfoSharedPrefs.getString("new_access_token", "");
        Map<String, Object> bean = new HashMap<>();
        bean.put("access_token",token);
        bean.put("mobile",phoneNumber);
        bean.put("sms_code",code);

        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("api/user/doMobileBind", RetrofitUtils.header("5001","1.7.0"), bean, new RetrofitUtils.CallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The response can arrive after the user has left; skip all UI work then.
                if (isFinishing()){
                    return;
                }
                // A null bean and other codes give the user no feedback.
                if (bean != null){
                    // Code 0 means bound: open the main screen and store the new number. finish()
                    // only schedules closing, so saveMobile still runs.
                    if (bean.getCode() == 0){
                        verifySuccess();
                        // 修改手机号
                        SharedPreferenceUtil.saveMobile(phoneNumber);
                    }else if (bean.getCode() == 10115){
                        // 需要跳转到登录页面进行登录
                        Intent intent = new Intent(SendVerifyCodeActivity.this, UserLoginActivity.class);
                        // Clearing the task makes the login screen the only activity, so back
                        // cannot return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // 获取提示语
                        String message;
                        // Fallback text when the server sends no message. It is passed under the
                        // "toast" extra.
                        if (bean.getMsg() == null || bean.getMsg().isEmpty()){
                            message = "绑定成功，请重新登录";
                        }else{
                            message = bean.getMsg();
                        }
                        intent.putExtra("toast",message);
                        startActivity(intent);
                        CommonUtils.getInstance().setPageIntentAnim(intent,SendVerifyCodeActivity.this);
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                CommonUtils.getInstance().initToast(errorMsg);
                Log.e("Resp", "onError: " + errorMsg);
            }
        });

    }

    // 获取验证码
    private void getVerifyCode(String phoneNumber){

        String token = bestDoInfoSharedPrefs.getString("new_access_token", "");
        //请求
        Map<String, Object> bean = new HashMap<>();
        bean.put("access_token",token);
        bean.put("mobile",phoneNumber);

        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("/api/user/getSmsCaptcha", RetrofitUtils.header("5001","1.7.0"), bean, new RetrofitUtils.CallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The countdown starts only on code 0. Otherwise the server's message is shown; a
                // null bean does nothing.
                if (bean != null && bean.getCode() == 0){
                    showCountDown();
                }else if (bean != null) {
                    CommonUtils.getInstance().initToast(bean.getMsg());
                }
            }

            @Override
            public void onError(String errorMsg) {
                CommonUtils.getInstance().initToast(errorMsg);
                Log.e("Resp", "onError: " + errorMsg);
            }
        });



    }

    /**
     * While counting, the button is unclickable and greyed, so no second code can be requested.
     */
    public void setQrcodeClickable(boolean clickable) {
        mSendCode.setClickable(clickable);//发送验证码按钮
        if (clickable){
            mSendCode.setTextColor(ContextCompat.getColor(this, R.color.white));
        }else {
            mSendCode.setTextColor(ContextCompat.getColor(this, R.color.text_hint_color));
        }
    }

    /* 更新倒计时过程 */
    public void showCountDown(String str) {
        mSendCode.setText(str);
    }

    /* 倒计时结束 */
    public void countDownFinish() {
        mSendCode.setText("重新发送");
        setQrcodeClickable(true);
    }

    public void verifySuccess () {
        goToMainActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancel the timer so later ticks do not write into a destroyed screen.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    private void goToMainActivity(){
        Intent intent = new Intent(context, MainActivity.class);
        // SINGLE_TOP reuses a MainActivity already on top instead of stacking another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.startActivity(intent);
        CommonUtils.getInstance().setPageIntentAnim(intent,context);
        finish();

    }
    private void showCountDown(){
        // The timer is built once and restarted on each send. The button is disabled while it
        // runs, so start() is only reached after onFinish.
        if(countDownTimer==null){
            countDownTimer=new CountDownTimer(60 * 1000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Log.e("test","onTick: " + millisUntilFinished);
                    // Example: 59,400 ms left gives 59.4, which floors to "重发59S".
                    float period = millisUntilFinished/1000.0F;
                    showCountDown("重发"+(int)Math.floor(period)+"S");
                }

                @Override
                public void onFinish() {
                    countDownFinish();
                }
            };
        }
        setQrcodeClickable(false);
        countDownTimer.start();
    }
}
