/*
 * Shows a confirm-order screen for one product and submits it either as an activity reward
 * exchange or as a paid order. afterOnCreate reads the product, SKU, count, prices, postage and
 * type from the launching Intent and the access token from shared preferences. It then starts the
 * wallet and default-address requests, which fill the price summary and the address card
 * independently. On submit, type 0 calls exchange; other types call comOrder, then pay, and the
 * WxPayDialog callback sets isPay. When isPay is set, onRestart polls the bill state through
 * getOrderDetail. Address picking returns through onActivityResult and updates the shared
 * addressId.
 */
package com.TalteVo.control.activity.shop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.TalteVo.R;
import com.TalteVo.control.activity.EventDetailActivity;
import com.TalteVo.control.activity.SimpleBaseActivity;
import com.TalteVo.control.newBean.bean.AddressDefBean;
import com.TalteVo.control.newBean.bean.ExchangeCheckBean;
import com.TalteVo.control.newBean.bean.OrderDetailBean;
import com.TalteVo.control.newBean.bean.ProductOrderBean;
import com.TalteVo.control.newBean.bean.WalletInfoBean;
import com.TalteVo.control.view.SimpleLeftToolbar;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.fenbenia.basic.AppLog;
import com.fenbenia.member.WxPayDialog;
import com.fenbenia.member.bean.RequestPayEntity;
import com.fenbenia.views.LoadingView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class ComOrderActivity extends SimpleBaseActivity {

    @BindView(R.id.com_bar)
    SimpleLeftToolbar com_bar;
    @BindView(R.id.tv_to_add)
    TextView tvToAdd;
    @BindView(R.id.rl_empty_address)
    RelativeLayout rlEmptyAddress;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_have_address)
    RelativeLayout rlHaveAddress;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.tv_str)
    TextView tvStr;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.cb_wx)
    CheckBox cbWx;
    @BindView(R.id.tv_com_order)
    TextView tvComOrder;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    @BindView(R.id.tv_totle_price)
    TextView tvTotlePrice;
    @BindView(R.id.ll_yh)
    LinearLayout llYh;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.tv_yh_str)
    TextView tvYhStr;
    @BindView(R.id.tv_bottom_zj)
    TextView tvBottomZj;
    @BindView(R.id.tv_zj)
    TextView tvZj;
    @BindView(R.id.tv_to_edit)
    TextView tvToEdit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Id of the chosen delivery address; -1 marks "no address", which both the submit check and
     * onClick test with addressId<0.
     */
    private int addressId;
    private String new_access_token;
    private String productId;
    private String cover;
    private String proName;
    /**
     * Unit prices and wallet balances are kept as strings and converted with
     * StringUtils.convToDecimal each time they are used in arithmetic.
     */
    private String price;
    private String vipPrice;
    private String normalBalance;
    private String vipBalance;
    private boolean isVip;
    private String skuStr;
    private String activityId;
    private String rewardId;
    private int count;
    private int skuId;
    private double postage;
    /**
     * Order flow selector from the Intent: 0 means reward exchange with free postage and zero
     * total, any other value means a paid order.
     */
    private int type;
    /**
     * Set only by the payment dialog callback; onRestart reads it to decide whether to check the
     * bill state.
     */
    private boolean isPay;
    /**
     * Order id returned by confirmOrder, kept so that onRestart can query the bill after the user
     * comes back from paying.
     */
    private int orderId;

    @Override
    public void afterOnCreate() {
        SharedPreferences bestDoInfoSharedPrefs = CommonUtils.getInstance().getBestDoInfoSharedPrefs(this);
        // Every request below sends this token; if it was never stored, the empty default is sent.
        new_access_token = bestDoInfoSharedPrefs.getString("new_access_token", "");
        productId = getIntent().getStringExtra("productID");
        skuId = getIntent().getIntExtra("skuId", 0);
        count = getIntent().getIntExtra("count", 0);
        cover = getIntent().getStringExtra("cover");
        proName = getIntent().getStringExtra("proName");
        price = getIntent().getStringExtra("price");
        vipPrice = getIntent().getStringExtra("vipPrice");
        skuStr = getIntent().getStringExtra("skuStr");
        // A missing "postage" extra defaults to 0, so the totals then reduce to price times count.
        postage = getIntent().getDoubleExtra("postage", 0);
        type = getIntent().getIntExtra("type", 0);
        // type 0 is an activity reward exchange
        if (type==0){
            activityId = getIntent().getStringExtra("activityId");
            rewardId = getIntent().getStringExtra("rewardId");
        }
        // The wallet and address requests run asynchronously and may finish in either order;
        // neither depends on the other's result.
        loadWalletInfo();
        com_bar.getBackLayout().setOnClickListener(v -> finish());
        tvProductName.setText(proName);
        tvGg.setText(skuStr);
        tvNum.setText("× "+count);
        // Exchanges show postage 0 even if a postage extra was passed, matching the zero total set
        // later in loadWalletInfo.
        if (type == 0){
            tvYf.setText("0");
        }else {
            tvYf.setText(postage+"");
        }
        Glide.with(this).load(cover).into(ivPic);
        getDefAddress();
       tvComOrder.setOnClickListener(new OnSingleClickListener() {
           @Override
           public void onSingleClick(View v) {
               // Blocks submission while no address is known and shows a toast asking the user to
               // choose one.
               if (addressId<0){
                   Toast.makeText(ComOrderActivity.this,"请选择地址",Toast.LENGTH_SHORT).show();
                   return;
               }
               // Routes the submit to the exchange endpoint for type 0 and to order creation
               // otherwise.
               if (type==0){
                   exchange();
               }else {
                   comOrder();
               }

           }
       });
    }


    /**
     * All three views share one handler. With no address it opens the add screen; otherwise it
     * opens the address list. Both use request code 1001 and are answered in onActivityResult.
     */
    @OnClick({R.id.tv_to_add, R.id.tv_to_edit,R.id.rl_have_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_add:
            case R.id.tv_to_edit:
            case R.id.rl_have_address:
                if (addressId<0){
                    Intent intent = new Intent(this, AddAddressActivity.class);
                    intent.putExtra("from","order");
                    startActivityForResult(intent,1001);
                }else {
                    Intent intent = new Intent(this, AddressListActivity.class);
                    intent.putExtra("from","order");
                    startActivityForResult(intent,1001);
                }
                break;
        }
    }

    private void comOrder() {
        // Order creation sends product, SKU, count and address; prices are not sent, so the
        // server's totalPrice decides whether payment follows.
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", new_access_token);
        map.put("productId", productId);
        map.put("count", count);
        map.put("skuId", skuId);
        map.put("addressId", addressId);
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("/api/market_product/confirmOrder", RetrofitUtils.header("5001", "1.7.0"), map, new RetrofitUtils.CallBack<ProductOrderBean>() {
            @Override
            public void onSuccess(ProductOrderBean bean) {
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        // A positive total stores the order id and requests payment. A zero total
                        // counts as already done and opens the order page. A negative total falls
                        // through both branches and does nothing.
                        if (bean.getData().getTotalPrice()>0){
                            orderId = bean.getData().getOrderId();
                            pay(bean.getData().getOrderId());
                        }else if (bean.getData().getTotalPrice()==0){
                            Toast.makeText(ComOrderActivity.this, "订单创建成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(ComOrderActivity.this, EventDetailActivity.class);
                            // AppLog.orderUrl supplies the web page that EventDetailActivity loads
                            // to show the user's orders.
                            intent.putExtra("event_url", AppLog.orderUrl(ComOrderActivity.this));
                            startActivity(intent);
                            finish();
                        }
                    }else {
                        Toast.makeText(ComOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onError(String message) {
                Toast.makeText(ComOrderActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Asks the server for a payment H5 URL for the order; the result is handled only on screen
     * through WxPayDialog.
     */
    private void pay(int orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", new_access_token);
        map.put("paymentMethod", 4);
        map.put("orderId", orderId);
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/bill/requestPayment", RetrofitUtils.header("5001", "1.7.0"), map, new RetrofitUtils.CallBack<RequestPayEntity>() {
            @Override
            public void onSuccess(RequestPayEntity entity) {
                if (entity != null) {
                    if (entity.getData() != null) {
                        String url = entity.getData().getH5Url();
                        // With a null or empty URL no dialog is shown and isPay stays false, so
                        // onRestart will not poll.
                        if (url != null && !url.isEmpty()) {
                            WxPayDialog wxPayDialog = new WxPayDialog(ComOrderActivity.this, url, new WxPayDialog.WxPayCallback() {
                                @Override
                                public void onCallWxPay() {
                                    // Marks that payment was started; the outcome is checked later
                                    // in onRestart, not here.
                                    isPay = true;
                                }
                            });
                            wxPayDialog.show();
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {
                Toast.makeText(ComOrderActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the user's default address and switches between the empty-address and filled-address
     * layouts.
     */
    private void getDefAddress() {
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/user_address/getDefaultAddress",
                RetrofitUtils.header("5001", "1.7.0"),
                RetrofitUtils.parameter("access_token", new_access_token),
                new RetrofitUtils.CallBack<AddressDefBean>() {
                    @Override
                    public void onSuccess(AddressDefBean bean) {
                        // A response without data means the user has no default address, so
                        // addressId becomes -1 and the add-address prompt is shown.
                        if (bean.getData() != null) {
                            AddressDefBean.DataDTO data = bean.getData();
                            // Province, city and county names are joined without separators and
                            // passed as the detail part that setData puts in front of the street
                            // address.
                            setData(data.getName(), data.getMobile(), data.getId(), data.getAddress(), data.getProvinceName() + data.getCityName() + data.getCountyName());
                            rlEmptyAddress.setVisibility(View.GONE);
                            rlHaveAddress.setVisibility(View.VISIBLE);
                        } else {
                            addressId = -1;
                            rlEmptyAddress.setVisibility(View.VISIBLE);
                            rlHaveAddress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(ComOrderActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * RetrofitUtils.parameter pairs the comma-separated names with the following values by
     * position, so the name list and the value order must stay aligned.
     */
    private void exchange() {
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/shs_activity/exchange", RetrofitUtils.header("5001", "1.7.0"),
                RetrofitUtils.parameter("access_token,activityId,rewardId,skuId,addressId", new_access_token, activityId, rewardId, skuId + "", addressId + ""), new RetrofitUtils.CallBack<ExchangeCheckBean>() {
                    @Override
                    public void onSuccess(ExchangeCheckBean bean) {
                        if (bean != null) {
                            if (bean.getCode() == 0) {
                                Toast.makeText(ComOrderActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(ComOrderActivity.this, EventDetailActivity.class);
                                intent.putExtra("event_url", AppLog.orderUrl(ComOrderActivity.this));
                                startActivity(intent);
                                finish();
                                // The refresh broadcast goes out after finish(); finish only
                                // schedules the close, so sendBroadcast still runs.
                                Intent intent2 = new Intent("RECEIVER_ACTION_REFRESHDETAIL");
                                sendBroadcast(intent2);
                            } else {
                                // A failed exchange with an empty message fails silently, with no
                                // toast.
                                if (!StringUtils.isEmpty(bean.getMsg())) {
                                    Toast.makeText(ComOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(ComOrderActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fetches the wallet balances and computes the member discount, the discounted total and the
     * price labels; it is the only place these labels are filled.
     */
    private void loadWalletInfo() {
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/wallet/info",
                RetrofitUtils.header("5001", "1.7.0"),
                RetrofitUtils.parameter("access_token", new_access_token),
                new RetrofitUtils.CallBack<WalletInfoBean>() {
                    @Override
                    public void onSuccess(WalletInfoBean bean) {
                        if (bean != null) {
                            if (bean.getData()!=null){
                                // The discount stays zero unless the checks below set it, so a
                                // non-member with no balance pays the full amount.
                                BigDecimal totalbalance = BigDecimal.ZERO;
                                normalBalance = bean.getData().getNormalBalance();
                                vipBalance = bean.getData().getVipBalance();
                                isVip = bean.getData().getIsVip() != 0;
                                // If either balance string is empty, the discount row is hidden
                                // and the discount stays zero.
                                if (StringUtils.isEmpty(normalBalance)|| StringUtils.isEmpty(vipBalance)){
                                    llYh.setVisibility(View.GONE);
                                }else {

                                    // A discount applies only when vipPrice is nonzero and the
                                    // price gap times count is positive. For example, price 100,
                                    // vipPrice 80 and count 2 give 200 - 160 = 40.
                                    if (StringUtils.convToDecimal(vipPrice).compareTo(BigDecimal.ZERO)!=0&&StringUtils.convToDecimal(price).multiply(StringUtils.convToDecimal(count)).subtract(StringUtils.convToDecimal(vipPrice).multiply(StringUtils.convToDecimal(count))).compareTo(BigDecimal.ZERO)>0){
                                        totalbalance =StringUtils.convToDecimal(price).multiply(StringUtils.convToDecimal(count)).subtract(StringUtils.convToDecimal(vipPrice).multiply(StringUtils.convToDecimal(count))) ;
                                        llYh.setVisibility(View.VISIBLE);
                                        // the discount is capped by the available balance
                                        if (isVip) {
                                            // Members are capped first by the VIP balance; only if
                                            // that is zero does the normal balance apply. For
                                            // example, a discount of 40 with vipBalance 25 becomes
                                            // 25. If both balances are zero, the discount row is
                                            // hidden.
                                            if (StringUtils.convToDecimal(vipBalance).compareTo(BigDecimal.ZERO)!= 0) {
                                                if (totalbalance.compareTo(StringUtils.convToDecimal(vipBalance))>0){
                                                    totalbalance = StringUtils.convToDecimal(vipBalance);
                                                }
                                            } else if (StringUtils.convToDecimal(normalBalance).compareTo(BigDecimal.ZERO)!= 0) {
                                                if (totalbalance.compareTo(StringUtils.convToDecimal(normalBalance))>0){
                                                    totalbalance = StringUtils.convToDecimal(normalBalance);
                                                }
                                            } else {
                                                totalbalance = BigDecimal.ZERO;
                                                llYh.setVisibility(View.GONE);
                                            }
                                        } else {
                                            // Non-members can be capped only by the normal
                                            // balance; a zero normal balance removes the discount
                                            // entirely.
                                            if (StringUtils.convToDecimal(normalBalance).compareTo(BigDecimal.ZERO)!= 0) {
                                                if (totalbalance.compareTo(StringUtils.convToDecimal(normalBalance))>0){
                                                    totalbalance = StringUtils.convToDecimal(normalBalance);
                                                }
                                            } else  {
                                                totalbalance = BigDecimal.ZERO;
                                                llYh.setVisibility(View.GONE);
                                            }
                                        }
                                    }else {
                                        llYh.setVisibility(View.GONE);

                                    }
                                }
                                // For an exchange, both total labels show 0 and the discount shown
                                // is the whole value. For example, price 50, count 2 and postage
                                // 10 show a discount of 110.
                                if (type == 0){
                                    tvBottomZj.setText("0");
                                    tvZj.setText("0");
                                    tvYhStr.setText("共计优惠¥"+StringUtils.subZeroAndDot(StringUtils.convToDecimal(price).multiply(StringUtils.convToDecimal(count)).add(StringUtils.convToDecimal(postage)).toString()));
                                }else {
                                    tvYhStr.setText("共计优惠¥"+StringUtils.subZeroAndDot(totalbalance.toString()));
                                    // Payable total = price × count + postage − discount. For
                                    // example, 200 + 10 − 25 = 185; the same value fills the
                                    // bottom total label.
                                    tvZj.setText(StringUtils.subZeroAndDot(StringUtils.convToDecimal(price).multiply(StringUtils.convToDecimal(count)).add(StringUtils.convToDecimal(postage)).subtract(totalbalance).toString()));
                                    tvBottomZj.setText(StringUtils.subZeroAndDot(StringUtils.convToDecimal(price).multiply(StringUtils.convToDecimal(count)).add(StringUtils.convToDecimal(postage)).subtract(totalbalance).toString()));

                                }
                                tvPrice.setText(StringUtils.subZeroAndDot(price));
                                // Product subtotal before postage and discount, for example 100 ×
                                // 2 = 200; subZeroAndDot formats the decimal string for display.
                                tvTotlePrice.setText(StringUtils.subZeroAndDot(StringUtils.convToDecimal(price).multiply(StringUtils.convToDecimal(count)).toString()));

                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(ComOrderActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });


    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_com_order;
    }

    /**
     * Updates addressId and the address card together. The detail string (the region) is placed
     * before the street address.
     */
    private void setData(String name, String phone, int id, String address, String detail) {
        addressId = id;
        tvName.setText(name);
        tvTel.setText(phone);
        tvAddress.setText(detail + address);
        rlEmptyAddress.setVisibility(View.GONE);
        rlHaveAddress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1002 carries the picked address in the extras; addressId is set again inside
        // setData from the same "addId" extra.
        if (resultCode == 1002) {
            addressId = data.getIntExtra("addId", 0);
            setData(data.getStringExtra("name"),
                    data.getStringExtra("tel"),
                    data.getIntExtra("addId", 0),
                    data.getStringExtra("address"),
                    data.getStringExtra("detail"));

        } else if (resultCode == 0) {
            // A result code of 0 reloads the default address, so the card reflects any changes
            // made in the address screens.
            getDefAddress();
        }
    }
    /**
     * Reads the bill for the stored order id; state 11 is the only state treated as paid, and it
     * opens the order page and closes this screen.
     */
    private void getOrderDetail(String orderId) {
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/bill/billInfo", RetrofitUtils.header("5001", "1.7.0"), RetrofitUtils.parameter("access_token,bill_id", new_access_token, orderId), new RetrofitUtils.CallBack<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean bean) {
                if (bean != null) {
                    if (bean.getData().getState() == 11) {
                        Intent intent = new Intent(ComOrderActivity.this, EventDetailActivity.class);
                        intent.putExtra("event_url", AppLog.orderUrl(ComOrderActivity.this));
                        startActivity(intent);
                        finish();
                    } else {
                        // Any other state shows a payment-failed toast and leaves the user on this
                        // screen to try again.
                        Toast.makeText(ComOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
                // The loading overlay shown by onRestart is hidden on both the success and error
                // paths.
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onError(String message) {
                loadingView.setVisibility(View.GONE);
                Toast.makeText(ComOrderActivity.this, message, Toast.LENGTH_SHORT).show();

            }
        });
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // back from the payment page: check the order state after a short delay
        if (isPay) {
            loadingView.setVisibility(View.VISIBLE);
            // The Handler is created on the main thread in onRestart, so the delayed bill check
            // runs on the UI thread 2000 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getOrderDetail(orderId + "");
                }
            }, 2000);
        }
    }
}
