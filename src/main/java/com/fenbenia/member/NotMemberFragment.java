/*
 * Membership screen for a user who is not yet a member. It fetches the purchasable cards, shows
 * them in a swipeable pager and tracks the card in view as selectedItem. Each action works on that
 * selection: buying creates an order and then asks for a payment page shown in WxPayDialog, the
 * code area opens an exchange screen through an activity-result launcher, and other buttons open
 * the gift and rules screens. Both the payment path and a successful exchange tell the host
 * MemberDetailActivity to check the payment, and the host is cast to that type wherever the
 * fragment calls it.
 */
package com.fenbenia.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.TalteVo.R;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.Constants;
import com.fenbenia.basic.AppLog;
import com.fenbenia.dialog.ZooRemindDialog;
import com.fenbenia.member.bean.EquityBuyEntity;
import com.fenbenia.member.bean.EquityEntity;
import com.fenbenia.member.bean.EquityItem;
import com.fenbenia.member.bean.EquityOther;
import com.fenbenia.member.bean.RequestPayEntity;
import com.fenbenia.member.view.CardPageAdapter;
import com.fenbenia.member.view.CardPageTransform;
import com.fenbenia.views.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotMemberFragment extends MemberParentFragment {

    @BindView(R.id.tv_benefits_title)
    TextView benefitsTitle;
    @BindView(R.id.card_view_pager)
    ViewPager2 cardPager;

    @BindView(R.id.view_loading)
    LoadingView loadingView;

    private CardPageAdapter cardAdapter;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * An id above zero means only the card with that id is shown, and this takes priority over
     * recommendEquityId.
     */
    private long setEquityId = 0; // 要显示的权益id
    /**
     * An id above zero means all cards are shown and the pager jumps to this one.
     */
    private long recommendEquityId = 0; // 推荐的权益id

    private EquityItem selectedItem;
    /**
     * Registered in onViewCreated and released in onDestroyView.
     */
    private ActivityResultLauncher<Intent> exchangeLauncher;

    /**
     * Set while a buy or pay request is in flight, so repeated taps on the buy button do not start
     * a second order.
     */
    private boolean buying = false;

    @Override
    protected EquityItem getCurrentEquity() {
        // Stays null until the card list has loaded and at least one card has been selected.
        return selectedItem;
    }

    @OnClick(R.id.tv_benefits_title)
    void redPacketHint() {
        // The builder lambda returns null to satisfy the function type expected by the Kotlin show
        // method.
        ZooRemindDialog.Companion.show(builder -> {
            builder.setFm(getActivity().getFragmentManager());
            builder.setRemindText("开通会员卡后才可以使用哦～");
            builder.setRemindBtnText("我知道了");
            return null;
        });
    }

    @OnClick(R.id.btn_view_gift)
    void viewGift() {
        // Does nothing until a card with both its details and its kind has been selected.
        if (selectedItem == null || selectedItem.getOther() == null || selectedItem.getKind() == null) { return; }
        startActivity(GetMemberGiftActivity.newInstance(getActivity(), selectedItem.getOther().getId(), selectedItem.getKind(), false));
    }

    @OnClick(R.id.btn_rules)
    void toXieyi() {
        if (selectedItem == null || selectedItem.getOther() == null || selectedItem.getKind() == null) { return; }
        Context context = getActivity();
        if (context != null) {
            context.startActivity(MemberRulesActivity.newInstance(context, selectedItem.getOther()));
        }
    }

    /**
     * Price rule: if the card is discounted (isDiscounts equal to 1), its discount price is used;
     * otherwise, or if that price is not positive, the regular price is used. For example, with a
     * discounted card at 9.9 the order uses 9.9, and with a non-discounted card at 19.9 the order
     * uses 19.9. If both prices are zero or less, no request is sent.
     */
    @OnClick(R.id.bottom_buy)
    void buy() {
        if (buying || selectedItem == null || selectedItem.getOther() == null) { return; }
        long productId = selectedItem.getOther().getId();
        double price = selectedItem.getOther().isDiscounts() == 1 ? selectedItem.getOther().getDiscountsPrice() : 0;
        if (price <= 0) {
            price = selectedItem.getOther().getPrice();
        }
        if (price <= 0) { return; }
        // The flag and the loading view stay on through a successful order; pay clears them once
        // the payment request finishes.
        buying = true;
        loadingView.setVisibility(View.VISIBLE);
        Map<String, Object> param = new HashMap<>();
        param.put("access_token", AppLog.accessToken(getContext()));
        param.put("price", price);
        param.put("productId", productId);
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("/api/equities/buyVipCard", RetrofitUtils.header("5001", "1.7.0"), param, new RetrofitUtils.CallBack<EquityBuyEntity>() {
            @Override
            public void onSuccess(EquityBuyEntity response) {
                // Responses that arrive while the fragment is being removed are dropped without
                // touching the views.
                if (isRemoving()) { return; }
                if (response == null || response.getData() == null) {
                    buying = false;
                    loadingView.setVisibility(View.GONE);
                    if (response != null && response.getMsg() != null && !response.getMsg().isEmpty()) {
                        Toast.makeText(getContext(), response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // The order id arrives as a string and is converted to an int before the payment
                // request.
                int billId = Integer.parseInt(response.getData());
                pay(billId);
            }

            @Override
            public void onError(String msg) {
                buying = false;
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Requests payment for an order with payment method code 4. If the response carries a
     * non-empty H5 URL, it opens WxPayDialog, and tapping pay there tells the host activity to
     * check the payment. The busy flag and loading view are cleared on every response except one
     * that arrives during removal.
     */
    private void pay(int billId) {
        Map<String, Object> param = new HashMap<>();
        param.put("access_token", AppLog.accessToken(getContext()));
        param.put("paymentMethod", 4);
        param.put("orderId", billId);
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/bill/requestPayment", RetrofitUtils.header("5001","1.7.0"), param, new RetrofitUtils.CallBack<RequestPayEntity>() {
            @Override
            public void onSuccess(RequestPayEntity response) {
                if (isRemoving()) { return; }
                if (response != null && response.getData() != null) {
                    String url = response.getData().getH5Url();
                    if (url != null && !url.isEmpty()) {
                        new WxPayDialog(getContext(), url, new WxPayDialog.WxPayCallback() {
                            @Override
                            public void onCallWxPay() {
                                ((MemberDetailActivity) getActivity()).setNeedCheckPayment();
                            }
                        }).show();
                    }
                }
                // Reached whether or not a URL came back, so the buy button always unlocks after a
                // normal response.
                buying = false;
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onError(String msg) {
                buying = false;
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            setEquityId = getArguments().getLong("setEquityId", 0);
            recommendEquityId = getArguments().getLong("recommendEquityId", 0);
        }
        // Exchange entry point: it uses the same discount-or-regular price rule as buy, but
        // without the check for a positive price.
        view.findViewById(R.id.layout_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedItem == null || selectedItem.getOther() == null) { return; }
                double price = selectedItem.getOther().isDiscounts() == 1 ? selectedItem.getOther().getDiscountsPrice() : 0;
                if (price <= 0) {
                    price = selectedItem.getOther().getPrice();
                }
                Intent intent = ExchangeMemberActivity.newInstance(getActivity(), price, selectedItem.getOther().getId());
                exchangeLauncher.launch(intent);
            }
        });
        // Registered here, before the fragment reaches STARTED, as the Activity Result API
        // requires. The click listener above uses the launcher only when tapped, by which time it
        // is set.
        exchangeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only a RESULT_OK from the exchange screen makes the host check the payment; a
                // cancel is ignored.
                if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                    ((MemberDetailActivity) getActivity()).setNeedCheckPayment();
                }
            }
        });
        getEquitiesInfo();
    }

    /**
     * Loads the card list and sets up the pager. If there is exactly one card, the right padding
     * matches the left (16 dp); with more cards it widens to 32 dp, and because clipToPadding is
     * off, the next card shows in that space. Which cards go into the list depends on setEquityId
     * and recommendEquityId, as commented below. If any cards result, the first one is selected.
     * The host's loading indicator is dismissed on success and on error.
     */
    private void getEquitiesInfo() {
        Map<String, Object> param = new HashMap<>();
        param.put("access_token", AppLog.accessToken(getContext()));
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/equities/getEquitiesInfo", RetrofitUtils.header("5001", "1.7.0"), param, new RetrofitUtils.CallBack<EquityEntity>() {
            @Override
            public void onSuccess(EquityEntity response) {
                if (isRemoving() || response == null || response.getData() == null || response.getData().getDynamic() == null) { return; }
                List<EquityItem> items = response.getData().getDynamic();
                boolean single = items.size() == 1;
                cardAdapter = new CardPageAdapter();
                cardPager.setAdapter(cardAdapter);
                cardPager.setOffscreenPageLimit(1);
                // The pager does not save or restore its own state, so the shown card always comes
                // from this method.
                cardPager.setSaveEnabled(false);
                // ViewPager2 keeps its RecyclerView as its first child, so this is where the
                // padding has to go.
                RecyclerView rv = (RecyclerView) cardPager.getChildAt(0);
                rv.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_16), 0, getResources().getDimensionPixelOffset(single ? R.dimen.dp_16 : R.dimen.dp_32), 0);
                rv.setClipToPadding(false);
                CompositePageTransformer pageTransformer = new CompositePageTransformer();
                pageTransformer.addTransformer(new CardPageTransform());
                pageTransformer.addTransformer(new MarginPageTransformer((int) getResources().getDimension(R.dimen.dp_20)));
                cardPager.setPageTransformer(pageTransformer);
                pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        setSelectedCard(position);
                    }
                };
                cardPager.registerOnPageChangeCallback(pageChangeCallback);
                // With a set id, only the matching card is added. If none matches, cards stays
                // empty and no card is selected.
                if (setEquityId > 0) {
                    for (int i=0; i<items.size(); i++) {
                        if (items.get(i).getOther().getId() == setEquityId) {
                            cards.add(items.get(i));
                            break;
                        }
                    }
                } else if (recommendEquityId > 0) {
                    // If the recommended id is not found, index stays 0 and no jump is made.
                    int index = 0;
                    for (int i=0; i<items.size(); i++) {
                        if (items.get(i).getOther().getId() == recommendEquityId) {
                            index = i;
                            break;
                        }
                    }
                    cards.addAll(response.getData().getDynamic());
                    // Card 0 is already selected below, so a jump is scheduled only for later
                    // positions. It runs after 300 ms, and the page callback then updates
                    // selectedItem.
                    if (index > 0) {
                        int cIndex = index;
                        cardPager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                cardPager.setCurrentItem(cIndex);
                            }
                        }, 300);
                    }
                } else {
                    cards.addAll(response.getData().getDynamic());
                }
                if (!cards.isEmpty()) {
                    cardAdapter.setData(cards);
                    // Selects the first card directly, because the page callback might not fire
                    // for the initial page.
                    setSelectedCard(0);
                }
                ((MemberDetailActivity) getActivity()).cancelLoading();
            }

            @Override
            public void onError(String msg) {
                if (isRemoving()) { return; }
                ((MemberDetailActivity) getActivity()).cancelLoading();
                Toast.makeText(getContext(), "获取权益信息出错，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the page callback and the launcher only if they were created; the callback
        // exists only after a successful load.
        if (pageChangeCallback != null) {
            cardPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        if (exchangeLauncher != null) {
            exchangeLauncher.unregister();
        }
    }

    /**
     * Cards shown in the pager, filled once by getEquitiesInfo; page positions index into this
     * list.
     */
    private List<EquityItem> cards = new ArrayList<>();
    private void setSelectedCard(int position) {
        // An empty list leaves selectedItem as it was; the position must be within the list.
        if (cards.size() > 0) {
            selectedItem = cards.get(position);
            refreshItemLayouts();
        }
    }

    private void refreshItemLayouts() {
        // The parent fragment updates the shared layouts for the selected card first.
        showSharedItemLayouts(selectedItem);

        EquityOther info = selectedItem.getOther();
        if (info != null) {
            boolean discount = info.isDiscounts() == 1;
            Double discountPrice = info.getDiscountsPrice();
            Double price = info.getPrice();
        }

        // collectNft is hidden whatever card is selected.
        collectNft.setVisibility(View.GONE);
    }

    @Override
    protected boolean alreadyMember() {
        // Tells the parent fragment that this screen is for a user who is not yet a member.
        return false;
    }

    @Override
    protected int getFragmentResId() {
        return R.layout.fragment_not_member;
    }
}
