/*
 * Collects a receiver name, phone number and address for redeeming a member gift, then posts them
 * with the gift details to the kind-exchange endpoint. A caller builds the launch Intent with
 * newInstance. afterOnCreate reads those extras to fill the gift summary, goSelectArea fills the
 * province, city and area fields through a dialog, and confirm validates the inputs and sends the
 * request. The getting flag is shared between confirm and its network callbacks so that only one
 * request runs at a time. On a zero response code the activity posts a success event, returns
 * RESULT_OK with a true "result" extra and finishes.
 */
package com.fenbenia.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity;
import com.TalteVo.eventbus.GetMemberGiftSuccessEvent;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.ConfigUtils;
import com.TalteVo.utils.Constants;
import com.fenbenia.basic.AppLog;
import com.fenbenia.basic.image.ImageExtKt;
import com.fenbenia.member.bean.GetGiftEntity;
import com.fenbenia.member.view.SelectAreaDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GetMemberGiftAddressActivity extends SimpleBaseActivity {

    @BindView(R.id.layout_scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.et_receiver)
    EditText receiver;
    @BindView(R.id.et_phone)
    EditText phone;
    @BindView(R.id.et_address)
    EditText address;

    /**
     * Packs the gift details into extras under the keys that afterOnCreate and confirm read back.
     * Price is stored as a double and count and size as strings, so they must be read with the
     * same types.
     */
    public static Intent newInstance(Context context, long equityId, String entityName, long cardId, String cover, double price, String count, String size) {
        Intent intent = new Intent(context, GetMemberGiftAddressActivity.class);
        intent.putExtra("equityId", equityId);
        intent.putExtra("entityName", entityName);
        intent.putExtra("cardId", cardId);
        intent.putExtra("cover", cover);
        intent.putExtra("price", price);
        intent.putExtra("count", count);
        intent.putExtra("size", size);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_get_member_gift_address;
    }

    /**
     * Set only by the area dialog's onOk. Until the user picks an area they stay empty strings,
     * and confirm sends them that way.
     */
    private String province = "";
    private String city = "";
    private String area = "";

    @OnClick(R.id.iv_select_area)
    void goSelectArea() {
        new SelectAreaDialog.Builder(this)
                .setCallback(new SelectAreaDialog.Callback() {
                    @Override
                    public void onOk(String province, String city, String area) {
                        GetMemberGiftAddressActivity.this.province = province;
                        GetMemberGiftAddressActivity.this.city = city;
                        GetMemberGiftAddressActivity.this.area = area;
                        address.setText(String.format("%s%s%s", province, city, area));
                    }
                })
                .build()
                .show();
    }

    @BindView(R.id.gift_cover)
    ImageView ivCover;
    @BindView(R.id.gift_title)
    TextView tvTitle;
    @BindView(R.id.tv_price_show)
    TextView tvPrice;
    @BindView(R.id.gift_size)
    TextView tvSize;
    @BindView(R.id.count)
    TextView tvCount;
    @BindView(R.id.tv_price)
    TextView orderPrice;

    @Override
    public void afterOnCreate() {
        ImageExtKt.displayImage(ivCover, getIntent().getStringExtra("cover"));
        tvTitle.setText(getIntent().getStringExtra("entityName"));
        // Price is shown as "¥" followed by the double's default string form, so 12.5 displays as
        // "¥12.5" and 10 as "¥10.0". A missing extra shows "¥0.0", and both price views get the
        // same text.
        tvPrice.setText("¥" + getIntent().getDoubleExtra("price", 0));
        tvSize.setText(getIntent().getStringExtra("size"));
        tvCount.setText(getIntent().getStringExtra("count"));
        orderPrice.setText("¥" + getIntent().getDoubleExtra("price", 0));

        // Touching the scroll area hides the keyboard and clears focus from whichever field holds
        // it. Returning false lets the scroll view still handle the touch and scroll.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    currentFocus.clearFocus();
                }
                return false;
            }
        });
    }

    /**
     * Guards confirm against double submission. It is set before validation and must be reset on
     * every early return and in both callbacks, or the button stops responding.
     */
    private boolean getting = false;

    @OnClick(R.id.layout_get_gift)
    void confirm() {
        // Checks run in the order name, phone present, phone format, address. The first failure
        // shows a toast and stops.
        if (getting) {
            return;
        }
        getting = true;
        String name = receiver.getText().toString();
        if (name.isEmpty()) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            getting = false;
            return;
        }
        String phoneNum = phone.getText().toString();
        if (phoneNum.isEmpty()) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            getting = false;
            return;
        }
        // The format check is left to ConfigUtils.isMobileNO. The text is not trimmed, so anything
        // the user typed around the digits goes to that check and to the request as is.
        if (!ConfigUtils.getInstance().isMobileNO(phoneNum)) {
            Toast.makeText(this, "手机号格式不正确，请检查", Toast.LENGTH_SHORT).show();
            getting = false;
            return;
        }
        String add = address.getText().toString();
        if (add.isEmpty()) {
            Toast.makeText(this, "请输入地址", Toast.LENGTH_SHORT).show();
            getting = false;
            return;
        }
        // The long extras default to 0 when absent, and "county" carries the area chosen in the
        // dialog.
        Map<String, Object> parms = new HashMap<>();
        parms.put("access_token", AppLog.accessToken(this));
        parms.put("equities_id", getIntent().getLongExtra("equityId", 0));
        parms.put("entityName", getIntent().getStringExtra("entityName"));
        parms.put("card_id", getIntent().getLongExtra("cardId", 0));
        parms.put("uniqueKey", getIntent().getStringExtra("uniqueKey"));
        parms.put("province", province);
        parms.put("city", city);
        parms.put("county", area);
        parms.put("recipients", name);
        parms.put("mobile", phoneNum);
        parms.put("address", add);
        // Posts to NEWURL with a fixed header pair. What happens next is decided only in the two
        // callbacks below.
        RetrofitUtils.getHttpUtils(Constants.NEWURL)
                .doPost("/api/equities/kindExchange", RetrofitUtils.header("5001", "1.7.0"),  parms, new RetrofitUtils.CallBack<GetGiftEntity>() {
                    @Override
                    public void onSuccess(GetGiftEntity getGiftEntity) {
                        // If the activity is already finishing, the response is ignored and the
                        // getting flag is left as it is.
                        if (isFinishing()) {
                            return;
                        }
                        // A null body changes nothing visible but still clears getting below. A
                        // non-zero code shows the server's message and lets the user try again.
                        if (getGiftEntity != null) {
                            if (getGiftEntity.getCode() == 0) {
                                EventBus.getDefault().post(new GetMemberGiftSuccessEvent());
                                Intent intent = new Intent();
                                intent.putExtra("result", true);
                                GetMemberGiftAddressActivity.this.setResult(Activity.RESULT_OK, intent);
                                finish();
                            } else {
                                Toast.makeText(GetMemberGiftAddressActivity.this, getGiftEntity.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        getting = false;
                    }

                    @Override
                    public void onError(String msg) {
                        // An error only clears the flag so that the user can tap again; no message
                        // is shown.
                        getting = false;
                    }
                });
    }
}
