/*
 * Sets up a consumption list screen: a toolbar with a back action, a pull-to-refresh and load-more
 * layout, and a RecyclerView with one header row. Pulling down calls getConsumeList and reaching
 * the end calls loadMoreConsumeList. These only end the layout's refresh and load-more states and
 * never add items to the adapter. The first getConsumeList call runs directly from onCreate.
 */
package com.fenbenia.member;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TalteVo.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.fenbenia.basic.ViewExtKt;
import com.fenbenia.basic.adapter.BaseAdapter;
import com.fenbenia.member.bean.ConsumeListItem;
import com.fenbenia.views.SimpleRefreshHeader;
import com.fenbenia.views.SimpleToolbar;

public class MemberConsumeListActivity extends AppCompatActivity {

    @BindView(R.id.rv_contents)
    RecyclerView rvContents;

    @BindView(R.id.simple_toolbar)
    SimpleToolbar toolbar;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;

    BaseAdapter<ConsumeListItem, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewExtKt.statusBarStyle(this, "#00000000", "#FFFFFFFF", true, true, false);
        setContentView(R.layout.activity_member_consume_list);
        // Binding must follow setContentView so that the ids exist. The returned Unbinder is not
        // kept.
        ButterKnife.bind(this);

        toolbar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isFinishing check stops repeated taps from calling finish again.
                if (!isFinishing()) {
                    finish();
                }
            }
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setRefreshHeader(SimpleRefreshHeader.getSimpleHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each refresh clears the no-more-data state, so load-more is enabled again after
                // an earlier end of list.
                refreshLayout.setNoMoreData(false);
                getConsumeList();
            }
        });

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreConsumeList();
            }
        });

        rvContents.setLayoutManager(new LinearLayoutManager(this));
        // convert only defers to the base class, so rows show whatever BaseAdapter.convert does.
        adapter = new BaseAdapter<ConsumeListItem, BaseViewHolder>(R.layout.item_consume_list) {
            @Override
            protected void convert(BaseViewHolder holder, ConsumeListItem consumeListItem) {
                super.convert(holder, consumeListItem);

            }
        };
        // The header is inflated with a null parent, so the layout params of its XML root are not
        // applied.
        View view = View.inflate(this, R.layout.item_consume_list_header, null);
        adapter.addHeaderView(view);
        rvContents.setAdapter(adapter);

        // The first load runs at creation without starting the refresh animation.
        getConsumeList();
    }

    private void getConsumeList(){
        // Only stops the refresh indicator and leaves the adapter untouched.
        refreshLayout.finishRefresh();
    }

    private void loadMoreConsumeList(){
        // Ends load-more the same way. setNoMoreData is never set to true here, so the footer
        // keeps offering more loads.
        refreshLayout.finishLoadMore();
    }

}
