package com.TalteVo.jsbridge;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/** Chrome client of BridgeWebView: hands the page's prompt() bridge messages to the web view. */
public class BridgeWebviewChromeClient extends WebChromeClient {

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (view instanceof BridgeWebView && ((BridgeWebView) view).handleMessage(message)) {
            result.confirm("do");
            return true;
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
