/*
 * Lists an equity's courses grouped by sport type and opens the chosen one in a video player.
 * afterOnCreate fetches the types, and setUpCourseType fills the horizontal tab list and loads the
 * first type. Tapping a tab calls reGetCourseByType again with that type. Each course list
 * replaces the previous one through setUpCourses, and tapping a course asks the play-video
 * endpoint for a URL before starting VideoPlayActivity. All requests share equityId and the access
 * token, and each success callback first returns if the activity is finishing.
 */
package com.fenbenia.member

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.TalteVo.R
import com.TalteVo.control.activity.SimpleBaseActivity
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.fenbenia.basic.AppLog
import com.fenbenia.member.bean.AllCoursesEntity
import com.fenbenia.member.bean.EquityCourse
import com.fenbenia.member.bean.EquityCourseType
import com.fenbenia.member.bean.EquityCourseTypeEntity
import com.fenbenia.member.bean.PlayCoursesEntity
import com.fenbenia.member.view.CourseTypeAdapter
import com.fenbenia.member.view.MemberCourseAdapter

/**
 * 更多课程
 */
class MoreCoursesActivity : SimpleBaseActivity() {

    @BindView(R.id.type_title)
    lateinit var title : TextView

    @BindView(R.id.rv_types)
    lateinit var types : RecyclerView

    lateinit var typeAdapter: CourseTypeAdapter

    @BindView(R.id.empty_view)
    lateinit var emptyView: LinearLayout

    @BindView(R.id.rv_course)
    lateinit var courses : RecyclerView

    lateinit var courseAdapter: MemberCourseAdapter

    /**
     * Read from the intent in afterOnCreate; the requests for types and courses are made only when
     * it is positive.
     */
    private var equityId: Long = 0

    override fun getLayoutResId(): Int {
        return R.layout.activity_more_courses
    }

    override fun afterOnCreate() {
        equityId = intent.getLongExtra("equity_id",0)
        if (equityId <= 0) return

        val map = HashMap<String, Any>()
        map["access_token"] = AppLog.accessToken()
        map["equities_id"] = equityId
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/equities/getMotionType", RetrofitUtils.header("5001", "1.7.0"), map,object : RetrofitUtils.CallBack<EquityCourseTypeEntity>() {
            // A failed type request leaves the screen without tabs or courses.
            override fun onError(error: String?) {

            }
            override fun onSuccess(entity: EquityCourseTypeEntity?) {
                if (isFinishing) {
                    return;
                }
                // A missing reply or any code other than 0 counts as failure and is ignored.
                if ((entity?.code ?: -1) != 0) {
                    return;
                }
                val types = entity?.data
                if (types == null || types.isEmpty()) {
                    return;
                }
                setUpCourseType(types)
            }
        })
    }


    fun setUpCourseType(list: List<EquityCourseType>){
        if (!this::courseAdapter.isInitialized){
            typeAdapter = CourseTypeAdapter(object: CourseTypeAdapter.CourseTypeListener {
                override fun changeType(id: Long, name: String) {
                    reGetCourseByType(id,name)
                }
            })
            types.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            types.adapter = typeAdapter
        }
        typeAdapter.setTypes(list)
        // The caller has already turned away an empty list, so the first entry exists and becomes
        // the type shown first.
        reGetCourseByType(list[0].sport_type_id,list[0].name)
    }

    fun reGetCourseByType(typeId: Long, name: String){
        // The title changes right away, before the courses for that type arrive.
        title.text = name
        val map = HashMap<String, Any>()
        map["access_token"] = AppLog.accessToken()
        map["equities_id"] = equityId
        map["motion_type"] = typeId
        map["page"] = 1
        // Asking for one page of 999 rows fetches up to 999 courses in a single request, so this
        // screen does no paging.
        map["pageSize"] = 999
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/equities/getAllMathematicsCourse", RetrofitUtils.header("5001", "1.7.0"), map,object : RetrofitUtils.CallBack<AllCoursesEntity>() {
            override fun onError(error: String?) {
                emptyView.visibility = View.VISIBLE
            }
            override fun onSuccess(entity: AllCoursesEntity?) {
                if (isFinishing) {
                    return;
                }
                // On a non-zero code the empty view keeps whatever visibility the previous type
                // left it with.
                if ((entity?.code ?: -1) != 0) {
                    return;
                }
                val courses = entity?.data?.data
                if (courses == null || courses.isEmpty()) {
                    emptyView.visibility = View.VISIBLE
                }else {
                    emptyView.visibility = View.GONE
                    setUpCourses(courses)
                }
            }
        })
    }


    fun setUpCourses(list: List<EquityCourse>){
        // The adapter and layout manager are created for the first list only; later lists go to
        // the same adapter.
        if (!this::courseAdapter.isInitialized){
            courseAdapter = MemberCourseAdapter(true, object: MemberCourseAdapter.MemberCourseListener {
                override fun onClickCourse(course: EquityCourse) {
                    playCourse(course)
                }
            })
            this.courses.layoutManager = LinearLayoutManager(this)
            this.courses.adapter = courseAdapter
        }
        courseAdapter.setCourses(list)
    }

    fun playCourse(course: EquityCourse){
        val map = HashMap<String, Any>()
        map["access_token"] = AppLog.accessToken()
        map["teach_id"] = course.id
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/equities/playVideo", RetrofitUtils.header("5001", "1.7.0"), map,object : RetrofitUtils.CallBack<PlayCoursesEntity>() {
            override fun onError(error: String?) {
                Toast.makeText(this@MoreCoursesActivity, "获取视频出错，请稍后重试", Toast.LENGTH_SHORT).show()
            }
            override fun onSuccess(entity: PlayCoursesEntity?) {
                if (isFinishing) {
                    return;
                }
                if ((entity?.code ?: -1) != 0) {
                    return;
                }
                val url = entity?.data
                // A null payload, a null URL and an empty URL all show the same error toast as a
                // network failure.
                if (url == null || url.url == null || url.url!!.isEmpty()) {
                    Toast.makeText(this@MoreCoursesActivity,"获取视频出错，请稍后重试", Toast.LENGTH_SHORT).show()
                }else {
                    startPlay(url.url!!)
                }
            }
        })
    }

    private fun startPlay(url: String){
        startActivity(VideoPlayActivity.newInstance(this,url))
        // Zero animation ids start the player without the usual transition.
        overridePendingTransition(0,0)
    }

    companion object {
        /**
         * Takes the context first, the reverse of MoreBrandsActivity.newInstance; the extra key
         * matches the one read in afterOnCreate.
         */
        fun newInstance(context: Context,equityId: Long): Intent {
            var result  =Intent(context, MoreCoursesActivity::class.java)
            result.putExtra("equity_id",equityId)
            return result
        }
    }
}
