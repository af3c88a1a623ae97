/*
 * Sets up the renewal card list: after binding the layout it attaches a vertical linear layout
 * manager and a BaseAdapter of ContinueListItem rows. No data is loaded here, so the list stays
 * empty until items reach the adapter.
 */
package com.fenbenia.member;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TalteVo.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbenia.basic.ViewExtKt;
import com.fenbenia.basic.adapter.BaseAdapter;
import com.fenbenia.member.bean.ContinueListItem;

public class MemberContinueListActivity extends AppCompatActivity {
    @BindView(R.id.rv_cards)
    RecyclerView rvCards;

    private BaseAdapter<ContinueListItem, BaseViewHolder> adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewExtKt.statusBarStyle(this, "#00000000", "#FFFFFFFF", true, true, false);
        setContentView(R.layout.activity_member_continue);
        ButterKnife.bind(this);

        rvCards.setLayoutManager(new LinearLayoutManager(this));
        // convert only calls the base implementation. Each row inflates item_member_continue and
        // gets only what the base class binds.
        adapter = new BaseAdapter<ContinueListItem, BaseViewHolder>(R.layout.item_member_continue) {
            @Override
            protected void convert(BaseViewHolder helper, ContinueListItem item) {
                super.convert(helper, item);
            }
        };
        rvCards.setAdapter(adapter);
    }
}
