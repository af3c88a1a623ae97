package com.TalteVo.record;

import static com.TalteVo.record.RecordTests.LAT;
import static com.TalteVo.record.RecordTests.LNG;
import static com.TalteVo.record.RecordTests.fix;
import static com.TalteVo.record.RecordTests.map;
import static com.TalteVo.record.RecordTests.markers;
import static com.TalteVo.record.RecordTests.text;
import static com.TalteVo.record.RecordTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.TalteVo.R;
import com.TalteVo.control.activity.MainStarPropertyNewActivity;
import com.TalteVo.control.activity.MainStartActivity;
import com.TalteVo.control.fragment.FragmentCenter;
import com.TalteVo.testing.TestSupport;
import com.zlylib.slidetogglelib.SlideToggleView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * A walk from the record tab: countdown, live numbers, pause and continue, lock, stop, and the kept record.
 * MainActivity hosts the record tab in its tab host (the countdown finds it there), and the tab reads the
 * workout clock from System.currentTimeMillis, which follows Robolectric's clock only in instrumented classes
 * (both set in robolectric.properties).
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    @After
    public void close() {
        RecordTests.closeAll();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static Intent started(Class<?> screen) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) return next;
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    @Test
    public void aWalkRunsFromTheCountdownToItsRecord() {
        TestSupport.login("13900001105");
        RecordTests.locationOn();
        MainStartActivity tab = RecordTests.recordTab(RecordTests.openMain());
        fix(LAT, LNG, 1500, 0f);
        TestSupport.waitUntil(() -> markers(map(tab), "me").size() == 1);

        // start: 3, 2, 1, GO, then the live numbers open
        tab.findViewById(R.id.tv_start).performClick();
        idle(6);
        MainStarPropertyNewActivity live = RecordTests.open(
                Robolectric.buildActivity(MainStarPropertyNewActivity.class, started(MainStarPropertyNewActivity.class)));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_sporting).getVisibility());

        // a minute's walk north, about 55 m every 15 s
        for (int i = 0; i <= 4; i++) {
            fix(LAT + i * 0.0005, LNG, 1500 + i * 5, 1.5f);
            idle(15);
        }
        TestSupport.waitUntil(() -> Double.parseDouble(text(live, R.id.speedTextView)) > 0.2);
        assertEquals(text(tab, R.id.tv_sport_distance), text(live, R.id.speedTextView));
        assertTrue(text(tab, R.id.tv_sport_time).startsWith("00:01:"));
        assertEquals(text(tab, R.id.tv_sport_time).substring(3), text(live, R.id.timeTextView));
        View centre = live.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentCenter).findFirst().get().requireView();
        RecordTests.assertInWindow(centre.findViewById(R.id.timeTextView));

        // pause: the clock stops; continue: it runs again
        live.findViewById(R.id.startImageView).performClick();
        idle(1);
        String pausedAt = text(tab, R.id.tv_sport_time);
        idle(30);
        assertEquals(pausedAt, text(tab, R.id.tv_sport_time));
        live.findViewById(R.id.startImageView).performClick();
        idle(10);
        assertNotEquals(pausedAt, text(tab, R.id.tv_sport_time));

        // lock: Back no longer leaves; sliding the block open unlocks
        live.findViewById(R.id.lockImageView).performClick();
        assertEquals(View.VISIBLE, live.findViewById(R.id.slideToggleView).getVisibility());
        live.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(live.isFinishing());
        ((SlideToggleView) live.findViewById(R.id.slideToggleView)).openToggle();
        assertEquals(View.VISIBLE, live.findViewById(R.id.lockImageView).getVisibility());

        // stop: pause, then hold the finish button
        live.findViewById(R.id.startImageView).performClick();
        long now = SystemClock.uptimeMillis();
        live.findViewById(R.id.hj).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idle(2);
        assertTrue(live.isFinishing());
        TestSupport.waitUntil(() -> tab.findViewById(R.id.ll_finish).getVisibility() == View.VISIBLE);
        String km = text(tab, R.id.tv_finish_distance);
        assertEquals(text(tab, R.id.tv_sport_distance), km);

        // the walk is kept with my records: the list under the calendar shows it
        tab.findViewById(R.id.tv_records).performClick();
        ListView records = tab.findViewById(R.id.lv_records);
        ListAdapter rows = records.getAdapter();
        assertEquals(2, rows.getCount());
        assertTrue(texts(rows.getView(1, null, records)).contains(km));
    }
}
