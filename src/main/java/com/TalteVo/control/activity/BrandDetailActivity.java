/*
 * Shows a product list for one brand or category, with an optional brand header, sort buttons, a
 * horizontal row of sign tabs and a right-side filter drawer. processLogic reads the intent extras
 * and the stored token and wires the three lists. It loads the brand header only for type 1, then
 * calls getFilterCase. A successful filter response creates two Gson deep copies, one edited live
 * in the drawer and one confirmed, and then triggers the first getProductList. getProductList
 * turns the confirmed copy into request strings through getRequestParams and pages results with
 * page. Every tab, sort or confirm change resets page to 1 before reloading.
 */
package com.TalteVo.control.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.adapter.FilterListAdapter;
import com.TalteVo.control.brand.AttrsRequestBean;
import com.TalteVo.control.brand.BrandDetailFilterAdapter;
import com.TalteVo.control.brand.BrandDetailProductAdapter;
import com.TalteVo.control.brand.RangeRequestBean;
import com.TalteVo.control.newBean.bean.AddCollectionBean;
import com.TalteVo.control.newBean.bean.BrandDetailBean;
import com.TalteVo.control.newBean.bean.FilterCaseBean;
import com.TalteVo.control.newBean.bean.ProductListBean;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.ScreenUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.fenbenia.basic.utils.ext.StringExtKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrandDetailActivity extends BaseActivity {

    private CoordinatorLayout mRootView;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsing_toolbar;

    private ImageFilterView top_image;
    private TextView brand_introduction;

    private ConstraintLayout constraint_layout;
    private ImageFilterView image;
    private TextView name;
    private TextView follow;
    private TextView follow_btn;

    private ImageFilterView ad_image;
    private RecyclerView btn_list;

    private ImageView back_button;
    private TextView title;

    private RecyclerView product_list;

    private TextView btn_price;
    private TextView btn_hot;
    private TextView btn_filter;

    private DrawerLayout drawer_layout;

    private TextView reset;
    private TextView confirm;
    private RecyclerView filter_list;

    /**
     * Intent extra keys read in processLogic; missing int extras fall back to 0 and a missing tag
     * to null.
     */
    public static final String TYPE = "BrandDetailActivity.type";
    private int mType; // 1=品牌页品牌详情
    public static final String Brand_id = "BrandDetailActivity.brand_id";
    private int mBrandId; // 品牌id
    public static final String ATTR_MENU_ID = "BrandDetailActivity.attr_menu_id";
    private int mAttrId; // 分类id
    public static final String TAG = "BrandDetailActivity.tag";
    private String mTag;

    /**
     * The token is read once in processLogic with an empty-string default and is sent as
     * access_token with every request below.
     */
    private SharedPreferences bestDoInfoSharedPrefs;
    private String new_access_token;

    private BrandDetailFilterAdapter mFilterAdapter;
    private BrandDetailProductAdapter mProductAdapter;

    /**
     * Currently selected sign id, where 0 means none selected. Both the tab row and the drawer
     * adapter write it and mirror it into each other, and getRequestParams uses it to pick which
     * filter group applies.
     */
    private int mSignId;
    /**
     * Next page to request. It is set back to 1 on every new query and only incremented after a
     * response that returned items.
     */
    private int page = 1;

    /**
     * 筛选这一块比较复杂，涉及到缓存，数据类型转换，要明白
     * 1.原始数据 即请求出来的数据 类型为FilterCaseBean.Data
     * 2.缓存数据1 拷贝原始数据副本，用于大部分显示和缓存恢复
     * 3.缓存数据2 为了防止存在缓存数据1数据错误，因此另一个缓存数据
     * 4.请求参数    请求参数分为范围区间以及具体值，参数为String类型
     */

    private FilterCaseBean.Data mFilterCase; // 原始数据

    /**
     * The drawer adapter edits this copy directly. It is overwritten from the confirmed copy
     * whenever the drawer closes, so edits made without tapping confirm are dropped.
     */
    private FilterCaseBean.Data mFilterCaseCurrent; // 动态修改缓存数据1

    /**
     * Changed only by the confirm button. getRequestParams reads only this copy, so drawer edits
     * affect the product query only after confirmation.
     */
    private FilterCaseBean.Data mFilterCaseConfirm; // 确定缓存数据2

    private FilterListAdapter mFilterViewAdapter;

    /**
     * Last brand detail response. It stays null until getBrandDetail succeeds, and the ad click
     * reads the event url from it.
     */
    private BrandDetailBean mData;
    private String mUrl;

    private OptionsPickerView mPickerView;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_brand_detail);
    }

    @Override
    protected void findViewById() {
        mRootView = findViewById(R.id.root_view);
        appBarLayout = findViewById(R.id.appBarLayout);
        collapsing_toolbar = findViewById(R.id.collapsing_toolbar);
        top_image = findViewById(R.id.top_image);
        brand_introduction = findViewById(R.id.brand_introduction);
        constraint_layout = findViewById(R.id.constraint_layout);
        image = findViewById(R.id.image);
        name = findViewById(R.id.name);
        follow = findViewById(R.id.follow);
        follow_btn = findViewById(R.id.follow_btn);
        ad_image = findViewById(R.id.ad_image);
        btn_list = findViewById(R.id.btn_list);
        back_button = findViewById(R.id.back_button);
        title = findViewById(R.id.title);
        product_list = findViewById(R.id.product_list);
        btn_price = findViewById(R.id.btn_price);
        btn_hot = findViewById(R.id.btn_hot);
        btn_filter = findViewById(R.id.btn_filter);
        drawer_layout = findViewById(R.id.drawer_layout);
        reset = findViewById(R.id.reset);
        confirm = findViewById(R.id.confirm);
        filter_list = findViewById(R.id.filter_list);
    }

    @Override
    protected void setListener() {
        // Each of these clicks is dispatched to onClick below by view id.
        back_button.setOnClickListener(this);
        brand_introduction.setOnClickListener(this);
        follow_btn.setOnClickListener(this);
        btn_price.setOnClickListener(this);
        btn_hot.setOnClickListener(this);
        btn_filter.setOnClickListener(this);
        ad_image.setOnClickListener(this);
        confirm.setOnClickListener(this);
        reset.setOnClickListener(this);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses. Once at least half the range is collapsed, the icon and title turn
                // black to contrast with the toolbar. For example, with a total range of 600, an
                // offset of -300 gives 300 >= 300, so the colors switch to black.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()/2) { //收起
                    back_button.getDrawable().setTint(Color.BLACK);
                    title.setTextColor(Color.BLACK);
                } else {
                    back_button.getDrawable().setTint(Color.WHITE);
                    title.setTextColor(Color.WHITE);
                }
            }
        });
        drawer_layout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // 抽屉关闭时刷新对象 采用json装换的方式 不然数据发生变化
                Gson gson = new Gson();
                // Closing after confirm also lands here; confirm has already copied the current
                // state into the confirmed one, so the round trip leaves the same values but as a
                // fresh object the adapter can keep editing.
                String s = gson.toJson(mFilterCaseConfirm, FilterCaseBean.Data.class);
                mFilterCaseCurrent = gson.fromJson(s, FilterCaseBean.Data.class);
                mFilterViewAdapter.setData(mFilterCaseCurrent); // 更新数据
            }
            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

    }


    @Override
    protected void processLogic() {
        ScreenUtils.makeStatusBarTransparent(this);
        bestDoInfoSharedPrefs = CommonUtils.getInstance().getBestDoInfoSharedPrefs(this);
        new_access_token = bestDoInfoSharedPrefs.getString("new_access_token", "");
        // A brand id of 0 means no brand, so getFilterCase and getRequestParams then add no brand
        // filter.
        mType = getIntent().getIntExtra(TYPE, 0);
        mBrandId = getIntent().getIntExtra(Brand_id, 0);
        mAttrId = getIntent().getIntExtra(ATTR_MENU_ID, 0);
        mTag = getIntent().getStringExtra(TAG);

        // 筛选分类
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        btn_list.setLayoutManager(manager);
        mFilterAdapter  = new BrandDetailFilterAdapter(this);
        btn_list.setAdapter(mFilterAdapter);
        mFilterAdapter.setOnCheckedChangeListener(new BrandDetailFilterAdapter.onCheckedChangeListener() {
            @Override
            public void onCheckedChange(int signId) {
                // A tab tap records the sign, selects the same sign inside the drawer, and
                // restarts paging from the first page with the new sign.
                mSignId = signId;
                mFilterViewAdapter.checkSign(signId);
                page = 1;
                getProductList(); // 重新请求
            }
        });
        // 列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        product_list.setLayoutManager(linearLayoutManager);
        mProductAdapter = new BrandDetailProductAdapter(this);
        product_list.setAdapter(mProductAdapter);
        product_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //拿到当前显示最后一项
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                //拿到列表总项数
                int itemCount = linearLayoutManager.getItemCount();
                //滑动停止且最后可见项为列表最后一项时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && itemCount > 0 && lastVisibleItem >= itemCount - 1) {
                    getProductList();
                }
            }
        });
        // 抽屉数据
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        filter_list.setLayoutManager(linearLayoutManager1);
        mFilterViewAdapter  = new FilterListAdapter(this);
        mFilterViewAdapter.setOnCheckedChangeListener(new FilterListAdapter.onCheckedChangeListener() {
            @Override
            public void onCheckedChange(int signId) {
                // Choosing a sign inside the drawer only redraws the drawer from the live copy and
                // syncs the tab row; no product request is made until confirm.
                mSignId = signId;
                mFilterViewAdapter.setData(mFilterCaseCurrent);
                mFilterAdapter.checkSign(signId);
            }
        });
        mFilterViewAdapter.setOnClickRangeListener(new FilterListAdapter.OnClickRangeListener() {
            @Override
            public void onClick(List<FilterCaseBean.Data.Values.Search.AttrRangeValues> range, EditText min, EditText max) {
                // The first picker column lists every range value in order. For each index i, the
                // second column offers the values from i to the end, so a max can never come
                // before the chosen min. For example, values [a,b,c] with index 1 chosen give max
                // choices [b,c].
                List<String> listOption1 = new ArrayList<>();
                for (int i = 0; i < range.size(); i++) {
                    listOption1.add(range.get(i).getValue());
                }

                ArrayList<List<String>> listOption2 = new ArrayList<>();
                for (int i = 0; i < listOption1.size(); i++) {
                    listOption2.add(listOption1.subList(i, listOption1.size()));
                }

                showPickerView(listOption1, listOption2, min, max);
            }
        });
        filter_list.setAdapter(mFilterViewAdapter);
        // Only type 1 shows the brand header and fetches its details; for any other type the
        // header block is hidden and no detail request is sent.
        if (mType == 1) {
            getBrandDetail();
        } else {
            constraint_layout.setVisibility(View.GONE);
        }

        // The filter request always runs, and its success is what triggers the first product load.
        // If it fails or returns no data, the product list is never requested from here.
        getFilterCase();
    }

    /**
     * Fetches the available filter groups for the category, narrowed to the brand and tag when
     * those are set.
     */
    private void getFilterCase() {
        HashMap<String, Object> requestMap = RetrofitUtils.parameter();
        requestMap.put("access_token", new_access_token);
        requestMap.put("attr_id", mAttrId);
        if (mBrandId != 0) {
            requestMap.put("brand_id", mBrandId);
        }
        if (!TextUtils.isEmpty(mTag)) {
            requestMap.put("tag", mTag);
        }
        RetrofitUtils.getHttpUtils(Constants.NEWURL)
                .doGet("/api/equips/more", RetrofitUtils.header("5001", "1.7.0")
                        , requestMap, new RetrofitUtils.CallBack<FilterCaseBean>(){
                    @Override
                    public void onSuccess(FilterCaseBean fileBeanBestDo) {
                        if (fileBeanBestDo != null && fileBeanBestDo.getData() != null) {
                            // The raw response is kept untouched so that reset can restore it.
                            // Gson serialization and parsing produce two independent deep copies,
                            // so edits to the live copy do not leak into the confirmed copy or the
                            // raw data.
                            mFilterCase = fileBeanBestDo.getData();
                            // 通过json转换生成独立的副本
                            Gson gson = new Gson();
                            String s = gson.toJson(mFilterCase, FilterCaseBean.Data.class);
                            mFilterCaseCurrent = gson.fromJson(s, FilterCaseBean.Data.class);
                            mFilterCaseConfirm = gson.fromJson(s, FilterCaseBean.Data.class);
                            mFilterViewAdapter.setData(mFilterCaseCurrent); // 填充数据
                            getProductList(); // 获取产品列表
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Log.e("Resp", "geneRewards onError: " + errorMsg); //打印错误信息
                    }

                });
    }

    private String filter_attr_ids;
    private String filter_range;
    private String filter_brands;

    /**
     * Rebuilds filter_attr_ids, filter_range and filter_brands from the confirmed copy, using only
     * the group whose signId equals mSignId. If no group matches, or the filter data has not
     * arrived yet, only the brand id from the intent is sent.
     */
    private void getRequestParams() {
        // 本次请求匹配到的条件
        FilterCaseBean.Data.Values checkedCurrent = null;
        if (mFilterCaseConfirm != null) {
            for (FilterCaseBean.Data.Values strategy : mFilterCaseConfirm.getValues()) {
                if (strategy.getSignId() == mSignId) {
                    checkedCurrent = strategy;
                    break;
                }
            }
        }
        filter_attr_ids = ""; // 属性条件
        filter_range = ""; // 携带范围值
        filter_brands = "";
        // Brand ids are collected with a trailing comma after each one, and the last comma is
        // stripped at the end. For example, brand 7 plus checked brands 12 and 15 gives "7,12,15,"
        // and then "7,12,15".
        if (mBrandId != 0) {
            filter_brands = mBrandId+",";
        }
        if (checkedCurrent != null) {
            List<AttrsRequestBean> AttrCollect = new ArrayList<>();
            List<RangeRequestBean> RangeCollect = new ArrayList<>();
            for (FilterCaseBean.Data.Values.Search bean : checkedCurrent.getSearch()) {
                // 说明该项为范围
                if (bean.getType().equals("range") && (bean.getInput_min() != 0 || bean.getInput_max() != 0)) {
                    RangeRequestBean requestBean = new RangeRequestBean();
                    requestBean.setId(bean.getAttrId());
                    requestBean.setMin(bean.getInput_min());
                    requestBean.setMax(bean.getInput_max());
                    RangeCollect.add(requestBean);
                } else if (bean.getType().equals("attr")) { // 说明为自定义条目
                    AttrsRequestBean cc = new AttrsRequestBean();
                    List<FilterCaseBean.Data.Values.Search.Attrs> ob = bean.getAttrs();
                    List<Integer> list = new ArrayList<>();
                    for (FilterCaseBean.Data.Values.Search.Attrs a : ob) {
                        if (a.isChecked()) {
                            list.add(a.getAttr_value_id());
                        }
                    }
                    cc.setValue(list);
                    // Radio-type attributes are sent with "or" and all others with "and". An
                    // attribute with no checked values is left out entirely.
                    cc.setSelectType("radio".equals(bean.getAttrType()) ? "or" : "and");
                    if (list.size() > 0) {
                        AttrCollect.add(cc);
                    }
                } else if (bean.getType().equals("brands")) {
                    for (FilterCaseBean.Data.Values.Search.Brands list : bean.getBrands()) {
                        if (list.isChecked()) {
                            filter_brands += list.getBrandId() + ",";
                        }
                    }
                }
            }
            // 拼接为json数组
            for (int i = 0; i < AttrCollect.size(); i++) {
                if (i == 0) {
                    filter_attr_ids = "[";
                } else {
                    filter_attr_ids+=",";
                }
                String st = new Gson().toJson(AttrCollect.get(i), AttrsRequestBean.class);
                filter_attr_ids+=st;
                if (i == AttrCollect.size()-1) {
                    filter_attr_ids+="]";
                }
            }
            // 拼接为json数组
            for (int i = 0; i < RangeCollect.size(); i++) {
                if (i == 0) {
                    filter_range = "[";
                } else {
                    filter_range+=",";
                }
                String st = new Gson().toJson(RangeCollect.get(i), RangeRequestBean.class);
                filter_range+=st;
                if (i == RangeCollect.size()-1) {
                    filter_range+="]";
                }
            }

        }
        if (!TextUtils.isEmpty(filter_brands)) {
            // Strips the single trailing comma added after the last id.
            filter_brands = filter_brands.substring(0, filter_brands.length()-1);
        }
    }

    /**
     * Both sort states start at 0, meaning untouched; the two buttons cycle them and clear each
     * other.
     */
    private int priceSort = 0; //1价格由低到高 2由高到低
    private int focusSort = 0; //1人气由低到高 2由高到低

    /**
     * Rebuilds the filter strings first, so the request always reflects the latest confirmed
     * filters, sign and sort state.
     */
    private void getProductList() {
        getRequestParams();
        HashMap<String, Object> requestMap = RetrofitUtils.parameter();
        requestMap.put("access_token", new_access_token);
        // sign_id is sent only for a real selection; the remove keeps it absent when no sign is
        // selected.
        if (mSignId != 0) {
            requestMap.put("sign_id", mSignId);
        } else {
            requestMap.remove("sign_id");
        }
        if (!TextUtils.isEmpty(mTag)) {
            requestMap.put("tag", mTag);
        }
        if (!TextUtils.isEmpty(filter_attr_ids)) {
            requestMap.put("attr_ids", filter_attr_ids);
        }
        if (!TextUtils.isEmpty(filter_range)) {
            requestMap.put("range", filter_range);
        }
        if (!TextUtils.isEmpty(filter_brands)) {
            requestMap.put("brands", filter_brands);
        }
        requestMap.put("p", page);

        // Any state other than 1 is sent as "desc", so the untouched state 0 requests the same
        // order as 2.
        requestMap.put("price_sort", priceSort == 1 ? "asc" : "desc");
        requestMap.put("focus_sort", focusSort == 1 ? "asc" : "desc");
        RetrofitUtils.getHttpUtils(Constants.NEWURL)
                .doGet("/api/equips/search", RetrofitUtils.header("5001", "1.7.0")
                        , requestMap, new RetrofitUtils.CallBack<ProductListBean>(){
                    @Override
                    public void onSuccess(ProductListBean fileBeanBestDo) {
                        // A non-empty page 1 replaces the list, and later pages are appended; page
                        // advances only here. An empty page 1 clears the list, while an empty
                        // later page leaves it as it is.
                        if (fileBeanBestDo != null && fileBeanBestDo.getData() != null && fileBeanBestDo.getData().getAllEquips() != null && fileBeanBestDo.getData().getAllEquips().size() > 0) {
                            if (page == 1) {
                                mProductAdapter.setData(fileBeanBestDo.getData().getAllEquips());
                            } else {
                                mProductAdapter.addData(fileBeanBestDo.getData().getAllEquips());
                            }
                            page++;
                        } else {
                            if (page == 1) {
                                mProductAdapter.setData(null);
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Log.e("Resp", "geneRewards onError: " + errorMsg); //打印错误信息
                    }

                });
    }

    /**
     * Fills the brand header, ad banner, sign tabs and follow state from the brand details
     * response.
     */
    private void getBrandDetail() {
        HashMap<String, Object> requestMap = RetrofitUtils.parameter();
        requestMap.put("access_token", new_access_token);
        requestMap.put("brand_id", mBrandId);
        requestMap.put("attr_id", mAttrId);
        RetrofitUtils.getHttpUtils(Constants.NEWURL)
                .doGet("/api/brands/details", RetrofitUtils.header("5001", "1.7.0")
                        , requestMap, new RetrofitUtils.CallBack<BrandDetailBean>(){
                    @Override
                    public void onSuccess(BrandDetailBean fileBeanBestDo) {
                        mData = fileBeanBestDo;
                        if (fileBeanBestDo != null && fileBeanBestDo.getData() != null) {
                            name.setText(fileBeanBestDo.getData().getBrandDetails().getName());
                            follow.setText(fileBeanBestDo.getData().getBrandDetails().getFollowCount()+"人已收藏");
                            Glide.with(BrandDetailActivity.this).asBitmap().load(fileBeanBestDo.getData().getBrandDetails().getImg()).into(image);
                            String advertisement = fileBeanBestDo.getData().getAds().getRecommendImage();
                            // The ad banner is hidden when the recommend image string is empty.
                            if (StringExtKt.length(advertisement) > 0) {
                                Glide.with(BrandDetailActivity.this).asBitmap().load(advertisement).into(ad_image);
                            } else {
                                ad_image.setVisibility(View.GONE);
                            }
                            Glide.with(BrandDetailActivity.this).asBitmap().load(fileBeanBestDo.getData().getBrandDetails().getBackground_img()).into(top_image);
                            List<BrandDetailBean.Data.Signs> filter = fileBeanBestDo.getData().getSigns();
                            // The tab row is hidden when the response has no signs.
                            if (filter != null && filter.size() > 0) {
                                mFilterAdapter.setData(filter); // 填充数据
                            } else {
                                btn_list.setVisibility(View.GONE);
                            }
                            // The follow state is taken from the server: a collect value of 1
                            // means followed, and any other value means not followed.
                            if (fileBeanBestDo.getData().getBrandDetails().getCollect() == 1) {
                                isFollowed = true;
                                follow_btn.setText("已关注");
                            } else {
                                isFollowed = false;
                                follow_btn.setText("关注");
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Log.e("Resp", "geneRewards onError: " + errorMsg); //打印错误信息

                    }

                });
    }

    private boolean isFollowed;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.ad_image:
                Intent intent = new Intent(BrandDetailActivity.this, EventDetailActivity.class);
                intent.putExtra("event_url", mData.getData().getAds().getUrl());
                startActivity(intent);
                break;
            case R.id.follow_btn:
                followBrand();
                break;
            case R.id.btn_filter:
                drawer_layout.openDrawer(Gravity.RIGHT);
                break;
            // Reset puts only the live copy back to the raw server data. The confirmed copy is
            // untouched, so the query changes only if confirm is tapped afterwards; closing the
            // drawer instead restores the previous selection.
            case R.id.reset:
                Gson gson = new Gson();
                mFilterCaseCurrent = gson.fromJson(
                        gson.toJson(mFilterCase, FilterCaseBean.Data.class), FilterCaseBean.Data.class);
                mFilterViewAdapter.setData(mFilterCaseCurrent); // 更新数据
                break;
            case R.id.confirm:
                Gson gson1 = new Gson();
                // Confirm snapshots the live copy as the confirmed one and restarts paging from
                // the first page. Closing the drawer then fires onDrawerClosed, which copies this
                // snapshot back into a fresh live copy.
                mFilterCaseConfirm = gson1.fromJson(
                        gson1.toJson(mFilterCaseCurrent, FilterCaseBean.Data.class), FilterCaseBean.Data.class);
                page = 1;
                getProductList();
                drawer_layout.closeDrawers();
                break;
            case R.id.btn_price:
                // The price button cycles its state 0→1→2→1 and shows an up arrow for 1 and a down
                // arrow for 2. It resets the hot sort and removes its arrow. For example, the
                // first tap gives ascending, the second descending and the third ascending again.
                btn_price.setTextColor(ContextCompat.getColor(this, R.color.color_3e6d99));
                btn_hot.setTextColor(ContextCompat.getColor(this, R.color.color_393a3f));
                btn_hot.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                page = 1;
                focusSort = 0;
                if (priceSort == 0) {
                    priceSort = 1;
                    btn_price.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.icon_arrow_up), null);
                } else if (priceSort == 1) {
                    priceSort = 2;
                    btn_price.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.icon_arrow_down), null);
                } else {
                    priceSort = 1;
                    btn_price.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.icon_arrow_up), null);
                }
                getProductList();
                break;
            case R.id.btn_hot:
                // The hot button mirrors the price button: it cycles focusSort 0→1→2→1, resets
                // priceSort and removes the price arrow.
                btn_hot.setTextColor(ContextCompat.getColor(this, R.color.color_3e6d99));
                btn_price.setTextColor(ContextCompat.getColor(this, R.color.color_393a3f));
                btn_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                priceSort = 0;
                page = 1;
                if (focusSort == 0) {
                    focusSort = 1;
                    btn_hot.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.icon_arrow_up), null);
                } else if (focusSort == 1) {
                    focusSort = 2;
                    btn_hot.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.icon_arrow_down), null);
                } else {
                    focusSort = 1;
                    btn_hot.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.icon_arrow_up), null);
                }
                getProductList();
                break;
        }

    }

    /**
     * Opens a two-level picker and writes the chosen pair into the min and max fields. The third
     * option index is ignored because only two levels are set.
     */
    private void showPickerView(List<String> listOption1, ArrayList<List<String>> listOption2, EditText min, EditText max) {
        mPickerView = new
                OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            min.setText(listOption1.get(options1));
            // Because each second-level list starts at index options1, this entry equals
            // listOption1.get(options1 + options2). For example, options1 1 and options2 1 select
            // listOption1[2].
            max.setText(listOption2.get(options1).get(options2));
        }).setTitleBgColor(Color.WHITE)
                .setSubmitColor(ContextCompat.getColor(this, R.color.black))
                .setCancelColor(ContextCompat.getColor(this, R.color.black))
                .build();
        mPickerView.setPicker(listOption1,listOption2);//二级选择器
        mPickerView.show();

    }

    /**
     * Sends a follow-or-cancel toggle for this brand with collect_type 3. The label and isFollowed
     * flip only when the response data is true; a false result or an error leaves the state
     * unchanged.
     */
    private void followBrand() {
        HashMap<String, Object> requestMap = RetrofitUtils.parameter();
        requestMap.put("access_token", new_access_token);
        requestMap.put("mold_id", mBrandId);
        requestMap.put("collect_type", 3);
        RetrofitUtils.getHttpUtils(Constants.NEWURL)
                .doGet("/api/collects/collectsOrCancel", RetrofitUtils.header("5001", "1.7.0")
                        , requestMap, new RetrofitUtils.CallBack<AddCollectionBean>(){
                    @Override
                    public void onSuccess(AddCollectionBean fileBeanBestDo) {
                        if (fileBeanBestDo != null) {
                            if (fileBeanBestDo.isData() && isFollowed) {
                                follow_btn.setText("关注");
                                isFollowed = !isFollowed;
                            } else if (fileBeanBestDo.isData()){
                                follow_btn.setText("已关注");
                                isFollowed = !isFollowed;
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Log.e("Resp", "geneRewards onError: " + errorMsg); //打印错误信息
                    }

                });
    }

}
