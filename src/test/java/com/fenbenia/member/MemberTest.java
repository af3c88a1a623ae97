/*
 * Covers the member page of a user who became a member by activating an exchange code, and the
 * screens it starts: rules, QR code, brands, lounges, courses with the video player, and the gift
 * exchange with its address form. memberPage logs in and activates the code through a direct API
 * post. It then uses NotMemberTest's openPage and page to confirm that AlreadyMemberFragment is
 * shown. Started intents are taken with getNextStartedActivity and opened by hand with open. The
 * gift test reads the stock straight from getEquitiesInfo to prove that the exchange lowered the
 * picked combination by one.
 */
package com.fenbenia.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.testing.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The member page of a member (card 1 through an exchange code) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    /** Lets ButterKnife's click debouncer (one flag for the whole process) re-arm before the looper is reset. */
    @After
    public void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Logs in the member of these tests (made one once with a code of card 1) and opens the member page. */
    static MemberDetailActivity memberPage() {
        // The token from login authenticates the activation post. Two tests call memberPage, so
        // the activation may be posted again for a user who is already a member, and only the
        // resulting page is checked.
        String token = TestSupport.login("13900001302");
        TestSupport.post("api/equities/activateEquities", "access_token=" + token + "&activationCode=SNOW-2024-0001");
        MemberDetailActivity a = NotMemberTest.openPage("13900001302").get();
        assertTrue(NotMemberTest.page(a) instanceof AlreadyMemberFragment);
        return a;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity a, int id) {
        // Reads from the whole window, for views anywhere in the activity.
        return text(a.getWindow().getDecorView(), id);
    }

    static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theCardWithItsPrivilegesOpensTheRulesTheQrCodeAndTheMoreLists() {
        MemberDetailActivity a = memberPage();
        // Checks only the shape of the card number: the label, then 88 and one or more digits.
        assertTrue(text(a, R.id.tv_card_number).matches("会员卡号：88\\d+"));
        assertTrue(text(a, R.id.tv_over_time).startsWith("有效期：20"));
        assertEquals("300.00", text(a, R.id.tv_red_packet_price));
        RecyclerView privileges = a.findViewById(R.id.rv_privilege);
        // Four privileges are laid out, and the third and fourth are tapped below.
        assertEquals(4, privileges.getChildCount());

        a.findViewById(R.id.tv_view_rules).performClick();
        // The rules page gets the intent the member page started. It must load HTML containing the
        // rules heading through loadDataWithBaseURL.
        MemberRulesActivity rules = open(MemberRulesActivity.class, shadowOf(a).getNextStartedActivity());
        WebView web = rules.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("会员权益说明"));

        a.findViewById(R.id.tv_view_qr_code).performClick();
        Intent qr = shadowOf(a).getNextStartedActivity();
        assertTrue(qr.getStringExtra("qr_code").endsWith(".png"));
        open(MemberQrCodeActivity.class, qr);

        privileges.getChildAt(2).performClick(); // a privilege of type 3: the brands
        Intent brands = shadowOf(a).getNextStartedActivity();
        assertEquals(MoreBrandsActivity.class.getName(), brands.getComponent().getClassName());
        // The default here is 0, so reading 1 proves the card's id was passed.
        assertEquals(1L, brands.getLongExtra("equity_id", 0));
        privileges.getChildAt(3).performClick(); // type 4: the VIP lounges
        assertEquals(MoreVipRoomActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreBrandsAndLounges() {
        TestSupport.login("13900001302");
        MoreBrandsActivity brands = open(MoreBrandsActivity.class, MoreBrandsActivity.Companion.newInstance(1, RuntimeEnvironment.getApplication()));
        RecyclerView grid = brands.findViewById(R.id.rv_brands);
        TestSupport.waitUntil(() -> grid.getChildCount() == 4);
        // The brand list is requested 30 per page, and four brands come back.
        assertEquals("30", NotMemberTest.last("/api/equities/getBrandsList").get("pageSize"));

        MoreVipRoomActivity rooms = open(MoreVipRoomActivity.class, MoreVipRoomActivity.Companion.newInstance(1, RuntimeEnvironment.getApplication()));
        RecyclerView list = rooms.findViewById(R.id.rv_vip_rooms);
        TestSupport.waitUntil(() -> list.getChildCount() == 3);
        assertEquals("松岭VIP休息室", text(list.getChildAt(0), R.id.tv_name));
        list.getChildAt(0).performClick(); // the lounge's page (MemberPagesTest)
        Intent room = shadowOf(rooms).getNextStartedActivity();
        assertEquals(VipRoomDetailActivity.class.getName(), room.getComponent().getClassName());
        // The lounge travels as the serializable "roomData" extra.
        assertEquals("松岭VIP休息室", ((com.fenbenia.member.bean.VipRoomListItem) room.getSerializableExtra("roomData")).getVip_name());
    }

    @Test
    public void coursesBySportTypeAndPlayingOne() {
        TestSupport.login("13900001302");
        MoreCoursesActivity courses = open(MoreCoursesActivity.class, MoreCoursesActivity.Companion.newInstance(RuntimeEnvironment.getApplication(), 1));
        RecyclerView types = courses.findViewById(R.id.rv_types);
        RecyclerView list = courses.findViewById(R.id.rv_course);
        // The first tab shows two sport types and two courses.
        TestSupport.waitUntil(() -> types.getChildCount() == 2 && list.getChildCount() == 2);
        // Remembers the first tab's title, so the wait below can tell when the second tab's data
        // has replaced it.
        String first = text(courses, R.id.type_title);
        types.getChildAt(1).performClick();
        TestSupport.waitUntil(() -> !text(courses, R.id.type_title).equals(first) && list.getChildCount() == 2
                && text(list.getChildAt(0), R.id.name).startsWith("单板"));
        list.getChildAt(0).performClick();
        // The player is started asynchronously after the tap. peekNextStartedActivity waits
        // without consuming the intent, which is then taken on the next line.
        TestSupport.waitUntil(() -> shadowOf(courses).peekNextStartedActivity() != null);
        Intent play = shadowOf(courses).getNextStartedActivity();
        assertTrue(play.getStringExtra("url").endsWith("/media/course_3.mp4"));
        // the player reads the course through the app's video cache; the framework player is told its length
        String cached = com.TalteVo.MyApplication.getProxy().getProxyUrl(play.getStringExtra("url"));
        // Registers a duration of 65 000 ms for the proxied URL, because ShadowMediaPlayer needs
        // media info for a data source before it can prepare it.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(cached),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(65_000, 0));
        VideoPlayActivity video = open(VideoPlayActivity.class, play);
        TestSupport.waitUntil(() -> video.findViewById(R.id.video_control).getVisibility() == View.VISIBLE);
        // 65 000 ms is 65 seconds, shown as 01:05.
        assertEquals("01:05", text(video, R.id.video_total));
    }

    @Test
    public void aGiftIsPickedThenSentToAGoodPhoneAfterAMalformedOneIsRefused() {
        MemberDetailActivity a = memberPage();
        a.findViewById(R.id.tv_get_gift).performClick();
        GetMemberGiftActivity gift = open(GetMemberGiftActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("¥299.00", text(gift, R.id.tv_market_price));
        gift.findViewById(R.id.layout_get_gift).performClick(); // opens the size and colour picker
        assertEquals(View.VISIBLE, gift.findViewById(R.id.pop_scrollView).getVisibility());
        // The size list is the third child of pop_content. Idling lets its rows exist before one
        // is clicked.
        RecyclerView sizes = (RecyclerView) ((android.view.ViewGroup) gift.findViewById(R.id.pop_content)).getChildAt(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        sizes.getChildAt(1).performClick(); // L
        // Picking L updates the stock line to L's count.
        assertEquals("库存：4件", text(gift, R.id.pop_count));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        gift.findViewById(R.id.layout_get_gift).performClick();
        // With a size picked, the same button now starts the address page carrying "size" L.
        Intent where = shadowOf(gift).getNextStartedActivity();
        assertEquals("L", where.getStringExtra("size"));

        GetMemberGiftAddressActivity address = open(GetMemberGiftAddressActivity.class, where);
        assertEquals("会员礼盒", text(address, R.id.gift_title));
        assertEquals("L", text(address, R.id.gift_size));
        assertEquals(text(gift, R.id.stock_count), text(address, R.id.count));
        // Counts kindExchange calls before the bad attempt, to show that the refused form sends
        // nothing.
        int exchanges = TestSupport.backend().calls("/api/equities/kindExchange").size();
        ((android.widget.EditText) address.findViewById(R.id.et_receiver)).setText("王雪");
        ((android.widget.EditText) address.findViewById(R.id.et_phone)).setText("1390000130");
        // The phone typed above has ten digits, which the form refuses below.
        address.findViewById(R.id.iv_select_area).performClick();
        // Confirms the area dialog's default selection, which gives the address checked next.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertEquals("北京市北京市东城区", text(address, R.id.et_address));
        // Idling between taps lets the click debouncer accept the next tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        address.findViewById(R.id.layout_get_gift).performClick();
        assertEquals("手机号格式不正确，请检查", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(exchanges, TestSupport.backend().calls("/api/equities/kindExchange").size());

        // with a good phone the picked combination is exchanged: its stock goes down by one
        int stock = stock("size:l,color:black");
        ((android.widget.EditText) address.findViewById(R.id.et_phone)).setText("13900001302");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        address.findViewById(R.id.layout_get_gift).performClick();
        // A good phone lets the exchange through, and the address page finishes.
        TestSupport.waitUntil(address::isFinishing);
        java.util.List<java.util.Map<String, String>> sent = TestSupport.backend().calls("/api/equities/kindExchange");
        // The request names the combination by the same key the stock list uses.
        assertEquals("size:l,color:black", sent.get(sent.size() - 1).get("uniqueKey"));
        assertEquals(stock - 1, stock("size:l,color:black"));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(address).getResultCode());
        // Feeds the address page's result back to the gift page by hand. The gift page then
        // finishes, and the member page marks the gift as exchanged.
        shadowOf(gift).receiveResult(where, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        assertTrue(gift.isFinishing());
        assertEquals("已兑换", text(a, R.id.tv_get_gift));
    }

    /** The backend stand-in's stock of the member gift's combination, as the member page lists it. */
    private static int stock(String key) {
        // Uses the current token, so the reply reflects this member's card.
        String token = com.TalteVo.utils.SharedPreferenceUtil.getNewAccessToken();
        com.google.gson.JsonArray stock = TestSupport.post("api/equities/getEquitiesInfo", "access_token=" + token).getAsJsonObject("data")
                .getAsJsonArray("dynamic").get(0).getAsJsonObject().getAsJsonObject("kind").getAsJsonArray("stock");
        for (com.google.gson.JsonElement e : stock) {
            if (key.equals(e.getAsJsonObject().get("key").getAsString())) return e.getAsJsonObject().get("stock").getAsInt();
        }
        // An absent key fails the test instead of returning a default count.
        throw new AssertionError("no stock " + key);
    }
}
