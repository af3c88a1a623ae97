/*
 * Plays one video, whose address comes from the launching intent, in a full-window activity using
 * an IjkMediaPlayer drawn onto a SurfaceView. Setup in afterOnCreate wires the player's prepared,
 * completion, info and error listeners and binds the surface before startPlay hands the player its
 * source. startPlay installs the seek bar, the play button, the fullscreen toggle and a 300 ms
 * ticker that keep controls and player in step. Milliseconds are the shared unit throughout: the
 * player's duration and position, the seek bar's range, and lengthToString's input. onPause pauses
 * the player, and onDestroy stops the ticker before releasing the player.
 */
package com.fenbenia.member

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView

import com.TalteVo.MyApplication
import com.TalteVo.R
import com.TalteVo.control.activity.SimpleBaseActivity
import com.fenbenia.views.LoadingView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class VideoPlayActivity : SimpleBaseActivity() {
    companion object {
        /**
         * Builds the launch intent; afterOnCreate reads the address back under the same "url" key
         * and plays nothing if it is absent.
         */
        fun newInstance(context: Context, url: String): Intent {
            val intent = Intent(context, VideoPlayActivity::class.java)
            intent.putExtra("url", url)
            return intent
        }
    }

    @BindView(R.id.video_layout)
    lateinit var videoLayout: ConstraintLayout

    @BindView(R.id.video_view_parent)
    lateinit var videoViewParent: ConstraintLayout

    @BindView(R.id.video_control)
    lateinit var videoControl: LinearLayout

    @BindView(R.id.video_surface)
    lateinit var videoSurface: SurfaceView

    @BindView(R.id.play)
    lateinit var play: FrameLayout

    @BindView(R.id.play_icon)
    lateinit var playIcon: ImageView

    @BindView(R.id.seekbar)
    lateinit var videoSeekBar: SeekBar

    @BindView(R.id.video_total)
    lateinit var videoTotal: TextView

    @BindView(R.id.video_current)
    lateinit var videoCurrent: TextView

    @BindView(R.id.fullscreen)
    lateinit var fullScreen: FrameLayout

    @BindView(R.id.layout_back)
    lateinit var back: FrameLayout

    @BindView(R.id.video_loading)
    lateinit var videoLoading: LoadingView

    private lateinit var player: IjkMediaPlayer
    private var videoViewInit = false
    private var isPortraitVideo = false
    private var progressThread: Disposable? = null
    private var seeking = false
    /**
     * Starts true and is cleared by startPlay; the prepared listener starts playback only while it
     * is false.
     */
    private var closeVideo = true
    /**
     * Shared buffer behind mFormatter; lengthToString clears it before each format so results do
     * not pile up.
     */
    var mFormatBuilder = StringBuilder()
    var mFormatter = Formatter(mFormatBuilder, Locale.getDefault())

    override fun afterOnCreate() {

        videoSeekBar.thumb.setColorFilter(
            PorterDuffColorFilter(
                Color.parseColor("#DDAA68"),
                PorterDuff.Mode.SRC_ATOP
            )
        )
        videoSeekBar.progressDrawable.setColorFilter(
            PorterDuffColorFilter(
                Color.parseColor("#DDAA68"),
                PorterDuff.Mode.SRC_ATOP
            )
        )
        back.setOnClickListener {
            exit()
        }
        videoLayout.setOnClickListener {
            exit()
        }

        // All listeners are attached before startPlay calls prepareAsync, so the prepared callback
        // always finds them in place.
        player = IjkMediaPlayer()
        player.setOnPreparedListener { mp ->
            isPortraitVideo = mp.videoHeight > mp.videoWidth
            if (isPortraitVideo) {
                fullScreen.visibility = View.GONE
            } else {
                setVideoViewParent()
            }
            // The seek bar's maximum is the duration in milliseconds, so its progress matches
            // currentPosition and seekTo without any scaling.
            videoSeekBar.max = mp.duration.toInt()
            videoTotal.text = lengthToString(mp.duration.toInt())
            videoLoading.visibility = View.GONE
            videoControl.visibility = View.VISIBLE
            if (!closeVideo) {
                player.start()
            }
        }
        // Restarting on completion makes the video loop.
        player.setOnCompletionListener {
            player.start()
        }
        // Buffering swaps the controls for the loading view and back; returning false leaves the
        // event unconsumed.
        player.setOnInfoListener { iMediaPlayer, i, i1 ->
            when (i) {
                IMediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    videoLoading.visibility = View.VISIBLE
                    videoControl.visibility = View.GONE
                }
                IMediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                    videoLoading.visibility = View.GONE
                    videoControl.visibility = View.VISIBLE
                }
            }
            false
        }
        player.setOnErrorListener { iMediaPlayer, i, i1 ->
            Toast.makeText(this@VideoPlayActivity, "视频加载出错，请稍后重试", Toast.LENGTH_SHORT).show()
            true
        }

        // The player can only render once the surface exists, so the display is attached in
        // surfaceCreated rather than at player creation.
        videoSurface.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                player.setDisplay(holder)
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {

            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {

            }

        })

        var videoPath = intent.getStringExtra("url")
        videoPath?.let {
            startPlay(it)
        }
    }

    override fun onPause() {
        playIcon.setImageResource(R.drawable.ic_player_control_play)
        player.pause()
        super.onPause()
    }

    override fun onDestroy() {
        // The ticker is disposed first so it cannot read the position of a player that is already
        // released.
        progressThread?.dispose()
        player.stop()
        player.release()
        super.onDestroy()
    }

    private fun exit() {
        finish()
        overridePendingTransition(0, 0)
    }

    private fun startPlay(videoPath: String) {
        // The flag makes the ticker and listeners get installed once, even if startPlay runs
        // again.
        if (!videoViewInit) {
            progressThread?.dispose()
            // Ticks on the main thread every 300 ms from time zero.
            progressThread =
                Observable.interval(0, 300, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        // While the user drags, the ticker leaves the bar alone so it does not
                        // snap back to the playing position.
                        if (!seeking) {
                            videoSeekBar.progress = player.currentPosition.toInt()
                        }
                        // The time label reads the bar, not the player, so during a drag it shows
                        // the dragged position.
                        videoCurrent.text = lengthToString(videoSeekBar.progress)
                    }
            videoSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {

                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    seeking = true
                }

                // Seeking happens only on release, to the bar's final position in milliseconds.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    seeking = false
                    seekBar?.let {
                        player.seekTo(it.progress.toLong())
                    }
                }

            })
            play.setOnClickListener {
                // The icon shows the action the next tap will take: play while paused, pause while
                // playing.
                if (player.isPlaying) {
                    player.pause()
                    playIcon.setImageResource(R.drawable.ic_player_control_play)
                } else {
                    player.start()
                    playIcon.setImageResource(R.drawable.ic_player_control_pause)
                }
            }
            fullScreen.setOnClickListener {
                // Flips between portrait and landscape; any other requested orientation, including
                // the unset default, becomes landscape.
                requestedOrientation = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
            videoViewInit = true
        }
        // The player is given the address returned by the application's proxy, not the raw path.
        var proxyUrl = MyApplication.getProxy().getProxyUrl(videoPath)

        player.setDataSource(proxyUrl)
        player.prepareAsync()
        closeVideo = false
    }

    /**
     * Splits milliseconds into parts with integer division, so partial seconds are dropped. For
     * 3725000 ms: 3725 s gives seconds 5, minutes 62 % 60 = 2, hours 1, which yields "1:02:05".
     * For 95000 ms it yields "01:35", with no hour field.
     */
    private fun lengthToString(timeMs: Int): String {

        var totalSeconds = timeMs / 1000

        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600

        mFormatBuilder.setLength(0)
        return if (hours > 0) mFormatter.format("%d:%02d:%02d", hours, minutes, seconds)
            .toString() else mFormatter.format("%02d:%02d", minutes, seconds).toString()
    }

    /**
     * Runs after an orientation change the activity handles itself, so the video container's ratio
     * is recomputed for the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setVideoViewParent()
    }

    /**
     * Chooses the container ratio from the requested orientation, not the actual one: landscape
     * gets one value and every other orientation gets 16:9.
     */
    fun setVideoViewParent() {
        var params = videoViewParent.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio =
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) "" else "16:9"
        videoViewParent.layoutParams = params
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_video_play
    }
}
