/*
 * Applies the shared status bar style and shows the continue-confirm layout. It reads no extras
 * and binds no views or handlers.
 */
package com.fenbenia.member;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.TalteVo.R;
import com.fenbenia.basic.ViewExtKt;

public class MemberContinueConfirmActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewExtKt.statusBarStyle(this, "#00000000", "#FFFFFFFF", true, true, false);
        setContentView(R.layout.activity_member_continue_confirm);
    }
}
