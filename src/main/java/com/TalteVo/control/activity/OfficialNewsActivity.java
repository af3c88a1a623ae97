/*
 * Shows an official message page in a WebView, whose URL is built from a message id and access
 * token in the launching intent and loaded with two fixed request headers. The back control calls
 * onBackPressed.
 */
package com.TalteVo.control.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.TalteVo.R;
import com.TalteVo.utils.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 官方消息跳转
 */

public class OfficialNewsActivity extends AppCompatActivity {
    /**
     * Starts with an ampersand, so the token is appended as a further query parameter right after
     * the id.
     */
    private String accessTokenParam = "&access_token=";
    private WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_news);
        initView();
    }

    private void initView() {
        //初始化控件
        findViewById(R.id.social_official_back).setOnClickListener(view -> {
            onBackPressed();
        });


        web = findViewById(R.id.web);
        int id = getIntent().getIntExtra("id",0);
        // id defaults to 0 when absent, and a missing token is concatenated into the URL as the
        // text null.
        String accessToken = getIntent().getStringExtra("access_token");
        Map<String, String> requestHeader = new HashMap<>();
        requestHeader.put("appid", "5001");
        requestHeader.put("version", "1.7.0");

        web.loadUrl(Constants.WEBVIEWURL + id + accessTokenParam + accessToken, requestHeader);

        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        web.setWebViewClient(new WebViewClient());

    }

}
