/*
 * Lets the user redeem a granted gift by filling in a shipping order. On start it reads the
 * grant_id extra and fetches the gift's info, which shows its image and name and stores the
 * server's grant id. It also wires the area picker, the address counter and the submit button.
 * Submitting validates the form, then sends the stored grant id with the name, the phone and the
 * joined area and address. The posting flag blocks repeat submits until a reply arrives. Success
 * shows a toast and closes the page; a failure shows the server message or a fallback.
 */
package com.TalteVo.treasure

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import butterknife.BindView
import com.TalteVo.R
import com.TalteVo.beans.base.BaseEntity
import com.TalteVo.control.activity.SimpleBaseActivity
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.ConfigUtils
import com.TalteVo.utils.Constants
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.fenbenia.basic.AppLog
import com.fenbenia.basic.image.glideRequestBuilder
import com.fenbenia.basic.image.transformations.RoundedCornersTransformation
import com.fenbenia.basic.utils.ext.dp2px
import com.fenbenia.coupon.CouponItemEntity
import com.fenbenia.member.view.SelectAreaDialog

/**
 * 兑换订单页面
 */
class TreasureOrderPage: SimpleBaseActivity() {
    @BindView(R.id.post_order)
    lateinit var post: TextView

    @BindView(R.id.image_title)
    lateinit var imageTitle: TextView

    @BindView(R.id.image_price)
    lateinit var imagePrice: TextView

    @BindView(R.id.image)
    lateinit var image: ImageView

    @BindView(R.id.receiver)
    lateinit var receiver: EditText

    @BindView(R.id.phone)
    lateinit var phone: EditText

    @BindView(R.id.area)
    lateinit var area: TextView

    @BindView(R.id.address)
    lateinit var address: EditText

    @BindView(R.id.address_count)
    lateinit var addressCount: TextView

    private var province = ""
    private var city = ""
    private var district = ""
    /**
     * True while doPost validates or a submit is in flight. Every early return and every reply
     * clears it, so the button works again.
     */
    private var posting = false

    /**
     * This is the grant id returned by getInfo, not the string extra. It stays 0 until a
     * successful reply with data, and doPost refuses to submit while it is 0 or less.
     */
    private var infoGrantId = 0
    lateinit private var grantId: String

    override fun getLayoutResId(): Int {
        return R.layout.treasure_order_page
    }

    override fun afterOnCreate() {
        // Throws if the page starts without a grant_id extra; newInstance always puts one.
        grantId = intent.getStringExtra("grant_id")!!
        val map = HashMap<String, Any>()
        map["access_token"] = AppLog.accessToken()
        map["id"] = grantId
        // Errors from this info request are ignored, so on failure the page stays blank and a
        // later submit reports the grant info error.
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet(
            "/api/gift/getInfo",
            RetrofitUtils.header("5001", "1.7.0"),
            map,
            object : RetrofitUtils.CallBack<BaseEntity<CouponItemEntity>>() {
                override fun onSuccess(entity: BaseEntity<CouponItemEntity>) {
                    if (isFinishing) return
                    // Only code 0 with non-null data counts. Any other reply leaves infoGrantId at
                    // 0.
                    if (entity.getCode() != null && entity.getCode() == 0) {
                        if (entity.data == null) return
                        infoGrantId = entity.data!!.grant_id
                        showOrderDetail(entity.data!!)
                    }
                }

                override fun onError(error: String?) {}
            })
        area.setOnClickListener {
            SelectAreaDialog.Builder(this@TreasureOrderPage)
                .setCallback { selectedProvince, selectedCity, selectedDistrict ->
                    province = selectedProvince
                    city = selectedCity
                    district = selectedDistrict
                    // Joins the three names with no separator into one string. This text is what
                    // doPost sends as the area.
                    area.setText("" + selectedProvince + selectedCity + selectedDistrict)
                }
                .build()
                .show()
        }
        address.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val ts = s.toString()
                // Shows the current length against 30, e.g. 12 characters gives "12/30".
                addressCount.setText("${ts.length}/30")
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        post.setOnClickListener {
            // Taps are ignored while a submission is running.
            if (!posting) {
                doPost()
            }
        }
    }

    private fun showOrderDetail(data: CouponItemEntity) {
        val image1 = data.image
        // A 6dp radius converted to pixels. The image is fitted inside the view first, then all
        // four corners are rounded.
        val corner = dp2px(this@TreasureOrderPage, 6.0F)
        val cx = image.context
        var options = RequestOptions()
            .transform(
                FitCenter(), RoundedCornersTransformation(
                    corner,
                    0,
                    RoundedCornersTransformation.CornerType.ALL
                )
            )
        Glide.with(cx)
            .load(image1)
            .apply(options).thumbnail(glideRequestBuilder(cx, options, null))
            .into(image)

        imageTitle.text = data.name
    }

    private fun doPost() {
        // Set before validation. Each failed check below resets it before returning, so the user
        // can fix the form and tap again.
        posting = true
        val receiver = receiver.text
        if (receiver == null || receiver.isEmpty()) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show()
            posting = false
            return
        }
        val phone = phone.text.toString()
        if (phone.isEmpty()) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show()
            posting = false
            return
        }
        // A non-empty phone must also pass the mobile number check.
        if (!ConfigUtils.getInstance().isMobileNO(phone)) {
            Toast.makeText(this, "手机号格式不正确，请检查", Toast.LENGTH_SHORT).show()
            posting = false
            return
        }
        val area = area.text
        if (area == null || area.isEmpty()) {
            Toast.makeText(this, "请选择所在地区", Toast.LENGTH_SHORT).show()
            posting = false
            return
        }
        val address = address.text
        if (address == null || address.isEmpty()) {
            Toast.makeText(this, "请输入地址", Toast.LENGTH_SHORT).show()
            posting = false
            return
        }
        // Blocks submission when the info request failed or has not returned yet.
        if (infoGrantId <= 0) {
            Toast.makeText(this, "获取优惠券信息出错", Toast.LENGTH_SHORT).show()
            posting = false
            return
        }
        val map = HashMap<String, Any>()
        map["access_token"] = AppLog.accessToken()
        map["grant_id"] = infoGrantId
        // Area and address are joined with one space, e.g. the area text followed by a space and
        // the street line.
        map["address"] = "$area $address"
        map["phone"] = phone
        map["name"] = receiver
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet(
            "/api/gift/confirmExchange",
            RetrofitUtils.header("5001", "1.7.0"),
            map,
            object : RetrofitUtils.CallBack<BaseEntity<Any>>() {
                override fun onSuccess(entity: BaseEntity<Any>?) {
                    if (isFinishing) return
                    // A null code or any nonzero code is a failure; its message is shown, or the
                    // fallback if the message is null.
                    if (entity!!.getCode() == null || entity.getCode() != 0) {
                        showError(entity.getMsg())
                    } else {
                        showSuccess()
                    }
                    // Cleared on every handled reply, so the user can retry after an error.
                    posting = false
                }

                override fun onError(error: String?) {
                    // A reply that arrives after the page has closed is ignored, and posting stays
                    // set.
                    if (isFinishing) return
                    showError(error)
                    posting = false
                }
            })
    }

    private fun showSuccess() {
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show()
        finish()
    }

    private fun showError(err: String?) {
        // A null message falls back to a generic retry prompt.
        Toast.makeText(this, err ?: "提交出错，请稍后重试", Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Builds the intent carrying the grant_id extra that afterOnCreate requires.
         */
        fun newInstance(context: Context, grantId: String): Intent {
            return Intent(context, TreasureOrderPage::class.java)
                .putExtra("grant_id", grantId)
        }
    }
}
