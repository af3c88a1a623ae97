/*
 * Builds a full-screen dialog card for one nearby user from a NearByBean user record, filling
 * avatar, name, sport, mileage, totals, signature and hobby tags in the constructor. A card for
 * the current user hides the follow, like and chat controls and shows an edit-profile button and
 * clickable fan and like counts instead. The constructor always fires two status requests, whose
 * callbacks set the follow and like state and open two boolean gates. Follow and like clicks do
 * nothing until their gate is open. Each toggle request closes its gate while it is in flight and
 * reopens it when the request ends, so taps cannot stack up.
 */
package com.TalteVo.control.activity.mainstart

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.TalteVo.R
import com.TalteVo.control.activity.UserAccountActivity
import com.TalteVo.control.newBean.bean.CancelLikeRecordBean
import com.TalteVo.control.newBean.bean.DoLikeRecordBean
import com.TalteVo.control.newBean.bean.GetUserLikeStatusBean
import com.TalteVo.control.newBean.bean.GetUsersLikeStatusBean
import com.TalteVo.control.newBean.bean.NearByBean
import com.TalteVo.control.newBean.fragmentSocial.SocialFansFragment
import com.TalteVo.control.newBean.fragmentSocial.SocialLikeFragment
import com.TalteVo.control.newBean.fragmentSocial.attention.SocialAttentionCancelBean
import com.TalteVo.control.newBean.fragmentSocial.fans.SocialFansAddBean
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import com.fenbenia.basic.AppLog

import io.rong.imkit.RongIM

import java.math.BigDecimal

import kotlin.math.roundToInt

/**
 * The user bean and the self flag are read once in init. The like, follow and chat views are kept
 * as fields so the network callbacks can update them after construction.
 */
class UserCardDialog(
    context: Context,
    themeResId: Int,
    user: NearByBean.DataBean.UsersBean,
    selfCard: Boolean
) : Dialog(context, themeResId) {
    private val userBean: NearByBean.DataBean.UsersBean = user
    private val isSelfCard: Boolean = selfCard
    private var user_attention: TextView? = null
    private var user_like: ImageView? = null
    private var user_talk: ImageView? = null
    /**
     * Current follow state (following or not). It is set only by the status request or by a
     * successful add or delete, and it decides which of those two requests the follow button
     * sends.
     */
    private var attentionStatus = false //关注状态
    /**
     * Gate for the follow button. It starts false, becomes true once the status arrives, and is
     * false while an add or delete request is pending.
     */
    private var getAttentionFlag = false
    /**
     * Gate for the like button, with the same rules as getAttentionFlag. If the status request
     * fails or returns no data, it stays false and like taps are ignored.
     */
    private var getLikeFlag = false
    private var likeFlagStatus = false
    /**
     * Id of the like entry returned by the server. It comes from the status request or from a
     * successful like, and setLikeCancel sends it back.
     */
    private var record_like_log_id = 0

    init {
        setContentView(R.layout.zoo_popwindow_user_card)
        val layout_root = findViewById<RelativeLayout>(R.id.layout_root)
        layout_root.setOnClickListener { dismiss() }
        user_attention = findViewById<TextView>(R.id.user_attention)
        val sport_type_iv = findViewById<ImageView>(R.id.sport_type_iv)
        val sport_type_text = findViewById<TextView>(R.id.sport_type_text)
        val user_mileage = findViewById<TextView>(R.id.user_mileage)
        val layout_mileage = findViewById<LinearLayout>(R.id.user_layout_mileage)
        val user_header = findViewById<ImageView>(R.id.user_header)
        val user_card_name = findViewById<TextView>(R.id.user_card_name)
        val user_fans_count = findViewById<TextView>(R.id.user_fans_count)
        val user_likes_count = findViewById<TextView>(R.id.user_likes_count)
        val user_signature = findViewById<TextView>(R.id.user_signature)
        val user_sport_type_flow = findViewById<TagFlowLayout>(R.id.user_sport_type_flow)
        val user_frequency = findViewById<TextView>(R.id.user_frequency)
        val user_layout_frequency = findViewById<LinearLayout>(R.id.user_layout_frequency)
        val user_recording_first = findViewById<TextView>(R.id.user_recording_first)
        val user_recording_second = findViewById<TextView>(R.id.user_recording_second)
        val user_recording = findViewById<LinearLayout>(R.id.user_recording)
        val layout_operations = findViewById<LinearLayout>(R.id.layout_operations)
        user_like = findViewById<ImageView>(R.id.iv_user_like)
        user_talk = findViewById<ImageView>(R.id.iv_user_talk)
        val user_btn_improve = findViewById<TextView>(R.id.user_btn_improve)

        // Self card means no follow, like or chat. Fan and like counts are enabled only here, so
        // their click listeners take effect only on your own card.
        if (isSelfCard) {
            user_attention!!.visibility = View.GONE
            layout_operations.visibility = View.GONE
            user_btn_improve.visibility = View.VISIBLE
            layout_mileage.visibility = View.GONE
            user_fans_count.isEnabled = true
            user_likes_count.isEnabled = true
        } else {
            user_attention!!.visibility = View.VISIBLE
            layout_operations.visibility = View.VISIBLE
            user_btn_improve.visibility = View.GONE
            layout_mileage.visibility = View.VISIBLE
            user_fans_count.isEnabled = false
            user_likes_count.isEnabled = false
        }

        // Maps the sport code to an icon and label. A null code hides both views, codes 13, 14 and
        // 15 share the skiing entry, and any unknown code falls back to running.
        when (userBean.current_sports_type) {
            null -> {
                sport_type_iv.visibility = View.GONE
                sport_type_text.visibility = View.GONE
            }
            "0" -> {
                sport_type_iv.setImageResource(R.drawable.mainstart_walk_imgblo)
                sport_type_text.text = "徒步"
            }
            "1" -> {
                sport_type_iv.setImageResource(R.drawable.icon_running)
                sport_type_text.text = "跑步"
            }
            "2" -> {
                sport_type_iv.setImageResource(R.drawable.icon_biking)
                sport_type_text.text = "骑行"
            }
            "10" -> {
                sport_type_iv.setImageResource(R.drawable.mainstart_longboard_imgblo)
                sport_type_text.text = "滑板"
            }
            "13", "14", "15" -> {
                sport_type_iv.setImageResource(R.drawable.icon_skiing)
                sport_type_text.text = "滑雪"
            }
            else -> {
                sport_type_iv.setImageResource(R.drawable.icon_running)
                sport_type_text.text = "跑步"
            }
        }

        // On another user's card, a nonzero current_distance is shown as is, with no unit
        // conversion.
        if (!isSelfCard && userBean.current_distance != 0) {
            layout_mileage.visibility = View.VISIBLE
            user_mileage.text = "" + userBean.current_distance
        }

        // A missing or "0" average speed hides the whole totals block, even when total_distance is
        // set.
        if (userBean.avg_speed == null || userBean.avg_speed == "0") {
            user_recording.visibility = View.GONE
        } else {
            user_recording.visibility = View.VISIBLE
            if (userBean.total_distance == null || userBean.total_distance == "null") {
                user_recording_first.text = "0 km"
            } else {
                // total_distance is a string in meters, so dividing by 1000 gives km; for example
                // "1500" becomes 1.5.
                val total_distance = userBean.total_distance.toDouble() / 1000
                // When the km value prints as 7 or more characters, it is rounded to a whole
                // number first. For example, "12345678" m gives 12345.678, which prints as 9
                // characters, so it becomes 12346, then 12346.00 at scale 2, and the text is
                // "12346.0 km".
                if (7 <= ("" + total_distance).length) {
                    user_recording_first.text = "" + total_distance.roundToInt()
                        .toBigDecimal().setScale(2, 4).toDouble().toString() + " km"
                } else {
                    user_recording_first.text = "" + BigDecimal(total_distance).setScale(
                        2,
                        4
                    ).toDouble()
                        .toString() + " km"
                }
            }
            user_recording_second.text = userBean.avg_speed + " km/h"
        }

        // && binds tighter than ||, so the card is anonymous when both name and avatar are null,
        // both are empty, or is_anonymous is 1. An anonymous card shows the app logo and a fixed
        // name, and hides the follow button.
        if (userBean.nickname == null && userBean.avatar == null || userBean.nickname == "" && userBean.avatar == "" || userBean.is_anonymous == 1) {
            Glide.with(context)
                .load(R.drawable.logo)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(user_header)

            user_card_name.text = "匿名用户"
            user_attention!!.visibility = View.GONE
        } else {
            Glide.with(context)
                .load(userBean.avatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(user_header)
            user_card_name.text = userBean.nickname
        }

        user_likes_count.text = "" + userBean.liked_nums
        user_fans_count.text = "" + userBean.fans_nums
        // These listeners fire only when the counts are enabled, which happens only on the self
        // card.
        user_likes_count.setOnClickListener {
            context.startActivity(Intent(context, SocialLikeFragment::class.java))
        }
        user_fans_count.setOnClickListener {
            context.startActivity(Intent(context, SocialFansFragment::class.java))
        }

        // The literal string "null" is treated like a real null, and an empty signature is hidden
        // too.
        if (userBean.talk == null || userBean.talk == "null") {
            user_signature.visibility = View.GONE
        } else {
            if (userBean.talk.length > 0) {
                user_signature.visibility = View.VISIBLE
                user_signature.text = userBean.talk
            } else
                user_signature.visibility = View.GONE
        }

        if (userBean.hobby_name == null || userBean.hobby_name == "") {
            user_sport_type_flow.visibility = View.GONE
        } else {
            // Hobbies come as one comma-separated string. At most 4 are kept, so "a,b,c,d,e"
            // yields [a,b,c,d].
            val hobby_name = userBean.hobby_name.split(",").toTypedArray()
            val shownCount = if (hobby_name.size <= 4) hobby_name.size else 4
            val list = ArrayList(hobby_name.toList().subList(0, shownCount))
            val adapter: TagAdapter<String> = object : TagAdapter<String>(list) {
                override fun getView(parent: FlowLayout, position: Int, s: String): View {
                    val tv = LayoutInflater.from(context)
                        .inflate(R.layout.mingpian_sport_type, null) as TextView
                    tv.text = list[position]
                    // The fourth tag (position 3) always shows "..." in place of its name, even
                    // when there are exactly four hobbies.
                    if (position == 3) {
                        tv.text = "..."
                    }
                    return tv
                }
            }
            user_sport_type_flow.adapter = adapter
        }

        // A record count of 0 hides the frequency row, and any other value is shown as is.
        if (userBean.record_cnt == 0) {
            user_layout_frequency.visibility = View.GONE
        } else {
            user_layout_frequency.visibility = View.VISIBLE
            user_frequency.text = "" + userBean.record_cnt
        }

        // Loads the follow state. Until its callback sets getAttentionFlag, the click below does
        // nothing, so the user cannot toggle before the state is known.
        getAttentionFlag()
        user_attention!!.setOnClickListener {
            if (getAttentionFlag) {
                if (attentionStatus) {
                    cancelAttention()
                } else {
                    setAttention()
                }
            }
        }

        // Loads the like state in the same way. The like click also checks for anonymity, and it
        // silently skips users with no nickname or a user_id of 0.
        getUserLikeFlag()
        user_like!!.setOnClickListener {
            if (getLikeFlag) {
                if (userBean.is_anonymous == 1) {
                    Toast.makeText(context, "匿名用户不可以点赞哟！", Toast.LENGTH_SHORT).show()
                } else if (userBean.nickname == null || userBean.user_id == 0) {
                } else {
                    if (likeFlagStatus) {
                        setLikeCancel()
                    } else {
                        setLike()
                    }
                }
            }
        }

        // Chat uses the same anonymity and missing-user checks as like. It opens a private chat
        // keyed by the user_id as a string, with the nickname as the title.
        user_talk!!.setOnClickListener {
            if (userBean.is_anonymous == 1) {
                Toast.makeText(context, "匿名用户不可以聊天哟！", Toast.LENGTH_SHORT).show()
            } else if (userBean.nickname == null || userBean.user_id == 0) {
            } else {
                RongIM.getInstance()
                    .startPrivateChat(context, "" + userBean.user_id, userBean.nickname)
            }
        }

        user_btn_improve.setOnClickListener {
            context.startActivity(Intent(context, UserAccountActivity::class.java))
        }

        // Sets the enter/exit animation and stretches the window to match the parent in both
        // directions. The layout_root tap-to-dismiss above relies on the root covering this
        // full-size window.
        val window: Window? = window
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowAnim)
        }
        val attributes: WindowManager.LayoutParams? = window?.attributes
        if (attributes != null) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        if (attributes != null) {
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        }
        val window1 = window
        if (window1 != null) {
            // The changed attributes are written back so the window applies the new size.
            window1.attributes = attributes
        }
    }

    /**
     * 获取点赞状态
     *
     */
    private fun getUserLikeFlag() {
        // Queries the like state for the user's record_data_id. This is a POST with access token
        // and record id, and it passes context to accessToken, unlike the other calls.
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost(
            "api/record/getUserLikeStatus",
            RetrofitUtils.header("5001", "1.7.0"),
            RetrofitUtils.parameter(
                "access_token,record_data_id",
                AppLog.accessToken(context),
                "" + userBean.record_data_id
            ),
            object :
                RetrofitUtils.CallBack<GetUserLikeStatusBean>() {
                override fun onSuccess(bean: GetUserLikeStatusBean?) {
                    Log.e("Resp", "点赞状态: $bean")
                    // Anything other than a non-null bean with data leaves getLikeFlag false. A
                    // like_status other than 0 or 1 sets no icon but still opens the gate.
                    if (bean != null && bean.data != null && user_like != null) {
                        val like_status = bean.data.like_status
                        // Saved here so an unlike works even if the user never liked during this
                        // dialog.
                        record_like_log_id = bean.data.record_like_log_id
                        when (like_status) {
                            0 -> {
                                user_like!!.setImageResource(R.drawable.zoo_icon_comment_like)
                                likeFlagStatus = false
                            }
                            1 -> {
                                user_like!!.setImageResource(R.drawable.zoo_icon_comment_liked)
                                likeFlagStatus = true
                            }
                        }
                        getLikeFlag = true
                    }
                }

                override fun onError(error: String) {
                }
            })
    }

    /**
     * 点赞操作
     *
     */
    private fun setLike() {
        // Closed before the request, so a second tap cannot send a second like before this one
        // ends.
        getLikeFlag = false
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost(
            "api/record/doLikeRecord", RetrofitUtils.header("5001", "1.7.0"),
            RetrofitUtils.parameter(
                "access_token,record_data_id",
                AppLog.accessToken(),
                "" + userBean.record_data_id
            ), object : RetrofitUtils.CallBack<DoLikeRecordBean>() {
                override fun onSuccess(bean: DoLikeRecordBean?) {
                    Log.e("Resp", "点赞: $bean")
                    // Only code 0 counts as success. Any other code leaves the icon and
                    // likeFlagStatus unchanged, but the gate still reopens.
                    if (bean != null && bean.code == 0) {
                        // The new entry id replaces the old one, so a later cancel targets this
                        // like.
                        record_like_log_id = bean.data.record_like_log_id
                        Toast.makeText(context, "点赞成功", Toast.LENGTH_SHORT)
                            .show()
                        user_like!!.setImageResource(R.drawable.zoo_icon_comment_liked)
                        likeFlagStatus = true
                    }
                    getLikeFlag = true
                }

                override fun onError(error: String) {
                    getLikeFlag = true
                }
            })
    }

    /**
     * 取消点赞
     *
     */
    private fun setLikeCancel() {
        // Unlike sends the stored record_like_log_id, not the record_data_id, so it depends on a
        // value set earlier by getUserLikeFlag or setLike.
        getLikeFlag = false
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost(
            "api/record/cancelLikeRecord",
            RetrofitUtils.header("5001", "1.7.0"),
            RetrofitUtils.parameter(
                "access_token,record_like_log_id",
                AppLog.accessToken(),
                "" + record_like_log_id
            ), object : RetrofitUtils.CallBack<CancelLikeRecordBean>() {
                override fun onSuccess(bean: CancelLikeRecordBean?) {
                    Log.e("Resp", "取消点赞: $bean")
                    if (bean != null && bean.code == 0) {
                        Toast.makeText(context, "取消点赞成功", Toast.LENGTH_SHORT).show()
                        user_like!!.setImageResource(R.drawable.zoo_icon_comment_like)
                        likeFlagStatus = false
                    }
                    getLikeFlag = true
                }

                override fun onError(error: String) {
                    getLikeFlag = true
                }
            })
    }

    /**
     * 获取关注状态
     *
     */
    private fun getAttentionFlag() {
        // Queries the follow state by passing the user's id as fid. getAttentionFlag opens only if
        // bean, data and the view are all present.
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("api/follow/status",
            RetrofitUtils.header("5001", "1.7.0"),
            RetrofitUtils.parameter(
                "access_token,fid",
                AppLog.accessToken(),
                "" + userBean.user_id
            ),
            object : RetrofitUtils.CallBack<GetUsersLikeStatusBean>() {
                override fun onSuccess(bean: GetUsersLikeStatusBean?) {
                    if (bean != null && bean.data != null && user_attention != null) {
                        val status = bean.data.status
                        when (status) {
                            0 -> {
                                user_attention!!.text = "关注"
                                user_attention!!.setBackgroundResource(R.drawable.bg_3e6d98_radius_3)
                                attentionStatus = false
                            }
                            1 -> {
                                user_attention!!.text = "已关注"
                                user_attention!!.setBackgroundResource(R.drawable.bg_3e6d98_radius_3)
                                attentionStatus = true
                            }
                        }
                        getAttentionFlag = true
                    }
                }

                // On error, the failure is only logged, so getAttentionFlag stays false and the
                // follow button stays inert.
                override fun onError(error: String) {
                    Log.e("Resp", "getattentionstatus onError: $error")
                }
            })
    }

    /**
     * 关注
     *
     */
    private fun setAttention() {
        // Closed while the add request is pending, and reopened in both callbacks.
        getAttentionFlag = false
        val map = RetrofitUtils.parameter()
        map.put("access_token", AppLog.accessToken())
        // The add call sends the user id under the key fid, while cancelAttention sends it under
        // uid.
        map.put("fid", userBean.user_id)
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet(
            "api/follow/add", RetrofitUtils.header(
                "5001", "1.7.0"
            ), map,
            object : RetrofitUtils.CallBack<SocialFansAddBean>() {
                override fun onSuccess(bean: SocialFansAddBean?) {
                    if (bean != null && bean.code == 0) {
                        // The toast shows the server's msg text, and on success the button
                        // switches to the followed label.
                        Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show()
                        user_attention!!.text = "已关注"
                        user_attention!!.setBackgroundResource(R.drawable.bg_3e6d98_radius_3)
                        attentionStatus = true
                    }
                    getAttentionFlag = true
                }

                override fun onError(error: String) {
                    getAttentionFlag = true
                }
            })
    }

    /**
     * 取消关注
     *
     */
    private fun cancelAttention() {
        // Mirrors setAttention: gate closed, GET request, state changed only on code 0, gate
        // reopened on any result.
        getAttentionFlag = false
        val header = RetrofitUtils.header("5001", "1.7.0")
        val map = RetrofitUtils.parameter()
        map.put("access_token", AppLog.accessToken())
        map.put("uid", userBean.user_id)

        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("api/follow/del",
            header, map,
            object : RetrofitUtils.CallBack<SocialAttentionCancelBean>() {
                override fun onSuccess(bean: SocialAttentionCancelBean?) {
                    // On code 0 the label reverts to the follow text and attentionStatus becomes
                    // false, so the next tap calls setAttention.
                    if (bean != null && bean.code == 0) {
                        Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show()
                        user_attention!!.text = "关注"
                        user_attention!!.setBackgroundResource(R.drawable.bg_3e6d98_radius_3)
                        attentionStatus = false
                    }
                    getAttentionFlag = true
                }

                override fun onError(error: String) {
                    getAttentionFlag = true
                }
            })
    }
}
