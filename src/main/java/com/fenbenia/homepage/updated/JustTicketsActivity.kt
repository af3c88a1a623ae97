/*
 * Hosts one ActivitiesTicketsFragment, built by newInstanceForJustTickets, in the container of the
 * activity_tickets layout; newInstance gives callers the Intent that opens it.
 */
package com.fenbenia.homepage.updated

import android.content.Context
import android.content.Intent

import com.TalteVo.R
import com.TalteVo.control.activity.SimpleBaseActivity

class JustTicketsActivity : SimpleBaseActivity() {
    override fun afterOnCreate() {
        // The fragment is added only when the container is empty, so a recreated activity keeps
        // its restored fragment instead of stacking a second one.
        if (supportFragmentManager.findFragmentById(R.id.container) == null)
            supportFragmentManager.beginTransaction().add(R.id.container, ActivitiesTicketsFragment.newInstanceForJustTickets()).commit()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_tickets
    }

    companion object {
        fun newInstance(context: Context): Intent {
            return Intent(context, JustTicketsActivity::class.java)
        }
    }
}
