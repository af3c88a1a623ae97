/*
 * Tests the launcher activity on first and later starts. A fresh start shows the privacy panel.
 * Agreeing is stored, so later starts skip the panel, and disagreeing finishes the activity
 * without storing agreement. With a saved session and agreement, the launcher refreshes the token
 * and opens MainActivity, or returns to login when the refresh token is refused. started() waits
 * for the next launched activity on the application shadow and returns its class name, so each
 * test checks navigation by name.
 */
package com.TalteVo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.TalteVo.R;
import com.TalteVo.control.activity.MainActivity;
import com.TalteVo.control.activity.PrivacyPolicyActivity;
import com.TalteVo.control.activity.UserLoginActivity;
import com.TalteVo.control.activity.WelcomeStartActivity;
import com.TalteVo.testing.TestSupport;
import com.TalteVo.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The launcher: privacy consent on first start, then login or (with a session) the token refresh. */
@RunWith(RobolectricTestRunner.class)
public class StartAndConsentTest {

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * Waits until an activity is queued, then consumes it, so a second call sees only later
     * launches.
     */
    private static String started() {
        TestSupport.waitUntil(() -> app().peekNextStartedActivity() != null);
        return app().getNextStartedActivity().getComponent().getClassName();
    }

    private static WelcomeStartActivity start() {
        return Robolectric.buildActivity(WelcomeStartActivity.class).setup().get();
    }

    /** A device always has an ANDROID_ID (sent as device_id on the token refresh); Robolectric's is unset. */
    @Before
    public void deviceId() {
        // Set before every test so that the token refresh sends a non-empty device_id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "start-test-device");
    }

    @Test
    public void firstStartAsksConsentAndAgreeMovesOnForGood() {
        TestSupport.backend();
        WelcomeStartActivity first = start();
        assertEquals(View.VISIBLE, first.findViewById(R.id.privacy_policy).getVisibility());
        first.findViewById(R.id.btn_agree).performClick();
        assertEquals(UserLoginActivity.class.getName(), started());

        // A second launcher in the same test reads the preferences written by the first agree tap.
        WelcomeStartActivity again = start();
        assertEquals(View.GONE, again.findViewById(R.id.privacy_policy).getVisibility());
        // The panel is gone, but no session exists, so the launcher still goes to login.
        assertEquals(UserLoginActivity.class.getName(), started());
    }

    @Test
    public void disagreeCloses() {
        WelcomeStartActivity a = start();
        a.findViewById(R.id.btn_disagree).performClick();
        assertTrue(a.isFinishing());
        // No backend is set up here; the tap must close the screen without storing agreement.
        assertEquals(false, SharedPreferenceUtil.agreedPolicy());
    }

    @Test
    public void linksOpenTheAgreementAndThePrivacyText() {
        WelcomeStartActivity a = start();
        TextView content = a.findViewById(R.id.privacy_policy_content);
        // The consent text carries its links as ClickableSpans; the loop expects the first to be
        // the service agreement and the second the privacy text.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        String[] pages = {"agreement/service", "agreement/privacy"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(content);
            // Each span click queues one PrivacyPolicyActivity intent, consumed here so the next
            // pass gets its own.
            Intent intent = app().getNextStartedActivity();
            PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
            assertTrue(shadowOf((WebView) page.findViewById(R.id.privacy_web)).getLastLoadedUrl().endsWith(pages[i]));
        }
    }

    @Test
    public void returningUserGetsAFreshTokenAndTheMainScreen() {
        TestSupport.backend();
        // A stored session plus saved agreement sends the launcher down the refresh path instead
        // of consent or login.
        TestSupport.login("13800000071");
        SharedPreferenceUtil.saveAgreed();
        String before = SharedPreferenceUtil.getNewAccessToken();
        start();
        assertEquals(MainActivity.class.getName(), started());
        // The stored access token must change, which shows the refresh reply was saved.
        assertNotEquals(before, SharedPreferenceUtil.getNewAccessToken());
    }

    @Test
    public void refusedRefreshReturnsToLogin() {
        TestSupport.backend();
        TestSupport.login("13800000072");
        SharedPreferenceUtil.saveAgreed();
        SharedPreferences prefs = SharedPreferenceUtil.getBestDoInfoSharedPreference();
        // Replaces the stored refresh token with one the backend refuses; commit writes
        // synchronously, so the launcher reads the new value.
        prefs.edit().putString("refresh_token_main", "expired").commit();
        start();
        assertEquals(UserLoginActivity.class.getName(), started());
    }
}
