/*
 * Robolectric tests for BrandListFragment, the brand list of one equipment type, hosted in a plain
 * FragmentActivity. The @Before method adds the fragment for type 1 and waits for its rows; tests
 * then read the letter index, tap a brand row or a quick-search chip and check the extras of the
 * BrandDetailActivity Intent, or recreate the host and check that the brand request is sent again
 * with the same type.
 */
package com.TalteVo.equip;

import static com.TalteVo.equip.EquipTests.find;
import static com.TalteVo.equip.EquipTests.rows;
import static com.TalteVo.equip.EquipTests.tap;
import static com.TalteVo.equip.EquipTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.BrandDetailActivity;
import com.TalteVo.control.brand.BrandListFragment;
import com.TalteVo.testing.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BrandListTest {
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity host;
    private RecyclerView content;

    @Before
    public void open() {
        TestSupport.backend();
        TestSupport.login("13900001501");
        // the brand list of one equipment type (1: 雪板); nothing in the app hosts the fragment, so a plain host does
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = controller.get();
        // commitNow adds the fragment at once, so its views can be looked up on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BrandListFragment(1)).commitNow();
        content = host.findViewById(R.id.content);
        // More than two rows are needed: row 0 holds the top brands and row 1 the quick-search
        // chips.
        TestSupport.waitUntil(() -> rows(content) > 2 && content.getChildCount() > 2);
    }

    @Test
    public void theIndexTopBrandsAndABrandRowOpenItsDetail() {
        // the letter index beside the list (brand rows hold a view of the same id, so it is looked up by place)
        RecyclerView index = (RecyclerView) ((ViewGroup) content.getParent()).getChildAt(1);
        assertEquals(List.of("#", "B", "S", "X"), texts(index, R.id.text));
        // The equip_type parameter is the type given to the fragment's constructor.
        assertEquals("1", TestSupport.backend().calls("/api/equip_brands/index").get(0).get("equip_type"));
        TextView top = find(content.getChildAt(0), "北坡");
        assertNotNull("top brands show 北坡", top);

        tap(find(content, "雪狐"));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(BrandDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra(BrandDetailActivity.TYPE, 0));
        // 雪狐 is sent as brand id 2, and the detail screen built from the same Intent then loads
        // that brand's name.
        assertEquals(2, started.getIntExtra(BrandDetailActivity.Brand_id, 0));
        assertEquals(1, started.getIntExtra(BrandDetailActivity.ATTR_MENU_ID, 0));
        BrandDetailActivity detail = Robolectric.buildActivity(BrandDetailActivity.class, started).setup().get();
        TestSupport.waitUntil(() -> "雪狐".contentEquals(((TextView) detail.findViewById(R.id.name)).getText()));
    }

    @Test
    public void aQuickSearchChipOpensTheCategoryWithItsTag() {
        tap(find(content.getChildAt(1), "新手"));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(2, started.getIntExtra(BrandDetailActivity.TYPE, 0));
        assertEquals(1, started.getIntExtra(BrandDetailActivity.ATTR_MENU_ID, 0));
        // The chip opens type 2 with its tag, the same extras
        // BrandDetailTest.aCategoryByTagNarrowedByTheFilterDrawer uses.
        assertEquals("{\"id\":1,\"type\":\"tag\"}", started.getStringExtra(BrandDetailActivity.TAG));
    }

    @Test
    public void aRecreatedListAsksAgainForItsEquipmentType() {
        List<Map<String, String>> calls = TestSupport.backend().calls("/api/equip_brands/index");
        // Recreation rebuilds the fragment through the FragmentManager's no-argument constructor,
        // not through new BrandListFragment(1), so the request must still carry type 1.
        controller.recreate();
        TestSupport.waitUntil(() -> TestSupport.backend().calls("/api/equip_brands/index").size() > calls.size());
        List<Map<String, String>> after = TestSupport.backend().calls("/api/equip_brands/index");
        assertEquals("1", after.get(after.size() - 1).get("equip_type"));
    }
}
