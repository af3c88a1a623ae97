/*
 * Drives the team feature through the screens against the local test backend. The first test logs
 * in two users, creates a team from TeamUpBottomDialog, has the other user join it by name over
 * HTTP, and then checks three things: TeamActivity's list, TeamDetailActivity's name, distance and
 * member rows, and the invite share chooser. It then quits the team and expects the dialog to
 * reload to its empty state. The second test checks that the only-teammates switch writes isFriend
 * to the prefs, and that switching it back on makes one more api/team/teamfriend request.
 */
package com.TalteVo.social;

import static com.TalteVo.social.SocialTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.TeamActivity;
import com.TalteVo.control.activity.TeamDetailActivity;
import com.TalteVo.control.activity.mainstart.TeamUpBottomDialog;
import com.TalteVo.testing.TestSupport;
import com.fenbenia.views.SimpleToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    @Test
    public void createOpenInviteAndQuitATeam() {
        // Order matters: login stores each session in the same prefs keys, so the last login
        // (token) is the user the app runs as, while mate's token is only used for the direct HTTP
        // join below.
        String mate = TestSupport.login("13900001210");
        String token = TestSupport.login("13900001209");
        // the record tab's team button shows the dialog
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare host activity is enough, and it is also where the detail screen's start intent is
        // later read from.
        TeamUpBottomDialog dialog = TeamUpBottomDialog.Companion.getInstance(host);
        dialog.show();
        // With no team yet, the dialog's first load ends on its empty view, so the clicks below
        // run after that load.
        TestSupport.waitUntil(() -> dialog.getEmptyView().isShown());

        dialog.getLayoutAdd().performClick();
        // Confirming with the name field still empty gives the empty-name toast instead of
        // creating a team.
        dialog.getCreateConfirm().performClick();
        assertEquals("队名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_create_name)).setText("周末滑雪队");
        dialog.getCreateConfirm().performClick();
        RecyclerView teams = dialog.getTeamList();
        // One row in the dialog's list means the create request came back and the list was
        // reloaded.
        TestSupport.waitUntil(() -> teams.getChildCount() == 1);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // The second user joins straight through the API; the name is URL-encoded because the form
        // body carries non-ASCII characters.
        TestSupport.post("api/team/addteam", "access_token=" + mate + "&name=" + TestSupport.enc("周末滑雪队"));

        // my teams, as TeamActivity lists them
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), TeamActivity.class).putExtra("access_token", token);
        // TeamActivity takes the user's token from the "access_token" extra and lists that user's
        // teams.
        RecyclerView list = Robolectric.buildActivity(TeamActivity.class, mine).setup().get().findViewById(R.id.team_list);
        TestSupport.waitUntil(() -> list.getChildCount() == 1);
        assertTrue(texts(list.getChildAt(0)).contains("周末滑雪队"));

        // The row's detail button starts TeamDetailActivity from the host, so the test builds it
        // from the intent the host recorded.
        teams.getChildAt(0).findViewById(R.id.layout_view_detail).performClick();
        TeamDetailActivity detail = Robolectric.buildActivity(TeamDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("周末滑雪队", ((TextView) detail.findViewById(R.id.team_name)).getText().toString());
        String distance = ((TextView) detail.findViewById(R.id.distance)).getText().toString();
        // Some text in the dialog's row must begin with the detail screen's distance text.
        assertTrue(texts(teams.getChildAt(0)).stream().anyMatch(t -> t.startsWith(distance)));
        RecyclerView members = detail.findViewById(R.id.child_list);
        // Two rows means both the creator and the user who joined by name are members.
        TestSupport.waitUntil(() -> members.getChildCount() == 2);
        assertTrue(texts(members).contains("用户1209"));
        assertTrue(texts(members).contains("用户1210"));

        detail.findViewById(R.id.layout_invite).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The invite is a chooser whose wrapped share intent carries the subject.
        assertEquals("一起来组队运动呀！", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT));

        ((SimpleToolbar) detail.findViewById(R.id.simple_toolbar)).getRightLayout().performClick();
        // The toolbar's right part opens the quit confirmation, which is the latest dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.myexit_text_sure).performClick();
        // The detail screen finishes once the quit request succeeds.
        TestSupport.waitUntil(detail::isFinishing);
        assertEquals("已退出队伍", ShadowToast.getTextOfLatestToast());
        // the team dialog hears ExitTeamEvent and reloads: I am in no team now
        TestSupport.waitUntil(() -> dialog.getEmptyView().isShown());
        // Checking the adapter, not only the empty view, proves the reloaded list holds no team.
        assertEquals(0, teams.getAdapter().getItemCount());
    }

    @Test
    public void onlyTeammatesSwitchIsKeptAndAsksForTheTeammates() {
        // Only the session is needed here; the token itself is not used.
        TestSupport.login("13900001214");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TeamUpBottomDialog dialog = TeamUpBottomDialog.Companion.getInstance(host);
        dialog.show();
        Switch onlyMates = dialog.getSwitchView();
        assertTrue(onlyMates.isChecked());
        // The count is taken before toggling, because opening the dialog may already have asked
        // for the teammates.
        int asked = TestSupport.backend().calls("api/team/teamfriend").size();
        onlyMates.performClick();
        // The default of true in this read means only a stored false passes.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("taltevo_info", Context.MODE_PRIVATE).getBoolean("isFriend", true));
        onlyMates.performClick();
        // The wait for the switch to be enabled comes before the request count is checked.
        TestSupport.waitUntil(onlyMates::isEnabled);
        // Together, the off and on clicks made exactly one new teamfriend request.
        assertEquals(asked + 1, TestSupport.backend().calls("api/team/teamfriend").size());
        // The default of false here means only a stored true passes.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("taltevo_info", Context.MODE_PRIVATE).getBoolean("isFriend", false));
    }
}
