/*
 * Opens ActivitiesActivity for a logged-in account and finds each status page's list among its
 * fragments by their status argument. It waits for the lists to fill and lay out, then checks the
 * counts and the tags on the succeeded rows. Finally it clicks a row to check that
 * EventDetailActivity opens with that activity's URL.
 */
package com.fenbenia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.EventDetailActivity;
import com.TalteVo.testing.TestSupport;
import com.TalteVo.testing.ViewLookup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesActivityTest {

    /**
     * Returns rv_list of the fragment whose status argument matches. A status with no page fails
     * the test, and requireView throws if the page has no view yet.
     */
    private static RecyclerView list(ActivitiesActivity a, int status) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.requireArguments().getInt("status") == status) return f.requireView().findViewById(R.id.rv_list);
        throw new AssertionError("no page for status " + status);
    }

    @Test
    public void myActivitiesByStatusOpenTheirPages() {
        TestSupport.login("13900001608");
        ActivitiesActivity a = Robolectric.buildActivity(ActivitiesActivity.class).setup().get();
        RecyclerView all = list(a, ActivitiesFragment.ALL), succeeded = list(a, ActivitiesFragment.SUCCEED);
        TestSupport.waitUntil(() -> { ViewLookup.settle(); // the list is taller than the test screen: only the rows that fit are laid out
            // Done when the all list holds 3 items with at least one laid out and the succeeded
            // list shows 2 rows.
            return all.getAdapter().getItemCount() == 3 && all.getChildCount() > 0 && succeeded.getChildCount() == 2; });
        Set<String> tags = new TreeSet<>();
        // The tags go into a TreeSet, so the check does not depend on the order of the two rows.
        for (int i = 0; i < 2; i++) tags.add(((TextView) succeeded.getChildAt(i).findViewById(R.id.tv_tag)).getText().toString());
        assertEquals(new TreeSet<>(Set.of("挑战成功", "活动结束")), tags);
        assertEquals(0, list(a, ActivitiesFragment.PROGRESSING).getAdapter().getItemCount());

        // The first row of the all list must open an event_url ending in the activity page for id
        // 1.
        all.getChildAt(0).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("event_url").endsWith("/h5/activity?id=1"));
    }
}
