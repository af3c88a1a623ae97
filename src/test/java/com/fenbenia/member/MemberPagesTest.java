/*
 * Opens the member subpages directly, with the data their callers would hand over, and checks the
 * fields and taps each page shows. The data comes from literal intents or from card 1 of the
 * getEquitiesInfo reply, converted to beans with Gson. None of these tests logs in. The @After
 * idle drains the main looper between tests.
 */
package com.fenbenia.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.testing.TestSupport;
import com.fenbenia.member.bean.EquityLease;
import com.fenbenia.member.bean.VipRoomListItem;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The member's pages that open with what their callers hand over: the QR code pages, the festival gift, a lounge, the rent detail. */
@RunWith(RobolectricTestRunner.class)
public class MemberPagesTest {

    /** Lets ButterKnife's click debouncer (one flag for the whole process) re-arm before the looper is reset. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Runs the full create, start and resume sequence, so the views exist on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Card 1 as the backend lists it to the member page. */
    static JsonElement card(String part) {
        // Posts an empty body, so no access token is sent. get(0) throws if the dynamic array is
        // empty.
        return TestSupport.post("api/equities/getEquitiesInfo", "").getAsJsonObject("data").getAsJsonArray("dynamic")
                .get(0).getAsJsonObject().get(part);
    }

    @Test
    public void theSportRecoveryAndTravelCodesAndTheFestivalGiftPage() {
        // what the privilege taps send: the card's code for a member, "" for others
        MemberSportRecoveryActivity recovery = open(MemberSportRecoveryActivity.class,
                MemberSportRecoveryActivity.Companion.newInstance(RuntimeEnvironment.getApplication(), TestSupport.backend().baseUrl() + "/img/qr_recovery.png"));
        // A real code URL hides the hint, and the empty code below shows it.
        assertEquals(View.GONE, recovery.findViewById(R.id.tv_qr_hint).getVisibility());
        MemberTravelActivity travel = open(MemberTravelActivity.class, MemberTravelActivity.Companion.newInstance(RuntimeEnvironment.getApplication(), ""));
        assertEquals(View.VISIBLE, travel.findViewById(R.id.tv_qr_hint).getVisibility());
        open(MemberFestivalGiftActivity.class, MemberFestivalGiftActivity.Companion.newInstance(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aLoungesPageWithItsExpandableDescription() {
        // The first lounge in card 1's vipRoom array becomes the bean the lounge page takes.
        VipRoomListItem item = new Gson().fromJson(card("vipRoom").getAsJsonArray().get(0), VipRoomListItem.class);
        VipRoomDetailActivity room = open(VipRoomDetailActivity.class, VipRoomDetailActivity.Companion.newInstance(item, RuntimeEnvironment.getApplication()));
        assertEquals("松岭VIP休息室", text(room.getWindow().getDecorView(), R.id.room_title));
        assertEquals("营业时间：08:30-17:00", text(room.getWindow().getDecorView(), R.id.room_time));
        assertEquals("热饮、储物、充电", text(room.getWindow().getDecorView(), R.id.room_desc));
        // The test environment has no navigation app, so the tap ends in this toast.
        room.findViewById(R.id.tv_navigation).performClick();
        assertEquals("未检测到第三方导航软件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRentDetailListsItsShops() {
        EquityLease lease = new Gson().fromJson(card("lease"), EquityLease.class);
        MemberRentDetailActivity rent = open(MemberRentDetailActivity.class, MemberRentDetailActivity.Companion.getInstance(RuntimeEnvironment.getApplication(), lease));
        RecyclerView shops = rent.findViewById(R.id.rv_place_list);
        // Idling lets the shop list lay out its rows. Without it, getChildAt(0) may be null.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("松岭雪具店", text(shops.getChildAt(0), R.id.rent_place_title));
        assertEquals(2, ((RecyclerView) rent.findViewById(R.id.rv_rent_icons)).getChildCount());
    }
}
