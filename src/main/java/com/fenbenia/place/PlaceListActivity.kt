/*
 * Shows a searchable, filterable, paged list of places with a row of recommended sport types above
 * it, and expects to be hosted inside a MainActivity. User actions and EventBus events (filter
 * selections and a sticky location) call into PlaceListVM. The view model answers through
 * LiveData, which initObservables routes into the adapter, the empty and loading layouts, and the
 * SmartRefresh header and footer states. Startup loads recommendations first, then either
 * refreshes or applies the last city stored in SharedPreferenceUtil. EventBus registration in
 * initView is paired with unregistration in onDestroy, where the search subscription is also
 * disposed.
 */
package com.fenbenia.place

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.TalteVo.R
import com.TalteVo.control.activity.AllSportActivity
import com.TalteVo.control.activity.EventDetailActivity
import com.TalteVo.control.activity.MainActivity
import com.TalteVo.eventbus.HomepageLocationEvent
import com.TalteVo.eventbus.PlaceListFilterEvent
import com.TalteVo.permissions.PermissionChecks
import com.TalteVo.permissions.PermissionDialogs
import com.TalteVo.permissions.PermissionRequests
import com.TalteVo.utils.CommonUtils
import com.TalteVo.utils.Constants
import com.TalteVo.utils.SharedPreferenceUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.fenbenia.basic.activity.AbstractActivity
import com.fenbenia.basic.adapter.BaseAdapter
import com.fenbenia.basic.click
import com.fenbenia.basic.image.glideRequestBuilder
import com.fenbenia.basic.image.transformations.RoundedCornersTransformation
import com.fenbenia.basic.init
import com.fenbenia.basic.utils.UIUtil
import com.fenbenia.basic.utils.ext.color
import com.fenbenia.basic.utils.ext.dp2px
import com.fenbenia.basic.views.RecyclerViewDivider
import com.fenbenia.databinding.ZooActivityPlaceListBinding
import com.fenbenia.databinding.ZooRecyclerItemPlaceBinding
import com.fenbenia.homepage.updated.SelectCity2Activity
import com.fenbenia.homepage.updated.decoration.HotDivider
import com.zyyoona7.popup.EasyPopup

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlaceListActivity : AbstractActivity<ZooActivityPlaceListBinding, PlaceListVM>() {

    /**
     * Must be assigned in initView before any LiveData observer fires, because the refresh,
     * load-more and empty observers all touch it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listAdapter: BaseAdapter<ZooPlaceEntity, BaseViewHolder>

    /**
     * Holds the debounced search-text subscription created in setClickListen so onDestroy can
     * dispose it.
     */
    private var searchDisposable: Disposable? = null

    /**
     * The last selections from the two drawers (type 0 for the list, type 1 for recommendations),
     * kept separately and passed back to openPlaceDrawer so each drawer reopens with its own
     * previous choice.
     */
    private var listFilterMap: HashMap<String, MutableSet<Int>>? = null
    private var recommendFilterMap: HashMap<String, MutableSet<Int>>? = null
    /**
     * Built once in initPerPop; shown from onResume and from the location click when fine location
     * is permanently denied.
     */
    private var perPop: EasyPopup? = null
    private var tvTitle: TextView? = null
    private var tvPermissStr:TextView? = null
    private var tvTitle2: TextView? = null
    private var tvGreenTitle: TextView? = null
    /**
     * Time in milliseconds of the back press that showed the exit toast; compared against
     * BACK_PRESSED_INTERVAL (2000 ms).
     */
    private var currentBackPressedTime: Long = 0
    private val BACK_PRESSED_INTERVAL = 2 * 1000

    /**
     * Type -1 is ignored. Type 0 stores the selection and filters this list in place. Type 1
     * stores the recommendation-side selection and opens MorePlaceActivity with the params instead
     * of filtering here. Any other type does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun filterPlace(event: PlaceListFilterEvent) {
        if (event.type == -1) return
        when (event.type) {
            0 -> {
                listFilterMap = event.selectedMap
                viewModel.filterPlace(event.params)
            }

            1 -> {
                recommendFilterMap = event.selectedMap
                startActivity(MorePlaceActivity.newInstance(this, event.params))
            }
        }
    }

    /**
     * Sticky, so a location posted before this subscriber registered is still delivered on
     * registration. It is removed once handled so later registrations don't receive it again. The
     * label falls back to placeholder text while location or city is null, and the list is
     * filtered only when a city name is present.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun homepageLocationEvent(event: HomepageLocationEvent) {
        val name = event.location?.city ?: "定位中"
        dataBinding.tvLocation.text = name
        val city = event.location?.city
        if (!city.isNullOrEmpty()) {
            // Keeps the first four digits of adCode and appends "00", so 330106 becomes 330100.
            // Codes shorter than six characters and a null adCode both give an empty id.
            val cityId = event.location?.adCode?.let { cityCode ->
                if (cityCode.length >= 6) {
                    cityCode.substring(0, 4) + "00"
                } else ""
            } ?: ""
            val area = AreaItemEntity(name, cityId, 0, null)
            viewModel.filterArea(area)
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Unregistering here matches the register call in initView; disposing stops the debounced
     * search stream from calling the view model after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        searchDisposable?.dispose()
    }

    /**
     * Re-shows the permission popup each time the screen resumes while it is hidden, location
     * permission is missing and fine location is permanently denied. The show is posted to clAll
     * so it runs after the current main-thread work instead of inside onResume.
     */
    override fun onResume() {
        super.onResume()
        if (perPop != null && !perPop!!.isShowing && !PermissionChecks.hasLocationPermission(this) && XXPermissions.isPermanentDenied(
                this, Permission.ACCESS_FINE_LOCATION
            )
        ) {
            dataBinding.clAll.post {
                perPop?.showAtLocation(dataBinding.clAll, Gravity.CENTER, 0, 0)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initPerPop()

        // registerForActivityResult has to be called before the activity reaches STARTED, so the
        // launcher is created here during setup and only launched later from the click listener.
        val selectCityRegister =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result != null && result.resultCode == RESULT_OK) {
                    val cityEntity =
                        result.data?.getSerializableExtra("city") as AreaItemEntity
                    // On RESULT_OK, the picked city replaces the location label and becomes the
                    // area filter.
                    dataBinding.tvLocation.text = cityEntity.name
                    viewModel.filterArea(cityEntity)
                }
            }

        // Pull-to-refresh reloads the recommendations first and refreshes the list only in their
        // completion callback, the same order initData uses. Load-more pages through the view
        // model.
        dataBinding.smartRefresh.init(false, true, false, refreshHeader(), {
            viewModel.getRecommend {
                viewModel.refresh()
            }
        }, {
            viewModel.loadMore()
        })
        val rvPlaceList = dataBinding.rvPlaceList
        (rvPlaceList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rvPlaceList.layoutManager = LinearLayoutManager(rvPlaceList.context)
        listAdapter = recyclerViewAdapter()
        rvPlaceList.adapter = listAdapter

        // With location permission it opens the city picker. If fine location is permanently
        // denied it shows the explanation popup, because the system dialog would no longer appear.
        // Otherwise it shows the simple location-permission dialog.
        dataBinding.layoutLocation.setOnClickListener {
            if (PermissionChecks.hasLocationPermission(this)) {
                selectCityRegister.launch(SelectCity2Activity.newInstance(this))
            } else {
                if (XXPermissions.isPermanentDenied(this, Permission.ACCESS_FINE_LOCATION)){
                    perPop?.showAtLocation(dataBinding.clAll, Gravity.CENTER, 0, 0)
                }else{
                    PermissionDialogs.showNeedSimpleLocation(this)
                }
            }
        }

        // Only acts when the parent activity is a MainActivity; otherwise the click is ignored.
        dataBinding.layoutFilter.click {
            (parent as? MainActivity)?.openPlaceDrawer(0,listFilterMap)
        }

        dataBinding.ivAskAi.click {
            val intent = Intent(this,EventDetailActivity::class.java)
            intent.putExtra("homepage_ai",true)
            startActivity(intent)
        }

        dataBinding.ivAll.click {
            val intent = Intent(this,AllSportActivity::class.java)
            // The view model's whole list is passed as a single Serializable extra.
            intent.putExtra("sport",viewModel.getAllList() as Serializable)
            startActivity(intent)
        }

        // Retry resets to the nationwide area, which has an empty id. The loading layout stays
        // visible until the refresh or empty observer hides it.
        dataBinding.btnRetry.click {
            dataBinding.tvLocation.text = "全国"
            val area = AreaItemEntity("全国", "", 0, null)
            dataBinding.loadingLayout.visibility = View.VISIBLE
            viewModel.filterArea(area)
        }
    }

    /**
     * Recommendations load first. Then a stored last city is applied as the filter, or with none
     * stored the list is refreshed unfiltered.
     */
    override fun initData() {
        super.initData()
        viewModel.getRecommend {
            val lastCity = SharedPreferenceUtil.getLastSelectedCity()
            if (lastCity == null) {
                viewModel.refresh()
            } else viewModel.filterArea(lastCity)
        }
    }

    override fun initObservables() {
        super.initObservables()
        // Each emission rebuilds the recommendation row's adapter.
        viewModel.recommendData.observe(this) { data ->
            updateRecommendView(data)
        }
        // A refresh replaces the whole list and hides both overlays. The jump to the top is
        // delayed 100 ms so it runs after the new items have been posted for layout.
        viewModel.refreshDataLiveData.observe(this) {
            listAdapter.setList(it)
            dataBinding.rvPlaceList.postDelayed(
                {
                    dataBinding.rvPlaceList.scrollToPosition(0)
                }, 100
            )
            dataBinding.emptyLayout.visibility = View.GONE
            dataBinding.loadingLayout.visibility = View.GONE
        }
        // Load-more appends to the existing list rather than replacing it.
        viewModel.loadMoreDataLiveData.observe(this) {
            val position = listAdapter.data.size
            listAdapter.addData(it)
        }
        // An empty result clears the list and swaps the loading layout for the empty layout.
        viewModel.emptyLiveData.observe(this) {
            listAdapter.setList(null)
            dataBinding.emptyLayout.visibility = View.VISIBLE
            dataBinding.loadingLayout.visibility = View.GONE
        }
        viewModel.finishRefreshLiveData.observe(this) {
            dataBinding.smartRefresh.finishRefresh()
        }
        viewModel.finishLoadMoreLiveData.observe(this) {
            dataBinding.smartRefresh.finishLoadMore()
        }
        // Passing false ends load-more as a failure rather than a success.
        viewModel.loadMoreErrorLiveData.observe(this) {
            dataBinding.smartRefresh.finishLoadMore(false)
        }
        viewModel.noMoreDataLiveData.observe(this) {
            dataBinding.smartRefresh.finishLoadMoreWithNoMoreData()
        }
        // Resets the footer's no-more-data state so load-more works again after a new query.
        viewModel.clearNoMoreDataLiveData.observe(this) {
            dataBinding.smartRefresh.setNoMoreData(false)
        }
    }

    override fun setClickListen() {
        super.setClickListen()
        // The hint is hidden while the field has focus and, after focus leaves, only while text
        // remains.
        dataBinding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                dataBinding.searchHint.visibility = View.GONE
            } else {
                if (dataBinding.etSearch.text.toString().isNotEmpty()) {
                    dataBinding.searchHint.visibility = View.GONE
                } else dataBinding.searchHint.visibility = View.VISIBLE
            }
        }
        // Wraps the TextWatcher in an Observable. debounce(500 ms) emits only text left unchanged
        // for half a second, so typing "abc" quickly gives one refresh for "abc". debounce runs on
        // a background scheduler, so observeOn moves the result back to the main thread before the
        // view model is touched.
        val user = Observable.create<String> { emitter ->
            dataBinding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    //发送事件
                    emitter.onNext(s.toString())
                }
            })
        }.debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
        // Both branches store the text as keywords. Every settled value, including a cleared
        // field, triggers a refresh.
        searchDisposable = user.subscribe { value ->
            if (value.isEmpty()) {
                viewModel.keywords = ""
            } else {
                viewModel.keywords = value.toString()
            }
            viewModel.refresh()
        }
    }

    /**
     * Builds the list adapter. convert binds each row through data binding, then fills the city
     * label, cover image, rating, weather and the three nested lists. Each nested list is hidden
     * when its data is null or empty.
     */
    private fun recyclerViewAdapter(): BaseAdapter<ZooPlaceEntity, BaseViewHolder> {
        val adapter = BaseAdapter<ZooPlaceEntity, BaseViewHolder>(R.layout.zoo_recycler_item_place)
        adapter.callback = object : BaseAdapter.ConvertCallback<ZooPlaceEntity> {
            override fun convert(holder: BaseViewHolder, item: ZooPlaceEntity) {
                val binding = DataBindingUtil.bind<ZooRecyclerItemPlaceBinding>(holder.itemView)
                binding?.item = item
                binding?.executePendingBindings()
                if (binding?.tvPlaceName != null) {
                    CommonUtils.getInstance().setTextViewTypeface(holder.itemView.context, binding.tvPlaceName)
                }
                // Uses the county name first, then the province name, and otherwise placeholder
                // text.
                binding?.tvPlaceCity?.let { button ->
                    button.text = when {
                        !item.countyName.isNullOrEmpty() -> {
                            item.countyName
                        }

                        !item.provinceName.isNullOrEmpty() -> {
                            item.provinceName
                        }

                        else -> "未知"
                    }
                }

                // The cover is fitted, then rounded by 8 dp on all corners. A thumbnail request
                // built from the same options and the empty-place drawable loads alongside the
                // main image.
                binding?.ivPlaceCover?.let { image ->
                    val coverUrl = item.listCover
                    val radius = self.dp2px(8f)
                    val centerCrop = FitCenter()
                    val placeHolder = getDrawable(R.drawable.ic_place_empty)
                    with(image.context) {
                        val requestOptions = RequestOptions().transform(
                            centerCrop, RoundedCornersTransformation(
                                radius, 0, RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                        Glide.with(this).load(coverUrl).apply(requestOptions)
                            .thumbnail(glideRequestBuilder(requestOptions, placeHolder)).into(image)
                    }
                }

                binding?.ratingBar?.rating = item.star

                binding?.llWeather?.let { linearLayout ->
                    if (item.weather.current == null || item.weather.current.temperature == 999) {
                        linearLayout.visibility = View.GONE
                    } else {
                        val current = item.weather.current
                        linearLayout.visibility = View.VISIBLE
                        binding.tvWeatherTemperature?.text =
                            getString(R.string.zoo_place_weather, current.temperature)
                        binding.tvWeatherMeteorologic?.text = current.meteorologic
                    }
                }

                when {
                    // A null or empty list hides rvTags.
                    item.motiontypes == null -> {
                        binding?.rvTags?.visibility = View.GONE

                    }

                    item.motiontypes.isEmpty() -> {
                        binding?.rvTags?.visibility = View.GONE
                    }

                    else -> {
                        // A new horizontal tag adapter is attached on every bind, so a recycled
                        // row never keeps the previous item's tags.
                        binding?.rvTags?.let { recyclerView ->
                            val rvTagsAdapter = PlaceDetailMotionTagAdapter()
                            recyclerView.layoutManager = LinearLayoutManager(
                                holder.itemView.context, RecyclerView.HORIZONTAL, false
                            )
                            recyclerView.adapter = rvTagsAdapter
                            rvTagsAdapter.setData(item.motiontypes)
                            recyclerView.visibility = View.VISIBLE
                        }
                    }
                }

                when {
                    item.tickets == null -> {
                        binding?.rvTickets?.visibility = View.GONE

                    }

                    item.tickets.isEmpty() -> {
                        binding?.rvTickets?.visibility = View.GONE
                    }

                    else -> {
                        // Any decoration already at index 0 is removed before the new divider is
                        // inserted there. Otherwise a recycled row would gain one more divider
                        // each time it is rebound.
                        binding?.rvTickets?.let { recyclerView ->
                            recyclerView.visibility = View.VISIBLE
                            val rvTagsAdapter = PlaceTicketsAdapter()
                            recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
                            recyclerView.adapter = rvTagsAdapter
                            if (recyclerView.itemDecorationCount > 0) {
                                recyclerView.removeItemDecorationAt(0)
                            }
                            val decoration = HotDivider(
                                holder.itemView.context,
                                R.dimen.dp_10,
                                R.color.white,
                                R.dimen.dp_1
                            )
                            recyclerView.addItemDecoration(decoration, 0)
                            rvTagsAdapter.setData(item.tickets)
                        }
                    }
                }

                when {
                    item.activities == null -> {
                        binding?.rvActivities?.visibility = View.GONE
                    }

                    item.activities.isEmpty() -> {
                        binding?.rvActivities?.visibility = View.GONE
                    }

                    else -> {
                        // Same rebinding order as the tickets list: make visible, attach a fresh
                        // adapter, replace the single divider, then set the data.
                        binding?.rvActivities?.let { recyclerView ->
                            recyclerView.visibility = View.VISIBLE
                            val rvTagsAdapter = PlaceActivitiesAdapter()
                            recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
                            recyclerView.adapter = rvTagsAdapter
                            if (recyclerView.itemDecorationCount > 0) {
                                recyclerView.removeItemDecorationAt(0)
                            }
                            val decoration = HotDivider(
                                holder.itemView.context,
                                R.dimen.dp_10,
                                R.color.white,
                                R.dimen.dp_1
                            )
                            recyclerView.addItemDecoration(decoration, 0)
                            rvTagsAdapter.setData(item.activities)
                        }
                    }
                }

            }

        }
        // A tap opens EventDetailActivity on a page URL built from HOME_ACT_H5 and the place's
        // originUuid.
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            val item = baseAdapter.data[position] as ZooPlaceEntity
            startActivity(Intent(this,EventDetailActivity::class.java).apply {
                putExtra("event_url",Constants.HOME_ACT_H5.plus("/pagesA/place/store?uuid=${item.originUuid}"))
            })
        }
        return adapter
    }

    /**
     * A 1 dp transparent divider.
     */
    private fun recyclerViewDivider(): RecyclerViewDivider {
        return RecyclerViewDivider(
            self, 0, UIUtil.dp2px(self, 1f),
            self.color(R.color.color_transparent)
        )
    }

    /**
     * The refresh header formats its last-update time with a pattern taken from a string resource
     * in the default locale.
     */
    private fun refreshHeader(): RefreshHeader {
        val sdf = SimpleDateFormat(
            self.getString(R.string.frlib_text_header_update), Locale.getDefault()
        )
        return ClassicsHeader(self).setTimeFormat(sdf)
    }

    /**
     * A first press records the time and shows the toast, and a second press within 2000 ms exits
     * the process. Pressing at t=0 shows the toast, and pressing again at t=1500 exits. Pressing
     * again at t=2500 instead shows the toast again and restarts the window.
     */
    override fun onBackPressed() {
        if (System.currentTimeMillis() - currentBackPressedTime > BACK_PRESSED_INTERVAL) {
            currentBackPressedTime = System.currentTimeMillis()
            Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT).show()
        } else {
            System.exit(1)
        }
    }

    private fun updateRecommendView(recommend: List<PlaceSportsEntity>) {
        // A null callback value opens the recommendation drawer with its last selection. Any other
        // value opens the list for that sport.
        dataBinding.rvSportType.adapter = PlaceRecommendAdapter(recommend) {
            if (it == null) {
                (parent as? MainActivity)?.openPlaceDrawer(1,recommendFilterMap)
            } else {
                viewMorePlace(it)
            }
        }
    }

    private fun viewMorePlace(place: PlaceSportsEntity) {
        startActivity(
            MorePlaceActivity.newInstance(
                this, place.id, place.sport_name, place.logo
            )
        )
    }

    override fun layoutId() = R.layout.zoo_activity_place_list

    /**
     * Creates a full-screen popup with a 50% black dim behind it that closes on an outside touch,
     * then fills its texts. "Next" asks the parent activity to request location permission with
     * code 100004 and dismisses the popup, and "close" only dismisses it.
     */
    private fun initPerPop() {
        perPop = EasyPopup.create()
            .setContext(this)
            .setContentView(R.layout.pop_permisse)
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            .setOutsideTouchable(true)
            .setBackgroundDimEnable(true)
            .setDimValue(0.5f)
            .setDimColor(Color.BLACK)
            .apply()
        tvTitle = (perPop?.findViewById(R.id.tv_title) as TextView?)
        tvPermissStr = (perPop?.findViewById(R.id.tv_permiss_str) as TextView?)
        tvTitle2 = (perPop?.findViewById(R.id.tv_title2) as TextView?)
        tvGreenTitle = (perPop?.findViewById(R.id.tv_permiss_green) as TextView?)
        val next = (perPop?.findViewById(R.id.tv_next) as TextView?)
        val close = (perPop?.findViewById(R.id.tv_close) as TextView?)
        tvTitle?.text = "开启权限,防止数据丢失"
        tvTitle2?.text = "是否允许'极酷运动'访问位置权限?"
        tvPermissStr?.text =
            "位置权限\n" +
                    "请同意“极酷运动”对于您当前位置的访问，位置信息用于获取附近的雪场信息。"
        tvGreenTitle?.text = ""
        next?.setOnClickListener {
            PermissionRequests.requestSimpleLocationPermissions(parent, 100004)
            perPop?.dismiss()
        }
        close?.setOnClickListener {
            perPop?.dismiss()
        }
    }

}
