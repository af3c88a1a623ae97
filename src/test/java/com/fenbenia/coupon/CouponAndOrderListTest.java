/*
 * Checks CouponActivity and OrderListActivity. Tab titles are read from the indicator, and the
 * list on the pager's current page is awaited until it shows a given number of rows. Row texts and
 * the use button's visibility are then checked. The backend's recorded getCardRoll calls show how
 * the list is requested, and a pause and resume shows how it is refreshed. The static helpers walk
 * views directly, so they depend on the ids and the ViewPagerAdapter cast used here.
 */
package com.fenbenia.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.TalteVo.R;
import com.TalteVo.control.activity.EventDetailActivity;
import com.TalteVo.testing.TestSupport;
import com.fenbenia.basic.adapter.ViewPagerAdapter;
import com.fenbenia.basic.views.TitleBar;
import com.fenbenia.order.OrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CouponAndOrderListTest {

    /** Every text under the view, in layout order. */
    static List<String> texts(View v, List<String> out) {
        // Depth first: a view's own text comes before its children's, so the indicator's tab
        // titles come out in child order.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** The coupon list on the pager's current page, once it shows `rows` rows. */
    static RecyclerView shownList(Activity a, int rows) {
        ViewPager pager = a.findViewById(R.id.pager);
        // The cast relies on the pager's adapter being ViewPagerAdapter, whose fragment list is
        // indexed by the current item.
        ViewPagerAdapter pages = (ViewPagerAdapter) pager.getAdapter();
        // the list is filled 10 ms after the answer arrives, which the wait's clock covers
        TestSupport.waitUntil(() -> {
            // A page's view is null until its fragment is created, so null counts as not ready
            // instead of failing.
            View page = pages.getFragments().get(pager.getCurrentItem()).getView();
            return page != null && ((RecyclerView) page.findViewById(R.id.rv_list)).getChildCount() == rows;
        });
        // Fetched again outside the wait, this time with requireView, since the wait has shown the
        // view exists.
        return pages.getFragments().get(pager.getCurrentItem()).requireView().findViewById(R.id.rv_list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void couponsAreListedByStateAndUseOpensTheirPage() {
        String token = TestSupport.login("13900001409");
        CouponActivity a = Robolectric.buildActivity(CouponActivity.class).setup().get();
        assertEquals("卡券", ((TitleBar) a.findViewById(R.id.tb_title)).getTitleText());
        assertEquals(List.of("待使用", "已使用", "已过期"), texts(a.findViewById(R.id.indicator), new ArrayList<>()));

        // The first page holds the unused coupons; exactly one row is expected there.
        View first = shownList(a, 1).getChildAt(0);
        assertEquals("雪票立减30元", text(first, R.id.tv_title));
        assertEquals("新人礼包", text(first, R.id.tv_name));
        assertTrue(text(first, R.id.tv_date).startsWith("有效期至"));
        // the first page of the unused ones (type 1) goes out without a page number
        Map<String, String> call = TestSupport.backend().calls("/api/homepage/getCardRoll").stream()
                .filter(p -> token.equals(p.get("access_token")) && "1".equals(p.get("type"))).findFirst().get();
        // Checked with containsKey: the first page must send no page key at all, not just an empty
        // one.
        assertFalse(call.containsKey("page"));

        // Use opens EventDetailActivity on a coupon page URL that carries grant_id.
        first.findViewById(R.id.btn_use).performClick();
        Intent use = shadowOf(a).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), use.getComponent().getClassName());
        assertTrue(use.getStringExtra("event_url").contains("/h5/coupon?grant_id="));

        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(2);
        View expired = shownList(a, 1).getChildAt(0);
        assertEquals("租赁9折券", text(expired, R.id.tv_title));
        // Expired coupons hide the use button.
        assertEquals(View.GONE, expired.findViewById(R.id.btn_use).getVisibility());
    }

    @Test
    public void theOrderListBuildsItsFiveTabs() {
        TestSupport.login("13900001410");
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        assertEquals("订单列表", ((TitleBar) a.findViewById(R.id.tb_title)).getTitleText());
        assertEquals(List.of("全部", "待付款", "待使用", "待退款", "已完成"), texts(a.findViewById(R.id.indicator), new ArrayList<>()));
        // The adapter count matches the five titles read above.
        assertEquals(5, ((ViewPager) a.findViewById(R.id.pager)).getAdapter().getCount());
        // each tab's page is the coupon list the code puts there; the first lists what is still to use
        assertEquals("雪票立减30元", text(shownList(a, 1).getChildAt(0), R.id.tv_title));
    }

    @Test
    public void theLastCouponUsedElsewhereLeavesTheListOnReturn() {
        String token = TestSupport.login("13900001804");
        ActivityController<CouponActivity> c = Robolectric.buildActivity(CouponActivity.class).setup();
        shownList(c.get(), 1);
        // The grant id comes from a direct post with the same token and type 1, the request the
        // unused tab sends.
        String grant = TestSupport.post("api/homepage/getCardRoll", "access_token=" + token + "&type=1")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("grant_id").getAsString();
        // Confirming an exchange with that grant uses the coupon outside the screen; code 0 is the
        // success expected.
        assertEquals(0, TestSupport.post("api/gift/confirmExchange", "access_token=" + token + "&grant_id=" + grant
                + "&name=" + TestSupport.enc("张三") + "&phone=13900001804&address=" + TestSupport.enc("长春")).get("code").getAsInt());
        // After a pause and resume the unused tab is expected to show no rows, so the screen must
        // reload its list on resume.
        c.pause().resume();
        shownList(c.get(), 0);
    }
}
