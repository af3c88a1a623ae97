/*
 * Supplies banner views for a place's cover images, one per URL, and counts a null list as empty.
 * Each getView inflates a new view and never reuses convertView. Empty URLs show the empty-place
 * image. Other URLs load through Glide with that image as the placeholder, falling back to a
 * generic placeholder when the drawable can't be obtained.
 */
package com.fenbenia.place

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import com.TalteVo.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class PlaceDetailBannersAdapter(covers: List<String>?) : BaseAdapter() {

    private val coverList: List<String>? = covers

    override fun getCount(): Int {
        return coverList?.size ?: 0
    }

    /**
     * Returns the position, not the URL.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val itemView = LayoutInflater.from(parent?.context).inflate(R.layout.layout_place_detail_banner_item, parent, false)
        val cover = itemView.findViewById<ImageView>(R.id.banner_cover)
        // The check covers a null or empty entry, so the !! below only runs for a non-empty URL.
        if (coverList?.get(position).isNullOrEmpty()) {
            cover.setImageResource(R.drawable.ic_place_empty)
        } else {
            val url = coverList!![position]
            val placeHolder: Drawable? = parent?.context?.getDrawable(R.drawable.ic_place_empty)
            val options = RequestOptions()
            if (placeHolder == null) {
                options.placeholder(R.drawable.frlib_iamge_placeholder)
            } else {
                options.placeholder(placeHolder)
            }
            options.fitCenter()
            Glide.with(cover.context).load(url).apply(options).into(cover)
        }
        return itemView
    }
}
