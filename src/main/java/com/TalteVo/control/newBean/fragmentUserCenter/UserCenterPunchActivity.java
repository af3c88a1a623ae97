/*
 * Shows the activity_user_center_punch layout and wires its back control; the screen has no other
 * logic.
 */
package com.TalteVo.control.newBean.fragmentUserCenter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.TalteVo.R;

public class UserCenterPunchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_punch);
        initView();
    }

    private void initView() {
        // Routing through onBackPressed makes the on-screen arrow behave exactly like the device
        // back key.
        findViewById(R.id.user_center_punch_back).setOnClickListener(v -> {
            onBackPressed();
        });
    }
}
