/*
 * Lists the user's bonus entries in a fragment and opens the exchange screen for entries of two
 * types. initView finds the list and the empty view, starts in the empty state and calls initData.
 * initData attaches an empty adapter, requests the first page and registers the tap handler. A
 * successful response with entries appends them to the shared list and swaps the empty view for
 * the list, while any other successful response keeps the empty view.
 */
package com.TalteVo.control.newBean.fragmentTreasure;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.ExchangeActivity;
import com.TalteVo.control.adapter.PreferentialListAdapter;
import com.TalteVo.control.newBean.bean.UserGetBonusListBean;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.Constants;
import com.fenbenia.basic.AppLog;

import java.util.ArrayList;
import java.util.List;

public class TreasureListFragment extends Fragment {

    private RecyclerView treasure_preferential_list;
    private LinearLayout not_date;

    /**
     * Backing list shared with the adapter; response rows are appended here and the same list is
     * passed back to it.
     */
    private List<UserGetBonusListBean.DataBeanX.DataBean> list;
    private PreferentialListAdapter preferentialListAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_treasure_list, container, false);
        initView(inflate);
        return inflate;
    }

    private void initView(View v) {
        treasure_preferential_list = v.findViewById(R.id.treasure_preferential_list);
        not_date = v.findViewById(R.id.not_date);

        not_date.setVisibility(View.VISIBLE);
        treasure_preferential_list.setVisibility(View.GONE);
        initData();
    }

    private void initData() {
        list = new ArrayList<>();
        preferentialListAdapter = new PreferentialListAdapter(list);
        treasure_preferential_list.setAdapter(preferentialListAdapter);
        treasure_preferential_list.setLayoutManager(new LinearLayoutManager(getContext()));

        // Requests page 1 with a page size of 20. The names go in one comma-joined string, with
        // the values following in the same order.
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("api/user/getbonuslist", RetrofitUtils.header("5001", "1.7.0"), RetrofitUtils.parameter("access_token,page,page_size", AppLog.accessToken(),"1","20"), new RetrofitUtils.CallBack<UserGetBonusListBean>() {
            @Override
            public void onSuccess(UserGetBonusListBean userGetBonusListBean) {
                Log.e("Resp", "我的红包列表 onSuccess: " + userGetBonusListBean);
                // A null body, null data or an empty page all count as empty and show not_date. An
                // error only logs and leaves the views in the empty state set by initView.
                if (userGetBonusListBean != null && userGetBonusListBean.getData() != null && userGetBonusListBean.getData().getData() != null && userGetBonusListBean.getData().getData().size() > 0){
                    not_date.setVisibility(View.GONE);
                    treasure_preferential_list.setVisibility(View.VISIBLE);

                    list.addAll(userGetBonusListBean.getData().getData());
                    preferentialListAdapter.setList(list);
                    preferentialListAdapter.notifyDataSetChanged();
                }else{
                    not_date.setVisibility(View.VISIBLE);
                    treasure_preferential_list.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String e) {
                Log.e("Resp", "usergetbonuslist onError: " + e );
            }
        });

        // Only types 4 and 7 respond to a tap; other types do nothing. Type, ranking and reward
        // item id are sent as strings by concatenation, so a ranking of 3 becomes "3". end_time is
        // passed as its own type, together with the access token.
        preferentialListAdapter.setOnClickListener((bean, position) -> {
            if (bean.getType() == 4 || bean.getType() == 7){
                Intent intent = new Intent(getContext(), ExchangeActivity.class);
                intent.putExtra("type",""+bean.getType());
                intent.putExtra("shihuashi",""+bean.getRanking());
                intent.putExtra("reward_item_id",""+bean.getReward_item_id());
                intent.putExtra("receive_time",bean.getEnd_time());
                intent.putExtra("access_token", AppLog.accessToken());
                getActivity().startActivity(intent);
            }
        });
    }
}
