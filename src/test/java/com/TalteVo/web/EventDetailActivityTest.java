/*
 * Checks what EventDetailActivity loads from its extras. The test confirms that a given
 * "event_url" is loaded and that a title reported by the page's chrome client appears in
 * date_tv_name. The "homepage_ai" extra loads the AI chat page under the assistant title with
 * tv_close hidden. The "sports_goods" extra loads the mall page with the toolbar hidden. A link
 * whose address contains "tel" inside another word is loaded in the WebView, not handed to another
 * activity.
 */
package com.TalteVo.web;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.TalteVo.R;
import com.TalteVo.control.activity.EventDetailActivity;
import com.TalteVo.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The web container opens the page it is given and shows the page's title. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailActivityTest {
    @Test
    public void opensTheGivenPageAndFollowsItsTitle() {
        String url = Constants.HOME_ACT_H5 + "/pagesA/activityDetail/activityDetail?id=1";
        EventDetailActivity page = Bridge.open(url);
        WebView web = Bridge.web(page);
        // Robolectric records the last loadUrl, so this shows the activity loaded the URL exactly
        // as given.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // This calls the WebChromeClient the activity installed, as a page reporting its title
        // would.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "松岭冬季公开赛");
        assertEquals("松岭冬季公开赛", ((TextView) page.findViewById(R.id.date_tv_name)).getText().toString());
    }

    @Test
    public void theAssistantOpensTheAiPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class).putExtra("homepage_ai", true);
        EventDetailActivity page = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        assertEquals(Constants.H5_NEW_URL + "/club/pagesA/aiChat/index", shadowOf(Bridge.web(page)).getLastLoadedUrl());
        assertEquals("助手", ((TextView) page.findViewById(R.id.date_tv_name)).getText().toString());
        // The AI page hides the close button.
        assertEquals(View.GONE, page.findViewById(R.id.tv_close).getVisibility());
    }

    @Test
    public void theEquipmentTabOpensTheMallWithoutToolbar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class).putExtra("sports_goods", true);
        EventDetailActivity page = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        assertEquals(Constants.H5_NEW_URL + "/sporthub/pages/index/index", shadowOf(Bridge.web(page)).getLastLoadedUrl());
        // For the mall, the whole toolbar is gone, not just its title.
        assertEquals(View.GONE, page.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void aPageLinkThatMerelyContainsTelOpensInThePage() {
        EventDetailActivity page = Bridge.open(Constants.H5_URL + "/pagesA/activityDetail/activityDetail?id=1");
        WebView web = Bridge.web(page);
        String hotel = Constants.H5_URL + "/hotel/list";
        // The path "hotel" contains "tel", yet the client must load it in place.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, hotel);
        assertEquals(hotel, shadowOf(web).getLastLoadedUrl());
        // A null next activity means no dialer or other intent was started for the link.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
