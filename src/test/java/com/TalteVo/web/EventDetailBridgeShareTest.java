/*
 * Checks the bridge handlers of EventDetailActivity that share what the page shows. A handler
 * called with share data does one of three things: starts a poster screen, pops up a share panel
 * whose wechat button leads to a chooser with the link as text, or shows a toast saying why
 * nothing is shared. Each test logs in and opens an activity detail page first.
 */
package com.TalteVo.web;

import android.content.Intent;
import android.widget.PopupWindow;

import com.TalteVo.R;
import com.TalteVo.control.activity.EventDetailActivity;
import com.TalteVo.testing.TestSupport;
import com.TalteVo.utils.Constants;
import com.fenbenia.share.ShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bridge handlers that share what the page shows. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailBridgeShareTest {
    /**
     * Share data whose link path is the marker searched for in the shared text; imgUrl is left
     * empty.
     */
    private static final String LINK = "{\"link\":\"" + Constants.H5_URL + "/h5/equip?id=5\",\"title\":\"雪板\",\"desc\":\"好板\",\"imgUrl\":\"\"}";
    private EventDetailActivity page;

    @Before
    public void open() {
        TestSupport.login("13900001001");
        page = Bridge.open(Constants.H5_URL + "/pagesA/activityDetail/activityDetail?id=1");
    }

    /** Picks WeChat in the share panel and returns the text handed to the share target. */
    private String sharedText(String handler, String data) {
        Bridge.call(page, handler, data);
        PopupWindow panel = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        panel.getContentView().findViewById(R.id.wechat).performClick();
        // The chooser wraps the real share intent in EXTRA_INTENT, and that inner intent's
        // EXTRA_TEXT is what the tests search.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void activityShareOfAnActivityOpensItsPoster() {
        // With an activityId the handler starts ShareActivity carrying a share extra instead of
        // opening the panel; the intent appears later, hence the wait.
        Bridge.call(page, "activityShare", "{\"activityId\":\"1\",\"link\":\"\",\"title\":\"\",\"desc\":\"\",\"imgUrl\":\"\"}");
        TestSupport.waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(intent.getExtras().get("share"));
    }

    @Test
    public void activityShareWithoutActivitySharesTheLink() {
        assertTrue(sharedText("activityShare", LINK).contains("/h5/equip?id=5"));
    }

    @Test
    public void equipShareAndInviteShareShareTheLink() {
        assertTrue(sharedText("equipShare", LINK).contains("/h5/equip?id=5"));
        // Each sharedText call takes the latest popup, so the second call reads the panel opened
        // by inviteShare.
        assertTrue(sharedText("inviteShare", LINK).contains("/h5/equip?id=5"));
    }

    @Test
    public void shareWXMiniProgrameNeedsWeChat() {
        Bridge.call(page, "shareWXMiniPrograme", "{\"web_url\":\"" + Constants.H5_URL + "\",\"userName\":\"gh_1\",\"path\":\"pages/index/index\",\"title\":\"活动\",\"desc\":\"\",\"image\":\"\"}");
        // The test installs no app to share to, so the handler stops with the not-installed toast.
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareWXMiniProgrameWithNothingToShareSaysSo() {
        Bridge.call(page, "shareWXMiniPrograme", "");
        // An empty argument gets its own toast, different from the missing-app one.
        assertEquals("分享数据为空", ShadowToast.getTextOfLatestToast());
    }
}
