/*
 * Binds a phone number to the account in two steps. Requesting a code reads the number field into
 * phone and posts it with the intent's access token, and confirming reads the code field and posts
 * the token, that saved number and the code. The screen closes when the bind response reports code
 * 0 or has no body, and otherwise stays open showing the message.
 */
package com.TalteVo.control.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.DoMobileBindBean;
import com.TalteVo.control.newBean.bean.GetSmsCaptchaBean;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.Constants;

//绑定手机号
public class PhoneActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText phone_get_phone;
    private EditText phone_get_get_code;
    private RelativeLayout phone_back;
    private TextView phone_get_code;
    private TextView phone_ok;
    private String access_token;
    /**
     * Set only by getCode, so the bind sends the number as it was when a code was last requested,
     * not the field's current text, and it is null before any request.
     */
    private String phone;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        initView();
        initData();
    }

    private void initData() {
        access_token = getIntent().getStringExtra("access_token");
    }

    private void initView() {
        phone_get_phone = findViewById(R.id.phone_get_phone);
        phone_get_get_code = findViewById(R.id.phone_get_get_code);

        phone_back = findViewById(R.id.phone_back);
        phone_get_code = findViewById(R.id.phone_get_code);
        phone_ok = findViewById(R.id.phone_ok);



        phone_back.setOnClickListener(v -> onBackPressed());
        phone_get_code.setOnClickListener(this);
        phone_ok.setOnClickListener(this);
    }
    //点击事件

    @Override
    public void onClick(View v) {
        // phone_back is handled by its own lambda, so only the two ids below reach this switch,
        // and any other id does nothing.
        switch (v.getId()) {
            case R.id.phone_get_code:
                getCode();
                break;
            case R.id.phone_ok:
                getPhone();
                break;
        }
    }

    /**
     * Only the code is checked for emptiness here; the number comes from the earlier getCode call.
     */
    private void getPhone() {
        code = phone_get_get_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The names in the first argument are listed in the same order as the three values that
        // follow.
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("api/user/doMobileBind", RetrofitUtils.header("5001", "1.7.0"), RetrofitUtils.parameter("access_token,mobile,sms_code", this.access_token, this.phone, this.code), new RetrofitUtils.CallBack<DoMobileBindBean>() {
            @Override
            public void onSuccess(DoMobileBindBean bean) {
                // A refused bind shows its message, and the screen stays open for another try.
                if (bean != null && bean.getCode() != 0) {
                    CommonUtils.getInstance().initToast(bean.getMsg());
                    return;
                }
                // Also reached when bean is null, so an empty successful response closes the
                // screen just as code 0 does.
                PhoneActivity.this.onBackPressed();
            }

            @Override
            public void onError(String message) {
                // The failure is shown, and the screen stays open for another try.
                CommonUtils.getInstance().initToast(message);
                Log.e("Resp", "domobilebind onError: "+message );
            }
        });
    }

    private void getCode() {
        phone = phone_get_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The result is not checked: success does nothing, and a failure is only logged, with no
        // message to the user.
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("api/user/getSmsCaptcha", RetrofitUtils.header("5001", "1.7.0"), RetrofitUtils.parameter("access_token,mobile", access_token, phone), new RetrofitUtils.CallBack<GetSmsCaptchaBean>() {
            @Override
            public void onSuccess(GetSmsCaptchaBean bean) {
            }

            @Override
            public void onError(String message) {
                Log.e("Resp", "getsmscaptcha onError: "+message );
            }
        });
    }
}
