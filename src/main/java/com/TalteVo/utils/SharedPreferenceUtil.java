/*
 * Stores app settings and per-account data in Android SharedPreferences, using Gson to save lists
 * and the VIP object as JSON strings. Callers must pass the same mobile string when saving and
 * reading per-user values, or they will hit a different key. Each write uses apply(), which
 * returns before the value reaches disk, but later reads through the same SharedPreferences see
 * the new value at once. Only the last selected city is kept outside preferences, in a static
 * field.
 */
package com.TalteVo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.TalteVo.MyApplication;
import com.TalteVo.control.newBean.bean.UserInfoBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenbenia.place.AreaItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wraps three preference files: temp_consts, taltevo_info and firstLaunch. Per-user values use a
 * key prefix with the mobile number appended, so each account keeps its own entry.
 */
public class SharedPreferenceUtil {

    // 被拒绝的权限
    public static final String REFUSED_PERMISSIONS = "refused_permissions#";

    // 上次选中的城市
    public static final String LAST_SELECTED_CITY = "last_selected_city#";
    /**
     * Held only in memory, so it is null after a process restart until addLatestCity runs again.
     */
    public static AreaItemEntity lastCity;
    public static final String LATEST_CITY = "latest_city#";

    public static final String SHOW_VIP_ENTRANCE = "show_vip#";
    public static final String VIP_INFO = "vip#";

    public static final String PRIVACY_POLICY = "PRIVACY_POLICY";

    public static final String MOBILE = "mobile";
    public static final String RONG_TOKEN = "rong_token";
    public static final String NEW_ACCESS_TOKEN = "new_access_token";

    private static String welcome = "firstLaunch";

    public static final String GET_TREASURE_REACH_LIMIT_KEY = "map_get_treasure_reach_limit_time";
    public static final String AUTO_GRAB_REACH_LIMIT_KEY = "auto_grab_reach_limit_time";
    public static final String APP_COMMENT_RECORD = "app_comment_record";
    public static final String AUTO_STOP_ENABLED = "auto_stop_enabled";

    private static final String temp_consts = "temp_consts";

    private static String best_do_info = "taltevo_info";
    /**
     * Opens temp_consts in MODE_PRIVATE through the application context; the framework caches one
     * instance per file name, so calling this on every access does not reload the file.
     */
    public static SharedPreferences getTempConstsSharedPreference() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences(
                temp_consts,
                Context.MODE_PRIVATE
        );

        return sp;
    }

    /**
     * 保存被拒绝的权限
     */
    public static List<String> saveRefusedPermissions(String[] permissions, int[] grantResults){
        // grantResults must be at least as long as permissions, since both are read by the same
        // index; a result of -1 (PackageManager.PERMISSION_DENIED) marks a refusal.
        List<String> list = new ArrayList<>();

        if(permissions.length > 0){
            for(int i=0; i<permissions.length; i++){
                if(grantResults[i] == -1){
                    list.add(permissions[i]);
                }
            }
        }

        Gson gson = GsonUtil.Companion.getGson();
        // Overwrites the previous list instead of merging with it, so only refusals from the
        // latest request survive; a request where every permission was granted stores "[]".
        getTempConstsSharedPreference().edit().putString(REFUSED_PERMISSIONS, gson.toJson(list)).apply();

        return list;
    }

    public static List<String> getRefusedPermissions(){
        String s = getTempConstsSharedPreference().getString(REFUSED_PERMISSIONS, "");
        // When nothing has been saved yet, this returns an immutable empty list, so callers must
        // not add to it.
        if(s.isEmpty()){
            return Collections.emptyList();
        }else{
            Gson gson = GsonUtil.Companion.getGson();
            return gson.fromJson(s, new TypeToken<List<String>>(){}.getType());
        }
    }

    /**
     * VIP入口
     */
    public static void saveShowVip(boolean show, String mobile){
        getTempConstsSharedPreference().edit().putBoolean(SHOW_VIP_ENTRANCE + mobile, show).apply();
    }

    public static boolean getShowVip(String mobile){
        return getTempConstsSharedPreference().getBoolean(SHOW_VIP_ENTRANCE + mobile, false);
    }

    /**
     * VIP信息
     */
    public static void saveVipInfo(UserInfoBean.VipInfo vipInfo, String mobile){
        if(vipInfo == null){
            // A null VIP object is stored as an empty string, which getVipInfo turns back into
            // null.
            getTempConstsSharedPreference().edit().putString(VIP_INFO + mobile, "").apply();
        }else {
            String str = GsonUtil.Companion.getGson().toJson(vipInfo);
            getTempConstsSharedPreference().edit().putString(VIP_INFO + mobile, str).apply();
        }
    }

    public static UserInfoBean.VipInfo getVipInfo(String mobile){
        UserInfoBean.VipInfo vipInfo = null;

        String str = getTempConstsSharedPreference().getString(VIP_INFO + mobile, "");
        // Returns null both when nothing was saved and when null was the last value saved.
        if(!str.isEmpty()) {
            vipInfo = GsonUtil.Companion.getGson().fromJson(str, UserInfoBean.VipInfo.class);
        }

        return vipInfo;
    }

    /**
     * app评论
     */
    public static void saveAppComment(String mobile){
        // The key is the bare mobile number with no prefix, so showAppComment returns true for an
        // account until this has run once for it.
        getTempConstsSharedPreference().edit().putBoolean(mobile, true).apply();
    }

    public static boolean showAppComment(String mobile){
        return !getTempConstsSharedPreference().getBoolean(mobile, false);
    }

    /**
     * 上次选中的城市
     */
    private static void saveLastCity(AreaItemEntity entity){
        lastCity = entity;
    }

    public static AreaItemEntity getLastSelectedCity(){
        return lastCity;
    }

    /**
     * 最近选中的城市
     */
    public static void addLatestCity(AreaItemEntity entity, String mobile){
        saveLastCity(entity);

        // Example: if [A,B,C,D,E] is stored and C is added, filtering gives [A,B,D,E] and
        // prepending gives [C,A,B,D,E]; adding a new F instead gives [F,A,B,C,D,E], which is cut
        // to [F,A,B,C,D].
        List<AreaItemEntity> list = getLatestCityList(mobile);

        List<AreaItemEntity> list1 = new ArrayList<>();
        for(int i=0; i<list.size(); i++){
            // Duplicates are matched by id rather than by object, so a re-selected city moves to
            // the front instead of appearing twice; stored ids must be non-null for equals to be
            // called on them.
            if(!list.get(i).getId().equals(entity.getId())){
                list1.add(list.get(i));
            }
        }

        list1.add(0, entity);

        // Keeps at most the five most recent cities before serializing.
        List<AreaItemEntity> list2 = list1.size() > 5 ? list1.subList(0, 5) : list1;

        Gson gson = GsonUtil.Companion.getGson();
        getTempConstsSharedPreference().edit().putString(LATEST_CITY + mobile, gson.toJson(list2)).apply();
    }

    public static List<AreaItemEntity> getLatestCityList(String mobile){
        String str = getTempConstsSharedPreference().getString(LATEST_CITY + mobile, "");

        List<AreaItemEntity> list;
        if(str.isEmpty()){
            // Returns a new mutable list when nothing is stored; otherwise it returns the list
            // parsed by Gson, possibly as a subList view.
            list = new ArrayList<>();
        }else {
            Gson gson = GsonUtil.Companion.getGson();
            list = gson.fromJson(str, new TypeToken<List<AreaItemEntity>>() {}.getType());

            // Caps the result at five even if a longer list was stored under this key.
            list = list.size() > 5 ? list.subList(0, 5) : list;
        }
        return list;
    }

    public static SharedPreferences getBestDoInfoSharedPreference(){
        SharedPreferences sp =  MyApplication.getContext().
                getSharedPreferences(best_do_info, Context.MODE_PRIVATE);
        return sp;
    }

    public static boolean agreedPolicy(){
        return getBestDoInfoSharedPreference().getBoolean(PRIVACY_POLICY, false);
    }

    public static void saveAgreed(){
        getBestDoInfoSharedPreference().edit().putBoolean(PRIVACY_POLICY, true).apply();
    }

    public static final String LOG_IN = "loginStatus";

    /**
     * Any non-empty value counts as logged in; saveLogin writes "login", and nothing in this class
     * clears it.
     */
    public static boolean hasLogin(){
        return !getBestDoInfoSharedPreference().
                getString(LOG_IN, "").isEmpty();
    }

    public static void saveLogin(){
        getBestDoInfoSharedPreference().edit().putString(LOG_IN, "login").apply();
    }

    public static void saveMobile(String mobile){
        getBestDoInfoSharedPreference().edit().putString(MOBILE, mobile).apply();
    }

    public final static String getMobile(){
        // Returns an empty string when no mobile has been saved, and that empty string then forms
        // per-user keys such as "vip#" with nothing appended.
        return getBestDoInfoSharedPreference().getString(MOBILE, "");
    }

    public final static String getRongToken(){
        return getBestDoInfoSharedPreference().getString(RONG_TOKEN, "");
    }

    public static void saveRongToken(String token){
        getBestDoInfoSharedPreference().edit().putString(RONG_TOKEN, token).apply();
    }

    /**
     * 新的accessToken
     */
    public final static String getNewAccessToken(){
        // Only read here; this class has no setter for this key.
        return getBestDoInfoSharedPreference().getString(NEW_ACCESS_TOKEN, "");
    }

    /**
     * Returns the firstLaunch file directly; callers choose their own keys in it.
     */
    public static SharedPreferences getWelcomeSharedPerference(){
        return MyApplication.getContext().getSharedPreferences(welcome, Context.MODE_PRIVATE);
    }

}
