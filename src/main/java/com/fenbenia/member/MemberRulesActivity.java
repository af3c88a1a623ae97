/*
 * Shows a membership card's rules text full screen. A caller builds the intent with newInstance,
 * and onCreate reads the EquityOther back from the "other" extra, wraps its remake text in a small
 * HTML page and loads it into the bound WebView. The toolbar's back area closes the screen.
 */
package com.fenbenia.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TalteVo.R;
import com.fenbenia.basic.ViewExtKt;
import com.fenbenia.member.bean.EquityOther;
import com.fenbenia.views.SimpleToolbar;

public class MemberRulesActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.webview)
    WebView webView;

    private EquityOther info;

    /**
     * The key "other" must match the one read in onCreate, and the EquityOther is carried as a
     * Serializable extra.
     */
    public static Intent newInstance(Context context, EquityOther info) {
        Intent intent = new Intent(context, MemberRulesActivity.class);
        intent.putExtra("other", info);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity's own teardown to release its resources, and
        // the field is then cleared.
        webView.destroy();
        webView = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewExtKt.statusBarStyle(this, "#00000000", "#FFFFFFFF", true, true, false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_member_rules);
        // Binding has to come after setContentView, because the binder looks the views up in the
        // window's decor view.
        ButterKnife.bind(this);
        toolbar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isFinishing()) {
                    finish();
                }
            }
        });
        info = (EquityOther) getIntent().getSerializableExtra("other");
        // If there is no info or the remake text is null or empty, nothing is loaded and the
        // WebView stays blank.
        if (info != null && info.getRemake() != null && !info.getRemake().isEmpty()) {
            // The viewport meta tag locks the page to the device width with zoom turned off. The
            // break-spaces rule keeps the text's own spaces and line breaks while still letting
            // lines wrap.
            String data = String.format("<html><head><meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\" " +
                    "name=\"viewport\"><style>*{white-space: break-spaces !important;}</style></head><body>%s</body></html>", info.getRemake());
            webView.loadDataWithBaseURL("", data, "text/html;charset=utf-8",  "utf-8", "");
        }
    }
}
