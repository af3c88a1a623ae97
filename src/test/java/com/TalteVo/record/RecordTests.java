package com.TalteVo.record;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.TalteVo.R;
import com.TalteVo.control.activity.MainActivity;
import com.TalteVo.control.activity.MainStartActivity;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** What the record-tab tests share: where the user stands, location fixes, the map, the texts on screen. */
final class RecordTests {
    /** Beside the seeded users near the first ski area (the people-nearby search finds them within 500 m). */
    static final double LAT = 40.9625, LNG = 115.4055;

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private RecordTests() {
    }

    /** Location granted and the GPS on, as on a phone where the user allowed it. */
    static void locationOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** A GPS fix arriving now (speed in m/s). */
    static void fix(double lat, double lng, double altitude, float speed) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAltitude(altitude);
        l.setAccuracy(5f);
        l.setSpeed(speed);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(l);
    }

    /** Keeps the controller so that {@link #closeAll()} ends the screen as leaving it would. */
    static <T extends Activity> T open(ActivityController<T> controller) {
        opened.add(controller);
        return controller.setup().get();
    }

    /** Ends every screen a test opened (the record tab releases its map, receiver, bus and treasure timer). */
    static void closeAll() {
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        opened.clear();
    }

    /** The whole view lies inside its window, where a user can read and tap it. */
    static void assertInWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        assertTrue("outside the window at " + at[0] + "," + at[1],
                view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                        && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
    }

    /** The screen the app asked to open last. */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** MainActivity as the launcher opens it for a logged-in user. */
    static MainActivity openMain() {
        return open(Robolectric.buildActivity(MainActivity.class));
    }

    /** The record tab, as the navbar's record button shows it. */
    static MainStartActivity recordTab(MainActivity main) {
        main.findViewById(R.id.layout_tab_record).performClick();
        return (MainStartActivity) main.getLocalActivityManager().getActivity(MainActivity.TAB_RECORD);
    }

    static AMap map(Activity screen) {
        return ((MapView) screen.findViewById(R.id.map_view)).getMap();
    }

    static List<Marker> markers(AMap map, String snippet) {
        return map.getMapScreenMarkers().stream().filter(m -> snippet.equals(m.getSnippet())).collect(Collectors.toList());
    }

    /** Every text shown in the view and its descendants. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(texts(g.getChildAt(i)));
        }
        return out;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
