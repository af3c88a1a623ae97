/*
 * Loads the top level of the district hierarchy, sorts it by getFirstPyWords and shows it in a
 * list. A tap passes the chosen entry to the hosting AddAddressActivity through getProvince.
 * initView reads the stored access token, attaches an empty adapter and starts the request. The
 * reply callback fills dataDTOList and gives that same sorted list to the adapter, so a click
 * position indexes straight into dataDTOList.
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

public class AddressFragment extends BaseFragment {

    private RecyclerView rv;
    private List<DistrictsBean.DataDTO> dataDTOList = new ArrayList<>();
    private PopAddAdapter popAddAdapter;
    private String new_access_token;


    /**
     * FragmentId and code go into the arguments bundle, so Android can restore them if it
     * recreates the fragment.
     */
    public static AddressFragment newInstance(String FragmentId, String code) {

        AddressFragment fragment = new AddressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("FragmentId", FragmentId);
        bundle.putString("code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // If no token has been saved, this is an empty string, and the request is sent with that
        // value.
        new_access_token = CommonUtils.getInstance().getBestDoInfoSharedPrefs(getActivity()).getString("new_access_token", "");
        rv = view.findViewById(R.id.rv_address);
        popAddAdapter = new PopAddAdapter(R.layout.item_pop_address, new ArrayList<>());
        rv.setAdapter(popAddAdapter);
        // Level "0" with parent code "0" asks the districts endpoint for the top-level entries.
        getData("0", "0");
        // The cast assumes the host activity is AddAddressActivity and throws ClassCastException
        // for any other host. The position lines up with dataDTOList because that list was sorted
        // in place before it was handed to the adapter.
        popAddAdapter.setOnItemClickListener((adapter, view1, position) -> {
            ((AddAddressActivity) getActivity()).getProvince(dataDTOList.get(position));
        });
    }


    private void getData(String level, String parentCode) {
        // The list is emptied before the request starts, but the adapter keeps showing its old
        // rows until a non-empty reply replaces them.
        dataDTOList.clear();
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/system/districts", RetrofitUtils.header("5001", "1.7.0"),
                RetrofitUtils.parameter("access_token,level,parentCode",
                        new_access_token, level, parentCode), new RetrofitUtils.CallBack<DistrictsBean>() {
                    @Override
                    public void onSuccess(DistrictsBean data) {
                        // On an empty reply neither the list nor the adapter gets new rows.
                        if (data != null && data.getData().size() > 0) {
                            dataDTOList.addAll(data.getData());
                            popAddAdapter.setList(sort(dataDTOList));
                        }
                    }

                    @Override
                    public void onError(String code) {
                        // getActivity is null once the fragment has been detached, so the error
                        // toast is skipped in that case.
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), code, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private List<DistrictsBean.DataDTO> sort(List<DistrictsBean.DataDTO> dataDTOList) {
        // Sorts the given list in place in ascending getFirstPyWords order and returns the same
        // list object.
        Collections.sort(dataDTOList, (o1, o2) -> o1.getFirstPyWords().compareTo(o2.getFirstPyWords()));
        return dataDTOList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address;
    }
}
