/*
 * Opens OfficialNewsActivity with a token and a message id in its intent, then checks through the
 * WebView's shadow which URL it last loaded and which extra headers went with it.
 */
package com.TalteVo.web;

import android.content.Intent;
import android.webkit.WebView;

import com.TalteVo.R;
import com.TalteVo.control.activity.OfficialNewsActivity;
import com.TalteVo.testing.TestSupport;
import com.TalteVo.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An official message opens in a WebView with the user's token and the app's headers. */
@RunWith(RobolectricTestRunner.class)
public class OfficialNewsActivityTest {
    @Test
    public void opensTheMessagePageWithTheToken() {
        String token = TestSupport.login("13900001001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfficialNewsActivity.class)
                .putExtra("access_token", token).putExtra("id", 3);
        OfficialNewsActivity activity = Robolectric.buildActivity(OfficialNewsActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.web));
        // The URL is WEBVIEWURL, then the id, then the token as access_token: with id 3 and token
        // T it reads WEBVIEWURL + "3&access_token=T".
        assertEquals(Constants.WEBVIEWURL + "3&access_token=" + token, web.getLastLoadedUrl());
        // appid is expected among the extra headers, with the same value the bridge's login data
        // carries.
        assertEquals("5001", web.getLastAdditionalHttpHeaders().get("appid"));
    }
}
