/*
 * Robolectric tests that reach the user-centre settings screen through the same taps a user makes,
 * then check three of its actions against the stub backend. open() logs in by phone and builds
 * MainActivity from that login's intent. It then switches to the user-centre tab, clicks the
 * settings entry and builds the settings activity from the intent that click queued. Each test
 * taps one control and checks stored preferences, the backend's recorded calls or the next started
 * activity. Each test uses its own phone number.
 */
package com.TalteVo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import com.TalteVo.R;
import com.TalteVo.control.activity.MainActivity;
import com.TalteVo.control.activity.UserLoginActivity;
import com.TalteVo.control.newBean.fragmentUserCenter.UserCenterSettingActivity;
import com.TalteVo.testing.TestSupport;
import com.TalteVo.utils.SharedPreferenceUtil;
import com.fenbenia.usercenter.UserCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stub.backend.Backend;

/** Settings: the anonymity switch, logout and account deletion. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Shadow of the whole application, so activities started from any context, not only one
     * activity, can be read from it.
     */
    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Opened the way a user gets there: a real login, then the user centre tab's settings view. */
    private static UserCenterSettingActivity open(String phone) {
        // The intent returned by LoginTest.logInByPhone is handed to MainActivity, so the main
        // screen starts with the new session.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, LoginTest.logInByPhone(phone)).setup().get();
        main.findViewById(R.id.layout_tab_mine).performClick();
        // The tabs host child activities through the LocalActivityManager; the user-centre one is
        // looked up by its tab tag after the click has created it.
        UserCenterActivity centre = (UserCenterActivity) main.getLocalActivityManager().getActivity(MainActivity.TAB_CENTER);
        centre.findViewById(R.id.user_setting).performClick();
        // The settings screen is not started for real; Robolectric builds it from the intent the
        // user centre queued.
        UserCenterSettingActivity settings = Robolectric.buildActivity(UserCenterSettingActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        // the registration time is the one the backend gave the account
        String token = SharedPreferenceUtil.getNewAccessToken();
        // Asks the backend directly, with the stored token, for the same account's create_time so
        // the screen can be compared with it.
        String created = TestSupport.post("api/user/getInfo", "access_token=" + token).getAsJsonObject("data").get("create_time").getAsString();
        assertEquals(created, ((TextView) settings.findViewById(R.id.tv_app_login_time)).getText().toString());
        return settings;
    }

    /**
     * Waits because the next activity is started after a backend reply arrives; peek leaves it
     * queued, and get then removes it.
     */
    private static String startedAfterWait() {
        TestSupport.waitUntil(() -> app().peekNextStartedActivity() != null);
        return app().getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void anonymitySwitchIsSavedOnTheBackend() {
        Backend backend = TestSupport.backend();
        UserCenterSettingActivity a = open("13800000091");
        // The tap is expected to send modifyInfo and, once that succeeds, store is_anonymous as
        // "1"; the wait covers that round trip.
        a.findViewById(R.id.task_myanonlocation).performClick();
        TestSupport.waitUntil(() -> "1".equals(SharedPreferenceUtil.getBestDoInfoSharedPreference().getString("is_anonymous", "")));
        List<Map<String, String>> calls = backend.calls("api/user/modifyInfo");
        // Only the newest modifyInfo call is checked, since earlier steps may also have sent one.
        assertEquals("1", calls.get(calls.size() - 1).get("is_anonymous"));
        assertTrue(((Switch) a.findViewById(R.id.task_mylocation)).isChecked());
    }

    @Test
    public void logoutClearsTheSessionAndShowsLogin() {
        Backend backend = TestSupport.backend();
        UserCenterSettingActivity a = open("13800000092");
        // Read before logout, which clears it; it must equal the access_token sent to
        // api/login/logout.
        String token = SharedPreferenceUtil.getNewAccessToken();
        a.findViewById(R.id.cb_user_out).performClick();
        // The confirm button belongs to the dialog that the logout click opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.myexit_text_sure).performClick();
        assertEquals(UserLoginActivity.class.getName(), startedAfterWait());
        assertFalse(SharedPreferenceUtil.hasLogin());
        assertEquals(token, backend.calls("api/login/logout").get(0).get("access_token"));
    }

    @Test
    public void deletedAccountIsGoneFromTheBackend() {
        TestSupport.backend();
        UserCenterSettingActivity a = open("13800000093");
        String token = SharedPreferenceUtil.getNewAccessToken();
        a.findViewById(R.id.cb_logout_user).performClick();
        // Runs the looper's posted work so the deletion confirmation dialog exists before
        // getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_right).performClick();
        assertEquals(UserLoginActivity.class.getName(), startedAfterWait());
        // After deletion, the old token no longer fetches user info, and the backend answers with
        // code 10101.
        assertEquals(10101, TestSupport.post("api/user/getInfo", "access_token=" + token).get("code").getAsInt());
    }
}
