/*
 * Drives UserLoginActivity and SendVerifyCodeActivity under Robolectric against the backend that
 * TestSupport provides, reading issued SMS codes back from it through lastSmsCode. The helpers
 * type into fields, wait for a toast or a started activity, and set ANDROID_ID, which is what
 * decides the WeChat identity. @Before sets a default device id for every test. Each test uses a
 * different phone number. logInByPhone is package-visible so other tests can log a phone account
 * in the same way.
 */
package com.TalteVo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.TalteVo.R;
import com.TalteVo.control.activity.MainActivity;
import com.TalteVo.control.activity.SendVerifyCodeActivity;
import com.TalteVo.control.activity.UserLoginActivity;
import com.TalteVo.testing.TestSupport;
import com.TalteVo.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Backend;

/** Logging in by phone and SMS code, and with WeChat followed by binding a phone number. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * Waits until an activity start is recorded, then consumes it, so the next call waits for a
     * new one.
     */
    private static Intent started() {
        TestSupport.waitUntil(() -> app().peekNextStartedActivity() != null);
        return app().getNextStartedActivity();
    }

    private static void type(View screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String toastAfterClick(View screen, int id) {
        // Resetting first means the wait can only be satisfied by a toast raised by this click.
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        TestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The sign-in stand-in derives the WeChat identity from the device id: one identity per test. */
    private static void wechat(String deviceId) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
    }

    /** A device always has an ANDROID_ID (sent as device_id); Robolectric's is unset until a test sets one. */
    @Before
    public void deviceId() {
        wechat("login-test-device");
    }

    /** Logs a new phone account in on the login screen (SMS code, then binding WeChat); returns what it opens next. */
    static Intent logInByPhone(String phone) {
        Backend backend = TestSupport.backend();
        UserLoginActivity a = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        View screen = a.getWindow().getDecorView();
        // Switches the screen to phone login before its fields are used.
        a.findViewById(R.id.login_phone).performClick();
        type(screen, R.id.input_phone_number, phone);
        a.findViewById(R.id.send_code).performClick();
        // The code row appears only after the send succeeds.
        TestSupport.waitUntil(() -> a.findViewById(R.id.ll_code).getVisibility() == View.VISIBLE);
        // Types the code that the backend issued for this number.
        type(screen, R.id.input_code, backend.lastSmsCode(phone));
        a.findViewById(R.id.confirm).performClick();
        // a new phone account has no WeChat yet: the bind panel asks for it
        TestSupport.waitUntil(() -> a.findViewById(R.id.ll_bind).getVisibility() == View.VISIBLE);
        // A device id derived from the phone gives each bind its own new WeChat identity.
        wechat(phone + "-device");
        a.findViewById(R.id.do_bind).performClick();
        return started();
    }

    @Test
    public void phoneAndSmsCodeLogIn() {
        // A successful login stores a token, a user id other than "0", a nickname and the mobile
        // number.
        assertEquals(MainActivity.class.getName(), logInByPhone("13800000081").getComponent().getClassName());
        SharedPreferences prefs = SharedPreferenceUtil.getBestDoInfoSharedPreference();
        assertFalse(prefs.getString("new_access_token", "").isEmpty());
        assertNotEquals("0", prefs.getString("user_id", "0"));
        assertFalse(prefs.getString("nick_name", "").isEmpty());
        assertEquals("13800000081", SharedPreferenceUtil.getMobile());
    }

    @Test
    public void emptyOrMalformedNumberAndWrongCodeAreRefused() {
        // The result is not kept. Only the call itself is wanted.
        TestSupport.backend();
        UserLoginActivity a = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        View screen = a.getWindow().getDecorView();
        a.findViewById(R.id.login_phone).performClick();
        // An empty number and a 7-digit number are both refused with toasts, and the code row
        // stays hidden.
        assertEquals("手机号码不能为空", toastAfterClick(screen, R.id.send_code));
        type(screen, R.id.input_phone_number, "1380000");
        assertEquals("请输入正确的手机号", toastAfterClick(screen, R.id.send_code));
        assertEquals(View.GONE, a.findViewById(R.id.ll_code).getVisibility());

        type(screen, R.id.input_phone_number, "13800000082");
        a.findViewById(R.id.send_code).performClick();
        TestSupport.waitUntil(() -> a.findViewById(R.id.ll_code).getVisibility() == View.VISIBLE);
        // "0" is not the issued code, so confirm is refused and no login is stored.
        type(screen, R.id.input_code, "0");
        assertEquals("验证码错误", toastAfterClick(screen, R.id.confirm));
        assertFalse(SharedPreferenceUtil.hasLogin());
    }

    @Test
    public void wechatAccountWithoutPhoneBindsOneThenOpensMain() {
        Backend backend = TestSupport.backend();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // Set before the click so the WeChat sign-in uses this identity. An account without a
        // phone is expected to be sent to SendVerifyCodeActivity.
        wechat("wechat-login-device");
        login.findViewById(R.id.wxlogin).performClick();
        Intent bind = started();
        assertEquals(SendVerifyCodeActivity.class.getName(), bind.getComponent().getClassName());

        // Built from the bind intent so the screen gets that intent's extras.
        SendVerifyCodeActivity a = Robolectric.buildActivity(SendVerifyCodeActivity.class, bind).setup().get();
        View screen = a.getWindow().getDecorView();
        type(screen, R.id.input_phone_number, "13800000083");
        a.findViewById(R.id.send_code).performClick();
        // Waits on the backend until it has issued a code for this number.
        TestSupport.waitUntil(() -> backend.lastSmsCode("13800000083") != null);
        type(screen, R.id.input_verify_code, backend.lastSmsCode("13800000083"));
        a.findViewById(R.id.next_step).performClick();

        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("13800000083", SharedPreferenceUtil.getMobile());
        // The first recorded doMobileBind call must carry the typed mobile.
        assertEquals("13800000083", backend.calls("api/user/doMobileBind").get(0).get("mobile"));
    }
}
