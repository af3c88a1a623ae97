/*
 * Covers finding users near a fixed point. The search screen and the bottom sheet both query the
 * range-users endpoint with distance 500. A picked row is returned as an activity result by the
 * search screen and posted on the EventBus by the sheet. A user card then follows, likes, unlikes
 * and opens a chat. rowOf steps through every adapter position because rows outside the screen are
 * not laid out.
 */
package com.TalteVo.social;

import static com.TalteVo.social.SocialTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.SearchPeopleActivity;
import com.TalteVo.control.activity.mainstart.FindPeopleBottomDialog;
import com.TalteVo.control.activity.mainstart.UserCardDialog;
import com.TalteVo.control.newBean.bean.NearByBean;
import com.TalteVo.eventbus.SelectPeopleEvent;
import com.TalteVo.imlibs.ConversationActivity;
import com.TalteVo.testing.TestSupport;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PeopleNearbyTest {
    /**
     * Both tests query around this point: the search screen gets it as extras and the sheet as
     * arguments.
     */
    private static final double LNG = 115.4055, LAT = 40.9625;

    /** Stands in for the record tab, which shows the card of the picked user. */
    public static class Picks {
        /**
         * Holds the uid of the last SelectPeopleEvent received while registered.
         */
        public String uid;

        @Subscribe
        public void onSelectPeople(SelectPeopleEvent event) {
            uid = event.uid;
        }
    }

    /**
     * Asks the backend directly for users within 500 of the test point with type=2, and returns
     * the one with the given id. get() throws if that user is not in range.
     */
    private static NearByBean.DataBean.UsersBean nearby(String token, int userId) {
        NearByBean bean = new Gson().fromJson(TestSupport.post("api/gps/getRangeUsers", "access_token=" + token
                + "&longitude=" + LNG + "&latitude=" + LAT + "&distance=500&type=2"), NearByBean.class);
        return bean.getData().getUsers().stream().filter(u -> u.getUser_id() == userId).findFirst().get();
    }

    /**
     * The row of the list that shows the given name, scrolled into view; null if no row does. Other tests leave
     * their users near the same spot, so the list holds more than the two seeded users and their order varies.
     */
    private static View rowOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and the looper idled so its holder is bound before it
            // is read. A null holder is skipped.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && texts(row.itemView).contains(name)) return row.itemView;
        }
        return null;
    }

    @Test
    public void searchReturnsThePickedUserAndTheSheetPostsIt() {
        TestSupport.login("13900001211");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SearchPeopleActivity.class)
                .putExtra("longitude", LNG).putExtra("latitude", LAT);
        SearchPeopleActivity search = Robolectric.buildActivity(SearchPeopleActivity.class, start).setup().get();
        RecyclerView rows = search.findViewById(R.id.rv_list);
        // At least two rows are awaited, since other tests may add more.
        TestSupport.waitUntil(() -> rows.getChildCount() >= 2);
        List<Map<String, String>> asked = TestSupport.backend().calls("api/gps/getRangeUsers");
        // The last recorded call is checked because earlier tests may also have queried this path.
        assertEquals("500", asked.get(asked.size() - 1).get("distance"));
        assertNotNull(rowOf(rows, "单板小熊"));
        assertNull(rowOf(rows, "夜跑的猫")); // far away
        rowOf(rows, "雪道飞鱼").performClick();
        // Clicking a row ends the search with RESULT_OK and the picked user's uid as the result.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("90001", shadowOf(search).getResultIntent().getStringExtra("uid"));

        // The subscriber is registered only around the sheet's click, so it records only the
        // sheet's event.
        Picks picks = new Picks();
        EventBus.getDefault().register(picks);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FindPeopleBottomDialog sheet = FindPeopleBottomDialog.Companion.getInstance(host, LNG, LAT);
        sheet.show();
        RecyclerView people = sheet.getPeopleList();
        TestSupport.waitUntil(() -> people.getChildCount() >= 2);
        // Picking a row in the sheet must post that user's uid and dismiss the sheet.
        rowOf(people, "单板小熊").performClick();
        EventBus.getDefault().unregister(picks);
        assertEquals("90002", picks.uid);
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void anotherUsersCardFollowsLikesUnlikesAndChats() {
        String token = TestSupport.login("13900001212");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The card is built from the user object the range endpoint returns, the same data the
        // screens list.
        UserCardDialog card = new UserCardDialog(host, R.style.dialog, nearby(token, 90002), false);
        card.show();
        TextView follow = card.findViewById(R.id.user_attention);
        // The label starts in the unfollowed text and changes to the followed text after the
        // click, with a success toast.
        TestSupport.waitUntil(() -> "关注".contentEquals(follow.getText()));
        follow.performClick();
        TestSupport.waitUntil(() -> "已关注".contentEquals(follow.getText()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        ImageView like = card.findViewById(R.id.iv_user_like);
        // Drawables are compared by constant state, which matches when both come from the same
        // resource, so this waits until the icon shows zoo_icon_comment_like.
        TestSupport.waitUntil(() -> like.getDrawable() != null
                && like.getDrawable().getConstantState() == host.getDrawable(R.drawable.zoo_icon_comment_like).getConstantState());
        // The first click likes and the second unlikes, each confirmed by its own toast text.
        like.performClick();
        TestSupport.waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        like.performClick();
        TestSupport.waitUntil(() -> "取消点赞成功".equals(ShadowToast.getTextOfLatestToast()));

        card.findViewById(R.id.iv_user_talk).performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        // The chat intent names user 90002 through the targetId query parameter of its data URI.
        assertEquals("90002", chat.getData().getQueryParameter("targetId"));
        ConversationActivity screen = ChatTest.openChat(chat);
        assertEquals("与单板小熊聊天中", screen.getTitle().toString());
    }
}
