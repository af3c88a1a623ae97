/*
 * Shows users near a location handed in by the caller, as a pull-to-refresh list, and returns the
 * tapped user's uid to the caller. afterOnCreate reads the coordinates, wires the refresh header
 * and the adapter, then loads once. Each pull runs the same load. getNearbyUsers empties the
 * shared userList, posts the coordinates to the range-users endpoint, and the callback refills the
 * list and toggles the empty view from the response code. Login-error codes, parse failures and
 * request failures all end with the empty view shown.
 */
package com.TalteVo.control.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.TalteVo.R;
import com.TalteVo.control.adapter.SearchPeopleAdapter;
import com.TalteVo.control.newBean.bean.NearByBean;
import com.TalteVo.model.VenuesUsersInfo;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.Constants;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.fenbenia.basic.AppLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchPeopleActivity extends SimpleBaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Filled from the "longitude" and "latitude" extras, which default to 0 when absent, and sent
     * as strings on every load.
     */
    private double longitude_me, latitude_me;
    /**
     * One list reused across loads: cleared before each request, refilled in the callback, then
     * handed to the adapter.
     */
    private List<VenuesUsersInfo> userList = new ArrayList<>();

    private SearchPeopleAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_people;
    }

    @OnClick(R.id.btn_back)
    void back() {
        // The guard avoids a second finish() if back is tapped while the activity is already
        // closing.
        if (!isFinishing()) finish();
    }

    @Override
    public void afterOnCreate() {
        longitude_me = getIntent().getDoubleExtra("longitude", 0);
        latitude_me = getIntent().getDoubleExtra("latitude", 0);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                getNearbyUsers();
            }
        });
        // Only pull-to-refresh is enabled, so each load replaces the whole result set rather than
        // paging.
        refreshLayout.setEnableLoadMore(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchPeopleAdapter(new SearchPeopleAdapter.SearchPeopleCallback() {
            @Override
            public void onSelectPeople(VenuesUsersInfo venuesUsersInfo) {
                // The result carries only the "uid" extra, so the caller reads that key after
                // RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("uid", venuesUsersInfo.getUid());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rvList.setAdapter(adapter);
        // The first load runs without a pull gesture; finishRefresh in the callback is then
        // harmless.
        getNearbyUsers();
    }

    private void emptyView(boolean show) {
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void getNearbyUsers() {
        // Clearing first keeps repeated refreshes from stacking duplicate rows.
        userList.clear();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("access_token", AppLog.accessToken(this));
        // String concatenation turns the double into text, e.g. 116.4 becomes "116.4". Distance is
        // also a string, while type goes as the Integer 2.
        paramsMap.put("longitude", "" + longitude_me);
        paramsMap.put("latitude", "" + latitude_me);
        paramsMap.put("distance", "500");
        paramsMap.put("type", 2);
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost(
                "api/gps/getRangeUsers",
                RetrofitUtils.header("5001", "1.7.0"),
                paramsMap, new RetrofitUtils.CallBack<NearByBean>() {
                    @Override
                    public void onSuccess(NearByBean nearByBean) {
                        // The spinner stops before the code is examined, so it ends for every
                        // response code.
                        refreshLayout.finishRefresh();
                        try {
                            switch (nearByBean.getCode()) {
                                case 0:
                                    // With code 0 but missing data or users, neither the adapter
                                    // nor the empty view changes.
                                    if (nearByBean != null && nearByBean.getData() != null && nearByBean.getData().getUsers() != null) {
                                        List<NearByBean.DataBean.UsersBean> users = nearByBean.getData().getUsers();
                                        if (users.size() > 0) {
                                            for (int i = 0; i < users.size(); i++) {
                                                NearByBean.DataBean.UsersBean data = users.get(i);
                                                // Ids and the anonymity flag become strings by
                                                // concatenation. A coordinate Double.valueOf cannot
                                                // convert throws into the catch below, which
                                                // discards the rows added so far.
                                                userList.add(new VenuesUsersInfo(
                                                        data.getUser_id() + "",
                                                        data.getReal_name(),
                                                        data.getNickname(),
                                                        data.getAvatar(),
                                                        data.getIs_anonymous() + "",
                                                        Double.valueOf(data.getCurrent_longitude()),
                                                        Double.valueOf(data.getCurrent_latitude()),
                                                        data.getCurrent_sports_type()));
                                            }
                                        }
                                        adapter.setData(userList);
                                        // The empty view shows when the server returned zero
                                        // users.
                                        emptyView(userList.isEmpty());
                                    }
                                    break;
                                // Codes other than 0, 10101 and 10108 match no case, so the screen
                                // stays as it was.
                                case 10101:
                                    emptyView(true);
                                    Toast.makeText(SearchPeopleActivity.this, "用户登录标识错误", Toast.LENGTH_SHORT).show();
                                    break;
                                case 10108:
                                    emptyView(true);
                                    Toast.makeText(SearchPeopleActivity.this, "已过期", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        } catch (Exception e) {
                            Log.e("isNearBy", "isNearBy onSuccess: " + e.getMessage() + "\n" + nearByBean.toString());
                            // Any exception, including one thrown part-way through the loop,
                            // resets the adapter to an empty list and shows the empty view.
                            userList.clear();
                            adapter.setData(userList);
                            emptyView(true);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // On request failure, only the spinner and empty view are updated; setData
                        // is not called here.
                        refreshLayout.finishRefresh();
                        emptyView(true);
                    }
                });
    }
}
