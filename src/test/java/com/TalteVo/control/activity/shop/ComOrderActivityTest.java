/*
 * Robolectric tests for the order confirmation screen ComOrderActivity: the price summary and
 * shown address, paying through the WxPayDialog web page, exchanging a reward without payment, and
 * opening the address list. Each test seeds an account with a default address, starts the screen
 * with extras built by order(...), waits for the address and total to show, then taps confirm and
 * checks the request parameters recorded for each API path. userWithAddress, order and last are
 * shared with AddressBookTest.
 */
package com.TalteVo.control.activity.shop;

import static com.TalteVo.control.activity.shop.ProductDetailActivityTest.text;
import static com.TalteVo.testing.TestSupport.enc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.TalteVo.R;
import com.TalteVo.control.activity.EventDetailActivity;
import com.TalteVo.testing.TestSupport;
import com.fenbenia.member.WxPayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ComOrderActivityTest {

    /** Logs the phone in with one default address saved at the backend; returns the token. */
    static String userWithAddress(String phone) {
        // login returns the access token, which is sent as the access_token parameter.
        String token = TestSupport.login(phone);
        // isDefault=1 makes 张三 the default address that the order screen shows.
        TestSupport.post("api/user_address/save", "access_token=" + token + "&id=0&name=" + enc("张三")
                + "&provinceCode=130000&cityCode=130700&countyCode=130709&address=" + enc("松岭路1号")
                + "&mobile=" + phone + "&isDefault=1");
        return token;
    }

    /** The extras ProductDetailActivity.toOrder sends for a single-spec product. */
    static Intent order(String productId, int type, String price, String vipPrice, double postage) {
        // The product values are passed straight through: the paid tests use type 1 with a price
        // and member price, and the exchange test uses type 0 with zero values plus activityId and
        // rewardId.
        return new Intent(RuntimeEnvironment.getApplication(), ComOrderActivity.class)
                .putExtra("count", 1).putExtra("skuId", 0).putExtra("skuStr", "").putExtra("type", type)
                .putExtra("productID", productId).putExtra("proName", "速干滑雪袜").putExtra("cover", "")
                .putExtra("price", price).putExtra("vipPrice", vipPrice).putExtra("postage", postage);
    }

    /**
     * Returns the parameters of the latest recorded call to path; with no call recorded, get(-1)
     * throws IndexOutOfBoundsException.
     */
    static Map<String, String> last(String path) {
        List<Map<String, String>> calls = TestSupport.backend().calls(path);
        return calls.get(calls.size() - 1);
    }

    @Test
    public void theWalletDiscountsTheOrderAndThePayPageLeavesItUnpaid() {
        userWithAddress("13900001402");
        ActivityController<ComOrderActivity> c = Robolectric.buildActivity(ComOrderActivity.class,
                order("302", 1, "59.00", "49", 8.0)).setup();
        ComOrderActivity a = c.get();
        View page = a.getWindow().getDecorView();
        // The total of 57 agrees with 59 price plus 8 postage minus the 10 discount.
        TestSupport.waitUntil(() -> "57".equals(text(page, R.id.tv_zj)) && "张三".equals(text(page, R.id.tv_name)));
        // the new-user red packet (10) covers the member saving of 10
        assertEquals("共计优惠¥10", text(page, R.id.tv_yh_str));
        // The "59.00" extra is shown without decimals.
        assertEquals("59", text(page, R.id.tv_totle_price));
        assertEquals("河北省张家口市崇礼区松岭路1号", text(page, R.id.tv_address));

        a.findViewById(R.id.tv_com_order).performClick();
        // Confirming sends the order and payment requests before the pay dialog appears.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof WxPayDialog);
        assertEquals("302", last("/api/market_product/confirmOrder").get("productId"));
        assertEquals("4", last("/api/bill/requestPayment").get("paymentMethod"));
        // The dialog's Tencent SDK WebView wraps a platform WebView, and only the inner view's
        // shadow records the loaded URL and the client.
        android.webkit.WebView pay = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.wx_pay_webview)).getView();
        assertTrue(shadowOf(pay).getLastLoadedUrl().contains("/pay?bill="));

        // the pay page hands over to the wallet app; the billing stand-in leaves the bill unpaid
        shadowOf(pay).getWebViewClient().shouldOverrideUrlLoading(pay, "weixin://wap/pay?prepayid=1");
        assertEquals("weixin", shadowOf(a).getNextStartedActivity().getData().getScheme());
        // This lifecycle cycle is the return to the app after leaving for the wallet app, which
        // starts the bill check.
        c.pause().stop().restart().start().resume();
        // Lets delayed main-thread work run before waiting for the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.findViewById(R.id.loading_view).getVisibility());
        // The bill check queries the orderId that requestPayment sent, as its bill_id.
        assertEquals(last("/api/bill/requestPayment").get("orderId"), last("/api/bill/billInfo").get("bill_id"));
    }

    @Test
    public void aRewardIsExchangedWithoutPayment() {
        String token = userWithAddress("13900001403");
        // Type 0 with activityId and rewardId makes the order an exchange rather than a purchase.
        Intent exchange = order("303", 0, "0.00", "0", 0).putExtra("activityId", "1").putExtra("rewardId", "1");
        ComOrderActivity a = Robolectric.buildActivity(ComOrderActivity.class, exchange).setup().get();
        View page = a.getWindow().getDecorView();
        TestSupport.waitUntil(() -> "0".equals(text(page, R.id.tv_zj)) && "张三".equals(text(page, R.id.tv_name)));

        a.findViewById(R.id.tv_com_order).performClick();
        TestSupport.waitUntil(a::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(token, last("/api/shs_activity/exchange").get("access_token"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), next.getComponent().getClassName());
        // Filtered by this account's token instead of requiring the whole call list to be empty.
        assertTrue(TestSupport.backend().calls("/api/bill/requestPayment").stream().noneMatch(p -> token.equals(p.get("access_token"))));
    }

    @Test
    public void tappingTheShownAddressOpensTheAddressList() {
        userWithAddress("13900001412");
        ComOrderActivity a = Robolectric.buildActivity(ComOrderActivity.class, order("302", 1, "59.00", "49", 8.0)).setup().get();
        TestSupport.waitUntil(() -> "张三".equals(text(a.getWindow().getDecorView(), R.id.tv_name)));
        a.findViewById(R.id.rl_have_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), next.getComponent().getClassName());
        // The list is opened in order mode, so a tapped row goes back to the order.
        assertEquals("order", next.getStringExtra("from"));
    }
}
