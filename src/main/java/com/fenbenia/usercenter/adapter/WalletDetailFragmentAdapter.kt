/*
 * Feeds a ViewPager2 with fragments from the list given at construction, and always reports
 * exactly two pages whatever the list's size.
 */
package com.fenbenia.usercenter.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class WalletDetailFragmentAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle, fragments: List<Fragment>
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    var frags: List<Fragment> = fragments

    override fun getItemCount(): Int {
        // Because the count is fixed at two, frags must hold at least two fragments or
        // createFragment throws, and entries past index 1 are never shown.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return frags[position]
    }
}
