/*
 * Shows a filter screen whose tag groups for activity type, status and site are filled from one
 * GET request started in afterOnCreate, then turns the user's picks into a parameter map for
 * HomepageFilteredActivity. getFilterConditions fills the tag lists and gives each TagFlowLayout
 * an adapter over them. confirm later reads the selected positions back as indexes into those same
 * lists, so a list must not change between binding and confirm. The site group shows either its
 * first five sites or all of them, and expandedViewMore tells confirm and resetFilter which list
 * it holds. Sections with no data, or a failed request, are hidden.
 */
package com.fenbenia.homepage.updated;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity;
import com.TalteVo.control.newBean.bean.HomepageFilterBean;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.Constants;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.fenbenia.basic.AppLog;
import com.fenbenia.homepage.ActivitySiteLabel;
import com.fenbenia.homepage.ActivityStatusLabel;
import com.fenbenia.homepage.ActivityTypeLabel;
import com.fenbenia.homepage.updated.adapter.FilterTagAdapter;
import com.fenbenia.homepage.updated.adapter.FilterTagBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * More Filter
 * 更多筛选 - 首页快捷筛选过滤器
 */

public class HomepageMoreFilterActivity extends SimpleBaseActivity {

    @BindView(R.id.tv_sport_type)
    TextView sportTypeTitle;
    @BindView(R.id.sport_type_group)
    TagFlowLayout sportTypeGroup;
    @BindView(R.id.tv_act_type)
    TextView actTypeTitle;
    @BindView(R.id.act_type_group)
    TagFlowLayout actTypeGroup;
    @BindView(R.id.tv_act_status)
    TextView actStatusTitle;
    @BindView(R.id.act_status_group)
    TagFlowLayout actStatusGroup;

    @BindView(R.id.tv_act_location)
    TextView actLocationTitle;
    @BindView(R.id.act_location_group)
    TagFlowLayout actLocationGroup;
    @BindView(R.id.layout_view_more)
    LinearLayout moreLocations;

    /**
     * Becomes true on the first "view more" click and nothing sets it back, so from then on reset
     * and confirm both work against activityLocationAllTags.
     */
    private boolean expandedViewMore = false;

    /**
     * Backing lists for the groups: the selected positions a TagFlowLayout reports are indexes
     * into the list its adapter was built from.
     */
    private List<FilterTagBean> sportTypeTags = new ArrayList<>();
    private List<FilterTagBean> activityTypeTags = new ArrayList<>();
    private List<FilterTagBean> activityStatusTags = new ArrayList<>();

    /**
     * activityLocationTags holds up to the first five sites and activityLocationAllTags holds
     * every site. Both hold the same FilterTagBean objects for those first five, so an index from
     * 0 to 4 names the same site in either list.
     */
    private List<FilterTagBean> activityLocationTags = new ArrayList<>();
    private List<FilterTagBean> activityLocationAllTags = new ArrayList<>();

    /**
     * Resets by handing each group a fresh adapter over its unchanged tag list. The site group is
     * rebuilt from whichever list it shows now, so a reset keeps an expanded site list expanded.
     */
    @OnClick(R.id.layout_reset)
    void resetFilter() {
        sportTypeGroup.setAdapter(new FilterTagAdapter(sportTypeTags));
        actTypeGroup.setAdapter(new FilterTagAdapter(activityTypeTags));
        actStatusGroup.setAdapter(new FilterTagAdapter(activityStatusTags));
        if (expandedViewMore) {
            actLocationGroup.setAdapter(new FilterTagAdapter(activityLocationAllTags));
        } else {
            actLocationGroup.setAdapter(new FilterTagAdapter(activityLocationTags));
        }
    }


    /**
     * Builds the query map from the current selections and opens HomepageFilteredActivity with it.
     * A group with nothing selected adds no key, except status, which falls back to a fixed value.
     */
    @OnClick(R.id.layout_confirm)
    void confirm() {
        Map<String, Object> filterResult = new HashMap<>();

        Set<Integer> selectedSportIds = sportTypeGroup.getSelectedList();
        // Selected sport ids are joined with a comma after each one, and the last comma is cut off
        // by the substring below; for example, ids 7 and 9 give "7,9," and then "7,9".
        StringBuffer motionIds = new StringBuffer();
        if (!selectedSportIds.isEmpty()) {
            for (Object obj : selectedSportIds) {
                if (obj != null) {
                    motionIds.append(sportTypeTags.get(((Integer) obj).intValue()).getId());
                    motionIds.append(",");
                }
            }
            filterResult.put("motion", motionIds.substring(0, motionIds.length() - 1));
        }

        // Each selected position indexes activityTypeTags, the list actTypeGroup's adapter was
        // built from, and the tag's id is what is sent under "act".
        Set<Integer> selectedActTypeIds = actTypeGroup.getSelectedList();
        if (!selectedActTypeIds.isEmpty()) {
            for (Object obj : selectedActTypeIds) {
                if (obj != null) {
                    filterResult.put("act", activityTypeTags.get(((Integer) obj).intValue()).getId());
                }
            }
        }
        // 未选择活动状态时使用默认状态
        Set<Integer> selectedActStatusIds = actStatusGroup.getSelectedList();
        if (!selectedActStatusIds.isEmpty()) {
            for (Object obj : selectedActStatusIds) {
                if (obj != null) {
                    filterResult.put("act_status", activityStatusTags.get(((Integer) obj).intValue()).getId());
                }
            }
        } else {
            // With this branch, every map that confirm builds contains an act_status key.
            filterResult.put("act_status", "1,3,4");
        }

        Set<Integer> selectedActLocationIds = actLocationGroup.getSelectedList();
        if (!selectedActLocationIds.isEmpty()) {
            for (Object obj : selectedActLocationIds) {
                if (obj != null) {
                    // The flag picks the list the positions refer to; once the list is expanded,
                    // positions above 4 exist only in activityLocationAllTags.
                    if (expandedViewMore) {
                        filterResult.put("place", activityLocationAllTags.get(((Integer) obj).intValue()).getId());
                    } else {
                        filterResult.put("place", activityLocationTags.get(((Integer) obj).intValue()).getId());
                    }
                }
            }
        }

        // This method does not finish the screen, so it stays below the results screen.
        startActivity(HomepageFilteredActivity.newInstance(HomepageMoreFilterActivity.this, filterResult));
    }

    @OnClick(R.id.layout_view_more)
    void viewMoreLocations() {
        expandedViewMore = true;
        // The button hides itself because there is nothing more to expand, and the group is
        // rebound to every site.
        moreLocations.setVisibility(View.GONE);
        actLocationGroup.setAdapter(new FilterTagAdapter(activityLocationAllTags));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.zoo_activity_homepage_more_filter;
    }

    @Override
    public void afterOnCreate() {
        // The filter options are requested once when the screen is created; no group gets an
        // adapter before the response arrives.
        getFilterConditions();
    }

    private void getFilterConditions() {
        // Requests the filter options with the user's access token, passing fixed header values.
        // The callback fills the tag lists and binds each group.
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/homepage/getFilterConditions",
                RetrofitUtils.header("5001", "1.7.0"),
                RetrofitUtils.parameter("access_token", AppLog.accessToken(this)),
                new RetrofitUtils.CallBack<HomepageFilterBean>() {
                    @Override
                    public void onSuccess(HomepageFilterBean resp) {
                        // Only a response with code 0 and non-null data is used; anything else
                        // hides every section through showEmpty.
                        if (resp != null && resp.getCode() == 0 && resp.getData() != null) {
                            // The filters bring no sport types, so that section stays empty and is
                            // hidden, as in ActivitiesFilterActivity.
                            sportTypeTitle.setVisibility(View.GONE);
                            sportTypeGroup.setVisibility(View.GONE);
                            // Each label becomes a FilterTagBean of its id and name in response
                            // order, so position i in the group is label i.
                            List<ActivityTypeLabel> activityTypeLabels = resp.getData().getActTypes();
                            if (activityTypeLabels != null && !activityTypeLabels.isEmpty()) {
                                for (int i = 0; i < activityTypeLabels.size(); i++) {
                                    int id = activityTypeLabels.get(i).getAct_type_id();
                                    String title = activityTypeLabels.get(i).getAct_type_name();
                                    FilterTagBean sportTypeTag = new FilterTagBean(id, title);
                                    activityTypeTags.add(sportTypeTag);
                                }
                                actTypeGroup.setAdapter(new FilterTagAdapter(activityTypeTags));
                            } else {
                                actTypeTitle.setVisibility(View.GONE);
                                actTypeGroup.setVisibility(View.GONE);
                            }

                            List<ActivityStatusLabel> activityStatusLabels = resp.getData().getActStatus();
                            // Statuses are mapped the same way, so a status group position is the
                            // index of its label in the response.
                            if (activityStatusLabels != null && !activityStatusLabels.isEmpty()) {
                                for (int i = 0; i < activityStatusLabels.size(); i++) {
                                    int id = activityStatusLabels.get(i).getAct_status_id();
                                    String title = activityStatusLabels.get(i).getAct_status_name();
                                    FilterTagBean sportTypeTag = new FilterTagBean(id, title);
                                    activityStatusTags.add(sportTypeTag);
                                }
                                actStatusGroup.setAdapter(new FilterTagAdapter(activityStatusTags));
                            } else {
                                actStatusTitle.setVisibility(View.GONE);
                                actStatusGroup.setVisibility(View.GONE);
                            }

                            List<ActivitySiteLabel> activitySiteLabels = resp.getData().getActSites();
                            if (activitySiteLabels != null && !activitySiteLabels.isEmpty()) {
                                // Sites are read from a copy, in the order received.
                                List<ActivitySiteLabel> sortedList = new ArrayList<>();
                                sortedList.addAll(activitySiteLabels);
                                // 默认只显示前5个地点，其余在"查看更多"中展开
                                for (int i = 0; i < sortedList.size(); i++) {
                                    int id = sortedList.get(i).getAct_site_id();
                                    String title = sortedList.get(i).getAct_site_name();
                                    FilterTagBean locationTag = new FilterTagBean(id, title);
                                    // Only indexes 0 to 4 enter the short list, while every site
                                    // enters the full list; for example, 8 sites give lists of 5
                                    // and 8 entries.
                                    if (i < 5) {
                                        activityLocationTags.add(locationTag);
                                    }
                                    activityLocationAllTags.add(locationTag);
                                }
                                actLocationGroup.setAdapter(new FilterTagAdapter(activityLocationTags));
                                // The "view more" button shows only when some site was left out.
                                // With 8 sites, 8 > 5 and it shows; with 5 or fewer, the sizes are
                                // equal and it stays hidden.
                                if (activityLocationAllTags.size() > activityLocationTags.size()) {
                                    moreLocations.setVisibility(View.VISIBLE);
                                } else {
                                    moreLocations.setVisibility(View.GONE);
                                }
                            } else {
                                // With no sites, the whole site section, title and group, is
                                // hidden.
                                actLocationTitle.setVisibility(View.GONE);
                                actLocationGroup.setVisibility(View.GONE);
                            }

                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        Log.e("Resp", "geneRewards onError: " + msg);
                        showEmpty();
                    }
                });
    }

    /**
     * Hides every title, every group and the "view more" button, so no filter section is visible;
     * the reset and confirm controls are not touched.
     */
    private void showEmpty() {
        sportTypeTitle.setVisibility(View.GONE);
        sportTypeGroup.setVisibility(View.GONE);
        actTypeTitle.setVisibility(View.GONE);
        actTypeGroup.setVisibility(View.GONE);
        actStatusTitle.setVisibility(View.GONE);
        actStatusGroup.setVisibility(View.GONE);
        actLocationTitle.setVisibility(View.GONE);
        actLocationGroup.setVisibility(View.GONE);
        moreLocations.setVisibility(View.GONE);
    }

}
