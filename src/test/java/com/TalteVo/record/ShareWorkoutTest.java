/*
 * Checks NewShareActivity end to end. It is opened with a PNG map bitmap and the walk's figures as
 * extras, shows the distance and reports it to the backend, and lets one of three backdrops be
 * picked. It then saves the card to MediaStore and sends it through a share chooser. Each step
 * waits for its views, because clicks and list layouts land a frame or a request later. The
 * activity is opened through RecordTests.open, so close() destroys it after the test.
 */
package com.TalteVo.record;

import static com.TalteVo.record.RecordTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.NewShareActivity;
import com.TalteVo.testing.TestSupport;
import com.makeramen.roundedimageview.RoundedImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

/** Sharing a finished walk: pick a backdrop, save the card to the album, send it to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ShareWorkoutTest {

    @After
    public void close() {
        RecordTests.closeAll();
    }

    /** Opened with what the record tab's share button sends for a 2.5 km walk. */
    private static NewShareActivity open() {
        // A 40 by 30 solid-green bitmap is PNG-compressed and passed as the bitmap byte array; the
        // quality of 100 has no effect for PNG.
        Bitmap map = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        map.eraseColor(Color.GREEN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        map.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The distance goes both as the double 2.5 and as the display text 2.50 with its unit.
        // Each stat has its own value, unit and title extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewShareActivity.class)
                .putExtra("bitmap", png.toByteArray())
                .putExtra("sportIndex", "0")
                .putExtra("distanceTraveled", 2.5)
                .putExtra("distanceTraveledStr", "2.50")
                .putExtra("distanceTraveledStrK", "公里")
                .putExtra("map_tv_slowps", "00:30:00").putExtra("map_tv_slowps_str", "").putExtra("map_tv_slowpstitle", "用时")
                .putExtra("map_tv_averageps", "5.00").putExtra("map_tv_averageps_str", "km/h").putExtra("map_tv_averagepstitle", "平均速度")
                .putExtra("map_tv_fastps", "6.20").putExtra("map_tv_fastps_str", "km/h").putExtra("map_tv_fastpstitle", "最高速度");
        return RecordTests.open(Robolectric.buildActivity(NewShareActivity.class, intent));
    }

    /**
     * FileProvider keeps each authority's roots in a static cache; under Robolectric every test has its own
     * cache dir, so roots cached by an earlier test would refuse this test's share file.
     */
    private static void clearFileProviderCache() {
        try {
            // sCache is a private static field, so setAccessible is needed and get(null) reads it.
            // A missing field throws AssertionError, failing the test.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aBackdropIsPickedTheCardSavedAndSentToWeChat() {
        TestSupport.login("13900001110");
        NewShareActivity share = open();
        assertEquals("2.50", text(share, R.id.date_tv_distance));
        // The mileage on the last getRecordData call must equal the displayed distance text, 2.50.
        TestSupport.waitUntil(() -> !TestSupport.backend().calls("api/record/getRecordData").isEmpty());
        List<Map<String, String>> asked = TestSupport.backend().calls("api/record/getRecordData");
        assertEquals("2.50", asked.get(asked.size() - 1).get("mileage"));

        // backdrop: the picture tab, the picker, the second picture, confirm
        RecyclerView backdrops = share.findViewById(R.id.rv_bz);
        // All three backdrops must be in the adapter before the picker is opened.
        TestSupport.waitUntil(() -> backdrops.getAdapter().getItemCount() == 3);
        share.findViewById(R.id.tv_bz).performClick();
        TestSupport.waitUntil(() -> share.findViewById(R.id.iv_bj).getVisibility() == View.VISIBLE); // clicks come a frame apart
        share.findViewById(R.id.iv_bj).performClick();
        assertEquals(View.VISIBLE, share.findViewById(R.id.ll_bz).getVisibility());
        TestSupport.waitUntil(() -> backdrops.getChildCount() == 3);
        backdrops.getChildAt(1).performClick();
        // A border on the second item's RoundedImageView marks it as selected, while the first
        // keeps a border width of 0.
        TestSupport.waitUntil(() -> ((RoundedImageView) backdrops.getChildAt(1).findViewById(R.id.ri_bit)).getBorderWidth() > 0);
        assertEquals(0f, ((RoundedImageView) backdrops.getChildAt(0).findViewById(R.id.ri_bit)).getBorderWidth(), 0f);
        // Confirm hides the picker panel completely (GONE).
        share.findViewById(R.id.tv_bz_confirm).performClick();
        assertEquals(View.GONE, share.findViewById(R.id.ll_bz).getVisibility());

        // save the card, then send it to a WeChat friend
        RecyclerView targets = share.findViewById(R.id.rv_share);
        TestSupport.waitUntil(() -> targets.getChildCount() == 5);
        // Target 0 saves to the album; both the toast and an insert into external images are
        // checked.
        targets.getChildAt(0).performClick();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(share.getContentResolver()).getInsertStatements().stream()
                .anyMatch(s -> s.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)));
        // The cache is cleared right before target 2, the send, which needs this test's file roots
        // for the card's URI.
        clearFileProviderCache();
        targets.getChildAt(2).performClick();
        // The send arrives as ACTION_CHOOSER wrapping an ACTION_SEND whose EXTRA_STREAM holds the
        // card.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM));
    }
}
