/*
 * Exercises MainStartActivity, the record tab, on Robolectric against the test backend. Its AMap
 * markers are told apart by snippet: "me", "Treasure2", "user", and "Treasure2-open" once a chest
 * is opened. GPS fixes are injected through RecordTests.fix. There are two setups. locatedTab
 * builds the tab alone after login, with the teammates-only pref off. locatedInMain reaches the
 * tab through MainActivity's tab host and leaves login and prefs to the caller. Screens opened
 * through RecordTests.open are destroyed after every test by close().
 */
package com.TalteVo.record;

import static com.TalteVo.record.RecordTests.LAT;
import static com.TalteVo.record.RecordTests.LNG;
import static com.TalteVo.record.RecordTests.fix;
import static com.TalteVo.record.RecordTests.map;
import static com.TalteVo.record.RecordTests.markers;
import static com.TalteVo.record.RecordTests.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.MainActivity;
import com.TalteVo.control.activity.MainStartActivity;
import com.TalteVo.control.activity.UserAccountActivity;
import com.TalteVo.control.activity.mainstart.FindPeopleBottomDialog;
import com.TalteVo.control.activity.mainstart.TeamUpBottomDialog;
import com.TalteVo.control.activity.mainstart.UserCardDialog;
import com.TalteVo.control.newBean.bean.NearByBean;
import com.TalteVo.control.newBean.db.MySnowRecordSQL;
import com.TalteVo.control.newBean.fragmentSocial.SocialFansFragment;
import com.TalteVo.control.newBean.fragmentSocial.SocialLikeFragment;
import com.TalteVo.others.utils.NewRecordListUtils;
import com.TalteVo.testing.TestSupport;
import com.TalteVo.utils.SharedPreferenceUtil;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.fenbenia.place.PlaceListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The record tab's map: my position, the ski slopes, treasure chests and people near me; team up and find people. */
@RunWith(RobolectricTestRunner.class)
public class RecordTabTest {

    /**
     * Runs after each test, failing ones included, so every activity opened through
     * RecordTests.open is torn down before the next test starts.
     */
    @After
    public void close() {
        RecordTests.closeAll();
    }

    /** The record tab as MainActivity's tab host starts it (no extras), located beside the first ski area. */
    private static MainStartActivity locatedTab(String phone) {
        TestSupport.login(phone);
        // everyone near me shows: the team-up sheet's "only teammates" switch was turned off
        SharedPreferenceUtil.getBestDoInfoSharedPreference().edit().putBoolean("isFriend", false).commit();
        RecordTests.locationOn();
        MainStartActivity tab = RecordTests.open(Robolectric.buildActivity(MainStartActivity.class));
        // A fix at LAT/LNG, altitude 1500 m and speed 0 gives the tab its position; the wait below
        // depends on the markers this position brings.
        fix(LAT, LNG, 1500, 0f);
        AMap map = map(tab);
        // Callers get the tab only once there is one me marker, ten chests and at least two other
        // users, so they can tap markers without a wait of their own.
        TestSupport.waitUntil(() -> markers(map, "me").size() == 1 && markers(map, "Treasure2").size() == 10
                && markers(map, "user").size() >= 2);
        return tab;
    }

    @Test
    public void theMapShowsMeTheSlopesTheTreasuresAndPeopleNearby() {
        // the slopes are fetched at login (UserLoginActivity) and kept in the local slope table
        String token = TestSupport.login("13900001101");
        // each test starts with empty prefs, as after installing; the slope table (kept by a static
        // helper for the whole run) is emptied to match, else the fetch below adds its rows a second time
        for (String snowId : new String[]{"1001", "1002", "1004"}) MySnowRecordSQL.getInstance(null).delete(snowId);
        // Starts the slope fetch. The wait checks both the snowId_size pref (three ski areas) and
        // two rows in the slope table for each area queried.
        new NewRecordListUtils(token).getSnowRecordAllList();
        SharedPreferences sp = SharedPreferenceUtil.getBestDoInfoSharedPreference();
        TestSupport.waitUntil(() -> sp.getInt("snowId_size", 0) == 3
                && MySnowRecordSQL.getInstance(null).select("1001", "1").size() == 2
                && MySnowRecordSQL.getInstance(null).select("1002", "0").size() == 2
                && MySnowRecordSQL.getInstance(null).select("1004", "0").size() == 2);

        // The same phone is used again, so the map belongs to the user whose slope rows were just
        // fetched.
        MainStartActivity tab = locatedTab("13900001101");
        AMap map = map(tab);
        // four slopes in the three ski areas, the cable car among them
        TestSupport.waitUntil(() -> map.getPolylines().size() == 4);
        Marker me = markers(map, "me").get(0);
        assertEquals(LAT, me.getPosition().latitude, 1e-9);
        assertEquals(LNG, me.getPosition().longitude, 1e-9);
        // the chests lie within the generating distance (500 m) around me
        for (Marker chest : markers(map, "Treasure2")) {
            // 0.005 degrees of latitude is about 555 m, just over the 500 m radius, so each chest
            // must lie within that band north or south of me.
            assertTrue(Math.abs(chest.getPosition().latitude - LAT) < 0.005);
        }
        // LNG + "" yields the same decimal text as Double.toString, so the nearby-people request
        // must carry the fix's longitude unchanged.
        assertEquals(LNG + "", TestSupport.backend().calls("api/gps/getRangeUsers").get(0).get("longitude"));
    }

    @Test
    public void grabbingATreasureShowsWhatItHeld() {
        MainStartActivity tab = locatedTab("13900001102");
        AMap map = map(tab);
        Marker chest = markers(map, "Treasure2").get(0);
        assertTrue(map.tapMarker(chest));
        // Once opened, the chest's snippet becomes Treasure2-open, so markers(map, "Treasure2") no
        // longer lists it.
        TestSupport.waitUntil(() -> "Treasure2-open".equals(chest.getSnippet()));
        List<String> log = TestSupport.backend().log();
        // The backend logs each draw. reduce((a, b) -> b) keeps the last matching line, and the
        // prize text after the marker decides which dialog tag to wait for.
        String drawn = log.stream().filter(l -> l.contains("opened a chest: ")).reduce((a, b) -> b).get();
        String prize = drawn.substring(drawn.indexOf("opened a chest: ") + "opened a chest: ".length());
        // A prize containing 红包 maps to ZooRedPacketDialog, 空宝箱 to ZooRemindDialog, and anything
        // else to ZooPrizeDialog. For example, 现金红包 contains 红包, so its price view must read 1.88.
        String dialog = prize.contains("红包") ? "ZooRedPacketDialog" : prize.equals("空宝箱") ? "ZooRemindDialog" : "ZooPrizeDialog";
        TestSupport.waitUntil(() -> tab.getFragmentManager().findFragmentByTag(dialog) != null);
        Fragment shown = tab.getFragmentManager().findFragmentByTag(dialog);
        if (prize.equals("现金红包")) {
            assertEquals("1.88", ((TextView) shown.getView().findViewById(R.id.price)).getText().toString());
        } else if (prize.equals("空宝箱")) {
            assertEquals("宝箱是空的", ((TextView) shown.getView().findViewById(R.id.tv_remind_text)).getText().toString());
        }
        // an opened chest gives nothing more
        int asked = TestSupport.backend().calls("api/gift/getPrize").size();
        map.tapMarker(chest);
        // A condition that holds at once still passes through waitUntil, giving work queued by the
        // tap a turn before the count is compared.
        TestSupport.waitUntil(() -> true);
        assertEquals(asked, TestSupport.backend().calls("api/gift/getPrize").size());
    }

    @Test
    public void startingBeforeTheFirstFixOnlyAsksToWait() {
        TestSupport.login("13900001103");
        // Location is on but no fix is ever simulated, so the tab has no position when start is
        // pressed.
        RecordTests.locationOn();
        MainStartActivity tab = RecordTests.open(Robolectric.buildActivity(MainStartActivity.class));
        tab.findViewById(R.id.tv_start).performClick();
        assertEquals("正在定位，请稍候", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the toast is the tap's only effect.
        assertNull(next());
    }

    @Test
    public void teamUpAndFindPeopleOpenTheirSheetsAndAPickedPersonShowsTheirCard() {
        MainStartActivity tab = locatedTab("13900001104");
        // Both sheets are dialogs, so the latest dialog shows which one a button opened. The first
        // is dismissed so it cannot be mistaken for the second.
        tab.findViewById(R.id.tv_team).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TeamUpBottomDialog);
        ShadowDialog.getLatestDialog().dismiss();

        tab.findViewById(R.id.tv_find).performClick();
        FindPeopleBottomDialog sheet = (FindPeopleBottomDialog) ShadowDialog.getLatestDialog();
        RecyclerView people = sheet.getPeopleList();
        // At least two rows are awaited so that row 1 exists before it is clicked.
        TestSupport.waitUntil(() -> people.getChildCount() >= 2);
        people.getChildAt(1).performClick();
        // The card does not show within the click itself, so the test waits for it to become the
        // latest dialog.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UserCardDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Located on the record tab of MainActivity, as the app starts it. */
    private static MainStartActivity locatedInMain() {
        // Unlike locatedTab, this neither logs in nor changes the isFriend pref, so callers log in
        // first and the saved pref stays as it is.
        RecordTests.locationOn();
        // MainActivity is tracked for closeAll, and the record tab is its child activity, reached
        // through the navbar click.
        MainStartActivity tab = RecordTests.recordTab(RecordTests.openMain());
        fix(LAT, LNG, 1500, 0f);
        TestSupport.waitUntil(() -> markers(map(tab), "me").size() == 1);
        return tab;
    }

    @Test
    public void aTapOnMyPositionOpensMyOwnCardWithMyFansMyLikesAndTheProfileEditor() {
        // Two logins: the first user's token is kept so that user can follow the second. The
        // second user stays logged in and is "me", and user_id is read after that login.
        String fan = TestSupport.login("13900001111");
        TestSupport.login("13900001112");
        String me = SharedPreferenceUtil.getBestDoInfoSharedPreference().getString("user_id", "");
        // Gives me exactly one fan, user 1111, whose name the fans list must show.
        TestSupport.post("api/follow/add", "access_token=" + fan + "&fid=" + me);
        MainStartActivity tab = locatedInMain();
        assertTrue(map(tab).tapMarker(markers(map(tab), "me").get(0)));
        UserCardDialog card = (UserCardDialog) ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        // A visible improve-profile button is the check that this is my own card.
        assertEquals(View.VISIBLE, card.findViewById(R.id.user_btn_improve).getVisibility());

        card.findViewById(R.id.user_fans_count).performClick();
        Intent fans = next();
        // The fans screen is built from the exact intent the card started, so it receives whatever
        // extras the card set.
        RecyclerView list = RecordTests.open(Robolectric.buildActivity(SocialFansFragment.class, fans)).findViewById(R.id.social_fans_list);
        TestSupport.waitUntil(() -> list.getChildCount() == 1);
        assertTrue(RecordTests.texts(list.getChildAt(0)).contains("用户1111"));
        card.findViewById(R.id.user_likes_count).performClick();
        assertEquals(SocialLikeFragment.class.getName(), next().getComponent().getClassName());
        card.findViewById(R.id.user_btn_improve).performClick();
        assertEquals(UserAccountActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aFixGoesWithThePlacesListSoItsRowsShowTheirDistance() {
        TestSupport.login("13900001113");
        // The tab's getParent() is the hosting MainActivity, which owns the other tabs.
        MainActivity main = (MainActivity) locatedInMain().getParent();
        main.findViewById(R.id.layout_tab_place).performClick();
        // The places tab is another child of the same host, and its request must carry the fix
        // taken on the record tab.
        PlaceListActivity places = (PlaceListActivity) main.getLocalActivityManager().getActivity(MainActivity.TAB_PLACE);
        RecyclerView rows = places.findViewById(R.id.rv_place_list);
        TestSupport.waitUntil(() -> !TestSupport.backend().calls("/api/ski_ranches/index").isEmpty() && rows.getChildCount() > 0);
        Map<String, String> asked = TestSupport.backend().calls("/api/ski_ranches/index").get(0);
        // The request's lat and lng must equal String.valueOf of the fix coordinates, character
        // for character.
        assertEquals(String.valueOf(LAT), asked.get("lat"));
        assertEquals(String.valueOf(LNG), asked.get("lng"));
        assertEquals("0.1km", RecordTests.text(rows.getChildAt(0), R.id.tv_place_distance));
    }

    @Test
    public void withOnlyTeammatesSavedOnlyMyTeammatesShowAtStart() {
        String mate = TestSupport.login("13900001114");
        String mateId = SharedPreferenceUtil.getBestDoInfoSharedPreference().getString("user_id", "");
        TestSupport.post("api/team/addteam", "access_token=" + mate + "&name=" + TestSupport.enc("近旁小队"));
        TestSupport.post("api/gps/getRangeUsers", "access_token=" + mate + "&longitude=" + LNG + "&latitude=" + LAT + "&distance=500&type=2");
        String me = TestSupport.login("13900001115");
        TestSupport.post("api/team/addteam", "access_token=" + me + "&name=" + TestSupport.enc("近旁小队"));
        // "only teammates" is on, as saved (the default)
        MainStartActivity tab = locatedInMain();
        AMap map = map(tab);
        // Both the range query and the teamfriend query must have run. With teammates-only on, the
        // single remaining user marker is the one checked.
        TestSupport.waitUntil(() -> !TestSupport.backend().calls("api/gps/getRangeUsers").isEmpty()
                && !TestSupport.backend().calls("api/team/teamfriend").isEmpty() && markers(map, "user").size() == 1);
        // Each user marker carries its NearByBean user as its object, and that user's id must be
        // the mate's.
        assertEquals(mateId, String.valueOf(((NearByBean.DataBean.UsersBean) markers(map, "user").get(0).getObject()).getUser_id()));
    }
}
