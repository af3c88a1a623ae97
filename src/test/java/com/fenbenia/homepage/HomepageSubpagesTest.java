/*
 * Drives the homepage's subpages under Robolectric and checks both what the screens show and which
 * parameters reach the calls recorded by TestSupport.backend(). Each test logs in its own phone
 * number and builds an activity. Most screens are fully set up. A few are only created or started,
 * so the test can act before the looper delivers the first replies. After acting on views, a test
 * polls with TestSupport.waitUntil until the asynchronous replies have landed. The helpers
 * lastCall, texts and fragments read the newest recorded call, the texts of laid-out rows and
 * fragment counts, which keeps the assertions short.
 */
package com.fenbenia.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.testing.TestSupport;
import com.TalteVo.testing.ViewLookup;
import com.fenbenia.homepage.invitenew.InviteNewActivity;
import com.fenbenia.homepage.subpages.HomepageMoreActivity;
import com.fenbenia.homepage.subpages.tickets.TicketsFilterActivity;
import com.fenbenia.homepage.updated.ActivitiesTicketsFragment;
import com.fenbenia.homepage.updated.JustTicketsActivity;
import com.fenbenia.homepage.updated.RedPacketUsageActivity;
import com.fenbenia.homepage.updated.RedPacketUsageFragment;
import com.fenbenia.homepage.updated.SelectCity2Activity;
import com.fenbenia.member.VideoPlayActivity;
import com.fenbenia.place.AreaItemEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The homepage's "more" screens, the city picker, red-packet usage and invite-new. */
@RunWith(RobolectricTestRunner.class)
public class HomepageSubpagesTest {

    @Before
    public void backend() {
        // Runs before each test and discards the result, so the backend object exists before any
        // screen is built or any call list is read.
        TestSupport.backend();
    }

    /**
     * Returns the parameters of the newest request to path. With no recorded call, size 0 gives
     * index -1 and List.get throws IndexOutOfBoundsException, so callers first wait until the call
     * has been made.
     */
    private static Map<String, String> lastCall(String path) {
        List<Map<String, String>> calls = TestSupport.backend().calls(path);
        return calls.get(calls.size() - 1);
    }

    /**
     * Reads only children that are currently attached, not every adapter item. Rows without a
     * TextView of that id are skipped. This is why tests wait on getChildCount as well as on the
     * adapter count.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /**
     * Counts the fragments of one type held by the activity's support FragmentManager. After
     * recreate, a count of 1 shows that restoring state did not add a second copy.
     */
    private static long fragments(FragmentActivity screen, Class<?> type) {
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).count();
    }

    @Test
    public void ticketsListSearchesByKeywordAndFiltersBySport() {
        TestSupport.login("13900000809");
        Intent start = HomepageMoreActivity.Companion.newInstance(HomepageMoreActivity.MORE_TICKETS, RuntimeEnvironment.getApplication());
        HomepageMoreActivity more = Robolectric.buildActivity(HomepageMoreActivity.class, start).setup().get();
        RecyclerView list = more.findViewById(R.id.list);
        // Six items is the unfiltered list, and each search below is compared with it.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 6);

        ((EditText) more.findViewById(R.id.et_search_content)).setText("南湖");
        // Waits on the adapter count and on the attached rows, because texts() reads only attached
        // rows.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("南湖", lastCall("/api/ticket/index").get("keywords"));
        assertEquals("南湖4小时票", texts(list, R.id.tv_ticket).get(0));
        ((EditText) more.findViewById(R.id.et_search_content)).setText("无此票");
        // A keyword with no match shows the empty view. The adapter must then hold 0 items, and
        // the old row must be detached.
        TestSupport.waitUntil(() -> more.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        TestSupport.waitUntil(() -> list.getChildCount() == 0);
        ((EditText) more.findViewById(R.id.et_search_content)).setText("");
        // Clearing the keyword brings back all six tickets.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 6);

        // tv_right starts TicketsFilterActivity. Robolectric does not run started activities, so
        // the filter's result is fed back by hand with receiveResult.
        more.findViewById(R.id.tv_right).performClick();
        Intent pick = shadowOf(more).getNextStartedActivity();
        assertEquals(TicketsFilterActivity.class.getName(), pick.getComponent().getClassName());
        // single board (13): only the night ticket
        shadowOf(more).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("sport_type", 13));
        // The picked int extra reaches the next ticket request as the string "13".
        TestSupport.waitUntil(() -> "13".equals(lastCall("/api/ticket/index").get("sport_type")));
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("松岭夜场票", texts(list, R.id.tv_ticket).get(0));
    }

    @Test
    public void resetBeforeTheSportTypesArriveKeepsTheTicketsFilterOpen() {
        TestSupport.login("13900000815");
        Intent start = TicketsFilterActivity.Companion.newInstance(RuntimeEnvironment.getApplication(), -1);
        // created only: the main looper has not run, so the sport types' reply is not in yet
        TicketsFilterActivity filter = Robolectric.buildActivity(TicketsFilterActivity.class, start).create().get();
        // Reset is tapped before any sport type has arrived. The wait then lets the types load,
        // and the filter must still be open.
        filter.findViewById(R.id.layout_reset).performClick();
        ViewGroup types = filter.findViewById(R.id.sport_type_group);
        TestSupport.waitUntil(() -> types.getChildCount() > 0);
        assertFalse(filter.isFinishing());
    }

    @Test
    public void aVideoSetKeywordTypedBeforeTheSportTabsArriveSearchesAllSports() {
        TestSupport.login("13900000816");
        Intent sets = HomepageMoreActivity.Companion.newInstance(HomepageMoreActivity.MORE_VIDEO_SET, RuntimeEnvironment.getApplication());
        // started, but the main looper has not run: the sport tabs' reply is not in yet
        ActivityController<HomepageMoreActivity> c = Robolectric.buildActivity(HomepageMoreActivity.class, sets).create().start();
        ((EditText) c.get().findViewById(R.id.video_sets_search).findViewById(R.id.et_search_content)).setText("刻滑");
        // The results panel is shown at once after typing, before the activity is even resumed.
        View results = c.get().findViewById(R.id.search_result);
        assertEquals(View.VISIBLE, results.getVisibility());
        // Completes the lifecycle, after which waitUntil lets the pending replies arrive.
        c.resume().visible();
        TestSupport.waitUntil(() -> ViewLookup.text(results, "单板刻滑进阶") != null);
        // Picks the request that carried the keyword instead of the newest one, because loading
        // the tabs may issue other videoSet calls. findFirst().get() throws NoSuchElementException
        // if no such request was sent.
        Map<String, String> search = TestSupport.backend().calls("/api/video/videoSet").stream()
                .filter(call -> "刻滑".equals(call.get("keywords"))).findFirst().get();
        // No sport_type parameter means the search is not limited to one sport.
        assertNull(search.get("sport_type"));
    }

    @Test
    public void videoSetsAreSearchedAndAVideoOfASetOpensThePlayer() {
        TestSupport.login("13900000810");
        Intent sets = HomepageMoreActivity.Companion.newInstance(HomepageMoreActivity.MORE_VIDEO_SET, RuntimeEnvironment.getApplication());
        HomepageMoreActivity more = Robolectric.buildActivity(HomepageMoreActivity.class, sets).setup().get();
        // Waits for the first videoSet request, so the keyword search is a later call and lastCall
        // finds it.
        TestSupport.waitUntil(() -> !TestSupport.backend().calls("/api/video/videoSet").isEmpty());
        View searchBox = more.findViewById(R.id.video_sets_search);
        ((EditText) searchBox.findViewById(R.id.et_search_content)).setText("刻滑");
        TestSupport.waitUntil(() -> "刻滑".equals(lastCall("/api/video/videoSet").get("keywords")));
        View results = more.findViewById(R.id.search_result);
        assertEquals(View.VISIBLE, results.getVisibility());
        TestSupport.waitUntil(() -> ViewLookup.text(results, "单板刻滑进阶") != null);

        // A second screen opens the videos of set 11 directly. Its index request must carry "set"
        // as "11".
        Intent videos = HomepageMoreActivity.Companion.newInstanceForVideos(RuntimeEnvironment.getApplication(), 11L, 14);
        HomepageMoreActivity set = Robolectric.buildActivity(HomepageMoreActivity.class, videos).setup().get();
        RecyclerView list = set.findViewById(R.id.list);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        assertEquals("11", lastCall("/api/video/index").get("set"));
        assertEquals("第1讲 装备与站姿", texts(list, R.id.tv_video).get(0));
        // Tapping the first video starts VideoPlayActivity with a url extra and also reports the
        // play through playHook, which is awaited because it is sent asynchronously.
        list.getChildAt(0).performClick();
        Intent play = shadowOf(set).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertNotNull(play.getStringExtra("url"));
        TestSupport.waitUntil(() -> !TestSupport.backend().calls("/api/video/playHook").isEmpty());
        assertEquals("201", lastCall("/api/video/playHook").get("id"));
    }

    @Test
    public void aCityPickedFromTheSearchIsReturnedAndKeptAmongTheRecentCities() {
        TestSupport.login("13900000811");
        SelectCity2Activity picker = Robolectric.buildActivity(SelectCity2Activity.class).setup().get();
        // Waits for the preloading view to hide before typing, as both search tests do.
        TestSupport.waitUntil(() -> picker.findViewById(R.id.preloading_root).getVisibility() == View.GONE);

        ((EditText) picker.findViewById(R.id.et_search)).setText("北京");
        RecyclerView found = picker.findViewById(R.id.rv_search_result);
        TestSupport.waitUntil(() -> found.getVisibility() == View.VISIBLE && found.getChildCount() > 0);
        // The tap finishes the picker, with the chosen AreaItemEntity as the serializable "city"
        // extra of the result intent.
        found.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        AreaItemEntity city = (AreaItemEntity) shadowOf(picker).getResultIntent().getSerializableExtra("city");
        assertEquals("北京市", city.getName());

        // A fresh picker must list the city under recent cities, so the pick outlives the first
        // activity instance.
        SelectCity2Activity again = Robolectric.buildActivity(SelectCity2Activity.class).setup().get();
        TestSupport.waitUntil(() -> again.findViewById(R.id.preloading_root).getVisibility() == View.GONE);
        assertNotNull(ViewLookup.text(again.findViewById(R.id.rv_latest_city), "北京市"));
    }

    @Test
    public void aCitySearchWithNoMatchShowsTheEmptyPicture() {
        TestSupport.login("13900000812");
        SelectCity2Activity picker = Robolectric.buildActivity(SelectCity2Activity.class).setup().get();
        TestSupport.waitUntil(() -> picker.findViewById(R.id.preloading_root).getVisibility() == View.GONE);
        ((EditText) picker.findViewById(R.id.et_search)).setText("不存在的城市");
        // With no match, the empty picture is shown while the result list and the full city layout
        // are both hidden.
        TestSupport.waitUntil(() -> picker.findViewById(R.id.iv_search_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, picker.findViewById(R.id.rv_search_result).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.layout_cities).getVisibility());
    }

    @Test
    public void redPacketUsageListsWhereTheRedPacketCanBeSpent() {
        TestSupport.login("13900000813");
        // Opens the usage page for equities id 1 with a rule text. The request must echo
        // equities_id "1" and type "0".
        Intent start = RedPacketUsageActivity.Companion.newInstance(RuntimeEnvironment.getApplication(), 1L, "每单限用一个红包");
        RedPacketUsageActivity usage = Robolectric.buildActivity(RedPacketUsageActivity.class, start).setup().get();
        RecyclerView list = usage.findViewById(R.id.rv_show_list);
        // The adapter is attached asynchronously, hence the null check before counting.
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        assertEquals(View.GONE, usage.findViewById(R.id.empty_view).getVisibility());
        assertEquals("1", lastCall("/api/equities/getVipRedPacketActivitiesAndTicketsV3").get("equities_id"));
        assertEquals("0", lastCall("/api/equities/getVipRedPacketActivitiesAndTicketsV3").get("type"));

        // the toolbar's "规则" opens the rules overlay, a tap on it closes it
        assertNotNull(ViewLookup.text(usage.findViewById(R.id.layout_right), "规则"));
        // The overlay is shown and hidden synchronously, so these checks need no waiting.
        usage.findViewById(R.id.layout_right).performClick();
        assertEquals(View.VISIBLE, usage.findViewById(R.id.rules_layout).getVisibility());
        usage.findViewById(R.id.rules_layout).performClick();
        assertEquals(View.GONE, usage.findViewById(R.id.rules_layout).getVisibility());
    }

    @Test
    public void ticketsAndRedPacketUsageKeepOneListWhenRecreated() {
        TestSupport.login("13900000817");
        ActivityController<JustTicketsActivity> tickets = Robolectric.buildActivity(JustTicketsActivity.class,
                JustTicketsActivity.Companion.newInstance(RuntimeEnvironment.getApplication())).setup();
        // recreate() destroys the activity and rebuilds it from saved state, where the restored
        // fragment and a newly added one would both be counted.
        tickets.recreate();
        assertEquals(1, fragments(tickets.get(), ActivitiesTicketsFragment.class));

        ActivityController<RedPacketUsageActivity> usage = Robolectric.buildActivity(RedPacketUsageActivity.class,
                RedPacketUsageActivity.Companion.newInstance(RuntimeEnvironment.getApplication(), 1L, "每单限用一个红包")).setup();
        usage.recreate();
        assertEquals(1, fragments(usage.get(), RedPacketUsageFragment.class));
        RecyclerView list = usage.get().findViewById(R.id.rv_show_list);
        // The fragment kept across recreation must still load its list.
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void inviteNewShowsTheInviteInfoRecordsAndGifts() {
        TestSupport.login("13900000814");
        InviteNewActivity invite = Robolectric.buildActivity(InviteNewActivity.class,
                InviteNewActivity.Companion.newInstance(RuntimeEnvironment.getApplication())).setup().get();
        // The time view's id comes from the com.lihang library's R, not the app's.
        TextView time = invite.findViewById(com.lihang.R.id.time);
        TestSupport.waitUntil(() -> time.getText().toString().startsWith("活动时间："));
        // All three invite requests must have been made, in any order, before the button is
        // checked.
        TestSupport.waitUntil(() -> !TestSupport.backend().calls("/api/invite/info").isEmpty()
                && !TestSupport.backend().calls("/api/invite/records").isEmpty()
                && !TestSupport.backend().calls("/api/invite/gifts").isEmpty());
        assertEquals(View.VISIBLE, invite.findViewById(R.id.invite_button).getVisibility());
    }

    @Test
    public void aFailedCityListIsShown() throws Exception {
        TestSupport.login("13900001803");
        // Requests to the areas path fail only inside this try block. Closing the returned
        // AutoCloseable at the block's end limits the failure to this test.
        try (AutoCloseable offline = TestSupport.failing("api/ski_ranches/areas")) {
            Robolectric.buildActivity(SelectCity2Activity.class).setup();
            // The error toast is the only sign of the failure that is checked.
            TestSupport.waitUntil(() -> "获取城市列表出错，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        }
    }
}
