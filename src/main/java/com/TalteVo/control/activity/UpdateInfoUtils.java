package com.TalteVo.control.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.TalteVo.control.newBean.bean.UploadUserInfoRequestBean;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.Constants;

import java.util.HashMap;

/**
 * Changes one field of the user's profile (api/user/modifyInfo, the same call UserAccountActivity
 * saves the whole profile with) and, once the server accepts it, stores the value under the same
 * key in the user prefs, so the profile screen sends it on its next save.
 */
public class UpdateInfoUtils {
    private final Context context;

    public UpdateInfoUtils(Context context) {
        this.context = context;
    }

    public void UpdateInfo(String key, String value) {
        SharedPreferences prefs = CommonUtils.getInstance().getBestDoInfoSharedPrefs(context);
        HashMap<String, Object> map = RetrofitUtils.parameter();
        map.put("access_token", prefs.getString("new_access_token", ""));
        map.put(key, value);
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("api/user/modifyInfo",
                RetrofitUtils.header("5001", "1.7.0"), map,
                new RetrofitUtils.CallBack<UploadUserInfoRequestBean>() {
                    @Override
                    public void onSuccess(UploadUserInfoRequestBean bean) {
                        if (bean != null && bean.getCode() == 0) {
                            prefs.edit().putString(key, value).commit();
                        } else if (bean != null) {
                            CommonUtils.getInstance().initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(String s) {
                        Log.e("Resp", "UpdateInfo onError: " + s);
                    }
                });
    }
}
