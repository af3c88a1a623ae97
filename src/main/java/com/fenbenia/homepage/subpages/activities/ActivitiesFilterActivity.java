/*
 * Shows a filter screen that is started with the caller's current filter map and sport type and
 * returns a new map as its result. afterOnCreate requests the filter conditions, and the success
 * callback builds tag lists for activity type, status and location and preselects the tags whose
 * ids match the incoming map. Locations start with the first five and can expand to the full list.
 * Reset swaps in fresh adapters, and confirm turns the selected indexes back into ids, sets
 * RESULT_OK with the map and finishes. A failed request or unusable reply hides every section.
 */
package com.fenbenia.homepage.subpages.activities;

import android.content.Context;
import android.content.Intent;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivitiesFilterActivity extends SimpleBaseActivity {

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
     * -1 means no sport type was passed in; confirm then leaves out the motion key.
     */
    private int sportType = -1;
    /**
     * Set once the full location list is shown; confirm and resetFilter use it to decide which
     * list the location group's indexes refer to.
     */
    private boolean expandedViewMore = false;

    /**
     * Tag lists built once from the server reply; each index matches a tag position in the adapter
     * made from that list, which confirm relies on.
     */
    private List<FilterTagBean> sportTypeTags = new ArrayList<>();
    private List<FilterTagBean> activityTypeTags = new ArrayList<>();
    private List<FilterTagBean> activityStatusTags = new ArrayList<>();
    /**
     * The first five locations, the same bean objects as the first five of
     * activityLocationAllTags.
     */
    private List<FilterTagBean> activityLocationTags = new ArrayList<>();
    private List<FilterTagBean> activityLocationAllTags = new ArrayList<>();

    /**
     * Packs the current filter map, used later to preselect tags, and the sport type into the
     * intent; the map must be Serializable at run time or the cast fails.
     */
    public static Intent newInstance(Context context, Map<String, Object> params, int sportType) {
        Intent intent = new Intent(context, ActivitiesFilterActivity.class);
        intent.putExtra("params", (Serializable) params);
        intent.putExtra("sportType", sportType);
        return intent;
    }

    @OnClick(R.id.layout_reset)
    void resetFilter() {
        // Fresh adapters carry no selection, so this clears every chosen tag without refetching.
        sportTypeGroup.setAdapter(new FilterTagAdapter(sportTypeTags));
        actTypeGroup.setAdapter(new FilterTagAdapter(activityTypeTags));
        actStatusGroup.setAdapter(new FilterTagAdapter(activityStatusTags));

        // Keeps the short or expanded location list as it is, so an expanded list stays expanded
        // after reset.
        if (expandedViewMore)
            actLocationGroup.setAdapter(new FilterTagAdapter(activityLocationAllTags));
        else
            actLocationGroup.setAdapter(new FilterTagAdapter(activityLocationTags));
    }

    @OnClick(R.id.layout_confirm)
    void confirm() {
        // A new map is built on each call, so nothing from the incoming params is carried over
        // unless it is selected again.
        Map<String, Object> params = new HashMap<>();
        if (sportType != -1) params.put("motion", sportType);

        // Each group maps to one key, so if several tags were selected the key keeps whichever
        // index the set yields last.
        Set<Integer> selected = actTypeGroup.getSelectedList();
        if (!selected.isEmpty()) {
            for (Integer index : selected) {
                if (index != null)
                    params.put("act", activityTypeTags.get(index).getId());
            }
        }

        selected = actStatusGroup.getSelectedList();
        if (!selected.isEmpty()) {
            for (Integer index : selected) {
                if (index != null)
                    params.put("act_status", activityStatusTags.get(index).getId());
            }
        } else {
            // With no status chosen, a fixed comma-separated string is sent under act_status
            // instead of a single id.
            params.put("act_status", "1,3,4");
        }

        selected = actLocationGroup.getSelectedList();
        if (!selected.isEmpty()) {
            for (Integer index : selected) {
                if (index != null) {
                    // Selected indexes are positions in whichever location list the group shows,
                    // so the lookup must use the same list: when expanded, index 6 reads the
                    // seventh of all locations.
                    if (expandedViewMore) {
                        params.put("place", activityLocationAllTags.get(index).getId());
                    } else {
                        params.put("place", activityLocationTags.get(index).getId());
                    }
                }
            }
        }

        // The new map replaces the caller's filters under the same params extra that newInstance
        // used.
        setResult(RESULT_OK, new Intent().putExtra("params", (Serializable) params));
        finish();
    }

    @OnClick(R.id.layout_view_more)
    void viewMoreLocations() {
        // Hides the view-more row and shows every location; onSuccess also calls this to reveal a
        // restored choice past the first five.
        expandedViewMore = true;
        moreLocations.setVisibility(View.GONE);
        actLocationGroup.setAdapter(new FilterTagAdapter(activityLocationAllTags));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.zoo_activity_homepage_more_filter;
    }

    @Override
    public void afterOnCreate() {
        // Read before the request so that confirm can include it.
        sportType = getIntent().getIntExtra("sportType", -1);
        getFilterConditions();
    }

    private void getFilterConditions() {
        // Unchecked cast of the map from newInstance; it may be null when the activity is started
        // without one, which every lookup below checks.
        Map<String, Object> currentParams = (Map<String, Object>) getIntent().getSerializableExtra("params");

        // Sends a GET with the access token; all view setup happens in the callbacks.
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/homepage/getFilterConditions",
                RetrofitUtils.header("5001", "1.7.0"),
                RetrofitUtils.parameter("access_token", AppLog.accessToken(this)),
                new RetrofitUtils.CallBack<HomepageFilterBean>() {
                    @Override
                    public void onSuccess(HomepageFilterBean data) {
                        // Only a reply with code 0 and a data body fills the screen.
                        if (data != null && data.getCode() == 0 && data.getData() != null) {
                            // The sport type section is hidden on every successful reply.
                            sportTypeTitle.setVisibility(View.GONE);
                            sportTypeGroup.setVisibility(View.GONE);

                            List<ActivityTypeLabel> activityTypes = data.getData().getActTypes();

                            if (activityTypes != null && !activityTypes.isEmpty()) {
                                Set<Integer> selection = new HashSet<>();
                                int type = -1;
                                if (currentParams != null && currentParams.containsKey("act")) {
                                    // The stored value must be an Integer; any other type makes
                                    // this cast throw.
                                    type = (int) currentParams.get("act");
                                }

                                for (int index = 0; index < activityTypes.size(); index++) {
                                    int id = activityTypes.get(index).getAct_type_id();
                                    String title = activityTypes.get(index).getAct_type_name();
                                    FilterTagBean filter = new FilterTagBean(id, title);
                                    activityTypeTags.add(filter);
                                    // Marks the tag matching the incoming act id: ids 2, 5 and 7
                                    // with act 5 give the selection {1}.
                                    if (type == id) selection.add(index);
                                }

                                actTypeGroup.setAdapter(new FilterTagAdapter(activityTypeTags));
                                // The selection is applied only when a match was found.
                                if (!selection.isEmpty()) actTypeGroup.getAdapter().setSelectedList(selection);
                            } else {
                                actTypeTitle.setVisibility(View.GONE);
                                actTypeGroup.setVisibility(View.GONE);
                            }

                            List<ActivityStatusLabel> activityStatus = data.getData().getActStatus();

                            if (activityStatus != null && !activityStatus.isEmpty()) {
                                Set<Integer> selection = new HashSet<>();
                                int status = -1;
                                if (currentParams != null && currentParams.containsKey("act_status")) {
                                    // "1,3,4" (no status chosen) is a String and selects no tag.
                                    if (currentParams.get("act_status") instanceof Integer) status = (int) currentParams.get("act_status");
                                }

                                for (int index = 0; index < activityStatus.size(); index++) {
                                    int id = activityStatus.get(index).getAct_status_id();
                                    String title = activityStatus.get(index).getAct_status_name();
                                    FilterTagBean filter = new FilterTagBean(id, title);
                                    activityStatusTags.add(filter);
                                    if (status == id) selection.add(index);
                                }

                                actStatusGroup.setAdapter(new FilterTagAdapter(activityStatusTags));
                                if (!selection.isEmpty()) actStatusGroup.getAdapter().setSelectedList(selection);
                            } else {
                                actStatusTitle.setVisibility(View.GONE);
                                actStatusGroup.setVisibility(View.GONE);
                            }

                            List<ActivitySiteLabel> activityLocation = data.getData().getActSites();

                            if (activityLocation != null && !activityLocation.isEmpty()) {
                                Set<Integer> selection = new HashSet<>();
                                int place = -1;
                                if (currentParams != null && currentParams.containsKey("place")) {
                                    place = (int) currentParams.get("place");
                                }

                                List<ActivitySiteLabel> allLocations = new ArrayList<>();
                                allLocations.addAll(activityLocation);

                                // Only the first five locations are shown until "view more" is tapped
                                // or a restored choice lies beyond them.
                                for (int index = 0; index < allLocations.size(); index++) {
                                    int id = allLocations.get(index).getAct_site_id();
                                    String title = allLocations.get(index).getAct_site_name();
                                    FilterTagBean filter = new FilterTagBean(id, title);
                                    // With eight locations, indexes 0 to 4 go into both lists and
                                    // 5 to 7 only into the full one, so the view-more row is
                                    // shown.
                                    if (index < 5) activityLocationTags.add(filter);
                                    activityLocationAllTags.add(filter);
                                    if (id == place) selection.add(index);
                                }

                                actLocationGroup.setAdapter(new FilterTagAdapter(activityLocationTags));
                                if (activityLocationAllTags.size() > activityLocationTags.size())
                                    moreLocations.setVisibility(View.VISIBLE);
                                else
                                    moreLocations.setVisibility(View.GONE);

                                // Expanding must come before setSelectedList, because
                                // viewMoreLocations swaps in a new adapter; a restored place at
                                // index 6 therefore ends up selected in the full list.
                                for (Integer i : selection) if (i >= 5) viewMoreLocations();

                                // Unlike the other groups, this is called even with an empty
                                // selection.
                                actLocationGroup.getAdapter().setSelectedList(selection);
                            } else {
                                actLocationTitle.setVisibility(View.GONE);
                                actLocationGroup.setVisibility(View.GONE);
                            }

                        } else {
                            // Reached when the reply is null, has a non-zero code or has no data.
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // Failures are only logged, then every section is hidden.
                        Log.e("Resp", "geneRewards onError: " + error);
                        showEmpty();
                    }
                });
    }

    /**
     * Hides every filter title and group and the view-more row; used both for a failed request and
     * for an unusable reply.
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
