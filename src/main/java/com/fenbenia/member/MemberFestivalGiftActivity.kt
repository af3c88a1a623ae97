/*
 * Declares the member festival gift page, which only sets its layout, and builds the Intent that
 * opens it.
 */
package com.fenbenia.member

import android.content.Context
import android.content.Intent

import com.TalteVo.R
import com.TalteVo.control.activity.SimpleBaseActivity

class MemberFestivalGiftActivity : SimpleBaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_member_festival_gift

    override fun afterOnCreate() {

    }

    companion object {
        /**
         * Returns an explicit Intent with no extras; the caller starts it.
         */
        fun newInstance(context: Context): Intent {
            return Intent(context, MemberFestivalGiftActivity::class.java)
        }
    }

}
