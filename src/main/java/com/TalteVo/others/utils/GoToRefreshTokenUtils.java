/*
 * Refreshes the login token pair kept in a SharedPreferences file. It reads the stored refresh
 * token and posts it with the device id to the refresh endpoint on a new thread. On a response
 * code of 0, it writes the new access and refresh tokens back. One shared instance comes from
 * getHttpUtils, and the constructor reads new_access_token only once, so that field does not
 * follow later refreshes.
 */
package com.TalteVo.others.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.TalteVo.control.newBean.bean.RefreshTokenBean;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.ConfigUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class GoToRefreshTokenUtils {

    private String TAG = "GoToRefreshTokenUtils";

    private final String new_access_token;
    /**
     * volatile so the double-checked lock in getHttpUtils hands other threads a fully built
     * instance.
     */
    private static volatile GoToRefreshTokenUtils goToRefreshTokenUtils;
    private final SharedPreferences bestDoInfoSharedPrefs;
    private String result;
    private String refresh_token;
    private final Context context;

    public GoToRefreshTokenUtils(Context mContext) {
        context = mContext;
        //获取SharedPreferences对象
        bestDoInfoSharedPrefs = CommonUtils.getInstance().getBestDoInfoSharedPrefs(mContext);
        new_access_token = bestDoInfoSharedPrefs.getString("new_access_token", "");
    }

    /**
     * The first caller's Context is kept for the life of the instance, and later calls ignore
     * their argument; the lock is taken on RetrofitUtils.class.
     */
    public static GoToRefreshTokenUtils getHttpUtils(Context context) {
        if (goToRefreshTokenUtils == null) {
            synchronized (RetrofitUtils.class) {
                if (goToRefreshTokenUtils == null) {
                    goToRefreshTokenUtils = new GoToRefreshTokenUtils(context);
                }
            }
        }
        return goToRefreshTokenUtils;
    }

    public void getNewToken() {

        // Re-read on every call so the latest stored refresh token is sent; an absent key sends an
        // empty string.
        refresh_token = bestDoInfoSharedPrefs.getString("refresh_token_main", "");

        Log.e(TAG, "refresh_token loaded: " + !refresh_token.isEmpty());

        HashMap<String, Object> map = new HashMap<>();
        map.put("refresh_token", refresh_token);
        map.put("device_id", ConfigUtils.getInstance().getDeviceId(context));

        // A new Retrofit client is built on each call; the call yields a raw ResponseBody, which
        // is parsed below with Gson.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://backend.example").build();
        RetrofitUtils.API getRefreshToken = retrofit.create(RetrofitUtils.API.class);
        Call<ResponseBody> refreshToken = getRefreshToken.getRefreshToken(
                "api/login/refreshToken",
                RetrofitUtils.header("5001","1.1.0"),map);


        // execute blocks, so it runs off the calling thread; getNewToken returns before the tokens
        // are saved, and callers get no signal when that happens.
        new Thread(() -> {
            try {
                Response<ResponseBody> response = refreshToken.execute();
                Log.e(TAG, "RefreshTokenBean: " + response.toString());
                String body = null;
                try {
                    // A null body is caught here and body stays null, for which Gson returns null,
                    // so nothing is saved.
                    body = response.body().string();
                } catch (NullPointerException e) {
                    Log.e(TAG, "getNewToken: " + e.toString());
                }
                RefreshTokenBean result = new Gson().fromJson(body, RefreshTokenBean.class);
                if (result != null && result.getCode() == 0) {
                    String access_token = result.getData().getAccess_token();
                    refresh_token = result.getData().getRefresh_token();

                    SharedPreferences.Editor edit = bestDoInfoSharedPrefs.edit();
                    edit.putString("new_access_token", access_token);
                    edit.putString("refresh_token_main", refresh_token);
                    // commit writes synchronously and returns whether it succeeded; that result is
                    // only logged.
                    boolean commit = edit.commit();
                    Log.e(TAG, "getNewToken: 保存 " + commit);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();

    }
}
