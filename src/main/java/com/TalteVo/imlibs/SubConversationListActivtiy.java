/*
 * Activity whose only setup is inflating the subconversation list layout in onCreate, after the
 * superclass call.
 */
package com.TalteVo.imlibs;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.TalteVo.R;

public class SubConversationListActivtiy extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subconversation_list);

    }
}
