/*
 * Binds MoreVipRoomActivity's refresh layout and VIP room list by id on top of the base binding.
 * unbind clears those two fields, then has the base class release its own.
 */
package com.fenbenia.member;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MoreVipRoomActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  private MoreVipRoomActivity target;

  public MoreVipRoomActivity_ViewBinding(MoreVipRoomActivity target) {
    // Searches the whole window's decor view, which needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MoreVipRoomActivity_ViewBinding(MoreVipRoomActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup fails at bind time if layout_refresh is absent or is not a
    // SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.vipRooms = Utils.findRequiredViewAsType(source, R.id.rv_vip_rooms, "field 'vipRooms'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreVipRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.vipRooms = null;

    // The subclass fields are released before the base binding runs its own unbind.
    super.unbind();
  }
}
