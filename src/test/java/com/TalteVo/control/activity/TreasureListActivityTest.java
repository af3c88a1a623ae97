/*
 * Tests the rewards list, its cash tab and the phone-binding screen against the stub backend. A
 * reward tap starts ExchangeActivity, and the test builds that screen from the same intent to
 * check its rule and code. The cash test first earns cash through direct api/gift/getPrize posts,
 * then checks the tab's total and its log. The withdraw test checks the refusal for an account
 * without cash. The phone tests log in, send an SMS code, and type in the code the backend
 * recorded for that phone.
 */
package com.TalteVo.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.testing.TestSupport;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TreasureListActivityTest {

    /**
     * Two overloads of shown read a TextView's text from a view or from an activity's decor view,
     * so list rows and whole screens share one helper.
     */
    private static String shown(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String shown(android.app.Activity screen, int id) {
        return shown(screen.getWindow().getDecorView(), id);
    }

    /**
     * Tab index 1 is the cash tab; clicking its view selects it the way a tap would.
     */
    private static TreasureListActivity openCashTab() {
        TreasureListActivity t = Robolectric.buildActivity(TreasureListActivity.class).setup().get();
        ((TabLayout) t.findViewById(R.id.treasure_tab)).getTabAt(1).view.performClick();
        return t;
    }

    @Test
    public void aRewardOpensItsExchangePageWithRuleAndCode() {
        String token = TestSupport.login("13900001603");
        TreasureListActivity t = Robolectric.buildActivity(TreasureListActivity.class).setup().get();
        RecyclerView list = t.findViewById(R.id.treasure_preferential_list);
        // Three rewards are expected for this account.
        TestSupport.waitUntil(() -> list.getChildCount() == 3);
        assertEquals("公开赛第3名奖品", shown(list.getChildAt(0), R.id.preferential_name));

        list.getChildAt(0).performClick();
        Intent exchange = shadowOf(t).getNextStartedActivity();
        // Reward rows start the exchange screen with type "4" and the current token.
        assertEquals("4", exchange.getStringExtra("type"));
        assertEquals(token, exchange.getStringExtra("access_token"));
        ExchangeActivity e = Robolectric.buildActivity(ExchangeActivity.class, exchange).setup().get();
        TestSupport.waitUntil(() -> shown(e, R.id.exchange_text).equals("凭兑换码到松岭服务台领取"));
        // The user id is read from the app's taltevo_info preferences.
        String userId = RuntimeEnvironment.getApplication().getSharedPreferences("taltevo_info", Context.MODE_PRIVATE).getString("user_id", "");
        // The exchange code is "RW", then the user id, then "-1": for user id 42 it reads RW42-1.
        assertEquals("RW" + userId + "-1", shown(e, R.id.exchange_id));
        // The receive_time extra is shown after the expiry label.
        assertEquals("过期时间：" + exchange.getStringExtra("receive_time"), shown(e, R.id.receive_time));
        assertEquals(View.VISIBLE, e.findViewById(R.id.web).getVisibility());
    }

    @Test
    public void theCashTabShowsTheTotalAndTheLog() {
        // A chest gives cash about every other time: open chests (five a day each) until one does.
        String amount = null;
        // Up to four accounts, 13900001630 to 13900001633, with five chests each, so at most
        // twenty draws. Both loops stop at the first prize of type 5 or 6 and keep its amount.
        for (int u = 0; amount == null && u < 4; u++) {
            String token = TestSupport.login("139000016" + (30 + u));
            for (int i = 0; amount == null && i < 5; i++) {
                JsonObject prize = TestSupport.post("api/gift/getPrize", "access_token=" + token + "&longitude=116.40&latitude=39.90").getAsJsonObject("data");
                int type = prize.get("type").getAsInt();
                if (type == 5 || type == 6) amount = prize.get("amount").getAsString();
            }
        }
        // Copied into a final local so the lambdas below can use it; if no draw gave cash, it
        // stays null and the money wait never succeeds.
        String cash = amount;
        TreasureListActivity t = openCashTab();
        // The money view may appear only after the tab's content has loaded, hence the null check
        // inside the wait.
        TestSupport.waitUntil(() -> t.findViewById(R.id.treasure_money) != null && shown(t, R.id.treasure_money).equals(cash));
        RecyclerView log = t.findViewById(R.id.treasure_list);
        // The logged-in account is the one that won, and the loop stopped at its first cash prize,
        // so there is one row.
        TestSupport.waitUntil(() -> log.getChildCount() == 1);
        // Credits are shown with a leading plus.
        assertEquals("+" + cash, shown(log.getChildAt(0), R.id.treasure_item_money));
        assertEquals(View.GONE, t.findViewById(R.id.not_date).getVisibility());
    }

    @Test
    public void withdrawingWithoutCashIsRefused() {
        TestSupport.login("13900001604");
        TreasureListActivity t = openCashTab();
        // Waits for the cumulative-cash request and for the withdraw button to exist.
        TestSupport.waitUntil(() -> TestSupport.backend().calls("api/user/getcumulativecny").size() > 0 && t.findViewById(R.id.treasure_draw) != null);
        assertEquals(View.VISIBLE, t.findViewById(R.id.not_date).getVisibility());
        t.findViewById(R.id.treasure_draw).performClick();
        // Checked right after the click with no wait, because the refusal is immediate and no
        // screen opens.
        assertEquals("满1元才可以提现", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(t).getNextStartedActivity());
    }

    /** The phone screen of the user logged in as `user`, once the SMS code for `phone` has been sent. */
    private static PhoneActivity phoneScreenWithCodeSent(String user, String phone) {
        String token = TestSupport.login(user);
        PhoneActivity p = Robolectric.buildActivity(PhoneActivity.class, new Intent(RuntimeEnvironment.getApplication(), PhoneActivity.class)
                .putExtra("access_token", token)).setup().get();
        ((EditText) p.findViewById(R.id.phone_get_phone)).setText(phone);
        p.findViewById(R.id.phone_get_code).performClick();
        // The backend records the code per phone; once it appears, the send request has completed.
        TestSupport.waitUntil(() -> TestSupport.backend().lastSmsCode(phone) != null);
        return p;
    }

    @Test
    public void thePhoneIsBoundWithTheSmsCode() {
        PhoneActivity p = phoneScreenWithCodeSent("13900001605", "13900001695");
        ((EditText) p.findViewById(R.id.phone_get_get_code)).setText(TestSupport.backend().lastSmsCode("13900001695"));
        p.findViewById(R.id.phone_ok).performClick();
        TestSupport.waitUntil(p::isFinishing);
        // Any bind call that carries the new phone counts.
        assertTrue(TestSupport.backend().calls("api/user/doMobileBind").stream().anyMatch(c -> "13900001695".equals(c.get("mobile"))));
    }

    @Test
    public void aWrongSmsCodeIsShownAndThePhoneScreenStays() {
        PhoneActivity p = phoneScreenWithCodeSent("13900001806", "13900001896");
        // Picks a code certain to differ from the one sent: 000000, or 111111 if 000000 was the
        // one sent.
        String wrong = "000000".equals(TestSupport.backend().lastSmsCode("13900001896")) ? "111111" : "000000";
        ((EditText) p.findViewById(R.id.phone_get_get_code)).setText(wrong);
        p.findViewById(R.id.phone_ok).performClick();
        TestSupport.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong code only shows a toast; the screen stays open.
        assertFalse(p.isFinishing());
    }

    @Test
    public void anEmptyCodeIsRefused() {
        String token = TestSupport.login("13900001606");
        PhoneActivity p = Robolectric.buildActivity(PhoneActivity.class, new Intent(RuntimeEnvironment.getApplication(), PhoneActivity.class)
                .putExtra("access_token", token)).setup().get();
        ((EditText) p.findViewById(R.id.phone_get_phone)).setText("13900001696");
        // Baseline of bind calls; with no code typed, the click must not send one.
        int before = TestSupport.backend().calls("api/user/doMobileBind").size();
        p.findViewById(R.id.phone_ok).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestSupport.backend().calls("api/user/doMobileBind").size());
    }
}
