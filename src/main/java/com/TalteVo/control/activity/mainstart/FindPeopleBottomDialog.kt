/*
 * Shows a full-screen bottom dialog that asks the server for nearby users as soon as it is built
 * and lists them. getInstance creates it with the bottom dialog style and stretches its window in
 * both dimensions. The init block then inflates the layout, wires the close button and the list,
 * and sends the request. The callback fills userList, hands it to SearchPeopleAdapter and toggles
 * the empty view. Tapping a person posts a SelectPeopleEvent with that user's uid on the default
 * EventBus and closes the dialog.
 */
package com.TalteVo.control.activity.mainstart

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.TalteVo.R
import com.TalteVo.control.adapter.SearchPeopleAdapter
import com.TalteVo.control.newBean.bean.NearByBean
import com.TalteVo.model.VenuesUsersInfo
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.TalteVo.eventbus.SelectPeopleEvent
import com.fenbenia.basic.AppLog

import org.greenrobot.eventbus.EventBus

/**
 * The constructor is private, so instances come from getInstance, which also sizes the window;
 * latitude_me is declared var but is only read here.
 */
class FindPeopleBottomDialog private constructor(private val ctx: Activity, themeId: Int,
                                                 private val longitude_me: Double,
                                                 private var latitude_me: Double
) : Dialog(ctx, themeId) {

    /**
     * Holds the parsed results; it is cleared at the start of every request and passed to the
     * adapter once the reply has been parsed.
     */
    private val userList = mutableListOf<VenuesUsersInfo>()
    /**
     * First touched in init, when it is attached to peopleList; its callback dismisses the dialog
     * right after posting the selection, so picking a person always ends the dialog.
     */
    private val adapter by lazy {
        SearchPeopleAdapter(object : SearchPeopleAdapter.SearchPeopleCallback{
            override fun onSelectPeople(userInfo: VenuesUsersInfo) {
                EventBus.getDefault().post(SelectPeopleEvent(userInfo.uid))
                dismiss()
            }
        })
    }

    /**
     * These lookups run on first use, so they must not be read before setContentView in init, or
     * findViewById finds nothing and the lazy value keeps that result.
     */
    val closeBottomCard by lazy { findViewById<FrameLayout>(R.id.close_bottom_card) }
    val emptyView by lazy { findViewById<LinearLayout>(R.id.empty_view) }
    val peopleList by lazy { findViewById<RecyclerView>(R.id.people_list) }


    companion object {
        /**
         * By the time this returns, the request has already been sent, because init runs inside
         * the constructor; if the window is null, the safe calls just skip the sizing.
         */
        fun getInstance(activity:Activity, longitude: Double, latitude: Double): FindPeopleBottomDialog {
            val ret = FindPeopleBottomDialog(activity, R.style.bottom_dialog_style, longitude, latitude)
            val window = ret.window
            val layout = window?.attributes
            layout?.width = WindowManager.LayoutParams.MATCH_PARENT
            layout?.height = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes = layout
            return ret
        }
    }


    /**
     * Order matters: the content view must exist before the lazy views resolve, and the adapter
     * must be attached before getNearbyUsers so the reply has a list to fill.
     */
    init {
        setContentView(R.layout.main_start_find_people_dialog)
        closeBottomCard.setOnClickListener {
            dismiss()
        }
        peopleList.layoutManager = LinearLayoutManager(ctx)
        peopleList.adapter = adapter
        getNearbyUsers()
    }


    /**
     * Posts the access token, the caller's coordinates as strings, a distance of "500" and type 2.
     */
    private fun getNearbyUsers() {
        userList.clear()
        val parameterMap = mutableMapOf<String, Any?>()
        parameterMap["access_token"] = AppLog.accessToken(ctx)
        parameterMap["longitude"] = "$longitude_me"
        parameterMap["latitude"] = "$latitude_me"
        parameterMap["distance"] = "500"
        parameterMap["type"] = 2
        RetrofitUtils.getHttpUtils(Constants.NEWURL)
            .doPost("api/gps/getRangeUsers", RetrofitUtils.header("5001", "1.7.0"), parameterMap,
                object : RetrofitUtils.CallBack<NearByBean>() {
                    // A null bean does nothing. Code 0 with non-null data and users refills the
                    // list; an empty users array still reaches setData and shows the empty view.
                    // Codes 10101 and 10108 show the empty view plus a short toast, and any other
                    // code leaves the screen as it was.
                    override fun onSuccess(bean: NearByBean?) {
                        if (bean != null) {
                            try {
                                when (bean.code) {
                                    0 -> {
                                        if (bean.data != null && bean.data.users != null) {
                                            val users = bean.data.users
                                            if (users.size > 0) {
                                                for (i in users.indices) {
                                                    val info = users[i]
                                                    // Each server user becomes a VenuesUsersInfo: the id
                                                    // and the anonymity flag become strings through
                                                    // concatenation (user_id 42 gives "42"), and the
                                                    // coordinates go through Double.valueOf.
                                                    userList.add(VenuesUsersInfo(
                                                        "" + info.user_id,
                                                        info.real_name,
                                                        info.nickname,
                                                        info.avatar,
                                                        "" + info.is_anonymous,
                                                        java.lang.Double.valueOf(info.current_longitude),
                                                        java.lang.Double.valueOf(info.current_latitude),
                                                        info.current_sports_type
                                                    ))
                                                }
                                            }
                                            adapter.setData(userList)
                                            emptyView(userList.isEmpty())
                                        }
                                    }
                                    10101 -> {
                                        emptyView(true)
                                        Toast.makeText(ctx, "用户登录标识错误", Toast.LENGTH_SHORT).show()
                                    }
                                    10108 -> {
                                        emptyView(true)
                                        Toast.makeText(ctx, "已过期", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            } catch (e: Exception) {
                                // If anything in the parsing throws, partial results are dropped
                                // so the list never shows a half-built set.
                                userList.clear()
                                adapter.setData(userList)
                                emptyView(true)
                            }
                        }
                    }

                    // A failed request only shows the empty view; the adapter is not told
                    // anything.
                    override fun onError(error: String) {
                        emptyView(true)
                    }
                })
    }

    /**
     * GONE rather than INVISIBLE, so a hidden empty view takes no layout space.
     */
    private fun emptyView(show: Boolean) {
        emptyView.visibility = if(show) View.VISIBLE else View.GONE
    }
}
