/*
 * Opens one of two H5 legal pages in an in-app WebView. The choice depends on whether the
 * launching intent carries the "agreement" category. That one flag picks both the title string and
 * the URL, so the two always match. The back button simply finishes the screen.
 */
package com.TalteVo.control.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.TalteVo.R;
import com.TalteVo.utils.Constants;

/**
 * Shows the service agreement (intent category "agreement") or the privacy policy (category
 * "privacy", also the default) as an H5 page.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    private static final String AGREEMENT_URL = Constants.H5_NEW_URL + "/new-h5/pages/agreement/service";
    private static final String PRIVACY_URL = Constants.H5_NEW_URL + "/new-h5/pages/agreement/privacy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        boolean agreement = getIntent().hasCategory("agreement");
        ((TextView) findViewById(R.id.privacy_title)).setText(
                agreement ? R.string.privacy_agreement_title : R.string.privacy_policy_title);
        findViewById(R.id.privacy_back).setOnClickListener(v -> finish());
        WebView web = findViewById(R.id.privacy_web);
        // Without a WebViewClient, links tapped inside the page would be handed to an external
        // browser instead of loading in this WebView.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(agreement ? AGREEMENT_URL : PRIVACY_URL);
    }
}
