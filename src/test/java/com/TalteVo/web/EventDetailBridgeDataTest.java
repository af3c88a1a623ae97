/*
 * Checks the bridge handlers of EventDetailActivity that hand data back to the page. Each test
 * logs the test account in, opens the page at a URL and calls one handler by name with a string
 * argument. Handlers that answer at once are read from the JSON string that Bridge.call returns.
 * Handlers that wait on a popup, a location fix or the backend are read later, either through
 * Bridge.answer or through the backend's recorded calls and the page's started activities. Where
 * that work finishes later, the test waits for it first.
 */
package com.TalteVo.web;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;

import com.TalteVo.R;
import com.TalteVo.control.activity.EventDetailActivity;
import com.TalteVo.testing.TestSupport;
import com.TalteVo.utils.Constants;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bridge handlers that answer the page with the user's session, profile, position and permissions. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailBridgeDataTest {
    /**
     * Login phone used by every test; what login returns is kept as the token that the answers
     * must echo.
     */
    private static final String PHONE = "13900001001";
    private final Application app = RuntimeEnvironment.getApplication();
    private String token;

    @Before
    public void login() {
        // Runs before each test, so each test compares answers against its own fresh token rather
        // than a fixed string.
        token = TestSupport.login(PHONE);
    }

    @Test
    public void getLoginDataAnswersTheSessionWithoutPositionOnTheServicePage() throws Exception {
        // The customer page under H5_NEW_URL; this test simulates no location fix, so lat in the
        // answer is expected to be 0.
        EventDetailActivity page = Bridge.open(Constants.H5_NEW_URL + "/new-h5/pages/page/customer");
        JSONObject answer = new JSONObject(Bridge.call(page, "getLoginData", ""));
        assertEquals(token, answer.getString("token"));
        assertEquals("5001", answer.getString("appid"));
        assertEquals(0, answer.getDouble("lat"), 0);
    }

    @Test
    public void getUserInfoAnswersTheProfile() throws Exception {
        // The nick name is stored before the page opens, so the greeting can be traced: nick_name
        // 雪友 gives userName "Hello, 雪友". commit writes it synchronously, unlike apply.
        app.getSharedPreferences("taltevo_info", Context.MODE_PRIVATE).edit().putString("nick_name", "雪友").commit();
        EventDetailActivity page = Bridge.open(Constants.H5_URL + "/pagesA/activityDetail/activityDetail?id=1");
        JSONObject answer = new JSONObject(Bridge.call(page, "getUserInfo", ""));
        assertEquals("Hello, 雪友", answer.getString("userName"));
        // The id must equal whatever user_id login left in the same preferences, or the empty
        // default if none was stored.
        assertEquals(app.getSharedPreferences("taltevo_info", Context.MODE_PRIVATE).getString("user_id", ""), answer.getString("id"));
    }

    @Test
    public void shsLocationPermissionAsksAndAnswersTheRefusal() throws Exception {
        EventDetailActivity page = Bridge.open(Constants.H5_URL + "/pagesA/activityDetail/activityDetail?id=1");
        Bridge.call(page, "shsLocationPermission", "");
        // The permission prompt is the most recent PopupWindow known to the shadow application.
        // Clicking tv_close counts as a refusal, so the answer is read only after the click.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_close).performClick();
        assertEquals(false, new JSONObject(Bridge.answer(page)).getBoolean("isPermission"));
    }

    @Test
    public void getPositionDataAnswersTheCurrentFix() throws Exception {
        // The fine location permission and a simulated GPS fix are both set up before the page
        // opens and before getPositionData is called.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(43.5);
        fix.setLongitude(125.2);
        fix.setTime(System.currentTimeMillis());
        // The extras carry a city and an adcode next to the coordinates; only lng and lat are
        // asserted below.
        Bundle extras = new Bundle();
        extras.putString("city", "吉林市");
        extras.putString("adcode", "220200");
        fix.setExtras(extras);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        EventDetailActivity page = Bridge.open(Constants.H5_URL + "/pagesA/activityDetail/activityDetail?id=1");
        Bridge.call(page, "getPositionData", "");
        // The position answer comes later than the call, so the test waits until Bridge holds an
        // answer before parsing it; the 1e-6 tolerance absorbs double rounding.
        TestSupport.waitUntil(() -> Bridge.answer(page) != null);
        JSONObject answer = new JSONObject(Bridge.answer(page));
        assertEquals(125.2, answer.getDouble("lng"), 1e-6);
        assertEquals(43.5, answer.getDouble("lat"), 1e-6);
    }

    @Test
    public void gotoAppCommentShowsTheRatingPanelAndTellsTheServer() {
        EventDetailActivity page = Bridge.open(Constants.H5_URL + "/pagesA/activityDetail/activityDetail?id=1");
        // Counts the setAppComment calls made so far, so the call this test causes is found at
        // index before.
        int before = TestSupport.backend().calls("api/app/setAppComment").size();
        Bridge.call(page, "gotoAppComment", "{\"source\":\"activity\"}");
        // The rating panel is visible as soon as the handler returns; the server call is awaited
        // separately below.
        assertEquals(View.VISIBLE, page.findViewById(R.id.dialog_comment).getVisibility());
        TestSupport.waitUntil(() -> TestSupport.backend().calls("api/app/setAppComment").size() > before);
        Map<String, String> sent = TestSupport.backend().calls("api/app/setAppComment").get(before);
        assertEquals(token, sent.get("access_token"));
        assertEquals("activity", sent.get("source"));
        // nextTime closes the panel and sets it to GONE.
        page.findViewById(R.id.nextTime).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.dialog_comment).getVisibility());
    }

    @Test
    public void downloadImageFirstAsksForStorageAccess() {
        // As on a device: a primary storage volume (Robolectric lists none) and the all-files access op at its
        // install default (Robolectric allows every op).
        ShadowEnvironment.addExternalDir("emulated/0");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        EventDetailActivity page = Bridge.open(Constants.H5_URL + "/pagesA/activityDetail/activityDetail?id=1");
        Bridge.call(page, "downloadImage", "{\"url\":\"" + Constants.H5_URL + "/img/act_1.png\"}");
        // Instead of downloading, the handler is expected to send the user to the all-files access
        // settings screen, which is the next activity the page starts.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(page).getNextStartedActivity().getAction());
    }
}
