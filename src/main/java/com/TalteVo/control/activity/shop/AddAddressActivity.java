/*
 * Lets the user create a new shipping address or edit an existing one, then posts it to the
 * server. afterOnCreate reads the access token and, when the intent extra "from" is "edit", fills
 * the form from a serialized address; otherwise it asks the server whether a default address
 * exists, and the reply sets the default checkbox. A hidden panel holds a three-page ViewPager of
 * province, city and county fragments. Picking an entry calls getProvince, getCity or getCounty,
 * which store the region codes, load the next level and finally write the region text. saveAddress
 * validates the form with checkData, posts every field, and closes the screen on a zero result
 * code.
 */
package com.TalteVo.control.activity.shop;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity;
import com.TalteVo.control.newBean.bean.AddressDefBean;
import com.TalteVo.control.newBean.bean.DefultBean;
import com.TalteVo.control.newBean.bean.DistrictsBean;
import com.TalteVo.control.view.SimpleLeftToolbar;
import com.TalteVo.model.AddressListInfo;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 添加新的收货地址
 */
public class AddAddressActivity extends SimpleBaseActivity {
    @BindView(R.id.cb_def)
    CheckBox cbDef;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.simple_toolbar_add)
    SimpleLeftToolbar simpleToolbar;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /**
     * Set from the edit data: 1 means the address being edited is already the default. saveAddress
     * reads the checkbox, not this field.
     */
    private int isDef = 0;
    private String new_access_token;
    private RelativeLayout rlAddress;
    private ImageView ivClose;
    private boolean isHaveAddress;
    /**
     * An empty string means that level has not been chosen yet; checkData refuses to save while
     * any of the three codes is empty.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String countyCode = "";
    private String from;
    private AddressListInfo.DataDTO dataDTO;
    /**
     * Address id sent with the save request: the edited address's id in edit mode, 0 for a new
     * address.
     */
    private int id;
    private TextView tvPos1, tvPos2, tvPos3;
    private AddressFragment addressFragment;
    private CityFragment cityFragment;
    private CountyFragment countyFragment;
    private MyAdapter myAdapter;

    /**
     * Pages are kept in tab order province, city, county; MyAdapter and the selection callbacks
     * below rely on this order.
     */
    private ArrayList<Fragment> mFagments = new ArrayList<Fragment>();
    private String[] mTitles_2;
    private ViewPager vp;
    private SlidingTabLayout tl;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_address;
    }
    @Override
    public void afterOnCreate() {
        ButterKnife.bind(this);
        SharedPreferences sp = CommonUtils.getInstance().getBestDoInfoSharedPrefs(this);
        // The token defaults to an empty string when absent; both requests send it.
        new_access_token = sp.getString("new_access_token", "");

        tl = findViewById(R.id.tl);
        vp = findViewById(R.id.vp_add);
        ivClose = findViewById(R.id.iv_close);
        tvPos1 = findViewById(R.id.tv_pos1);
        tvPos2 = findViewById(R.id.tv_pos2);
        tvPos3 = findViewById(R.id.tv_pos3);
        rlAddress = findViewById(R.id.rl_address);
        from = getIntent().getStringExtra("from");

        simpleToolbar.getBackLayout().setOnClickListener(v -> {
            finish();

        });

        // Edit mode is chosen only when the extra equals "edit"; a null extra falls through to the
        // new-address branch.
        if ("edit".equals(from)) {
            //由编辑进入的
            dataDTO = (AddressListInfo.DataDTO) getIntent().getSerializableExtra("address");
            if (dataDTO != null) {
                etName.setText(dataDTO.getName());
                etTel.setText(dataDTO.getMobile());
                etAddress.setText(dataDTO.getAddress());
                // Here the summary puts spaces between the names, while getCounty joins newly
                // picked names with none.
                tvRegion.setText(dataDTO.getProvinceName() + " " + dataDTO.getCityName() + " " + dataDTO.getCountyName());
                if (dataDTO.getIsDefault() == 1) {
                    cbDef.setChecked(true);
                    isDef = 1;
                } else {
                    isDef = 0;
                }
                // Tab labels get a trailing space; they are overwritten as soon as a new province
                // is picked.
                tvPos1.setText(dataDTO.getProvinceName() + " ");
                tvPos2.setText(dataDTO.getCityName() + " ");
                tvPos3.setText(dataDTO.getCountyName() + " ");

                provinceCode = dataDTO.getProvinceCode();
                cityCode = dataDTO.getCityCode();
                countyCode = dataDTO.getCountyCode();
                id = dataDTO.getId();


            }


            // Locks the checkbox when the edited address is already the default, so it stays
            // checked and is saved with isDefault 1.
            if (isDef == 1) {
                cbDef.setClickable(false);


            } else {
                cbDef.setClickable(true);

            }

        } else {
            // For a new address the id is 0, and the reply handled in getDefAddress decides the
            // checkbox state.
            id = 0;
            getDefAddress();

        }


        cbDef.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isDef = 1;
        });


        cbDef.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        //弹窗
        ivClose.setOnClickListener(v -> {
            if (rlAddress.getVisibility() == View.VISIBLE) {
                rlAddress.setVisibility(View.GONE);
            }
        });

        // initPop must run after provinceCode and cityCode are filled in edit mode, because it
        // passes them to the city and county pages.
        initPop();

    }


    @OnClick({R.id.tv_region, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_region:
                // Opens the region panel; ivClose or picking a county closes it again.
                if (rlAddress.getVisibility() == View.GONE) {
                    rlAddress.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.tv_save:
                saveAddress();


                break;

            default:

                break;
        }
    }

    /**
     * 获取默认地址信息
     */
    private void getDefAddress() {
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/user_address/getDefaultAddress",
                RetrofitUtils.header("5001", "1.7.0"),
                RetrofitUtils.parameter("access_token", new_access_token),
                new RetrofitUtils.CallBack<AddressDefBean>() {
                    @Override
                    public void onSuccess(AddressDefBean bean) {
                        // If the server reports a default address, the checkbox is left free and
                        // unchecked. If there is none, the box is forced checked and locked, so
                        // this address is sent with isDefault 1.
                        if (bean.getData() != null) {
                            isHaveAddress = true;
                            cbDef.setClickable(true);
                            cbDef.setChecked(false);
                        } else {
                            isHaveAddress = false;
                            cbDef.setClickable(false);
                            cbDef.setChecked(true);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(AddAddressActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 保存新地址
     */
    private void saveAddress() {
        // Nothing is sent unless checkData passes, and checkData shows its own toast on failure.
        if (!checkData()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", new_access_token);
        map.put("id", id);
        map.put("name", etName.getText().toString().trim());
        map.put("provinceCode", provinceCode);
        map.put("cityCode", cityCode);
        map.put("countyCode", countyCode);
        map.put("address", etAddress.getText().toString().trim());
        map.put("mobile", etTel.getText().toString().trim());
        // The default flag comes from the checkbox at save time. For example, a locked, checked
        // box in the no-default case sends 1.
        map.put("isDefault", cbDef.isChecked() ? 1 : 0);

        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("/api/user_address/save",
                RetrofitUtils.header("5001", "1.7.0"),
                map,
                new RetrofitUtils.CallBack<DefultBean>() {
                    @Override
                    public void onSuccess(DefultBean bean) {
                        // Only code 0 counts as saved and closes the screen; any other code keeps
                        // the form open with a failure toast.
                        if (bean.getCode() == 0) {
                            finish();
                        } else {
                            Toast.makeText(AddAddressActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(String msg) {

                        Toast.makeText(AddAddressActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 检查数据
     */
    private boolean checkData() {
        //检查输入框
        if (StringUtils.isEmpty(etName.getText().toString().trim())) {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Checks run in the order name, address, phone, region, and stop at the first failure, so
        // only one toast is shown.
        if (StringUtils.isEmpty(etAddress.getText().toString().trim())) {
            Toast.makeText(this, "详细地址不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The phone must be exactly 11 characters after trimming, with no digit check. For
        // example, "1380013800" (10 characters) fails, while any 11 characters pass.
        if (StringUtils.isEmpty(etTel.getText().toString().trim())) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etTel.getText().toString().trim().length() != 11) {
            Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
            return false;

        }
        //检查地区
        if (StringUtils.isEmpty(provinceCode) || StringUtils.isEmpty(cityCode) || StringUtils.isEmpty(countyCode)) {
            // Reached when any region level is unpicked, for example after choosing a new province
            // but no city yet, because getProvince clears cityCode and countyCode.
            Toast.makeText(this, "请选择区域", Toast.LENGTH_SHORT).show();
            return false;
        }


        return true;
    }

    private void initPop() {
        // Rebuilds the page list, replacing the list from the field initializer. This must run
        // before any getProvince or getCity call, because those use cityFragment and
        // countyFragment.
        mFagments = new ArrayList<>();
        mTitles_2 = new String[3];
        myAdapter = new MyAdapter(getSupportFragmentManager());
        if ("edit".equals(from)) {
            // In edit mode the saved province code goes to the city page and the saved city code
            // to the county page; new mode passes empty strings to all three pages.
            addressFragment = AddressFragment.newInstance("edit", "0");
            cityFragment = CityFragment.newInstance("edit", provinceCode);
            countyFragment = CountyFragment.newInstance("edit", cityCode);

        } else {
            addressFragment = AddressFragment.newInstance("", "");
            cityFragment = CityFragment.newInstance("", "");
            countyFragment = CountyFragment.newInstance("", "");
        }


        mFagments.add(addressFragment);
        mFagments.add(cityFragment);
        mFagments.add(countyFragment);


        // Each title is a single space, so the tabs show no text and the chosen names appear in
        // tvPos1 to tvPos3 instead.
        for (int i = 0; i < 3; i++) {
            mTitles_2[i] = " ";
        }


        tl.setSnapOnTabClick(true);
        tl.setTabSpaceEqual(true);
        vp.setAdapter(myAdapter);
        // A limit of 2 with three pages keeps every page alive, so the city and county fragments
        // stay created while another tab is shown.
        vp.setOffscreenPageLimit(mFagments.size() - 1);
        //将SlidingTablayout绑定到ViewPager上.
        tl.setViewPager(vp);
        vp.setCurrentItem(0);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {


            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    public void getProvince(DistrictsBean.DataDTO dto) {
        // Picking a province invalidates the lower levels: the city and county codes are cleared
        // and their labels reset, the city list for this code is requested at level "2", and tab 1
        // is shown.
        provinceCode = dto.getCode() + "";
        cityCode = "";
        countyCode = "";

        tvPos1.setText(dto.getName());
        cityFragment.getData("2", dto.getCode() + "");
        tl.setCurrentTab(1);
        tvPos2.setText("请选择");
        tvPos3.setText("请选择");

    }

    public void getCity(DistrictsBean.DataDTO dto) {
        // Picking a city clears only the county and requests the county list for this code at
        // level "3" before moving to tab 2.
        cityCode = dto.getCode() + "";
        countyCode = "";
        tvPos2.setText(dto.getName());
        countyFragment.getData("3", dto.getCode() + "");

        tl.setCurrentTab(2);
        tvPos3.setText("请选择");
    }

    public void getCounty(DistrictsBean.DataDTO dto) {
        // Completes the selection: hides the panel and joins the three labels without separators,
        // so labels A, B and C give "ABC".
        countyCode = dto.getCode() + "";

        tvPos3.setText(dto.getName());
        rlAddress.setVisibility(View.GONE);
        tvRegion.setText(tvPos1.getText().toString() + tvPos2.getText().toString() + tvPos3.getText().toString());
    }


    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Pages come straight from mFagments, so indexes 0 to 2 map to province, city and
            // county.
            return mFagments.get(i);
        }

        @Override
        public int getCount() {
            return mFagments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles_2[position];
        }

        public void setPageTitle(int position, String title) {
            if (position == 0) {
                tvPos1.setText("111");
            } else if (position == 1) {
                tvPos2.setText("222");
            } else {
                tvPos3.setText("333");
            }
        }
    }


}
