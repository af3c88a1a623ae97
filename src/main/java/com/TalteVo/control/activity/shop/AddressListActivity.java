/*
 * Shows the user's saved delivery addresses, with per-row delete, copy, edit and set-as-default
 * actions. When it is opened with from set to "order", tapping a row returns that address to the
 * caller with result code 1002. The list is fetched again in every onResume, so adding or editing
 * an address in AddAddressActivity shows up on return; a successful delete or set-default also
 * triggers a reload. dataDTOList holds the rows from the last non-empty reply, and every click
 * handler indexes into it by adapter position. An empty reply switches the screen to the
 * empty-state layout, which has its own add button.
 */
package com.TalteVo.control.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity;
import com.TalteVo.control.adapter.AddressListAdapter;
import com.TalteVo.control.newBean.bean.DefultBean;
import com.TalteVo.control.view.SimpleLeftToolbar;
import com.TalteVo.model.AddressListInfo;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressListActivity extends SimpleBaseActivity {

    @BindView(R.id.simple_toolbar_addlist)
    SimpleLeftToolbar simpleToolbar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_empty_add)
    TextView tvEmptyAdd;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    private AddressListAdapter addressListAdapter;
    private List<AddressListInfo.DataDTO> dataDTOList = new ArrayList<>();
    private String new_access_token;
    /**
     * Set from the "from" extra of the launching intent; only the value "order" makes a row tap
     * return a result.
     */
    private String from;

    @Override
    public void afterOnCreate() {
        // Binding has to happen before any @BindView field is used; the toolbar is used on the
        // very next line.
        ButterKnife.bind(this);
        simpleToolbar.getBackLayout().setOnClickListener(v -> {
            finish();
        });
        // The token is read once here and then sent with every request this screen makes.
        new_access_token = CommonUtils.getInstance().getBestDoInfoSharedPrefs(this).getString("new_access_token", "");
        from = getIntent().getStringExtra("from");
        addressListAdapter = new AddressListAdapter(R.layout.item_address_list, new ArrayList<>());
        rvList.setAdapter(addressListAdapter);
        // Only taps on these child ids reach the child-click listener; a tap elsewhere on the row
        // goes to the item-click listener.
        addressListAdapter.addChildClickViewIds(R.id.tv_delete, R.id.tv_copy, R.id.tv_edit, R.id.tv_def, R.id.fl_cb);
        addressListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_delete) {
                deleteAddress(dataDTOList.get(position).getId());
            } else if (view.getId() == R.id.tv_copy) {
                // The fields are joined with no separators, so name "A", mobile "1", province "P",
                // city "C", county "D" and address "X" copy as "A1PCDX".
                StringUtils.clipboard(dataDTOList.get(position).getName() + dataDTOList.get(position).getMobile() +
                        dataDTOList.get(position).getProvinceName() + dataDTOList.get(position).getCityName() +
                        dataDTOList.get(position).getCountyName() + dataDTOList.get(position).getAddress());
                Toast.makeText(this, "已复制到剪切板", Toast.LENGTH_SHORT).show();
            } else if (view.getId() == R.id.tv_edit) {
                Intent intent = new Intent(this, AddAddressActivity.class);
                // Passing the row as an extra requires DataDTO to be Serializable or Parcelable,
                // as Intent.putExtra needs.
                intent.putExtra("address", dataDTOList.get(position));
                intent.putExtra("from", "edit");
                startActivity(intent);
            } else if ((view.getId() == R.id.tv_def) || view.getId() == R.id.fl_cb) {
                // A row that is already the default does not send a request.
                if (dataDTOList.get(position).getIsDefault() == 1) return;
                saveAddress(dataDTOList.get(position));
            }

        });
        addressListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // For any other value of from, including null, tapping a row does nothing.
            if (!StringUtils.isEmpty(from) && from.equals("order")) {
                Intent intent = new Intent();
                intent.putExtra("addId", dataDTOList.get(position).getId());
                intent.putExtra("name", dataDTOList.get(position).getName());
                intent.putExtra("tel", dataDTOList.get(position).getMobile());
                intent.putExtra("address", dataDTOList.get(position).getAddress());
                // detail joins province, city and county with no separator; for example "P", "C"
                // and "D" give "PCD". The street address goes back separately under "address".
                intent.putExtra("detail", dataDTOList.get(position).getProvinceName() +
                        dataDTOList.get(position).getCityName() + dataDTOList.get(position).getCountyName());
                // The caller receives the result under code 1002, and the screen closes right
                // away.
                setResult(1002, intent);
                finish();
            }

        });
        // This adapter callback uses the same set-default path as the tv_def and fl_cb child
        // clicks.
        addressListAdapter.setOnDeviceItemClickListener(position -> {
            if (dataDTOList.get(position).getIsDefault() == 1) return;
            saveAddress(dataDTOList.get(position));
        });
    }

    @OnClick({R.id.tv_add, R.id.tv_empty_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
            case R.id.tv_empty_add:
                Intent intent = new Intent(this, AddAddressActivity.class);
                intent.putExtra("from", "add");
                startActivity(intent);
                break;
        }
    }

    //获取当前收货地址列表
    private void getData() {
        // The header values "5001" and "1.7.0" are the same on every request in this screen.
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/user_address/index", RetrofitUtils.header("5001", "1.7.0"),
                RetrofitUtils.parameter("access_token",
                        new_access_token), new RetrofitUtils.CallBack<AddressListInfo>() {
                    @Override
                    public void onSuccess(AddressListInfo data) {
                        // Cleared when the reply comes, so a failed reload keeps the shown rows.
                        dataDTOList.clear();
                        // On an empty reply the adapter is not reset; its old rows are only hidden
                        // along with rvList, while dataDTOList is already empty.
                        if (data != null && data.getData().size() > 0) {
                            dataDTOList.addAll(data.getData());
                            addressListAdapter.setList(dataDTOList);
                            llEmpty.setVisibility(View.GONE);
                            rlAdd.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                            rlAdd.setVisibility(View.GONE);
                            rvList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String code) {
                        Toast.makeText(AddressListActivity.this, code, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //删除收货地址
    private void deleteAddress(int id) {
        // Only the row id and the token are sent; the row is removed by reloading the list, not by
        // a local edit, so positions stay in line with the server.
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("access_token", new_access_token);
        parameter.put("id", id);
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("/api/user_address/delete", RetrofitUtils.header("5001", "1.7.0"),
                parameter, new RetrofitUtils.CallBack<DefultBean>() {
                    @Override
                    public void onSuccess(DefultBean data) {
                        // Only code 0 counts as success; any other code ends silently, with no
                        // toast and no reload.
                        if (data.getCode() == 0) {
                            getData();
                            Toast.makeText(AddressListActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String code) {
                        Toast.makeText(AddressListActivity.this, code, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //保存收货地址  设为默认
    private void saveAddress(AddressListInfo.DataDTO address) {
        // Every field of the row is sent back unchanged except isDefault, which is forced to 1.
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("access_token", new_access_token);
        parameter.put("id", address.getId());
        parameter.put("name", address.getName());
        parameter.put("provinceCode", address.getProvinceCode());
        parameter.put("cityCode", address.getCityCode());
        parameter.put("countyCode", address.getCountyCode());
        parameter.put("address", address.getAddress());
        parameter.put("mobile", address.getMobile());
        parameter.put("isDefault", 1);
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("/api/user_address/save", RetrofitUtils.header("5001", "1.7.0"),
                parameter, new RetrofitUtils.CallBack<DefultBean>() {
                    @Override
                    public void onSuccess(DefultBean data) {
                        // A reload after success brings in the new default flag for every row, not
                        // just the one that was tapped.
                        if (data.getCode() == 0) {
                            getData();
                            Toast.makeText(AddressListActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(AddressListActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String code) {
                        Toast.makeText(AddressListActivity.this, code, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up rows that were added or edited in AddAddressActivity.
        getData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_address_list;
    }
}
