/*
 * Lists the districts under a parent code, sorted by getFirstPyWords, and passes the tapped entry
 * to the host AddAddressActivity through getCity. Unlike the top-level list, it loads on its own
 * only when created with FragmentId "edit", at level "2" under the given code. Otherwise the host
 * fills it by calling getData, and can empty it with clearList. requestSeq numbers every request
 * so that only the reply to the latest one fills the list.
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

public class CityFragment extends BaseFragment {

    private RecyclerView rv;
    private String from;
    private String code;
    private List<DistrictsBean.DataDTO> dataDTOList = new ArrayList<>();
    private String new_access_token;
    private PopAddAdapter popAddAdapter;
    /**
     * Increases by one for each getData call; a reply whose number no longer matches is dropped.
     */
    private int requestSeq;

    public static CityFragment newInstance(String FragmentId, String code) {

        CityFragment fragment = new CityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("FragmentId", FragmentId);
        bundle.putString("code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        new_access_token = CommonUtils.getInstance().getBestDoInfoSharedPrefs(getActivity()).getString("new_access_token", "");
        rv = view.findViewById(R.id.rv_address);
        popAddAdapter = new PopAddAdapter(R.layout.item_pop_address, new ArrayList<>());
        rv.setAdapter(popAddAdapter);

        popAddAdapter.setOnItemClickListener((adapter, view1, position) -> {
            ((AddAddressActivity) getActivity()).getCity(dataDTOList.get(position));
        });
        from = getArguments().getString("FragmentId");
        code = getArguments().getString("code");
        // FragmentId must be non-null, because equals is called on it. Any value other than "edit"
        // leaves the list empty until the host calls getData.
        if (from.equals("edit")) {
            getData("2", code);
        }
    }

    /**
     * The list is emptied on screen right away, so entries from an earlier parent do not show
     * while the new reply is pending.
     */
    public void getData(String level, String parentCode) {
        dataDTOList.clear();
        // The null check allows this call before initView has created the adapter.
        if (popAddAdapter != null)
            popAddAdapter.setList(new ArrayList<>());
        // For example, two quick calls get seq 1 and 2; if reply 1 arrives after the second call,
        // requestSeq is 2 and reply 1 is dropped.
        final int seq = ++requestSeq;
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/system/districts", RetrofitUtils.header("5001", "1.7.0"),
                RetrofitUtils.parameter("access_token,level,parentCode",
                        new_access_token, level, parentCode), new RetrofitUtils.CallBack<DistrictsBean>() {
                    @Override
                    public void onSuccess(DistrictsBean data) {
                        if (seq != requestSeq)
                            return;
                        // Cleared again so the list holds exactly this reply's rows.
                        dataDTOList.clear();
                        if (data != null && data.getData().size() > 0) {
                            dataDTOList.addAll(data.getData());
                            popAddAdapter.setList(sort(dataDTOList));
                        }
                    }

                    @Override
                    public void onError(String code) {
                        // This is skipped once the fragment is detached, because getActivity then
                        // returns null.
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), code, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private List<DistrictsBean.DataDTO> sort(List<DistrictsBean.DataDTO> dataDTOList) {
        // Sorts in place, so dataDTOList and the list given to the adapter share one order, and
        // click positions match.
        Collections.sort(dataDTOList, (o1, o2) -> o1.getFirstPyWords().compareTo(o2.getFirstPyWords()));
        return dataDTOList;
    }

    /**
     * requestSeq is left unchanged, so a reply still pending for the latest getData call fills the
     * list again when it arrives.
     */
    public void clearList() {
        dataDTOList.clear();
        if (popAddAdapter != null)
            popAddAdapter.setList(new ArrayList<>());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address;
    }
}
