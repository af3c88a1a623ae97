/*
 * Shows a dialog with a WebView that loads a given URL with a Referer header, and hands the first
 * navigation the page attempts to the system as an ACTION_VIEW intent. The constructor stores the
 * URL and callback, then init() inflates the layout, configures the WebView client and starts the
 * load. Each override launches the intent and notifies WxPayCallback, or shows a toast if
 * launching throws, and then dismisses the dialog. The dismiss listener destroys the WebView and
 * nulls the field.
 */
package com.fenbenia.member;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.TalteVo.R;
import com.TalteVo.utils.Constants;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class WxPayDialog extends Dialog {

    /**
     * Created in init() and destroyed on dismiss; it is null after dismissal.
     */
    private WebView webView;
    private String originUrl;
    /**
     * May be null; it is checked before each use.
     */
    private WxPayCallback resultCall;

    public WxPayDialog(Context context, String url, WxPayCallback callback) {
        super(context);
        originUrl = url;
        resultCall = callback;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_wx_pay_transparent);
        setCancelable(true);
        // The back key closes the dialog, but touches outside it do not.
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                webView.clearCache(true);
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        });

        // This must follow setContentView, or the lookup finds no view.
        webView = findViewById(R.id.wx_pay_webview);
        // 获取webview的配置，并配置支持js
        webView.getSettings().setJavaScriptEnabled(true);
        // 配置接口回调
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    String url = request.getUrl().toString();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // This throws when no app handles the URL, so the callback is skipped and the
                    // toast is shown instead.
                    getContext().startActivity(intent);
                    if (null != resultCall) {
                        resultCall.onCallWxPay();
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), R.string.wxlogin_tishi, Toast.LENGTH_SHORT).show();
                }
                // The dialog closes whether or not the launch worked; returning true stops the
                // WebView from loading the URL itself.
                dismiss();
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getContext().startActivity(intent);
                    if (null != resultCall) {
                        resultCall.onCallWxPay();
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), R.string.wxlogin_tishi, Toast.LENGTH_SHORT).show();
                }
                dismiss();
                return true;
            }
        });

        Map<String,String> extraHeaders = new HashMap<>();
        // The Referer header is sent only with this first load.
        extraHeaders.put("Referer", Constants.H5_URL);
        webView.loadUrl(originUrl, extraHeaders);
    }

    public interface WxPayCallback {

        void onCallWxPay();

    }
}
