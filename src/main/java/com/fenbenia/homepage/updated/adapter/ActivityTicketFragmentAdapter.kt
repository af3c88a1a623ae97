/*
 * Feeds a ViewPager2 from a caller-supplied fragment list and hands back the list entry at each
 * position.
 */
package com.fenbenia.homepage.updated.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ActivityTicketFragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, fragments: List<Fragment>) : FragmentStateAdapter(fragmentManager, lifecycle) {


    var frags = fragments

    override fun getItemCount(): Int {
        // The count is fixed at two, so frags must hold at least two fragments.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return frags[position]
    }

}
