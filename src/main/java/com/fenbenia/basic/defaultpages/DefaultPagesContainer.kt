package com.fenbenia.basic.defaultpages

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.TalteVo.R

/**
 * Wraps [targetView] (see DefaultPages) and shows one of [Pages] over it: the content, a loading
 * spinner, or an empty / error text; tapping an error text asks the listener to retry.
 */
class DefaultPagesContainer(
    context: Context,
    private val targetView: View,
    private val onRetryEventListener: OnRetryEventListener?
) : FrameLayout(context) {

    interface OnRetryEventListener {
        fun onRetry(pages: Pages)
    }

    private val loadingView = ProgressBar(context)
    private val messageView = TextView(context).apply { gravity = Gravity.CENTER }

    /** Called once the target view has left its old parent. */
    fun initialization() {
        addView(targetView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(messageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        showPages(Pages.CONTENT)
    }

    fun showPages(pages: Pages) {
        val content = pages == Pages.CONTENT || pages == Pages.SUCCESS
        targetView.visibility = if (content) View.VISIBLE else View.GONE
        loadingView.visibility = if (pages == Pages.LOADING) View.VISIBLE else View.GONE
        messageView.visibility = if (content || pages == Pages.LOADING) View.GONE else View.VISIBLE
        messageView.setText(
            when (pages) {
                Pages.EMPTY -> R.string.base_fen_page_empty
                Pages.NET_ERROR -> R.string.base_fen_page_net_error
                else -> R.string.base_fen_page_error
            }
        )
        messageView.setOnClickListener(
            if (pages == Pages.ERROR || pages == Pages.NET_ERROR) OnClickListener { onRetryEventListener?.onRetry(pages) } else null
        )
    }
}
