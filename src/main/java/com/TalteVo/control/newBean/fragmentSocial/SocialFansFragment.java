/*
 * An activity that loads the signed-in user's fans once and lets the user open a private chat with
 * any of them. onCreate first registers a RongIM user info provider that answers from userIdList,
 * then builds the views, then sends the request. The same listBeans instance is handed to the
 * adapter, so rows appended in the request callback appear once the adapter is notified. Tapping a
 * row adds that fan to userIdList before the chat starts, which lets the provider resolve that
 * fan's id. onDestroy unregisters the provider.
 */
package com.TalteVo.control.newBean.fragmentSocial;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.newBean.fragmentSocial.fans.FansListBean;
import com.TalteVo.control.newBean.fragmentSocial.fans.SocialFansListAdapter;
import com.TalteVo.imlibs.Friend;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.Constants;
import com.fenbenia.basic.AppLog;

import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SocialFansFragment extends AppCompatActivity {
    private ImageView social_fans_back; //返回
    private RecyclerView social_fans_list;
    private LinearLayout not_date;
    private SocialFansListAdapter socialFansListAdapter;
    private ArrayList<FansListBean.DataBean.ListBean> listBeans;
    /**
     * Grows by one Friend on every row tap and is never trimmed, so repeated taps on the same fan
     * add duplicates; the provider returns the first match.
     */
    private List<Friend> userIdList = new ArrayList<>();
    private RelativeLayout rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_social_fans);

        RongIM.setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                // A linear scan over the fans tapped in this activity; any other id gets null.
                for (Friend friend : userIdList) {
                    if (friend.getUserId().equals(s)) {
                        return new UserInfo(friend.getUserId(), friend.getName(), Uri.parse(friend.getPortraitUri()));
                    }
                }
                return null;
            }
        }, true);
        initView();
        initData();

    }

    @Override
    protected void onDestroy() {
        // Cleared here because the provider registered in onCreate reads this activity's
        // userIdList.
        RongIM.setUserInfoProvider(null, true);
        super.onDestroy();
    }

    /**
     * 获取views
     */
    private void initView() {
        findViewById(R.id.social_fans_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        social_fans_list = findViewById(R.id.social_fans_list);
        not_date = findViewById(R.id.not_date);
        // This list is filled later by initData; because the adapter keeps this same instance,
        // appending to it is enough for the rows to show.
        listBeans = new ArrayList<>();
        socialFansListAdapter = new SocialFansListAdapter(listBeans, social_fans_list, AppLog.accessToken(this));
        social_fans_list.setAdapter(socialFansListAdapter);
        social_fans_list.setLayoutManager(new LinearLayoutManager(this));

        socialFansListAdapter.setOnClick(new SocialFansListAdapter.setOnClick() {
            @Override
            public void OnClick(FansListBean.DataBean.ListBean data, int position) {
                // The numeric fan id becomes a string by concatenation, for example 42 becomes
                // "42", matching the id passed to startPrivateChat so the provider can find it.
                userIdList.add(new Friend(data.getFans_id() + "", data.getNickname(), data.getAvatar()));
                RongIM.getInstance().startPrivateChat(SocialFansFragment.this, data.getFans_id() + "", data.getNickname());
            }
        });
    }

    private void initData() {
        HashMap<String, Object> header = RetrofitUtils.header("5001", "1.7.0");
        HashMap<String, Object> parameter = RetrofitUtils.parameter();
        parameter.put("access_token", AppLog.accessToken(this));
        parameter.put("page", 1);
        // Only page 1 is requested, with a page size of 1000, so at most 1000 fans are loaded.
        parameter.put("size", 1000);
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("api/follow/fans", header, parameter, new RetrofitUtils.CallBack<FansListBean>() {
            @Override
            public void onSuccess(FansListBean fansListBean) {
                Log.e("Resp", "attentionlist onSuccess: " + fansListBean);
                // If the body, its data or its list is null, neither view's visibility is changed
                // and the layout's defaults stay.
                if (fansListBean != null && fansListBean.getData() != null && fansListBean.getData().getList() != null) {
                    if (fansListBean.getData().getList().size() == 0) {
                        not_date.setVisibility(View.VISIBLE);
                        social_fans_list.setVisibility(View.GONE);
                    } else {
                        not_date.setVisibility(View.GONE);
                        social_fans_list.setVisibility(View.VISIBLE);
                        // Rows are appended, not replaced, so every response that carries a
                        // non-empty list adds its rows again.
                        listBeans.addAll(fansListBean.getData().getList());
                        socialFansListAdapter.setAttentionList(listBeans);
                        socialFansListAdapter.notifyDataSetChanged();
                    }
                }
                // This check is independent of the list handling above, so a response with code
                // 10108 sends the same request again, after appending any rows it carried.
                if (fansListBean != null && fansListBean.getCode() == 10108) {
                    initData();
                }
            }

            @Override
            public void onError(String result) {
                Log.e("Resp", "attentionlist onError: " + result);
            }
        });

    }
}
