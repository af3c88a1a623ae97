/*
 * Wires the place detail screen's widgets into the activity's fields by looking each one up by id
 * under a root view, and releases them again on unbind. The superclass binds first against the
 * same target and root. Then this class fills the activity's fields in layout order. The first id
 * that is missing, or that belongs to a widget of another class, stops construction with an
 * exception naming the field. unbind clears the stored target before nulling the fields and then
 * hands off to the superclass, so a second call fails fast instead of clearing twice.
 */
package com.fenbenia.place;

import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.willy.ratingbar.ScaleRatingBar;
import com.fenbenia.basic.views.TitleBar;

/**
 * Holds only the target reference; the bound widgets themselves live in the activity's own fields.
 */
public final class PlaceDetailActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value here means the bindings
   * were already released, which unbind checks for.
   */
  private PlaceDetailActivity target;

  /**
   * Convenience form that uses the window's decor view as the search root, so the activity's
   * content view has to be set before this runs or the required lookups below fail.
   */
  public PlaceDetailActivity_ViewBinding(PlaceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view the caller passes; each lookup searches only inside source.
   */
  public PlaceDetailActivity_ViewBinding(PlaceDetailActivity target, View source) {
    // The superclass binds from the same root before any lookup here runs; if it throws, none of
    // the fields below get assigned.
    super(target, source);

    // Stored so that unbind can later reach the same activity.
    this.target = target;

    // Each call finds the view by id and casts it to the given class. It throws
    // IllegalStateException quoting the field text if the id is absent or the widget has another
    // type. A layout change that renames or retypes a widget therefore breaks at bind time rather
    // than later.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.place_detail_appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.placeCoverFlipper = Utils.findRequiredViewAsType(source, R.id.covers_flipper, "field 'placeCoverFlipper'", AdapterViewFlipper.class);
    target.placeCover = Utils.findRequiredViewAsType(source, R.id.iv_place_cover, "field 'placeCover'", ImageView.class);
    target.placeName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'placeName'", TextView.class);
    // The widget under this id must be a ScaleRatingBar; a plain rating bar there would fail the
    // type check.
    target.placeRating = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'placeRating'", ScaleRatingBar.class);
    target.placeStarScore = Utils.findRequiredViewAsType(source, R.id.tv_place_star_score, "field 'placeStarScore'", TextView.class);
    target.placeCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_place_comment_count, "field 'placeCommentCount'", TextView.class);
    // Today and tomorrow use parallel TextView pairs whose second-day ids end in 2. Because all
    // four share one type, swapping these ids would pass the check and put tomorrow's values in
    // today's slots.
    target.todayTemperature = Utils.findRequiredViewAsType(source, R.id.tv_weather_temperature, "field 'todayTemperature'", TextView.class);
    target.todayWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather_meteorologic, "field 'todayWeather'", TextView.class);
    target.tomorrowTemperature = Utils.findRequiredViewAsType(source, R.id.tv_weather_temperature2, "field 'tomorrowTemperature'", TextView.class);
    target.tomorrowWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather_meteorologic2, "field 'tomorrowWeather'", TextView.class);
    // The open-time container and its text are separate fields, so the container can be shown or
    // hidden without touching the text view.
    target.placeOpenTimeLayout = Utils.findRequiredViewAsType(source, R.id.layout_open_time, "field 'placeOpenTimeLayout'", LinearLayout.class);
    target.placeOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_place_open_time, "field 'placeOpenTime'", TextView.class);
    // Bound without a type, so any View class under this id is accepted; the same holds for
    // positionSplit and ticketsBottom below, where only the id's presence is checked.
    target.tagSplit = Utils.findRequiredView(source, R.id.v_tag_split, "field 'tagSplit'");
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
    target.placeAddress = Utils.findRequiredViewAsType(source, R.id.tv_place_address, "field 'placeAddress'", TextView.class);
    target.positionSplit = Utils.findRequiredView(source, R.id.pos_split, "field 'positionSplit'");
    // This binding only assigns fields and attaches no click listeners to the location or call
    // icons.
    target.placePosition = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'placePosition'", ImageView.class);
    target.placePhone = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'placePhone'", ImageView.class);
    // Containers and their contents are separate fields, so a whole block such as the run list or
    // the lift list can be hidden while its RecyclerView keeps its own reference.
    target.skiRoadLayout = Utils.findRequiredViewAsType(source, R.id.ski_road_layout, "field 'skiRoadLayout'", LinearLayout.class);
    target.skiVerticalDropLayout = Utils.findRequiredViewAsType(source, R.id.ski_vertical_drop_layout, "field 'skiVerticalDropLayout'", LinearLayout.class);
    target.tvSkiVerticalDrop = Utils.findRequiredViewAsType(source, R.id.tv_vertical_drop, "field 'tvSkiVerticalDrop'", TextView.class);
    target.rvSkiRoads = Utils.findRequiredViewAsType(source, R.id.rv_ski_roads, "field 'rvSkiRoads'", RecyclerView.class);
    target.skiLiftLayout = Utils.findRequiredViewAsType(source, R.id.ski_lift_layout, "field 'skiLiftLayout'", LinearLayout.class);
    target.tvSkiLift = Utils.findRequiredViewAsType(source, R.id.tv_ski_lift, "field 'tvSkiLift'", TextView.class);
    target.rvSkiLift = Utils.findRequiredViewAsType(source, R.id.rv_ski_lift, "field 'rvSkiLift'", RecyclerView.class);
    // Resource ids are case-sensitive, so banner_one_Pic must match the layout's capital letter
    // exactly.
    target.roadBannersLayout = Utils.findRequiredViewAsType(source, R.id.ski_road_banners, "field 'roadBannersLayout'", LinearLayout.class);
    target.bannerOneLayout = Utils.findRequiredViewAsType(source, R.id.banner_one, "field 'bannerOneLayout'", FrameLayout.class);
    target.bannerOnePic = Utils.findRequiredViewAsType(source, R.id.banner_one_Pic, "field 'bannerOnePic'", ImageView.class);
    // Both blocks are declared as ConstraintLayout, so the layout's elements for these two ids
    // must be that class or a subclass.
    target.layoutTickets = Utils.findRequiredViewAsType(source, R.id.layout_tickets, "field 'layoutTickets'", ConstraintLayout.class);
    target.layoutBuyMember = Utils.findRequiredViewAsType(source, R.id.layout_buy_member, "field 'layoutBuyMember'", ConstraintLayout.class);
    target.buyMember = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'buyMember'", TextView.class);
    target.memberPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'memberPrice'", TextView.class);
    target.memberTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'memberTime'", TextView.class);
    // The expand row's container, label and arrow icon are bound individually, so each can be
    // updated without searching the container's children.
    target.rvTickets = Utils.findRequiredViewAsType(source, R.id.rv_tickets, "field 'rvTickets'", RecyclerView.class);
    target.moreTickets = Utils.findRequiredViewAsType(source, R.id.layout_more_tickets, "field 'moreTickets'", LinearLayout.class);
    target.tvMoreTickets = Utils.findRequiredViewAsType(source, R.id.tv_more_tickets, "field 'tvMoreTickets'", TextView.class);
    target.ivMoreTickets = Utils.findRequiredViewAsType(source, R.id.iv_more_ticket, "field 'ivMoreTickets'", ImageView.class);
    target.ticketsBottom = Utils.findRequiredView(source, R.id.tickets_bottom, "field 'ticketsBottom'");
    // Both the list of activities and the single-activity card with its cover, name, enrollment
    // count and two prices are bound up front, whichever of them ends up shown.
    target.activitiesLayout = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'activitiesLayout'", ConstraintLayout.class);
    target.moreActivities = Utils.findRequiredViewAsType(source, R.id.more_activities, "field 'moreActivities'", LinearLayout.class);
    target.rvActivities = Utils.findRequiredViewAsType(source, R.id.rv_activities, "field 'rvActivities'", RecyclerView.class);
    target.singleActivity = Utils.findRequiredViewAsType(source, R.id.activity_single, "field 'singleActivity'", CardView.class);
    target.singleActivityCover = Utils.findRequiredViewAsType(source, R.id.activity_single_cover, "field 'singleActivityCover'", ImageView.class);
    target.singleActivityName = Utils.findRequiredViewAsType(source, R.id.activity_single_name, "field 'singleActivityName'", TextView.class);
    target.singleActivityEnroll = Utils.findRequiredViewAsType(source, R.id.activity_single_enroll_num, "field 'singleActivityEnroll'", TextView.class);
    target.singleActivityVip = Utils.findRequiredViewAsType(source, R.id.activity_single_vip_layout, "field 'singleActivityVip'", LinearLayout.class);
    target.singleActivityVipPrice = Utils.findRequiredViewAsType(source, R.id.activity_single_vip_price, "field 'singleActivityVipPrice'", TextView.class);
    target.singleActivityNormalPrice = Utils.findRequiredViewAsType(source, R.id.activity_single_normal_price, "field 'singleActivityNormalPrice'", TextView.class);
    // The description is held as a WebView; nulling this field in unbind drops only the activity's
    // reference, not the view itself.
    target.descLayout = Utils.findRequiredViewAsType(source, R.id.layout_description, "field 'descLayout'", ConstraintLayout.class);
    target.descContainer = Utils.findRequiredViewAsType(source, R.id.desc_container, "field 'descContainer'", WebView.class);
    target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expand_desc_layout, "field 'expandLayout'", LinearLayout.class);
    target.tvExpandDesc = Utils.findRequiredViewAsType(source, R.id.tv_expand_desc, "field 'tvExpandDesc'", TextView.class);
    target.ivExpandDesc = Utils.findRequiredViewAsType(source, R.id.iv_expand_desc, "field 'ivExpandDesc'", ImageView.class);
    // The comment preview's rating below again requires the ScaleRatingBar class under its id.
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'commentNum'", TextView.class);
    target.moreComment = Utils.findRequiredViewAsType(source, R.id.more_comments, "field 'moreComment'", LinearLayout.class);
    target.commentInputLayout = Utils.findRequiredViewAsType(source, R.id.comment_something_layout, "field 'commentInputLayout'", ConstraintLayout.class);
    target.goComment = Utils.findRequiredViewAsType(source, R.id.tv_go_comment, "field 'goComment'", TextView.class);
    target.commentContentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentContentLayout'", ConstraintLayout.class);
    target.commentAvatar = Utils.findRequiredViewAsType(source, R.id.comment_avatar, "field 'commentAvatar'", ImageView.class);
    target.commentName = Utils.findRequiredViewAsType(source, R.id.comment_name, "field 'commentName'", TextView.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'commentTime'", TextView.class);
    target.commentRating = Utils.findRequiredViewAsType(source, R.id.comment_ratingbar, "field 'commentRating'", ScaleRatingBar.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    target.commentPics = Utils.findRequiredViewAsType(source, R.id.comment_pics, "field 'commentPics'", RecyclerView.class);
    // Each list section pairs a ConstraintLayout container with its RecyclerView.
    target.nearbyLayout = Utils.findRequiredViewAsType(source, R.id.layout_nearby, "field 'nearbyLayout'", ConstraintLayout.class);
    target.rvNearBy = Utils.findRequiredViewAsType(source, R.id.rv_nearby, "field 'rvNearBy'", RecyclerView.class);
    target.guessLikeLayout = Utils.findRequiredViewAsType(source, R.id.layout_guess_like, "field 'guessLikeLayout'", ConstraintLayout.class);
    target.rvGuessLike = Utils.findRequiredViewAsType(source, R.id.rv_guess_like, "field 'rvGuessLike'", RecyclerView.class);
    // Because the lookups run in order, a failure at any id leaves every earlier field already
    // assigned on the activity.
    target.contentNestedScrollView = Utils.findRequiredViewAsType(source, R.id.content_nested_scroll_view, "field 'contentNestedScrollView'", NestedScrollView.class);
  }

  /**
   * The local copy lets this.target be cleared before the fields are, so a repeated call sees null
   * and throws instead of touching an activity that was already released.
   */
  @Override
  public void unbind() {
    PlaceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields in the same order the constructor set them, so the activity no longer
    // holds these views after unbinding.
    target.tabLayout = null;
    target.appBarLayout = null;
    target.titleBar = null;
    target.placeCoverFlipper = null;
    target.placeCover = null;
    target.placeName = null;
    target.placeRating = null;
    target.placeStarScore = null;
    target.placeCommentCount = null;
    target.todayTemperature = null;
    target.todayWeather = null;
    target.tomorrowTemperature = null;
    target.tomorrowWeather = null;
    target.placeOpenTimeLayout = null;
    target.placeOpenTime = null;
    target.tagSplit = null;
    target.rvTags = null;
    target.placeAddress = null;
    target.positionSplit = null;
    target.placePosition = null;
    target.placePhone = null;
    target.skiRoadLayout = null;
    target.skiVerticalDropLayout = null;
    target.tvSkiVerticalDrop = null;
    target.rvSkiRoads = null;
    target.skiLiftLayout = null;
    target.tvSkiLift = null;
    target.rvSkiLift = null;
    target.roadBannersLayout = null;
    target.bannerOneLayout = null;
    target.bannerOnePic = null;
    target.layoutTickets = null;
    target.layoutBuyMember = null;
    target.buyMember = null;
    target.memberPrice = null;
    target.memberTime = null;
    target.rvTickets = null;
    target.moreTickets = null;
    target.tvMoreTickets = null;
    target.ivMoreTickets = null;
    target.ticketsBottom = null;
    target.activitiesLayout = null;
    target.moreActivities = null;
    target.rvActivities = null;
    target.singleActivity = null;
    target.singleActivityCover = null;
    target.singleActivityName = null;
    target.singleActivityEnroll = null;
    target.singleActivityVip = null;
    target.singleActivityVipPrice = null;
    target.singleActivityNormalPrice = null;
    target.descLayout = null;
    target.descContainer = null;
    target.expandLayout = null;
    target.tvExpandDesc = null;
    target.ivExpandDesc = null;
    target.commentNum = null;
    target.moreComment = null;
    target.commentInputLayout = null;
    target.goComment = null;
    target.commentContentLayout = null;
    target.commentAvatar = null;
    target.commentName = null;
    target.commentTime = null;
    target.commentRating = null;
    target.commentContent = null;
    target.commentPics = null;
    target.nearbyLayout = null;
    target.rvNearBy = null;
    target.guessLikeLayout = null;
    target.rvGuessLike = null;
    target.contentNestedScrollView = null;

    // The superclass is called only after this class has finished clearing its own fields.
    super.unbind();
  }
}
