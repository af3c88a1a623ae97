/*
 * Shows a list of videos as rows with a rounded cover, a name and a play count. `setVideos`
 * replaces the rows and `addVideos` appends more, and both redraw the whole list. Tapping a row
 * that has a video URL does three things: it opens the player, reports the play to the server, and
 * adds one to that row's play count in place. The count change is made on the shared `VideoBean`
 * object, so the rebind that follows shows it.
 */
package com.fenbenia.homepage.subpages.videosets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.TalteVo.R
import com.TalteVo.beans.VideoBean
import com.TalteVo.beans.base.BaseEntity
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.fenbenia.basic.AppLog
import com.fenbenia.basic.image.glideRequestBuilder
import com.fenbenia.basic.image.transformations.RoundedCornersTransformation
import com.fenbenia.basic.utils.ConvertUtil
import com.fenbenia.member.VideoPlayActivity

import java.util.HashMap

class MoreVideosAdapter : RecyclerView.Adapter<MoreVideosAdapter.MoreVideoSetsVH>() {
    /**
     * Backing list for `getItemCount` and `onBindViewHolder`. It changes only through `setVideos`
     * and `addVideos`, which copy the caller's elements in rather than keeping the caller's list.
     */
    private val videos = mutableListOf<VideoBean>()

    /**
     * An empty list still clears the rows and notifies, so the view ends up empty.
     */
    fun setVideos(list: List<VideoBean>) {
        videos.clear()
        if (list.isNotEmpty()) {
            videos.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * For loading more pages. An empty list changes nothing and skips the refresh.
     */
    fun addVideos(list: List<VideoBean>) {
        if (list.isNotEmpty()) {
            videos.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreVideoSetsVH {
        return MoreVideoSetsVH(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_more_videos, parent, false))
    }

    override fun onBindViewHolder(holder: MoreVideoSetsVH, position: Int) {
        val video = videos[position]
        val ivVideo = holder.ivVideo
        // A 5dp corner radius turned into pixels for this device's density.
        val radius = ConvertUtil.dp2px(holder.itemView.context, 5f)
        val context = ivVideo.context
        // Fit the cover into the view and round its corners
        val options = RequestOptions().transform(
                FitCenter(),
                RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL))
        Glide.with(context).load(video.image).apply(options)
                .thumbnail(glideRequestBuilder(context, options, null)).into(ivVideo)
        holder.tvVideo.text = video.name
        holder.tvWatchNum.text = video.playNumber.toString()
        // The bean and position come from this bind, so the listener acts on the video this row
        // showed when it was bound.
        holder.itemView.setOnClickListener {
            val videoUrl = video.videoUrl
            // Taps on a video without a URL do nothing at all: no player and no count change.
            if (videoUrl != null) {
                startPlay(videoUrl, video.id, holder.itemView.context)
                // Worked cases: a null or empty count becomes "1", and "41" becomes "42". A value
                // such as "1.2k" makes `toInt` throw, so it is left unchanged. `notifyItemChanged`
                // rebinds only this row so `tvWatchNum` shows the new value.
                if (video.playNumber.isNullOrEmpty()) {
                    video.playNumber = "1"
                    notifyItemChanged(position)
                } else {
                    try {
                        video.playNumber = (video.playNumber!!.toInt() + 1).toString()
                        notifyItemChanged(position)
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Opens `VideoPlayActivity` first, then sends a GET to `/api/video/playHook` with the access
     * token and video id. Both callbacks are empty, so the reply does not affect the screen.
     */
    private fun startPlay(url: String, id: Long, context: Context) {
        context.startActivity(VideoPlayActivity.newInstance(context, url))
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet(
                "/api/video/playHook",
                RetrofitUtils.header("5001", "1.7.0"),
                HashMap<String, Any>().apply { this["access_token"] = AppLog.accessToken();this["id"] = id },
                object : RetrofitUtils.CallBack<BaseEntity<Any>>() {
                    override fun onSuccess(bean: BaseEntity<Any>) {

                    }

                    override fun onError(error: String) {

                    }
                })
    }

    override fun getItemCount() = videos.size

    /**
     * Views from `item_more_videos`, looked up once when the row is inflated and reused on every
     * bind.
     */
    class MoreVideoSetsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivVideo: ImageView = itemView.findViewById(R.id.iv_video)
        var tvTime: TextView = itemView.findViewById(R.id.tv_time)
        var tvVideo: TextView = itemView.findViewById(R.id.tv_video)
        var tvWatchNum: TextView = itemView.findViewById(R.id.tv_watch_num)
    }
}
