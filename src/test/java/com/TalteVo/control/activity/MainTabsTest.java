/*
 * Tests the main tab screen and the home feed against the stub backend. openMain logs in and
 * builds MainActivity. On start, that activity checks for an update and shows the new-user gift,
 * then the advertising overlay. Each tab is a child activity in a TabHost. The place filter drawer
 * belongs to MainActivity, but the list belongs to PlaceListActivity, so the test drives both and
 * reads the filter from the next /api/ski_ranches/index call. The home-feed test builds
 * HomeNewActivity on its own and checks its two lists, their taps, the invite image and
 * pull-to-refresh. Backend call counts are taken before each action so that only new calls are
 * judged.
 */
package com.TalteVo.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.testing.TestSupport;
import com.TalteVo.testing.ViewLookup;
import com.fenbenia.member.MemberDetailActivity;
import com.fenbenia.place.PlaceListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/** MainActivity's navbar, update check, gift/advertising overlay and place filter drawer; the home tab's feed. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * The backend and the login are set up before the build, so the activity starts with a
     * session; each test passes its own phone number.
     */
    private MainActivity openMain(String phone) {
        TestSupport.backend();
        TestSupport.login(phone);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void navbarSwitchesTabsAndTheUpdateCheckOffersTheNewerVersion() {
        // Counted before this MainActivity exists; the test then expects exactly one more version
        // check.
        int updateChecks = TestSupport.backend().calls("/api/app/android_version").size();
        MainActivity main = openMain("13900000801");
        // Home is the tab selected on start.
        assertEquals(MainActivity.TAB_HOMEPAGE, main.getTabHost().getCurrentTabTag());

        main.findViewById(R.id.layout_tab_place).performClick();
        assertEquals(MainActivity.TAB_PLACE, main.getTabHost().getCurrentTabTag());
        // The selected tab's label is shown in bold.
        assertEquals(Typeface.BOLD, ((TextView) main.findViewById(R.id.tv_tab_place)).getTypeface().getStyle());
        main.findViewById(R.id.layout_tab_ai).performClick();
        // The layout_tab_ai button selects the tab tagged TAB_MESSAGE.
        assertEquals(MainActivity.TAB_MESSAGE, main.getTabHost().getCurrentTabTag());
        main.findViewById(R.id.layout_tab_mine).performClick();
        assertEquals(MainActivity.TAB_CENTER, main.getTabHost().getCurrentTabTag());
        main.findViewById(R.id.layout_tab_record).performClick();
        assertEquals(MainActivity.TAB_RECORD, main.getTabHost().getCurrentTabTag());
        main.findViewById(R.id.layout_tab_main).performClick();
        assertEquals(MainActivity.TAB_HOMEPAGE, main.getTabHost().getCurrentTabTag());

        // the backend offers 1.8.2, newer than the installed build
        TestSupport.waitUntil(() -> main.getFragmentManager().findFragmentByTag("NewVersionDialog") != null);
        // Fetched by its tag once it exists; its Dialog is created later, which is why a second
        // wait follows.
        DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("NewVersionDialog");
        TestSupport.waitUntil(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        assertEquals("发现新版本 V1.8.2", ((TextView) dialog.getDialog().findViewById(R.id.update_tv_title)).getText().toString());
        // One check per start; a second request would break this equality.
        assertEquals(updateChecks + 1, TestSupport.backend().calls("/api/app/android_version").size());
    }

    @Test
    public void newUserGiftThenAdvertisingOverlayOpensItsTarget() {
        MainActivity main = openMain("13900000802");
        View giftLayout = main.findViewById(R.id.gift_layout);
        // the register gift (type 5, 10 yuan) comes first
        TestSupport.waitUntil(() -> giftLayout.getVisibility() == View.VISIBLE);
        // The gift price text holds only the amount.
        assertEquals("10", ((TextView) main.findViewById(R.id.gift_price)).getText().toString());

        // Closing the gift brings up the advertising overlay at once, so no wait is needed before
        // the visibility check.
        main.findViewById(R.id.iv_close_gift).performClick();
        View adLayout = main.findViewById(R.id.layout_advertising);
        assertEquals(View.VISIBLE, adLayout.getVisibility());

        // the first advertisement is the member card (type 1, typeId 1)
        Banner<?, ?> banner = main.findViewById(R.id.layout_advertising_banner);
        // The banner pages through a ViewPager2, whose inner RecyclerView is found by type; the
        // first one inside the banner is taken.
        RecyclerView pages = ViewLookup.all(banner, RecyclerView.class).get(0);
        // Waits until the current page's holder is bound, because a click on an unbound page would
        // find nothing.
        TestSupport.waitUntil(() -> pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()) != null);
        pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView.performClick();
        Intent next = shadowOf((android.app.Activity) main).getNextStartedActivity();
        assertEquals(MemberDetailActivity.class.getName(), next.getComponent().getClassName());
        // The advertisement's typeId travels as the recommendEquityId extra; the -1 default would
        // show the extra missing.
        assertEquals(1L, next.getLongExtra("recommendEquityId", -1));
        // Opening the target also hides the overlay.
        assertEquals(View.GONE, adLayout.getVisibility());
    }

    /** Runs the drawer's slide: Robolectric draws nothing, so the drawer's computeScroll is called here. */
    private static void slide(DrawerLayout drawer) {
        // 100 steps of 20 ms run two seconds of looper time, and each step moves the drawer's
        // scroll on once.
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            drawer.computeScroll();
        }
        ViewLookup.settle();
    }

    @Test
    public void placeFilterDrawerAppliesItsTagsToThePlacesTab() {
        // Baseline taken before the place tab asks for its list.
        int lists = TestSupport.backend().calls("/api/ski_ranches/index").size();
        MainActivity main = openMain("13900000803");
        main.findViewById(R.id.layout_tab_place).performClick();
        // The place tab's child activity exists only after the tab click.
        PlaceListActivity places = (PlaceListActivity) main.getLocalActivityManager().getActivity(MainActivity.TAB_PLACE);
        TestSupport.waitUntil(() -> TestSupport.backend().calls("/api/ski_ranches/index").size() > lists);

        // The filter button on the place list opens the END-gravity drawer held by MainActivity.
        places.findViewById(R.id.layout_filter).performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));

        // tickets "是" (id 1) and sort "距离优先" (id 2)
        TagFlowLayout tickets = main.findViewById(R.id.tickets_group);
        // Clicking index 0 of tickets and index 1 of sort is expected to send isTicket=1 and
        // order=2 below.
        tickets.getChildAt(0).performClick();
        TagFlowLayout sort = main.findViewById(R.id.sort_group);
        sort.getChildAt(1).performClick();
        // Baseline taken just before confirm, so the wait sees the filtered request and not the
        // tab's first load.
        int before = TestSupport.backend().calls("/api/ski_ranches/index").size();
        main.findViewById(R.id.filter_confirm).performClick();

        TestSupport.waitUntil(() -> TestSupport.backend().calls("/api/ski_ranches/index").size() > before);
        List<Map<String, String>> calls = TestSupport.backend().calls("/api/ski_ranches/index");
        Map<String, String> last = calls.get(calls.size() - 1);
        assertEquals("1", last.get("isTicket"));
        assertEquals("2", last.get("order"));
        // Confirm also closes the drawer; a second slide lets that closing finish.
        slide(drawer);
        assertTrue(!drawer.isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void homeFeedShowsCompetitionsAndRecruitingActivitiesAndATapOpensThem() {
        TestSupport.backend();
        String token = TestSupport.login("13900000804");
        // Built without MainActivity, so the home screen runs outside the tab host.
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        RecyclerView competitions = home.findViewById(R.id.rv_competition);
        RecyclerView activities = home.findViewById(R.id.rv_rmhd);
        // The stub lists two competitions; the activity list only has to be non-empty.
        TestSupport.waitUntil(() -> competitions.getAdapter().getItemCount() == 2 && activities.getAdapter().getItemCount() > 0);
        TestSupport.waitUntil(() -> home.findViewById(R.id.invite_image).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, competitions.getVisibility());

        // the first recruiting activity as the backend lists it
        List<Map<String, String>> asked = TestSupport.backend().calls("/api/club_activity/index");
        Map<String, String> sent = asked.get(asked.size() - 1); // the app's own query (its location sorts the list)
        // Repeats the query with the app's own coordinates, page 1 and size 10, so the first item
        // matches the app's ordering.
        JsonArray listed = TestSupport.post("api/club_activity/index", "access_token=" + token + "&page=1&pageSize=10"
                        + "&latitude=" + sent.get("latitude") + "&longitude=" + sent.get("longitude"))
                .getAsJsonObject("data").getAsJsonArray("data");
        JsonObject first = listed.get(0).getAsJsonObject();
        TextView title = activities.getChildAt(0).findViewById(R.id.tv_act_title);
        assertEquals(first.get("title").getAsString(), title.getText().toString());

        activities.getChildAt(0).performClick();
        Intent act = shadowOf(home).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), act.getComponent().getClassName());
        // The activity detail URL ends with the tapped item's id.
        assertTrue(act.getStringExtra("event_url").endsWith("activityDetail?id=" + first.get("id").getAsInt()));

        competitions.getChildAt(0).performClick();
        Intent game = shadowOf(home).getNextStartedActivity();
        assertNotNull(game);
        // The first competition opens the page for id 1.
        assertTrue(game.getStringExtra("event_url").endsWith("/h5/activity?id=1"));

        home.findViewById(R.id.invite_image).performClick();
        Intent invite = shadowOf(home).getNextStartedActivity();
        assertTrue(invite.getStringExtra("event_url").contains("/new-h5/pages/activity/invite/receive"));

        // pulling to refresh asks again and then ends
        SmartRefreshLayout refresh = home.findViewById(R.id.smart_refresh);
        int asks = TestSupport.backend().calls("/api/club_activity/index").size();
        long t = SystemClock.uptimeMillis();
        // A synthetic drag: down at y=10, a move every 30 px from 40 to 1000, then up at 1000,
        // which gives enough pull to start a refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 1000; y += 30) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 1000, 0));
        // The refresh must both request the list again and return to the None state, so a refresh
        // that never ends fails here.
        TestSupport.waitUntil(() -> TestSupport.backend().calls("/api/club_activity/index").size() > asks
                && refresh.getState() == RefreshState.None);
    }
}
