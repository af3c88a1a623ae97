/*
 * Shows a shop product detail screen and hands the chosen product to ComOrderActivity.
 * afterOnCreate reads the intent extras and calls initData, whose POST response flows into
 * arrangeBannerData (video and image banner) and setData. setData builds the spec popup, fills the
 * title, badges, HTML description, price and stock, and sets the spec flags. Each attribute tap
 * goes through onItemClick into specData, which rebuilds skuFinal, sets isThis on the matching
 * stockList entry and updates every price label. toOrder reads that entry together with the shared
 * fields price, stock, vipPrice and count, then checks stock before starting the order screen.
 */
package com.TalteVo.control.activity.shop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.ibooker.zcountdownviewlib.CountDownView;

import com.TalteVo.R;
import com.TalteVo.control.activity.EventDetailActivity;
import com.TalteVo.control.activity.SimpleBaseActivity;
import com.TalteVo.control.adapter.MultipleTypesAdapter;
import com.TalteVo.control.adapter.SpecAdapter;
import com.TalteVo.control.newBean.BannerBean;
import com.TalteVo.control.newBean.bean.ProductDetailBean;
import com.TalteVo.control.newBean.bean.SpecSkuBean;
import com.TalteVo.control.view.AmountView;
import com.TalteVo.jsbridge.BridgeWebView;
import com.TalteVo.others.ui.MyStandardGSYVideoPlayer;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.StringUtils;
import com.github.promeg.pinyinhelper.Pinyin;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.smtt.sdk.WebSettings;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnPageChangeListener;
import com.fenbenia.member.MemberDetailActivity;
import com.zyyoona7.popup.EasyPopup;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//商品详情页
public class ProductDetailActivity extends SimpleBaseActivity implements SpecAdapter.OnDeviceItemClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;



    @BindView(R.id.iv_kf)
    ImageView ivKf;
    @BindView(R.id.wb_xq)
    BridgeWebView wbXq;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_zk)
    LinearLayout llZk;
    @BindView(R.id.tv_lsdj)
    TextView tvLsdj;
    @BindView(R.id.tv_djs_str)
    TextView tvDjsStr;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_sst)
    TextView tvSst;
    @BindView(R.id.tv_jgsm)
    TextView tvJgsm;
    @BindView(R.id.tv_isVip_str)
    TextView tvIsVipStr;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_kc)
    TextView tvKc;
    @BindView(R.id.ll_gg)
    LinearLayout llGg;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.tv_jhj)
    TextView tvJhj;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.tv_by)
    TextView tvBy;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.ns)
    NestedScrollView ns;
    @BindView(R.id.ll_jh)
    LinearLayout llJh;
    @BindView(R.id.wb_dr)
    BridgeWebView wbDr;

    @BindView(R.id.countdownView)
    CountDownView countdownView;
    @BindView(R.id.ll_isvip)
    LinearLayout llIsvip;
    @BindView(R.id.ll_djs)
    LinearLayout llDjs;

    /**
     * Looked up in stopVideo from the first banner item's view, not created here.
     */
    private MyStandardGSYVideoPlayer player;
    private MultipleTypesAdapter multipleTypesAdapter;
    /**
     * Holds the video entry first when there is one, then one entry per image; arrangeBannerData
     * reads index 0 for the cover.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    private String id;
    /**
     * Intent extra defaulting to 0; when it is 0, activityId and rewardId are read, the quantity
     * is capped at 1 and both ids are passed to the order screen.
     */
    private int type;
    private String activityId;
    private String rewardId;

    private List<ProductDetailBean.DataDTO.SpecsDTO> specsList = new ArrayList<>();
    private List<ProductDetailBean.DataDTO.StockAndPriceDTO> stockList = new ArrayList<>();
    private List<SpecSkuBean> skuList = new ArrayList<>();
    private EasyPopup specPop;
    private SpecAdapter specAdapter;
    private AmountView am;
    /**
     * Set by setData: 1 for a single-spec product, 0 when the spec popup and stockList drive the
     * choice.
     */
    private int singleSpecs;
    private int skuId = -1;
    /**
     * Comma-joined "specName:attrName" pairs of the checked attributes, rebuilt by specData and
     * shown in tvGg.
     */
    private String skuFinal;

    private TextView tvSpecPrice, tvSpecBuy;
    private LinearLayout llQhPrice;
    private TextView tvQhPrice;

    /**
     * Purchase quantity, kept in sync with the popup's AmountView; it starts at 1.
     */
    private int count = 1;

    /**
     * Stock of the current choice; toOrder refuses the order when it is 0 or below count.
     */
    private int stock;
    /**
     * A value of -1 marks the product sold out, and toOrder then returns at once.
     */
    private int status;
    private double postage;
    private String proName;
    private String cover;
    private String price;

    /**
     * Price range over all stockList entries, recomputed on every specData call and shown while no
     * entry matches the selection.
     */
    private String maxPrice;
    private String minPrice;

    private String new_access_token;

    private String vipPrice;

    /**
     * Only the clicked "specName:attrName" pair, used by specData to recheck stock flags in other
     * spec rows.
     */
    private String sku;
    private boolean isVip;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void afterOnCreate() {
        // The product id is the only extra needed for the detail request; the other extras only
        // shape the order.
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            activityId = getIntent().getStringExtra("activityId");
            rewardId = getIntent().getStringExtra("rewardId");
        }
        new_access_token = CommonUtils.getInstance().getBestDoInfoSharedPrefs(this).getString("new_access_token", "");
        // The request is asynchronous, so the banner sizing and receiver registration below run
        // before any product data arrives.
        initData(id);

        DisplayMetrics dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);

        ViewGroup.LayoutParams linearParams = banner.getLayoutParams(); //取banner当前的布局参数
        // Making the height equal to the screen width gives a square banner, e.g. 1080 x 1080 on a
        // 1080-pixel-wide display.
        linearParams.height = dm.widthPixels;// banner的高设置为屏幕宽

        banner.setLayoutParams(linearParams); //使设置好的布局参数应用到banner


        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("RECEIVER_ACTION_REFRESHDETAIL");
        // Any broadcast with this action closes the screen; see the receiver field.
        registerReceiver(locationChangeBroadcastReceiver, intentFilter);


    }


    private void initData(String id) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("access_token", new_access_token);
        parameters.put("productId", id);
        // Posts the stored token and the product id; both success and error callbacks touch views,
        // so they assume the activity is still alive.
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("/api/market_product/detail", RetrofitUtils.header("5001", "1.7.0"), parameters, new RetrofitUtils.CallBack<ProductDetailBean>() {
            @Override
            public void onSuccess(ProductDetailBean bean) {
                // A null bean is ignored silently; a bean without data shows its message and
                // leaves the page unfilled.
                if (bean != null) {
                    if (bean.getData() != null) {
                        // Banner data is arranged before setData so that the cover field is
                        // already set when ordering becomes possible.
                        arrangeBannerData(bean.getData().getImage(), bean.getData().getIndexVideo(), bean.getData().getListImage());
                        setData(bean);
                    } else {
                        Toast.makeText(ProductDetailActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(ProductDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Dispatches taps by view id; the spec row and the buy button only work after setData has
     * built specPop and filled the spec state.
     */
    @OnClick({2131362341, 2131364216, 2131364098, 2131362811, 2131363961, 2131362812, 2131362815})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                finish();
                break;

            case R.id.ll_gg:
                if (specPop != null) {
                    // specPop is null until the response arrives, so taps before that do nothing.
                    specPop.showAtLocation(llAll, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.ll_kf:
                Intent intent = new Intent(ProductDetailActivity.this, EventDetailActivity.class);
                // Customer service opens as an H5 page inside EventDetailActivity; the popup's own
                // service button builds the same URL.
                String oders = Constants.H5_NEW_URL + "/new-h5/pages/page/customer";

                intent.putExtra("event_url", oders);
                startActivity(intent);
                break;
            case R.id.tv_buy:
                toOrder();
                break;
            case R.id.ll_isvip:
                startActivity(new Intent(this, MemberDetailActivity.class));
                break;

        }
    }

    private void initBanner() {
        // The adapter wraps bannerList itself, so this runs after arrangeBannerData has filled the
        // list.
        multipleTypesAdapter = new MultipleTypesAdapter(this, bannerList);
        // The page listener callbacks are empty; page changes have no effect on the rest of the
        // screen.
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(multipleTypesAdapter)
                .setIndicatorGravity(IndicatorConfig.Direction.LEFT)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

    }

    /**
     * Builds banner entries: an optional video as type 2, then each comma-separated image as type
     * 1, all sharing listImage. Example: indexVideo "v.mp4" and image "a.jpg,b.jpg" give [v(2),
     * a(1), b(1)], and the video label is shown.
     */
    private void arrangeBannerData(String image, String indexVideo, String listImage) {
        BannerBean bb;
        if (!StringUtils.isEmpty(indexVideo)) {
            bb = new BannerBean(indexVideo, null, 2, listImage);
            bannerList.add(bb);
            tvVideo.setVisibility(View.VISIBLE);
        } else {
            tvVideo.setVisibility(View.GONE);
        }
        List<String> images = Arrays.asList(image.split(","));
        for (int i = 0; i < images.size(); i++) {
            bb = new BannerBean(images.get(i), null, 1, listImage);
            bannerList.add(bb);
        }
        // The cover passed to the order screen comes from the first entry, which is the video
        // entry whenever a video exists.
        cover = bannerList.get(0).cover;
        initBanner();
    }

    private void setData(ProductDetailBean bean) {
        ProductDetailBean.DataDTO data = bean.getData();
        // The popup must exist first, because the sold-out branch and specData write into its
        // price views tvSpecPrice and tvQhPrice.
        initSpecPop();
        tvTitle.setText(data.getName());

        if (StringUtils.isEmpty(bean.getData().getVipTipTitle())) {
            llIsvip.setVisibility(View.GONE);
        } else {
            llIsvip.setVisibility(View.VISIBLE);
            tvIsVipStr.setText(bean.getData().getVipTipTitle());
        }


        // The tvSst badge is shown only when refund equals 1.
        if (data.getRefund() == 1) {
            tvSst.setVisibility(View.VISIBLE);
        } else {
            tvSst.setVisibility(View.GONE);
        }


        // Postage of zero or less shows the tvBy badge; the same parsed value is stored for the
        // order screen.
        if (Double.parseDouble(data.getPostage()) <= 0) {
            tvBy.setVisibility(View.VISIBLE);
        } else {
            tvBy.setVisibility(View.GONE);
        }

        initWebView(data.getDetail());

        postage = Double.parseDouble(data.getPostage());
        proName = data.getName();
        status = data.getStatus();
        // Sold out: the buy button is greyed, the spec row hidden, the price label replaced with
        // the sold-out text, and stock zeroed.
        if (status == -1) {
            //已售罄
            tvBuy.setBackgroundResource(R.drawable.bg_gray);
            tvBuy.setTextColor(Color.WHITE);
            llGg.setVisibility(View.GONE);
            tvPrice.setText("已售罄");
            tvPrice.setTextColor(Color.parseColor("#999999"));
            tvSpecPrice.setText("0");
            tvQhPrice.setText("0");
            vipPrice = "0";
            stock = 0;
        } else {
            // Single spec: price, stock and VIP price come straight from the product data and the
            // spec row stays hidden.
            if (bean.getData().getSingleSpecs() == 1) {
                //单规格
                tvPrice.setText(StringUtils.subZeroAndDot(bean.getData().getPrice()));
                price = data.getPrice();
                tvKc.setText("库存: " + bean.getData().getStock());
                if (data.getStock() > 0) {
                    tvKc.setVisibility(View.VISIBLE);
                } else {
                    tvKc.setVisibility(View.GONE);
                }
                llGg.setVisibility(View.GONE);
                singleSpecs = 1;
                vipPrice = data.getVipPrice();
                // The VIP row shows only for a positive VIP price below the normal price, e.g.
                // price "99" and VIP "89" shows it, while VIP "0" or "120" hides it.
                if (Double.parseDouble(vipPrice) > 0 && Double.parseDouble(data.getPrice()) > Double.parseDouble(vipPrice)) {
                    tvJhj.setText(data.getVipPrice());
                    llJh.setVisibility(View.VISIBLE);
                } else {
                    llJh.setVisibility(View.GONE);
                }
                stock = data.getStock();
                // Out of stock greys the button, but toOrder still runs and then stops at its
                // stock check.
                if (stock <= 0) {
                    tvBuy.setBackgroundResource(R.drawable.bg_gray);
                    tvBuy.setTextColor(Color.WHITE);
                }
            } else {
                //      多规格
                singleSpecs = 0;
                // Both lists are appended to, and the adapter created in initSpecPop shares
                // specsList, so the rows appear in the popup without a new adapter.
                specsList.addAll(data.getSpecs());
                stockList.addAll(data.getStockAndPrice());
                if (data.getStock() > 0) {
                    tvKc.setVisibility(View.VISIBLE);
                } else {
                    tvKc.setVisibility(View.GONE);
                }
                tvKc.setText("库存: " + data.getStock());
                //选中无商品的规格变不可点击状态
                if (specsList.size() > 0 && specsList.size() < 2) {
                    //单一维度
                    for (int i = 0; i < stockList.size(); i++) {
                        String sku = stockList.get(i).getSku();
                        for (int j = 0; j < specsList.get(0).getAttr().size(); j++) {
                            if (sku.equals(specsList.get(0).getName() + ":" + specsList.get(0).getAttr().get(j).getName())) {
                                if (stockList.get(i).getStock() <= 0) {
                                    specsList.get(0).getAttr().get(j).setStock(true);
                                    break;
                                }
                            }
                        }
                    }
                }


                // With nothing selected, specData only computes the price range and leaves every
                // stock entry unmatched.
                specData(-1, -1);
            }
        }
    }

    /**
     * Renders the product's HTML description in the detail web view with caching off and zoom
     * controls hidden.
     */
    private void initWebView(String data) {
        //获取设置属性
        WebSettings settings = wbXq.getSettings();
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadWithOverviewMode(true);
        //设置是否支持缩放
        settings.setBuiltInZoomControls(false);
        //设置编码方式
        settings.setDefaultTextEncodingName("UTF-8");
        //不阻止加载网络图片
        settings.setBlockNetworkImage(false);
        settings.setDisplayZoomControls(false);

        // Every "750px" in the HTML is replaced by the value of getScreenSize, the display's
        // horizontal dpi, before the page is wrapped and loaded.
        if (!StringUtils.isEmpty(data) && data.contains("750px")) {
            String str = data.replace("750px", getScreenSize() + "px");
            wbXq.loadDataWithBaseURL(null, getHtmlData(str), "text/html", "UTF-8", null);
        } else {
            String dataS = getHtmlData(data);
            wbXq.loadDataWithBaseURL(null, dataS, "text/html", "UTF-8", null);
        }
    }

    /**
     * Wraps a body fragment in a page with a device-width viewport and images limited to 100%
     * width, so large images scale to the screen.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" " +
                "content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                " <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    private void initSpecPop() {
        // The popup is stored in a field and kept through the activity's lifetime.
        specPop = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.pop_spec)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .setBackgroundDimEnable(true) //背景变暗
                .setDimValue(0.5f)
                .setDimColor(Color.BLACK) //背景变色
                .apply();

        // Each view is looked up in the popup's content; the fields assigned here are read later
        // by setData, specData and toOrder.
        RoundedImageView ivPic = specPop.findViewById(R.id.ri_pic);
        tvSpecPrice = specPop.findViewById(R.id.tv_spec_price);
        ImageView ivClose = specPop.findViewById(R.id.iv_spec_close);
        FrameLayout flSpecsClose = specPop.findViewById(R.id.fl_specs_close);
        RecyclerView rvSpec = specPop.findViewById(R.id.rv_spec);
        llQhPrice = specPop.findViewById(R.id.ll_qh_price);
        tvQhPrice = specPop.findViewById(R.id.tv_qh_price);
        am = specPop.findViewById(R.id.am_num);
        tvSpecBuy = specPop.findViewById(R.id.tv_spec_buy);
        LinearLayout llKf = specPop.findViewById(R.id.ll_kf);

        // specsList is passed itself, so check and stock flags set on its attributes show after
        // notifyDataSetChanged.
        specAdapter = new SpecAdapter(R.layout.item_spec, specsList);
        rvSpec.setAdapter(specAdapter);
        specAdapter.setOnDeviceItemClickListener(this);

        // The amount view starts from the current count, which is 1 on first load.
        am.setAmount(count);
        flSpecsClose.setOnClickListener(v -> {
            if (specPop != null) {
                specPop.dismiss();
            }
        });
        if (type == 0) {
            //满减赠不能编辑数量
            am.setGoods_storage(1);
        }

        // Every change of the amount view is copied into count, which toOrder sends and checks
        // against stock.
        am.setOnAmountChangeListener((view, amount) -> count = amount);
        // The popup's buy button uses the same path as the page's buy button, including the
        // select-a-spec and stock checks.
        tvSpecBuy.setOnClickListener(v -> {
            toOrder();
        });
        llKf.setOnClickListener(v -> {
            Intent intent = new Intent(this, EventDetailActivity.class);
            String oders = Constants.H5_NEW_URL + "/new-h5/pages/page/customer";

            intent.putExtra("event_url", oders);
            startActivity(intent);
        });

    }

    /**
     * position is the spec row and index the attribute in that row; a tap checks only that
     * attribute in its row, like a radio group, then recomputes the SKU and redraws.
     */
    @Override
    public void onItemClick(int position, int index) {
        //点击无库存的属性不可选中
        if (specsList.get(position).getAttr().get(index).getStock()) {
            return;
        }
        for (int i = 0; i < specsList.get(position).getAttr().size(); i++) {
            specsList.get(position).getAttr().get(i).setCheck(false);
        }
        specsList.get(position).getAttr().get(index).setCheck(true);
        // specData must run before the redraw so that changed out-of-stock flags are drawn in the
        // same pass.
        specData(position, index);
        specAdapter.notifyDataSetChanged();
    }

    private void specData(int position, int index) {
        // Used below to decide whether a first checked pair gets a trailing comma: products with
        // fewer than 2 spec rows get none.
        int size = 2;
        sku = "";
        //选中该属性后，若无商品则改为不可点击
        if (specsList.size() > 0 && position != -1 && index != -1) {
            sku = specsList.get(position).getName() + ":" + specsList.get(position).getAttr().get(index).getName();
        }
        // Only multi-dimension products recheck flags. Example: specs Color{Red,Blue} and
        // Size{S,M}, click Red: for stock entry "Color:Red,Size:S" the Color row stops at Red, and
        // in the Size row the candidate "Color:Red,Size:S" equals that sku, so S is flagged by
        // that entry's stock.
        if (!StringUtils.isEmpty(sku) && specsList.size() > 1) {
            String specsSkuStr = sort(Arrays.asList(sku.split(",")));
            String specsSkuS = URLDecoder.decode(specsSkuStr);
            for (int i = 0; i < stockList.size(); i++) {
                if (stockList.get(i).getSku().contains(specsSkuS)) {
                    for (int a = 0; a < specsList.size(); a++) {
                        for (int b = 0; b < specsList.get(a).getAttr().size(); b++) {
                            // The scan of a row stops at the first attribute whose name occurs in
                            // the clicked pair, so attributes after it in that row keep their
                            // flags.
                            if (specsSkuS.contains(specsList.get(a).getAttr().get(b).getName())) {
                                break;
                            }
                            String specsSkustockList = stockList.get(i).getSku();
                            // When the stock sku is longer than the clicked pair, this row's
                            // attribute is appended to form a full candidate sku; otherwise the
                            // clicked pair is used alone.
                            String str = specsSkustockList.length() != specsSkuS.length() ? specsSkuS + "," + specsList.get(a).getName() + ":" + specsList.get(a).getAttr().get(b).getName() : specsSkuS;
                            List<String> split = Arrays.asList(str.split(","));
                            String sortStr = sort(split);
                            String skulistStr = URLDecoder.decode(sortStr);
                            // Matching needs an exact string match, so a stock sku only matches if
                            // its pairs are in the order that sort produces.
                            if (stockList.get(i).getSku().equals(skulistStr)) {
                                if (stockList.get(i).getStock() <= 0) {
                                    specsList.get(a).getAttr().get(b).setStock(true);
                                } else {
                                    specsList.get(a).getAttr().get(b).setStock(false);
                                }

                            }
                        }
                    }
                }
            }
        }
        // Checked pairs are joined in row order. Example: with Red checked and no size yet this
        // gives "Color:Red,", and split below drops the trailing empty part, leaving one pair.
        skuFinal = "";
        for (int a = 0; a < specsList.size(); a++) {
            for (int b = 0; b < specsList.get(a).getAttr().size(); b++) {
                if (specsList.get(a).getAttr().get(b).isCheck()) {
                    if (!StringUtils.isEmpty(skuFinal)) {
                        if (a == specsList.size() - 1) {
                            skuFinal += specsList.get(a).getName() + ":" + specsList.get(a).getAttr().get(b).getName();
                        } else {
                            skuFinal += specsList.get(a).getName() + ":" + specsList.get(a).getAttr().get(b).getName() + ",";
                        }
                    } else {
                        if (specsList.size() < size) {
                            skuFinal = specsList.get(a).getName() + ":" + specsList.get(a).getAttr().get(b).getName();
                        } else {
                            skuFinal = specsList.get(a).getName() + ":" + specsList.get(a).getAttr().get(b).getName() + ",";
                        }

                    }
                }
            }
        }
        // The selection is split and re-sorted so it compares in the same order as the decoded
        // stock skus.
        List<String> aList = Arrays.asList(skuFinal.split(","));
        for (int c = 0; c < stockList.size(); c++) {
            String urlDecode = null;
            try {
                // Each stock sku is URL-decoded as UTF-8 before comparing, so encoded skus can
                // still match the plain selection.
                urlDecode = URLDecoder.decode(stockList.get(c).getSku(), "UTF8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String skuStr = sort(aList);
            String skuDecode = URLDecoder.decode(skuStr);
            // Entries equal to the full selection get isThis 1 and all others 0, so a partial
            // selection matches none and toOrder sees skuId -1.
            if (urlDecode.equals(skuDecode)) {
                stockList.get(c).setIsThis(1);
            } else {
                stockList.get(c).setIsThis(0);
            }
        }
        // Stays true until a matched entry has been seen; the range branch below only writes while
        // it is true.
        boolean isNull = true;
        for (int d = 0; d < stockList.size(); d++) {
            if (d == 0) {
                maxPrice = stockList.get(d).getPrice();
                minPrice = stockList.get(d).getPrice();
            } else {
                // Prices are compared as doubles but stored as the original strings, which go
                // through subZeroAndDot when shown.
                if (Double.parseDouble(stockList.get(d).getPrice()) > Double.parseDouble(maxPrice)) {
                    maxPrice = stockList.get(d).getPrice();
                }
                if (Double.parseDouble(stockList.get(d).getPrice()) < Double.parseDouble(minPrice)) {
                    minPrice = stockList.get(d).getPrice();
                }
            }
            // The matched entry drives all price labels, vipPrice, stock and the spec text that
            // toOrder uses later.
            if (stockList.get(d).getIsThis() == 1) {
                tvPrice.setText(StringUtils.subZeroAndDot(stockList.get(d).getPrice()));
                tvSpecPrice.setText(StringUtils.subZeroAndDot(stockList.get(d).getPrice()));
                tvQhPrice.setText(StringUtils.subZeroAndDot(stockList.get(d).getVip_price()));
                tvJhj.setText(StringUtils.subZeroAndDot(stockList.get(d).getVip_price()));
                vipPrice = StringUtils.subZeroAndDot(stockList.get(d).getVip_price());
                stock = stockList.get(d).getStock();
                tvGg.setText(skuFinal);
                //满减赠库存控制
                if (type != 0) {
                    am.setGoods_storage(stockList.get(d).getStock());
                }
                // Both VIP rows show only for a positive VIP price below the normal price, the
                // same rule setData uses for single-spec products.
                if (Double.parseDouble(stockList.get(d).getPrice()) > Double.parseDouble(stockList.get(d).getVip_price()) && Double.parseDouble(stockList.get(d).getVip_price()) > 0) {
                    llQhPrice.setVisibility(View.VISIBLE);
                    llJh.setVisibility(View.VISIBLE);
                } else {
                    llQhPrice.setVisibility(View.GONE);
                    llJh.setVisibility(View.GONE);
                }
                isNull = false;
            }
            // This check sits inside the loop, so before a match it shows the range of the entries
            // scanned so far. Example: prices 10, 15, 12 and no match end as "10~15"; equal prices
            // show one value, and only then is tvSpecPrice left unchanged.
            if (isNull) {
                if (Double.parseDouble(minPrice) == Double.parseDouble(maxPrice)) {
                    tvPrice.setText(StringUtils.subZeroAndDot(maxPrice));
                } else {
                    tvPrice.setText(StringUtils.subZeroAndDot(minPrice) + "~" + StringUtils.subZeroAndDot(maxPrice));
                    tvSpecPrice.setText(StringUtils.subZeroAndDot(minPrice) + "~" + StringUtils.subZeroAndDot(maxPrice));
                }
            }
        }
    }

    /**
     * Turns "name:attr" pairs into one comma-joined string ordered by String comparison, e.g.
     * ["Size:S", "Color:Red"] gives "Color:Red,Size:S"; an empty list gives "".
     */
    private String sort(List<String> strList) {
        String str = "";
        // skuList is a shared field that is emptied on every call, so its contents only reflect
        // the latest sort.
        skuList.clear();
        if (strList.size() > 0 && strList != null) {
            SpecSkuBean specSkuBean = null;

            for (int i = 0; i < strList.size(); i++) {
                specSkuBean = new SpecSkuBean();
                specSkuBean.setSpecKey(strList.get(i));
                StringBuilder pinyinBuilder = new StringBuilder();
                // The specValue holds the first pinyin letters of the first two characters; it is
                // only logged, and the ordering uses specKey alone.
                if (strList.get(i).length() > 1) {
                    for (int j = 0; j < 2; j++) {
                        pinyinBuilder.append(Pinyin.toPinyin(strList.get(i).charAt(j)).substring(0, 1));
                    }
                }
                specSkuBean.setSpecValue(pinyinBuilder.toString());
                skuList.add(specSkuBean);
            }
            Collections.sort(skuList, new Comparator<SpecSkuBean>() {
                @Override
                public int compare(SpecSkuBean specSkuBean, SpecSkuBean t1) {
                    if (specSkuBean.getSpecKey().compareTo(t1.getSpecKey()) > 0) {
                        return 1;
                    }
                    return -1;
                }
            });

            // Joins the sorted keys with commas and no trailing comma, the same form specData
            // compares against stock skus.
            for (int i = 0; i < skuList.size(); i++) {
                if (i == skuList.size() - 1) {
                    str += skuList.get(i).getSpecKey();
                } else {
                    str += skuList.get(i).getSpecKey() + ",";
                }

                Log.e("skulist-----", skuList.get(i).getSpecKey() + skuList.get(i).getSpecValue());

            }
        }
        return str;
    }

    private void toOrder() {
        if (status == -1) {
            //已售罄，禁止进入订单预览
            return;
        }
        Intent intent = new Intent(this, ComOrderActivity.class);
        // Multi-spec products use the id, price and stock of the matched stock entry. skuId is -1
        // while none is matched, so an earlier match is not ordered under another selection.
        if (singleSpecs == 0) {
            skuId = -1;
            if (stockList.size() > 0) {
                for (int i = 0; i < stockList.size(); i++) {
                    if (stockList.get(i).getIsThis() == 1) {
                        skuId = stockList.get(i).getId();
                        price = stockList.get(i).getPrice();
                        stock = stockList.get(i).getStock();
                    }
                }
            }
            intent.putExtra("count", count);
            intent.putExtra("skuId", skuId);
            intent.putExtra("skuStr", skuFinal);
        } else {
            intent.putExtra("count", 1);
            intent.putExtra("skuId", 0);
            intent.putExtra("skuStr", "");

        }
        // For multi-spec products without a full match, the first tap opens the popup; a tap while
        // it is already open shows a select-a-spec toast instead.
        if (skuId < 0 && singleSpecs == 0) {
            if (specPop != null && !specPop.isShowing()) {
                specPop.showAtLocation(llAll, Gravity.BOTTOM, 0, 0);
            } else {
                Toast.makeText(ProductDetailActivity.this, "请选择规格后进行购买", Toast.LENGTH_SHORT).show();
            }
        } else {
            // count must not exceed the chosen stock. Example: stock 3 with count 5, or stock 0,
            // shows the insufficient-stock toast and starts nothing.
            if (stock > 0 && count <= stock) {
                if (type == 0) {
                    intent.putExtra("activityId", activityId);
                    intent.putExtra("rewardId", rewardId);
                }

                intent.putExtra("type", type);
                intent.putExtra("productID", id);
                intent.putExtra("proName", proName);
                intent.putExtra("cover", cover);
                intent.putExtra("price", price);
                intent.putExtra("vipPrice", vipPrice);
                intent.putExtra("postage", postage);
                startActivity(intent);
                // The popup is dismissed only after the order screen has been started.
                if (specPop != null && specPop.isShowing()) {
                    specPop.dismiss();
                }
            } else {
                Toast.makeText(ProductDetailActivity.this, "库存不足", Toast.LENGTH_SHORT).show();
            }
        }


    }


    /**
     * Pauses the player in the adapter's view holder for position 0, which holds the video
     * whenever the product has one.
     */
    private void stopVideo() {
        if (multipleTypesAdapter != null) {
            RecyclerView.ViewHolder viewHolder = multipleTypesAdapter.getVHMap().get(0);
            player = viewHolder.itemView.findViewById(R.id.player);
            if (player != null) {
                player.onVideoPause();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The video is paused whenever the screen leaves the foreground.
        stopVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (specPop != null) {
            // Cleared here so it does not keep this activity's popup after destroy.
            specPop = null;
        }
        // Releases every video player managed by the video library, not only this screen's banner
        // video.
        GSYVideoManager.releaseAllVideos();
    }


    /**
     * Closes this screen when another component sends the refresh action; a null action is
     * ignored.
     */
    private BroadcastReceiver locationChangeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case "RECEIVER_ACTION_REFRESHDETAIL":
                    finish();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Returns the display's horizontal dpi, truncated to an int, e.g. 420.5 becomes 420;
     * initWebView uses it as the width in pixels.
     */
    private int getScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return (int) dm.xdpi;
    }


}
