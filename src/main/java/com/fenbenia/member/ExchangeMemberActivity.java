/*
 * Lets a user enter a code that either activates a membership directly or, when it starts with Y,
 * buys the card at the price and product id given in the intent. The purchase path creates an
 * order, requests payment for it and shows a WxPayDialog with the returned H5 URL. Once the dialog
 * reports the pay call, the next onResume finishes with success. Direct activation finishes with
 * success when the response code is 200. The exchanging flag blocks a second request while one is
 * running, and the branches that end a request clear it and hide the loading view.
 */
package com.fenbenia.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TalteVo.R;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.Constants;
import com.fenbenia.basic.AppLog;
import com.fenbenia.basic.ViewExtKt;
import com.fenbenia.member.bean.EquityBuyEntity;
import com.fenbenia.member.bean.ExchangeMemberEntity;
import com.fenbenia.member.bean.RequestPayEntity;
import com.fenbenia.views.LoadingView;
import com.fenbenia.views.SimpleToolbar;

import java.util.HashMap;
import java.util.Map;

public class ExchangeMemberActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.et_input)
    EditText input;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * Blocks repeated taps while a request runs. It stays true across the order and payment
     * requests and is cleared only when that chain ends.
     */
    private boolean exchanging = false;
    /**
     * Set by the pay dialog callback and read in onResume, where it marks the return as a success.
     */
    private boolean calledWxPay = false;

    /**
     * Callers pass the card price and product id, and both must be positive for a Y code to do
     * anything.
     */
    public static Intent newInstance(Context context, double price, long productId) {
        Intent intent = new Intent(context, ExchangeMemberActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("productId", productId);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only this flag detects the return from the payment flow, so any resume after the
        // dialog's call finishes with RESULT_OK.
        if (calledWxPay)
            success();
    }

    @OnClick(R.id.tv_exchange)
    void exchange() {
        if (exchanging) return;
        exchanging = true;
        String code = input.getText().toString();
        // An empty code shows a prompt and releases the guard without sending any request.
        if (code.isEmpty()) {
            Toast.makeText(this, "请输入兑换码/邀请码", Toast.LENGTH_SHORT).show();
            exchanging = false;
            return;
        }

        loadingView.setVisibility(View.VISIBLE);
        // The Y prefix selects the purchase path and is case-sensitive, so a code starting with a
        // lower-case y goes to activation.
        if (code.startsWith("Y")) {
            double price = getIntent().getDoubleExtra("price", 0);
            long productId = getIntent().getLongExtra("productId", 0);
            // Missing extras read as 0. For example, a price of 0 ends the tap here silently with
            // the loader hidden.
            if (!(price > 0 && productId > 0)) {
                exchanging = false;
                loadingView.setVisibility(View.GONE);
                return;
            }
            Map<String, Object> body = new HashMap<>();
            body.put("access_token", AppLog.accessToken(this));
            body.put("price", price);
            body.put("productId", productId);
            body.put("invitation_code", code);

            RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("/api/equities/buyVipCard", RetrofitUtils.header("5001", "1.7.0"), body, new RetrofitUtils.CallBack<EquityBuyEntity>() {

                @Override
                public void onSuccess(EquityBuyEntity value) {
                    if (isFinishing()) return;
                    if (value != null && value.getData() != null) {
                        // The order id arrives as a string and is parsed to an int before the
                        // payment request. exchanging stays true until that second request ends.
                        int orderId = Integer.parseInt(value.getData());
                        pay(orderId);
                    } else {
                        exchanging = false;
                        loadingView.setVisibility(View.GONE);
                        // A null or empty message ends the request without any toast.
                        if (value != null && value.getMsg() != null && !value.getMsg().isEmpty()) {
                            Toast.makeText(ExchangeMemberActivity.this, value.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(String msg) {
                    exchanging = false;
                    loadingView.setVisibility(View.GONE);
                }
            });
        } else {
            Map<String, Object> body = new HashMap<>();
            body.put("access_token", AppLog.accessToken(this));
            body.put("activationCode", code);
            RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/equities/activateEquities", RetrofitUtils.header("5001", "1.7.0"), body, new RetrofitUtils.CallBack<ExchangeMemberEntity>() {

                @Override
                public void onSuccess(ExchangeMemberEntity value) {
                    if (isFinishing()) return;
                    if (value != null && value.getData() != null) {
                        // Code 201 shows the server message or a default failure text, and 200
                        // finishes with success. Any other code just ends the request quietly.
                        if (value.getData().getCode() == 201)
                            Toast.makeText(ExchangeMemberActivity.this,
                                    value.getData().getMsg() == null ? "兑换失败，请检查兑换码或稍后重试" : value.getData().getMsg(),
                                    Toast.LENGTH_SHORT).show();
                        else if (value.getData().getCode() == 200)
                            success();
                    } else {
                        if (value != null && value.getMsg() != null && !value.getMsg().isEmpty()) {
                            Toast.makeText(ExchangeMemberActivity.this, value.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Runs after both branches, including after success() has already called
                    // finish.
                    exchanging = false;
                    loadingView.setVisibility(View.GONE);
                }

                @Override
                public void onError(String msg) {
                    exchanging = false;
                    loadingView.setVisibility(View.GONE);
                }
            });
        }
    }

    private void pay(int orderId) {
        Map<String, Object> body = new HashMap<>();
        body.put("access_token", AppLog.accessToken(this));
        body.put("paymentMethod", 4);
        body.put("orderId", orderId);
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/bill/requestPayment", RetrofitUtils.header("5001", "1.7.0"), body, new RetrofitUtils.CallBack<RequestPayEntity>() {

            @Override
            public void onSuccess(RequestPayEntity value) {
                if (isFinishing()) return;

                if (value != null && value.getData() != null) {
                    String url = value.getData().getH5Url();
                    // Without a usable URL no dialog appears, and the request simply ends.
                    if (url != null && !url.isEmpty()) {
                        new WxPayDialog(ExchangeMemberActivity.this, url, new WxPayDialog.WxPayCallback() {
                            @Override
                            public void onCallWxPay() {
                                // Only records the call; the success result is sent later from
                                // onResume.
                                calledWxPay = true;
                            }
                        }).show();
                    }
                }
                // Cleared while the dialog is still showing, so the code can be submitted again
                // before the user pays.
                exchanging = false;
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onError(String msg) {
                exchanging = false;
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    private void success() {
        Intent i = new Intent();
        i.putExtra("success", true);
        // Callers receive RESULT_OK with a success extra set to true.
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewExtKt.statusBarStyle(this, "#00000000", "#FFFFFFFF", true, true, false);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(R.layout.activity_exchange_member);
        ButterKnife.bind(this);

        toolbar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isFinishing check avoids calling finish on an activity that is already
                // closing.
                if (!isFinishing()) finish();
            }
        });
    }
}
