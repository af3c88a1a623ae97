/*
 * Shows a full-screen dialog that lists the user's teams, lets the user create a team, and toggles
 * whether friends are shown. The team list is fetched over HTTP when the dialog is built, again
 * after a successful creation, and whenever an ExitTeamEvent arrives while the dialog is
 * registered with EventBus. The create form is an overlay inside the same layout. It opens from
 * the add button or the empty placeholder and hides on close or on success. The friend switch
 * saves its state in shared preferences and posts the outcome as a SwitchFriendShowEvent for other
 * subscribers.
 */
package com.TalteVo.control.activity.mainstart

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.TalteVo.R
import com.TalteVo.control.newBean.bean.AddTeamBean
import com.TalteVo.control.newBean.bean.TeamFriendBean
import com.TalteVo.control.newBean.bean.TeamListBean
import com.TalteVo.eventbus.ExitTeamEvent
import com.TalteVo.eventbus.SwitchFriendShowEvent
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.TalteVo.utils.SharedPreferenceUtil
import com.fenbenia.basic.AppLog

import java.util.Collections
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The constructor is private, so getInstance is the way to build one, and every instance gets the
 * window sizing done there.
 */
class TeamUpBottomDialog private constructor(private val ctx: Activity, themeResId: Int) :
    Dialog(ctx, themeResId) {

    /**
     * Each view property is a lazy lookup, so it resolves on first use, which must come after
     * setContentView in init has inflated the layout.
     */
    val closeBottomCard by lazy { findViewById<ImageView>(R.id.close_bottom_card) }
    val layoutAdd by lazy { findViewById<FrameLayout>(R.id.layout_add) }
    val switchView by lazy { findViewById<Switch>(R.id.switch_only_teammate) }

    val teamList by lazy { findViewById<RecyclerView>(R.id.rv_team_list) }
    val emptyView by lazy { findViewById<FrameLayout>(R.id.layout_empty) }
    val emptyAdd by lazy { findViewById<CardView>(R.id.layout_empty_card) }


    val createView by lazy { findViewById<ConstraintLayout>(R.id.layout_create_pop) }
    val createName by lazy { findViewById<EditText>(R.id.et_create_name) }
    val createClose by lazy { findViewById<ImageView>(R.id.iv_close) }
    val createConfirm by lazy { findViewById<TextView>(R.id.create_button) }

    val teamAdapter by lazy { TeamUpAdapter(ctx) }

    companion object {
        /**
         * Builds the dialog with the bottom dialog theme and stretches its window to match the
         * parent in both width and height.
         */
        fun getInstance(activity: Activity): TeamUpBottomDialog {
            val dialog = TeamUpBottomDialog(activity, R.style.bottom_dialog_style)
            val window = dialog.window
            val paramsWindow = window?.attributes
            paramsWindow?.width = WindowManager.LayoutParams.MATCH_PARENT
            paramsWindow?.height = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes = paramsWindow
            return dialog
        }
    }

    init {
        // This must run before anything else in init, because the listeners below touch the lazy
        // view properties.
        setContentView(R.layout.main_start_team_up_dialog)

        closeBottomCard.setOnClickListener {
            dismiss()
        }

        layoutAdd.setOnClickListener {
            // Clearing the field each time the overlay opens keeps text from an earlier attempt
            // out of the form.
            createName.text.clear()
            createView.visibility = View.VISIBLE
        }
        emptyAdd.setOnClickListener {
            createName.text.clear()
            createView.visibility = View.VISIBLE
        }
        //点击创建-右上角关闭按钮
        createClose.setOnClickListener { createView.visibility = View.GONE }
        //点击创建-底部创建按钮
        createConfirm.setOnClickListener {
            confirmCreate()
        }

        // The stored state defaults to checked when nothing has been saved. It is applied before
        // the listener is attached, so restoring it does not call setFriendShow or start a
        // request.
        val friendShown = SharedPreferenceUtil.getBestDoInfoSharedPreference().getBoolean("isFriend", true)
        switchView.isChecked = friendShown
        switchView.setOnCheckedChangeListener { _, isChecked ->
            setFriendShow(isChecked)
        }

        teamList.layoutManager = LinearLayoutManager(ctx)
        teamList.adapter = teamAdapter
        getTeamData()
    }

    /**
     * Loads the teams for the current access token into the adapter. Each call issues a new
     * request, and every response that carries a list overwrites the adapter's contents.
     */
    private fun getTeamData() {
        RetrofitUtils.getHttpUtils(Constants.NEWURL)
            .doGet(
                "api/team/teamlist",
                RetrofitUtils.header("5001", "1.0.0"),
                RetrofitUtils.parameter("access_token", AppLog.accessToken(ctx)),
                object : RetrofitUtils.CallBack<TeamListBean>() {
                    override fun onSuccess(bean: TeamListBean?) {
                        // A null body or null list leaves the current views unchanged. An empty
                        // list clears the adapter and shows the placeholder.
                        if (bean?.data?.data != null) {
                            if (bean.data.data.isEmpty()) {
                                emptyView.visibility = View.VISIBLE
                                teamAdapter.setTeamList(bean.data.data)
                            } else {
                                emptyView.visibility = View.GONE
                                teamAdapter.setTeamList(bean.data.data)
                            }
                        }
                    }

                    // On failure only the placeholder is shown, and the adapter keeps whatever
                    // rows it already had.
                    override fun onError(error: String) {
                        emptyView.visibility = View.VISIBLE
                    }
                })
    }

    /**
     * An empty name stops here with a toast. A name made only of spaces is not empty and is sent
     * as typed, together with the token and nickname.
     */
    private fun confirmCreate() {
        val teamName = createName.text.toString()
        if (teamName.isEmpty()) {
            Toast.makeText(ctx, "队名不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        val params = HashMap<String, Any>()
        params["access_token"] = AppLog.accessToken(ctx)
        params["nickname"] = AppLog.nickname(ctx)
        params["name"] = teamName
        RetrofitUtils.getHttpUtils(Constants.NEWURL)
            .doPost("api/team/addteam",
                RetrofitUtils.header("5001", "1.0.0"),
                params,
                object : RetrofitUtils.CallBack<AddTeamBean>() {
                    override fun onSuccess(bean: AddTeamBean?) {
                        // Only code 0 counts as success. A null body or any other code gives the
                        // same toast as a network error, and the overlay stays open so the user
                        // can try again.
                        if (bean != null && bean.code == 0) {
                            Toast.makeText(ctx, "创建成功", Toast.LENGTH_SHORT).show()
                            val manager =
                                ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            manager.hideSoftInputFromWindow(createName.windowToken, 0)
                            //此处刷新队伍列表
                            getTeamData()
                            createView.visibility = View.GONE
                        } else {
                            Toast.makeText(ctx, "队伍创建失败，请稍后重试", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(error: String) {
                        Toast.makeText(ctx, "队伍创建失败，请稍后重试", Toast.LENGTH_SHORT).show()
                    }
                })
    }

    /**
     * The switch stays disabled until an outcome is handled, so a second toggle cannot start
     * another request while one is pending. The preference is saved before the request, so the
     * stored state follows the switch even if the fetch fails.
     */
    private fun setFriendShow(isChecked: Boolean) {
        switchView.isEnabled = false
        SharedPreferenceUtil.getBestDoInfoSharedPreference().edit()
            .putBoolean("isFriend", isChecked).apply()
        if (isChecked) {
            RetrofitUtils.getHttpUtils(Constants.NEWURL)
                .doGet("api/team/teamfriend",
                    RetrofitUtils.header("5001", "1.0.0"),
                    RetrofitUtils.parameter("access_token", AppLog.accessToken(ctx)),
                    object : RetrofitUtils.CallBack<TeamFriendBean>() {
                        override fun onSuccess(bean: TeamFriendBean?) {
                            switchView.isEnabled = true
                            // If the body is null, the code is not 0, or the data is null, the
                            // switch is re-enabled but no event is posted. By contrast, onError
                            // below posts true with an empty list.
                            if (bean != null && bean.code == 0 && bean.data != null) {
                                EventBus.getDefault()
                                    .post(SwitchFriendShowEvent(true, bean.data))
                            }
                        }

                        override fun onError(error: String) {
                            EventBus.getDefault().post(
                                SwitchFriendShowEvent(
                                    true, Collections.emptyList()
                                )
                            )
                            switchView.isEnabled = true
                        }
                    })

        } else {
            // Turning the switch off needs no request, so subscribers get false with an empty list
            // at once.
            EventBus.getDefault().post(
                SwitchFriendShowEvent(
                    false,
                    Collections.emptyList()
                )
            )
            switchView.isEnabled = true
        }

    }

    /**
     * Registration is paired with the unregister in onStop, which a Dialog runs on dismissal. This
     * way ExitTeamEvent is only received while the dialog is showing.
     */
    override fun show() {
        super.show()
        EventBus.getDefault().register(this)
        Log.e(Companion.javaClass.simpleName, "onShow")
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        Log.e(Companion.javaClass.simpleName, "onStop")
    }

    /**
     * Events are delivered on the main thread, and each one reloads the team list so that a team
     * left elsewhere disappears from the rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExitTeam(event: ExitTeamEvent) {
        getTeamData()
    }
}
