package com.TalteVo.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.adapter.MainTeamListAdapter;
import com.TalteVo.control.newBean.bean.TeamListBean;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.Constants;

import java.util.ArrayList;

/**
 * Team list page. The list is backed by teamListBeans and requested with the token passed in by
 * the caller.
 */
public class TeamActivity extends AppCompatActivity {
private RelativeLayout rl;
private RecyclerView team_list;
private LinearLayout not_date;
    private String access_token;
    private ArrayList<TeamListBean.DataBeanX.TeamDataBean> teamListBeans;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team);
        initView();
        initData();
    }
    private void initView() {
        rl=(RelativeLayout)findViewById(R.id.rl);
        team_list=(RecyclerView)findViewById(R.id.team_list);
        not_date=(LinearLayout)findViewById(R.id.not_date);
        // The token comes from the launching intent's "access_token" extra and is null if absent.
        access_token=getIntent().getStringExtra("access_token");
        teamListBeans=new ArrayList<>();
        // The adapter is given the list built here, before any data arrives.
        team_list.setAdapter(new MainTeamListAdapter(teamListBeans));
        team_list.setLayoutManager(new LinearLayoutManager(TeamActivity.this));
    }

    private void initData() {
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("api/team/teamlist", RetrofitUtils.header("5001","1.7.0"), RetrofitUtils.parameter("access_token",access_token), new RetrofitUtils.CallBack<TeamListBean>() {
            @Override
            public void onSuccess(TeamListBean bean) {
                    Log.e("组队", "组队列表 onSuccess: ");
                    if (bean != null && bean.getData() != null && bean.getData().getData() != null) {
                        teamListBeans.addAll(bean.getData().getData());
                        team_list.getAdapter().notifyDataSetChanged();
                    }
            }

            @Override
            public void onError(String errorMsg) {
                Log.e("组队", "组队列表 onError: "+errorMsg);
            }
        });


    }
}
