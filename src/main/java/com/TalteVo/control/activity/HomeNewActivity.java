/*
 * Home screen that fetches a module config and a paged list of recruiting activities, then routes
 * most taps to EventDetailActivity with an "event_url" extra. afterOnCreate reads the token,
 * creates both adapters with empty lists and sends the requests; it also starts a one-shot
 * location fix and wires pull-to-refresh, item clicks and a scroll listener that fades in the
 * title bar. The config endpoint is called twice: once as HomeDataBean for the recommended tiles
 * and the competition list, and once as ModelConfig for the invite entry and advertising data
 * posted on EventBus. Click handlers read the lists and URL fields that the network callbacks
 * fill, so an item's position indexes those same lists.
 */
package com.TalteVo.control.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.TalteVo.R;
import com.TalteVo.control.adapter.HomeGameAdapter;
import com.TalteVo.control.adapter.ProductListAdapter;
import com.TalteVo.control.newBean.bean.HomeActListBean;
import com.TalteVo.control.newBean.bean.HomeDataBean;
import com.TalteVo.control.newBean.bean.HomeProductListBean;
import com.TalteVo.eventbus.GetAdvertisingEvent;
import com.TalteVo.eventbus.HomepageLocationEvent;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.permissions.OnceLocateHelper;
import com.TalteVo.permissions.PermissionChecks;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.SharedPreferenceUtil;
import com.TalteVo.utils.StringUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenbenia.basic.AppLog;
import com.fenbenia.homepage.ModelConfig;
import com.fenbenia.homepage.ModelConfigAdvertising;
import com.fenbenia.homepage.RegisterGiftRecord;
import com.fenbenia.member.MemberDetailActivity;
import com.fenbenia.views.MediumTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The layout comes from getLayoutResId and setup from afterOnCreate, both overrides of
 * SimpleBaseActivity.
 */
public class HomeNewActivity extends SimpleBaseActivity {


    /**
     * List of recruiting activities, backed by productListAdapter and productList.
     */
    @BindView(R.id.rv_rmhd)
    RecyclerView rvRmhd;
    /**
     * The select/noselect icon pairs act as two tabs: rmtj shows the recommended tiles (llRmtj)
     * and hdss shows the competition list (rvCompetition); within a tab with data, one icon of the
     * pair is visible.
     */
    @BindView(R.id.iv_select_rmtj)
    ImageView ivSelectRmtj;
    @BindView(R.id.iv_noselect_rmtj)
    ImageView ivNoselectRmtj;
    /**
     * Holds the three recommended tiles riLeft, riRightTop and riRightBottom.
     */
    @BindView(R.id.ll_rmtj)
    LinearLayout llRmtj;
    @BindView(R.id.iv_select_hdss)
    ImageView ivSelectHdss;
    @BindView(R.id.iv_noselect_hdss)
    ImageView ivNoselectHdss;
    @BindView(R.id.rv_competition)
    RecyclerView rvCompetition;
    @BindView(R.id.ri_left)
    RoundedImageView riLeft;
    @BindView(R.id.ri_right_top)
    RoundedImageView riRightTop;
    @BindView(R.id.ri_right_bottom)
    RoundedImageView riRightBottom;
    /**
     * The title bar is hidden until the page has scrolled far enough, then shown at full opacity
     * by the scroll listener.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.sv_home)
    NestedScrollView svHome;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ai_image)
    ImageView aiChat;
    @BindView(R.id.btn_more)
    TextView btnMore;
    @BindView(R.id.invite_image)
    ImageView inviteImage;
    @BindView(R.id.invite_text)
    MediumTextView inviteText;
    @BindView(R.id.iv_home_vip)
    ImageView ivHomeVip;
    /**
     * Invite page URL, set only when the config reports an invite activity; the invite views open
     * it only while it is non-empty.
     */
    private String inviteActivityHome;

    /**
     * Pages are appended here, and the whole list is cleared on refresh; click positions index
     * into this list, so it must match what the adapter shows.
     */
    private List<HomeProductListBean.DataDTO> productList = new ArrayList<>();

    /**
     * Sent as the page parameter; refresh resets it to 1.
     */
    private int page = 1;
    private int pageSize = 10;
    private boolean isRefresh;

    /**
     * Tile target URLs, set by setRecommend from each bean's param; a value stays from an earlier
     * load if a new response has no tile at that position.
     */
    private String leftUrl;
    private String rightTopUrl;
    private String rightBottomUrl;


    /**
     * Both lists are cleared on each successful code-0 config response; saishiDTOList is the list
     * given to homeGameAdapter, so competition click positions index it directly.
     */
    private List<HomeDataBean.DataDTO.TuijianDTO> tuijianDTOList = new ArrayList<>();
    private List<HomeDataBean.DataDTO.SaishiDTO> saishiDTOList = new ArrayList<>();

    /**
     * Read once and used by getHomeData and getProductList; allActivitiesIndex takes its token
     * from AppLog instead.
     */
    private String new_access_token;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home_new;
    }

    @Override
    public void afterOnCreate() {


        // Must be read before the requests below, which send it; the default is "" when nothing is
        // stored.
        new_access_token = CommonUtils.getInstance().getBestDoInfoSharedPrefs(this).getString("new_access_token", "");

        // Both adapters start empty and are filled later by the async callbacks, so item clicks
        // cannot happen before data exists.
        homeGameAdapter = new HomeGameAdapter(R.layout.item_competition, new ArrayList<>());
        rvCompetition.setAdapter(homeGameAdapter);

        productListAdapter = new ProductListAdapter(R.layout.item_rmhd, new ArrayList<>());
        rvRmhd.setAdapter(productListAdapter);

        // These calls return at once; views change only when their callbacks run, in whatever
        // order the responses arrive.
        getHomeData();
        getProductList(page, pageSize);

        //定位权限(一次)
        locateOnce();

        // Separate request for the invite entry and the advertising data; it is not repeated on
        // pull-to-refresh.
        allActivitiesIndex();

        // Refresh resets to page 1 and pushes the emptied list so old rows disappear before the
        // new page is appended; it then refetches the activities and the home config, and sets the
        // VIP icon from the stored flag for the current user.
        smartRefresh.setOnRefreshListener(v -> {

            isRefresh = true;
            page = 1;
            productList.clear();
            productListAdapter.setList(productList);
            getProductList(page, pageSize);
            getHomeData();

            if (SharedPreferenceUtil.getShowVip(AppLog.userId(this))) {
                ivHomeVip.setVisibility(View.VISIBLE);
            }else {
                ivHomeVip.setVisibility(View.GONE);
            }
        });

        homeGameAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A competition opens only when its param is non-empty.
            if (!StringUtils.isEmpty(saishiDTOList.get(position).getParam())) {
                Intent intent = new Intent(HomeNewActivity.this, EventDetailActivity.class);
                intent.putExtra("event_url", saishiDTOList.get(position).getParam());
                startActivity(intent);
            }
        });

        productListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(HomeNewActivity.this, EventDetailActivity.class);
            // The URL is built from the item id, e.g. id 42 gives HOME_ACT_H5 +
            // "/pagesA/activityDetail/activityDetail?id=42".
            intent.putExtra("event_url", Constants.HOME_ACT_H5 + "/pagesA/activityDetail/activityDetail?id=" + productList.get(position).getId());
            startActivity(intent);
        });

        svHome.getViewTreeObserver().addOnScrollChangedListener(() -> {

            // The scroll offset is halved and capped at 255, the alpha maximum: raw 400 gives 200
            // and keeps the bar hidden, raw 600 gives 300, capped to 255, and shows it opaque; the
            // bar appears from a raw offset of 512. mutate() keeps the alpha change from reaching
            // other views that share the drawable.
            int scrollY = (int) (svHome.getScrollY() / 2.0);
            //标题栏背景透明度随滑动距离渐变
            if (scrollY > 255) {
                rlTitle.setVisibility(View.VISIBLE);
                scrollY = 255;
                rlTitle.getBackground().mutate().setAlpha(scrollY);
            } else {
                rlTitle.setVisibility(View.GONE);
                rlTitle.getBackground().mutate().setAlpha(scrollY);
            }

        });
    }

    //招募活动列表
    private void getProductList(int pageNum,int size) {
        // Logs longitude and latitude joined with no separator.
        Log.d("long,lat", Constants.getInstance().longitude_me + "" + Constants.getInstance().latitude_me);
        // The comma-separated names are paired with the following values by position; the
        // coordinates come from the Constants singleton at call time.
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/club_activity/index",
                RetrofitUtils.header("5001", "1.7.0"),
                RetrofitUtils.parameter("access_token,page,pageSize,longitude,latitude", new_access_token, pageNum + "", size + "", Constants.getInstance().longitude_me + "", Constants.getInstance().latitude_me + ""),
                new RetrofitUtils.CallBack<HomeActListBean>() {
                    @Override
                    public void onSuccess(HomeActListBean data) {
                        // A page is appended only when data and its payload are non-null; a null
                        // payload shows the server message, and a null response shows nothing.
                        if (data != null && data.getData() != null) {
                            productList.addAll(data.getData().getData());
                            productListAdapter.setList(productList);
                        } else if (data != null) {
                            Toast.makeText(HomeNewActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Load-more is marked as finished after every success, and the refresh
                        // spinner is stopped whether or not data came back.
                        smartRefresh.finishLoadMoreWithNoMoreData();
                        smartRefresh.finishRefresh();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // On error only the refresh spinner is stopped.
                        Toast.makeText(HomeNewActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        smartRefresh.finishRefresh();

                    }

                });
    }

    //首页
    private void getHomeData() {
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/common/getIndexModelConfig",
                RetrofitUtils.header("5001", "1.8.0"),
                RetrofitUtils.parameter("access_token", new_access_token),
                new RetrofitUtils.CallBack<HomeDataBean>() {
                    @Override
                    public void onSuccess(HomeDataBean data) {
                        if (data != null) {
                            // Only code 0 updates the views; any other code shows the server
                            // message.
                            if (data.getCode() == 0) {
                                // The empty competition list is pushed before refilling, so old
                                // rows go away even when the new response has no competitions.
                                tuijianDTOList.clear();
                                saishiDTOList.clear();
                                setCompetition(saishiDTOList);
                                if (data.getData() != null) {
                                    if (data.getData().getSaishi() != null) {
                                        if (data.getData().getSaishi().size() > 0) {
                                            saishiDTOList.addAll(data.getData().getSaishi());
                                            setCompetition(saishiDTOList);
                                            // The competition tab is selected only when the
                                            // recommend tab is not; competitions are handled
                                            // before recommendations, so the check at the
                                            // recommend step reads the hdss state set here.
                                            if (ivSelectRmtj.getVisibility() == View.VISIBLE) {
                                                ivSelectHdss.setVisibility(View.GONE);
                                                ivNoselectHdss.setVisibility(View.VISIBLE);
                                                rvCompetition.setVisibility(View.GONE);

                                            } else {
                                                ivSelectHdss.setVisibility(View.VISIBLE);
                                                ivNoselectHdss.setVisibility(View.GONE);
                                                rvCompetition.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        // A null competition list hides the tab and the list; a
                                        // non-null empty list leaves their visibility unchanged.
                                        rvCompetition.setVisibility(View.GONE);
                                        ivSelectHdss.setVisibility(View.GONE);
                                        ivNoselectHdss.setVisibility(View.GONE);
                                    }


                                    // The recommend tab is selected unless the competition tab has
                                    // just been selected; with no recommendations both its icons
                                    // and the tiles are hidden.
                                    if (data.getData().getTuijian() != null && data.getData().getTuijian().size() > 0) {
                                        tuijianDTOList.addAll(data.getData().getTuijian());
                                        setRecommend(tuijianDTOList);
                                        if (ivSelectHdss.getVisibility() == View.VISIBLE) {
                                            llRmtj.setVisibility(View.GONE);
                                            ivSelectRmtj.setVisibility(View.GONE);
                                            ivNoselectRmtj.setVisibility(View.VISIBLE);

                                        } else {
                                            llRmtj.setVisibility(View.VISIBLE);
                                            ivSelectRmtj.setVisibility(View.VISIBLE);
                                            ivNoselectRmtj.setVisibility(View.GONE);
                                        }
                                    } else {
                                        ivSelectRmtj.setVisibility(View.GONE);
                                        ivNoselectRmtj.setVisibility(View.GONE);
                                        llRmtj.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                Toast.makeText(HomeNewActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Toast.makeText(HomeNewActivity.this, errorMsg, Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Passes the field list itself to the adapter, so the adapter and click handler see the same
     * list.
     */
    private void setCompetition(List<HomeDataBean.DataDTO.SaishiDTO> saishiDTOList) {
        homeGameAdapter.setList(saishiDTOList);
    }

    /**
     * Each bean is matched to a tile by its position string ("left", "right_top", "right_bottom");
     * other positions are ignored, and a later bean with the same position overwrites the image
     * and URL of an earlier one. A failed image load shows the placeholder drawable.
     */
    private void setRecommend(List<HomeDataBean.DataDTO.TuijianDTO> tuijianDTOList) {
        if (tuijianDTOList.size() > 0) {
            for (HomeDataBean.DataDTO.TuijianDTO bean : tuijianDTOList) {
                if (bean != null) {
                    if (!StringUtils.isEmpty(bean.getPosition())) {
                        if (bean.getPosition().equals("left")) {
                            Glide.with(this)
                                    .load(bean.getImage())
                                    .error(R.drawable.cc_home_recommand_placeholder)
                                    .into(riLeft);
                            leftUrl = bean.getParam();
                        } else if (bean.getPosition().equals("right_top")) {
                            Glide.with(this)
                                    .load(bean.getImage())
                                    .error(R.drawable.cc_home_activity_placeholder)
                                    .into(riRightTop);
                            rightTopUrl = bean.getParam();
                        } else if (bean.getPosition().equals("right_bottom")) {
                            Glide.with(this)
                                    .load(bean.getImage())
                                    .error(R.drawable.cc_home_activity_placeholder)
                                    .into(riRightBottom);
                            rightBottomUrl = bean.getParam();
                        }
                    }

                }
            }
        }
    }

    /**
     * The selected-tab icons are bound too but reach the default branch, so tapping the tab
     * already shown does nothing.
     */
    @OnClick({R.id.ai_image, R.id.iv_select_rmtj, R.id.iv_noselect_rmtj, R.id.iv_select_hdss, R.id.iv_noselect_hdss,
            R.id.ri_left, R.id.ri_right_top, R.id.ri_right_bottom, R.id.btn_more, R.id.invite_image, R.id.invite_text, R.id.iv_home_vip
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ai_image:
                // The AI entry opens the same detail screen with a flag instead of a URL.
                startActivity(new Intent(HomeNewActivity.this, EventDetailActivity.class).putExtra("homepage_ai",true));
                break;
            case R.id.iv_noselect_rmtj:
                // Tapping an unselected tab icon switches to that tab.
                setRecommendType(0);
                break;
            case R.id.iv_noselect_hdss:
                setRecommendType(1);
                break;
            case R.id.ri_left:
                // Tiles open their URL only when setRecommend has stored a non-empty one.
                if (!StringUtils.isEmpty(leftUrl)) {
                    Intent intent = new Intent(HomeNewActivity.this, EventDetailActivity.class);
                    intent.putExtra("event_url", leftUrl);
                    startActivity(intent);
                }
                break;
            case R.id.ri_right_top:
                if (!StringUtils.isEmpty(rightTopUrl)) {
                    Intent intent = new Intent(HomeNewActivity.this, EventDetailActivity.class);
                    intent.putExtra("event_url", rightTopUrl);
                    startActivity(intent);
                }
                break;
            case R.id.ri_right_bottom:
                if (!StringUtils.isEmpty(rightBottomUrl)) {
                    Intent intent = new Intent(HomeNewActivity.this, EventDetailActivity.class);
                    intent.putExtra("event_url", rightBottomUrl);
                    startActivity(intent);
                }
                break;
            case R.id.btn_more: {
                Intent intent = new Intent(HomeNewActivity.this, EventDetailActivity.class);
                // Opens the full activity list page on the same H5 host as the detail links.
                intent.putExtra("event_url", Constants.HOME_ACT_H5 + "/pagesA/activityList/activityList");
                startActivity(intent);
                break;
            }
            // Both invite views share one handler through case fall-through.
            case R.id.invite_image:
            case R.id.invite_text:
                if (!StringUtils.isEmpty(inviteActivityHome)) {
                    Intent intent = new Intent(HomeNewActivity.this, EventDetailActivity.class);
                    intent.putExtra("event_url", inviteActivityHome);
                    startActivity(intent);
                }
                break;
            case R.id.iv_home_vip:
                // The VIP icon opens the member screen instead of the web detail screen.
                startActivity(new Intent(HomeNewActivity.this, MemberDetailActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Type 0 shows the recommended tiles and type 1 the competitions; each branch sets all six
     * views so only one tab's content is visible, and any other value changes nothing.
     */
    private void setRecommendType(int type) {
        if (type == 0) {
            ivSelectRmtj.setVisibility(View.VISIBLE);
            ivNoselectRmtj.setVisibility(View.GONE);
            ivSelectHdss.setVisibility(View.GONE);
            ivNoselectHdss.setVisibility(View.VISIBLE);
            llRmtj.setVisibility(View.VISIBLE);
            rvCompetition.setVisibility(View.GONE);
        } else if (type == 1) {
            ivSelectRmtj.setVisibility(View.GONE);
            ivNoselectRmtj.setVisibility(View.VISIBLE);
            ivSelectHdss.setVisibility(View.VISIBLE);
            ivNoselectHdss.setVisibility(View.GONE);
            llRmtj.setVisibility(View.GONE);
            rvCompetition.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created in afterOnCreate before any request is sent, so callbacks and listeners find them
     * set.
     */
    private HomeGameAdapter homeGameAdapter;
    private ProductListAdapter productListAdapter;

    /**
     * 高德定位
     */
    private void locateOnce() {

        // 权限校验
        if (PermissionChecks.hasLocationPermission(this)) {
            // A location fix is made only when permission is already granted; no permission is
            // requested here, and each call creates a new client.
            AMapLocationClient locationClient = new AMapLocationClient(this);
            OnceLocateHelper.locateOnce(locationClient, new OnceLocateHelper.OnceLocateCallback() {
                @Override
                public void onceGetLocation(AMapLocation aMapLocation) {
                    // 粘性事件
                    EventBus.getDefault().postSticky(new HomepageLocationEvent(aMapLocation));
                }
            });
        }
    }
    //邀请注册活动
    private void allActivitiesIndex(){
        // Same endpoint as getHomeData but parsed as ModelConfig, with the token from
        // AppLog.accessToken rather than the stored new_access_token.
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/common/getIndexModelConfig",
                RetrofitUtils.header("5001", "1.8.0"),
                RetrofitUtils.parameter("access_token", AppLog.accessToken(getApplication())),
                new RetrofitUtils.CallBack<ModelConfig>() {
                    @Override
                    public void onSuccess(ModelConfig data) {
                        if (data != null) {
                            if (data.getCode()==0){
                                // A value of 1 shows the invite image and text and stores the
                                // target URL; any other value hides them.
                                if (data.getData().getInviteActivityExists() == 1) {
                                    inviteImage.setVisibility(View.VISIBLE);
                                    inviteText.setVisibility(View.VISIBLE);
                                    inviteActivityHome = data.getData().getInviteActivityHome();
                                }else{
                                    inviteImage.setVisibility(View.GONE);
                                    inviteText.setVisibility(View.GONE);
                                }

                                List<RegisterGiftRecord> registerGiftRecordList = data.getData().getRegisterGiftRecords();
                                List<ModelConfigAdvertising> advertisingList = data.getData().getAdvertising();
                                // A non-sticky post, so only subscribers already registered when
                                // the response arrives receive the gift records and advertising
                                // lists.
                                EventBus.getDefault().post(new GetAdvertisingEvent(registerGiftRecordList,advertisingList));
                            }else{
                                Toast.makeText(HomeNewActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                    // Errors are ignored here, with no message and no change to the invite views.
                    @Override
                    public void onError(String errorMsg) {

                    }
                });
    }
}
