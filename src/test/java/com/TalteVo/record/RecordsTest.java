/*
 * Drives the record tab's sport filter, records list, month calendar and totals, then
 * AllRecordsActivity's detail and delete paths. Records move from the backend into the local
 * MyNewSQL table that the tab reads. Each tap that starts a screen is followed by
 * RecordTests.next(), and the returned intent builds the next activity through RecordTests.open.
 * That way every screen is destroyed by close() after the test.
 */
package com.TalteVo.record;

import static com.TalteVo.record.RecordTests.next;
import static com.TalteVo.record.RecordTests.text;
import static com.TalteVo.record.RecordTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.MainStartActivity;
import com.TalteVo.control.activity.RecordCalendarActivity;
import com.TalteVo.control.activity.RecordDetailActivity;
import com.TalteVo.control.activity.RecordStatisticsActivity;
import com.TalteVo.control.newBean.db.MyNewSQL;
import com.TalteVo.control.newBean.bean.RecordsBean;
import com.TalteVo.testing.TestSupport;
import com.fenbenia.usercenter.AllRecordsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/** My records: the list with its month calendar and totals, a record's detail, deleting one. New users hold a 15.6 km ski day and a 5.2 km run. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @After
    public void close() {
        RecordTests.closeAll();
    }

    /** The user centre opens the list of all records without extras. */
    private static RecyclerView allRecords(String phone) {
        TestSupport.login(phone);
        AllRecordsActivity screen = RecordTests.open(Robolectric.buildActivity(AllRecordsActivity.class));
        RecyclerView rows = screen.findViewById(R.id.rv_record_list);
        // Callers index into the rows directly, so both records must be laid out first.
        TestSupport.waitUntil(() -> rows.getChildCount() == 2);
        return rows;
    }

    @Test
    public void myRecordsOnTheBackendShowInTheRecordTabsListCalendarAndTotals() {
        TestSupport.login("13900001106");
        MainStartActivity tab = RecordTests.recordTab(RecordTests.openMain());
        // the record tab brings my records from the backend into the local records it reads
        TestSupport.waitUntil(() -> MyNewSQL.getInstance(null).getList("1").size() == 1);

        RecyclerView sports = tab.findViewById(R.id.rv_sport_tab);
        // There are five sport tabs, and index 1 is running. The list then holds a header plus the
        // run's row, which gives the count of 2.
        TestSupport.waitUntil(() -> sports.getChildCount() == 5);
        sports.getChildAt(1).performClick(); // running
        tab.findViewById(R.id.tv_records).performClick();
        ListView list = tab.findViewById(R.id.lv_records);
        assertEquals(View.VISIBLE, list.getVisibility());
        ListAdapter rows = list.getAdapter();
        assertEquals(2, rows.getCount());
        // Row 0 is the header, showing the filtered total 5.2. The record row shows the same
        // distance with two decimals, 5.20.
        View header = rows.getView(0, null, list);
        assertEquals("5.2", text(header, R.id.tv_allDistance));
        assertTrue(texts(rows.getView(1, null, list)).contains("5.20"));

        // the calendar marks the run's day (two days ago), which opens the run
        header.findViewById(R.id.layout).performClick();
        RecordCalendarActivity calendar = RecordTests.open(Robolectric.buildActivity(RecordCalendarActivity.class, next()));
        // The run was two days ago. If that day falls in the previous month, the calendar steps
        // back a month before its days are searched.
        if (LocalDate.now().minusDays(2).getMonthValue() != LocalDate.now().getMonthValue()) {
            calendar.findViewById(R.id.tv_last).performClick();
        }
        GridView days = calendar.findViewById(R.id.calendarView);
        // Each day view with a click listener is clicked, so the run's day starts the record
        // screen whose intent next() returns.
        for (int i = 0; i < days.getAdapter().getCount(); i++) {
            View day = days.getAdapter().getView(i, null, days);
            if (day.hasOnClickListeners()) day.performClick();
        }
        RecordsBean run = (RecordsBean) next().getSerializableExtra("recordsBean");
        // The record carries distanceTraveled as a string in metres: 5.2 km reads 5200.
        assertEquals("5200", run.getDistanceTraveled());

        header.findViewById(R.id.relat_allDistance).performClick();
        Intent totals = next();
        RecordStatisticsActivity statistics = RecordTests.open(Robolectric.buildActivity(RecordStatisticsActivity.class, totals));
        // With the running filter the totals hold one record: 5.20 km in 31 minutes.
        assertEquals("1", text(statistics, R.id.tv_count));
        assertEquals("5.20", text(statistics, R.id.tv_total_distance));
        assertEquals("00:31:00", text(statistics, R.id.tv_total_duration));
    }

    @Test
    public void aRecordOpensItsDetail() {
        RecyclerView rows = allRecords("13900001107");
        rows.getChildAt(0).performClick(); // the newest: the run
        Intent detail = next();
        // The detail intent is marked as coming from 001 and is then passed whole to
        // RecordDetailActivity.
        assertEquals("001", detail.getStringExtra("from"));
        RecordDetailActivity screen = RecordTests.open(Robolectric.buildActivity(RecordDetailActivity.class, detail));
        assertEquals("5.20", text(screen, R.id.tv_distance));
        assertEquals("00:31:00", text(screen, R.id.tv_duration));
    }

    @Test
    public void deletingARecordRemovesItHereAndOnTheBackend() {
        RecyclerView rows = allRecords("13900001108");
        // A long press opens a confirmation dialog, and the delete only happens on its sure
        // button.
        rows.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.myexit_text_sure).performClick();
        TestSupport.waitUntil(() -> rows.getChildCount() == 1);
        List<Map<String, String>> deleted = TestSupport.backend().calls("api/record/del");
        // The last del call must name a positive record_id, that is, an actual record.
        assertTrue(Integer.parseInt(deleted.get(deleted.size() - 1).get("record_id")) > 0);
        // Deleting the newest record leaves the other one, whose row text includes 10.92.
        assertTrue(texts(rows.getChildAt(0)).contains("10.92"));
    }
}
