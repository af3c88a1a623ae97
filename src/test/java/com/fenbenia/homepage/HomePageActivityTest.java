/*
 * Checks the homepage screens against the backend that each test prepares. HomePageActivity fills
 * its sections and shows the city from a simulated location fix. HomepageSearchActivity hands a
 * typed keyword to HomepageFilteredActivity, which sends it to the search API, and keeps the
 * keyword in a history shown on the next visit. The filters picked in HomepageMoreFilterActivity
 * travel as a params map to HomepageFilteredActivity and then out in the getAllact request. Each
 * test logs in a different account before building its screen.
 */
package com.fenbenia.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.testing.TestSupport;
import com.TalteVo.testing.ViewLookup;
import com.fenbenia.homepage.updated.HomepageFilteredActivity;
import com.fenbenia.homepage.updated.HomepageMoreFilterActivity;
import com.fenbenia.homepage.updated.HomepageSearchActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The homepage: sections and location, activity search with its history, activity filter. */
@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

    @Before
    public void backend() {
        // Runs before each test, so the backend is in place before login and before any screen is
        // built.
        TestSupport.backend();
    }

    /**
     * The latest recorded call to the path. An empty list throws, so callers first wait for a new
     * call.
     */
    private static Map<String, String> lastCall(String path) {
        List<Map<String, String>> calls = TestSupport.backend().calls(path);
        return calls.get(calls.size() - 1);
    }

    @Test
    public void sectionsComeFromTheBackendAndTheLocationFillsThePlace() {
        TestSupport.login("13900000805");
        Context app = RuntimeEnvironment.getApplication();
        // Both location permissions, an enabled GPS provider and the fix are all set up before the
        // screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.96);
        fix.setLongitude(115.40);
        fix.setTime(System.currentTimeMillis());
        Bundle address = new Bundle();
        address.putString("city", "张家口市");
        address.putString("adcode", "130709");
        fix.setExtras(address);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);

        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        TextView location = home.findViewById(R.id.tv_location);
        // tv_location is expected to show the same string placed in the fix's city extra.
        TestSupport.waitUntil(() -> "张家口市".equals(location.getText().toString()));

        // Waits until all four sections are visible at the same time.
        TestSupport.waitUntil(() -> home.findViewById(R.id.layout_tickets).getVisibility() == View.VISIBLE
                && home.findViewById(R.id.layout_recommend).getVisibility() == View.VISIBLE
                && home.findViewById(R.id.layout_hot).getVisibility() == View.VISIBLE
                && home.findViewById(R.id.banner).getVisibility() == View.VISIBLE);
        assertEquals("为你推荐", ((TextView) home.findViewById(R.id.tv_recommend_title)).getText().toString());
        assertEquals("热门雪票", ((TextView) home.findViewById(R.id.tv_ticket_title)).getText().toString());
        // recommended tickets 101, 103 and 104
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.rv_tickets)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.invite_image).getVisibility());
    }

    @Test
    public void searchingAKeywordKeepsItInTheHistoryAndListsMatchingActivities() {
        TestSupport.login("13900000806");
        HomepageSearchActivity search = Robolectric.buildActivity(HomepageSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("松岭");
        // Sends the search action as the keyboard's search key would; no button is clicked.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent filtered = shadowOf(search).getNextStartedActivity();
        assertEquals(HomepageFilteredActivity.class.getName(), filtered.getComponent().getClassName());
        // The keyword travels to the list screen as the searchKey extra.
        assertEquals("松岭", filtered.getStringExtra("searchKey"));

        // Counted before the list screen is built, so the wait below sees the request that screen
        // sends.
        int before = TestSupport.backend().calls("/api/homepage/searchActivity").size();
        // Built from the very intent the search screen started, so it receives the same extras.
        HomepageFilteredActivity list = Robolectric.buildActivity(HomepageFilteredActivity.class, filtered).setup().get();
        TestSupport.waitUntil(() -> TestSupport.backend().calls("/api/homepage/searchActivity").size() > before);
        assertEquals("松岭", lastCall("/api/homepage/searchActivity").get("keyWordName"));
        RecyclerView rows = list.findViewById(R.id.rv_activities);
        // Rows are awaited separately, since a sent request does not yet mean a filled adapter.
        TestSupport.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);

        // the history survives the screen
        HomepageSearchActivity again = Robolectric.buildActivity(HomepageSearchActivity.class).setup().get();
        // A new search screen must show the keyword without any new search, so the history is kept
        // outside the screen instance.
        TagFlowLayout history = again.findViewById(R.id.search_history_group);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertNotNull(ViewLookup.text(history, "松岭"));
    }

    @Test
    public void searchingWithAnEmptyBoxAsksForAKeyword() {
        TestSupport.login("13900000807");
        HomepageSearchActivity search = Robolectric.buildActivity(HomepageSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // Nothing is started when the box is empty; only the toast asking for a keyword appears.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void filteringByTypeStatusAndSiteReachesTheActivityList() {
        TestSupport.login("13900000808");
        HomepageMoreFilterActivity filter = Robolectric.buildActivity(HomepageMoreFilterActivity.class).setup().get();
        TagFlowLayout types = filter.findViewById(R.id.act_type_group);
        TagFlowLayout status = filter.findViewById(R.id.act_status_group);
        TagFlowLayout sites = filter.findViewById(R.id.act_location_group);
        // The three tag groups fill after the screen is built, so the test waits until each has
        // children.
        TestSupport.waitUntil(() -> types.getChildCount() > 0 && status.getChildCount() > 0 && sites.getChildCount() > 0);
        // no sport types come with the filters: that section is not offered
        assertEquals(View.GONE, filter.findViewById(R.id.tv_sport_type).getVisibility());
        // Picks the first tag of each group, then confirms.
        types.getChildAt(0).performClick();
        status.getChildAt(0).performClick();
        sites.getChildAt(0).performClick();
        filter.findViewById(R.id.layout_confirm).performClick();

        Intent next = shadowOf(filter).getNextStartedActivity();
        assertEquals(HomepageFilteredActivity.class.getName(), next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Map<String, Object> params = (Map<String, Object>) next.getSerializableExtra("params");

        int before = TestSupport.backend().calls("/api/homepage/getAllact").size();
        Robolectric.buildActivity(HomepageFilteredActivity.class, next).setup();
        TestSupport.waitUntil(() -> TestSupport.backend().calls("/api/homepage/getAllact").size() > before);
        Map<String, String> sent = lastCall("/api/homepage/getAllact");
        // Each picked filter must reach the request unchanged as act, act_status and place.
        assertEquals(String.valueOf(params.get("act")), sent.get("act"));
        assertEquals(String.valueOf(params.get("act_status")), sent.get("act_status"));
        assertEquals(String.valueOf(params.get("place")), sent.get("place"));
    }
}
