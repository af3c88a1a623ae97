/*
 * Checks the activity ranking screen for activity 1. It waits until the title shows the activity's
 * name and the user's own rank row is visible, then checks that row's name and distance. It also
 * checks that the podium header shows a leader. Tapping the second sport tab must cause a ranking
 * request for the same activity with a different motion_type. The tab views are found by type with
 * ViewLookup, and the request is read from the backend's recorded calls.
 */
package com.fenbenia.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.testing.TestSupport;
import com.TalteVo.testing.ViewLookup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbenia.basic.views.IndicatorTitleView;
import com.fenbenia.basic.views.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RankingActivityTest {

    @Test
    public void showsTheActivitysRankingByTabWithMyOwnRank() {
        TestSupport.login("13900001607");
        // as the activity page's gotoActivityRankPage sends it: RankingActivity.open(context, activityId)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankingActivity.class).putExtra("activityId", "1");
        RankingActivity r = Robolectric.buildActivity(RankingActivity.class, intent).setup().get();
        TitleBar title = r.findViewById(R.id.tb_title);
        View own = r.findViewById(R.id.rl_owner_rank);
        // The title and the own-rank row fill from loads, so both are waited for before their
        // texts are read.
        TestSupport.waitUntil(() -> "松岭冬季公开赛".equals(title.getTitleText()) && own.getVisibility() == View.VISIBLE);
        assertEquals("用户1607", ((TextView) own.findViewById(R.id.tv_rank_name)).getText().toString());
        assertEquals("15.6km", ((TextView) own.findViewById(R.id.tv_rank_km)).getText().toString());
        // the podium, the list's header, shows the leader
        LinearLayout podium = ((BaseQuickAdapter<?, ?>) ((RecyclerView) r.findViewById(R.id.rv_list)).getAdapter()).getHeaderLayout();
        assertFalse(((TextView) podium.findViewById(R.id.tv_rank_no1_name)).getText().toString().isEmpty());

        List<IndicatorTitleView> tabs = ViewLookup.all(r.findViewById(R.id.indicator), IndicatorTitleView.class);
        assertTrue(tabs.size() > 1);
        tabs.get(1).performClick();
        // Succeeds once any recorded ranking call for act_id 1 carries a motion_type other than
        // "14", which shows the second tab queried another sport.
        TestSupport.waitUntil(() -> TestSupport.backend().calls("/api/activity/activityrankinglist").stream()
                .anyMatch(c -> "1".equals(c.get("act_id")) && c.containsKey("motion_type") && !"14".equals(c.get("motion_type"))));
    }
}
