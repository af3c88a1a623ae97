/*
 * Declares the invite red packet page as a SimpleBaseActivity, supplying its layout and
 * post-creation hooks.
 */
package com.fenbenia.member

import com.TalteVo.control.activity.SimpleBaseActivity

/**
 * 邀请红包页
 */
class InviteForRedpacketActivity : SimpleBaseActivity() {
    override fun getLayoutResId(): Int {
        TODO("Not yet implemented")
    }

    override fun afterOnCreate() {
        TODO("Not yet implemented")
    }
}
