/*
 * Shows one team passed in the launching intent under "bean", listing its name, total distance and
 * members, and lets the user invite others or leave the team. afterOnCreate fills the header from
 * the intent bean and starts the member request. getTeamChild passes the member list to the
 * adapter. The toolbar's right area opens the exit dialog from exitTeam, whose confirm button
 * calls delTeam. A successful quit posts an ExitTeamEvent and closes the screen. Every action that
 * uses the bean is skipped when the intent carried none.
 */
package com.TalteVo.control.activity;

import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.TalteVo.R;
import com.TalteVo.control.activity.mainstart.TeamUpChildAdapter;
import com.TalteVo.control.newBean.bean.GetTeamChildBean;
import com.TalteVo.control.newBean.bean.TeamDeleteBean;
import com.TalteVo.control.newBean.bean.TeamListBean;
import com.TalteVo.eventbus.ExitTeamEvent;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.others.utils.ShotShareUtil;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.MyDialog;
import com.fenbenia.basic.AppLog;
import com.fenbenia.views.SimpleToolbar;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TeamDetailActivity extends SimpleBaseActivity {
    @BindView(R.id.simple_toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.team_name)
    TextView teamName;
    @BindView(R.id.distance)
    TextView teamDistance;
    @BindView(R.id.child_list)
    RecyclerView childList;

    private TeamUpChildAdapter childAdapter;
    /**
     * Team passed in the intent; stays null if the extra is missing, which disables the exit,
     * invite and member calls.
     */
    private TeamListBean.DataBeanX.TeamDataBean bean;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_team_detail;
    }

    @Override
    public void afterOnCreate() {
        bean = (TeamListBean.DataBeanX.TeamDataBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            teamName.setText(bean.getName());
            // Distances above 1000 m are shown in kilometres with two decimals, so 1500 gives 1500
            // / 1000F = 1.5, formatted as "1.50 km"; exactly 1000 is not above the limit and shows
            // as "1000 m".
            if (bean.getAll_distance() > 1000) {
                int totalDistance = bean.getAll_distance(); //总米数
                DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                String distanceStr = decimalFormat.format(totalDistance / 1000F);//format 返回的是字符串
                teamDistance.setText(String.format("%s km", distanceStr));
            } else {
                teamDistance.setText(String.format("%s m", bean.getAll_distance()));
            }
        }

        // The toolbar's right area is the exit button; it does nothing without a team bean because
        // delTeam reads the bean's id.
        toolbar.getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean!=null){
                    exitTeam();
                }
            }
        });

        if (bean != null) {
        // The team id is sent as a string built from the int id.
        getTeamChild(bean.getId()+"");//团队成员信息
        if (bean.getAll_distance() > 1000) {
            int totalDistance = bean.getAll_distance(); //总米数
            DecimalFormat df = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            String p = df.format(totalDistance / 1000F);//format 返回的是字符串
            teamDistance.setText(String.format("%s km", p));
        } else {
            teamDistance.setText(String.format("%s m", bean.getAll_distance()));
        }
        }
        // Member rows arrive through childAdapter in getTeamChild's callback, so the adapter has
        // to be set before that callback runs.
        childAdapter = new TeamUpChildAdapter(true);
        childList.setLayoutManager(new LinearLayoutManager(this));
        childList.setAdapter(childAdapter);

    }

    @OnClick(R.id.layout_invite)
    void invite() {
        if (bean == null) return;
        // Shares a mini-program card whose path carries the team id as the teamId query parameter,
        // with the team_share drawable as its image.
        ShotShareUtil.sendMiniApps("http://www.qq.com", BitmapFactory.decodeResource(getResources(), R.drawable.team_share),
                "一起来组队运动呀！", "", "pages/index/index?teamId=" + bean.getId(), this);
    }


    private void getTeamChild(String teamId) {
        /*团队成员*/
            Map<String, Object> map = new HashMap<>();
            map.put("access_token", AppLog.accessToken(this));
            map.put("team_id", teamId);
            // Queries the team member list with the current access token and the team id. The
            // member list replaces the adapter data only when the response code is 0 and the list
            // is non-empty. An empty list or an error leaves the rows as they were.
            RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("api/team/teammemberlist", RetrofitUtils.header("5001", "1.0.0"), map, new RetrofitUtils.CallBack<GetTeamChildBean>() {
                @Override
                public void onSuccess(GetTeamChildBean bean) {
                    if (bean!=null&&bean.getCode()==0){
                        if (bean.getData()!=null&&bean.getData().size()>0){
                            childAdapter.setData(bean.getData());
                        }
                    }
                }

                @Override
                public void onError(String msg) {

                }
            });
    }

    /*退出队伍*/
    public void exitTeam() {
        // Dialog cannot be closed by tapping outside, so the user must choose cancel or confirm.
        final MyDialog mLoginExitDialog = new MyDialog(this, R.style.dialog, R.layout.dialog_myexit);
        mLoginExitDialog.setCanceledOnTouchOutside(false);
        mLoginExitDialog.show();
        TextView btn_text_off = (TextView) mLoginExitDialog.findViewById(R.id.myexit_text_off);
        TextView btn_text_sure = (TextView) mLoginExitDialog.findViewById(R.id.myexit_text_sure);
        TextView dialog_text = (TextView) mLoginExitDialog.findViewById(R.id.myexit_text_title);
        dialog_text.setText("是否退出队伍");
        //收起
        btn_text_off.setOnClickListener(v -> mLoginExitDialog.dismiss());
        // Dismisses before sending the request so the dialog is gone whatever the response is.
        btn_text_sure.setOnClickListener(v -> {
            mLoginExitDialog.dismiss();
            delTeam();
        });
    }

    /*退出队伍请求*/
    private void delTeam() {
        // Id copied into a final local because the callback's parameter, also named bean, hides
        // the field inside onSuccess.
        final int team_id = bean.getId();
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", AppLog.accessToken(this));
        map.put("team_id", team_id + "");
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("api/team/quit", RetrofitUtils.header("5001", "1.7.0"), map, new RetrofitUtils.CallBack<TeamDeleteBean>() {

            @Override
            public void onSuccess(TeamDeleteBean bean) {
                if (bean != null) {
                    // Only a non-null response whose isData() is false shows the server message,
                    // posts ExitTeamEvent with the team id so other subscribers can react, and
                    // finishes this screen.
                    if (!bean.isData()) {
                        Toast.makeText(TeamDetailActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        //发送事件
                        EventBus.getDefault().post(new ExitTeamEvent(team_id));
                        finish();
                    }
                }
            }

            @Override
            public void onError(String s) {
                // A failed request is only logged; the screen stays open.
                Log.e("退出队伍", "退出队伍错误" + s);
            }
        });
    }
}
