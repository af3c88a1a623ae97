/*
 * Connects MemberParentFragment's annotated view fields to an inflated layout. The constructor,
 * reached through ButterKnife.bind in onCreateView, looks up each ID in the source view and stores
 * the cast view on the fragment, and unbind later nulls the same fields. The instance keeps the
 * fragment in target between the two calls and clears it first in unbind, so it can be unbound
 * only once.
 */
package com.fenbenia.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.fenbenia.views.SimpleToolbar;

/**
 * Returned to the caller of ButterKnife.bind as an Unbinder; calling unbind releases the
 * fragment's references to its views.
 */
public class MemberParentFragment_ViewBinding implements Unbinder {
  private MemberParentFragment target;

  @UiThread
  public MemberParentFragment_ViewBinding(MemberParentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from source or the view has a different
    // class. The quoted field name only labels that error, so the layout from getFragmentResId
    // must hold all 33 IDs looked up here.
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.simple_toolbar, "field 'layoutToolbar'", SimpleToolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.layout_scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.privilegeLayout = Utils.findRequiredViewAsType(source, R.id.layout_privilege, "field 'privilegeLayout'", LinearLayout.class);
    target.privileges = Utils.findRequiredViewAsType(source, R.id.rv_privilege, "field 'privileges'", RecyclerView.class);
    target.layoutRedPacket = Utils.findRequiredViewAsType(source, R.id.layout_red_packet, "field 'layoutRedPacket'", ConstraintLayout.class);
    target.redPacketPriceMarker = Utils.findRequiredViewAsType(source, R.id.marker, "field 'redPacketPriceMarker'", TextView.class);
    target.redPacketPrice = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_price, "field 'redPacketPrice'", TextView.class);
    target.brandsLayout = Utils.findRequiredViewAsType(source, R.id.layout_brands, "field 'brandsLayout'", LinearLayout.class);
    target.moreBrands = Utils.findRequiredViewAsType(source, R.id.tv_more_brands, "field 'moreBrands'", TextView.class);
    target.brands = Utils.findRequiredViewAsType(source, R.id.rv_brands, "field 'brands'", RecyclerView.class);
    target.vipRoomLayout = Utils.findRequiredViewAsType(source, R.id.layout_vip_room, "field 'vipRoomLayout'", LinearLayout.class);
    target.moreVips = Utils.findRequiredViewAsType(source, R.id.tv_more_vip_rooms, "field 'moreVips'", TextView.class);
    target.vipRooms = Utils.findRequiredViewAsType(source, R.id.rv_vip_rooms, "field 'vipRooms'", RecyclerView.class);
    target.rentLayout = Utils.findRequiredViewAsType(source, R.id.layout_rent, "field 'rentLayout'", LinearLayout.class);
    target.moreRentIcons = Utils.findRequiredViewAsType(source, R.id.tv_more_rent, "field 'moreRentIcons'", TextView.class);
    target.rentIcons = Utils.findRequiredViewAsType(source, R.id.rv_rent_icons, "field 'rentIcons'", RecyclerView.class);
    target.rentPlaceLayout = Utils.findRequiredViewAsType(source, R.id.layout_rent_place, "field 'rentPlaceLayout'", ConstraintLayout.class);
    target.rentPlaceTitle = Utils.findRequiredViewAsType(source, R.id.rent_place_title, "field 'rentPlaceTitle'", TextView.class);
    target.rentPlaceMore = Utils.findRequiredViewAsType(source, R.id.rent_place_more, "field 'rentPlaceMore'", TextView.class);
    target.rentPlaceAddress = Utils.findRequiredViewAsType(source, R.id.rent_address, "field 'rentPlaceAddress'", TextView.class);
    target.nftLayout = Utils.findRequiredViewAsType(source, R.id.layout_nft, "field 'nftLayout'", ConstraintLayout.class);
    target.collectNft = Utils.findRequiredViewAsType(source, R.id.collect_assets, "field 'collectNft'", TextView.class);
    target.nftBackground = Utils.findRequiredViewAsType(source, R.id.nft_background, "field 'nftBackground'", ImageView.class);
    target.nftOne = Utils.findRequiredViewAsType(source, R.id.asset_one, "field 'nftOne'", ImageView.class);
    target.nftTwo = Utils.findRequiredViewAsType(source, R.id.asset_two, "field 'nftTwo'", ImageView.class);
    target.nftThree = Utils.findRequiredViewAsType(source, R.id.asset_three, "field 'nftThree'", ImageView.class);
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.layout_gift, "field 'giftLayout'", LinearLayout.class);
    target.giftCover = Utils.findRequiredViewAsType(source, R.id.iv_gift_cover, "field 'giftCover'", ImageView.class);
    target.giftDesc = Utils.findRequiredViewAsType(source, R.id.tv_gift_desc, "field 'giftDesc'", TextView.class);
    target.giftContent = Utils.findRequiredViewAsType(source, R.id.tv_gift_content, "field 'giftContent'", TextView.class);
    target.courseLayout = Utils.findRequiredViewAsType(source, R.id.layout_course, "field 'courseLayout'", ConstraintLayout.class);
    target.moreCourse = Utils.findRequiredViewAsType(source, R.id.tv_more_course, "field 'moreCourse'", TextView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
  }

  /**
   * CallSuper requires any override to call this method, so these fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberParentFragment target = this.target;
    // A second unbind throws here, because target is set to null just below, before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old views be collected while the fragment object lives
    // on; any code reading the fields afterward sees null.
    target.layoutToolbar = null;
    target.scrollView = null;
    target.privilegeLayout = null;
    target.privileges = null;
    target.layoutRedPacket = null;
    target.redPacketPriceMarker = null;
    target.redPacketPrice = null;
    target.brandsLayout = null;
    target.moreBrands = null;
    target.brands = null;
    target.vipRoomLayout = null;
    target.moreVips = null;
    target.vipRooms = null;
    target.rentLayout = null;
    target.moreRentIcons = null;
    target.rentIcons = null;
    target.rentPlaceLayout = null;
    target.rentPlaceTitle = null;
    target.rentPlaceMore = null;
    target.rentPlaceAddress = null;
    target.nftLayout = null;
    target.collectNft = null;
    target.nftBackground = null;
    target.nftOne = null;
    target.nftTwo = null;
    target.nftThree = null;
    target.giftLayout = null;
    target.giftCover = null;
    target.giftDesc = null;
    target.giftContent = null;
    target.courseLayout = null;
    target.moreCourse = null;
    target.rvCourse = null;
  }
}
