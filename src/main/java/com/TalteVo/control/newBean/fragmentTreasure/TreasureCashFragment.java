/*
 * Shows the user's cash total and its log in a fragment, and opens the phone screen from the
 * withdraw button under one condition. onCreateView inflates the layout. initView then finds the
 * views, wires the button and starts initData, which attaches an empty adapter and sends three
 * requests: a bind check through getPhone, the cumulative total and the first page of the log. The
 * total decides whether the list or the empty view is shown, while the log request only fills the
 * list. The bound field carries the bind check's answer from its callback to later taps.
 */
package com.TalteVo.control.newBean.fragmentTreasure;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.PhoneActivity;
import com.TalteVo.control.adapter.TreasureCashListAdapter;
import com.TalteVo.control.newBean.bean.CheckUserBindBean;
import com.TalteVo.control.newBean.bean.UserGetCnyLogBean;
import com.TalteVo.control.newBean.bean.UserGetCumulativeCnyBean;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.Constants;
import com.fenbenia.basic.AppLog;

import java.util.ArrayList;
import java.util.List;

public class TreasureCashFragment extends Fragment {

    private TextView treasure_money,treasure_draw;
    private RecyclerView treasure_list;
    private LinearLayout not_date;

    /**
     * Shared with the adapter: log responses are appended here, and this same list is handed back
     * to the adapter.
     */
    private List<UserGetCnyLogBean.DataBeanX.DataBean> list;
    private TreasureCashListAdapter treasureCashListAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_treasure_cash,container,false);
        initView(inflate);
        return inflate;
    }

    private void initView(View v) {
        treasure_money = v.findViewById(R.id.treasure_money);
        treasure_draw = v.findViewById(R.id.treasure_draw);
        treasure_list = v.findViewById(R.id.treasure_list);
        not_date = v.findViewById(R.id.not_date);

        // A tap opens PhoneActivity with the access token only when the shown total is exactly the
        // text "5" and getPhone returns false; every other case shows a toast. Each tap also sends
        // a new bind check through getPhone.
        treasure_draw.setOnClickListener(v1 -> {
            if (treasure_money.getText().toString().equals("5") && getPhone() == false){
                Intent intent = new Intent(getContext(), PhoneActivity.class);
                intent.putExtra("access_token", AppLog.accessToken());
                getActivity().startActivity(intent);
            }else{
                Toast.makeText(getContext(),"满1元才可以提现",Toast.LENGTH_SHORT).show();
            }
        });

        // Starts in the empty state until the total request says otherwise.
        treasure_list.setVisibility(View.GONE);
        not_date.setVisibility(View.VISIBLE);

        initData();
    }

    private void initData() {
        list = new ArrayList<>();
        treasureCashListAdapter = new TreasureCashListAdapter(list);
        treasure_list.setAdapter(treasureCashListAdapter);
        treasure_list.setLayoutManager(new LinearLayoutManager(getContext()));
        getPhone();

        // The views switch only when this answer carries data. A non-zero total shows the list and
        // writes the total into treasure_money, and a zero total shows the empty view. A null body
        // or an error leaves the views as initView set them.
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("api/user/getcumulativecny", RetrofitUtils.header("5001", "1.7.0"), RetrofitUtils.parameter("access_token", AppLog.accessToken()), new RetrofitUtils.CallBack<UserGetCumulativeCnyBean>() {
            @Override
            public void onSuccess(UserGetCumulativeCnyBean userGetCumulativeCnyBean) {
                if (userGetCumulativeCnyBean != null && userGetCumulativeCnyBean.getData() != null){
                    if (userGetCumulativeCnyBean.getData().getTotal() != 0){
                        treasure_list.setVisibility(View.VISIBLE);
                        not_date.setVisibility(View.GONE);
                        treasure_money.setText(String.valueOf(userGetCumulativeCnyBean.getData().getTotal()));
                    }else{
                        treasure_list.setVisibility(View.GONE);
                        not_date.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(String e) {
                Log.e("Resp", "usergetcumulativecny onError: " + e );
            }
        });

        // Requests page 1 of the log. The parameter names go in one comma-joined string, with the
        // values following in the same order.
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("api/user/getcnylog", RetrofitUtils.header("5001", "1.7.0"), RetrofitUtils.parameter("access_token,page", AppLog.accessToken(),"1"), new RetrofitUtils.CallBack<UserGetCnyLogBean>() {
            @Override
            public void onSuccess(UserGetCnyLogBean userGetCnyLogBean) {
                // Only a non-empty page changes anything: its rows are appended to the shared list
                // and the adapter is told to redraw. Whether they are seen still depends on the
                // total request above.
                if (userGetCnyLogBean != null && userGetCnyLogBean.getData() != null && userGetCnyLogBean.getData().getData() != null && userGetCnyLogBean.getData().getData().size() > 0){
                    list.addAll(userGetCnyLogBean.getData().getData());
                    if (treasureCashListAdapter != null){
                        treasureCashListAdapter.setList(list);
                        treasureCashListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(String e) {
                Log.e("Resp", "usergetcnylog onError: " + e );
            }
        });
    }

    /** The answer of the last bind check. The check is first sent at load, so a tap reads its answer. */
    private boolean bound;

    /**
     * Posts a bind check and returns bound as it stands once doPost returns, so an answer
     * delivered later through the callback is seen only by a later call. The callback sets bound
     * to true only when msg equals "success", and nothing here sets it back to false.
     */
    private boolean getPhone(){
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("api/user/checkUserBind", RetrofitUtils.header("5001", "1.7.0"), RetrofitUtils.parameter("access_token", AppLog.accessToken()), new RetrofitUtils.CallBack<CheckUserBindBean>() {
            @Override
            public void onSuccess(CheckUserBindBean checkUserBindBean) {
                if (checkUserBindBean.getMsg().equals("success")){
                    bound = true;
                }
            }

            @Override
            public void onError(String e) {
                Log.e("Resp", "checkuserbind onError: " + e );
            }
        });
        return bound;
    }
}
