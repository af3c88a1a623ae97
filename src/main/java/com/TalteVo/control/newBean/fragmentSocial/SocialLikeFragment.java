/*
 * An activity that shows one page of the user's likes, fetched by a POST request as soon as it is
 * created. initView must run before initData because the callback writes to not_date, the list
 * view and the adapter. The adapter holds the same listBeans instance, so the callback appends
 * rows to it and then notifies the adapter.
 */
package com.TalteVo.control.newBean.fragmentSocial;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.newBean.fragmentSocial.like.LikeListBean;
import com.TalteVo.control.newBean.fragmentSocial.like.SocialLikeListAdapter;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.Constants;
import com.fenbenia.basic.AppLog;

import java.util.ArrayList;
import java.util.HashMap;

public class SocialLikeFragment extends AppCompatActivity {
    private RecyclerView social_like_list;
    private LinearLayout not_date;
    private SocialLikeListAdapter socialLikeListAdapter;
    private ArrayList<LikeListBean.DataBean.ListBean> listBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_social_like);
        initView();
        initData();
    }

    private void initData() {
        // The request asks for page 1 with 10 items, is_me set to 0 and an empty type.
        HashMap<String, Object> parameter = RetrofitUtils.parameter();
        parameter.put("access_token", AppLog.accessToken(this));
        parameter.put("is_me", 0);
        parameter.put("page", 1);
        parameter.put("size", 10);
        parameter.put("type", "");
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("api/user/getLikeList", RetrofitUtils.header("5001", "1.7.0"), parameter, new RetrofitUtils.CallBack<LikeListBean>() {
            @Override
            public void onSuccess(LikeListBean likeListBean) {
                // A null body, data or list changes nothing, so the layout's default visibility
                // stays.
                if (likeListBean != null && likeListBean.getData() != null && likeListBean.getData().getList() != null) {
                    if (likeListBean.getData().getList().size() == 0) {
                        not_date.setVisibility(View.VISIBLE);
                        social_like_list.setVisibility(View.GONE);
                    } else {
                        not_date.setVisibility(View.GONE);
                        social_like_list.setVisibility(View.VISIBLE);
                        // Appends to the list the adapter already holds; setListBeans passes the
                        // same instance back.
                        listBeans.addAll(likeListBean.getData().getList());
                        socialLikeListAdapter.setListBeans(listBeans);
                        socialLikeListAdapter.notifyDataSetChanged();
                    }
                }
                // A response code of 10108 sends the same request again, so any rows in that
                // response are appended once more on the next success.
                if (likeListBean.getCode() == 10108) {
                    initData();
                }
            }

            // Network errors are ignored, and the screen keeps its initial layout.
            @Override
            public void onError(String result) {

            }
        });
    }

    private void initView() {
        findViewById(R.id.social_like_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        social_like_list = findViewById(R.id.social_like_list);
        not_date = findViewById(R.id.not_date);
        listBeans = new ArrayList<>();
        socialLikeListAdapter = new SocialLikeListAdapter(listBeans);
        social_like_list.setAdapter(socialLikeListAdapter);
        social_like_list.setLayoutManager(new LinearLayoutManager(this));

    }
}
