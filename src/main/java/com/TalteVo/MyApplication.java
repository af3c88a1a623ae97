/*
 * Holds process-wide singletons and starts the app's SDKs. onCreate publishes the application
 * context and this instance through static fields first, so getContext, getInstance, getProxy and
 * toLoginActivity work only once it has run. delayInit then brings up each SDK in a fixed sequence
 * with the chat kit last, and connect relies on that chat setup. The video cache proxy and the
 * WeChat API handle live on this instance: the proxy is built on first request, the handle in
 * initWXAPI.
 */
package com.TalteVo;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.TalteVo.control.activity.UserLoginActivity;
import com.TalteVo.control.view.CustomCrashHandler;
import com.TalteVo.imlibs.SealExtensionModule;
import com.TalteVo.utils.App;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.LanguageUtil;
import com.TalteVo.utils.volley.RequestUtils;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.danikula.videocache.HttpProxyCacheServer;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback;
import com.xingin.xhssharesdk.core.XhsShareSdk;
import com.xingin.xhssharesdk.model.config.XhsShareGlobalConfig;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.io.File;
import java.io.IOException;

/**
 * Application entry point. onCreate only sets up App, language and Volley; the third-party SDKs
 * and the chat kit start when delayInit is called.
 */
public class MyApplication extends Application {
    /**
     * Application context captured in onCreate; kept static so code without a Context of its own,
     * such as toLoginActivity, can still start activities.
     */
    private static Context context;

    /**
     * Set in onCreate; getInstance returns null before that point.
     */
    private static MyApplication mInstance;

    /**
     * Built lazily by getProxy and then reused for the life of the process.
     */
    private HttpProxyCacheServer proxy;

    /**
     * Null until initWXAPI runs inside delayInit, so getWxApi returns null before then.
     */
    private IWXAPI wxApi;

    public static MyApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static fields are assigned before the other steps because setLanguage hands
        // mInstance to LanguageUtil, which would receive null if the assignment came later.
        context = getApplicationContext();
        mInstance = this;
        App.getInstance().init(this);
        setLanguage();
        setVolley();
    }

    /**
     * Steps run in the order written; initIm comes last, and connect needs the RongIM setup it
     * performs in this process.
     */
    public void delayInit() {
        initUmeng();
        initWXAPI();
        setCrash();
        initBugly();
        initImageLoad();
        initJPush();
        initVolcengine();
        initXhs();
        initIm();
    }

    /** Connects the chat kit with the chat token that start and login hand over. */
    public void connect(String token) {
        // Both callbacks only log the outcome; the token is not kept, so reconnecting means
        // calling connect again.
        RongIM.connect(token, new RongIMClient.ResultCallback<String>() {
            @Override
            public void onSuccess(String userId) {
                Log.e("Response", "融云连接成功------》" + userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("Response", "融云连接失败------》" + errorCode);
            }
        });
    }

    /**
     * Lazy creation: the first call builds the proxy through newProxy and stores it on the
     * instance, and later calls return the stored one. This depends on getInstance() being
     * non-null, that is, on onCreate having run.
     */
    public static HttpProxyCacheServer getProxy() {
        HttpProxyCacheServer proxy = getInstance().proxy;
        return proxy != null ? proxy : (getInstance().proxy = getInstance().newProxy());
    }

    /**
     * The 2L makes the product a long; 2 * 1024 * 1024 * 1024 is 2,147,483,648, one past the int
     * maximum, so in int arithmetic it would wrap to -2,147,483,648.
     */
    private HttpProxyCacheServer newProxy() {
        // 设置缓存路径与缓存文件夹大小限制 maxCacheSize
        return new HttpProxyCacheServer.Builder(this).maxCacheSize(2L * 1024 * 1024 * 1024).build(); // 设置为2 GB
    }

    //初始化友盟
    public void initUmeng() {
        // preInit is called before init with the same key; setLogEnabled(true) turns on SDK
        // logging regardless of Constants.DEBUG.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "android");
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng",
                1, "");

        //分享第三方配置
        PlatformConfig.setWeixin(Constants.WEIXIN_APP_ID, Constants.WEIXIN_APP_SECRET);
        PlatformConfig.setWXFileProvider("com.TalteVo.FileProvider");

        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com/sina2/callback");
        // WeChat and Weibo sharing are given the same file provider authority.
        PlatformConfig.setSinaFileProvider("com.TalteVo.FileProvider");
        UMShareAPI.get(this);

    }

    private void initBugly() {
        // Crash reporting starts only when Constants.DEBUG is false, so debug builds send nothing
        // through CrashReport.
        if (!Constants.DEBUG) {
            CrashReport.initCrashReport(getApplicationContext(), Constants.BUGLYID, true);
        }
    }


    public static Context getContext() {
        return context;
    }

    public void initIm() {

        // Chat is set up only in the app's main process, whose name equals the package name, or in
        // the process named io.rong.push. getCurProcessName returns null when nothing matches, and
        // equals(null) is false, so that case skips setup too.
        if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))||
                "io.rong.push".equals(getCurProcessName(getApplicationContext()))) {
            RongIM.init(this, "YOUR_RONG_APP_KEY");
            // The listener only logs the target id and content of each incoming message.
            RongIM.addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
                @Override
                public boolean onReceived(Message message, int i,boolean hasPackage, boolean offline) {
                    Log.e("Response","接受到消息------》onReceived"+message.getTargetId()+"--"+message.getContent());
                    return true;
                }
            });
            RongExtensionManager.getInstance().setExtensionConfig(new SealExtensionModule());
        }
    }

    private void initVolcengine() {
        InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", "android_channel");
        config.setUriConfig(0); // 0: 上报域名使用国内域名，1: 上报域名使用海外域名，2: 上报域名使用新加坡域名
        config.setAutoTrackEnabled(true); // 打开 autoTrack 能力
        config.setAutoTrackFragmentEnabled(true);
        config.setLogEnable(false);
        AppLog.setEncryptAndCompress(false);
        AppLog.init(this, config);
        AppLog.start();
    }

    private void initXhs() {
        // Uses the static context set in onCreate; success and failure of registration are only
        // logged.
        XhsShareSdk.registerApp(
                context,
                "YOUR_XHS_APP_KEY",
                new XhsShareGlobalConfig().setEnableLog(true).setClearCacheWhenShareComplete(true),
                new XhsShareRegisterCallback() {
                    @Override
                    public void onSuccess() {
                        Log.i("xhs", "onSuccess: 注册成功！");
                    }
                    @Override
                    public void onError(int errorCode, String errorMessage, Exception exception) {
                        Log.i("xhs", "onError: 注册失败！errorCode: " + errorCode + " errorMessage: " + errorMessage
                                + " exception: " + exception);
                    }
                }
        );
    }



    // 获取当前进程名称
    public static String getCurProcessName(Context context) {
        // Matches this process's pid against the running processes that ActivityManager reports
        // and returns that entry's name. It returns null when the service is unavailable or no
        // entry matches.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager =  (ActivityManager)context.getSystemService(ACTIVITY_SERVICE);
        if (activityManager != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        }

        return null;
    }


    public void initWXAPI(){
        // The app id is passed separately through registerApp right after the handle is created.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp(Constants.WEIXIN_APP_ID);
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * 设置语言
     */
    private void setLanguage() {
        // Reads mInstance, which onCreate assigns before calling this.
        LanguageUtil.set(mInstance);

    }


    /**
     * 封装的volley
     */
    private void setVolley() {
        RequestUtils.init(this);
    }


    /**
     * 全局捕获异常
     */
    private void setCrash() {
        // Any exception while installing the handler is swallowed, so delayInit still goes on to
        // initBugly.
        try {
            CustomCrashHandler.getInstance().setCustomCrashHanler(
                    getApplicationContext());
        } catch (Exception e) {

        }
    }

    /**
     * 图片加载
     */
    private void initImageLoad() {
        // Images are cached under kiwi/image on external storage; mkdirs also creates any missing
        // parent folders.
        File cacheDir = new File(Environment.getExternalStorageDirectory() + "/kiwi/image/");

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        // These options turn on memory and disc caching and become the default at the end of the
        // builder chain.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory()
                .cacheOnDisc()
                .build();


        // Worked values: decoded images in memory are bounded to 480x800, two download threads run
        // at NORM_PRIORITY - 2 = 3, the memory cache holds 2,097,152 bytes and the disc cache
        // 52,428,800 bytes in at most 100 files, and the newest request is served first (LIFO).
        // Connect and read timeouts are 5,000 and 30,000 ms. The second defaultDisplayImageOptions
        // call replaces createSimple, so the caching options win.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())

                .memoryCacheExtraOptions(480, 800)

                .threadPoolSize(2)

                .threadPriority(Thread.NORM_PRIORITY - 2)

                .denyCacheImageMultipleSizesInMemory()

                .memoryCache(new WeakMemoryCache())

                .memoryCacheSize(2 * 1024 * 1024)

                .discCacheSize(50 * 1024 * 1024)

                .tasksProcessingOrder(QueueProcessingType.LIFO)

                .discCacheFileCount(100)

                .discCache(newDiscCache(cacheDir))

                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())

                .imageDownloader(new BaseImageDownloader(

                        getApplicationContext(), 5 * 1000,

                        30 * 1000))

                .writeDebugLogs()
                .defaultDisplayImageOptions(options)
                .build();


        ImageLoader.getInstance().init(config);

    }

    /** The disc cache of 50 MB and 100 files in cacheDir; unlimited if its journal can't be opened. */
    private static DiskCache newDiscCache(File cacheDir) {
        try {
            // The null is the reserve directory argument; HashCodeFileNameGenerator names each
            // cached file after the hash code of its URI.
            return new LruDiscCache(cacheDir, null, new HashCodeFileNameGenerator(), 50 * 1024 * 1024, 100);
        } catch (IOException e) {
            return new UnlimitedDiscCache(cacheDir);
        }
    }


    /**
     * Opens the login screen from anywhere through the static application context.
     * FLAG_ACTIVITY_NEW_TASK is required because that context is not an Activity, and
     * FLAG_ACTIVITY_CLEAR_TASK removes the task's existing activities so Back does not return to
     * them.
     */
    public static void toLoginActivity(){
        Intent intent = new Intent(MyApplication.getContext(),UserLoginActivity.class);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private void initJPush() {
        // JPush debug logging is switched on only when Constants.DEBUG is true, while init runs in
        // every build.
        if (Constants.DEBUG) {
            JPushInterface.setDebugMode(true);
        }
        JPushInterface.init(this);
    }

}
