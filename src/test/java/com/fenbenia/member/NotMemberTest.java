/*
 * Checks the member page for users without a card: the cards and privileges from the backend,
 * buying up to the pay dialog and the hand-off out of it, and exchanging empty, wrong and valid
 * codes. openPage, page and last are package-level helpers that MemberTest reuses. The member
 * state is asked again on resume, so tests pause and resume the controller, then poll for the new
 * user-info call or the new fragment.
 */
package com.fenbenia.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.TalteVo.R;
import com.TalteVo.testing.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The member page of a user who is not a member: the cards, buying (the bill stays unpaid), exchanging a code. */
@RunWith(RobolectricTestRunner.class)
public class NotMemberTest {

    /** Lets ButterKnife's click debouncer (one flag for the whole process) re-arm before the looper is reset. */
    @After
    public void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The member page as the home screen opens it (no extras), once its cards have loaded. */
    static ActivityController<MemberDetailActivity> openPage(String phone) {
        TestSupport.login(phone);
        ActivityController<MemberDetailActivity> c = Robolectric.buildActivity(MemberDetailActivity.class).setup();
        // Every caller gets the page only after loading_view has hidden.
        TestSupport.waitUntil(() -> c.get().findViewById(R.id.loading_view).getVisibility() == View.GONE);
        return c;
    }

    /** The member part the page shows (Glide keeps a fragment of its own beside it). */
    static MemberParentFragment page(MemberDetailActivity a) {
        // Returns the first MemberParentFragment, or null when none is attached. Callers test it
        // with instanceof, so a null just fails the check.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MemberParentFragment) return (MemberParentFragment) f;
        }
        return null;
    }

    static RecyclerView cards(Activity a) {
        // Child 0 of the ViewPager2 is its RecyclerView, which gives direct access to the card
        // rows.
        return (RecyclerView) ((ViewPager2) a.findViewById(R.id.card_view_pager)).getChildAt(0);
    }

    @Test
    public void theCardsComeFromTheBackendAndBuyingHandsTheUnpaidBillToThePayPage() {
        ActivityController<MemberDetailActivity> c = openPage("13900001301");
        MemberDetailActivity a = c.get();
        assertTrue(page(a) instanceof NotMemberFragment);
        TextView price = cards(a).getChildAt(0).findViewById(R.id.tv_price);
        assertEquals("699.00", price.getText().toString());
        assertEquals("元/年", ((TextView) cards(a).getChildAt(0).findViewById(R.id.tv_units)).getText().toString());
        RecyclerView privileges = a.findViewById(R.id.rv_privilege);
        assertEquals("雪票红包", ((TextView) privileges.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        a.findViewById(R.id.layout_buy).performClick();
        // Buying sends the order and payment requests asynchronously, so the test waits for the
        // pay dialog before reading the calls.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof WxPayDialog);
        Map<String, String> order = last("/api/equities/buyVipCard");
        // The order carries price "599.0" and productId "1", and the payment request reuses the
        // order's token.
        assertEquals("599.0", order.get("price"));
        assertEquals("1", order.get("productId"));
        assertEquals(order.get("access_token"), last("/api/bill/requestPayment").get("access_token"));
        // getView() returns the framework WebView behind the dialog's web view, whose shadow
        // reports the loaded URL.
        android.webkit.WebView page = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.wx_pay_webview)).getView();
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("/pay?bill="));

        // the pay page hands over to the wallet app; back on the page the member state is asked again
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "weixin://wap/pay?prepayid=1");
        // The wallet scheme URL starts an activity with that scheme instead of loading in the
        // page.
        assertEquals("weixin", shadowOf(a).getNextStartedActivity().getData().getScheme());
        // Counts getInfo calls before pausing, so the wait can detect the request made on resume.
        int asked = TestSupport.backend().calls("api/user/getInfo").size();
        c.pause().resume();
        TestSupport.waitUntil(() -> TestSupport.backend().calls("api/user/getInfo").size() > asked);
        TestSupport.waitUntil(() -> a.findViewById(R.id.loading_view).getVisibility() == View.GONE);
        // The bill was never paid, so after the reload the page still shows NotMemberFragment.
        assertTrue(page(a) instanceof NotMemberFragment);
    }

    @Test
    public void aValidCodeMakesTheUserAMember() {
        ActivityController<MemberDetailActivity> c = openPage("13900001303");
        MemberDetailActivity a = c.get();
        a.findViewById(R.id.layout_code).performClick();
        Intent exchange = shadowOf(a).getNextStartedActivity();
        ExchangeMemberActivity e = Robolectric.buildActivity(ExchangeMemberActivity.class, exchange).setup().get();
        ((EditText) e.findViewById(R.id.et_input)).setText("SNOW-2024-0003");
        // A valid code finishes the exchange page with RESULT_OK.
        e.findViewById(R.id.tv_exchange).performClick();
        TestSupport.waitUntil(e::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());

        // Feeds the result back by hand. The pause and resume then bring the reload that switches
        // to AlreadyMemberFragment.
        shadowOf(a).receiveResult(exchange, Activity.RESULT_OK, shadowOf(e).getResultIntent());
        c.pause().resume();
        TestSupport.waitUntil(() -> page(a) instanceof AlreadyMemberFragment);
    }

    @Test
    public void anEmptyOrWrongCodeIsRefused() {
        TestSupport.login("13900001304");
        // Opened directly through newInstance, not from the member page.
        Intent intent = ExchangeMemberActivity.newInstance(RuntimeEnvironment.getApplication(), 599, 1);
        ExchangeMemberActivity e = Robolectric.buildActivity(ExchangeMemberActivity.class, intent).setup().get();
        e.findViewById(R.id.tv_exchange).performClick();
        // An empty code is refused at once with a toast, with no waiting.
        assertEquals("请输入兑换码/邀请码", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the click debouncer lets the next tap through
        ((EditText) e.findViewById(R.id.et_input)).setText("SNOW-0000-0000");
        e.findViewById(R.id.tv_exchange).performClick();
        // A wrong code is refused by the backend's reply, so the toast is awaited, and the page
        // stays open.
        TestSupport.waitUntil(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!e.isFinishing());
    }

    static Map<String, String> last(String path) {
        // Same as HomepageSubpagesTest's lastCall: with no recorded call to path, get(-1) throws.
        List<Map<String, String>> calls = TestSupport.backend().calls(path);
        return calls.get(calls.size() - 1);
    }

    @Test
    public void aFailedMemberInfoEndsTheLoadingAndIsShown() throws Exception {
        TestSupport.login("13900001805");
        // Only the user-info request fails, and only inside this block.
        try (AutoCloseable offline = TestSupport.failing("api/user/getInfo")) {
            MemberDetailActivity a = Robolectric.buildActivity(MemberDetailActivity.class).setup().get();
            TestSupport.waitUntil(() -> "获取会员信息出错，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            // Even on failure, the loading view must be hidden.
            assertEquals(View.GONE, a.findViewById(R.id.loading_view).getVisibility());
        }
    }
}
