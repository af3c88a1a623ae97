/*
 * Lists video sets as rows with a cropped, rounded cover, an episode count, a name and an
 * introduction. `setVideoSets` replaces the rows and `addVideoSets` appends more, and each redraws
 * the whole list. Tapping a row opens `HomepageMoreActivity` for that set's id, together with the
 * sport type given to the constructor.
 */
package com.fenbenia.homepage.subpages.videosets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.TalteVo.R
import com.TalteVo.beans.VideoSetBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.fenbenia.basic.image.glideRequestBuilder
import com.fenbenia.basic.image.transformations.RoundedCornersTransformation
import com.fenbenia.basic.utils.ConvertUtil
import com.fenbenia.homepage.subpages.HomepageMoreActivity

class VideoSetsAdapter(sportType: Int) : androidx.recyclerview.widget.RecyclerView.Adapter<VideoSetsAdapter.MoreVideoSetsVH>() {

    private val videos = mutableListOf<VideoSetBean>()
    /**
     * Kept from construction and passed unchanged to every launch from a row click.
     */
    private var sport: Int = sportType

    /**
     * An empty list still clears the rows and notifies, so the view ends up empty.
     */
    fun setVideoSets(list: List<VideoSetBean>) {
        videos.clear()
        if (list.isNotEmpty()) {
            videos.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * For loading more pages. An empty list changes nothing and skips the refresh.
     */
    fun addVideoSets(list: List<VideoSetBean>) {
        if (list.isNotEmpty()) {
            videos.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreVideoSetsVH {
        return MoreVideoSetsVH(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_more_video_sets, parent, false))
    }

    override fun onBindViewHolder(holder: MoreVideoSetsVH, position: Int) {
        val video = videos[position]
        val ivVideo = holder.ivVideo
        // A 5dp corner radius turned into pixels for this device's density.
        val radius = ConvertUtil.dp2px(holder.itemView.context, 5f)
        val context = ivVideo.context
        // Crop the cover to the view and round its corners
        val options = RequestOptions().transform(
                CenterCrop(),
                RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL))
        Glide.with(context).load(video.image).apply(options)
                .thumbnail(glideRequestBuilder(context, options, null)).into(ivVideo)
        // `videoCount` goes between two fixed pieces of text. A count of 12 is shown with 12
        // between them.
        holder.videoNums.text = "含" + video.videoCount + "集"
        holder.name.text = video.name
        holder.intro.text = video.introduction

        // Uses the set bound to this row, so each row opens its own set's videos.
        holder.itemView.setOnClickListener {
            holder.itemView.context.startActivity(HomepageMoreActivity.newInstanceForVideos(holder.itemView.context, video.id, sport))
        }
    }

    override fun getItemCount() = videos.size

    /**
     * Views from `item_more_video_sets`, looked up once when the row is inflated and reused on
     * every bind.
     */
    class MoreVideoSetsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivVideo: ImageView = itemView.findViewById(R.id.iv_video)
        var videoNums: TextView = itemView.findViewById(R.id.video_nums)
        var name: TextView = itemView.findViewById(R.id.name)
        var intro: TextView = itemView.findViewById(R.id.intro)
    }

}
