/*
 * Opens the image viewer on the adapter's photo list when invoked as a no-argument function,
 * starting at the clicked holder's position.
 */
package com.fenbenia.place

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draggable.library.extension.ImageViewerHelper
import com.fenbenia.basic.adapter.PhotoPlusAdapter

class CommentPhotoClickHandler(private val holder: BaseViewHolder, private val adapter: PhotoPlusAdapter) : () -> Unit {
    override fun invoke() {
        val context = holder.itemView.context
        ImageViewerHelper.showImages(context, adapter.data, holder.layoutPosition, false)
    }

}
