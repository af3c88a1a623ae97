package com.TalteVo.control.locationService;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.TalteVo.MyApplication;
import com.TalteVo.control.activity.EventDetailActivity;
import com.TalteVo.control.newBean.bean.KeyWordsBean;
import com.TalteVo.control.newBean.bean.ParseBean;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 监控 剪切板 里是否有 校验规则 的信息,如果有直接跳转到活动详情
 */
public class ClipboardViewer {

    /**
     * Only the first clip item is checked. coerceToText turns a non-text item, such as a URI or
     * intent, into text so the keyword match still runs.
     */
    public static void getText(Context context) {
//        获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
//        判断剪贴板中是否有文字
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData != null) {
            if (clipData.getItemCount() > 0) {
//                获取剪贴板中的文字
                String text = clipData.getItemAt(0).coerceToText(context).toString();
                // The keyword list is fetched from the server on every check. The clip is sent for
                // parsing only if it contains one of those keywords.
                getKeyWords(text, context);
            }
        }
    }

    /**
     * 清除 剪切板 数据
     */
    public static void clearClipboard() {
        // Uses the application context, so it does not depend on the caller's context. Any failure
        // is printed and swallowed, so clearing never throws to the caller.
        ClipboardManager cm = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (null != cm) {
            try {
                ClipData cd = cm.getPrimaryClip();
                cm.setPrimaryClip(cd);
                cm.setText(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void parse(String text, final Context context) {
        SharedPreferences TechSharedPreferences = CommonUtils.getInstance().getBestDoInfoSharedPrefs(context);
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", TechSharedPreferences.getString("new_access_token", ""));
        params.put("content", text);
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("/api/content_map/parse", RetrofitUtils.header("5001", "1.7.0"), params, new RetrofitUtils.CallBack<ParseBean>() {
            @Override
            public void onSuccess(ParseBean data) {
                // Proceeds only when the server returns a non-empty param string. That string is
                // itself JSON and may carry the event url.
                if (data.getData() != null && !StringUtils.isEmpty(data.getData().getParam())) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.getData().getParam());
                        // Without a url nothing is opened and the clipboard is kept, so the same
                        // text is checked again next time.
                        if (jsonObject.has("url")) {
                            String url = jsonObject.getString("url");
                            context.startActivity(new Intent(context, EventDetailActivity.class).putExtra("event_url", url));
                            //清掉剪切板，保证只拉起一次活动详情
                            clearClipboard();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static void getKeyWords(final String text, final Context context) {
        SharedPreferences TechSharedPreferences = CommonUtils.getInstance().getBestDoInfoSharedPrefs(context);
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/content_map/keywords", RetrofitUtils.header("5001", "1.7.0"), RetrofitUtils.parameter("access_token", TechSharedPreferences.getString("new_access_token", "")), new RetrofitUtils.CallBack<KeyWordsBean>() {
            @Override
            public void onSuccess(KeyWordsBean data) {
                // An empty keyword list means the clip is never parsed.
                if (data.getData() != null && data.getData().getKeywords().size() > 0) {
                    for (int i = 0; i < data.getData().getKeywords().size(); i++) {
                        // The loop stops at the first match, so parse runs at most once per check.
                        if (text.contains(data.getData().getKeywords().get(i))) {
                            parse(text, context);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                // On error the clipboard is left untouched, so a later check retries.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
