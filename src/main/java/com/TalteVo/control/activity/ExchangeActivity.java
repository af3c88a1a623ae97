/*
 * Shows one redeemed reward: its expiry time from the intent and, fetched from the server, its
 * rule text, redemption code and an optional HTML brief. onCreate calls initView, which binds the
 * views and calls initData. initData reads the extras, sets prompt visibility and starts the
 * request, whose callback fills the remaining views.
 */
package com.TalteVo.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.RewardGetRewardRuleBean;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.others.utils.WebToHtml;
import com.TalteVo.utils.Constants;

public class ExchangeActivity extends AppCompatActivity {
    private RelativeLayout exchange_back,exchange_layout_prompt;
    private TextView exchange_text,exchange_id,receive_time_text;
    private WebView webView;
    private String type,receive_time,reward_item_id,access_token;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        initView();
    }

    private void initView(){

        exchange_back = findViewById(R.id.exchange_back);
        exchange_back.setOnClickListener(v -> {onBackPressed();});

        exchange_text = findViewById(R.id.exchange_text);
        exchange_id = findViewById(R.id.exchange_id);
        exchange_layout_prompt = findViewById(R.id.exchange_layout_prompt);
        webView = findViewById(R.id.web);

        receive_time_text = findViewById(R.id.receive_time);

        initData();
    }

    private void initData(){
        Intent intent = getIntent();
        type = intent.getStringExtra("type");

        String shihuashi = intent.getStringExtra("shihuashi");
        // The type extra must be non-null. shihuashi is read only when type is "7", and there it
        // must be non-null. Type "7" with any shihuashi other than "0" hides both the prompt and
        // the code.
        if (type.equals("7")&&!shihuashi.equals("0")){
            exchange_layout_prompt.setVisibility(View.GONE);
            exchange_id.setVisibility(View.GONE);
        }else {
            exchange_layout_prompt.setVisibility(View.VISIBLE);
            exchange_id.setVisibility(View.VISIBLE);
        }

        receive_time =intent.getStringExtra("receive_time");
        reward_item_id = intent.getStringExtra("reward_item_id");
        access_token = intent.getStringExtra("access_token");
        // The expiry string is shown exactly as passed in the intent, after a fixed prefix.
        receive_time_text.setText("过期时间："+receive_time);
        httpRewardgetrewardrule();

    }

    private void httpRewardgetrewardrule(){
        // Sends access_token and reward_item_id from the intent. Views keep their layout contents
        // until the response arrives.
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("api/reward/getrewardrule",
                RetrofitUtils.header("5001", "1.7.0"),RetrofitUtils.parameter("access_token,reward_item_id",access_token,reward_item_id),
                new RetrofitUtils.CallBack<RewardGetRewardRuleBean>() {
                    @Override
                    public void onSuccess(RewardGetRewardRuleBean bean) {
                        Log.e("Resp", "rewardgetrewardrule onSuccess: " + bean);

                        // A null bean or null data leaves every view unchanged.
                        if (bean!=null){
                            if (bean.getData()!=null){

                                //描述
                                exchange_text.setText(bean.getData().getRule());

                                //code
                                exchange_id.setText(bean.getData().getCode());

                                //富文本
                                if (bean.getData().getBrief()!=null&&bean.getData().getBrief().length()>0){
                                    // The WebView is shown only for a non-empty brief; a null or
                                    // empty brief hides it.
                                    webView.setVisibility(View.VISIBLE);
                                    WebToHtml.setWeb(webView,bean.getData().getBrief(),ExchangeActivity.this);
                                }else {
                                    webView.setVisibility(View.GONE);
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Failures are only logged, so the screen keeps just the expiry time and
                        // its layout defaults.
                        Log.e("Resp", "rewardgetrewardrule onError: " + msg);
                    }
                });
    }


}
