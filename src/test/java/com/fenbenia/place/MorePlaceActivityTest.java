/*
 * Checks that the per-sport place list asks the backend only for places of the sport it was
 * started with, and that tapping a row opens that place's page in EventDetailActivity. Each test
 * builds the activity from a newInstance intent through open, which waits for the list to fill.
 * The test then reads the parameters of the latest "/api/ski_ranches/index" call the test backend
 * recorded. The @Before login runs first, so every request is made as a signed-in user.
 */
package com.fenbenia.place;

import static com.fenbenia.place.PlaceTests.rows;
import static com.fenbenia.place.PlaceTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.EventDetailActivity;
import com.TalteVo.testing.TestSupport;
import com.fenbenia.views.SimpleToolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MorePlaceActivityTest {

    @Before
    public void login() {
        // The backend is set up before login, so the login and every later request go through the
        // backend whose recorded calls the assertions read.
        TestSupport.backend();
        TestSupport.login("13800000049");
    }

    /**
     * Waits for two things: the adapter must hold expectedRows items, and at least one row must be
     * laid out, because callers read laid-out children through getChildAt and texts rather than
     * adapter items.
     */
    private static MorePlaceActivity open(Intent intent, int expectedRows) {
        MorePlaceActivity a = Robolectric.buildActivity(MorePlaceActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.place_list);
        TestSupport.waitUntil(() -> rows(rv) == expectedRows && rv.getChildCount() > 0);
        return a;
    }

    /**
     * Returns the parameters of the most recent list request. With no recorded call, get(-1)
     * throws, so it is only meaningful after open has waited for a load.
     */
    private static Map<String, String> lastCall() {
        List<Map<String, String>> c = TestSupport.backend().calls("/api/ski_ranches/index");
        return c.get(c.size() - 1);
    }

    @Test
    public void aSportChipListsThePlacesOfThatSportAndARowOpensItsPage() {
        // as the places tab's sport chip and AllSportActivity start it
        MorePlaceActivity a = open(MorePlaceActivity.Companion.newInstance(RuntimeEnvironment.getApplication(), 15, "登山滑雪", null), 2);
        assertEquals("登山滑雪", ((SimpleToolbar) a.findViewById(R.id.simple_toolbar)).getTitle().getText().toString());
        // The sport id passed as the int 15 reaches the backend as the string "15" in motionType.
        assertEquals("15", lastCall().get("motionType"));
        RecyclerView rv = a.findViewById(R.id.place_list);
        assertTrue(texts(rv, R.id.tv_place_name).contains("北湖山滑雪场"));
        rv.getChildAt(0).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), page.getComponent().getClassName());
        // The first row is the place with uuid PL-1001, and its page URL ends with the store path
        // carrying that uuid.
        assertTrue(page.getStringExtra("event_url").endsWith("/pagesA/place/store?uuid=PL-1001"));
    }

    @Test
    public void theDrawersRecommendFilterKeepsItsSportType() {
        // This overload takes the filter drawer's parameter map directly instead of a sport id and
        // title.
        HashMap<String, Object> params = new HashMap<>();
        params.put("motionType", "15");
        params.put("isTicket", 1);
        open(MorePlaceActivity.Companion.newInstance(RuntimeEnvironment.getApplication(), params), 2);
        assertEquals("15", lastCall().get("motionType"));
        // The Integer 1 put into the map is sent as the string "1", next to the unchanged
        // motionType.
        assertEquals("1", lastCall().get("isTicket"));
    }
}
