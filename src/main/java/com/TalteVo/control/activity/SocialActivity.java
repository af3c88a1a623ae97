package com.TalteVo.control.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.TalteVo.R;
import com.TalteVo.control.locationService.ClipboardViewer;
import com.TalteVo.control.newBean.bean.GetNewMessageBean;
import com.TalteVo.control.newBean.fragmentSocial.SocialOfficialFragment;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.SharedPreferenceUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Social screen: an official-message summary row above a ViewPager2 holding the chat conversation
 * list.
 */
public class SocialActivity extends AppCompatActivity {
    private TextView social_official_message;

    private ViewPager2 social_viewpager;//社交viewpager
    private RelativeLayout social_official;//官方消息
    private TextView more;//官方消息红点
    //融云系统消息
    private Fragment mConversationFragment = null;
    // <- 融云

    private List<Fragment> mFragment = new ArrayList<>();
    private String new_access_token;
    private Fragment mConversationList;
    private String user_id;
    private String nick_name;
    private String album_url;
    /**
     * 上次按下的时间
     */
    private long currentBackPressedTime = 0;
    /**
     * 连续按返回键退出的时间间隔，单位：毫秒
     */
    private static final int BACK_PRESSED_INTERVAL = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social);
        initView();
        initOfficialNews();
    }

    /**
     * 请求官方消息
     */
    private void initOfficialNews() {
        // onCreate calls this after initView, so new_access_token is already loaded from prefs.
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("api/message/newmsg",RetrofitUtils.header("5001","1.7.0"),RetrofitUtils.parameter("access_token",new_access_token), new RetrofitUtils.CallBack<GetNewMessageBean>() {
            @Override
            public void onSuccess(GetNewMessageBean bean) {
                if (bean != null&&null!=bean.getData()){
                    // A null or empty title falls back to the default welcome text.
                    if (null!=bean.getData().getTitle()&&bean.getData().getTitle().length()>0){
                        social_official_message.setText(bean.getData().getTitle());
                    }else{
                        social_official_message.setText("官方消息：欢迎来到极酷");
                    }
                    // The red background acts as the unread dot when num is non-zero. On error the
                    // row keeps its layout defaults.
                    if (bean.getData().getNum()==0){
                        more.setBackgroundResource(R.drawable.more_bg);
                    }else{
                        more.setBackgroundResource(R.drawable.corners_bg_red);
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }


    private void initView() {
        // ------------------------------> 融云

        // 已登录且不是附近聊天室账号，加载对话列表
        if ((RongIM.getInstance().getCurrentUserId() != null && !RongIM.getInstance().getCurrentUserId().equals("kiwi_nearby_chatroom"))
        ) {
            mConversationList = initConversationList();
        }

        social_official_message = findViewById(R.id.social_official_message);
        social_official = findViewById(R.id.social_official);
        more = findViewById(R.id.more);
        social_official.setOnClickListener(v -> goToActivity(SocialOfficialFragment.class));
        if (mConversationList != null) mFragment.add(mConversationList);
        social_viewpager = this.findViewById(R.id.social_viewpager);
        // With saving disabled, ViewPager2 does not restore pager state after recreation.
        social_viewpager.setSaveEnabled(false);

        social_viewpager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getItemCount() {
                return mFragment.size();
            }
        });

        // 基础信息
        SharedPreferences bestDoInfoSharedPrefs = CommonUtils.getInstance().getBestDoInfoSharedPrefs(this);
        // Missing keys read as empty strings, and those empty values are used for the request and
        // the IM profile.
        new_access_token = bestDoInfoSharedPrefs.getString("new_access_token", "");
        user_id = bestDoInfoSharedPrefs.getString("user_id", "");
        nick_name = bestDoInfoSharedPrefs.getString("nick_name", "");
        album_url = bestDoInfoSharedPrefs.getString("album_url", "");
        bestDoInfoSharedPrefs.getString("is_anonymous", "");

    }

    /**
     * 跳转指定activity
     * @param activity 目标页面
     */
    private void goToActivity(Class<? extends AppCompatActivity> activity) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("access_token", new_access_token);
        startActivity(intent);
    }

    /**
     * 向Fragment 容器中加载 会话列表对话框
     */
    private Fragment initConversationList() {
        // Cached, so repeated calls return the same fragment instance.
        if (mConversationFragment == null) {
            ConversationListFragment listFragment = new ConversationListFragment();
            listFragment.setEmptyView(R.layout.zoo_layout_message_empty);
            mConversationFragment = listFragment;
        }
        return mConversationFragment;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 判断否处于潜水模式，显示匿名消息
        SharedPreferences welcomeSharedPerference = SharedPreferenceUtil.getWelcomeSharedPerference();
        // When this flag is set, the user's own IM profile is cached as an anonymous name with the
        // default avatar. Because it runs on every resume, a change made elsewhere applies on
        // return.
        Boolean cb_lowpowerstatus = welcomeSharedPerference.getBoolean("cb_lowpowerstatus", false);
        if (cb_lowpowerstatus) {
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(user_id, "匿名用户", Uri.parse(Constants.NEWURL + "/static/images/default.png")));
        } else {
            //刷新当前用户信息
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(user_id, nick_name, Uri.parse(album_url)));
        }

        // 1s后读取剪贴板
        final Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                ClipboardViewer.getText(SocialActivity.this);
            }
        };
        // The clipboard is read 1 s after each resume.
        handler.postDelayed(r, 1000);
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. Example: a press at 10,000 ms shows the toast; a press
        // at 11,500 ms (1,500 apart) exits. The first press always toasts, since the stored time
        // starts at 0.
        if (System.currentTimeMillis() - currentBackPressedTime > BACK_PRESSED_INTERVAL) {
            currentBackPressedTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT).show();
        } else {
            System.exit(1);
        }
    }
}
