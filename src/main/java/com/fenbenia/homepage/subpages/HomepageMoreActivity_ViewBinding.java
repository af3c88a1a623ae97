/*
 * Binds HomepageMoreActivity's fragment container from the layout after the base bindings, clears
 * it again on unbind, and allows unbind only once.
 */
package com.fenbenia.homepage.subpages;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentContainerView;

import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;

public final class HomepageMoreActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  private HomepageMoreActivity target;

  @UiThread
  public HomepageMoreActivity_ViewBinding(HomepageMoreActivity target) {
    // Without a root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomepageMoreActivity_ViewBinding(HomepageMoreActivity target, View source) {
    super(target, source);

    this.target = target;

    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.homepage_more_container, "field 'fragmentContainer'", FragmentContainerView.class);
  }

  @Override
  public void unbind() {
    HomepageMoreActivity target = this.target;
    // A null target marks an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;

    super.unbind();
  }
}
