/*
 * Covers a place's message board: posting a message, replying to one, returning to the caller, and
 * refusing an empty post. The board starts PlaceMessageActivity for both new messages and replies.
 * post builds that activity from the board's intent, submits text and passes the result back to
 * the board by hand. The board then shows the new entry at the top. The assertions check the texts
 * on the board and the parameters of the latest "/api/ski_ranch_messages/create" call.
 */
package com.fenbenia.place;

import static com.fenbenia.place.PlaceTests.rows;
import static com.fenbenia.place.PlaceTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlaceMessageTest {

    /**
     * All recorded message create requests, oldest first.
     */
    private static List<Map<String, String>> created() {
        return TestSupport.backend().calls("/api/ski_ranch_messages/create");
    }

    /** Posts on the message screen the board started, and hands its result back to the board. */
    private static void post(PlaceMessageListActivity board, Intent started, String text) {
        PlaceMessageActivity m = Robolectric.buildActivity(PlaceMessageActivity.class, started).setup().get();
        ((EditText) m.findViewById(R.id.et_message)).setText(text);
        // The counter shows the typed length against a limit of 50, for example "7/50" for a
        // seven-character message.
        assertEquals(text.length() + "/50", ((TextView) m.findViewById(R.id.tv_counts)).getText().toString());
        m.findViewById(R.id.tv_post).performClick();
        TestSupport.waitUntil(m::isFinishing);
        shadowOf(board).receiveResult(started, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
    }

    @Test
    public void postAMessageAndAReplyThenSeeThemListed() {
        TestSupport.backend();
        TestSupport.login("13800000039");
        Intent intent = PlaceMessageListActivity.newInstance(RuntimeEnvironment.getApplication(), "PL-1004");
        PlaceMessageListActivity board = Robolectric.buildActivity(PlaceMessageListActivity.class, intent).setup().get();
        RecyclerView rv = board.findViewById(R.id.rv_messages);
        // The board starts with exactly one message, which is laid out as a single row.
        TestSupport.waitUntil(() -> rows(rv) == 1 && rv.getChildCount() == 1);
        assertEquals("北坡粉雪超棒。", texts(rv, R.id.tv_content).get(0));

        board.findViewById(R.id.tv_post).performClick();
        post(board, shadowOf(board).getNextStartedActivity(), "明天开放夜场吗");
        TestSupport.waitUntil(() -> rv.getChildCount() == 2);
        // New messages go to the top, so the just-posted text is at index 0.
        assertEquals("明天开放夜场吗", texts(rv, R.id.tv_content).get(0));

        // The original message has moved to index 1, and its reply button passes its text as
        // pTitle.
        rv.getChildAt(1).findViewById(R.id.tv_message).performClick();
        Intent reply = shadowOf(board).getNextStartedActivity();
        assertEquals("北坡粉雪超棒。", reply.getStringExtra("pTitle"));
        post(board, reply, "同感");
        TestSupport.waitUntil(() -> rv.getChildCount() == 3);
        // A reply is shown with a prefix ending in a full-width colon before its text.
        assertTrue(texts(rv, R.id.tv_content).get(0).endsWith("：同感"));
        // pid is a long extra, sent to the backend as its decimal string.
        assertEquals(String.valueOf(reply.getLongExtra("pid", 0)), created().get(created().size() - 1).get("pid"));

        // Leaving the board by back sets RESULT_OK for whoever opened it.
        board.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(board).getResultCode());
    }

    @Test
    public void anEmptyMessageIsRefused() {
        TestSupport.backend();
        TestSupport.login("13800000039");
        PlaceMessageActivity m = Robolectric.buildActivity(PlaceMessageActivity.class,
                PlaceMessageActivity.newInstance(RuntimeEnvironment.getApplication(), "PL-1004")).setup().get();
        int before = created().size();
        m.findViewById(R.id.tv_post).performClick();
        // An empty post shows the toast at once and adds no create call.
        assertEquals("请输入信息", ShadowToast.getTextOfLatestToast());
        assertEquals(before, created().size());
    }
}
