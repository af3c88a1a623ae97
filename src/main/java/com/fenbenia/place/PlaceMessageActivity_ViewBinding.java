/*
 * Connects PlaceMessageActivity's four annotated fields and its post handler to views found under
 * a root view, and undoes both on unbind. The constructor assigns the fields, then finds the send
 * button and attaches a listener that calls post. unbind clears the target first, nulls the fields
 * and removes that listener.
 */
package com.fenbenia.place;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.fenbenia.views.SimpleToolbar;

public class PlaceMessageActivity_ViewBinding implements Unbinder {
  private PlaceMessageActivity target;

  /**
   * Kept so that unbind can detach the send button's listener.
   */
  private View view7f0a090f;

  public PlaceMessageActivity_ViewBinding(PlaceMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaceMessageActivity_ViewBinding(final PlaceMessageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'message'", EditText.class);
    target.counts = Utils.findRequiredViewAsType(source, R.id.tv_counts, "field 'counts'", TextView.class);
    view7f0a090f = Utils.findRequiredView(source, R.id.tv_post, "method 'post'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled;
    // this works alongside the posting flag inside post.
    view7f0a090f.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.post();
      }
    });
  }

  @Override
  public void unbind() {
    // Because target is cleared before the fields, a second unbind call sees null and throws.
    PlaceMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.message = null;
    target.counts = null;

    // Detaching the listener stops the button from reaching the activity through the anonymous
    // class, which captures target.
    view7f0a090f.setOnClickListener(null);
    view7f0a090f = null;
  }
}
