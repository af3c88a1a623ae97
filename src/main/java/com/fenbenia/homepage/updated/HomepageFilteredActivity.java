/*
 * Hosts a single HomepageActivityFragment under a toolbar titled "活动", with a back button that
 * closes the activity. The two newInstance builders put either a search key or a params map into
 * the intent. onCreate reads those extras back and hands them to the matching fragment factory.
 * The fragment is added only on first creation, because after a restore the fragment manager
 * brings back the fragment it already had.
 */
package com.fenbenia.homepage.updated;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TalteVo.R;

import java.io.Serializable;
import java.util.Map;

public class HomepageFilteredActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    public static Intent newInstance(Context context, Map<String, Object> params) {
        Intent intent = new Intent(context, HomepageFilteredActivity.class);
        intent.putExtra("isSearch", false);
        // The map is cast to Serializable for the extra, so a map type that does not implement it
        // throws ClassCastException.
        intent.putExtra("params", (Serializable) params);
        return intent;
    }

    public static Intent newInstance(Context context, String searchKey) {
        Intent intent = new Intent(context, HomepageFilteredActivity.class);
        intent.putExtra("isSearch", true);
        intent.putExtra("searchKey", searchKey);
        return intent;
    }

    @OnClick(R.id.date_layout_back)
    void close() {
        // The isFinishing check keeps a second tap from calling finish again while the activity is
        // already closing.
        if (!isFinishing()) {
            finish();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zoo_activity_homepage_filtered);
        ButterKnife.bind(this);
        toolbarTitle.setText("活动");

        // On recreation the fragment manager restores the earlier fragment, so adding one here
        // would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        HomepageActivityFragment fragment;
        // The default is true, so an intent without the flag is treated as a search, and searchKey
        // may then be null.
        if (getIntent().getBooleanExtra("isSearch", true)) {
            String searchKey = getIntent().getStringExtra("searchKey");
            fragment = HomepageActivityFragment.newInstance(searchKey);
        } else {
            // List mode expects extras with a serializable Map under "params"; the unchecked cast
            // is what the method's suppression covers.
            Map<String, Object> params = (Map<String, Object>) getIntent().getExtras().getSerializable("params");
            fragment = HomepageActivityFragment.newInstance(params);
        }
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, fragment).commit();
    }
}
