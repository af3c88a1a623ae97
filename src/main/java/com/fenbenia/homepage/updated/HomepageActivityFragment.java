/*
 * Shows a two-column grid of activities in one of two modes chosen from the fragment arguments: a
 * keyword search, or a paged list driven by a filter map. In list mode refreshActivities loads
 * page 1 and loadMore appends later pages. Both advance the "page" entry of the shared params map
 * after a non-empty page arrives, and filterActivities swaps in a new map and reloads. Search mode
 * sends a single request and uses a sequence counter so only the newest reply is shown. The
 * fragment registers with EventBus in onCreateView and unregisters in onDestroyView. While
 * registered it reloads on homepage refresh events and posts a title event when a list reply
 * carries a menu name.
 */
package com.fenbenia.homepage.updated;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.eventbus.HomepageAllActivityTitleEvent;
import com.TalteVo.eventbus.RefreshHomepageViewPagerEvent;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.Constants;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.fenbenia.basic.AppLog;
import com.fenbenia.homepage.HomepageAllActivities;
import com.fenbenia.homepage.updated.adapter.RecommendAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页全部活动二级Fragment
 * */
public class HomepageActivityFragment extends Fragment {
    /**
     * Request map for list mode: the caller's filters plus page, pageSize and access_token. It
     * stays null in search mode, so every use of it must be limited to list mode.
     */
    private Map<String, Object> params;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView rvActivities;
    private RecommendAdapter adapter;
    private FrameLayout emptyView;

    private boolean isSearch = false;
    private String searchKey = "";
    /**
     * Counts search requests; each search takes the next value and compares it again when its
     * reply arrives.
     */
    private int searchSeq = 0;

    /**
     * The map is cast to Serializable for the bundle, so a map type that does not implement it
     * throws ClassCastException here.
     */
    public static HomepageActivityFragment newInstance(Map<String, Object> params) {
        HomepageActivityFragment fragment = new HomepageActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSearch", false);
        bundle.putSerializable("params", (Serializable) params);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static HomepageActivityFragment newInstance(String searchKey) {
        HomepageActivityFragment fragment = new HomepageActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSearch", true);
        bundle.putString("searchKey", searchKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so the fragment gets events only while it
        // has a view.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomepageRefresh(RefreshHomepageViewPagerEvent event) {
        // Only list mode has a params map to reload. Hidden instances are skipped, so a single
        // event reloads only the fragment currently shown.
        if (!isSearch && isVisible()) {
            refreshActivities();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homepage_activities, container, false);
        smartRefreshLayout = view.findViewById(R.id.smart_refresh);
        rvActivities = view.findViewById(R.id.rv_activities);
        emptyView = view.findViewById(R.id.empty);
        // Registration is tied to view creation, so a recreated view registers again after the
        // earlier onDestroyView has unregistered.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments no mode is set, no listeners or adapter are installed, and no request
        // is sent.
        if (getArguments() != null) {
            isSearch = getArguments().getBoolean("isSearch");
            if (isSearch) {
                searchKey = getArguments().getString("searchKey");
            } else {
                // The paging and token entries are written over whatever the caller put in, so a
                // list always starts at page 1 with 30 items per page.
                params =  (Map<String, Object>) getArguments().getSerializable("params");
                params.put("page", 1);
                params.put("pageSize", 30);
                params.put("access_token", AppLog.accessToken(getContext()));
            }
            // Pull-to-refresh is off in both modes; only list mode gets the load-more gesture with
            // a classic footer.
            smartRefreshLayout.setEnableRefresh(false);
            if (isSearch) {
                smartRefreshLayout.setEnableLoadMore(false);
            } else {
                smartRefreshLayout.setEnableLoadMore(true);
                smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
                smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        loadMore();
                    }
                });
            }
            // This listener chooses search or list reload by mode; the first load below makes the
            // same choice.
            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    if (isSearch) {
                        searchActivities();
                    } else {
                        refreshActivities();
                    }
                }
            });
            rvActivities.setLayoutManager(new GridLayoutManager(getContext(), 2));
            adapter = new RecommendAdapter();
            rvActivities.setAdapter(adapter);
            // 首次加载
            if (isSearch) {
                searchActivities();
            } else {
                refreshActivities();
            }
        }
    }

    /**
     * Gives the "motion" filter value, or -1 when the map has none. It must be called only in list
     * mode, since params is null otherwise, and the stored value must be an Integer for the cast
     * to succeed.
     */
    public int getSportType() {
        if (params.containsKey("motion")) {
            return (int) params.get("motion");
        } else {
            return -1;
        }
    }

    /**
     * Takes over the caller's map and writes the paging and token keys into that same map object,
     * so the caller sees those entries afterwards. The list then reloads from page 1.
     */
    @SuppressWarnings("unchecked")
    public void filterActivities(Map<String, Object> params) {
        this.params = params;
        this.params.put("page", 1);
        this.params.put("pageSize", 30);
        this.params.put("access_token", AppLog.accessToken(getContext()));
        refreshActivities();
    }

    /**
     * Stores the new keyword and then runs the search right away; the private overload reads the
     * stored keyword.
     */
    public void searchActivities(String searchKey) {
        this.searchKey = searchKey;
        searchActivities();
    }

    private void searchActivities() {
        // Example: searches for A and then B take seq 1 and 2. If A's reply comes back after B's,
        // 1 != searchSeq (2) and A's reply is ignored.
        final int seq = ++searchSeq;
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", AppLog.accessToken());
        params.put("keyWordName", searchKey);
        params.put("act_status", "1,3,4");
        RetrofitUtils.getHttpUtils(Constants.NEWURL)
                .doPost(
                        "/api/homepage/searchActivity",
                        RetrofitUtils.header("5001", "1.7.0"),
                        params,
                        new RetrofitUtils.CallBack<HomepageAllActivities>() {
                            @Override
                            public void onSuccess(HomepageAllActivities result) {
                                // Stale replies return before finishing the refresh; the newest
                                // request's reply finishes it.
                                if (seq != searchSeq) return;
                                smartRefreshLayout.finishRefresh();
                                // On an empty or failed result the adapter's list is emptied and
                                // the empty view is shown.
                                if (
                                        result != null
                                                && result.getCode() == 0
                                                && result.getData() != null
                                                && result.getData().getInfo() != null
                                                && !result.getData().getInfo().isEmpty()
                                ) {
                                    adapter.setList(result.getData().getInfo());
                                    emptyView.setVisibility(View.GONE);
                                } else {
                                    adapter.setList(new ArrayList<>());
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onError(String error) {
                                // A failed search only stops the refresh indicator; the list and
                                // empty view keep their previous state.
                                smartRefreshLayout.finishRefresh();
                            }
                        }
                );
    }

    /**
     * Always restarts from page 1 and clears the no-more-data flag, which loadMore may have set
     * earlier.
     */
    private void refreshActivities() {
        smartRefreshLayout.setNoMoreData(false);
        params.put("page", 1);
        RetrofitUtils.getHttpUtils(Constants.NEWURL)
                .doPost(
                        "/api/homepage/getAllact",
                        RetrofitUtils.header("5001", "1.7.0"),
                        params,
                        new RetrofitUtils.CallBack<HomepageAllActivities>() {
                            @Override
                            public void onSuccess(HomepageAllActivities result) {
                                if (
                                        result != null
                                        && result.getCode() == 0
                                        && result.getData() != null
                                ) {
                                    // The title event is posted whenever a menu name is present,
                                    // even if the page itself has no items.
                                    if (result.getData().getMenuName() != null) {
                                        EventBus.getDefault().post(new HomepageAllActivityTitleEvent(result.getData().getMenuName()));
                                    }
                                    if (
                                            result.getData().getInfo() != null
                                            && !result.getData().getInfo().isEmpty()
                                    ) {
                                        emptyView.setVisibility(View.INVISIBLE);
                                        adapter.setList(result.getData().getInfo());
                                        // A page shorter than pageSize marks the end. Example:
                                        // with pageSize 30, 12 items give
                                        // finishRefreshWithNoMoreData; 30 items allow load-more.
                                        // In both cases page goes from 1 to 2.
                                        if (
                                                result.getData().getInfo().size()
                                                < (int) params.get("pageSize")
                                        ) {
                                            smartRefreshLayout.finishRefreshWithNoMoreData();
                                        } else {
                                            smartRefreshLayout.finishRefresh();
                                        }
                                        // Advancing page here means the next loadMore asks for
                                        // page 2 without changing the request itself.
                                        int page = (int) params.get("page");
                                        page++;
                                        params.put("page", page);
                                    } else {
                                        // Empty or failed replies clear the grid and show the
                                        // empty view, and load-more is stopped until the next
                                        // refresh.
                                        adapter.setList(new ArrayList<>());
                                        smartRefreshLayout.finishRefreshWithNoMoreData();
                                        emptyView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    adapter.setList(new ArrayList<>());
                                    smartRefreshLayout.finishRefreshWithNoMoreData();
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onError(String error) {
                                // A network error ends the refresh but leaves the list, the page
                                // number and the empty view as they were.
                                smartRefreshLayout.finishRefresh();
                            }
                        }
                );
    }

    /**
     * Sends the shared params as they are; page already points to the next page because the last
     * successful load advanced it.
     */
    private void loadMore() {
        RetrofitUtils.getHttpUtils(Constants.NEWURL)
                .doPost(
                        "/api/homepage/getAllact",
                        RetrofitUtils.header("5001", "1.7.0"),
                        params,
                        new RetrofitUtils.CallBack<HomepageAllActivities>() {
                            @Override
                            public void onSuccess(HomepageAllActivities result) {
                                if (
                                        result != null
                                                && result.getCode() == 0
                                                && result.getData() != null
                                                && result.getData().getInfo() != null
                                ) {
                                    // An empty page ends paging without advancing page. A short
                                    // non-empty page is still appended, so the following load-more
                                    // gets the empty page that ends paging.
                                    if (result.getData().getInfo().size() == 0) {
                                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        adapter.addList(result.getData().getInfo());
                                        smartRefreshLayout.finishLoadMore();
                                        int page = (int) params.get("page");
                                        page++;
                                        params.put("page", page);
                                    }
                                } else {
                                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }

                            @Override
                            public void onError(String error) {
                                // An error also marks no more data, so load-more stays off until
                                // refreshActivities clears the flag.
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                );

    }
}
