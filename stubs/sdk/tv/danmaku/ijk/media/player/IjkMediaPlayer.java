// Stand-in for ijkplayer (not served by the registry): plays through the framework's android.media.MediaPlayer.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {
    private final MediaPlayer player = new MediaPlayer();
    private boolean prepared;

    public IjkMediaPlayer() { player.setOnPreparedListener(mp -> prepared = true); }

    @Override
    public void setDisplay(SurfaceHolder holder) { player.setDisplay(holder); }

    @Override
    public void setDataSource(String path) throws IOException { player.setDataSource(path); }

    @Override
    public void prepareAsync() { player.prepareAsync(); }

    @Override
    public void start() { if (prepared) player.start(); }

    @Override
    public void pause() { if (prepared && player.isPlaying()) player.pause(); }

    @Override
    public void stop() {
        if (prepared) player.stop();
        prepared = false;
    }

    @Override
    public void release() {
        prepared = false;
        player.release();
    }

    @Override
    public void seekTo(long msec) { if (prepared) player.seekTo((int) msec); }

    @Override
    public long getCurrentPosition() { return prepared ? player.getCurrentPosition() : 0; }

    @Override
    public long getDuration() { return prepared ? player.getDuration() : 0; }

    @Override
    public int getVideoWidth() { return prepared ? player.getVideoWidth() : 0; }

    @Override
    public int getVideoHeight() { return prepared ? player.getVideoHeight() : 0; }

    @Override
    public boolean isPlaying() { return prepared && player.isPlaying(); }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (listener != null) listener.onPrepared(this);
        });
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        player.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion(this));
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        player.setOnInfoListener(listener == null ? null : (mp, what, extra) -> listener.onInfo(this, what, extra));
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        player.setOnErrorListener(listener == null ? null : (mp, what, extra) -> {
            prepared = false;
            return listener.onError(this, what, extra);
        });
    }
}
