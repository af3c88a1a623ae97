/*
 * Shows one physical member benefit from the EquityKind passed in the intent: a cover image, the
 * price, an HTML introduction, a first-page strip of up to three size or color names, and a popup
 * that lists every spec as a horizontal row of choices. Picking a value in the popup goes through
 * queryPopStock, which records the choice in mapKeys, rebuilds uniqueKey and shows the stock of
 * the matching combination. getGift first opens the popup, and on a later click starts the address
 * page with the chosen combination. A RESULT_OK from that page closes this screen. sizeKeyNameMap
 * and sizeStockMap are filled once in afterOnCreate, while mapKeys and uniqueKey change with every
 * pick.
 */
package com.fenbenia.member;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity;
import com.TalteVo.utils.PriceUtils;
import com.fenbenia.basic.image.ImageExtKt;
import com.fenbenia.basic.utils.ConvertUtil;
import com.fenbenia.member.bean.EquityKind;
import com.fenbenia.member.bean.GiftSpec;
import com.fenbenia.member.bean.GiftSpecValue;
import com.fenbenia.member.bean.GiftStock;
import com.fenbenia.views.MediumTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class GetMemberGiftActivity extends SimpleBaseActivity {

    @BindView(R.id.iv_gift_cover)
    ImageView cover;
    @BindView(R.id.tv_market_price)
    TextView marketPrice;
    @BindView(R.id.stock_title)
    TextView stockTitle;
    @BindView(R.id.size1)
    TextView size1;
    @BindView(R.id.size2)
    TextView size2;
    @BindView(R.id.size3)
    TextView size3;
    @BindView(R.id.view_all_size)
    TextView sizeAll;
    @BindView(R.id.stock_count)
    TextView stockCount;
    @BindView(R.id.pop_back)
    View popBack;
    @BindView(R.id.pop_scrollView)
    NestedScrollView popScroll;
    @BindView(R.id.pop_content)
    LinearLayout popContent;
    @BindView(R.id.pop_cover)
    ImageView popCover;
    @BindView(R.id.pop_name)
    TextView popName;
    @BindView(R.id.pop_price)
    TextView popPrice;
    @BindView(R.id.pop_count)
    TextView popCount;
    @BindView(R.id.pop_select_count)
    TextView popSelectCount;
    @BindView(R.id.layout_get_gift)
    FrameLayout layoutGetGift;
    @BindView(R.id.webview)
    WebView webView;
    /**
     * Registered only in afterOnCreate and only when an EquityKind was passed. getGift calls it
     * without a check, and onDestroy unregisters it when it is non-null.
     */
    private ActivityResultLauncher addressLauncher;

    /**
     * A value of 0 means the extra was missing, and getGift then stops with a toast.
     */
    private long equityId;
    private EquityKind kind;

    /**
     * afterOnCreate reads these three extra keys back by the same strings, so renaming one here
     * must be matched there.
     */
    public static Intent newInstance(Context context, long equityId, EquityKind equityKind, boolean isWearMember) {
        Intent intent = new Intent(context, GetMemberGiftActivity.class);
        intent.putExtra("equityId", equityId);
        intent.putExtra("equityKind", equityKind);
        intent.putExtra("isMember", isWearMember);
        return intent;
    }

    /**
     * Hides both the dimmed backdrop and the popup scroll view. getGift treats a gone backdrop as
     * a closed popup and reopens it on the next click.
     */
    @OnClick(R.id.close_pop)
    void closePop() {
        popBack.setVisibility(View.GONE);
        popScroll.setVisibility(View.GONE);
    }

    @Override
    public void afterOnCreate() {
        equityId = getIntent().getLongExtra("equityId", 0);
        kind = (EquityKind) getIntent().getSerializableExtra("equityKind");
        // Without an EquityKind the screen stays as inflated, no launcher is registered and no
        // spec rows are built.
        if (kind != null) {
            boolean isWearMember = getIntent().getBooleanExtra("isMember", false);
            //非会员身份或者已经领取过实物会员权益的，不展示领取按钮
            if (kind.getConversionStatus() == 0 && isWearMember) {
                layoutGetGift.setVisibility(View.VISIBLE);
            } else {
                layoutGetGift.setVisibility(View.GONE);
            }
            if (kind.getEntityImg() != null) {
                ImageExtKt.displayImage(cover, kind.getEntityImg());
                ImageExtKt.displayRadiusImage(popCover, kind.getEntityImg(), ConvertUtil.dp2px(this, 5.0F));
            }
            popName.setText(kind.getEntityName());
            // Size values feed the first-page strip and sizeKeyNameMap. Color values feed the
            // strip only if no size spec came earlier in the list, while a size spec that comes
            // after a color spec replaces it.
            if (kind.getSpecs() != null && !kind.getSpecs().isEmpty()) {
                String stockTitleStr = "";
                // Popup rows are inserted from child index 1, so whatever popContent already holds
                // at index 0 stays on top. Each spec adds two children: a subtitle and its row.
                int idx = 1;
                for (int i = 0; i < kind.getSpecs().size(); i++) {
                    if (kind.getSpecs().get(i).getKey().equals("size")) {
                        firstPageShowList.clear();
                        for (int ii = 0; ii < kind.getSpecs().get(i).getValue().size(); ii++) {
                            // Maps each size value key to its display name. getCurrentSize uses
                            // this map to turn the selected key back into a name.
                            sizeKeyNameMap.put(kind.getSpecs().get(i).getValue().get(ii).getKey(), kind.getSpecs().get(i).getValue().get(ii).getName());
                            firstPageShowList.add(kind.getSpecs().get(i).getValue().get(ii));
                        }
                        stockTitleStr = "尺码";
                    }
                    if (stockTitleStr.isEmpty() && kind.getSpecs().get(i).getKey().equals("color")) {
                        firstPageShowList.clear();
                        firstPageShowList.addAll(kind.getSpecs().get(i).getValue());
                        stockTitleStr = "颜色";
                    }
                    GiftSpec spec = kind.getSpecs().get(i);
                    MediumTextView subTitle = (MediumTextView) LayoutInflater.from(this).inflate(R.layout.item_gift_size_subtitle, null);
                    subTitle.setText(spec.getName());
                    popContent.addView(subTitle, idx++);
                    RecyclerView sizeList = new RecyclerView(this);
                    sizeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                    // Rows whose showType is "image" pass true to the adapter. A tap on any value
                    // reports that spec's key and the value's key to queryPopStock.
                    sizeList.setAdapter(new GiftSizeAdapter(spec.getValue(), spec.getShowType().equals("image"), new GiftSizeAdapter.GiftSizeCallback() {
                        @Override
                        public void onClickSize(GiftSpecValue value) {
                            queryPopStock(spec.getKey(), value.getKey());
                        }
                    }));
                    popContent.addView(sizeList, idx++);
                    // Preselects the first value of each spec, so after the loop mapKeys holds one
                    // value per spec. With specs size then color, the first call sees only
                    // "size:m" and shows 0. The second call sees both picks and can match a full
                    // stock key.
                    queryPopStock(spec.getKey(), spec.getValue().get(0).getKey());
                }
                //默认先显示三个按钮
                stockTitle.setText(stockTitleStr);
                // Only the first three names get a button. Those buttons and the view-all link all
                // call getGift, which opens the popup rather than choosing the tapped value.
                if(!firstPageShowList.isEmpty()) {
                    for (int i = 0; i < firstPageShowList.size(); i++) {
                        if (i == 0) {
                            size1.setText(firstPageShowList.get(i).getName());
                            size1.setVisibility(View.VISIBLE);
                            size1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getGift();
                                }
                            });
                        } else if (i == 1) {
                            size2.setText(firstPageShowList.get(i).getName());
                            size2.setVisibility(View.VISIBLE);
                            size2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getGift();
                                }
                            });
                        } else if (i == 2) {
                            size3.setText(firstPageShowList.get(i).getName());
                            size3.setVisibility(View.VISIBLE);
                            size3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getGift();
                                }
                            });
                        }
                    }
                    sizeAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getGift();
                        }
                    });
                }
            }
            //总库存
            if(kind.getStock() != null && !kind.getStock().isEmpty()) {
                // Sums stock per size across all combinations. For example, keys
                // "size:m,color:red" with 3 and "size:m,color:blue" with 2 leave m = 5 in
                // sizeStockMap. Parts that do not start with "size", or do not split into exactly
                // two pieces on ":", are ignored.
                for (int i = 0; i < kind.getStock().size(); i++) {
                    GiftStock stock = kind.getStock().get(i);
                    String key = stock.getKey();
                    try {
                        String[] sizeStrs = key.split(",");
                        for (int j = 0 ; j < sizeStrs.length ; j++) {
                            if(sizeStrs[j].startsWith("size")) {
                                String[] sizes = sizeStrs[j].split(":");
                                if (sizes.length == 2) {
                                    String size = sizes[1];
                                    if (!sizeStockMap.containsKey(size)) {
                                        sizeStockMap.put(size, stock.getStock());
                                    } else {
                                        int count = sizeStockMap.get(size) + stock.getStock();
                                        sizeStockMap.put(size, count);
                                    }
                                }
                            }
                        }
                    } catch(Exception e) {
                        // A failure on one stock entry is logged, and the loop moves on to the
                        // next entry.
                        Log.e("GiftStock", e.getMessage());
                    }
                }
            }
            // Both price fields show the same entity price formatted to two decimals.
            marketPrice.setText(String.format("¥%s", PriceUtils.getInstance().getPriceTwoDecimal(kind.getEntityPrice())));
            popPrice.setText(String.format("¥%s", PriceUtils.getInstance().getPriceTwoDecimal(kind.getEntityPrice())));
            if (kind.getEntityIntroduce() != null && !kind.getEntityIntroduce().isEmpty()) {
                parseHtml(kind.getEntityIntroduce());
            }
            //领取地址页回调
            addressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Any other result code, such as backing out of the address page, leaves this
                    // screen open.
                    if (result.getResultCode() == RESULT_OK) {
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Makes the background alpha 0 so the page behind the WebView shows through. The HTML is
     * loaded with no base URL.
     */
    private void parseHtml(String html) {
        webView.getBackground().setAlpha(0);
        webView.loadDataWithBaseURL(null, html, "text/html;charset=utf-8", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(addressLauncher != null) {
            addressLauncher.unregister();
        }
        // Restores the background alpha that parseHtml set to 0 before the WebView is destroyed.
        webView.getBackground().setAlpha(255);
        webView.destroy();
    }

    @OnClick(R.id.layout_get_gift)
    void getGift() {
        // Only a benefit with conversion status 0 reacts. Any other status ignores the click.
        if (kind.getConversionStatus() == 0) {
            if (equityId == 0) {
                Toast.makeText(this, "权益id为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // The first click only opens the popup. A click while it is open launches the address
            // page with the stock label text, the selected size name and uniqueKey.
            if (popBack.getVisibility() == View.GONE) {
                popBack.setVisibility(View.VISIBLE);
                popScroll.setVisibility(View.VISIBLE);
                return;
            }
            Intent intent = GetMemberGiftAddressActivity.newInstance(GetMemberGiftActivity.this, equityId, kind.getEntityName(),
                    kind.getCard_id(), kind.getEntityImg(), kind.getEntityPrice(), stockCount.getText().toString(), getCurrentSize());
            intent.putExtra("uniqueKey", uniqueKey);
            addressLauncher.launch(intent);

        }
    }

    /**
     * Works the same as reading mapKeys.get("size"): the picked size key is turned into its name
     * through sizeKeyNameMap. Returns "" when no size was picked or the key has no name.
     */
    String getCurrentSize() {
        for (String key : mapKeys.keySet()) {
            if (key.equals("size")) {
                String value = mapKeys.get(key);
                String ret = sizeKeyNameMap.get(value);
                return ret != null ? ret : "";
            }
        }
        return "";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_get_member_gift;
    }

    /**
     * Holds the size values, or the color values when no size spec came before the color spec.
     */
    private List<GiftSpecValue> firstPageShowList = new ArrayList<>();//首页展示的

    /**
     * Maps size value keys to display names, filled only from the "size" spec.
     */
    Map<String, String> sizeKeyNameMap = new HashMap<>();;
    /**
     * Maps each size value to its total stock, summed over every combination that contains it.
     */
    private Map<String, Integer> sizeStockMap = new HashMap<>();

    //首页展示的尺码库存
    void queryStock(String size) {
        // Shows the summed count for one size on the first page. With an empty map the label stays
        // unchanged.
        if (kind != null && kind.getStock() != null && !sizeStockMap.isEmpty()) {
            Integer count = sizeStockMap.get(size);
            stockCount.setText(String.format("总库存：%s件", count));
        }
    }
    /**
     * Maps each spec key to the value key currently picked for it. A new pick for the same spec
     * replaces the old one.
     */
    Map<String, String> mapKeys = new HashMap<>();
    /** The picked combination, e.g. "size:m,color:red": the stock key the address page sends as uniqueKey. */
    String uniqueKey;
    void queryPopStock(String key, String value) {
        mapKeys.put(key, value);
        // Joins the picks as "k:v" pairs separated by commas in HashMap order, which need not
        // match the order inside the stock keys, for example "color:red,size:m".
        StringBuffer sb = new StringBuffer();
        for(String mk : mapKeys.keySet()) {
            sb.append(String.format("%s:%s", mk, mapKeys.get(mk)));
            sb.append(",");
        }
        if(sb.length() > 1) {
            sb.deleteCharAt(sb.length() -1);
        }
        uniqueKey = sb.toString();
        // Matching compares the "k:v" pairs regardless of order; a match takes the stock key as
        // uniqueKey. With no match the popup shows 0.
        int stock = 0;
        // The first stock entry whose pair set equals the picks wins. A partial pick such as
        // "size:m" never matches "size:m,color:red", so the popup shows 0 and uniqueKey keeps the
        // joined text.
        for(int i = 0 ; kind.getStock() != null && i  < kind.getStock().size(); i++) {
            if(sameKey(kind.getStock().get(i).getKey(), sb.toString())) {
                stock = kind.getStock().get(i).getStock();
                uniqueKey = kind.getStock().get(i).getKey();
                break;
            }
        }
        popCount.setText(String.format("库存：%s件", stock));
    }

    private boolean sameKey(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        // Splits both keys on commas and compares them as sets, so "size:m,color:red" equals
        // "color:red,size:m". Repeated pairs collapse, and a null on either side never matches.
        return new HashSet<>(Arrays.asList(a.split(","))).equals(new HashSet<>(Arrays.asList(b.split(","))));
    }
}
