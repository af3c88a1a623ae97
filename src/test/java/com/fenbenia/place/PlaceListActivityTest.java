/*
 * Drives the main place list: the near-me listing, sport chips, the all-sports page, keyword
 * search, city selection, the filter drawer's event and paging. Before each test, @Before logs in,
 * stores a location fix and opens the activity, then waits for the default six places. Each test
 * inspects the latest "/api/ski_ranches/index" parameters recorded by the backend to see what the
 * screen asked for. It also inspects the rows and views shown in response.
 */
package com.fenbenia.place;

import static com.fenbenia.place.PlaceTests.rows;
import static com.fenbenia.place.PlaceTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.TalteVo.R;
import com.TalteVo.control.activity.AllSportActivity;
import com.TalteVo.eventbus.PlaceListFilterEvent;
import com.TalteVo.testing.TestSupport;
import com.TalteVo.utils.Constants;
import com.fenbenia.homepage.updated.SelectCity2Activity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

@RunWith(RobolectricTestRunner.class)
public class PlaceListActivityTest {
    /**
     * Set by open before each test and read by every test and helper.
     */
    private PlaceListActivity activity;
    private RecyclerView list;

    @Before
    public void open() {
        TestSupport.backend();
        TestSupport.login("13800000009");
        // the location fix the home tab stores: Chongli
        Constants.getInstance().latitude_me = 40.96;
        Constants.getInstance().longitude_me = 115.40;
        activity = Robolectric.buildActivity(PlaceListActivity.class).setup().get();
        list = activity.findViewById(R.id.rv_place_list);
        // Six rows is the unfiltered near-me result. Later tests compare against it to prove a
        // filter narrowed the list.
        TestSupport.waitUntil(() -> rows(list) == 6 && list.getChildCount() > 0);
    }

    /**
     * The generic return type lets callers assign or cast the result without a cast at each call
     * site.
     */
    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private Map<String, String> lastListCall() {
        List<Map<String, String>> calls = TestSupport.backend().calls("/api/ski_ranches/index");
        return calls.get(calls.size() - 1);
    }

    @Test
    public void placesNearMeShowDistanceAndSportChipsOpenMorePlaces() {
        assertEquals("40.96", lastListCall().get("lat"));
        assertEquals("松岭滑雪场", texts(list, R.id.tv_place_name).get(0));
        // The first row is the closest place, and its distance is shown as a kilometre string.
        assertEquals("0.5km", texts(list, R.id.tv_place_distance).get(0));
        assertTrue(((RecyclerView) view(R.id.rv_sport_type)).getChildCount() > 0);
        ((RecyclerView) view(R.id.rv_sport_type)).getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MorePlaceActivity.class.getName(), next.getComponent().getClassName());
        // A chip starts MorePlaceActivity with a non-negative motionId for its sport.
        assertTrue(next.getIntExtra("motionId", -1) >= 0);

        view(R.id.iv_all).performClick();
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllSportActivity.class.getName(), all.getComponent().getClassName());
        // The all-sports screen receives the whole sport list as a serializable extra, one entry
        // per chip in rv_sport_type.
        assertEquals(((RecyclerView) view(R.id.rv_sport_type)).getAdapter().getItemCount(), ((List<?>) all.getSerializableExtra("sport")).size());
    }

    @Test
    public void keywordSearchNarrowsTheListAndAnEmptyResultShowsTheEmptyView() {
        ((EditText) view(R.id.et_search)).setText("南湖");
        TestSupport.waitUntil(() -> rows(list) == 1);
        TestSupport.waitUntil(() -> texts(list, R.id.tv_place_name).contains("南湖滑雪场"));
        assertEquals("南湖", lastListCall().get("keywords"));

        ((EditText) view(R.id.et_search)).setText("没有这个场地");
        TestSupport.waitUntil(() -> view(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(list));
    }

    @Test
    public void pickingACityFiltersTheListByArea() {
        // Location permissions are granted before the tap, so the flow runs with access already
        // given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        view(R.id.layout_location).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectCity2Activity.class.getName(), pick.getComponent().getClassName());
        // The picker's result is delivered by hand. The list then shows the city name and sends
        // its code as "china:110100" in area.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("city", new AreaItemEntity("北京市", "110100", 0, "B")));
        TestSupport.waitUntil(() -> rows(list) == 2);
        assertEquals("北京市", ((TextView) view(R.id.tv_location)).getText().toString());
        assertEquals("china:110100", lastListCall().get("area"));
    }

    @Test
    public void theFilterDrawerTagsAndPagingReachTheBackend() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("isTicket", 1);
        // Posts the same event the filter drawer sends, so the list reloads with isTicket set.
        EventBus.getDefault().post(new PlaceListFilterEvent(0, params, new HashMap<>()));
        // The list must shrink from six without becoming empty, which shows the filter took
        // effect.
        TestSupport.waitUntil(() -> "1".equals(lastListCall().get("isTicket")) && rows(list) < 6 && rows(list) > 0);

        // Load-more must ask for page "2" and still carry the drawer's isTicket filter.
        int before = TestSupport.backend().calls("/api/ski_ranches/index").size();
        ((SmartRefreshLayout) view(R.id.smart_refresh)).autoLoadMore();
        TestSupport.waitUntil(() -> TestSupport.backend().calls("/api/ski_ranches/index").size() > before);
        assertEquals("2", lastListCall().get("page"));
        assertEquals("1", lastListCall().get("isTicket"));
    }
}
