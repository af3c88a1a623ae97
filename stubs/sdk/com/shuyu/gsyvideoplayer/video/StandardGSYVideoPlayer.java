// Stand-in for GSYVideoPlayer (not served by the registry): a video view with a title and a play/pause button, playing through android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private final SurfaceView surfaceView;
    private final TextView titleView;
    private final ImageView startButton;
    private MediaPlayer player;
    private SurfaceHolder surface;
    private String url;
    private boolean looping;
    private int state = CURRENT_STATE_NORMAL;

    public StandardGSYVideoPlayer(Context context) { this(context, null); }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> {
            if (state == CURRENT_STATE_PLAYING) onVideoPause();
            else if (state == CURRENT_STATE_PAUSE) onVideoResume();
            else startPlayLogic();
        });
        addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        GSYVideoManager.register(this);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        this.url = url;
        titleView.setText(title);
        return url != null && !url.isEmpty();
    }

    public void setLooping(boolean looping) { this.looping = looping; }

    public TextView getTitleTextView() { return titleView; }

    public ImageView getStartButton() { return startButton; }

    public int getCurrentState() { return state; }

    public void startPlayLogic() {
        if (url == null || url.isEmpty()) return;
        release();
        player = new MediaPlayer();
        setState(CURRENT_STATE_PREPARING);
        try {
            player.setDataSource(url);
            if (surface != null) player.setDisplay(surface);
            player.setLooping(looping);
            player.setOnPreparedListener(mp -> {
                mp.start();
                setState(CURRENT_STATE_PLAYING);
            });
            player.setOnCompletionListener(mp -> setState(CURRENT_STATE_AUTO_COMPLETE));
            player.setOnErrorListener((mp, what, extra) -> {
                setState(CURRENT_STATE_ERROR);
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            setState(CURRENT_STATE_ERROR);
        }
    }

    public void onVideoPause() {
        if (player != null && state == CURRENT_STATE_PLAYING) {
            player.pause();
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (player != null && state == CURRENT_STATE_PAUSE) {
            player.start();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        setState(CURRENT_STATE_NORMAL);
    }

    private void setState(int newState) {
        state = newState;
        startButton.setImageResource(newState == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause
                : android.R.drawable.ic_media_play);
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
