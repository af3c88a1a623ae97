/*
 * Binds a room detail screen's scroll container, cover image, name, time, location, expandable
 * description and content container into the activity's fields. Clicks on a contact view and a
 * navigation view are routed to onContact() and onNavigation() through debouncing listeners. Those
 * two views are kept in fields so that unbind() can strip their listeners. unbind() runs the
 * parent's unbind() last, and it throws if it is called twice.
 */
package com.fenbenia.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

public final class VipRoomDetailActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind() nulls it first so that a repeat call is detected.
   */
  private VipRoomDetailActivity target;

  /**
   * Both kept views exist only so that unbind() can reach them and clear their click listeners.
   */
  private View view2131298780;

  private View view2131298781;

  public VipRoomDetailActivity_ViewBinding(VipRoomDetailActivity target) {
    // Roots the lookups at the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public VipRoomDetailActivity_ViewBinding(final VipRoomDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing or the
    // class does not match.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollView'", NestedScrollView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.room_cover, "field 'cover'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.room_title, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.room_time, "field 'time'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.room_location, "field 'location'", TextView.class);
    // The description is bound as the library's ExpandableTextView, so the layout must use that
    // class, not a plain TextView.
    target.desc = Utils.findRequiredViewAsType(source, R.id.room_desc, "field 'desc'", ExpandableTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onContact'");
    view2131298780 = view;
    // Debouncing drops a click that arrives before the previous click has been handled, so a
    // double tap does not call onContact() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_navigation, "method 'onNavigation'");
    view2131298781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavigation();
      }
    });
  }

  @Override
  public void unbind() {
    VipRoomDetailActivity target = this.target;
    // Guards against a second unbind(), which would otherwise hit null views when clearing
    // listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.cover = null;
    target.name = null;
    target.time = null;
    target.location = null;
    target.desc = null;
    target.content = null;

    // The anonymous listeners hold the activity, so they are detached before the view references
    // are dropped.
    view2131298780.setOnClickListener(null);
    view2131298780 = null;
    view2131298781.setOnClickListener(null);
    view2131298781 = null;

    super.unbind();
  }
}
