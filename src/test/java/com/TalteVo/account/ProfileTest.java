/*
 * Logs in a fresh number and fills the local sport and hobby tables. Then edits every field on
 * UserAccountActivity: nickname, age, talk, sex, one sport, one hobby and an avatar from the
 * album. After saving, it checks the parameters of the last modifyInfo call and that a second
 * UserAccountActivity shows the saved values. pickFirst opens a picker popup, lays its list out so
 * rows exist, ticks the first row and confirms.
 */
package com.TalteVo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.UserAccountActivity;
import com.TalteVo.control.newBean.bean.SQLSportsTypeBean;
import com.TalteVo.control.newBean.bean.UserInfoTypeBean;
import com.TalteVo.control.newBean.db.MyHobbysSQL;
import com.TalteVo.control.newBean.db.MySportsTypeSQL;
import com.TalteVo.testing.TestSupport;
import com.TalteVo.utils.SharedPreferenceUtil;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stub.backend.Backend;

/** Editing the profile: every field and the avatar go to the backend and come back on reopening. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Ticks the first row of the sport or hobby picker that the row opens, then confirms. */
    private static void pickFirst(UserAccountActivity a, int row) {
        a.findViewById(row).performClick();
        // The latest popup window is the one this click just opened.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = pop.findViewById(R.id.user_center_sport_type_list);
        // A RecyclerView creates no child rows until it is measured and laid out, so without this
        // getChildAt(0) would find nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        pop.findViewById(R.id.user_info_sport_type_ok).performClick();
    }

    @Test
    public void editedProfileIsSavedAndShownAgain() throws Exception {
        Backend backend = TestSupport.backend();
        TestSupport.login("13800000095");
        Application app = RuntimeEnvironment.getApplication();
        // the sport and hobby caches as MainActivity fills them from the backend
        MySportsTypeSQL.getInstance(app).deleteAll();
        MySportsTypeSQL.getInstance(app).insertAll(new ArrayList<>(Arrays.asList(
                new SQLSportsTypeBean(14, "双板滑雪", "Ski", "", "双板", 0, "0"),
                new SQLSportsTypeBean(13, "单板滑雪", "Snowboard", "", "单板", 0, "0"))));
        MyHobbysSQL.getInstance(app).deleteAll();
        MyHobbysSQL.getInstance(app).insertAll(new ArrayList<>(Arrays.asList(
                new UserInfoTypeBean(1, "户外", 0), new UserInfoTypeBean(2, "摄影", 0))));

        UserAccountActivity a = Robolectric.buildActivity(UserAccountActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.user_center_nick_name)).setText("雪上飞");
        ((TextView) a.findViewById(R.id.user_center_data_age)).setText("28");
        ((TextView) a.findViewById(R.id.user_center_data_talk)).setText("周末去崇礼");
        // The option clicked in the sex popup is the one later checked as sex "2" and shown with
        // the female label.
        a.findViewById(R.id.user_center_modify_sex).performClick();
        PopupWindow sex = shadowOf(app).getLatestPopupWindow();
        sex.getContentView().findViewById(R.id.useraccount_ablum_tv_selects).performClick();
        pickFirst(a, R.id.user_center_modify_like_sport);
        pickFirst(a, R.id.user_center_modify_like);

        // avatar: from the album, the picked image is uploaded
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.user_center_modify_header).performClick();
        // Runs the posted main-thread work so the photo dialog is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // PictureSelector ignores a call within 600 ms of its previous one (DoubleUtils, on SystemClock.elapsedRealtime);
        // Robolectric's clock stands near 0 and restarts with each test, so the picker's last call is put a second back
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, android.os.SystemClock.elapsedRealtime() - 1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_select_from_album).performClick();
        File picked = new File(app.getCacheDir(), "picked.png");
        // A small file in the cache directory is given as the compressed path of the picked media.
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picked.getPath());
        // Calls the picker's result listener directly, as a finished pick of this one media would.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(media)));
        // The upload is done once album_url holds a path containing /upload/.
        TestSupport.waitUntil(() -> SharedPreferenceUtil.getBestDoInfoSharedPreference().getString("album_url", "").contains("/upload/"));

        a.findViewById(R.id.user_center_modify_ok).performClick();
        // The ok button saves and closes the screen, so finishing marks the end of the save.
        TestSupport.waitUntil(a::isFinishing);
        List<Map<String, String>> calls = backend.calls("api/user/modifyInfo");
        // Only the last recorded call is checked, so any earlier modifyInfo calls do not affect
        // the result.
        Map<String, String> saved = calls.get(calls.size() - 1);
        // The nickname is sent URL-encoded as UTF-8.
        assertEquals(URLEncoder.encode("雪上飞", "utf-8"), saved.get("nickname"));
        assertEquals("2", saved.get("sex"));
        // Each chosen value is followed by a comma. Sports are sent by id, hobbies by name.
        assertEquals("14,", saved.get("hobby"));
        assertEquals("户外,", saved.get("interest"));
        assertTrue(saved.get("avatar").contains("/upload/"));

        // A new activity must show every saved value when it opens.
        UserAccountActivity again = Robolectric.buildActivity(UserAccountActivity.class).setup().get();
        View v = again.getWindow().getDecorView();
        assertEquals("雪上飞", text(v, R.id.user_center_nick_name));
        assertEquals(again.getString(R.string.useraccount_sex_tv_famale), text(v, R.id.user_center_data_sex));
        assertEquals("28", text(v, R.id.user_center_data_age));
        assertEquals("双板滑雪", text(v, R.id.user_center_data_like_sport));
        assertEquals("户外", text(v, R.id.user_center_data_like));
        assertEquals("周末去崇礼", text(v, R.id.user_center_data_talk));
    }
}
