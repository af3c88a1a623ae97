/*
 * Adapts an animator listener to TicketsAnimatorCallback, passing only the end of each animation
 * on to the callback's end().
 */
package com.fenbenia.homepage.updated.listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * @Name TicketsAnimatorListener
 * @Description 动画处理监听
 */
class TicketsAnimatorListener(callback: TicketsAnimatorCallback) : AnimatorListenerAdapter() {
    private var listener: TicketsAnimatorCallback

    init {
        listener = callback
    }

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // start() is never called from here; only the end event is forwarded.
        listener.end()
    }

    interface TicketsAnimatorCallback {
        fun start()
        fun end()
    }
}
