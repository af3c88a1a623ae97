package com.fenbenia.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.testing.TestSupport;
import com.TalteVo.testing.ViewLookup;
import com.fenbenia.basic.views.IndicatorTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

@RunWith(RobolectricTestRunner.class)
public class WalletDetailActivityTest {
    private static final String PHONE = "13900001602";

    /** 30 friends accept the invitation and sign up: each brings the inviter a reward in the wallet. */
    private static void inviteThirtyFriends() throws Exception {
        TestSupport.login(PHONE);
        String id = RuntimeEnvironment.getApplication().getSharedPreferences("taltevo_info", Context.MODE_PRIVATE).getString("user_id", "");
        HttpClient http = HttpClient.newHttpClient();
        for (int i = 0; i < 30; i++) {
            String friend = String.format("139000017%02d", i);
            http.send(HttpRequest.newBuilder(URI.create(TestSupport.backend().baseUrl()
                    + "/new-h5/pages/activity/invite/receive?inviter=" + id + "&mobile=" + friend)).build(), HttpResponse.BodyHandlers.ofString());
            TestSupport.login(friend);
        }
        TestSupport.login(PHONE);
    }

    @Test
    public void showsTheBalanceAndPagesTheEarnedList() throws Exception {
        inviteThirtyFriends();
        WalletDetailActivity w = Robolectric.buildActivity(WalletDetailActivity.class).setup().get();
        TextView amount = w.findViewById(R.id.tv_amount);
        TestSupport.waitUntil(() -> amount.getText().toString().equals("¥160.00"));
        assertEquals("¥0.00", ((TextView) w.findViewById(R.id.tv_list)).getText().toString());

        ViewLookup.all(w.findViewById(R.id.tab_layout), IndicatorTitleView.class).get(1).performClick();
        ViewLookup.settle();
        View earned = null;
        for (Fragment f : w.getSupportFragmentManager().getFragments())
            if (!f.requireArguments().getBoolean("isUse")) earned = f.requireView();
        TextView count = earned.findViewById(R.id.tv_count);
        RecyclerView rows = earned.findViewById(R.id.rv_contents);
        TestSupport.waitUntil(() -> count.getText().toString().equals("共30笔"));
        assertEquals(30, rows.getAdapter().getItemCount());

        ((SmartRefreshLayout) earned.findViewById(R.id.smart_refresh)).autoLoadMore();
        ViewLookup.settle();
        TestSupport.waitUntil(() -> count.getText().toString().equals("共31笔"));
        assertEquals(31, rows.getAdapter().getItemCount());
        assertTrue(TestSupport.backend().calls("/api/wallet/balance_log").stream()
                .anyMatch(c -> "1".equals(c.get("tag")) && "2".equals(c.get("page"))));
    }
}
