/*
 * Lists the districts under a parent code, fetched from the districts endpoint, and hands the
 * tapped one to the AddAddressActivity hosting the fragment. newInstance stores a mode and a
 * parent code in the arguments. initView reads them and loads the level 3 districts of that code
 * at once only in "edit" mode; otherwise a caller must invoke getData. A request counter lets only
 * the newest getData response fill the list.
 */
package com.TalteVo.control.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.adapter.PopAddAdapter;
import com.TalteVo.control.fragment.BaseFragment;
import com.TalteVo.control.newBean.bean.DistrictsBean;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountyFragment extends  BaseFragment{

    private RecyclerView rv;
    private PopAddAdapter popAddAdapter;
    private String code;
    /**
     * Clicks index into this list, which matches the adapter's order because sort reorders this
     * list in place before it is handed to the adapter.
     */
    private List<DistrictsBean.DataDTO> dataDTOList=new ArrayList<>();
    private String from;
    private String new_access_token;
    /**
     * Counts getData calls; each response compares its own number with this value to learn whether
     * a newer call has replaced it.
     */
    private int requestSeq;

    public CountyFragment() {
    }

    public static CountyFragment newInstance(String from, String code) {

        CountyFragment fragment = new CountyFragment();

        Bundle args = new Bundle();
        args.putString("FragmentId", from);
        args.putString("code",code);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initView(View parent) {
        // Defaults to an empty string when no token is stored; the value is sent as access_token
        // with every district request.
        new_access_token = CommonUtils.getInstance().getBestDoInfoSharedPrefs(getActivity()).getString("new_access_token", "");
        rv = parent.findViewById(R.id.rv_address);
        popAddAdapter = new PopAddAdapter(R.layout.item_pop_address, new ArrayList<>());
        rv.setAdapter(popAddAdapter);
        // Casts the host to AddAddressActivity, so this fragment works only inside that activity.
        popAddAdapter.setOnItemClickListener((adapter, view, position) -> {
            ((AddAddressActivity)getActivity()).getCounty(dataDTOList.get(position));
        });
        from = getArguments().getString("FragmentId");
        code = getArguments().getString("code");
        if(from.equals("edit")){
            getData("3",code);
        }
    }

    public void getData(String level,String parentCode) {
                    // Clearing both the list and the adapter before the request keeps stale
                    // districts from being shown or tapped while it is pending.
                    dataDTOList.clear();
                    if (popAddAdapter != null) {
                        popAddAdapter.setList(new ArrayList<>());
                    }
                    // Example: two quick calls take seq 1 and 2; if the reply to the first arrives
                    // late, requestSeq is already 2, so that reply is dropped.
                    final int seq = ++requestSeq;
                    RetrofitUtils.getHttpUtils(Constants.NEWURL)
                            .doGet("/api/system/districts", RetrofitUtils.header("5001","1.7.0"), RetrofitUtils.parameter("access_token,level,parentCode",
                                    new_access_token,level,parentCode), new RetrofitUtils.CallBack<DistrictsBean>() {
                                @Override
                                public void onSuccess(DistrictsBean result) {
                                    if (seq != requestSeq) {
                                        return;
                                    }
                                    dataDTOList.clear();
                                    if (result != null && result.getData().size()>0) {
                                        dataDTOList.addAll(result.getData());
                                    }
                                    popAddAdapter.setList(sort(dataDTOList));
                                }

                                @Override
                                public void onError(String errorMsg) {
                                    // The fragment may be detached by the time the call fails,
                                    // leaving no context to show the toast.
                                    if (getActivity() != null) {
                                        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
    }

    /**
     * Sorts the given list in place with String.compareTo, which is case-sensitive, and returns
     * that same list object.
     */
    private List<DistrictsBean.DataDTO> sort(List<DistrictsBean.DataDTO> list) {
        // order districts by the first letters of their pinyin
        Collections.sort(list, (o1, o2) -> o1.getFirstPyWords().compareTo(o2.getFirstPyWords()));
        return list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address;
    }

    /**
     * Empties the list and the adapter without sending a request.
     */
    public void clearList() {
        dataDTOList.clear();
        if(popAddAdapter != null) {
            popAddAdapter.setList(new ArrayList<>());
        }


    }
}
