/*
 * Shows the user's records as a paged list with pull-to-refresh and load-more. refresh asks for
 * page 1 and replaces the adapter's data. loadMore asks for the current page and appends. The page
 * field holds the next page to request, and both callbacks advance it. Deleting a record through
 * UserCenterRecordsAdapter posts a DeleteTrackEvent on the default EventBus so that other screens
 * can react.
 */
package com.fenbenia.usercenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.UserAllRecordBean;
import com.TalteVo.eventbus.DeleteTrackEvent;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.Constants;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.fenbenia.basic.AppLog;
import com.fenbenia.basic.ViewExtKt;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class AllRecordsActivity extends AppCompatActivity {

    /**
     * The close control and the back control below both finish the screen, and each skips finish
     * when the activity is already finishing.
     */
    @OnClick(R.id.tv_close)
    void close() {
        if (!isFinishing()) {
            finish();
        }
    }

    @OnClick(R.id.date_layout_back)
    void back() {
        if (!isFinishing()) {
            finish();
        }
    }

    @BindView(R.id.layout_smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_record_list)
    RecyclerView recyclerView;

    private UserCenterRecordsAdapter adapter;

    /**
     * The page number sent in the next request; refresh resets it to 1 before its request.
     */
    private int page = 1;
    /**
     * The page size sent with each request, also used as the threshold for detecting the last
     * page.
     */
    private int pageSize = 20;
    private double sum = 0D;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zoo_activity_all_records);

        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only a successful delete in the adapter triggers the event post.
        adapter = new UserCenterRecordsAdapter(this, new UserCenterRecordsAdapter.DeleteCallback() {
            @Override
            public void deleteSuccess() {
                EventBus.getDefault().post(new DeleteTrackEvent());
            }
        });
        recyclerView.setAdapter(adapter);

        // Pull-down calls refresh and pull-up calls loadMore. Each Java lambda returns null
        // because the callbacks are Kotlin function types that expect a return value.
        ViewExtKt.init(refreshLayout, true, true, true, refreshHeader(), () -> {
            refresh();
            return null;
        }, () -> {
            loadMore();
            return null;
        });

        // The first page is loaded as soon as the screen opens.
        refresh();
    }

    private void refresh() {
        page = 1;
        refreshLayout.finishRefresh();
        RetrofitUtils.getHttpUtils(Constants.NEWURL)
                .doPost("api/record/getUserRecords",
                        RetrofitUtils.header("5001", "1.7.0"),
                        RetrofitUtils.parameter(
                                "access_token,page,page_size",
                                AppLog.accessToken(this),
                                String.valueOf(page),
                                String.valueOf(pageSize)),
                        new RetrofitUtils.CallBack<UserAllRecordBean>() {
                            @Override
                            public void onSuccess(UserAllRecordBean userAllRecordBean) {
                                refreshLayout.finishRefresh();
                                // A code of 0 with non-null data counts as success; anything else
                                // turns load-more off.
                                if (userAllRecordBean != null && userAllRecordBean.getCode() == 0 && userAllRecordBean.getData() != null) {
                                    if (userAllRecordBean.getData().getRecords() != null) {
                                        if (!userAllRecordBean.getData().getRecords().isEmpty()) {
                                            for (int i = 0; i < userAllRecordBean.getData().getRecords().size(); i++) {
                                                // Each distanceTraveled must be empty or a numeric
                                                // string, or Double.parseDouble throws inside the
                                                // callback.
                                                String distance = userAllRecordBean.getData().getRecords().get(i).getDistanceTraveled();
                                                double price = TextUtils.isEmpty(distance) ? 0 : Double.parseDouble(distance);
                                                sum += price;
                                            }
                                        }
                                        // Replaces the adapter's data rather than appending, so a
                                        // refresh drops pages loaded earlier.
                                        adapter.setData(userAllRecordBean.getData().getRecords());
                                        // A short page marks the end. For example, 7 records with
                                        // pageSize 20 stop load-more, while exactly 20 advance
                                        // page to 2 for the next loadMore.
                                        if (userAllRecordBean.getData().getRecords().size() < pageSize) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            page++;
                                            // Turns load-more back on, because an earlier short
                                            // page or error may have switched it off.
                                            refreshLayout.setNoMoreData(false);
                                        }
                                    }
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                refreshLayout.finishRefresh();
                                // After a failed refresh, load-more stays off until a later
                                // refresh succeeds.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        });
    }

    /**
     * Requests whatever page refresh or an earlier loadMore left in the field, without resetting
     * it.
     */
    private void loadMore() {
        RetrofitUtils.getHttpUtils(Constants.NEWURL)
                .doPost("api/record/getUserRecords",
                        RetrofitUtils.header("5001", "1.7.0"),
                        RetrofitUtils.parameter(
                                "access_token,page,page_size",
                                AppLog.accessToken(this),
                                String.valueOf(page),
                                String.valueOf(pageSize)),
                        new RetrofitUtils.CallBack<UserAllRecordBean>() {
                            @Override
                            public void onSuccess(UserAllRecordBean userAllRecordBean) {
                                // The page is advanced on every successful response, including
                                // empty ones and ones with a non-zero code.
                                page++;
                                refreshLayout.finishLoadMore();
                                if (userAllRecordBean != null && userAllRecordBean.getCode() == 0) {
                                    if (userAllRecordBean.getData() != null) {
                                        if (userAllRecordBean.getData().getRecords() != null) {
                                            if (!userAllRecordBean.getData().getRecords().isEmpty()) {
                                                if (!userAllRecordBean.getData().getRecords().isEmpty()) {
                                                    for (int i = 0; i < userAllRecordBean.getData().getRecords().size(); i++) {
                                                        String distance = userAllRecordBean.getData().getRecords().get(i).getDistanceTraveled();
                                                        double price = TextUtils.isEmpty(distance) ? 0 : Double.parseDouble(distance);
                                                        sum += price;
                                                    }
                                                }
                                                // Appends to what refresh loaded; a page with
                                                // records never turns load-more off here, even when
                                                // it holds fewer than pageSize.
                                                adapter.addData(userAllRecordBean.getData().getRecords());
                                            } else {
                                                // An empty page ends paging, as do the null and
                                                // non-zero-code branches below.
                                                refreshLayout.finishLoadMoreWithNoMoreData();
                                            }
                                        } else {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                // A failure only stops the spinner and leaves page unchanged, so
                                // the next pull asks for the same page again.
                                refreshLayout.finishLoadMore();
                            }
                        });
    }

    private RefreshHeader refreshHeader() {
        // The header's last-update time uses the pattern from a string resource, formatted for the
        // default locale.
        SimpleDateFormat timeFormat = new SimpleDateFormat(getString(R.string.frlib_text_header_update), Locale.getDefault());
        return new ClassicsHeader(this).setTimeFormat(timeFormat);
    }

}
