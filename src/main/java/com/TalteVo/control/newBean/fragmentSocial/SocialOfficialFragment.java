package com.TalteVo.control.newBean.fragmentSocial;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.OfficialNewsActivity;
import com.TalteVo.control.newBean.fragmentSocial.official.SocialOfficialListAdapter;
import com.TalteVo.control.newBean.fragmentSocial.official.SocialOfficialListBean;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * An activity that lists the first five official messages, using an access token passed in by the
 * launching Intent. initView reads the token before initData sends the request, so that call order
 * in onCreate is required. Results are appended to listBeans, which the adapter shares. Tapping a
 * message of type 1 opens OfficialNewsActivity with the same token and the message id.
 */
public class SocialOfficialFragment extends AppCompatActivity {
    private RecyclerView social_official_list;
    private LinearLayout not_date;
    private SocialOfficialListAdapter socialOfficialListAdapter;
    private ArrayList<SocialOfficialListBean.DataBean.ListBean> listBeans;
    /**
     * Read from the "access_token" extra of the launching Intent, and null when that extra is
     * missing. It is used both for the list request and for the detail screen.
     */
    private String access_token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_social_official);
        initView();
        initData();

    }

    private void initData() {
        HashMap<String, Object> header = RetrofitUtils.header("5001", "1.7.0");
        HashMap<String, Object> parameter = RetrofitUtils.parameter();
        parameter.put("access_token", access_token);
        // One page of five messages, starting from page 1.
        parameter.put("size", 5);
        parameter.put("page", 1);
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("api/message/index", header, parameter, new RetrofitUtils.CallBack<SocialOfficialListBean>() {
            @Override
            public void onSuccess(SocialOfficialListBean socialOfficialListBean) {
                // Only a non-null, non-empty list changes visibility and adds rows; otherwise the
                // layout's defaults stay.
                if (socialOfficialListBean.getData().getList() != null && socialOfficialListBean.getData().getList().size() > 0) {
                    if (socialOfficialListBean.getData().getList().size() == 0) {
                        not_date.setVisibility(View.VISIBLE);
                        social_official_list.setVisibility(View.GONE);
                    } else {
                        not_date.setVisibility(View.GONE);
                        social_official_list.setVisibility(View.VISIBLE);
                        // Appends to the list instance the adapter already holds, then refreshes
                        // all rows.
                        listBeans.addAll(socialOfficialListBean.getData().getList());
                        socialOfficialListAdapter.setListBeans(listBeans);
                        socialOfficialListAdapter.notifyDataSetChanged();
                    }
                }


            }

            @Override
            public void onError(String result) {
                Log.e("Resp", "officiallist onError: " + result);
            }
        });
    }

    private void initView() {
        findViewById(R.id.social_official_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        social_official_list = findViewById(R.id.social_official_list);
        not_date = findViewById(R.id.not_date);
        listBeans = new ArrayList<>();
        socialOfficialListAdapter = new SocialOfficialListAdapter(listBeans);
        social_official_list.setAdapter(socialOfficialListAdapter);
        social_official_list.setLayoutManager(new LinearLayoutManager(this));

        // Set here so that initData, which onCreate calls after initView, already has the token.
        access_token = getIntent().getStringExtra("access_token");
        socialOfficialListAdapter.setOnClickListener(new SocialOfficialListAdapter.OnClickListener() {
            @Override
            public void OnClick(SocialOfficialListBean.DataBean.ListBean data, int position) {
                // Only message type 1 opens a detail screen, and tapping rows of any other type
                // has no effect.
                if (data.getMsg_type() == 1) {
                    Intent intent = new Intent(SocialOfficialFragment.this, OfficialNewsActivity.class);
                    intent.putExtra("access_token", access_token);
                    intent.putExtra("id", data.getId());
                    startActivity(intent);
                }
            }
        });
    }
}
