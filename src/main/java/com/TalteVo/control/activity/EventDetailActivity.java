/*
 * Hosts a JavaScript-bridge WebView (Tencent X5) that shows one H5 page and gives that page native
 * functions to call. The page is the AI assistant page when the homepage_ai extra is set, the mall
 * home page when sports_goods is set, and otherwise the address in event_url. The base class's
 * hooks build the location popup and read the mode flags, then wire the views and WebView
 * settings, then install the navigation client, then register every named bridge handler before
 * the first page loads. Handlers answer the page with Gson-built JSON through their
 * CallBackFunction, or they open other screens, start WeChat or system shares, or download images.
 * The state they share is the location popup's two buttons (each handler that shows the popup
 * rebinds them), the coordinates cached in Constants, needReload, and redirectUrl, which carries a
 * payment return page from one navigation to the next.
 */
package com.TalteVo.control.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.TalteVo.MyApplication;
import com.TalteVo.R;
import com.TalteVo.control.activity.shop.ProductDetailActivity;
import com.TalteVo.control.newBean.bean.BaseBean;
import com.TalteVo.control.newBean.bean.ExchangeCheckBean;
import com.TalteVo.control.newBean.bean.GiveUserBean;
import com.TalteVo.control.newBean.bean.MiniShareBean;
import com.TalteVo.control.newBean.bean.NewH5ToAppShareBean;
import com.TalteVo.control.newBean.bean.ShsLocationBean;
import com.TalteVo.control.newBean.bean.js.BuyMemberBean;
import com.TalteVo.control.newBean.bean.js.DoTaskBean;
import com.TalteVo.control.newBean.bean.js.LoginDataBean;
import com.TalteVo.control.newBean.bean.js.ShareBean;
import com.TalteVo.control.webview.WebViewInputWorkaround;
import com.TalteVo.eventbus.ChangeTabEvent;
import com.TalteVo.jsbridge.BridgeWebView;
import com.TalteVo.jsbridge.BridgeWebviewChromeClient;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.others.utils.ShotShareUtil;
import com.TalteVo.permissions.OnceLocateHelper;
import com.TalteVo.treasure.TreasureOrderPage;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.ConfigUtils;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.GsonUtil;
import com.TalteVo.utils.RouteUtil;
import com.TalteVo.utils.StringUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.smallbuer.jsbridge.core.BridgeHandler;
import com.smallbuer.jsbridge.core.CallBackFunction;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.fenbenia.basic.AppLog;
import com.fenbenia.basic.utils.EncodeUtil;
import com.fenbenia.basic.utils.SysUtil;
import com.fenbenia.basic.utils.ext.StringExtKt;
import com.fenbenia.member.MemberDetailActivity;
import com.fenbenia.place.PlaceDetailActivity;
import com.fenbenia.ranking.RankingActivity;
import com.fenbenia.share.ShareHelper;
import com.fenbenia.usercenter.WalletDetailActivity;
import com.zyyoona7.popup.EasyPopup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EventDetailActivity extends BaseActivity {
    public static final String TAG = EventDetailActivity.class.getSimpleName();
    /**
     * These three tab keys are the payloads of the ChangeTabEvent that the goBuyEquipment,
     * goTicketAndActivity and goTrajectory handlers post before they bring MainActivity forward.
     */
    public static final String TAB_HOMEPAGE = "HOMEPAGE_ACTIVITY";
    public static final String TAB_PLACE = "MESSAGE_PLACE";
    public static final String TAB_RECORD = "record_ACTIVITY";
    ConstraintLayout llAll;
    BridgeWebView mWebView;
    /**
     * Holds the address chosen in processLogic. It is loaded at the end of processLogic and loaded
     * again by onResume when needReload is set. getLoginData tests it, and not the page shown now,
     * to decide which pages get zero coordinates.
     */
    private String eventUrl;
    /**
     * Keeps the last tel: link the page followed, so onRequestPermissionsResult can dial the same
     * number after request 101 is granted.
     */
    private String mTel;
    /**
     * Assigned in processLogic. returnLocationData reads the access token from it on every call,
     * so no location answer can be built before processLogic has run.
     */
    private SharedPreferences bestDoInfoSharedPrefs;
    /**
     * Belongs to the single-Uri chooser path that is answered through mUploadMessage. The image
     * chooser opened by this class's chrome client uses REQUEST_SELECT_FILE instead.
     */
    private static final int FILECHOOSER_RESULTCODE = 2;
    public static final int REQUEST_SELECT_FILE = 100;
    private TextView nextTime;
    private TextView good;
    private BroadcastReceiver aiQuestionReceiver;


    /**
     * These two names identify the preference file and key that remember whether the location
     * popup has already been offered. isFirstRequest treats a missing key as true, so on a fresh
     * install the popup shows once.
     */
    private static final String PREFS_NAME = "PermissionPrefs";
    private static final String KEY_IS_FIRST_REQUEST = "isFirstRequest";

    /**
     * Set by the gotoBuyVipCard handler before it opens the member screen. onResume clears it and
     * reloads eventUrl once, so the page shows the state after the purchase.
     */
    private boolean needReload = false;

    private RelativeLayout toolBar;
    private View share, space;
    private Map<String, Object> wxPayUrls = new HashMap<>();
    private String version;
    /**
     * Read once from preferences in processLogic. The exchangeCheck, setAppComment and share
     * requests send this copy, while returnLocationData reads the token from preferences again
     * each time.
     */
    private String new_access_token;
    private TextView mTitleText, comment;
    private String deviceId, appid;
    /**
     * activityId and ticketId are filled from the query string by extractId, and uuid is copied
     * from the intent. None of them changes after processLogic.
     */
    private String activityId = "", ticketId = "", uuid = "";
    /**
     * Decoded from the last query parameter of a wx.tenpay.com address. The next app-scheme link
     * that opens successfully loads this page in the WebView, and the field is then reset to "" so
     * it is used only once.
     */
    private String redirectUrl;
    /**
     * Whether this page is the home page AI assistant
     */
    private boolean homepageAi = false;

    /**
     * Whether this page is the brand mall
     */
    private boolean isSportGoods = false;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_event_detail);

        // Both flags must be read here, because findViewById and processLogic branch on them
        // later. Neither extra is required, and a missing extra reads as false.
        homepageAi = getIntent().getBooleanExtra("homepage_ai", false);
        isSportGoods = getIntent().getBooleanExtra("sports_goods", false);
        // The input workaround's second argument is true only for a plain event page, that is,
        // when the page is neither the AI assistant nor the mall.
        WebViewInputWorkaround.assistActivity(this, !homepageAi && !isSportGoods);
        // Building the popup here means tvNext and tvClose already exist when a bridge handler
        // later attaches click listeners to them.
        initPerPop();
    }

    /**
     * One popup instance is shared by requestLocationPermission and the shsLocationPermission
     * handler. Each of them replaces the two buttons' listeners, so the handler that showed the
     * popup last decides what the buttons do.
     */
    EasyPopup perPop;
    TextView tvNext, tvClose;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void findViewById() {
        llAll = findViewById(R.id.ll_all);
        mWebView = findViewById(R.id.webView);
        mTitleText = findViewById(R.id.date_tv_name);
        // Mall mode hides the toolbar and the spacer, and leaves share, tvClose and the back
        // button unwired. processLogic touches share only outside mall and AI modes, so share is
        // never used while it is unassigned.
        if (isSportGoods) {
            space = findViewById(R.id.space);
            space.setVisibility(View.GONE);
            toolBar = findViewById(R.id.toolbar);
            toolBar.setVisibility(View.GONE);
        } else {
            if (homepageAi) {
                mTitleText.setText("\u52a9\u624b");
            }

            // This local view is the toolbar's close button. It hides the popup field of the same
            // name, which initPerPop sets.
            View tvClose = findViewById(R.id.tv_close);
            if (homepageAi) {
                tvClose.setVisibility(View.GONE);
            } else
                tvClose.setOnClickListener(v -> finish());
            ImageView btnBack = findViewById(R.id.back_button);
            btnBack.getDrawable().setTint(Color.BLACK);
            // The toolbar back arrow steps back through the WebView history and closes the screen
            // only when there is no history left, like onBackPressed but without restoring the
            // mall tab.
            findViewById(R.id.date_layout_back).setOnClickListener(v -> {
                if (mWebView.canGoBack())
                    mWebView.goBack();
                else finish();
            });
            share = findViewById(R.id.date_layout_share);
            // The share button starts hidden on every non-mall page. processLogic hides it again
            // for two URL patterns, so nothing in this class shows it.
            share.setVisibility(View.GONE);
        }
        // dialog_comment is the in-page rating prompt that gotoAppComment shows. The good and
        // comment buttons both hide it and open the store page, and nextTime only hides it.
        dialog_comment = findViewById(R.id.dialog_comment);
        good = findViewById(R.id.good);
        comment = findViewById(R.id.comment);
        nextTime = findViewById(R.id.nextTime);

        good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_comment.setVisibility(View.GONE);
                RouteUtil.gotoAppStore(
                        EventDetailActivity.this);
            }
        });
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_comment.setVisibility(View.GONE);
                RouteUtil.gotoAppStore(
                        EventDetailActivity.this);
            }
        });
        nextTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_comment.setVisibility(View.GONE);
            }
        });
        // Settings are applied to the WebView first, and the X5 environment is initialised
        // afterwards. The listener below then offers saving for long-pressed images.
        initWebView();
        initX5WebView();
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // For the two image hit types, getExtra returns the image source, which saveImg
                // receives with pageTag 1 as a plain URL rather than JSON.
                final WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(EventDetailActivity.this);
                    // The dialog has one item, so which is always 0. When the storage permission
                    // is already held the image saves at once; otherwise it saves after a full
                    // grant, and a partial grant shows a fixed toast instead.
                    builder.setItems(new String[]{"\u4fdd\u5b58\u56fe\u7247"}, (dialog, which) -> {
                        final String picUrl = hitTestResult.getExtra();
                        switch (which) {
                            case 0:
                                if (XXPermissions.isGranted(EventDetailActivity.this, Permission.MANAGE_EXTERNAL_STORAGE)) {
                                    saveImg(picUrl, 1);
                                } else {
                                    XXPermissions.with(EventDetailActivity.this)
                                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                            .request(new OnPermissionCallback() {

                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    if (all) {
                                                        saveImg(picUrl, 1);
                                                    } else {
                                                        Toast.makeText(EventDetailActivity.this, "\u5b58\u50a8\u6743\u9650\u88ab\u62d2\u7edd,\u540c\u610f\u5b58\u50a8\u6743\u9650\u4e4b\u540e\u624d\u80fd\u4fdd\u5b58\u56fe\u7247!", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            });
                                }
                                break;
                        }
                    });
                    builder.show();
                    // Returning true consumes the long press on images, so no other long-press
                    // handling runs. Any other hit type returns false and keeps the default
                    // behaviour.
                    return true;
                }
                return false;
            }
        });
    }

    private void initX5WebView() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            public void onViewInitFinished(boolean arg0) {

            }

            @Override
            public void onCoreInitFinished() {

            }

        };
        // Both pre-init callbacks are empty, so the result of initialising the X5 core is not used
        // anywhere in this class.
        QbSdk.initX5Environment(getApplicationContext(), cb);

    }

    private void initWebView() {
        String appCachePath = context.getExternalCacheDir().getPath() + "/cache";
        File cacheFile = new File(appCachePath);
        // With LOAD_CACHE_ELSE_NETWORK, a cached copy is used even when it has expired, and the
        // network is used only when nothing is cached. This is why a reload may show stale
        // content.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.getSettings().setDefaultTextEncodingName("utf8");
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Custom user agent identifying the app to the H5 pages
        mWebView.getSettings().setUserAgentString("Android_HighYaya");
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A fixed text zoom of 100 keeps page text from following the system font-size setting.
        mWebView.getSettings().setTextZoom(100);
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setBlockNetworkLoads(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // From API 22 on, mixed content is always allowed, so http resources still load inside
        // https pages.
        if (android.os.Build.VERSION.SDK_INT > 21) {
            mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.getSettings().setBlockNetworkImage(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        mWebView.setWebChromeClient(new BridgeWebviewChromeClient() {

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.e("eventDetailActivity", "onReceivedTitle: " + title);
                // The title bar keeps its preset text in AI or mall mode on devices whose
                // manufacturer string matches the one checked. In every other case it takes the
                // page's title.
                if ((Build.MANUFACTURER.equalsIgnoreCase("XIAOMI") && (homepageAi || isSportGoods))) {
                } else
                    mTitleText.setText(title);
            }

            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.e("eventDetailActivity", "onProgressChanged: " + newProgress);
                // Every progress tick re-checks whether the mall home page is showing.
                // checkIsHomePage returns at once outside mall mode, so other modes pay only that
                // call.
                checkIsHomePage();
            }


            /**
             * For Android >= 5.0
             */
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A chooser callback that is still pending is answered with null before it is
                // replaced, so every callback handed to this method gets exactly one answer.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                uploadMessage = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select Image"), REQUEST_SELECT_FILE);
                return true;
            }
        });
    }

    /**
     * Toggles the host MainActivity's tab bar in mall mode. For example, an address containing
     * /sporthub/pages/index/index contains index/index and shows the tab, and any other address
     * hides it. getParent is non-null only when this activity is embedded as a child, so outside
     * that case nothing changes.
     */
    private void checkIsHomePage() {
        if (!isSportGoods) {
            return;
        }
        String url = mWebView.getUrl();
        boolean isHome = url != null && url.contains("index/index");
        runOnUiThread(() -> {
            if (isHome) {
                if (getParent() instanceof MainActivity) {
                    ((MainActivity) getParent()).showTab();
                }
            } else {
                if (getParent() instanceof MainActivity) {
                    ((MainActivity) getParent()).hideTab();
                }
            }
        });
    }

    @Override
    protected void setListener() {
        // Installs the navigation client. Both shouldOverrideUrlLoading overloads run the same
        // checks in the same order, pay dedup first, then tel:, then app schemes, then tenpay, and
        // they differ only in how they handle a URL that matches none of them.
        mWebView.setWebViewClient(new WebViewClient() {


            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("eventDetailActivity", "onPageStarted:  url = " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Network image loading is switched on again after every finished page, so images
                // show even if something had blocked them during the load.
                mWebView.getSettings().setBlockNetworkImage(false);
                Log.e("eventDetailActivity", "onPageFinished:  url = " + url);
                Log.e("currentURL", "pageFinish" + mWebView.getUrl());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                Log.e("eventDetailActivity", "shouldInterceptRequest:  url = " + webResourceRequest.getUrl().toString());
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                Log.e("eventDetailActivity", "shouldOverrideUrlLoading:  url = " + url);
                if (url.startsWith("weixin://wap/pay")) {
                    if (wxPayUrls.containsKey(url)) {
                        boolean goBack = mWebView.canGoBack();
                        if (goBack) {
                            mWebView.goBack();
                        }
                        return true;
                    } else {
                        wxPayUrls.put(url, 1);
                    }
                }
                // Phone call links
                if (url.startsWith("tel:")) {
                    mTel = url;
                    SysUtil.callPhone(EventDetailActivity.this, url);
                    return true;
                } else if (url.startsWith("taobao") || url.startsWith("tbopen") || url.startsWith("tmast")
                        || url.startsWith("weixin")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        if (!TextUtils.isEmpty(redirectUrl)) {
                            view.loadUrl(redirectUrl);
                            redirectUrl = "";
                        }
                    } catch (Exception ignored) {
                    }
                    return true;
                } else if (url.contains("wx.tenpay.com")) {
                    String[] split = url.split("&");
                    String s = split[split.length - 1];
                    redirectUrl = EncodeUtil.urlDecode(s.split("=")[1]);
                    String s1 = AppLog.findHostFromUrl(redirectUrl);
                    Log.e("eventDetailActivity", "shouldOverrideUrlLoading:  host url = " + s1);
                    Map<String, String> extraHeaders = new HashMap<String, String>(1);
                    extraHeaders.put("Referer", AppLog.findHostFromUrl(redirectUrl));
                    view.loadUrl(url, extraHeaders);
                    return true;
                }

                // Every address that passes all the checks above is loaded in this same WebView,
                // and true is returned, so nothing is handed to another app.
                view.loadUrl(url);
                return true;

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("eventDetailActivity", "shouldOverrideUrlLoading:  url = " + url);
                if (url.startsWith("weixin://wap/pay")) {
                    if (wxPayUrls.containsKey(url)) {
                        boolean goBack = mWebView.canGoBack();
                        if (goBack) {
                            mWebView.goBack();
                        }
                        return true;
                    } else {
                        wxPayUrls.put(url, 1);
                    }
                }
                // Phone call links
                if (url.startsWith("tel:")) {
                    mTel = url;
                    SysUtil.callPhone(EventDetailActivity.this, url);
                    return true;
                } else if (url.startsWith("taobao") || url.startsWith("tbopen") || url.startsWith("tmast")
                        || url.startsWith("weixin")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        if (!TextUtils.isEmpty(redirectUrl)) {
                            view.loadUrl(redirectUrl);
                            redirectUrl = "";
                        }
                    } catch (Exception ignored) {
                    }
                    return true;
                } else if (url.contains("wx.tenpay.com")) {
                    String[] split = url.split("&");
                    String s = split[split.length - 1];
                    redirectUrl = EncodeUtil.urlDecode(s.split("=")[1]);
                    String s1 = AppLog.findHostFromUrl(redirectUrl);
                    Log.e("eventDetailActivity", "shouldOverrideUrlLoading:  host url = " + s1);
                    Map<String, String> extraHeaders = new HashMap<String, String>(1);
                    extraHeaders.put("Referer", AppLog.findHostFromUrl(redirectUrl));
                    view.loadUrl(url, extraHeaders);
                    return true;
                }
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.e("eventDetailActivity", "onReceivedError:  failingUrl = " + failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any SSL error the load is cancelled, so a page with a certificate problem
                // never renders. The error is only logged.
                handler.cancel();
                Log.e("eventDetailActivity", "onReceivedSslError");
            }
        });
    }

    /**
     * Shows the location popup and binds its buttons to this bridge call. Next requests
     * ACCESS_FINE_LOCATION and, after a full grant, runs one AMap fix and stores it in Constants.
     * A partial grant, a denial or Close answers at once with the cached Constants coordinates.
     */
    private void requestLocationPermission(CallBackFunction callBackFunction) {
        if (perPop != null) {
            perPop.showAtLocation(llAll, Gravity.CENTER, 0, 0);
        }
        // setOnClickListener replaces the listener each time this method runs, so the popup
        // answers only the callback from the latest call.
        tvNext.setOnClickListener(v -> {
            XXPermissions.with(EventDetailActivity.this)
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                setFirstRequest(false);
                                OnceLocateHelper.OnceLocateCallback callback = new OnceLocateHelper.OnceLocateCallback() {
                                    @Override
                                    public void onceGetLocation(AMapLocation location) {
                                        // A null fix sends no answer, so in that case the page's
                                        // callback never fires.
                                        if (location != null) {
                                            double longitude = location.getLongitude();
                                            double latitude = location.getLatitude();
                                            Constants.getInstance().longitude_me = longitude;
                                            Constants.getInstance().latitude_me = latitude;
                                            returnLocationData(latitude, longitude, callBackFunction);
                                        }
                                    }
                                };
                                // A new AMapLocationClient is created for every fix request, and
                                // OnceLocateHelper handles the single answer.
                                OnceLocateHelper.locateOnce(new AMapLocationClient(getApplicationContext()), callback);
                            } else {
                                returnLocationData(Constants.getInstance().latitude_me, Constants.getInstance().longitude_me, callBackFunction);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            returnLocationData(Constants.getInstance().latitude_me, Constants.getInstance().longitude_me, callBackFunction);
                        }
                    });
            // The popup closes as soon as the permission request starts, before its result
            // arrives.
            perPop.dismiss();
        });
        tvClose.setOnClickListener(v -> {
            returnLocationData(Constants.getInstance().latitude_me, Constants.getInstance().longitude_me, callBackFunction);
            perPop.dismiss();
        });
    }

    /**
     * Writes asynchronously with apply(). The next isFirstRequest call in this process still sees
     * the new value, because the preferences object is updated in memory first.
     */
    final void setFirstRequest(boolean isFirst) {
        getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_IS_FIRST_REQUEST, isFirst)
                .apply();
    }

    // Whether the location permission has not been requested yet
    private boolean isFirstRequest() {
        // A missing key reads as true, so the popup counts as not yet offered until
        // setFirstRequest(false) is written.
        return getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
                .getBoolean(KEY_IS_FIRST_REQUEST, true);
    }

    /** Whether the page shown now is one of the app's own, the only pages that get the session and position. */
    private boolean isOwnPage() {
        // Tests the page shown now, not eventUrl. The two H5 bases only match with a trailing
        // slash, so an address that merely starts with the same characters but continues the host
        // name does not count. NEWURL is matched as a plain prefix.
        String url = mWebView.getUrl();
        return url != null && (url.startsWith(Constants.H5_URL + "/") || url.startsWith(Constants.H5_NEW_URL + "/")
                || url.startsWith(Constants.NEWURL));
    }

    /**
     * Builds the JSON that getLoginData answers with. Client id 5001 and version 1.7.0 are fixed
     * and match the request headers used elsewhere in this class, the device id comes from
     * ConfigUtils, the token is read fresh from preferences, and the debug flag comes from
     * Constants.DEBUG.
     */
    final void returnLocationData(double lat, double lng, CallBackFunction callBackFunction) {
        String deviceId = ConfigUtils.getInstance().getDeviceId(EventDetailActivity.this);
        boolean devModel = Constants.DEBUG;
        String access_token = bestDoInfoSharedPrefs.getString("new_access_token", "");
        LoginDataBean loginDataBean = new LoginDataBean("5001", deviceId, "1.7.0", access_token, lat, lng, devModel);
        String json = new Gson().toJson(loginDataBean);
        callBackFunction.onCallBack(json);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void processLogic() {
        // Every handler is registered before the loadUrl at the end of processLogic, so the first
        // page can already call them. Each handler is found by its name string, so renaming one
        // breaks the page's call.
        mWebView.addHandlerLocal("getLoginData", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                // On a page that is not the app's own the handler returns without answering, so
                // the page receives neither the session nor a position.
                if (!isOwnPage()) return;
                // The opening address decides this, not the page shown now. For example, an
                // event_url containing goods/ answers with 0,0 for the whole visit, even after the
                // user navigates elsewhere.
                if (!StringUtils.isEmpty(eventUrl) && (eventUrl.contains("page/customer")
                        || eventUrl.contains("index/index") || eventUrl.contains("createClub/createClub")
                        || eventUrl.contains("goods/") || eventUrl.contains("order/")
                        || eventUrl.contains("activity/detail") || eventUrl.contains("activityList/myselfActivityList"))) {
                    // These pages get no coordinates
                    returnLocationData(0, 0, callBackFunction);
                } else {
                    double longitude_me = Constants.getInstance().longitude_me;
                    double latitude_me = Constants.getInstance().latitude_me;
                    // Decision table: with the permission held, the answer is the cached
                    // coordinates. Without it, the first call shows the popup and answers through
                    // its buttons. Every later call answers with the cached coordinates at once,
                    // whether or not the denial is permanent.
                    boolean firstRequest = isFirstRequest();
                    if (!XXPermissions.isGranted(EventDetailActivity.this, Permission.ACCESS_FINE_LOCATION)) {
                        if (firstRequest) {
                            requestLocationPermission(callBackFunction);
                            // The flag is cleared as soon as the popup is shown, so the popup is
                            // offered only once even if the user dismisses it without choosing.
                            setFirstRequest(false);
                        } else {
                            if (XXPermissions.isPermanentDenied(EventDetailActivity.this, Permission.ACCESS_FINE_LOCATION)) {
                                returnLocationData(latitude_me, longitude_me, callBackFunction);
                            } else {
                                returnLocationData(latitude_me, longitude_me, callBackFunction);
                            }
                        }
                    } else {
                        returnLocationData(latitude_me, longitude_me, callBackFunction);
                    }
                }
            }
        });

        mWebView.addHandlerLocal("getUserInfo", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                // Unlike getLoginData, this handler has no own-page check and answers any page
                // with the avatar, nickname and user id from AppLog.
                String avatar = AppLog.avatar(EventDetailActivity.this);
                String userName = AppLog.nickname(EventDetailActivity.this);
                String id = AppLog.userId(EventDetailActivity.this);
                GiveUserBean info = new GiveUserBean(avatar, userName, id);
                String info_json = new Gson().toJson(info);
                callBackFunction.onCallBack(info_json);
            }
        });

        mWebView.addHandlerLocal("activityShare", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                Log.e("eventDetailActivity", "handler:  activity_share===" + data);

                ShareBean share = new Gson().fromJson(data, ShareBean.class);
                // A share that carries an activity id goes to ShareHelper's activity share.
                // Otherwise the link, title, description and image are passed to ShotShareUtil,
                // the same path equipShare and inviteShare use.
                if (StringExtKt.length(share.getActivityId()) > 0) {
                    ShareHelper.shareActivity(EventDetailActivity.this, share);
                    return;
                }
                ShotShareUtil.share(EventDetailActivity.this, share.getLink(), share.getTitle(), share.getDesc(), share.getImgUrl());
            }
        });

        mWebView.addHandlerLocal("equipShare", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                Log.e("eventDetailActivity", "handler:  equipShare===" + data);
                ShareBean share = new Gson().fromJson(data, ShareBean.class);
                ShotShareUtil.share(EventDetailActivity.this, share.getLink(), share.getTitle(), share.getDesc(), share.getImgUrl());
            }
        });

        mWebView.addHandlerLocal("goEquipComment", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                Log.e("eventDetailActivity", "handler:  EquipComment===" + data);
                Intent intent = new Intent(EventDetailActivity.this, EquipmentCommentActivity.class);
                // The page's JSON is passed on unparsed as the INFO extra, so
                // EquipmentCommentActivity defines its format.
                intent.putExtra(EquipmentCommentActivity.INFO, data);
                startActivity(intent);
            }
        });

        mWebView.addHandlerLocal("gotoTask", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                Log.e("eventDetailActivity", "handler:  activity_goToTask===" + data);
                // Opens MainActivity with the task id and then closes this screen, so Back does
                // not return to the page.
                DoTaskBean info = new Gson().fromJson(data, DoTaskBean.class);
                Intent intent = new Intent(EventDetailActivity.this, MainActivity.class);
                intent.putExtra("task_id", info.getTaskId());
                startActivity(intent);
                finish();
            }
        });

        mWebView.addHandlerLocal("gotoTreasureBox", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                Intent intent = new Intent(EventDetailActivity.this, MainActivity.class);
                intent.putExtra("go_treasure_box", true);
                startActivity(intent);
                finish();
            }
        });

        mWebView.addHandlerLocal("gotoBuyVipCard", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                BuyMemberBean info = new Gson().fromJson(data, BuyMemberBean.class);
                Intent intent = new Intent(EventDetailActivity.this, MemberDetailActivity.class);
                intent.putExtra("setEquityId", info.getEquitiesId());
                startActivity(intent);
                // Marks the page for a reload in onResume once the member screen is closed.
                needReload = true;
            }
        });

        mWebView.addHandlerLocal("goProductDetail", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                try {
                    JSONObject obj = new JSONObject(data);
                    if (obj.has("id")) {
                        String productId = obj.getString("id");
                        Intent intent = new Intent(EventDetailActivity.this, ProductDetailActivity.class);
                        intent.putExtra("id", productId);
                        // A plain product always opens with type 1. A missing id opens nothing,
                        // and JSON that cannot be parsed is only logged.
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    Log.d(TAG, "parse ranch detail exception " + e.getMessage());
                }
            }
        });

        mWebView.addHandlerLocal("goExchangeProductDetail", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                try {
                    JSONObject obj = new JSONObject(data);
                    if (obj.has("id")) {
                        String productId = obj.getString("id");
                        // getString throws when activityId or rewardId is missing, and the catch
                        // below then logs it without sending a request. All three keys are
                        // required.
                        String activityId = obj.getString("activityId");
                        String rewardId = obj.getString("rewardId");
                        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/shs_activity/exchangeCheck",
                                RetrofitUtils.header("5001", "1.7.0"),
                                RetrofitUtils.parameter("access_token,activityId,rewardId",
                                        new_access_token, activityId, rewardId),
                                new RetrofitUtils.CallBack<ExchangeCheckBean>() {
                                    @Override
                                    public void onSuccess(ExchangeCheckBean bean) {
                                        Intent intent = new Intent(EventDetailActivity.this, ProductDetailActivity.class);
                                        intent.putExtra("id", productId);
                                        if (bean.getData() != null) {
                                            // The server's answer selects the mode. For example,
                                            // marketProductId 12 with stock 3 opens type 0 with
                                            // activity and reward ids; stock 0 or id 0 opens type
                                            // 1. A response without data opens nothing.
                                            if (bean.getData().getMarketProductId() > 0 && bean.getData().getStock() > 0) {
                                                intent.putExtra("type", 0);
                                                intent.putExtra("activityId", activityId);
                                                intent.putExtra("rewardId", rewardId);
                                            } else {
                                                intent.putExtra("type", 1);
                                            }
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onError(String error) {
                                        Toast.makeText(EventDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                } catch (JSONException e) {
                    Log.d(TAG, "parse ranch detail exception " + e.getMessage());
                }
            }
        });

        mWebView.addHandlerLocal("goTrajectory", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                Intent intent = new Intent(EventDetailActivity.this, MainActivity.class);

                // The event is posted before MainActivity is started, and EventBus's plain post
                // reaches only subscribers that are already registered, so the tab switch depends
                // on an existing MainActivity instance.
                EventBus.getDefault().post(new ChangeTabEvent(TAB_RECORD));

                startActivity(intent);
            }
        });

        mWebView.addHandlerLocal("goBuyEquipment", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                Intent intent = new Intent(EventDetailActivity.this, MainActivity.class);
                EventBus.getDefault().post(new ChangeTabEvent(TAB_HOMEPAGE));
                startActivity(intent);
            }
        });

        mWebView.addHandlerLocal("goTicketAndActivity", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                Intent intent = new Intent(EventDetailActivity.this, MainActivity.class);

                EventBus.getDefault().post(new ChangeTabEvent(TAB_PLACE));

                startActivity(intent);
            }
        });
        mWebView.addHandlerLocal("goWalletDetail", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                WalletDetailActivity.Companion.open(context);
            }
        });

        mWebView.addHandlerLocal("shsLocationPermission", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                // A finishing activity ignores the call. When the permission is held the page gets
                // permission:true at once; otherwise the popup is shown and the answer waits for a
                // button.
                if (!isFinishing()) {
                    if (!XXPermissions.isGranted(EventDetailActivity.this, Permission.ACCESS_FINE_LOCATION)) {
                        if (perPop != null) {
                            perPop.showAtLocation(llAll, Gravity.CENTER, 0, 0);
                        }
                    } else {
                        Gson gson = new Gson();
                        ShsLocationBean shsLocationBean = new ShsLocationBean();
                        shsLocationBean.setPermission(true);
                        String json = gson.toJson(shsLocationBean);
                        callBackFunction.onCallBack(json);
                    }

                    // The buttons are rebound even when the permission is already held, replacing
                    // any listeners left by requestLocationPermission.
                    tvNext.setOnClickListener(v -> {
                        XXPermissions.with(EventDetailActivity.this)
                                .permission(Permission.ACCESS_FINE_LOCATION)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        Gson gson = new Gson();
                                        ShsLocationBean shsLocationBean = new ShsLocationBean();
                                        // The answer is true only when every requested permission
                                        // was granted; a partial grant answers false.
                                        if (all) {
                                            shsLocationBean.setPermission(true);
                                        } else {
                                            shsLocationBean.setPermission(false);
                                        }
                                        String json = gson.toJson(shsLocationBean);
                                        callBackFunction.onCallBack(json);
                                    }
                                });
                        perPop.dismiss();
                    });
                    tvClose.setOnClickListener(v -> {
                        if (callBackFunction != null) {
                            Gson gson = new Gson();
                            ShsLocationBean shsLocationBean = new ShsLocationBean();
                            shsLocationBean.setPermission(false);
                            String json = gson.toJson(shsLocationBean);
                            callBackFunction.onCallBack(json);
                        }
                        perPop.dismiss();
                    });
                }
            }
        });

        mWebView.addHandlerLocal("gotoAppComment", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                // The rating dialog is shown before the request is sent, so it appears even if the
                // request fails.
                dialog_comment.setVisibility(View.VISIBLE);
                Map map = null;
                if (data != null && !data.isEmpty()) {
                    try {
                        // Page JSON that cannot be parsed is logged and replaced by an empty map.
                        // The access token is always added, so the request carries at least that
                        // key, and its result is only logged.
                        map = GsonUtil.Companion.getGson().fromJson(data, Map.class);
                    } catch (Exception e) {
                        Log.d(EventDetailActivity.class.getSimpleName(), e.getMessage());
                    }
                }
                if (map == null) {
                    map = new HashMap<>();
                }
                map.put("access_token", new_access_token);
                RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/app/setAppComment",
                        RetrofitUtils.header("5001", "1.7.0"),
                        map,
                        new RetrofitUtils.CallBack<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean bean) {
                                Log.d(TAG, "mark app comment success");
                            }

                            @Override
                            public void onError(String error) {
                                Log.d(TAG, "mark app comment failed " + error);
                            }
                        });
            }
        });

        mWebView.addHandlerLocal("getPositionData", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                // Runs a fresh one-shot fix every time instead of using the cached Constants
                // coordinates. It answers {"lng","lat"} only when the fix is non-null, and only on
                // the app's own pages.
                if (!isOwnPage()) return;
                JSONObject jsonObject = new JSONObject();
                OnceLocateHelper.OnceLocateCallback callback = new OnceLocateHelper.OnceLocateCallback() {
                    @Override
                    public void onceGetLocation(AMapLocation location) {
                        if (location != null) {
                            try {
                                jsonObject.put("lng", location.getLongitude());
                                jsonObject.put("lat", location.getLatitude());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            String locationData = jsonObject.toString();
                            callBackFunction.onCallBack(locationData);
                        }
                    }
                };
                OnceLocateHelper.locateOnce(new AMapLocationClient(getApplicationContext()), callback);
            }
        });

        mWebView.addHandlerLocal("gotoRanchDetail", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                try {
                    JSONObject obj = new JSONObject(data);
                    if (obj.has("uuid")) {
                        String uuid = obj.getString("uuid");
                        // Opens the place screen only when the JSON has a uuid key. Malformed JSON
                        // is logged, and nothing opens.
                        PlaceDetailActivity.Companion.open(context, uuid);
                    }
                } catch (JSONException e) {
                    Log.d(TAG, "parse ranch detail exception " + e.getMessage());
                }
            }
        });
        mWebView.addHandlerLocal("gotoOtherApp", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                Log.e("eventDetailActivity", "handler:  gotoOtherApp===" + data);
                // Only these three prefixes, each followed by ://, are opened, and any other text
                // is ignored without a reply. If no app can take the link, startActivity throws
                // and only a log line is written.
                if (data.startsWith("taobao://") || data.startsWith("tbopen://") || data.startsWith("tmast://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                        startActivity(intent);
                    } catch (Exception ignored) {
                        Log.e("eventDetailActivity", "\u6253\u5f00\u6dd8\u5b9d\u5931\u8d25");
                    }
                }
            }
        });
        mWebView.addHandlerLocal("inviteShare", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                Log.e("eventDetailActivity", "handler:  inviteShare===" + data);
                ShareBean share = new Gson().fromJson(data, ShareBean.class);
                // The same link share as equipShare. The callback is never called, so the page
                // gets no result.
                ShotShareUtil.share(EventDetailActivity.this, share.getLink(), share.getTitle(), share.getDesc(), share.getImgUrl());
            }
        });
        mWebView.addHandlerLocal("gotoActivityRankPage", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                Log.e("eventDetailActivity", "handler:  rankingList===" + data);

                // ShareBean is used here only to read activityId for the ranking screen.
                ShareBean share = new Gson().fromJson(data, ShareBean.class);
                RankingActivity.Companion.open(context, share.getActivityId());

            }
        });
        mWebView.addHandlerLocal("downloadImage", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                // Expects JSON with a url key, which saveImg reads because pageTag is 0. Empty
                // data is skipped on both the granted and the request path.
                if (XXPermissions.isGranted(EventDetailActivity.this, Permission.MANAGE_EXTERNAL_STORAGE)) {
                    if (!TextUtils.isEmpty(data)) {
                        saveImg(data, 0);
                    }
                } else {
                    XXPermissions.with(EventDetailActivity.this)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all && !TextUtils.isEmpty(data)) {
                                        saveImg(data, 0);
                                    }
                                }

                                /**
                                 * Called when the permission request is denied
                                 */
                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // After a permanent denial the app's permission settings
                                    // screen is opened, because asking again would not show a
                                    // prompt. A plain denial shows a fixed toast.
                                    if (never) {
                                        // Permanently denied: open the app's permission settings
                                        XXPermissions.startPermissionActivity(EventDetailActivity.this, permissions);
                                    } else {
                                        Toast.makeText(EventDetailActivity.this, "\u83b7\u53d6\u5b58\u50a8\u6743\u9650\u5931\u8d25", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                }
            }
        });

        // Share a WeChat mini program
        mWebView.addHandlerLocal("shareWXMiniPrograme", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                // Empty data shows a fixed toast. JSON that cannot be parsed or a failure while
                // starting the share is caught below and shows a different fixed toast.
                if (StringUtils.isEmpty(data)) {
                    Toast.makeText(context, "\u5206\u4eab\u6570\u636e\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
                    return;
                }

                try {
                    MiniShareBean miniShareBean = new Gson().fromJson(data, MiniShareBean.class);

                    NewH5ToAppShareBean shareBean = convertToNewShareBean(miniShareBean);

                    // Load the cover image, then share
                    if (!StringUtils.isEmpty(miniShareBean.getImage())) {
                        // Glide loads the cover as a Bitmap. On failure the error drawable is not
                        // used; onLoadFailed decodes the logo itself, so a share always goes out
                        // with some thumbnail.
                        Glide.with(EventDetailActivity.this)
                                .asBitmap()
                                .load(miniShareBean.getImage())
                                .error(R.drawable.logo)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        shareWithImage(shareBean, resource);
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        // Fall back to the app logo
                                        Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                                        shareWithImage(shareBean, defaultBitmap);
                                    }
                                });
                    } else {
                        Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                        shareWithImage(shareBean, defaultBitmap);
                    }

                } catch (Exception e) {
                    Toast.makeText(context, "\u5206\u4eab\u6570\u636e\u89e3\u6790\u5931\u8d25", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mWebView.addHandlerLocal("gotoGiftExchange", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction callBackFunction) {
                try {
                    JSONObject obj = new JSONObject(data);
                    if (obj.has("grantId")) {
                        String grantId = obj.getString("grantId");
                        // Opens the gift order page only when grantId is present, and any parse
                        // error is only logged.
                        EventDetailActivity.this.startActivity(TreasureOrderPage.Companion.newInstance(context, grantId));
                    }
                } catch (JSONException e) {
                    Log.d(TAG, "GOTO_GET_GIFT exception " + e.getMessage());
                }
            }
        });
        // The preferences and token are loaded after the handlers are registered but before the
        // first load, which is the earliest a handler can run.
        bestDoInfoSharedPrefs = CommonUtils.getInstance().getBestDoInfoSharedPrefs(context);
        new_access_token = bestDoInfoSharedPrefs.getString("new_access_token", "");

        // AI and mall modes load fixed paths on H5_NEW_URL and ignore intent extras, while a plain
        // event page takes event_url and uuid from the intent.
        if (homepageAi) {
            eventUrl = Constants.H5_NEW_URL + "/club/pagesA/aiChat/index";

        } else if (isSportGoods) {
            eventUrl = Constants.H5_NEW_URL + "/sporthub/pages/index/index";
        } else {
            Intent intent = getIntent();
            eventUrl = intent.getStringExtra("event_url");
            uuid = intent.getStringExtra("uuid");
            // extractId runs only for plain event pages, so activityId and ticketId stay "" in the
            // other two modes.
            extractId();
            if (!StringUtils.isEmpty(eventUrl) && eventUrl.contains("page/customer")) {
                // share was hidden in findViewById already, and these two patterns hide it again.
                share.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(eventUrl) && eventUrl.contains("activity/invite")) {
                share.setVisibility(View.GONE);
            }
        }
        mWebView.loadUrl(eventUrl);

    }

    /**
     * Converts a MiniShareBean into the NewH5ToAppShareBean format
     */
    private NewH5ToAppShareBean convertToNewShareBean(MiniShareBean miniShareBean) {
        // A null input gives null, and shareWithImage then returns without sending anything.
        if (miniShareBean == null) {
            return null;
        }

        NewH5ToAppShareBean shareBean = new NewH5ToAppShareBean();
        NewH5ToAppShareBean.DataDTO data = new NewH5ToAppShareBean.DataDTO();

        data.setWeb_url(miniShareBean.getWeb_url());
        data.setUserName(miniShareBean.getUserName());
        data.setPath(miniShareBean.getPath());
        data.setTitle(miniShareBean.getTitle());
        data.setDesc(miniShareBean.getDesc());
        data.setImage(miniShareBean.getImage());

        shareBean.setData(data);
        return shareBean;
    }

    /**
     * Shares the mini program with the loaded image as thumbnail
     */
    private void shareWithImage(NewH5ToAppShareBean shareBean, Bitmap bitmap) {
        // Sends a mini-program card to a WeChat chat with the given bitmap as thumbnail. A missing
        // app shows one fixed toast, and any exception while building or sending shows another.
        if (shareBean == null || shareBean.getData() == null) {
            return;
        }

        try {
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = shareBean.getData().getWeb_url();
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
            miniProgramObj.userName = shareBean.getData().getUserName();
            miniProgramObj.path = shareBean.getData().getPath();

            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = shareBean.getData().getTitle();
            msg.description = shareBean.getData().getDesc();

            // The thumbnail goes through compressBitmap, which keeps it near the 32 KB limit used
            // below.
            msg.thumbData = compressBitmap(bitmap);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The mini_ prefix sets these transaction ids apart from share(), which uses the bare
            // millisecond value.
            req.transaction = "mini_" + System.currentTimeMillis();
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;

            IWXAPI wxApi = ((MyApplication) getApplication()).getWxApi();
            if (wxApi != null && wxApi.isWXAppInstalled()) {
                wxApi.sendReq(req);
            } else {
                Toast.makeText(this, "\u5fae\u4fe1\u672a\u5b89\u88c5", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Toast.makeText(this, "\u5206\u4eab\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Compresses the bitmap for the WeChat thumbnail
     */
    private byte[] compressBitmap(Bitmap bitmap) {
        // Encodes the bitmap as JPEG at quality 85, then steps down by 5 and encodes again while
        // the output is over 32768 bytes. Quality 5 is the last attempt, so at most 17 encodings
        // run, and at quality 5 the result can still be larger than the limit.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();

        int quality = 85;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        // Lower the quality step by step until the thumbnail is at most 32 KB
        while (baos.toByteArray().length > 32768 && quality > 5) {
            baos.reset();
            quality -= 5;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Extracts the id query parameter from the URL, depending on the page path
     */
    private void extractId() {
        // Reads the id parameter from the query. For example, .../activity/detail?id=42&from=x
        // splits into id=42 and from=x; only id=42 contains "id", so activityId becomes 42. A
        // ticket/detail path fills ticketId instead. The match is a substring test, so any key
        // containing those letters counts, and a later match overwrites an earlier one. Parse
        // errors are ignored.
        try {
            String[] urlParts = eventUrl.split("\\?");
            if (urlParts.length > 1) {
                String[] params = urlParts[1].split("&");
                if (params.length > 0) {
                    for (String param : params) {
                        if (param.contains("id")) {
                            String[] keyValue = param.split("=");

                            if (eventUrl.contains("activity/detail")) {
                                activityId = keyValue[1];
                            } else if (eventUrl.contains("ticket/detail")) {
                                ticketId = keyValue[1];
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Answers the pending image chooser with the single selected Uri. A cancel or missing data
        // answers null, and the callback is cleared so it is never answered twice.
        if (requestCode == REQUEST_SELECT_FILE) {
            if (uploadMessage == null) return;
            if (resultCode == RESULT_OK && intent != null) {
                uploadMessage.onReceiveValue(new Uri[]{intent.getData()});
            } else {
                uploadMessage.onReceiveValue(null);
            }
            uploadMessage = null;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode != REQUEST_SELECT_FILE || uploadMessage == null) return;
            uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            uploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) return;
            // The single-Uri callback gets null when the result is not OK or carries no intent.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else
            Toast.makeText(getBaseContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
    }

    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> uploadMessage;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            // Back moves through the page history first and closes the activity only when there is
            // no history left.
            mWebView.goBack();
            // Returning inside the brand mall: restore the tab bar once the home page is shown again
            if (isSportGoods) {
                // goBack finishes asynchronously, so the address is read 300 ms later. This shows
                // the tab again if the mall home page is back in view.
                new Handler().postDelayed(() -> {
                    String url = mWebView.getUrl();
                    if (url != null && url.contains("index/index")) {
                        if (getParent() instanceof MainActivity) {
                            ((MainActivity) getParent()).showTab();
                        }
                    }
                }, 300);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request code 101 dials again, using the tel: link kept in mTel.
        if (requestCode == 101 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            SysUtil.callPhone(EventDetailActivity.this, mTel);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
        // Reloads only once after gotoBuyVipCard opened the member screen, because the flag is
        // cleared first.
        if (needReload) {
            needReload = false;
            mWebView.loadUrl(eventUrl);
        }
    }

    private String getSavePath() {
        // Builds <external storage>/coinrise/yyyyMMdd_HHmmss.jpg and creates the folder if needed.
        // Two saves within the same second produce the same path.
        String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        File dirFile = new File(externalStorageDir, "coinrise");
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        long time = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String dateFormat = simpleDateFormat.format(new Date(time));
        return new File(dirFile, dateFormat + ".jpg").getAbsolutePath();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebView.destroyDrawingCache();
        // The WebView is destroyed and the field set to null after super.onDestroy, so no code may
        // touch mWebView after this point.
        mWebView.destroy();
        mWebView = null;
    }

    /**
     * Notifies the media scanner so the image shows up in the gallery
     *
     * @param path
     */
    private void galleryAddPic(String path) {
        // A scan broadcast for the saved file's Uri lets the downloaded image show up in the
        // gallery.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Decodes a base64 image string and saves it on the device
     *
     * @param base64String base64 image string
     * @param fileName     file name to save under, including the extension
     */
    public void downloadBase64Image(String base64String, String fileName) {
        // Strip the data URI prefix
        String base64Data;
        // For a data URI, the part after the first comma is taken. For example,
        // data:image/png;base64,AAAA decodes AAAA. Text without a comma is decoded as given.
        if (base64String.contains(",")) {
            String[] parts = base64String.split(",");
            base64Data = parts[1];
        } else {
            base64Data = base64String;
        }

        byte[] imageBytes = Base64.decode(base64Data, Base64.DEFAULT);

        saveImageToFile(imageBytes, fileName);
    }

    private void saveImageToFile(byte[] imageData, String fileName) {
        // The file goes to the public Downloads folder, which is created if it does not exist.
        File directory = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);

        if (!directory.exists()) {
            directory.mkdirs();
        }

        // Timestamp avoids file name clashes
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The final name is PNG_, then the timestamp, then an underscore, then fileName. The
        // caller in this class passes a fixed name, so the timestamp alone keeps saves apart, down
        // to the second.
        String uniqueFileName = "PNG_" + timeStamp + "_" + fileName;

        File file = new File(directory, uniqueFileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(imageData);
            fos.flush();

            // On success a toast shows the full saved path, and on an IOException a fixed failure
            // toast. The stream is closed in finally on both paths.
            Toast.makeText(EventDetailActivity.this, "\u5df2\u6210\u529f\u4fdd\u5b58\u81f3" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(EventDetailActivity.this, "\u4e0b\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * pageTag 0 means imgJson is bridge JSON with a url key, and any other value means it is
     * already the image address. A PNG data URI is decoded and written locally, while every other
     * address goes to FileDownloader.
     */
    final void saveImg(String imgJson, int pageTag) {
        JSONObject obj = null;
        try {
            String imgUrl = "";
            if (pageTag == 0) {
                obj = new JSONObject(imgJson);
                imgUrl = obj.getString("url");
            } else {
                imgUrl = imgJson;
            }
            // Only the exact prefix data:image/png;base64 takes the decode path, so a data URI of
            // another image type is passed to the downloader.
            if (Objects.equals(imgUrl.split(",")[0], "data:image/png;base64")) {
                downloadBase64Image(imgUrl, "\u5206\u4eab.png");
            } else {
                // FileDownloader is set up on every save, before its instance is used.
                FileDownloader.setup(getApplication());
                FileDownloader.getImpl()
                        .create(pageTag == 0 ? obj.getString("url") : imgUrl).setListener(new FileDownloadListener() {
                            @Override
                            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                // Each listener step checks isDestroyed, so no toast or gallery
                                // scan runs after the screen has closed.
                                if (!isDestroyed())
                                    Toast.makeText(EventDetailActivity.this, "\u5f00\u59cb\u4e0b\u8f7d", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            }

                            @Override
                            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            }

                            @Override
                            protected void completed(BaseDownloadTask task) {
                                if (!isDestroyed()) {
                                    // A completed download is first registered with the media
                                    // scanner and then confirmed with a toast.
                                    galleryAddPic(task.getPath());
                                    Toast.makeText(EventDetailActivity.this, "\u4e0b\u8f7d\u6210\u529f", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            protected void error(BaseDownloadTask task, Throwable e) {
                                if (!isDestroyed())
                                    Toast.makeText(EventDetailActivity.this, "\u4e0b\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            protected void warn(BaseDownloadTask task) {

                            }
                        }).setPath(getSavePath()).start();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends a mini-program card with the app logo as thumbnail. A missing WeChat app sends nothing
     * and shows nothing, and a null bean or null data shows a fixed toast.
     */
    private void share(NewH5ToAppShareBean bean) {
        if (bean != null && bean.getData() != null) {
            WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
            miniProgramObject.webpageUrl = bean.getData().getWeb_url(); // fallback page for older WeChat versions
            miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
            miniProgramObject.userName = bean.getData().getUserName(); // mini program original id
            miniProgramObject.path = bean.getData().getPath();
            WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
            msg.title = bean.getData().getTitle();
            msg.description = bean.getData().getDesc();

            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
            // The logo bitmap is recycled after encoding because the flag is true. PNG output
            // ignores the quality value 85.
            msg.thumbData = bmpToByteArray(thumb, true);

            IWXAPI wxApi = ((MyApplication) getApplication()).getWxApi();
            if (wxApi != null && wxApi.isWXAppInstalled()) {
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis()); // unique request id
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                wxApi.sendReq(req);
            }

        } else {
            Toast.makeText(this, "\u5206\u4eab\u6570\u636e\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Encodes the bitmap as PNG and recycles it when b is true, so callers must not use the bitmap
     * afterwards in that case.
     */
    private byte[] bmpToByteArray(Bitmap bitmap, boolean b) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 85, outputStream);
        if (b) bitmap.recycle();
        byte[] bytes = outputStream.toByteArray();
        try {
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }


    /**
     * Requests share data for a page address, and only a response with code 0 and non-null data
     * goes on to share(). Request errors are shown as a toast with the server's text.
     */
    private void getShare(String url) {
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/app/share",
                RetrofitUtils.header("5001", "1.7.0"),
                RetrofitUtils.parameter("access_token,url", new_access_token, url),
                new RetrofitUtils.CallBack<NewH5ToAppShareBean>() {
                    @Override
                    public void onSuccess(NewH5ToAppShareBean bean) {
                        if (bean != null) {
                            if (bean.getCode() == 0) {
                                if (bean.getData() != null) {
                                    share(bean);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        Toast.makeText(EventDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The rating dialog container, assigned in findViewById and shown by gotoAppComment.
     */
    private ConstraintLayout dialog_comment;

    private void initPerPop() {
        Log.d("\u6743\u9650", "initPerPop: \u5b9a\u4f4d");
        // The popup fills the screen and dims the background to half-opacity black. A touch
        // outside dismisses it without any button running, which means the bridge callback that is
        // waiting for it gets no answer.
        perPop = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.pop_permisse)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setOutsideTouchable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setDimColor(Color.BLACK)
                .apply();
        // Looks up the popup's text views, keeps the two buttons in fields for the handlers, sets
        // fixed texts and leaves tv_permiss_green empty.
        TextView tv_title = perPop.findViewById(R.id.tv_title);
        TextView tv_permiss_str = perPop.findViewById(R.id.tv_permiss_str);
        tvNext = perPop.findViewById(R.id.tv_next);
        tvClose = perPop.findViewById(R.id.tv_close);
        TextView tv_title2 = perPop.findViewById(R.id.tv_title2);
        TextView tv_permiss_green = perPop.findViewById(R.id.tv_permiss_green);
        tv_title.setText("\u5f00\u542f\u6743\u9650,\u9632\u6b62\u6570\u636e\u4e22\u5931");
        tv_title2.setText("\u662f\u5426\u5141\u8bb8'\u6781\u9177\u8fd0\u52a8'\u8bbf\u95ee\u4f4d\u7f6e\u6743\u9650?");
        tv_permiss_str.setText("\u4f4d\u7f6e\u6743\u9650\n\u8bf7\u540c\u610f\u201c\u6781\u9177\u8fd0\u52a8\u201d\u5bf9\u4e8e\u60a8\u5f53\u524d\u4f4d\u7f6e\u7684\u8bbf\u95ee\uff0c\u8be5\u4f4d\u7f6e\u7528\u4e8e\u76f8\u5173\u6d3b\u52a8\u7684\u5730\u56fe\u5bfc\u822a\u4ee5\u53ca\u5c55\u793a\u8ddd\u79bb\u76ee\u7684\u5730\u7684\u516c\u91cc\u6570\u3002");
        tv_permiss_green.setText("");
    }
}
