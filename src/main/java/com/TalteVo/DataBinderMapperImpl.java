/*
 * Maps Android layout resource ids and root-view tag strings to the binding classes of 21
 * data-bound layouts, and maps bindable variable ids to their names. A layout id is first turned
 * into a local number from 1 to 21 through INTERNAL_LAYOUT_ID_LOOKUP, and that number picks a
 * switch case. The case checks the root view's tag against one expected string and then constructs
 * the matching binding. InnerLayoutIdLookup maps in the other direction, from tag string to
 * resource id, and InnerBrLookup maps variable ids to names. Ids this mapper does not know yield
 * null or 0, and collectDependencies lists two further mappers.
 */
package com.TalteVo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenbenia.databinding.ZooActivityActivitiesBindingImpl;
import com.fenbenia.databinding.ZooActivityHomepageBindingImpl;
import com.fenbenia.databinding.ZooActivityPlaceCommentBindingImpl;
import com.fenbenia.databinding.ZooActivityPlaceCommentsBindingImpl;
import com.fenbenia.databinding.ZooActivityPlaceListBindingImpl;
import com.fenbenia.databinding.ZooActivityRankListBindingImpl;
import com.fenbenia.databinding.ZooActivityShareBindingImpl;
import com.fenbenia.databinding.ZooDialogSelectImageBindingImpl;
import com.fenbenia.databinding.ZooFragmentRankingListBindingImpl;
import com.fenbenia.databinding.ZooLayoutListBindingImpl;
import com.fenbenia.databinding.ZooRecyclerItemActivityBindingImpl;
import com.fenbenia.databinding.ZooRecyclerItemCollectorEquipBindingImpl;
import com.fenbenia.databinding.ZooRecyclerItemCouponBindingImpl;
import com.fenbenia.databinding.ZooRecyclerItemEquipTopBindingImpl;
import com.fenbenia.databinding.ZooRecyclerItemHomepagePopularityBindingImpl;
import com.fenbenia.databinding.ZooRecyclerItemHomepageRecommendBindingImpl;
import com.fenbenia.databinding.ZooRecyclerItemImageBindingImpl;
import com.fenbenia.databinding.ZooRecyclerItemPlaceBindingImpl;
import com.fenbenia.databinding.ZooRecyclerItemPlaceCommentBindingImpl;
import com.fenbenia.databinding.ZooRecyclerItemPlaceMessageBindingImpl;
import com.fenbenia.databinding.ZooRecyclerItemRankListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The layout table and the tag table are static, filled once at class load and only read
 * afterwards, so instances hold no state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and the
   * dispatch code reads 0 as "not one of these layouts". A new layout needs a fresh number above
   * 0, an entry in both static tables, and a switch case.
   */
  private static final int LAYOUT_ITEMPLACEDETAILMESSAGE = 1;

  private static final int LAYOUT_ZOOACTIVITYACTIVITIES = 2;

  private static final int LAYOUT_ZOOACTIVITYHOMEPAGE = 3;

  private static final int LAYOUT_ZOOACTIVITYPLACECOMMENT = 4;

  private static final int LAYOUT_ZOOACTIVITYPLACECOMMENTS = 5;

  private static final int LAYOUT_ZOOACTIVITYPLACELIST = 6;

  private static final int LAYOUT_ZOOACTIVITYRANKLIST = 7;

  private static final int LAYOUT_ZOOACTIVITYSHARE = 8;

  private static final int LAYOUT_ZOODIALOGSELECTIMAGE = 9;

  private static final int LAYOUT_ZOOFRAGMENTRANKINGLIST = 10;

  private static final int LAYOUT_ZOOLAYOUTLIST = 11;

  private static final int LAYOUT_ZOORECYCLERITEMACTIVITY = 12;

  private static final int LAYOUT_ZOORECYCLERITEMCOLLECTOREQUIP = 13;

  private static final int LAYOUT_ZOORECYCLERITEMCOUPON = 14;

  private static final int LAYOUT_ZOORECYCLERITEMEQUIPTOP = 15;

  private static final int LAYOUT_ZOORECYCLERITEMHOMEPAGEPOPULARITY = 16;

  private static final int LAYOUT_ZOORECYCLERITEMHOMEPAGERECOMMEND = 17;

  private static final int LAYOUT_ZOORECYCLERITEMIMAGE = 18;

  private static final int LAYOUT_ZOORECYCLERITEMPLACE = 19;

  private static final int LAYOUT_ZOORECYCLERITEMPLACECOMMENT = 20;

  private static final int LAYOUT_ZOORECYCLERITEMRANKLIST = 21;

  /**
   * The key is the R.layout resource id and the value is the local number. The capacity of 21
   * matches the number of entries below. It only sizes the array and does not limit it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each resource id must be put exactly once. A second put for the same key would overwrite the
    // first and silently send that layout to another case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_place_detail_message, LAYOUT_ITEMPLACEDETAILMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoo_activity_activities, LAYOUT_ZOOACTIVITYACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoo_activity_homepage, LAYOUT_ZOOACTIVITYHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoo_activity_place_comment, LAYOUT_ZOOACTIVITYPLACECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoo_activity_place_comments, LAYOUT_ZOOACTIVITYPLACECOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoo_activity_place_list, LAYOUT_ZOOACTIVITYPLACELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoo_activity_rank_list, LAYOUT_ZOOACTIVITYRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoo_activity_share, LAYOUT_ZOOACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoo_dialog_select_image, LAYOUT_ZOODIALOGSELECTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoo_fragment_ranking_list, LAYOUT_ZOOFRAGMENTRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoo_layout_list, LAYOUT_ZOOLAYOUTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoo_recycler_item_activity, LAYOUT_ZOORECYCLERITEMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoo_recycler_item_collector_equip, LAYOUT_ZOORECYCLERITEMCOLLECTOREQUIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoo_recycler_item_coupon, LAYOUT_ZOORECYCLERITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoo_recycler_item_equip_top, LAYOUT_ZOORECYCLERITEMEQUIPTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoo_recycler_item_homepage_popularity, LAYOUT_ZOORECYCLERITEMHOMEPAGEPOPULARITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoo_recycler_item_homepage_recommend, LAYOUT_ZOORECYCLERITEMHOMEPAGERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoo_recycler_item_image, LAYOUT_ZOORECYCLERITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoo_recycler_item_place, LAYOUT_ZOORECYCLERITEMPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoo_recycler_item_place_comment, LAYOUT_ZOORECYCLERITEMPLACECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoo_recycler_item_rank_list, LAYOUT_ZOORECYCLERITEMRANKLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId returns 0 here, which skips the whole block below and falls through to
    // the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read for known layouts, so an untagged view with an unknown layout id
      // returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch covers exactly the 21 local numbers put in the table. Any other positive value
      // would leave the switch without a return and reach the final null.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMPLACEDETAILMESSAGE: {
          // The tag must equal the expected string exactly. For example,
          // R.layout.zoo_activity_share maps to 8, case LAYOUT_ZOOACTIVITYSHARE requires the tag
          // "layout/zoo_activity_share_0", and only then is ZooActivityShareBindingImpl built.
          // Here the item_place_detail_message layout is bound by
          // ZooRecyclerItemPlaceMessageBindingImpl, so the class name differs from the layout file
          // name.
          if ("layout/item_place_detail_message_0".equals(tag)) {
            return new ZooRecyclerItemPlaceMessageBindingImpl(component, view);
          }
          // A known layout whose root carries a different tag throws, and the message includes the
          // tag that was received.
          throw new IllegalArgumentException("The tag for item_place_detail_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ZOOACTIVITYACTIVITIES: {
          if ("layout/zoo_activity_activities_0".equals(tag)) {
            return new ZooActivityActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zoo_activity_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_ZOOACTIVITYHOMEPAGE: {
          if ("layout/zoo_activity_homepage_0".equals(tag)) {
            return new ZooActivityHomepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zoo_activity_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_ZOOACTIVITYPLACECOMMENT: {
          if ("layout/zoo_activity_place_comment_0".equals(tag)) {
            return new ZooActivityPlaceCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zoo_activity_place_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZOOACTIVITYPLACECOMMENTS: {
          if ("layout/zoo_activity_place_comments_0".equals(tag)) {
            return new ZooActivityPlaceCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zoo_activity_place_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_ZOOACTIVITYPLACELIST: {
          if ("layout/zoo_activity_place_list_0".equals(tag)) {
            return new ZooActivityPlaceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zoo_activity_place_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ZOOACTIVITYRANKLIST: {
          if ("layout/zoo_activity_rank_list_0".equals(tag)) {
            return new ZooActivityRankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zoo_activity_rank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ZOOACTIVITYSHARE: {
          if ("layout/zoo_activity_share_0".equals(tag)) {
            return new ZooActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zoo_activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ZOODIALOGSELECTIMAGE: {
          if ("layout/zoo_dialog_select_image_0".equals(tag)) {
            return new ZooDialogSelectImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zoo_dialog_select_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ZOOFRAGMENTRANKINGLIST: {
          if ("layout/zoo_fragment_ranking_list_0".equals(tag)) {
            return new ZooFragmentRankingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zoo_fragment_ranking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ZOOLAYOUTLIST: {
          if ("layout/zoo_layout_list_0".equals(tag)) {
            return new ZooLayoutListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zoo_layout_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ZOORECYCLERITEMACTIVITY: {
          if ("layout/zoo_recycler_item_activity_0".equals(tag)) {
            return new ZooRecyclerItemActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zoo_recycler_item_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ZOORECYCLERITEMCOLLECTOREQUIP: {
          if ("layout/zoo_recycler_item_collector_equip_0".equals(tag)) {
            return new ZooRecyclerItemCollectorEquipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zoo_recycler_item_collector_equip is invalid. Received: " + tag);
        }
        case  LAYOUT_ZOORECYCLERITEMCOUPON: {
          if ("layout/zoo_recycler_item_coupon_0".equals(tag)) {
            return new ZooRecyclerItemCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zoo_recycler_item_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ZOORECYCLERITEMEQUIPTOP: {
          if ("layout/zoo_recycler_item_equip_top_0".equals(tag)) {
            return new ZooRecyclerItemEquipTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zoo_recycler_item_equip_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ZOORECYCLERITEMHOMEPAGEPOPULARITY: {
          if ("layout/zoo_recycler_item_homepage_popularity_0".equals(tag)) {
            return new ZooRecyclerItemHomepagePopularityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zoo_recycler_item_homepage_popularity is invalid. Received: " + tag);
        }
        case  LAYOUT_ZOORECYCLERITEMHOMEPAGERECOMMEND: {
          if ("layout/zoo_recycler_item_homepage_recommend_0".equals(tag)) {
            return new ZooRecyclerItemHomepageRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zoo_recycler_item_homepage_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ZOORECYCLERITEMIMAGE: {
          if ("layout/zoo_recycler_item_image_0".equals(tag)) {
            return new ZooRecyclerItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zoo_recycler_item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ZOORECYCLERITEMPLACE: {
          if ("layout/zoo_recycler_item_place_0".equals(tag)) {
            return new ZooRecyclerItemPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zoo_recycler_item_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ZOORECYCLERITEMPLACECOMMENT: {
          if ("layout/zoo_recycler_item_place_comment_0".equals(tag)) {
            return new ZooRecyclerItemPlaceCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zoo_recycler_item_place_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZOORECYCLERITEMRANKLIST: {
          if ("layout/zoo_recycler_item_rank_list_0".equals(tag)) {
            return new ZooRecyclerItemRankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zoo_recycler_item_rank_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view method, an unknown id gives 0 and goes straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout with an untagged first view throws
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this table has a multi-view case, so every call that gets past the tag check
    // returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 stands for "unknown" in both the null case and the missing-key case, matching the 0 that
    // SparseIntArray returns above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a missing tag cannot cause an unboxing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so its table is filled only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is "_all". The other two ids map to the variable names couponType and item.
      sKeys.put(0, "_all");
      sKeys.put(1, "couponType");
      sKeys.put(2, "item");
    }
  }

  /**
   * Holder class for the tag-to-id table, loaded on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity is 21, one slot for each tag string. Each tag here must match, character for
     * character, the string tested in the corresponding switch case of getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // The key is the exact root-view tag, and the value is the same R.layout id used as a key in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/item_place_detail_message_0", R.layout.item_place_detail_message);
      sKeys.put("layout/zoo_activity_activities_0", R.layout.zoo_activity_activities);
      sKeys.put("layout/zoo_activity_homepage_0", R.layout.zoo_activity_homepage);
      sKeys.put("layout/zoo_activity_place_comment_0", R.layout.zoo_activity_place_comment);
      sKeys.put("layout/zoo_activity_place_comments_0", R.layout.zoo_activity_place_comments);
      sKeys.put("layout/zoo_activity_place_list_0", R.layout.zoo_activity_place_list);
      sKeys.put("layout/zoo_activity_rank_list_0", R.layout.zoo_activity_rank_list);
      sKeys.put("layout/zoo_activity_share_0", R.layout.zoo_activity_share);
      sKeys.put("layout/zoo_dialog_select_image_0", R.layout.zoo_dialog_select_image);
      sKeys.put("layout/zoo_fragment_ranking_list_0", R.layout.zoo_fragment_ranking_list);
      sKeys.put("layout/zoo_layout_list_0", R.layout.zoo_layout_list);
      sKeys.put("layout/zoo_recycler_item_activity_0", R.layout.zoo_recycler_item_activity);
      sKeys.put("layout/zoo_recycler_item_collector_equip_0", R.layout.zoo_recycler_item_collector_equip);
      sKeys.put("layout/zoo_recycler_item_coupon_0", R.layout.zoo_recycler_item_coupon);
      sKeys.put("layout/zoo_recycler_item_equip_top_0", R.layout.zoo_recycler_item_equip_top);
      sKeys.put("layout/zoo_recycler_item_homepage_popularity_0", R.layout.zoo_recycler_item_homepage_popularity);
      sKeys.put("layout/zoo_recycler_item_homepage_recommend_0", R.layout.zoo_recycler_item_homepage_recommend);
      sKeys.put("layout/zoo_recycler_item_image_0", R.layout.zoo_recycler_item_image);
      sKeys.put("layout/zoo_recycler_item_place_0", R.layout.zoo_recycler_item_place);
      sKeys.put("layout/zoo_recycler_item_place_comment_0", R.layout.zoo_recycler_item_place_comment);
      sKeys.put("layout/zoo_recycler_item_rank_list_0", R.layout.zoo_recycler_item_rank_list);
    }
  }
}
