/*
 * Checks three social lists against the test backend. A fan's row can follow back and unfollow,
 * likes of the user's record are listed with the liker, and official messages open their page
 * while a notice does not. Data is seeded by logging in as several users and posting straight to
 * the backend. Every request check reads the last call recorded for its path.
 */
package com.TalteVo.social;

import static com.TalteVo.social.SocialTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.OfficialNewsActivity;
import com.TalteVo.control.newBean.fragmentSocial.SocialFansFragment;
import com.TalteVo.control.newBean.fragmentSocial.SocialLikeFragment;
import com.TalteVo.control.newBean.fragmentSocial.SocialOfficialFragment;
import com.TalteVo.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SocialListsTest {

    /**
     * The id of whoever logged in last, read from the stored preferences.
     */
    private static String userId() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("taltevo_info", Context.MODE_PRIVATE).getString("user_id", "");
    }

    /**
     * Earlier tests may call the same path, so only the latest call is returned. It throws
     * IndexOutOfBoundsException if the path was never called.
     */
    private static Map<String, String> last(String path) {
        List<Map<String, String>> calls = TestSupport.backend().calls(path);
        return calls.get(calls.size() - 1);
    }

    @Test
    public void fansListFollowBackAndUnfollow() {
        String fan = TestSupport.login("13900001202");
        String fanId = userId();
        TestSupport.login("13900001201");
        // The first user follows the second, so the second user's fans list holds exactly that one
        // row.
        TestSupport.post("api/follow/add", "access_token=" + fan + "&fid=" + userId());
        // the user card's fan count opens the list without extras
        SocialFansFragment screen = Robolectric.buildActivity(SocialFansFragment.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.social_fans_list);
        TestSupport.waitUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertTrue(texts(row).contains("用户1202"));
        row.findViewById(R.id.social_fans_ok).performClick();
        // After following back, the row shows the followed button instead of the follow button.
        // The child is read again inside the poll because the row may be rebound.
        TestSupport.waitUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.social_attention_ok_ok).isShown());
        // The follow request names the fan as fid.
        assertEquals(fanId, last("api/follow/add").get("fid"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // bound again, as when the row scrolls away and back: it still shows the follow
        list.getAdapter().notifyItemChanged(0);
        // Idling a second lets the rebind run before the row is checked again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        TestSupport.waitUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.social_attention_ok_ok).isShown());
        // Clicking the followed button unfollows. The row returns to the follow button, and the
        // del request names the fan as uid.
        list.getChildAt(0).findViewById(R.id.social_attention_ok_ok).performClick();
        TestSupport.waitUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.social_fans_ok).isShown());
        assertEquals(fanId, last("api/follow/del").get("uid"));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likesOfMyRecordsAreListed() {
        String liker = TestSupport.login("13900001203");
        String me = TestSupport.login("13900001204");
        // The first record of the second user gets the like, sent with the liker's token.
        String record = TestSupport.post("api/record/getUserRecords", "access_token=" + me).getAsJsonObject("data")
                .getAsJsonArray("records").get(0).getAsJsonObject().get("record_id").getAsString();
        TestSupport.post("api/record/doLikeRecord", "access_token=" + liker + "&record_data_id=" + record);
        SocialLikeFragment screen = Robolectric.buildActivity(SocialLikeFragment.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.social_like_list);
        TestSupport.waitUntil(() -> list.getChildCount() == 1);
        List<String> row = texts(list.getChildAt(0));
        assertTrue(row.contains("用户1203"));
        // The last text in the row describes the like.
        assertTrue(row.get(row.size() - 1).startsWith("赞了运动记录"));
    }

    // a screen tall enough for all three message rows (each carries a 120dp picture)
    @Test
    @Config(qualifiers = "h1000dp")
    public void officialMessagesOpenTheirPageAndOthersStayPut() {
        String token = TestSupport.login("13900001205");
        // as SocialActivity's official row starts it
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SocialOfficialFragment.class).putExtra("access_token", token);
        SocialOfficialFragment screen = Robolectric.buildActivity(SocialOfficialFragment.class, start).setup().get();
        RecyclerView list = screen.findViewById(R.id.social_official_list);
        // All three rows fit only because of the taller screen set by @Config.
        TestSupport.waitUntil(() -> list.getChildCount() == 3);
        assertTrue(texts(list.getChildAt(0)).contains("雪季开板啦"));
        list.getChildAt(0).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(OfficialNewsActivity.class.getName(), page.getComponent().getClassName());
        // The first message opens its page with id 1 and passes the same token on.
        assertEquals(1, page.getIntExtra("id", 0));
        assertEquals(token, page.getStringExtra("access_token"));
        // a notice (msg_type 2) has no page of its own
        assertTrue(texts(list.getChildAt(2)).contains("系统维护通知"));
        list.getChildAt(2).performClick();
        // null means no activity was started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
