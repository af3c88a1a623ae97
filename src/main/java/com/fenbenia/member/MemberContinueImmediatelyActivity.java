/*
 * Shows a membership card's renewal details, passed in as the "equity" extra, and runs a two-step
 * purchase when the pay area is clicked. buy posts a renewal order, and its success hands the
 * returned order id to pay. pay requests payment details and opens a WxPayDialog with the returned
 * H5 URL. The buying flag and the loading view stay set across both requests, and the error and
 * completion paths clear them. Once the dialog's callback fires, the next onResume returns
 * RESULT_OK with a "check" extra to the caller and closes the page.
 */
package com.fenbenia.member;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TalteVo.R;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.Constants;
import com.fenbenia.basic.AppLog;
import com.fenbenia.basic.ViewExtKt;
import com.fenbenia.basic.image.ImageExtKt;
import com.fenbenia.member.bean.EquityBuyEntity;
import com.fenbenia.member.bean.EquityItem;
import com.fenbenia.member.bean.RequestPayEntity;
import com.fenbenia.member.view.PrivilegeAdapter;
import com.fenbenia.views.LoadingView;
import com.fenbenia.views.SimpleToolbar;

import java.util.HashMap;
import java.util.Map;

public class MemberContinueImmediatelyActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    SimpleToolbar layoutToolbar;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.iv_card_cover)
    ImageView cardCover;
    @BindView(R.id.tv_card_name)
    TextView cardName;
    @BindView(R.id.layout_privilege)
    LinearLayout layoutPrivilege;
    @BindView(R.id.tv_continue_title)
    TextView continueTitle;
    @BindView(R.id.rv_continue_privilege)
    RecyclerView continuePrivileges;
    @BindView(R.id.tv_continue_price)
    TextView continuePrice;
    @BindView(R.id.view_loading)
    LoadingView loadingView;

    /**
     * Created at most once, and only when the equity has a non-empty privilege list.
     */
    private PrivilegeAdapter adapter;
    /**
     * Read from the intent in onCreate. buy does nothing while this or its other part is null, and
     * the order sends that other part's price and product id.
     */
    private EquityItem currentEquity;
    /**
     * Guards against a second order while one is in flight. It is set before the first request and
     * reset only on request errors, on an order reply without data, or after the payment request
     * returns.
     */
    private boolean buying = false;
    /**
     * Set only by the dialog callback, so leaving the page and returning for any other reason does
     * not end it.
     */
    private boolean backFromWxPay = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Back from WeChat pay: let the caller check the payment result
        if (backFromWxPay) {
            // Cleared first so a later resume cannot deliver the result twice.
            backFromWxPay = false;
            Intent intent = new Intent();
            intent.putExtra("check", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick(R.id.layout_pay)
    void buy() {
        // Ignores the click while an order is running or when the equity or its other part is
        // missing, so a double tap sends only one order.
        if (!buying && currentEquity != null && currentEquity.getOther() != null) {
            buying = true;
            loadingView.setVisibility(View.VISIBLE);
            // The order body carries the access token, the price shown on the page and the product
            // id of the renewal option.
            Map<String, Object> map = new HashMap<>();
            map.put("access_token", AppLog.accessToken(this));
            map.put("price", currentEquity.getOther().getPrice());
            map.put("productId", currentEquity.getOther().getId());

            RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("/api/equities/renewVipCard", RetrofitUtils.header("5001", "1.7.0"), map
                    , new RetrofitUtils.CallBack<EquityBuyEntity>() {
                        @Override
                        public void onSuccess(EquityBuyEntity bean) {
                            // Callbacks can arrive after the page starts finishing. In that case
                            // the reply is dropped and the loading state is left as it is.
                            if (!isFinishing()){
                                if (null != bean && bean.getData() != null) {
                                    // The order id comes back as a string in data. For example,
                                    // "1024" becomes 1024 and goes straight into pay, with buying
                                    // still set and the loading view still shown.
                                    int orderId = Integer.parseInt(bean.getData());
                                    pay(orderId);
                                } else {
                                    // When there is no order id, buying is unlocked and loading is
                                    // hidden. The server message is shown only when it is
                                    // non-empty.
                                    buying = false;
                                    loadingView.setVisibility(View.GONE);
                                    if (bean != null && bean.getMsg() != null && !bean.getMsg().isEmpty()) {
                                        Toast.makeText(MemberContinueImmediatelyActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            // On a network or server error the message is ignored, and the user
                            // may tap pay again.
                            buying = false;
                            loadingView.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * Second step: asks for payment details for the order and opens WxPayDialog only when a
     * non-empty H5 URL comes back. The payment method is sent as a fixed value.
     */
    private void pay(int orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", AppLog.accessToken(this));
        map.put("paymentMethod", 4);
        map.put("orderId", orderId);
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/bill/requestPayment", RetrofitUtils.header("5001", "1.7.0"), map, new RetrofitUtils.CallBack<RequestPayEntity>() {
            @Override
            public void onSuccess(RequestPayEntity bean) {
                if (!isFinishing()){
                    if (null != bean && bean.getData() != null) {
                        String h5Url = bean.getData().getH5Url();
                        if (h5Url != null && !h5Url.isEmpty()) {
                            // The dialog callback only marks backFromWxPay. The result is
                            // delivered later in onResume, when the user comes back to this page.
                            new WxPayDialog(MemberContinueImmediatelyActivity.this, h5Url, new WxPayDialog.WxPayCallback() {
                                @Override
                                public void onCallWxPay() {
                                    backFromWxPay = true;
                                }
                            }).show();
                        }
                    }
                    // Runs whether or not a dialog was shown, so a reply without a URL simply
                    // unlocks the pay button.
                    buying = false;
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String msg) {
                buying = false;
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewExtKt.statusBarStyle(this, "#00000000", "#FFFFFFFF", true, true, false);
        if (null != getSupportActionBar()) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_member_continue_immediately);
        ButterKnife.bind(this);

        layoutToolbar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing()){
                    finish();
                }
            }
        });

        // View.setOnScrollChangeListener exists only from API 23. Older devices keep the toolbar's
        // initial background while scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // A scrollY of 6 or more gives a white toolbar, and 0 to 5 makes it
                    // transparent again.
                    if (scrollY > 5) {
                        layoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
                    } else {
                        layoutToolbar.setBackground(null);
                    }
                }
            });
        }

        // The equity must arrive as a Serializable extra. Without it the page shows only the
        // layout defaults and buy does nothing.
        currentEquity = (EquityItem) getIntent().getSerializableExtra("equity");
        if (currentEquity != null) {
            if (currentEquity.getType() != null) {
                if (currentEquity.getType().getImg() != null) {
                    ImageExtKt.displayImage(cardCover, currentEquity.getType().getImg());
                }
                // String.format with %s turns a null type into the text "null" instead of
                // throwing.
                cardName.setText(String.format("%s", currentEquity.getType().getType()));
            }
            if (currentEquity.getOther() != null) {
                continuePrice.setText(String.format("%s", currentEquity.getOther().getPrice()));
            }
            if (currentEquity.getPrivilege() != null && !currentEquity.getPrivilege().isEmpty()) {
                // The title embeds the number of privileges; for example, a list of 6 puts 6 into
                // the format.
                continueTitle.setText(String.format("续费每年%s项优惠", currentEquity.getPrivilege().size()));
                if (adapter == null) {
                    // Four columns, so 6 privileges lay out as a row of 4 and a row of 2.
                    continuePrivileges.setLayoutManager(new GridLayoutManager(this, 4));
                    adapter = new PrivilegeAdapter();
                    continuePrivileges.setAdapter(adapter);
                }
                adapter.setData(currentEquity.getPrivilege());
            }else {
                // A null or empty privilege list hides the whole privilege section instead of
                // showing an empty grid.
                layoutPrivilege.setVisibility(View.GONE);
            }
        }
    }
}
