package com.TalteVo.jsbridge;

import android.content.Context;
import android.util.AttributeSet;

import com.smallbuer.jsbridge.core.BridgeHandler;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * X5 web view with a JS bridge. The page calls a native handler by prompt() with
 * {"handlerName", "data", "callbackId"} (read by BridgeWebviewChromeClient); the handler's answer
 * goes back through WebViewJavascriptBridge._handleMessageFromNative as
 * {"responseId": callbackId, "responseData": answer}.
 */
public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
        setWebChromeClient(new BridgeWebviewChromeClient());
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebChromeClient(new BridgeWebviewChromeClient());
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWebChromeClient(new BridgeWebviewChromeClient());
    }

    /** Registers the handler the page calls by name. */
    public void addHandlerLocal(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** Delivers one bridge message from the page; false when it is no bridge message. */
    boolean handleMessage(String message) {
        JSONObject request;
        try {
            request = new JSONObject(message);
        } catch (JSONException e) {
            return false;
        }
        BridgeHandler handler = handlers.get(request.optString("handlerName"));
        if (handler == null) {
            return request.has("handlerName");
        }
        String callbackId = request.optString("callbackId");
        handler.handler(getContext(), request.optString("data"), data -> {
            if (callbackId.isEmpty()) {
                return;
            }
            JSONObject response = new JSONObject();
            try {
                response.put("responseId", callbackId).put("responseData", data);
            } catch (JSONException e) {
                return;
            }
            post(() -> evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative("
                    + JSONObject.quote(response.toString()) + ")", null));
        });
        return true;
    }
}
