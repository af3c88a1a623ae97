package com.TalteVo.control.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.TalteVo.R;

/**
 * Shows the service agreement or the privacy policy. The callers send no extras: the intent
 * category "agreement" picks the agreement, anything else ("privacy") the privacy policy.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        boolean agreement = getIntent().hasCategory("agreement");
        TextView title = findViewById(R.id.privacy_policy_title);
        title.setText(agreement ? R.string.user_agreement : R.string.privacy_policy);
        TextView text = findViewById(R.id.privacy_policy_text);
        text.setText(agreement ? R.string.agreement_text : R.string.privacy_text);
        findViewById(R.id.privacy_policy_back).setOnClickListener(v -> onBackPressed());
    }
}
