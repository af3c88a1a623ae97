/*
 * Authenticates the client against a configurable URL and records the server's answer in static
 * fields that every caller shares. authenticate stores the given config, builds headers that carry
 * a signed X-INFO value and a key, and builds form parameters signed over a timestamp. It sends
 * the request through HttpClient and hands the returned bytes to parseAuthResponse, which sets
 * authStatus and authInfo. setAuthUrl only affects calls made after it.
 */
package com.autonavi.tbt;

import android.content.Context;
import android.util.Log;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 鉴权 
 *
 */
public class AuthClient {
    /**
     * Starts at -1. parseAuthResponse sets it only when the status field is 0 or 1, so any other
     * value leaves the result of an earlier call in place.
     */
    public static int authStatus = -1;
    /**
     * Keeps the last "info" text from the server, and it is logged when the status is 0.
     */
    public static String authInfo = "";
    public static int retryCount = 0;
    public static HttpURLConnection connection;
    private static ClientInfo requestConfig;
    private static String authUrl = ApiUrls.AUTH_URL;
    
    /**
     * Returns true only when the parsed reply leaves authStatus at 1. Any exception while building
     * or sending the request is printed and gives false. The method is synchronized on the class
     * because it writes the shared static config and status fields.
     */
    public synchronized static boolean authenticate(Context tmpContext, ClientInfo tmpRequestConfig){
        // Must be stored first, because the User-Agent header and the X-INFO signature both read
        // this config.
        requestConfig = tmpRequestConfig;
        boolean isAuthenticated = false;
        try {
            String url = getAuthUrl();
            Map<String, String> headers = new HashMap<String, String>();
            /**设置协议的content-type*/
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            headers.put("Accept-Encoding", "gzip");
            headers.put("Connection", "Keep-Alive");
            headers.put("User-Agent", requestConfig.userAgent);
            headers.put("X-INFO", RequestSigner.sign(tmpContext, requestConfig, null));
            headers.put("ia", "1");
            headers.put("key", KeyProvider.getKey(tmpContext));
            HttpClient httpClient = HttpClient.getInstance();
            HttpRequest request = new HttpRequest();
            request.setAppInfo(AppInfoProvider.getAppInfo(tmpContext));
            request.setHeaders(headers);
            // The parameters carry their own timestamp and signature, which are built separately
            // from the X-INFO header.
            request.setParams(buildSignedParams(tmpContext));
            request.setUrl(url);
            byte[] result = httpClient.execute(request);
            isAuthenticated = parseAuthResponse(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAuthenticated;
    }
    
    /**
     * 设置鉴权地址
     */
    public static void setAuthUrl(String url){
    	authUrl = url;
    }
    
    private static String getAuthUrl() {
		return authUrl;
	}

    /**
     * The flag is read from the static authStatus and not from this reply's value. So a reply with
     * no status field returns whatever an earlier call left there. A null or non-JSON reply is
     * caught and gives false.
     */
    private static boolean parseAuthResponse(byte[] result) {
        boolean flag = false;
        try {
            String resultString = new String(result);
            JSONObject jsonObject = new JSONObject(resultString);
            if(jsonObject.has("status")){
            	int status = jsonObject.getInt("status");
            	if(status == 1){
            		authStatus = 1;
            	}
            	else if(status == 0){
            		authStatus = 0;
            	}
            }
            if(jsonObject.has("info")){
            	authInfo = jsonObject.getString("info");
            }
            if(authStatus == 0){
            	Log.i("AuthFailure", authInfo);
            }
            if(authStatus == 1){
            	flag = true;
            }
        } 
        catch (JSONException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
    
    /**
     * If signing throws, the Throwable is caught and the map is returned without the entries that
     * were not yet added, such as scode.
     */
    private static Map<String, String> buildSignedParams(Context context) {
        Map<String, String> params = new HashMap<String, String>();
        try {
            params.put("resType", "json");
            params.put("encode", "UTF-8");
            params.put("ec", String.valueOf(1));
            String ts = RequestSigner.timestamp();
            params.put("ts", ts);
            // This digest input must match the three values put above. If one side changes without
            // the other, the scode no longer fits the parameters that are sent.
            String scode_data = SignatureUtils.digest("resType=" + "json" + "&encode=" + "UTF-8" + "&ec=" + String.valueOf(1));
            params.put("scode", RequestSigner.sign(context, ts, scode_data));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return params;
    }
}
