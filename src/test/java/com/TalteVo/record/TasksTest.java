/*
 * Drives the task list reached from the record tab. After a location fix, clicking the task label
 * starts the task screen with the start flag and the coordinates, and that screen loads finished
 * and open tasks into two lists. Pressing go on an open task closes the task screen and shows that
 * task's title on the record tab, which stays alive so the hand-off can be checked on it.
 */
package com.TalteVo.record;

import static com.TalteVo.record.RecordTests.LAT;
import static com.TalteVo.record.RecordTests.LNG;
import static com.TalteVo.record.RecordTests.fix;
import static com.TalteVo.record.RecordTests.map;
import static com.TalteVo.record.RecordTests.markers;
import static com.TalteVo.record.RecordTests.text;
import static com.TalteVo.record.RecordTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.MainStartActivity;
import com.TalteVo.control.activity.NewTaskActivity;
import com.TalteVo.testing.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tasks from the record tab: finished and unfinished ones; "go" hands a task to the record tab. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    /**
     * Runs after every test, whether it passes or fails.
     */
    @After
    public void close() {
        RecordTests.closeAll();
    }

    /**
     * Scans only the rows currently attached as children, not every adapter position, so the
     * wanted row must already be laid out. With no match it fails the test with an AssertionError
     * naming the text instead of returning null.
     */
    private static View rowWith(RecyclerView list, String shown) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(shown)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + shown);
    }

    @Test
    public void finishedAndOpenTasksAndGoHandsOneToTheRecordTab() {
        // a new user's ski day at the first ski area finishes its check-in task; the 20 km week and the 10 km run stay open
        TestSupport.login("13900001109");
        RecordTests.locationOn();
        // The tab is kept because the hand-off from the task screen is checked on this same
        // activity at the end.
        MainStartActivity tab = RecordTests.open(Robolectric.buildActivity(MainStartActivity.class));
        fix(LAT, LNG, 1500, 0f);
        // Exactly one "me" marker shows the fix has reached the map before the task label is
        // clicked, so the tab has a position to pass on.
        TestSupport.waitUntil(() -> markers(map(tab), "me").size() == 1);

        tab.findViewById(R.id.tv_task).performClick();
        // The intent is read from the application shadow and reused to build the task screen, so
        // that screen sees the same extras the tab set.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // isStart defaults to 0 here, so a 1 proves the tab set the flag.
        assertEquals(1, open.getIntExtra("isStart", 0));
        assertEquals(LAT, open.getDoubleExtra("lat", 0), 1e-9);
        NewTaskActivity tasks = RecordTests.open(Robolectric.buildActivity(NewTaskActivity.class, open));
        RecyclerView done = tasks.findViewById(R.id.rv_task_com);
        RecyclerView ongoing = tasks.findViewById(R.id.rv_task_ing);
        // The lists fill only after the task request answers, so both counts are polled together
        // rather than checked once.
        TestSupport.waitUntil(() -> done.getChildCount() == 1 && ongoing.getChildCount() == 2);
        assertTrue(texts(done.getChildAt(0)).contains("到松岭滑雪场完成一次滑雪"));
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.rl_noFinish).getVisibility());
        // The longitude sent with the first getTaskList request must equal the fix's LNG as text,
        // showing the coordinates travel from the tab through the intent into the request.
        assertEquals(String.valueOf(LNG), TestSupport.backend().calls("api/task/getTaskList").get(0).get("longitude"));

        // The open row is found by its shown text, so the check does not depend on row order.
        View go = rowWith(ongoing, "一周内累计滑行20公里").findViewById(R.id.iv_go);
        RecordTests.assertInWindow(go);
        go.performClick();
        // Going both finishes the task screen and makes the tab's title label visible with the
        // weekly distance title.
        assertTrue(tasks.isFinishing());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_task_title).getVisibility());
        assertEquals("本周滑雪20公里", text(tab, R.id.tv_task_title));
    }
}
