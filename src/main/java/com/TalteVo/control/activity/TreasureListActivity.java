/*
 * Shows a two-tab screen where each tab swaps one of two fragments into the treasure_fl container.
 * onCreate inflates the layout, initView wires the back button, then initData builds both
 * fragments and the tabs. The list fragment is shown first. Tab selection switches fragments and
 * marks the chosen tab's background.
 */
package com.TalteVo.control.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.TalteVo.R;
import com.TalteVo.control.newBean.fragmentTreasure.TreasureCashFragment;
import com.TalteVo.control.newBean.fragmentTreasure.TreasureListFragment;
import com.google.android.material.tabs.TabLayout;

public class TreasureListActivity extends AppCompatActivity {

    private TabLayout treasure_tab;
    private RelativeLayout treasure_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treasure_list);
        initView();

        initData();
    }

    private void initView() {
        treasure_back = findViewById(R.id.treasure_back);
        treasure_tab = findViewById(R.id.treasure_tab);
        treasure_back.setOnClickListener(view -> onBackPressed());
    }

    private void initData() {
        // Both fragments are created once and reused, so switching tabs back and forth replaces
        // the container with the same instances.
        TreasureCashFragment treasureCashFragment = new TreasureCashFragment();
        TreasureListFragment treasureListFragment = new TreasureListFragment();
        // Shown directly because the selection listener is added after the tabs and is not called
        // for the first tab's initial selection.
        setFrame(treasureListFragment);

        TextView tabView = (TextView) LayoutInflater.from(this).inflate(R.layout.treasure_tab_item, null);
        TextView tabView2 = (TextView) LayoutInflater.from(this).inflate(R.layout.treasure_tab_item2, null);
        // Tab order fixes the positions used in onTabSelected: 0 for the list and 1 for the cash
        // fragment.
        treasure_tab.addTab(treasure_tab.newTab().setCustomView(tabView));
        treasure_tab.addTab(treasure_tab.newTab().setCustomView(tabView2));

        treasure_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab was given a custom view, so getCustomView() is non-null here.
                tab.getCustomView().setBackgroundResource(R.drawable.treasure_tab_item_true);
                switch (tab.getPosition()) {
                    case 0:
                        setFrame(treasureListFragment);
                        break;
                    case 1:
                        setFrame(treasureCashFragment);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().setBackgroundResource(android.R.color.transparent);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setFrame(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in treasure_fl before adding the new one. The
        // transaction is committed asynchronously.
        fragmentTransaction.replace(R.id.treasure_fl, fragment);
        fragmentTransaction.commit();
    }
}
