/*
 * Robolectric tests for ProductDetailActivity: a product loads its title, banner, price range and
 * stock, then the spec popup chooses tags and a quantity, and buying starts ComOrderActivity with
 * the chosen sku. Other tests cover a second product page, a spec selection no sku matches, and an
 * unknown product id. text() and tag() are also used by the other shop tests.
 */
package com.TalteVo.control.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.testing.TestSupport;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    /**
     * Casts to TextView, so an id of another view type throws ClassCastException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Tag i of spec row `row` in the spec popup. */
    static View tag(View pop, int row, int i) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = pop.findViewById(R.id.rv_spec);
        return ((ViewGroup) rows.getChildAt(row).findViewById(R.id.id_flowlayout)).getChildAt(i);
    }

    @Test
    public void aChosenSpecSetsPriceAndStockAndBuyOpensTheOrderWithIt() {
        TestSupport.login("13900001401");
        // as the web page's goProductDetail opens it
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("id", "301").putExtra("type", 1);
        ProductDetailActivity a = Robolectric.buildActivity(ProductDetailActivity.class, open).setup().get();
        View page = a.getWindow().getDecorView();
        TestSupport.waitUntil(() -> "防雾滑雪镜".equals(text(page, R.id.tv_title)));
        assertEquals(3, ((Banner) a.findViewById(R.id.banner)).getRealCount());
        assertEquals(View.GONE, a.findViewById(R.id.tv_video).getVisibility());
        // Before a spec is chosen the price shows the lowest and highest sku prices.
        assertEquals("299~309", text(page, R.id.tv_price));
        assertEquals("库存: 15", text(page, R.id.tv_kc));
        assertEquals("会员立省40元", text(page, R.id.tv_isVip_str));

        a.findViewById(R.id.ll_gg).performClick();
        // The popup is read from the application's shadow, which keeps the latest PopupWindow
        // shown.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tag(pop, 0, 1).performClick(); // 颜色: 白色
        // white with gold lenses is sold out
        assertEquals(View.VISIBLE, tag(pop, 1, 0).findViewById(R.id.tv_out_stock).getVisibility());
        tag(pop, 1, 1).performClick(); // 镜片: 蓝色
        // Once colour and lens are both chosen, the page switches to that sku's price and member
        // price.
        assertEquals("309", text(page, R.id.tv_price));
        assertEquals("269", text(page, R.id.tv_jhj));
        assertEquals("颜色:白色,镜片:蓝色", text(page, R.id.tv_gg));
        // two in stock: the quantity stops at 2
        ViewGroup amount = pop.findViewById(R.id.am_num);
        // Child 2 of am_num is the increase button and child 1 the number field; three taps stop
        // at the stock of 2.
        for (int i = 0; i < 3; i++) amount.getChildAt(2).performClick();
        // an overlong number typed in is held to the stock too
        EditText typed = (EditText) amount.getChildAt(1);
        // Eleven digits are more than Integer.MAX_VALUE (2147483647) can hold.
        typed.setText("99999999999");
        assertEquals("2", typed.getText().toString());

        pop.findViewById(R.id.tv_spec_buy).performClick();
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(ComOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("301", order.getStringExtra("productID"));
        assertEquals(3014, order.getIntExtra("skuId", -1));
        assertEquals(2, order.getIntExtra("count", -1));
        assertEquals("颜色:白色,镜片:蓝色", order.getStringExtra("skuStr"));
        // The price extra has two decimals while the page shows "309".
        assertEquals("309.00", order.getStringExtra("price"));
        assertEquals("269", order.getStringExtra("vipPrice"));
    }

    /**
     * Returns the controller, not the activity, so the caller can drive its lifecycle.
     */
    static ActivityController<ProductDetailActivity> openProduct(String id, String title) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("id", id).putExtra("type", 1);
        ActivityController<ProductDetailActivity> c = Robolectric.buildActivity(ProductDetailActivity.class, open).setup();
        TestSupport.waitUntil(() -> title.equals(text(c.get().getWindow().getDecorView(), R.id.tv_title)));
        return c;
    }

    @Test
    public void aSecondProductPageLeavesTheFirstItsSpecPanel() {
        TestSupport.login("13900001807");
        ActivityController<ProductDetailActivity> first = openProduct("301", "防雾滑雪镜");
        // The second page is taken all the way through destroy before the first one's spec panel
        // is opened again.
        openProduct("302", "速干滑雪袜").pause().stop().destroy();
        first.get().findViewById(R.id.ll_gg).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void aSelectionNoStockEntryMatchesIsNotOrderedAsTheEarlierOne() {
        TestSupport.login("13900001809");
        ProductDetailActivity a = openProduct("304", "保暖滑雪手套").get();
        a.findViewById(R.id.ll_gg).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tag(pop, 0, 0).performClick(); // 颜色: 黑色
        tag(pop, 1, 0).performClick(); // 尺码: M
        pop.findViewById(R.id.tv_spec_buy).performClick();
        // The first selection matches a sku and starts the order with it.
        assertEquals(3041, shadowOf(a).getNextStartedActivity().getIntExtra("skuId", -1));
        // red gloves come in M only
        a.findViewById(R.id.ll_gg).performClick();
        // The same popup content view is reused for the second round of picks.
        tag(pop, 0, 1).performClick();
        tag(pop, 1, 1).performClick();
        pop.findViewById(R.id.tv_spec_buy).performClick();
        // No Intent is started, so the earlier sku 3041 is not reused for a selection without a
        // match.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("请选择规格后进行购买", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aProductTheServerDoesNotKnowShowsItsMessage() {
        TestSupport.login("13900001808");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("id", "999").putExtra("type", 1);
        Robolectric.buildActivity(ProductDetailActivity.class, open).setup();
        // The unknown id 999 ends in the server's message as a toast.
        TestSupport.waitUntil(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
