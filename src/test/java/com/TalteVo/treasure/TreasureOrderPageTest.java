/*
 * Checks the gift exchange form end to end. The test fetches the user's first card of type 1 from
 * getCardRoll, opens TreasureOrderPage for its grant_id, and waits for the gift's name to show. It
 * then fills in the receiver, phone and address, takes the area picker's default choice, and
 * submits. Finally it reads the backend's log of confirmExchange requests and checks that the last
 * one sent the grant_id and the address built as the area, a space, then the street.
 */
package com.TalteVo.treasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.TalteVo.R;
import com.TalteVo.testing.TestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TreasureOrderPageTest {

    @Test
    public void aGiftIsShownAndExchangedToTheGivenAddress() {
        String token = TestSupport.login("13900001411");
        JsonObject gift = TestSupport.post("api/homepage/getCardRoll", "access_token=" + token + "&type=1")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        String grantId = gift.get("grant_id").getAsString();
        // as the web page's gotoGiftExchange opens it
        TreasureOrderPage a = Robolectric.buildActivity(TreasureOrderPage.class,
                TreasureOrderPage.Companion.newInstance(RuntimeEnvironment.getApplication(), grantId)).setup().get();
        TextView title = a.findViewById(R.id.image_title);
        // The title is filled in by the page's own request for the gift, so the test waits for it.
        TestSupport.waitUntil(() -> gift.get("name").getAsString().equals(title.getText().toString()));

        ((EditText) a.findViewById(R.id.receiver)).setText("张三");
        ((EditText) a.findViewById(R.id.phone)).setText("13900001411");
        ((EditText) a.findViewById(R.id.address)).setText("松岭路1号");
        // The counter shows the address length over a 30 limit; the 5-character street gives
        // "5/30".
        assertEquals("5/30", ((TextView) a.findViewById(R.id.address_count)).getText().toString());
        a.findViewById(R.id.area).performClick();
        Dialog areas = ShadowDialog.getLatestDialog();
        // Confirming without scrolling accepts the picker's initial selection, so the test only
        // checks that the area is not empty.
        areas.findViewById(R.id.confirm).performClick();
        String area = ((TextView) a.findViewById(R.id.area)).getText().toString();
        assertFalse(area.isEmpty());

        a.findViewById(R.id.post_order).performClick();
        TestSupport.waitUntil(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The call log is cleared for each test by backend(), so the last entry is this submit.
        List<Map<String, String>> calls = TestSupport.backend().calls("/api/gift/confirmExchange");
        Map<String, String> sent = calls.get(calls.size() - 1);
        assertEquals(grantId, sent.get("grant_id"));
        // The sent address joins the picked area and the street with one space.
        assertEquals(area + " 松岭路1号", sent.get("address"));
    }
}
