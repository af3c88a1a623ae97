/*
 * Checks that equipment the user collected through the backend appears in CollectorActivity's
 * list, latest first, and that a tap on a row starts EventDetailActivity with that item's page.
 * The test logs in and posts two collect requests. It then builds the activity with no intent
 * extras and polls until the list view exists and shows both rows. Only after that does it read
 * the recorded getcollect request and tap a row.
 */
package com.TalteVo.equip;

import static com.TalteVo.equip.EquipTests.rows;
import static com.TalteVo.equip.EquipTests.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.EventDetailActivity;
import com.TalteVo.testing.TestSupport;
import com.fenbenia.collector.CollectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CollectorActivityTest {

    @Test
    public void myCollectedEquipmentIsListedAndATapOpensIt() {
        TestSupport.backend();
        String token = TestSupport.login("13900001504");
        // Collecting 401 and then 405 puts 405 at row 0 and 401 at row 1 in a latest-first list; a
        // code of 0 means each post was accepted.
        for (int id : new int[]{401, 405}) {
            assertEquals(0, TestSupport.post("api/collects/collectsOrCancel", "access_token=" + token + "&collect_type=1&mold_id=" + id).get("code").getAsInt());
        }
        // the user centre's 收藏 entry opens it with no extras
        CollectorActivity a = Robolectric.buildActivity(CollectorActivity.class).setup().get();
        // The list is looked up only after the wait, because the view appears once the screen's
        // content is in place.
        TestSupport.waitUntil(() -> a.findViewById(R.id.rv_list) != null);
        RecyclerView list = a.findViewById(R.id.rv_list);
        // the fragment hands the answer to its list 10 ms later, which the wait's clock covers
        TestSupport.waitUntil(() -> rows(list) == 2 && list.getChildCount() == 2);
        // the latest collected first
        assertEquals(List.of("雪狐柱面雪镜", "北坡全山地双板"), texts(list, R.id.tv_title));
        // This is the first recorded getcollect call: page 1 of 20, asking for collect type 1, the
        // same type used when collecting.
        Map<String, String> asked = TestSupport.backend().calls("/api/homepage/getcollect").get(0);
        assertEquals("1", asked.get("collect_type"));
        assertEquals("1", asked.get("page"));
        assertEquals("20", asked.get("pageSize"));

        // Row 1 holds the older item, 401, so the started page's URL must end in id=401.
        list.getChildAt(1).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(true, page.getStringExtra("event_url").endsWith("/h5/equip?id=401"));
    }
}
