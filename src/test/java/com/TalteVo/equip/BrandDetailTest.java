/*
 * Robolectric tests for BrandDetailActivity, the equipment list of one brand or one category: the
 * brand header and follow button, sorting by price and popularity, loading the next page on
 * scroll, and narrowing by tag and the filter drawer. open() builds the Intent with the extras the
 * brand list sends, then stores the activity and its product list in the fields that text() and
 * the assertions read. Results are checked through the parameters of the last /api/equips/search
 * call and the names in the bound rows.
 */
package com.TalteVo.equip;

import static com.TalteVo.equip.EquipTests.find;
import static com.TalteVo.equip.EquipTests.rows;
import static com.TalteVo.equip.EquipTests.tap;
import static com.TalteVo.equip.EquipTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.BrandDetailActivity;
import com.TalteVo.control.activity.EventDetailActivity;
import com.TalteVo.testing.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BrandDetailTest {
    private BrandDetailActivity a;
    private RecyclerView products;

    @Before
    public void login() {
        TestSupport.backend();
        TestSupport.login("13900001502");
    }

    /** Opens the screen with the extras the brand list sends, and waits for the first page of equipment. */
    private void open(int type, int brandId, String tag, int expectedRows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandDetailActivity.class)
                .putExtra("BrandDetailActivity.type", type).putExtra("BrandDetailActivity.attr_menu_id", 1);
        if (brandId != 0) intent.putExtra("BrandDetailActivity.brand_id", brandId);
        if (tag != null) intent.putExtra("BrandDetailActivity.tag", tag);
        a = Robolectric.buildActivity(BrandDetailActivity.class, intent).setup().get();
        products = a.findViewById(R.id.product_list);
        TestSupport.waitUntil(() -> rows(products) == expectedRows && products.getChildCount() > 0);
    }

    /**
     * Throws when no search was recorded yet.
     */
    private static Map<String, String> lastSearch() {
        List<Map<String, String>> calls = TestSupport.backend().calls("/api/equips/search");
        return calls.get(calls.size() - 1);
    }

    private TextView text(int id) {
        return a.findViewById(id);
    }

    @Test
    public void aBrandShowsItsHeaderIsFollowedAndUnfollowedAndAProductOpensItsPage() {
        open(1, 1, null, 3);
        // the brand's header comes with its own answer, which may follow the list's
        TestSupport.waitUntil(() -> text(R.id.name).length() > 0);
        assertEquals("北坡", text(R.id.name).getText().toString());
        assertTrue(text(R.id.follow).getText().toString().endsWith("人已收藏"));
        // The brand_id extra is sent as the brands parameter.
        assertEquals("1", lastSearch().get("brands"));

        assertEquals("关注", text(R.id.follow_btn).getText().toString());
        text(R.id.follow_btn).performClick();
        // Each tap toggles the follow state, and the label changes after the request answers.
        TestSupport.waitUntil(() -> "已关注".contentEquals(text(R.id.follow_btn).getText()));
        text(R.id.follow_btn).performClick();
        TestSupport.waitUntil(() -> "关注".contentEquals(text(R.id.follow_btn).getText()));
        List<Map<String, String>> follows = TestSupport.backend().calls("/api/collects/collectsOrCancel");
        Map<String, String> follow = follows.get(follows.size() - 1);
        // mold_id is the brand id passed to open().
        assertEquals("1", follow.get("mold_id"));
        assertEquals("3", follow.get("collect_type"));

        tap(products.getChildAt(0).findViewById(R.id.name));
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), page.getComponent().getClassName());
        // An equipment row opens its web page through EventDetailActivity with an /h5/equip URL.
        assertTrue(page.getStringExtra("event_url").contains("/h5/equip?id="));
    }

    @Test
    public void sortByPriceThenPopularityAndScrollForTheNextPage() throws Exception {
        // the whole category 雪板 as its type tab opens it: all equipment, one page of 8
        open(2, 0, null, 8);
        // The price button alternates between ascending and descending, starting with ascending.
        text(R.id.btn_price).performClick();
        TestSupport.waitUntil(() -> "雪狐柱面雪镜".equals(texts(products, R.id.name).get(0)));
        assertEquals("asc", lastSearch().get("price_sort"));
        text(R.id.btn_price).performClick();
        TestSupport.waitUntil(() -> "山脊竞技双板".equals(texts(products, R.id.name).get(0)));
        assertEquals("desc", lastSearch().get("price_sort"));

        text(R.id.btn_price).performClick();
        TestSupport.waitUntil(() -> "雪狐柱面雪镜".equals(texts(products, R.id.name).get(0)));
        assertEquals("asc", lastSearch().get("price_sort"));

        // popularity clears the price sort, which is then sent as "desc" again: the list is back in that order
        text(R.id.btn_hot).performClick();
        TestSupport.waitUntil(() -> "山脊竞技双板".equals(texts(products, R.id.name).get(0)));
        assertEquals("asc", lastSearch().get("focus_sort"));
        assertEquals("desc", lastSearch().get("price_sort"));
        // Changing the sort starts again from page 1.
        assertEquals("1", lastSearch().get("p"));

        // scrolling to the end of the list asks for page 2 (there is none: the 8 rows stay)
        products.scrollToPosition(7);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // a fling that comes to rest at the end: the list reports settling, then idle
        java.lang.reflect.Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(products, RecyclerView.SCROLL_STATE_SETTLING);
        state.invoke(products, RecyclerView.SCROLL_STATE_IDLE);
        TestSupport.waitUntil(() -> "2".equals(lastSearch().get("p")));
        // Page 2 adds nothing, so the 8 rows stay.
        assertEquals(8, rows(products));
    }

    @Test
    public void aCategoryByTagNarrowedByTheFilterDrawer() {
        // as the quick-search chip 新手 of 雪板 opens it
        open(2, 0, "{\"id\":1,\"type\":\"tag\"}", 2);
        assertEquals(View.GONE, a.findViewById(R.id.constraint_layout).getVisibility());
        assertEquals(List.of("北坡全山地双板", "雪狐新手双板"), texts(products, R.id.name));

        text(R.id.btn_filter).performClick();
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        // nothing draws under Robolectric, so the frames that slide the drawer in are run here
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(Gravity.RIGHT); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        RecyclerView filters = a.findViewById(R.id.filter_list);
        TestSupport.waitUntil(() -> find(filters, "雪板") != null);
        // Opening the 雪板 category adds its brand and price entries to the drawer.
        tap(find(filters, "雪板"));
        TestSupport.waitUntil(() -> find(filters, "北坡") != null && find(filters, "价格") != null);
        tap(find(filters, "北坡"));
        // The price row is found as the parent of its "价格" label; if that parent is not a View,
        // range is null and the next line throws.
        View range = find(filters, "价格").getParent() instanceof View ? (View) find(filters, "价格").getParent() : null;
        ((EditText) range.findViewById(R.id.price_low)).setText("3000");
        ((EditText) range.findViewById(R.id.price_high)).setText("5000");
        text(R.id.confirm).performClick();

        TestSupport.waitUntil(() -> rows(products) == 1);
        assertEquals(List.of("北坡全山地双板"), texts(products, R.id.name));
        Map<String, String> sent = lastSearch();
        assertEquals("1", sent.get("brands"));
        assertEquals("1", sent.get("sign_id"));
        // The typed bounds go out as JSON numbers in the range parameter.
        assertEquals("[{\"id\":0,\"min\":3000,\"max\":5000}]", sent.get("range"));
    }
}
