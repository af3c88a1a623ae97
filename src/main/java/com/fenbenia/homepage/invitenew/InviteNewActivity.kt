/*
 * Shows an invite campaign screen: a cover image with the campaign dates, three invite slots, a
 * success panel and a slowly scrolling list of users who completed invites. On creation it
 * installs tap listeners and then fires four GET requests, each guarded by isFinishing and each
 * updating its own views. The slot flags are shared state: the records request sets them, and the
 * tap listeners read them at tap time to choose between sharing an invite and opening the wallet
 * screen. The auto-scroll subscription lives in a field, so it can be replaced when the list
 * reloads and disposed in onDestroy.
 */
package com.fenbenia.homepage.invitenew

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.TalteVo.R
import com.TalteVo.beans.base.BaseEntity
import com.TalteVo.beans.base.InviteInfo
import com.TalteVo.beans.base.InviteRecord
import com.TalteVo.beans.base.InviteResult
import com.TalteVo.beans.base.InvitedUser
import com.TalteVo.control.activity.SimpleBaseActivity
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.others.utils.ShotShareUtil
import com.TalteVo.utils.Constants
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.fenbenia.basic.AppLog
import com.fenbenia.basic.image.glideRequestBuilder
import com.fenbenia.basic.utils.TimeUtil
import com.fenbenia.share.ShareConfigData
import com.fenbenia.usercenter.WalletDetailActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.concurrent.TimeUnit

class InviteNewActivity: SimpleBaseActivity() {

    @BindView(R.id.cover)
    lateinit var cover: ImageView

    @BindView(com.lihang.R.id.time)
    lateinit var text: TextView

    @BindView(R.id.avatar1)
    lateinit var avatar1: ImageView

    @BindView(R.id.add1)
    lateinit var add1: FrameLayout

    @BindView(R.id.avatar2)
    lateinit var avatar2: ImageView

    @BindView(R.id.add2)
    lateinit var add2: FrameLayout

    @BindView(R.id.avatar3)
    lateinit var avatar3: ImageView

    @BindView(R.id.add3)
    lateinit var add3: FrameLayout

    @BindView(R.id.invited_list)
    lateinit var invitedList: RecyclerView

    @BindView(R.id.invite_success_container)
    lateinit var inviteSuccessContainer: ConstraintLayout

    @BindView(R.id.invite_button)
    lateinit var invite: TextView

    /**
     * A slot flag is true only when its slot is open for a new invite. All three start false and
     * stay false until the records request succeeds with a non-null list.
     */
    private var canInvite1: Boolean = false
    private var canInvite2: Boolean = false
    private var canInvite3: Boolean = false

    /**
     * Replaced with a new instance each time the completed-invites request succeeds.
     */
    private var adapter: InvitedListAdapter? = null

    companion object {
        /**
         * Builds the launch Intent only; the caller starts the activity.
         */
        fun newInstance(context: Context): Intent {
            return Intent(context, InviteNewActivity::class.java)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_invite_new
    }

    @OnClick(R.id.home_amount)
    fun viewAmount() {
        WalletDetailActivity.open(this)
        closeSuccess()
    }

    @OnClick(R.id.share)
    fun closeSuccess() {
        inviteSuccessContainer.visibility = View.GONE
    }

    override fun afterOnCreate() {
        // initInvite must run first because it installs the listeners; they read the slot flags
        // only when tapped, so they work whichever response arrives first or if none arrives.
        initInvite()
        getInviteInfo()
        getInviteResult()
        getMyInviteList()
        getInvitedUsers()
    }

    /**
     * True when at least one slot is still open.
     */
    private fun canInvite(): Boolean {
        return canInvite1 || canInvite2 || canInvite3
    }

    private fun initInvite() {
        // An avatar tap does something only while its own slot is open; a tap on a filled slot is
        // ignored.
        avatar1.setOnClickListener {
            if (canInvite1) {
                invite()
            }
        }
        avatar2.setOnClickListener {
            if (canInvite2) {
                invite()
            }
        }
        avatar3.setOnClickListener {
            if (canInvite3) {
                invite()
            }
        }
        // The main button shares while any slot is open; once all three are filled, or if the
        // records request never succeeded, it opens the wallet screen instead.
        invite.setOnClickListener {
            if (canInvite()) {
                invite()
            } else {
                WalletDetailActivity.open(this)
            }
        }
    }

    /**
     * Fetches the share configuration on each tap and shares only when data is present. Errors are
     * shown as a short message.
     */
    private fun invite() {
        // Every request here builds the same parameter map, holding only the access token, and
        // sends the same header values.
        val publicParams = HashMap<String, Any>()
        val accessToken = AppLog.accessToken(this)
        publicParams["access_token"] = accessToken

        val retrofit = RetrofitUtils.getHttpUtils(Constants.NEWURL)
        val mCallBack = object : RetrofitUtils.CallBack<BaseEntity<ShareConfigData>>() {

            override fun onSuccess(bean: BaseEntity<ShareConfigData>?) {
                // Once the activity is finishing, the response is dropped, so no share sheet or
                // toast appears over a closing screen.
                if (isFinishing) {
                    return
                }
                // A null body or null data does nothing and shows no message.
                val data = bean?.data
                if (data != null) {
                    ShotShareUtil.share(this@InviteNewActivity, data.link, data.title, data.desc, data.imgUrl)
                }
            }

            override fun onError(error: String) {
                if (isFinishing) {
                    return
                }
                Toast.makeText(this@InviteNewActivity, error, Toast.LENGTH_SHORT).show()
            }
        }

        retrofit.doGet("/api/invite/shareConfig", RetrofitUtils.header("5001", "1.7.0"), publicParams, mCallBack)
    }

    private fun getInviteInfo() {
        val publicParams = HashMap<String, Any>()
        val accessToken = AppLog.accessToken(this)
        publicParams["access_token"] = accessToken

        val retrofit = RetrofitUtils.getHttpUtils(Constants.NEWURL)
        val mCallBack = object : RetrofitUtils.CallBack<BaseEntity<InviteInfo>>() {

            override fun onSuccess(bean: BaseEntity<InviteInfo>?) {
                if (isFinishing) {
                    return
                }
                val data = bean?.data
                if (data != null) {
                    // The Glide request is tied to the cover view's context, and the placeholder
                    // shows until the image loads.
                    val context = cover.context
                    val options = RequestOptions()
                    options.placeholder(R.drawable.frlib_iamge_placeholder)
                    options.fitCenter()
                    Glide.with(context).load(data.mainImage).apply(options).into(cover)
                    // Start and end times are treated as seconds and multiplied by 1000 before
                    // formatting; for example, 1600000000 becomes 1600000000000 ms and is
                    // formatted as year/month/day.
                    text.text = "活动时间：${TimeUtil.millis2String(data.startTime * 1000, "yyyy/MM/dd")}-${TimeUtil.millis2String(data.endTime * 1000, "yyyy/MM/dd")}"
                }
            }

            // Errors are ignored, so the cover and date text keep their layout defaults.
            override fun onError(error: String) {
            }
        }

        retrofit.doGet("/api/invite/info", RetrofitUtils.header("5001", "1.7.0"), publicParams, mCallBack)
    }

    private fun getInviteResult() {
        val publicParams = HashMap<String, Any>()
        val accessToken = AppLog.accessToken(this)
        publicParams["access_token"] = accessToken

        val retrofit = RetrofitUtils.getHttpUtils(Constants.NEWURL)
        val mCallBack = object : RetrofitUtils.CallBack<BaseEntity<List<InviteResult>>>() {

            override fun onSuccess(bean: BaseEntity<List<InviteResult>>?) {
                if (isFinishing) {
                    return
                }
                // A null body, null data or an empty list all count as 0. Only a non-empty list
                // shows the success panel; otherwise the panel keeps its layout visibility.
                val results = bean?.data?.size ?: 0
                if (results > 0) {
                    inviteSuccessContainer.visibility = View.VISIBLE
                }
            }

            override fun onError(error: String) {
            }
        }

        retrofit.doGet("/api/invite/gifts", RetrofitUtils.header("5001", "1.7.0"), publicParams, mCallBack)
    }

    private fun getMyInviteList() {
        val publicParams = HashMap<String, Any>()
        val accessToken = AppLog.accessToken(this)
        publicParams["access_token"] = accessToken

        val retrofit = RetrofitUtils.getHttpUtils(Constants.NEWURL)
        val mCallBack = object : RetrofitUtils.CallBack<BaseEntity<List<InviteRecord>>>() {

            override fun onSuccess(bean: BaseEntity<List<InviteRecord>>?) {
                if (isFinishing) {
                    return
                }
                val data = bean?.data
                if (data != null) {
                    // All slots are marked open first, then one slot is closed for each record in
                    // order.
                    canInvite1 = true
                    canInvite2 = true
                    canInvite3 = true
                    if (data.isNotEmpty()) {
                        // Only indices 0 to 2 match a branch, so a fourth record or any later one
                        // is ignored. For example, with two records slots 1 and 2 show avatars and
                        // hide their add overlays, while slot 3 stays open.
                        data.forEachIndexed { index, inviteRecord ->
                            when (index) {
                                0 -> {
                                    canInvite1 = false
                                    add1.visibility = View.GONE
                                    val context = avatar1.context
                                    // FitCenter runs before CircleCrop, so the avatar is scaled to
                                    // fit and then cut to a circle; the thumbnail request uses the
                                    // same options.
                                    val options = RequestOptions().transform(FitCenter(), CircleCrop())
                                    Glide.with(context).load(inviteRecord.avatar).apply(options)
                                            .thumbnail(glideRequestBuilder(context, options, null))
                                            .into(avatar1)
                                }
                                1 -> {
                                    canInvite2 = false
                                    add2.visibility = View.GONE
                                    val context = avatar2.context
                                    val options = RequestOptions().transform(FitCenter(), CircleCrop())
                                    Glide.with(context).load(inviteRecord.avatar).apply(options)
                                            .thumbnail(glideRequestBuilder(context, options, null))
                                            .into(avatar2)
                                }
                                2 -> {
                                    canInvite3 = false
                                    add3.visibility = View.GONE
                                    val context = avatar3.context
                                    val options = RequestOptions().transform(FitCenter(), CircleCrop())
                                    Glide.with(context).load(inviteRecord.avatar).apply(options)
                                            .thumbnail(glideRequestBuilder(context, options, null))
                                            .into(avatar3)
                                }
                            }
                        }

                    }

                    // The label changes only when all three slots are filled. An empty list keeps
                    // every slot open and leaves the label as it is.
                    if (!canInvite()) {
                        invite.text = "查看红包"
                    }
                }
            }

            // On error the flags stay false, so avatar taps do nothing and the main button opens
            // the wallet screen.
            override fun onError(error: String) {
            }
        }

        retrofit.doGet("/api/invite/records", RetrofitUtils.header("5001", "1.7.0"), publicParams, mCallBack)
    }

    private fun getInvitedUsers() {
        val publicParams = HashMap<String, Any>()
        val accessToken = AppLog.accessToken(this)
        publicParams["access_token"] = accessToken

        val retrofit = RetrofitUtils.getHttpUtils(Constants.NEWURL)
        val mCallBack = object : RetrofitUtils.CallBack<BaseEntity<List<InvitedUser>>>() {

            override fun onSuccess(bean: BaseEntity<List<InvitedUser>>?) {
                if (isFinishing) {
                    return
                }
                val data = bean?.data
                if (data != null) {
                    // The layout manager and adapter are set only after a successful response, so
                    // the list has no adapter until then.
                    invitedList.layoutManager = LinearLayoutManager(this@InviteNewActivity)
                    adapter = InvitedListAdapter()
                    invitedList.adapter = adapter
                    adapter?.setData(data)
                    // Auto-scroll the list slowly when it has more entries than fit on screen
                    if (data.isNotEmpty() && data.size > 5) {
                        // Any earlier timer is disposed first, so a reload never leaves two timers
                        // scrolling the same list.
                        autoScrollTimer?.dispose()
                        // At one tick every 16 ms, about 62 ticks per second at 2 px each, the
                        // list moves about 125 px per second. The ticks are delivered on the main
                        // thread because scrollBy touches the view.
                        autoScrollTimer = Observable.interval(16, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    invitedList.scrollBy(0, 2)
                                }, {})
                    }
                }
            }

            override fun onError(error: String) {
            }
        }

        retrofit.doGet("/api/invite/completeRecords", RetrofitUtils.header("5001", "1.7.0"), publicParams, mCallBack)
    }

    /**
     * Holds the interval subscription, which would otherwise keep ticking indefinitely.
     */
    private var autoScrollTimer: Disposable? = null

    override fun onDestroy() {
        // Disposing before super.onDestroy stops the ticks before the views are torn down, so
        // scrollBy is never called on a destroyed screen.
        autoScrollTimer?.dispose()
        autoScrollTimer = null
        super.onDestroy()
    }

}
