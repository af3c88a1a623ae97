/*
 * Exercises place comments end to end: opening the comment list, writing a rated comment with a
 * photo, deleting a photo before posting, refusing empty text, liking, replying and paging. The
 * list helper opens PlaceCommentListActivity with the extras PlaceDetailActivity sends. Taps on
 * the list produce intents that write feeds into PlaceCommentActivity, so the extras under test
 * come from the screen itself. The assertions read the parameters the test backend recorded for
 * "/api/ski_ranch_comments/create" and "/index". pickAPhoto bypasses the picture picker UI by
 * calling its result callback directly.
 */
package com.fenbenia.place;

import static com.fenbenia.place.PlaceTests.rows;
import static com.fenbenia.place.PlaceTests.shown;
import static com.fenbenia.place.PlaceTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.testing.TestSupport;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

@RunWith(RobolectricTestRunner.class)
public class PlaceCommentTest {

    @Before
    public void login() {
        TestSupport.backend();
        TestSupport.login("13800000029");
    }

    /** The comment list as PlaceDetailActivity opens it (uuid and the place's name). */
    private PlaceCommentListActivity list(String uuid, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceCommentListActivity.class).putExtra("uuid", uuid).putExtra("title", name);
        PlaceCommentListActivity a = Robolectric.buildActivity(PlaceCommentListActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_comment_list);
        TestSupport.waitUntil(() -> rows(rv) > 0 && rv.getChildCount() > 0);
        return a;
    }

    /**
     * The intent is the one the list started, or one built by hand with the same extras, so the
     * write screen sees what it would see in the app.
     */
    private PlaceCommentActivity write(Intent startedByTheList) {
        return Robolectric.buildActivity(PlaceCommentActivity.class, startedByTheList).setup().get();
    }

    /** Presses the title bar's right text, "提交". */
    private static void submit(PlaceCommentActivity a) {
        PlaceTests.titleBarRight(a.findViewById(R.id.tb_title)).performClick();
    }

    /**
     * Every create request recorded so far, oldest first. Tests take the last entry as the one
     * they just caused.
     */
    private static List<Map<String, String>> created() {
        return TestSupport.backend().calls("/api/ski_ranch_comments/create");
    }

    /** What the picture picker hands back: one compressed photo on this device; waits for its upload. */
    private static void pickAPhoto(PlaceCommentActivity a) throws Exception {
        // The temp file gets a few bytes so it exists with content when the upload reads the
        // compressed path.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) { out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'}); }
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getPath());
        // The picker callback lives in a private lazily created field. Reflection reads the Lazy
        // and forces its value, so the test can hand it a result as if the picker had returned.
        Field f = PlaceCommentActivity.class.getDeclaredField("photoResultCallback$delegate");
        f.setAccessible(true);
        @SuppressWarnings("unchecked")
        OnResultCallbackListener<LocalMedia> picker = (OnResultCallbackListener<LocalMedia>) ((Lazy<?>) f.get(a)).getValue();
        // Counts uploads before the pick, so the wait below detects this photo's upload and not
        // one from an earlier step.
        int uploads = TestSupport.backend().calls("api/upload/uploadFile").size();
        picker.onResult(new ArrayList<>(List.of(media)));
        TestSupport.waitUntil(() -> TestSupport.backend().calls("api/upload/uploadFile").size() > uploads);
        // After one photo the photo list has two rows, and deleting it leaves one (see
        // aPhotoDeletedBeforeSubmittingIsNotPosted), so two means the photo is in.
        TestSupport.waitUntil(() -> rows(a.findViewById(R.id.photo_recycler)) == 2);
    }

    @Test
    public void writeACommentWithStarsAndAPhotoThenSeeItInTheList() throws Exception {
        PlaceCommentListActivity before = list("PL-1003", "南湖滑雪场");
        // the bottom bar's "写评价" (each row has its own ll_comment, the reply button)
        before.findViewById(R.id.layout_input).findViewById(R.id.ll_comment).performClick();
        Intent started = shadowOf(before).getNextStartedActivity();
        assertEquals(-1, started.getIntExtra("pid", 0));
        PlaceCommentActivity a = write(started);
        assertTrue(shown(a.findViewById(R.id.ll_star)));

        pickAPhoto(a);

        ((ScaleRatingBar) a.findViewById(R.id.ratingBar)).setRating(4f);
        ((EditText) a.findViewById(R.id.et_comment)).setText("夜场灯光很亮，雪道平整");
        submit(a);
        TestSupport.waitUntil(a::isFinishing);
        Map<String, String> sent = created().get(created().size() - 1);
        // The rating of 4 stars set on the bar is sent as the float string "4.0".
        assertEquals("4.0", sent.get("star"));
        // images holds the path returned by the upload, so it contains a slash.
        assertTrue(sent.get("images").contains("/"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // A freshly opened list loads from the backend again, so finding the text proves the
        // comment was stored and not only shown locally.
        PlaceCommentListActivity after = list("PL-1003", "南湖滑雪场");
        assertTrue(texts(after.findViewById(R.id.rv_comment_list), R.id.tv_content).contains("夜场灯光很亮，雪道平整"));
    }

    @Test
    public void aPhotoDeletedBeforeSubmittingIsNotPosted() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceCommentActivity.class)
                .putExtra("title", "南湖滑雪场").putExtra("uuid", "PL-1003").putExtra("pid", -1);
        PlaceCommentActivity a = write(intent);
        pickAPhoto(a);
        RecyclerView photos = a.findViewById(R.id.photo_recycler);
        // Waits for the two photo rows to be laid out, since the delete button is reached through
        // getChildAt(0).
        TestSupport.waitUntil(() -> photos.getChildCount() == 2);
        photos.getChildAt(0).findViewById(R.id.iv_delete_photo).performClick();
        TestSupport.waitUntil(() -> rows(photos) == 1);
        ((EditText) a.findViewById(R.id.et_comment)).setText("雪道平整，排队不长");
        submit(a);
        TestSupport.waitUntil(a::isFinishing);
        // Once the only photo is deleted, the create request carries no images key at all, not an
        // empty one.
        assertFalse(created().get(created().size() - 1).containsKey("images"));
    }

    @Test
    public void anEmptyCommentIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceCommentActivity.class)
                .putExtra("title", "南湖滑雪场").putExtra("uuid", "PL-1003").putExtra("pid", -1);
        PlaceCommentActivity a = write(intent);
        int before = created().size();
        submit(a);
        // The toast is waited for rather than read at once. The screen must stay open and no
        // create call may be added.
        TestSupport.waitUntil(() -> "至少填5个字".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals(before, created().size());
    }

    @Test
    public void replyToACommentLikeItAndPageTheList() {
        PlaceCommentListActivity a = list("PL-1002", "云岭滑雪小镇");
        RecyclerView rv = a.findViewById(R.id.rv_comment_list);
        // Liking the first comment should change its count text to "1", which the fixture data
        // implies starts from zero likes.
        rv.getChildAt(0).findViewById(R.id.ll_like).performClick();
        TestSupport.waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.waitUntil(() -> "1".equals(texts(rv, R.id.tv_like_count).get(0)));

        rv.getChildAt(0).findViewById(R.id.ll_comment).performClick();
        Intent reply = shadowOf(a).getNextStartedActivity();
        // Each row's reply button starts the write screen with that comment's id as a positive
        // pid.
        assertTrue(reply.getIntExtra("pid", -1) > 0);
        PlaceCommentActivity w = write(reply);
        assertFalse(shown(w.findViewById(R.id.ll_star)));
        ((EditText) w.findViewById(R.id.et_comment)).setText("同意，吃住都很方便");
        submit(w);
        TestSupport.waitUntil(w::isFinishing);
        // The reply's create request sends the same pid back as a string.
        assertEquals(String.valueOf(reply.getIntExtra("pid", -1)), created().get(created().size() - 1).get("pid"));

        // The number of index calls before the load-more is also the position of the call it
        // triggers, which must ask for page "2".
        int pages = TestSupport.backend().calls("/api/ski_ranch_comments/index").size();
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) a.findViewById(R.id.smart_refresh)).autoLoadMore();
        TestSupport.waitUntil(() -> TestSupport.backend().calls("/api/ski_ranch_comments/index").size() > pages);
        assertEquals("2", TestSupport.backend().calls("/api/ski_ranch_comments/index").get(pages).get("page"));
    }
}
