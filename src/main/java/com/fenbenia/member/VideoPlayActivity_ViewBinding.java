package com.fenbenia.member;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;
import com.fenbenia.views.LoadingView;

public final class VideoPlayActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  /**
   * Non-null between construction and unbind(); unbind() uses it to detect a second call.
   */
  private VideoPlayActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or every required lookup below fails.
   */
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups search under source; the parent binds its own views from the same root first.
   */
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of another class aborts binding with an
    // exception that names the field.
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", ConstraintLayout.class);
    target.videoViewParent = Utils.findRequiredViewAsType(source, R.id.video_view_parent, "field 'videoViewParent'", ConstraintLayout.class);
    target.videoSurface = Utils.findRequiredViewAsType(source, R.id.video_surface, "field 'videoSurface'", SurfaceView.class);
    target.videoLoading = Utils.findRequiredViewAsType(source, R.id.video_loading, "field 'videoLoading'", LoadingView.class);
    target.videoControl = Utils.findRequiredViewAsType(source, R.id.video_control, "field 'videoControl'", LinearLayout.class);
    target.videoCurrent = Utils.findRequiredViewAsType(source, R.id.video_current, "field 'videoCurrent'", TextView.class);
    target.videoTotal = Utils.findRequiredViewAsType(source, R.id.video_total, "field 'videoTotal'", TextView.class);
    target.videoSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'videoSeekBar'", SeekBar.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", FrameLayout.class);
    target.playIcon = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'playIcon'", ImageView.class);
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.fullscreen, "field 'fullScreen'", FrameLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'back'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // A second unbind() throws instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the references are dropped; the views are not changed, because no listeners were set on
    // them.
    target.videoLayout = null;
    target.videoViewParent = null;
    target.videoSurface = null;
    target.videoLoading = null;
    target.videoControl = null;
    target.videoCurrent = null;
    target.videoTotal = null;
    target.videoSeekBar = null;
    target.play = null;
    target.playIcon = null;
    target.fullScreen = null;
    target.back = null;

    // The parent clears its inherited fields last, mirroring the constructor's order in reverse.
    super.unbind();
  }
}
