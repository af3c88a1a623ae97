/*
 * Shows a city picker: it downloads the area list, flattens the letter-grouped cities into one
 * list with a marker row before each group, and fills a three-column grid of recent cities plus a
 * full list with a side letter index. Typed text is debounced and filtered against that flat list.
 * A posted SelectCityEvent closes the screen with the chosen city as the result. The fields
 * allCities and latestCities are shared by the search, index and scroll handlers. They stay empty
 * until processCities hides loadingView, and searching is ignored until then.
 */
package com.fenbenia.homepage.updated;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.TalteVo.MyApplication;
import com.TalteVo.R;
import com.TalteVo.beans.base.BaseEntity;
import com.TalteVo.control.activity.SimpleBaseActivity;
import com.TalteVo.eventbus.SelectCityEvent;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.permissions.OnceLocateHelper;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.SharedPreferenceUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.fenbenia.basic.AppLog;
import com.fenbenia.basic.utils.ConvertUtil;
import com.fenbenia.homepage.updated.adapter.LatestCityAdapter;
import com.fenbenia.homepage.updated.adapter.SearchCityAdapter;
import com.fenbenia.homepage.updated.adapter.SelectCityAdapter;
import com.fenbenia.homepage.updated.decoration.GridSpaceItemDecoration;
import com.fenbenia.homepage.updated.view.SideBarLayout;
import com.fenbenia.place.AreaEntity;
import com.fenbenia.place.AreaItemEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectCity2Activity extends SimpleBaseActivity {
    
    
    /**
     * Its visibility doubles as the readiness flag: text events are dropped while it is shown, and
     * it is hidden only after the city data has been bound.
     */
    @BindView(R.id.preloading_root)
    ConstraintLayout loadingView;
    
    @BindView(R.id.layout_container)
    FrameLayout layoutContainer;
    
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearch;
    @BindView(R.id.iv_search_empty)
    ImageView ivSearchEmpty;
    
    @BindView(R.id.layout_cities)
    LinearLayout layoutCities;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.layout_latest_cities)
    LinearLayout layoutHotCity;
    @BindView(R.id.tv_latest_city_title)
    TextView tvHotCityTitle;
    @BindView(R.id.rv_latest_city)
    RecyclerView rvLatestCity;
    @BindView(R.id.tv_all_city_title)
    TextView tvAllCityTitle;
    @BindView(R.id.rv_all_city)
    RecyclerView rvAllCity;
    @BindView(R.id.index_view)
    SideBarLayout indexView;
    
    /**
     * Created once, on the first non-empty search result, in searchInCities.
     */
    private SearchCityAdapter searchAdapter;
    /**
     * Created in processCities; locatePositionOnce must run after it exists, because the location
     * callback calls it.
     */
    private LatestCityAdapter latestCityAdapter;
    private SelectCityAdapter allCitiesAdapter;
    /**
     * Kept as a field so the side index can scroll and the scroll listener can read the first
     * visible position.
     */
    private LinearLayoutManager allCityManager;
    
    /**
     * Created in afterOnCreate and released in onDestroy.
     */
    private AMapLocationClient mLocationClient;
    /**
     * Filled on the io thread in processCities, keyed by each city's id; a repeated id keeps the
     * last entry seen.
     */
    private Map<String,AreaItemEntity> idCityMap = new HashMap<>();
    /**
     * Replaced wholesale on the main thread once the data is processed.
     */
    private List<AreaItemEntity> latestCities = new ArrayList<>();
    /**
     * A flat list in which each letter marker row (id "-1") is followed by that group's cities.
     * Search, the side index and the scroll listener all index into it.
     */
    private List<AreaItemEntity> allCities = new ArrayList<>();
    
    /**
     * A plain intent; the picked city comes back through setResult in onSelectCity under the extra
     * "city".
     */
    public static Intent newInstance(Context context){
        return new Intent(context,SelectCity2Activity.class);
    }
    
    @Override
    public int getLayoutResId() {
        return R.layout.zoo_activity_select_city;
    }
    
    @Override
    public void afterOnCreate() {
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        // Registration must pair with the unregister call in onDestroy, or events would reach a
        // destroyed screen.
        EventBus.getDefault().register(this);
        
        // Hides the keyboard when a finger goes down anywhere on the container; returning false
        // leaves the touch unconsumed, so children still get it.
        layoutContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //手指按下时
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    closeInput();
                }
                return false;
            }
        });
        
        CommonUtils.getInstance().setMediumText(tvHotCityTitle);
        CommonUtils.getInstance().setMediumText(tvAllCityTitle);
        // Recent cities are laid out three per row with 13dp gaps.
        rvLatestCity.setLayoutManager(new GridLayoutManager(this,3));
        rvLatestCity.addItemDecoration(new GridSpaceItemDecoration(ConvertUtil.dp2px(this,13),false));
        
        allCityManager = new LinearLayoutManager(this);
        rvAllCity.setLayoutManager(allCityManager);
        // Any touch on the full list, not only ACTION_DOWN, hides the keyboard; the event is still
        // passed on.
        rvAllCity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeInput();
                return false;
            }
        });
        
        // Each edit emits the whole current text. debounce forwards only the last value after 500
        // ms of quiet, so three quick keystrokes produce one search, with the full three-character
        // text. debounce emits on RxJava's computation scheduler, which is why observeOn switches
        // back to the main thread before views are touched.
        searchEventDisposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                etSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
    
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
    
                    @Override
                    public void afterTextChanged(Editable s) {
                        emitter.onNext(s.toString());
                    }
                });
            }
        }).debounce(500,TimeUnit.MILLISECONDS) //间隔500毫秒
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Text typed before loading finishes is discarded and is not replayed
                        // later; the results refresh only on the next edit.
                        if(loadingView.getVisibility() == View.VISIBLE) {
                            //数据未就绪
                            return;
                        }
    
                        //执行搜索
                        searchInCities(s);
                    }
                });
        
        //发送网络请求，获取所有城市信息
        Map<String,Object> params = new HashMap<>();
        // The token travels as a query parameter; the header values are fixed by the call below.
        params.put("access_token", AppLog.accessToken());
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/ski_ranches/areas",RetrofitUtils.header("5001","1.7.0"),params, new RetrofitUtils.CallBack<BaseEntity<List<AreaEntity>>>() {
            @Override
            public void onSuccess(BaseEntity<List<AreaEntity>> entity) {
                // The reply can arrive after the user has left, so work on a finishing screen is
                // skipped.
                if(SelectCity2Activity.this.isFinishing()) {
                    return;
                }
                // Only the first area is used, and only when its key is "china". Any other reply,
                // and an error, leaves loadingView showing, so search stays disabled.
                if(entity != null && entity.getCode() == 0 && entity.getData() != null && !entity.getData().isEmpty()) {
                    AreaEntity china = entity.getData().get(0);
                    if(china.getKey().equals("china")) {
                        Map<String,List<AreaItemEntity>> cities = china.getValues();
                        processCities(cities);
                    }
                }
            }
    
            @Override
            public void onError(String error) {
                Toast.makeText(SelectCity2Activity.this, "获取城市列表出错，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    /**
     * Builds the flat list and reads recent cities on the io thread, then binds adapters and
     * listeners on the main thread. getDataDisposable lets onDestroy cancel it.
     */
    private void processCities(Map<String,List<AreaItemEntity>> cities){
        getDataDisposable = Observable.just(cities)
                .map(new Function<Map<String, List<AreaItemEntity>>, Pair<List<AreaItemEntity>, List<AreaItemEntity>>>() {
                    @Override
                    public Pair<List<AreaItemEntity>, List<AreaItemEntity>> apply(Map<String, List<AreaItemEntity>> map) throws Exception {
                        List<AreaItemEntity> allCities = new ArrayList<>();
    
                        // Groups appear in the map's key iteration order; each group adds one
                        // marker row followed by its cities.
                        for (String pyMarker:map.keySet()){
                            // Marker rows are told apart from cities by getId() being "-1", both
                            // in search and in the side index.
                            AreaItemEntity markerItem = new AreaItemEntity(pyMarker,"-1",-1,pyMarker);
                            allCities.add(markerItem);
    
                            List<AreaItemEntity> cityEntities = map.get(pyMarker);
                            for (int i = 0; i < cityEntities.size(); i++) {
                                // Tagging each city with its group key lets the scroll listener
                                // find the current letter from whichever row is at the top.
                                cityEntities.get(i).setPyMarker(pyMarker);
                                idCityMap.put(cityEntities.get(i).getId(),cityEntities.get(i));
                                allCities.add(cityEntities.get(i));
                            }
                        }
    
                        // Recent cities are stored per user id in shared preferences and read
                        // here, off the main thread.
                        List<AreaItemEntity> latestCities = SharedPreferenceUtil.getLatestCityList(AppLog.userId(MyApplication.getContext()));
                        return new Pair<>(latestCities,allCities);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Pair<List<AreaItemEntity>, List<AreaItemEntity>>>() {
                    @Override
                    public void accept(Pair<List<AreaItemEntity>, List<AreaItemEntity>> data) throws Exception {
                        //初始化最近定位的城市
                        latestCities = data.first;
                        latestCityAdapter = new LatestCityAdapter();
                        rvLatestCity.setAdapter(latestCityAdapter);
                        latestCityAdapter.setCities(latestCities);
                        
                        //初始化所有城市
                        allCities = data.second;
                        allCitiesAdapter = new SelectCityAdapter();
                        rvAllCity.setAdapter(allCitiesAdapter);
                        allCitiesAdapter.setData(allCities);
    
                        // On an index letter, a linear scan finds the marker row whose name equals
                        // the letter and puts it at the top (offset 0). If no marker matches,
                        // nothing scrolls.
                        indexView.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
                            @Override
                            public void onSideBarScrollUpdateItem(String selectStr) {
                                for (int i = 0; i < allCities.size(); i++) {
                                    if(allCities.get(i).getId().equals("-1") && selectStr.equals(allCities.get(i).getName())) {
                                        //scroll to it
                                        allCityManager.scrollToPositionWithOffset(i,0);
                                        break;
                                    }
                                }
                            }
                        });
    
                        // Keeps the index in step with the list: the first visible row's group key
                        // decides the highlighted letter.
                        rvAllCity.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
    
                                int firstItemIndex = allCityManager.findFirstVisibleItemPosition();
                                AreaItemEntity item = allCities.get(firstItemIndex);
                                if(item.getPyMarker() != null && !item.getPyMarker().isEmpty()) {
                                    // Only the first character is sent; for example, the key "B"
                                    // gives "B".
                                    String index = item.getPyMarker().substring(0,1);
                                    indexView.OnItemScrollUpdateText(index);
                                }
                            }
                        });
    
                        //获取当前位置
                        locatePositionOnce();
    
                        // Hiding the loading view is what enables search.
                        loadingView.setVisibility(View.GONE);
                    }
                });
    }
    
    private void locatePositionOnce(){
        OnceLocateHelper.locateOnce(mLocationClient, new OnceLocateHelper.OnceLocateCallback() {
            @Override
            public void onceGetLocation(AMapLocation location) {
                //到AMapLocation对象中获取单次定位结果
                if(location != null && location.getErrorCode() == 0) {
                    // Keeps the first four characters and appends "00"; for example, "110105"
                    // becomes "110100".
                    String adCode = location.getAdCode().substring(0,4) + "00";
                    // A location-based entry that the recent-cities adapter puts in place of its
                    // current-address item.
                    AreaItemEntity item = new AreaItemEntity(location.getCity(),adCode,0,"");
                    
                    //通知adapter替换当前地址
                    latestCityAdapter.onGetLocation(item);
                }
            }
        });
    }
    
    /**
     * Clears focus first, then hides the keyboard only when the field is attached to a window,
     * since a null token has no window to act on.
     */
    private void closeInput(){
        //清除焦点
        if(etSearch.hasFocus()) {
            etSearch.clearFocus();
        }
        //关闭软键盘
        if(etSearch.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(),0);
        }
    }
    
    /**
     * searchEventDisposable holds the debounced text stream; searchResultDisposable holds the
     * current filter run.
     */
    private Disposable searchResultDisposable,searchEventDisposable;
    private void searchInCities(String condition){
        // Cancels any filter still running, so a slower earlier query cannot overwrite newer
        // results.
        if(searchResultDisposable != null){
            searchResultDisposable.dispose();
        }
        
        // An empty query restores the grid and full list and hides both search views.
        if(condition.isEmpty()) {
            //显示CitiesView
            layoutCities.setVisibility(View.VISIBLE);
            rvSearch.setVisibility(View.GONE);
            ivSearchEmpty.setVisibility(View.GONE);
            return;
        }
        
        // From here the search list or the empty image takes the place of the city lists,
        // according to the result.
        layoutCities.setVisibility(View.GONE);
        searchResultDisposable = Observable.just(condition)
                .map(new Function<String, List<AreaItemEntity>>() {
                    @Override
                    public List<AreaItemEntity> apply(String s) throws Exception {
                        List<AreaItemEntity> result = new ArrayList<>();
                        
                        // A case-sensitive substring match on names over the flat list. Marker
                        // rows are skipped, so a letter typed alone does not match its own marker.
                        for (int i = 0; i < allCities.size(); i++) {
                            if(!allCities.get(i).getId().equals("-1") && allCities.get(i).getName().contains(s)) {
                                result.add(allCities.get(i));
                            }
                        }
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AreaItemEntity>>() {
                    @Override
                    public void accept(List<AreaItemEntity> result) throws Exception {
                        if(result.isEmpty()) {
                            //显示无结果
                            ivSearchEmpty.setVisibility(View.VISIBLE);
                            rvSearch.setVisibility(View.GONE);
                        }else {
                            //显示列表
                            if(searchAdapter == null) {
                                searchAdapter = new SearchCityAdapter();
                                rvSearch.setAdapter(searchAdapter);
                                rvSearch.setLayoutManager(new LinearLayoutManager(SelectCity2Activity.this));
                                rvSearch.addItemDecoration(new DividerItemDecoration(SelectCity2Activity.this, DividerItemDecoration.VERTICAL));
                                rvSearch.setOnTouchListener(new View.OnTouchListener() {
                                    
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        closeInput();
                                        return false;
                                    }
                                });
                            }
                            
                            ivSearchEmpty.setVisibility(View.GONE);
                            rvSearch.setVisibility(View.VISIBLE);
                            
                            searchAdapter.setData(result);
                        }
                    }
                });
    }
    
    
    /**
     * Runs on the main thread for every SelectCityEvent posted while this screen is registered.
     * The screen returns RESULT_OK with the selection in the extra "city" and then closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectCity(SelectCityEvent event){
        //关闭当前页面并返回result
        setResult(RESULT_OK,new Intent().putExtra("city",event.getSelected()));
        finish();
    }
    
    private Disposable getDataDisposable;
    @Override
    protected void onDestroy() {
        // Releases the location client, cancels all three Rx chains and nulls them, and finally
        // drops the EventBus registration.
        super.onDestroy();
        
        if(mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        
        if(getDataDisposable != null) {
            getDataDisposable.dispose();
            getDataDisposable = null;
        }
        
        if(searchEventDisposable != null) {
            searchEventDisposable.dispose();
            searchEventDisposable = null;
        }
        
        if(searchResultDisposable != null) {
            searchResultDisposable.dispose();
            searchResultDisposable = null;
        }
        
        EventBus.getDefault().unregister(this);
    }
}
