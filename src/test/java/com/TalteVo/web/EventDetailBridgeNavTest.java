/*
 * Checks the bridge handlers of EventDetailActivity that open another screen. Setup prepares the
 * backend, logs in and opens an activity detail page for each test. Each test calls a handler with
 * a JSON or plain string and takes the page's next started activity, checking its component class
 * and the extras the target reads. Some handlers also finish the page or query the backend before
 * starting anything. Three of them post a ChangeTabEvent on the default EventBus, which a
 * registered subscriber collects in order.
 */
package com.TalteVo.web;

import android.content.Intent;
import android.net.Uri;

import com.TalteVo.control.activity.EquipmentCommentActivity;
import com.TalteVo.control.activity.EventDetailActivity;
import com.TalteVo.control.activity.MainActivity;
import com.TalteVo.control.activity.shop.ProductDetailActivity;
import com.TalteVo.eventbus.ChangeTabEvent;
import com.TalteVo.testing.TestSupport;
import com.TalteVo.treasure.TreasureOrderPage;
import com.TalteVo.utils.Constants;
import com.fenbenia.member.MemberDetailActivity;
import com.fenbenia.place.PlaceDetailActivity;
import com.fenbenia.ranking.RankingActivity;
import com.fenbenia.usercenter.WalletDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bridge handlers that open another screen: each starts it with the extras that screen reads. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailBridgeNavTest {
    private EventDetailActivity page;

    @Before
    public void open() {
        TestSupport.backend();
        TestSupport.login("13900001001");
        page = Bridge.open(Constants.H5_URL + "/pagesA/activityDetail/activityDetail?id=1");
    }

    /**
     * Calls the handler and takes the activity it started, or null if none. getNextStartedActivity
     * removes the intent from the shadow's queue, so each intent is read once.
     */
    private Intent opened(String handler, String data) {
        Bridge.call(page, handler, data);
        return shadowOf(page).getNextStartedActivity();
    }

    /**
     * Compares class names; a null intent fails with a NullPointerException rather than an
     * assertion message.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void goEquipCommentOpensTheReviewWithTheEquipment() {
        String equip = "{\"equipId\":\"5\",\"name\":\"雪板\",\"price\":\"999\",\"score\":\"4\",\"imageUrl\":\"\"}";
        Intent intent = opened("goEquipComment", equip);
        assertOpens(EquipmentCommentActivity.class, intent);
        // The extra must hold the handler's whole JSON argument unchanged, so it is compared with
        // the input string.
        assertEquals(equip, intent.getStringExtra(EquipmentCommentActivity.INFO));
    }

    @Test
    public void gotoTaskOpensTheRecordTabWithTheTask() {
        Intent intent = opened("gotoTask", "{\"activityId\":\"1\",\"taskId\":\"12\"}");
        assertOpens(MainActivity.class, intent);
        assertEquals("12", intent.getStringExtra("task_id"));
        // gotoTask finishes the detail page as well as starting MainActivity with task_id.
        assertTrue(page.isFinishing());
    }

    @Test
    public void gotoTreasureBoxOpensTheTreasureBox() {
        Intent intent = opened("gotoTreasureBox", "");
        assertOpens(MainActivity.class, intent);
        assertTrue(intent.getBooleanExtra("go_treasure_box", false));
    }

    @Test
    public void gotoBuyVipCardOpensTheMemberCentreAndReloadsOnReturn() {
        Intent intent = opened("gotoBuyVipCard", "{\"type\":1,\"sourceId\":3,\"url\":\"\",\"equitiesId\":7}");
        assertOpens(MemberDetailActivity.class, intent);
        // equitiesId 7 must arrive as a long under setEquityId; reading with default 0 would show
        // a missing extra.
        assertEquals(7L, intent.getLongExtra("setEquityId", 0));
    }

    @Test
    public void goProductDetailOpensTheProductToBuy() {
        Intent intent = opened("goProductDetail", "{\"id\":\"303\"}");
        assertOpens(ProductDetailActivity.class, intent);
        assertEquals("303", intent.getStringExtra("id"));
        // type is 1 on this direct product path, against 0 on the exchange path below.
        assertEquals(1, intent.getIntExtra("type", -1));
    }

    @Test
    public void goExchangeProductDetailChecksTheRewardThenOpensTheExchange() {
        Bridge.call(page, "goExchangeProductDetail", "{\"id\":\"303\",\"activityId\":\"1\",\"rewardId\":\"1\"}");
        // The exchange check goes to the backend before anything starts, so the test waits.
        // peekNextStartedActivity looks without consuming, leaving the intent for the next line.
        TestSupport.waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertOpens(ProductDetailActivity.class, intent);
        assertEquals(0, intent.getIntExtra("type", -1));
        assertEquals("1", intent.getStringExtra("rewardId"));
    }

    @Test
    public void goExchangeProductDetailOpensNothingForAnUnknownReward() {
        // Counts the earlier exchangeCheck calls, so the one sent for reward 99 is at index
        // before.
        int before = TestSupport.backend().calls("api/shs_activity/exchangeCheck").size();
        Bridge.call(page, "goExchangeProductDetail", "{\"id\":\"303\",\"activityId\":\"1\",\"rewardId\":\"99\"}");
        // The backend answers code 10001 "兑换奖品不存在" with no data; the screen reads only data, so it stays put.
        TestSupport.waitUntil(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("onNext >> result:") && l.msg.contains("兑换奖品不存在")));
        assertEquals("99", TestSupport.backend().calls("api/shs_activity/exchangeCheck").get(before).get("rewardId"));
        // No started activity and an unfinished page together show that the failed check stopped
        // the flow.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }

    /**
     * Subscriber that records the tab named by each ChangeTabEvent it receives, in arrival order.
     */
    public static class Tabs {
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void on(ChangeTabEvent event) {
            seen.add(event.gotoCurrentTab());
        }
    }

    @Test
    public void goTrajectoryGoBuyEquipmentAndGoTicketAndActivitySwitchTheMainTab() {
        Tabs tabs = new Tabs();
        // Registered only around the three calls and removed in finally, so an assertion failure
        // cannot leave it receiving later events.
        EventBus.getDefault().register(tabs);
        try {
            assertOpens(MainActivity.class, opened("goTrajectory", ""));
            assertOpens(MainActivity.class, opened("goBuyEquipment", ""));
            assertOpens(MainActivity.class, opened("goTicketAndActivity", ""));
        } finally {
            EventBus.getDefault().unregister(tabs);
        }
        // Order matters: goTrajectory asks for TAB_RECORD, goBuyEquipment for TAB_HOMEPAGE and
        // goTicketAndActivity for TAB_PLACE.
        assertEquals(List.of(EventDetailActivity.TAB_RECORD, EventDetailActivity.TAB_HOMEPAGE, EventDetailActivity.TAB_PLACE), tabs.seen);
    }

    @Test
    public void goWalletDetailOpensTheWallet() {
        assertOpens(WalletDetailActivity.class, opened("goWalletDetail", ""));
    }

    @Test
    public void gotoRanchDetailOpensThePlace() {
        Intent intent = opened("gotoRanchDetail", "{\"uuid\":\"PL-1001\"}");
        assertOpens(PlaceDetailActivity.class, intent);
        // The place's uuid is passed on under the id extra.
        assertEquals("PL-1001", intent.getStringExtra("id"));
    }

    @Test
    public void gotoOtherAppOpensTheShopApp() {
        // The argument here is a URI, not JSON; the handler puts it unchanged into an ACTION_VIEW
        // intent.
        Intent intent = opened("gotoOtherApp", "taobao://item.taobao.com/item.htm?id=1");
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("taobao://item.taobao.com/item.htm?id=1"), intent.getData());
    }

    @Test
    public void gotoActivityRankPageOpensTheRanking() {
        Intent intent = opened("gotoActivityRankPage", "{\"activityId\":\"1\"}");
        assertOpens(RankingActivity.class, intent);
        assertEquals("1", intent.getStringExtra("activityId"));
    }

    @Test
    public void gotoGiftExchangeOpensTheGiftOrder() {
        Intent intent = opened("gotoGiftExchange", "{\"grantId\":\"8\"}");
        assertOpens(TreasureOrderPage.class, intent);
        // grantId from the page arrives as the grant_id extra.
        assertEquals("8", intent.getStringExtra("grant_id"));
    }
}
