/*
 * Hosts the membership page: it loads the user's info on create and chooses which fragment fills
 * the container. getMemberDetail stores the show flag and VIP info in shared preferences per user,
 * posts a RefreshVipInfoEvent, hides the toolbar and calls refreshContent. refreshContent swaps in
 * AlreadyMemberFragment for VIP users and NotMemberFragment otherwise. setNeedCheckPayment asks
 * the next onResume to reload, and cancelLoading lets other code hide the loading view.
 */
package com.fenbenia.member;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.UserInfoBean;
import com.TalteVo.eventbus.RefreshVipInfoEvent;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.SharedPreferenceUtil;
import com.fenbenia.basic.AppLog;
import com.fenbenia.basic.ViewExtKt;
import com.fenbenia.views.LoadingView;
import com.fenbenia.views.SimpleToolbar;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MemberDetailActivity extends AppCompatActivity {
    private SimpleToolbar toolbar;
    private Fragment currentFragment;
    /**
     * True when the last getInfo reply held a VIP object. refreshContent reads it to pick the
     * fragment.
     */
    private boolean isVip = false;
    private boolean needCheckPayment = false;
    /**
     * Both ids default to 0 when the intent lacks them, and refreshContent treats 0 as unset.
     */
    private long setEquityId=0;
    private long recommendEquityId=0;

    /**
     * One-shot request: the next onResume refetches member info and clears the flag.
     */
    public void setNeedCheckPayment() {
        needCheckPayment = true;
    }
    private LoadingView loadingView;

    /**
     * Public so that other code holding this activity can end the loading state.
     */
    public void cancelLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the fetch so that a later resume does not repeat it.
        if (needCheckPayment) {
            needCheckPayment = false;
            getMemberDetail();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewExtKt.statusBarStyle(this, "#00000000", "#FFFFFFFF", true, true, false);
        if (null != getSupportActionBar()) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_member_detail);

        loadingView = findViewById(R.id.loading_view);
        // The toolbar stays visible only until the first successful reply, which hides it.
        toolbar = findViewById(R.id.simple_toolbar);

        setEquityId = getIntent().getLongExtra("setEquityId", 0);
        recommendEquityId = getIntent().getLongExtra("recommendEquityId", 0);

        toolbar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing()) {
                    finish();
                }
            }
        });
        getMemberDetail();
    }

    private void getMemberDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", AppLog.accessToken(this));
        map.put("user_id", AppLog.userId(this));
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("api/user/getInfo", RetrofitUtils.header("5001", "1.7.0"), map, new RetrofitUtils.CallBack<UserInfoBean>() {

            @Override
            public void onSuccess(UserInfoBean bean) {
                if (!isFinishing()) {
                    // A reply without data changes nothing, leaving the current fragment and the
                    // toolbar in place.
                    if (null != bean && bean.getData() != null) {
                        UserInfoBean.VipInfo vipInfo = bean.getData().getVip();
                        SharedPreferenceUtil.saveShowVip(bean.getData().isIs_show(), AppLog.userId(MemberDetailActivity.this));
                        // Any non-null vip object counts as membership, whatever its fields hold.
                        isVip = vipInfo != null;
                        SharedPreferenceUtil.saveVipInfo(vipInfo, AppLog.userId(MemberDetailActivity.this));
                        // Posted after both values are saved and carries the same vip info, which
                        // is null for non-members.
                        EventBus.getDefault().post(new RefreshVipInfoEvent(vipInfo));
                        toolbar.setVisibility(View.GONE);
                        refreshContent();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // The page keeps its current content, and the failure is shown.
                Log.e("Resp", "onError: " + msg);
                // Only the loading view is hidden; isVip, the toolbar and the current fragment
                // keep their previous state.
                cancelLoading();
                Toast.makeText(MemberDetailActivity.this, "获取会员信息出错，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void refreshContent() {
        // The old fragment is removed before the new one is added, so repeated fetches do not
        // stack fragments in the container.
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
        }
        if (isVip) {
            currentFragment = new AlreadyMemberFragment();
        } else {
            NotMemberFragment fragment = new NotMemberFragment();
            // Arguments are attached when either id is set. For example, setEquityId 0 with
            // recommendEquityId 12 still sends both, with 0 for the first.
            if (setEquityId!=0||recommendEquityId!=0){
                Bundle bundle=new Bundle();
                bundle.putLong("setEquityId",setEquityId);
                bundle.putLong("recommendEquityId",recommendEquityId);
                fragment.setArguments(bundle);
            }
            currentFragment=fragment;
        }
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, currentFragment).commit();
    }
}
