/*
 * Puts a DefaultPagesContainer in the place a view held, wrapping that view. Both entry points
 * give the container the wrapped view's layout params and slot in its parent. Each then calls
 * initialization and returns the container.
 */
package com.fenbenia.basic.defaultpages

import android.app.Activity
import android.view.View
import android.view.ViewGroup

object DefaultPages {
    // Replaces targetView in its parent with a container that wraps it, keeping its position
    @JvmStatic
    @JvmOverloads
    fun bindDefaultPages(targetView: View, onRetryEventListener: DefaultPagesContainer.OnRetryEventListener? = null): DefaultPagesContainer {
        val parent = targetView.parent as ViewGroup?
        val context = targetView.context
        val layoutParams = targetView.layoutParams
        val container = DefaultPagesContainer(context!!, targetView, onRetryEventListener)
        // A view with no parent gets no container inserted. The container is still built around it
        // and initialized.
        if (parent != null) {
            val mRealParent: ViewGroup = parent
            // The index stays 0 if targetView is not found among the children, so in that case the
            // container goes first.
            var index = 0
            for (i in 0 until mRealParent.childCount) {
                if (mRealParent.getChildAt(i) === targetView) {
                    index = i
                    break
                }
            }
            // The index and layout params were read while the view was still attached. The
            // container takes the same slot and reuses the same params object.
            mRealParent.removeView(targetView)
            mRealParent.addView(container, index, layoutParams)
        }
        container.initialization()
        return container
    }

    // Wraps the first child of the activity's content view
    @JvmStatic
    @JvmOverloads
    fun bindDefaultPages(activity: Activity, onRetryEventListener: DefaultPagesContainer.OnRetryEventListener? = null): DefaultPagesContainer {
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The content view must already hold a child, for example after setContentView, and only
        // child 0 is wrapped.
        val childAt = rootView.getChildAt(0)
        rootView.removeView(childAt)
        val layoutParams = childAt.layoutParams
        val context = childAt.context
        val container = DefaultPagesContainer(context, childAt, onRetryEventListener)
        rootView.addView(container, 0, layoutParams)
        container.initialization()
        return container
    }
}
