/*
 * Hosts one of four "more" screens chosen by an integer extra, each filling the single fragment
 * container and setting the toolbar to suit. Callers build the launch Intent through the companion
 * factories, and afterOnCreate reads the type back and hands off to setUpByType. For the
 * activities and tickets screens the activity wires a toolbar control to open a filter screen
 * through a result launcher. The returned filter is then pushed into the hosted fragment, whose
 * reference is kept in a field. Each branch first looks for a fragment already in the container so
 * a recreated activity reuses it instead of stacking a second one.
 */
package com.fenbenia.homepage.subpages

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentContainerView

import butterknife.BindView

import com.TalteVo.R
import com.TalteVo.control.activity.EventDetailActivity
import com.TalteVo.control.activity.SimpleBaseActivity
import com.fenbenia.homepage.subpages.activities.ActivitiesFilterActivity
import com.fenbenia.homepage.subpages.activities.ActivitiesMainFragment
import com.fenbenia.homepage.subpages.tickets.MoreTicketsFragment
import com.fenbenia.homepage.subpages.tickets.TicketsFilterActivity
import com.fenbenia.homepage.subpages.videos.MoreVideosFragment
import com.fenbenia.homepage.subpages.videosets.VideoSetsMainFragment

class HomepageMoreActivity : SimpleBaseActivity() {
    @BindView(R.id.homepage_more_container)
    lateinit var fragmentContainer: FragmentContainerView

    /**
     * Starts as NOT_DEFINED and is overwritten from the launch extra; the when in setUpByType
     * matches it against the four MORE_ constants.
     */
    var moreType = NOT_DEFINED
    /**
     * Set only by the tickets branch; the filter button and the result callback reach the fragment
     * through this field and do nothing while it is null.
     */
    private var ticketsFragment: MoreTicketsFragment? = null
    private var activityMainFragment: ActivitiesMainFragment? = null
    /**
     * Registered inside the tickets branch, so it stays null for the other screen types and the
     * safe-call launch is then skipped.
     */
    private var ticketFilterLauncher: ActivityResultLauncher<Intent>? = null
    private var activityFilterLauncher: ActivityResultLauncher<Intent>? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_homepage_more
    }

    override fun afterOnCreate() {
        // An Intent built without the type extra yields -1 here, and the early return leaves the
        // container empty and the toolbar untouched.
        moreType = intent.getIntExtra(HUB_TYPE, NOT_DEFINED)
        if (moreType == NOT_DEFINED) return
        setUpByType()
    }

    /**
     * Truncates toward zero, e.g. 10dp at density 2.75 gives 27.5, which becomes 27px; 0dp always
     * gives 0.
     */
    private fun dpToPx(dp: Float): Int {
        val density = resources.displayMetrics.density
        return (dp * density).toInt()
    }

    @SuppressLint("SetTextI18n")
    private fun setUpByType() {
        when (moreType) {
            MORE_VIDEOS -> {
                toolbar.title.text = "教学合集"
                // Missing extras fall back to 0 for both the set id and the sport type;
                // newInstanceForVideos is the factory that supplies them.
                val videoSetId = intent.getLongExtra(VIDEO_SET_ID, 0)
                val sportType = intent.getIntExtra(SPORT_TYPE, 0)
                // After a configuration change the FragmentManager restores the previous fragment
                // into the container, so adding unconditionally would overlay a duplicate.
                if (supportFragmentManager.findFragmentById(R.id.homepage_more_container) == null) {
                    supportFragmentManager
                        .beginTransaction()
                        .add(
                            R.id.homepage_more_container,
                            MoreVideosFragment.newInstance(videoSetId, sportType)
                        )
                        .commit()
                }
            }

            MORE_ACTIVITIES -> {
                toolbar.title.text = "活动"
                toolbar.rightText.visibility = View.GONE
                toolbar.setRightIcon(R.drawable.filter)

                // 设置点击事件
                toolbar.setRightIconClickListener {
                    activityMainFragment?.let {
                        val currentFilter = it.getCurrentFilter()
                        val currentSportType = it.getCurrentSportType()

                        activityFilterLauncher?.launch(
                            ActivitiesFilterActivity.newInstance(
                                this,
                                currentFilter,
                                currentSportType
                            )
                        )
                    }
                }

                // Both this filter icon and the AI icon below are anchored bottom-end in the
                // toolbar's right area; the filter icon gets offsets of 50dp and 10dp, while the
                // AI icon gets 0dp end and 10dp bottom margins.
                toolbar.setRightIconPosition(
                    Gravity.BOTTOM or Gravity.END,
                    dpToPx(50f),
                    dpToPx(10f)
                )

                // 创建并添加 AI 图标
                ImageView(this).apply {
                    setImageResource(R.drawable.ai_small)
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.BOTTOM or Gravity.END
                        marginEnd = dpToPx(0f) // 设置右边距为0dp
                        bottomMargin = dpToPx(10f) // 设置底部边距为10dp
                    }
                    setOnClickListener {
                        val intent = Intent(this@HomepageMoreActivity, EventDetailActivity::class.java).apply {
                            // The boolean extra is how the opened detail screen is told it was
                            // started from this AI icon.
                            putExtra("homepage_ai", true)
                        }
                        startActivity(intent)
                    }
                    toolbar.rightLayout.addView(this)
                }

                // The filter screen returns its choices as a serializable map under "params"; a
                // cancelled result or a null map leaves the current filter unchanged.
                activityFilterLauncher = registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
                ) { result ->
                    if (result.resultCode == RESULT_OK) {
                        val data = result?.data
                        val filters =
                            data?.getSerializableExtra("params") as Map<String, Any>?
                        filters?.let {
                            activityMainFragment?.filterActivity(it)
                        }
                    }
                }
                // Registration of the launcher happens before this lookup, and the fragment is
                // either the restored one or a new one added below.
                activityMainFragment = supportFragmentManager
                    .findFragmentById(R.id.homepage_more_container) as? ActivitiesMainFragment
                if (activityMainFragment == null) {
                    activityMainFragment = ActivitiesMainFragment()
                    supportFragmentManager
                        .beginTransaction()
                        .add(R.id.homepage_more_container, activityMainFragment!!)
                        .commit()
                }
            }

            MORE_TICKETS -> {
                toolbar.title.text = "票务"
                toolbar.rightText.text = "筛选"
                toolbar.rightText.setOnClickListener {
                    ticketsFragment?.apply {
                        val intent = TicketsFilterActivity.newInstance(
                            this@HomepageMoreActivity,
                            this.getSportType()
                        )
                        ticketFilterLauncher?.launch(intent)
                    }
                }
                ticketFilterLauncher = registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
                ) { result ->
                    if (result.resultCode == RESULT_OK) {
                        val data = result?.data
                        // With data present getIntExtra never returns null, so a result lacking
                        // the extra still reaches filterTickets as -1; sportType is null only when
                        // the result carries no Intent.
                        val sportType = data?.getIntExtra(SPORT_TYPE, -1)
                        sportType?.let {
                            ticketsFragment?.filterTickets(sportType)
                        }
                    }
                }
                ticketsFragment = supportFragmentManager
                    .findFragmentById(R.id.homepage_more_container) as? MoreTicketsFragment
                if (ticketsFragment == null) {
                    ticketsFragment = MoreTicketsFragment()
                    supportFragmentManager
                        .beginTransaction()
                        .add(R.id.homepage_more_container, ticketsFragment!!)
                        .commit()
                }
            }
            MORE_VIDEO_SET -> {
                toolbar.title.text = "教学视频"
                if (supportFragmentManager.findFragmentById(R.id.homepage_more_container) == null) {
                    supportFragmentManager
                        .beginTransaction()
                        .add(R.id.homepage_more_container, VideoSetsMainFragment())
                        .commit()
                }
            }
        }
    }

    /**
     * Releases the tickets result launcher registration when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        ticketFilterLauncher?.unregister()
    }

    companion object {
        /**
         * Private key shared by the factories and afterOnCreate, so the type can only be set
         * through newInstance or newInstanceForVideos.
         */
        private const val HUB_TYPE = "more_type"

        const val MORE_VIDEOS = 1 // 教学合集
        const val MORE_ACTIVITIES = 2 // 活动
        const val MORE_TICKETS = 3 // 票务
        const val MORE_VIDEO_SET = 4 // 教学视频

        private const val VIDEO_SET_ID = "video_set"
        private const val SPORT_TYPE = "sport_type"
        private const val NOT_DEFINED = -1

        /**
         * Works for any of the four types, but the videos screen then gets the 0 defaults for set
         * id and sport type.
         */
        fun newInstance(type: Int, context: Context): Intent {
            return Intent(context, HomepageMoreActivity::class.java).apply {
                putExtra(HUB_TYPE, type)
            }
        }

        fun newInstanceForVideos(
            context: Context,
            videoSetId: Long,
            sportType: Int,
        ): Intent {
            return Intent(context, HomepageMoreActivity::class.java).apply {
                putExtra(HUB_TYPE, MORE_VIDEOS)
                putExtra(VIDEO_SET_ID, videoSetId)
                putExtra(SPORT_TYPE, sportType)
            }
        }
    }
}
