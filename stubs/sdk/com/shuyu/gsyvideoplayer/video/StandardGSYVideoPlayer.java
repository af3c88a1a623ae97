// Stand-in for GSYVideoPlayer (not served by the registry): a video view with a title and a play/pause button, playing through android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    private final TextView titleView;
    private final ImageView startButton;
    private MediaPlayer player;
    private SurfaceHolder surface;
    private String url;
    private boolean prepared;
    private boolean playing;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Only a title and a play/pause button are offered. The standard GSYVideoPlayer also has a
        // seek bar, a fullscreen button and other controls.
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> {
            if (playing) onVideoPause();
            else if (player != null) onVideoResume();
            else startPlayLogic();
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        GSYVideoManager.register(this);
    }

    /**
     * cacheWithPlay is ignored and nothing is cached. GSYVideoPlayer plays through a local caching
     * proxy when it is true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        this.url = url;
        titleView.setText(title);
        return url != null && !url.isEmpty();
    }

    public void startPlayLogic() {
        if (url == null || url.isEmpty()) return;
        release();
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
            if (surface != null) player.setDisplay(surface);
            player.setOnPreparedListener(mp -> {
                prepared = true;
                mp.start();
                setPlaying(true);
            });
            player.setOnCompletionListener(mp -> setPlaying(false));
            player.setOnErrorListener((mp, what, extra) -> {
                release();
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            release();
        }
    }

    public void onVideoPause() {
        if (player != null && playing) player.pause();
        setPlaying(false);
    }

    public void onVideoResume() {
        if (player != null && prepared && !playing) {
            player.start();
            setPlaying(true);
        }
    }

    public void release() {
        if (player != null) player.release();
        player = null;
        prepared = false;
        setPlaying(false);
    }

    private void setPlaying(boolean now) {
        playing = now;
        startButton.setImageResource(now ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        if (player != null) player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
        if (player != null) player.setDisplay(null);
    }
}
