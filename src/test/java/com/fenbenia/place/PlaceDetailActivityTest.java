/*
 * Verifies the place detail screen for one place: its name, weather, opening hours, tags, score,
 * ski runs, lift, tickets, activity, comments and nearby places. It also checks that its taps hand
 * off to other screens or apps. The open helper logs in, stores the user's location fix, then
 * starts the activity with the "id" extra and waits for the sections that load last. The hand-off
 * test reads each started intent in turn from the activity's queue. It also checks the share
 * button by the uuid in the recorded "/api/ski_ranches/shareConfig" call.
 */
package com.fenbenia.place;

import static com.fenbenia.place.PlaceTests.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.EventDetailActivity;
import com.TalteVo.testing.TestSupport;
import com.TalteVo.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlaceDetailActivityTest {

    /**
     * The location is stored before the activity is built, so the requests made while it loads
     * already see it.
     */
    private PlaceDetailActivity open(String uuid) {
        TestSupport.backend();
        TestSupport.login("13800000019");
        Constants.getInstance().latitude_me = 40.96;
        Constants.getInstance().longitude_me = 115.40;
        // the extra PlaceDetailActivity.open (nearby, guess-you-like, the web page's gotoRanchDetail) sends
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceDetailActivity.class).putExtra("id", uuid);
        PlaceDetailActivity a = Robolectric.buildActivity(PlaceDetailActivity.class, intent).setup().get();
        // The wait covers the nearby section, the guess-you-like section and a non-empty
        // temperature. Together they mark the end of the slowest loads, and shown checks the whole
        // parent chain, not just each view.
        TestSupport.waitUntil(() -> shown(a.findViewById(R.id.layout_nearby)) && shown(a.findViewById(R.id.layout_guess_like))
                && ((TextView) a.findViewById(R.id.tv_weather_temperature)).length() > 0);
        return a;
    }

    /**
     * Reads a TextView's text by id as a plain String.
     */
    private static String text(PlaceDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePlaceWithWeatherHoursRatingSkiDataTicketsActivityCommentsAndNeighbours() {
        PlaceDetailActivity a = open("PL-1001");
        assertEquals("松岭滑雪场", text(a, R.id.tv_place_name));
        assertTrue(text(a, R.id.tv_weather_temperature).endsWith("°"));
        assertEquals("营业时间：2024-11-20-2025-03-31", text(a, R.id.tv_place_open_time));
        // The item counts and texts come from the backend's data for PL-1001: 3 tags, 3 ski runs
        // and 2 tickets.
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.rv_tags)).getAdapter().getItemCount());
        assertEquals("4.8分", text(a, R.id.tv_place_star_score));
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.rv_ski_roads)).getAdapter().getItemCount());
        assertTrue(shown(a.findViewById(R.id.ski_lift_layout)));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_tickets)).getAdapter().getItemCount());
        assertEquals("松岭冬季公开赛", text(a, R.id.activity_single_name));
        assertTrue(text(a, R.id.tv_comment_num).startsWith("客户评价 ("));
        assertTrue(shown(a.findViewById(R.id.comment_layout)));
        assertTrue(((RecyclerView) a.findViewById(R.id.rv_nearby)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void aTicketOrTheActivityOpensItsPageAndCallMapAndShareHandOff() {
        PlaceDetailActivity a = open("PL-1001");
        RecyclerView tickets = a.findViewById(R.id.rv_tickets);
        // The adapter count alone is not enough here: a ticket row must be laid out before
        // getChildAt(0) can be clicked.
        TestSupport.waitUntil(() -> tickets.getChildCount() > 0);
        tickets.getChildAt(0).performClick();
        Intent ticket = shadowOf(a).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), ticket.getComponent().getClassName());
        assertTrue(ticket.getStringExtra("event_url").contains("/h5/ticket?id="));

        a.findViewById(R.id.activity_single).performClick();
        // The activity card opens the activity page with id 1 in the same web screen as tickets.
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("event_url").contains("/h5/activity?id=1"));

        a.findViewById(R.id.iv_call).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        // The call button starts an intent whose data is a tel: URI with the place's number.
        assertEquals("tel:0313-0000001", call.getData().toString());

        // Registers a fake map app for this exact geo intent, so the package manager can resolve
        // it and the position tap has an app to start.
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "maps";
        maps.activityInfo.name = "maps.Main";
        // These are the place's coordinates, not the user's 40.96,115.40, so a match proves the
        // map opens the place.
        Intent geo = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:40.947,115.385"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(geo, maps);
        a.findViewById(R.id.iv_position).performClick();
        assertEquals(geo.getData(), shadowOf(a).getNextStartedActivity().getData());

        // Remembers how many share-config calls exist, so the call the tap adds is the one read at
        // index before.
        int before = TestSupport.backend().calls("/api/ski_ranches/shareConfig").size();
        PlaceTests.titleBarRight(a.findViewById(R.id.tb_title)).performClick();
        TestSupport.waitUntil(() -> TestSupport.backend().calls("/api/ski_ranches/shareConfig").size() > before);
        assertEquals("PL-1001", TestSupport.backend().calls("/api/ski_ranches/shareConfig").get(before).get("uuid"));
    }
}
