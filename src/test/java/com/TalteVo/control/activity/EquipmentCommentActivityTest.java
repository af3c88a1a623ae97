/*
 * Tests the equipment review screen, built directly from an intent that carries the equipment JSON
 * under EquipmentCommentActivity.INFO. Before each test the stub backend is set up, a user logs in
 * and the screen opens. The tests fill the five rating bars and the title and content fields
 * through helpers, then tap the comment button. A successful submission is checked through the
 * recorded /api/evaluates/add calls, and a refused one through the latest toast.
 */
package com.TalteVo.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.testing.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EquipmentCommentActivityTest {
    /**
     * Built again for every test by open().
     */
    private EquipmentCommentActivity a;

    @Before
    public void open() {
        TestSupport.backend();
        TestSupport.login("13900001503");
        // what the equipment page's goEquipComment hands over, as EventDetailActivity passes it on
        String info = "{\"equipId\":405,\"name\":\"雪狐柱面雪镜\",\"price\":\"499\",\"score\":\"8.6\",\"imageUrl\":\"\"}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EquipmentCommentActivity.class)
                .putExtra(EquipmentCommentActivity.INFO, info);
        a = Robolectric.buildActivity(EquipmentCommentActivity.class, intent).setup().get();
    }

    /**
     * Recorded parameters of each evaluation submission; the tests read the last entry as the
     * newest.
     */
    private static List<Map<String, String>> added() {
        return TestSupport.backend().calls("/api/evaluates/add");
    }

    private void rate(float stars) {
        // All five bars get the same value, so every category in the sent evaluate_types carries
        // the same score.
        for (int id : new int[]{R.id.bar1, R.id.bar2, R.id.bar3, R.id.bar4, R.id.bar5}) ((RatingBar) a.findViewById(id)).setRating(stars);
    }

    private void write(String title, String text) {
        ((EditText) a.findViewById(R.id.title)).setText(title);
        ((EditText) a.findViewById(R.id.content)).setText(text);
    }

    @Test
    public void reviewWithStarsTextAndACameraPhoto() throws Exception {
        assertEquals("雪狐柱面雪镜", ((android.widget.TextView) a.findViewById(R.id.name)).getText().toString());
        assertEquals("指导价格：¥499", ((android.widget.TextView) a.findViewById(R.id.price)).getText().toString());
        RecyclerView images = a.findViewById(R.id.images);
        // Before any photo is picked, the only child is the add tile.
        TestSupport.waitUntil(() -> images.getChildCount() == 1);

        // the add tile, then 拍照 in the sheet; the camera app writes the photo where it was told
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Granted up front so the picker goes straight to the camera intent instead of asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        images.getChildAt(0).findViewById(R.id.image).performClick();
        assertTrue(a.datePopWindow.isShowing());
        a.datePopWindow.getContentView().findViewById(R.id.useraccount_ablum_tv_photos).performClick();
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes a small file named photo.jpg in the external storage root; the item count rising
        // to two shows the activity picked it up from there.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "photo.jpg"))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // RESULT_OK comes with no data intent, so the activity must rely on the file location it
        // chose.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        // Two items: the new photo plus the add tile.
        TestSupport.waitUntil(() -> images.getAdapter().getItemCount() == 2);

        rate(4f);
        write("清晰不起雾", "戴了一整天，镜片没有起雾");
        a.findViewById(R.id.comment).performClick();
        TestSupport.waitUntil(a::isFinishing);
        Map<String, String> sent = added().get(added().size() - 1);
        assertEquals("405", sent.get("equip_id"));
        assertEquals("清晰不起雾", sent.get("title"));
        // The img value contains /upload/, so the photo was uploaded and its server path was sent
        // instead of the local file.
        assertTrue(sent.get("img").contains("/upload/"));
        // Four stars on each bar is sent as 8.0 per category, so stars are doubled for the
        // backend: 4f becomes 8.0.
        assertEquals("{\"brands\":8.0,\"face\":8.0,\"per\":8.0,\"tech\":8.0,\"mass\":8.0}", sent.get("evaluate_types"));
    }

    @Test
    public void noStarsOrNoTextIsRefused() {
        // Text but no stars, so the score check has to fire first.
        write("清晰不起雾", "戴了一整天，镜片没有起雾");
        a.findViewById(R.id.comment).performClick();
        TestSupport.waitUntil(() -> "请为装备打分".equals(ShadowToast.getTextOfLatestToast()));
        // 3.5 stars passes the score check, and the empty title and content then trip the second
        // check.
        rate(3.5f);
        write("", "");
        a.findViewById(R.id.comment).performClick();
        TestSupport.waitUntil(() -> "请填写标题和评价内容".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal closes the screen.
        assertFalse(a.isFinishing());
    }
}
