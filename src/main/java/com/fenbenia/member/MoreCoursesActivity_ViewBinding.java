/*
 * Binds MoreCoursesActivity's category list, type title, course list and empty-state layout from a
 * source view, after the base-class fields. unbind nulls these four fields and then calls the base
 * unbind, and it throws if called a second time.
 */
package com.fenbenia.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;

public final class MoreCoursesActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  private MoreCoursesActivity target;

  public MoreCoursesActivity_ViewBinding(MoreCoursesActivity target) {
    // The one-argument form uses the decor view, so it only works after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public MoreCoursesActivity_ViewBinding(MoreCoursesActivity target, View source) {
    super(target, source);

    this.target = target;

    // Two different RecyclerViews are bound here, rv_types to types and rv_course to courses, so
    // swapping the ids would swap the lists.
    target.types = Utils.findRequiredViewAsType(source, R.id.rv_types, "field 'types'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.type_title, "field 'title'", TextView.class);
    target.courses = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'courses'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoreCoursesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes the guard above reject any repeated unbind.
    this.target = null;

    target.types = null;
    target.title = null;
    target.courses = null;
    target.emptyView = null;

    super.unbind();
  }
}
