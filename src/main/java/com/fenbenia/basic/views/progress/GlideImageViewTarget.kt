/*
 * A Glide target for an ImageView that, when a load ends, sends a final 100 percent report to the
 * progress listener registered for url and unregisters it, then hands the result to the normal
 * display logic. A failure reports isComplete false and a success true; a null url or no
 * registered listener skips the report.
 */
package com.fenbenia.basic.views.progress

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

class GlideImageViewTarget(view: ImageView, var url: String?) :
    DrawableImageViewTarget(view) {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        url?.let {
            ProgressManager.getProgressListener(it)?.let { listener ->
                listener.onProgress(false, 100, 0, 0)
                ProgressManager.removeListener(it)
            }
        }
        super.onLoadFailed(errorDrawable)
    }

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        url?.let {
            ProgressManager.getProgressListener(it)?.let { listener ->
                listener.onProgress(true, 100, 0, 0)
                ProgressManager.removeListener(it)
            }
        }
        super.onResourceReady(resource, transition)
    }
}
