/*
 * Each UpdateInfo call sends one asynchronous request. Its result arrives only in the callback,
 * and that callback is the only place the local copy changes. A server rejection, a transport
 * error or a null reply therefore leaves the prefs as they were.
 */
package com.TalteVo.control.activity;

import android.app.Activity;

import com.TalteVo.control.newBean.bean.UploadUserInfoRequestBean;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes one field of the user's profile (api/user/modifyInfo, the request UserAccountActivity
 * sends for the whole profile) and, once the server accepts it, keeps it in the login prefs under
 * the same key.
 */
public class UpdateInfoUtils {

    private final Activity activity;

    public UpdateInfoUtils(Activity activity) {
        this.activity = activity;
    }

    public void UpdateInfo(String key, String value) {
        Map<String, Object> map = new HashMap<>();
        // The token is read from "new_access_token" at call time; if none is stored, an empty
        // string is sent.
        map.put("access_token", CommonUtils.getInstance().getBestDoInfoSharedPrefs(activity).getString("new_access_token", ""));
        map.put(key, value);
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("api/user/modifyInfo",
                RetrofitUtils.header("5001", "1.7.0"), map,
                new RetrofitUtils.CallBack<UploadUserInfoRequestBean>() {
                    @Override
                    public void onSuccess(UploadUserInfoRequestBean bean) {
                        // A null reply is dropped without a toast and without any local change.
                        if (bean == null) {
                            return;
                        }
                        // A non-zero code shows the server's own message and keeps the old local
                        // value.
                        if (bean.getCode() != 0) {
                            CommonUtils.getInstance().initToast(bean.getMsg());
                            return;
                        }
                        // Written under the same key used as the request field, with apply, so the
                        // prefs write completes asynchronously.
                        CommonUtils.getInstance().getBestDoInfoSharedPrefs(activity).edit().putString(key, value).apply();
                    }

                    @Override
                    public void onError(String error) {
                        CommonUtils.getInstance().initToast(error);
                    }
                });
    }
}
