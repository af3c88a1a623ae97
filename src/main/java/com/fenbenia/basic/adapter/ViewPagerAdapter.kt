/*
 * Pages through a fragment list that callers fill. Each position indexes straight into fragments,
 * and by default only the current page's fragment is resumed.
 */
package com.fenbenia.basic.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ViewPagerAdapter(fm: FragmentManager, behavior: Int = FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) : FragmentStatePagerAdapter(fm, behavior) {
    val fragments = arrayListOf<Fragment>()
    override fun getItem(position: Int) = fragments[position]
    override fun getCount() = fragments.size
}
