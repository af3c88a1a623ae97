package com.TalteVo.web;

import android.content.Intent;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.TalteVo.R;
import com.TalteVo.control.activity.EventDetailActivity;
import com.TalteVo.jsbridge.BridgeWebView;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.robolectric.Shadows.shadowOf;

/** Opens the web container as its callers do and plays the page's side of the JS bridge. */
final class Bridge {
    private static int callbacks;

    private Bridge() {
    }

    /** EventDetailActivity with the extra "event_url", as AppLog.openEventActivity starts it. */
    static EventDetailActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class).putExtra("event_url", url);
        return Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
    }

    /** The framework WebView the X5 view draws with (no X5 core here), which Robolectric records. */
    static WebView web(EventDetailActivity activity) {
        return (WebView) ((BridgeWebView) activity.findViewById(R.id.webView)).getView();
    }

    /**
     * Sends what the page's bridge script sends through prompt(): the handler name, its data and a callback id;
     * returns the answer the screen sent back to the page, or null when it sent none.
     */
    static String call(EventDetailActivity activity, String handler, String data) {
        WebView web = web(activity);
        String id = "cb_" + (++callbacks);
        try {
            String message = new JSONObject().put("handlerName", handler).put("data", data).put("callbackId", id).toString();
            shadowOf(web).getWebChromeClient().onJsPrompt(web, web.getUrl(), message, "", new JsPromptResult(r -> { }));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        return answer(activity);
    }

    /** The answer to the last call that reached the page, or null. */
    static String answer(EventDetailActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        String id = "cb_" + callbacks;
        WebView web = web(activity);
        ShadowWebView shadow = shadowOf(web);
        String js = shadow.getLastEvaluatedJavascript();
        if (js == null) return null;
        try {
            String quoted = js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'));
            JSONObject response = new JSONObject((String) new org.json.JSONTokener(quoted).nextValue());
            return id.equals(response.optString("responseId")) ? response.getString("responseData") : null;
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }
}
