/*
 * Shows a pick list of sport types fetched from the server and returns the chosen type's id to the
 * calling activity. newInstance packs the previously chosen id. afterOnCreate reads it, then
 * getFilterConditions loads the types into sportTypeTags and the TagFlowLayout and pre-checks the
 * tag whose id matches. confirm maps the first checked position back through sportTypeTags and
 * returns its id under "sport_type", or -1 when nothing is checked. resetFilter clears the checks,
 * so positions in the layout and indices in sportTypeTags must stay aligned.
 */
package com.fenbenia.homepage.subpages.tickets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.TalteVo.R
import com.TalteVo.control.activity.SimpleBaseActivity
import com.TalteVo.others.utils.RetrofitUtils
import com.TalteVo.utils.Constants
import com.zhy.view.flowlayout.TagFlowLayout
import com.fenbenia.basic.AppLog
import com.fenbenia.homepage.updated.adapter.FilterTagAdapter
import com.fenbenia.homepage.updated.adapter.FilterTagBean
import com.fenbenia.place.PlaceMotionTypeData

class TicketsFilterActivity : SimpleBaseActivity() {

    /**
     * Id of the earlier choice, -1 for none; each loaded tag's id is compared against it to
     * preselect that tag.
     */
    private var selected = -1
    @BindView(R.id.sport_type_group)
    lateinit var sportTypeGroup: TagFlowLayout
    @BindView(R.id.tv_sport_type)
    lateinit var sportTypeTitle: TextView

    /**
     * Filled in server order and handed as is to FilterTagAdapter, so a checked position from the
     * layout indexes straight into this list.
     */
    private val sportTypeTags = mutableListOf<FilterTagBean<*>>()

    override fun afterOnCreate() {
        selected = intent.getIntExtra("selected", -1)
        getFilterConditions()
    }

    private fun getFilterConditions() {
        val httpUtils = RetrofitUtils.getHttpUtils(Constants.NEWURL)
        httpUtils.doGet("/api/ski_ranches/ranchMotionType",
            RetrofitUtils.header("5001", "1.7.0"),
            RetrofitUtils.parameter("access_token", AppLog.accessToken()),
            object : RetrofitUtils.CallBack<PlaceMotionTypeData>() {
                override fun onSuccess(bean: PlaceMotionTypeData?) {
                    // The response can arrive after the screen has started closing; returning here
                    // keeps views of a finishing activity untouched.
                    if (isFinishing) {
                        return
                    }
                    if (bean == null) {
                        return
                    }
                    // A nonzero code or null data leaves the layout with no tags.
                    if (bean.code != 0 || bean.data == null) {
                        return
                    }
                    val data = bean.data
                    // Holds positions, not ids, because setSelectedList works on adapter
                    // positions; e.g. ids [3, 7, 9] with selected 7 give {1}.
                    val item = HashSet<Int>()
                    when {
                        data.isNotEmpty() -> {
                            data.forEachIndexed { index, it ->
                                val tag = FilterTagBean<Int>(it.id, it.motiontype)
                                sportTypeTags.add(tag)
                                if (tag.id == selected) {
                                    item.add(index)
                                }
                            }
                            sportTypeGroup.adapter = FilterTagAdapter(sportTypeTags)
                            // Runs after the adapter is installed, so the preselection applies to
                            // the new adapter.
                            sportTypeGroup.adapter.setSelectedList(item)
                        }
                        else -> {

                        }
                    }
                }

                override fun onError(error: String) {

                }

            }
        )
    }

    // 雪场活动运动
    @OnClick(R.id.tv_apply)
    fun confirm() {
        val sportTypeIdxs = sportTypeGroup.selectedList
        if (sportTypeIdxs.isNotEmpty()) {
            var sportType: FilterTagBean<Int>? = null
            // Only the first non-null position is used, so a single id is returned even if several
            // tags are checked.
            for (it in sportTypeIdxs) {
                if (it != null) {
                    sportType = sportTypeTags[it] as FilterTagBean<Int>
                    break
                }
            }
            if (sportType == null) {
                return
            }
            setResult(Activity.RESULT_OK, Intent().putExtra("sport_type", sportType.id))
            finish()
        } else {
            // -1 tells the caller that no sport type was chosen.
            setResult(Activity.RESULT_OK, Intent().putExtra("sport_type", -1))
            finish()
        }
    }

    // 重置条件
    @OnClick(R.id.tv_reset)
    fun resetFilter() {
        // Before the server list arrives there is no adapter and nothing to clear.
        val adapter = sportTypeGroup.adapter ?: return
        val item = HashSet<Int>()
        adapter.setSelectedList(item)
        sportTypeGroup.onChanged()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_tickets_filter
    }

    companion object {
        /**
         * The caller receives the choice through the result intent's "sport_type" extra.
         */
        fun newInstance(context: Context, selected: Int): Intent {
            return Intent(context, TicketsFilterActivity::class.java).putExtra("selected", selected)
        }
    }
}
