package com.fenbenia.place;

import static com.fenbenia.place.PlaceTests.rows;
import static com.fenbenia.place.PlaceTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.TalteVo.R;
import com.TalteVo.control.activity.AllSportActivity;
import com.TalteVo.eventbus.PlaceListFilterEvent;
import com.TalteVo.testing.TestSupport;
import com.TalteVo.utils.Constants;
import com.fenbenia.homepage.updated.SelectCity2Activity;
import com.fenbenia.databinding.ZooActivityPlaceListBinding;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.databinding.DataBindingUtil;

@RunWith(RobolectricTestRunner.class)
public class PlaceListActivityTest {
    private PlaceListActivity activity;
    private ZooActivityPlaceListBinding ui;

    @Before
    public void open() {
        TestSupport.backend();
        TestSupport.login("13800000009");
        // the location fix the home tab stores: Chongli
        Constants.getInstance().latitude_me = 40.96;
        Constants.getInstance().longitude_me = 115.40;
        activity = Robolectric.buildActivity(PlaceListActivity.class).setup().get();
        ui = DataBindingUtil.getBinding(activity.findViewById(R.id.cl_all));
        TestSupport.waitUntil(() -> rows(ui.rvPlaceList) == 6 && ui.rvPlaceList.getChildCount() > 0);
    }

    private Map<String, String> lastListCall() {
        List<Map<String, String>> calls = TestSupport.backend().calls("/api/ski_ranches/index");
        return calls.get(calls.size() - 1);
    }

    @Test
    public void placesNearMeShowDistanceAndSportChipsOpenMorePlaces() {
        assertEquals("40.96", lastListCall().get("lat"));
        assertEquals("松岭滑雪场", texts(ui.rvPlaceList, R.id.tv_place_name).get(0));
        assertEquals("0.5km", texts(ui.rvPlaceList, R.id.tv_place_distance).get(0));
        assertTrue(ui.rvSportType.getChildCount() > 0);
        ui.rvSportType.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MorePlaceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getIntExtra("motionId", -1) >= 0);

        ui.ivAll.performClick();
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllSportActivity.class.getName(), all.getComponent().getClassName());
        assertEquals(ui.rvSportType.getAdapter().getItemCount(), ((List<?>) all.getSerializableExtra("sport")).size());
    }

    @Test
    public void keywordSearchNarrowsTheListAndAnEmptyResultShowsTheEmptyView() {
        ui.etSearch.setText("南湖");
        TestSupport.waitUntil(() -> rows(ui.rvPlaceList) == 1);
        TestSupport.waitUntil(() -> texts(ui.rvPlaceList, R.id.tv_place_name).contains("南湖滑雪场"));
        assertEquals("南湖", lastListCall().get("keywords"));

        ui.etSearch.setText("没有这个场地");
        TestSupport.waitUntil(() -> ui.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, rows(ui.rvPlaceList));
    }

    @Test
    public void pickingACityFiltersTheListByArea() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ui.layoutLocation.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectCity2Activity.class.getName(), pick.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("city", new AreaItemEntity("北京市", "110100", 0, "B")));
        TestSupport.waitUntil(() -> rows(ui.rvPlaceList) == 2);
        assertEquals("北京市", ui.tvLocation.getText().toString());
        assertEquals("china:110100", lastListCall().get("area"));
    }

    @Test
    public void theFilterDrawerTagsAndPagingReachTheBackend() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("isTicket", 1);
        EventBus.getDefault().post(new PlaceListFilterEvent(0, params, new HashMap<>()));
        TestSupport.waitUntil(() -> "1".equals(lastListCall().get("isTicket")) && rows(ui.rvPlaceList) < 6 && rows(ui.rvPlaceList) > 0);

        int before = TestSupport.backend().calls("/api/ski_ranches/index").size();
        ui.smartRefresh.autoLoadMore();
        TestSupport.waitUntil(() -> TestSupport.backend().calls("/api/ski_ranches/index").size() > before);
        assertEquals("2", lastListCall().get("page"));
        assertEquals("1", lastListCall().get("isTicket"));
    }
}
