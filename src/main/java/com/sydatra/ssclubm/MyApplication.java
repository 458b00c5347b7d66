/*
 * Sets up the process when the app starts and hands out shared objects afterwards. The SDK
 * initializer and the IM client run in every process; after that, onCreate returns early unless
 * this is the main process, and the check used depends on the channel name. In the main process it
 * stores the instance for provideApplication and reads the environment config that sets the debug
 * and logging flags. With those flags it configures routing, networking, the event bus, Glide,
 * toasts, lifecycle callbacks, the update checker and an HTTP response cache. Crash reporting,
 * analytics, the IM UI kit, face verification and map privacy flags run only once the privacy
 * policy has been agreed. The video cache proxy and the call worker thread are created lazily on
 * first request.
 */
package com.sydatra.ssclubm;

import android.app.Application;
import android.content.Context;
import android.net.http.HttpResponseCache;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.aliyun.aliyunface.api.ZIMFacade;
import com.amap.api.location.AMapLocationClient;
import com.bumptech.glide.request.target.ViewTarget;
import com.danikula.videocache.HttpProxyCacheServer;
import com.sydatra.mz.ChatLocationProvider;
import com.sydatra.mz.ChannelHelper;
import com.sydatra.mz.ComponentInitializer;
import com.sydatra.mz.ServiceLocator;
import com.squareup.leakcanary.LeakCanary;
import com.sydatra.mz.RouterConfig;
import com.sydatra.mz.RouterInitParams;
import com.sydatra.mz.NetworkService;
import com.sydatra.mz.RouterManager;
import com.sydatra.mz.StringUtils;
import com.sydatra.mz.EnvironmentProvider;
import com.sydatra.mz.EnvironmentProvider.EnvConfig;
import com.sydatra.mz.LogUtil;
import com.sydatra.mz.SdkInitializer;
import com.sydatra.mz.NimMixPushMessageHandler;
import com.sydatra.mz.NimOnlineStateContentProvider;
import com.sydatra.mz.NimCustomPushContentProvider;
import com.sydatra.mz.NotificationSettings;
import com.sydatra.mz.PrivacyPolicy;
import com.sydatra.ssclubm.avcall.AvCallWorkerThread;
import com.sydatra.ssclubm.framework.manager.lifecycle.ActivityLifecycleCallbacksProvider;
import com.sydatra.ssclubm.nim.NimManager;
import com.sydatra.ssclubm.nim.NimConfigUtils;
import com.sydatra.ssclubm.nim.session.SessionHelper;
import com.sydatra.ssclubm.utils.StorageDirUtils;
import com.sydatra.ssclubm.utils.ChannelCheckUtils;
import com.sydatra.ssclubm.utils.update.UpdateParser;
import com.facebook.stetho.Stetho;
import com.hjq.toast.ToastUtils;
import com.huawei.hms.support.common.ActivityMgr;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.sankuai.waimai.router.annotation.RouterProvider;
import com.sankuai.waimai.router.annotation.RouterService;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xuexiang.xupdate.XUpdate;

import io.agora.capture.video.camera.CameraVideoManager;

import okhttp3.logging.HttpLoggingInterceptor;

import java.io.File;
import java.io.IOException;

/**
 * Registers this class with the router as the Context service under key "default" as a singleton.
 * The instance itself comes from provideApplication.
 */
@RouterService(interfaces = Context.class, key = "default", singleton = true)
public class MyApplication extends Application {
    public static boolean isKilled = true;
    public static String swRoomChannel;
    public static String swRoomToken;

    private static final String TAG = "MyApplication";
    /**
     * Created on the first getProxy call and reused afterwards.
     */
    private HttpProxyCacheServer proxy;
    /**
     * Assigned only after the main-process check in onCreate, so it stays null in other processes.
     */
    private static MyApplication appInstance;

    public MyApplication() {
    }

    /**
     * Returns null before onCreate has run, or in any non-main process.
     */
    @RouterProvider
    public static MyApplication provideApplication() {
        return appInstance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, because MultiDex needs the base context already
        // attached.
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        SdkInitializer.init(this);
        //初始化网易IM
        NIMClient.init(this, null, NimConfigUtils.getSdkOptions(this));
        // For the "sshuawei" channel, ChannelCheckUtils decides whether this is the main process;
        // every other channel, including the fallback "def", uses NIMUtil. Either check returning
        // false skips all of the setup below.
        if ("sshuawei".equals(getChannelName())) {

            if (!ChannelCheckUtils.isMainProcess()) return;

        } else if (!NIMUtil.isMainProcess(this)) {

            return;
        }
        ActivityMgr.INST.init(this);
        appInstance = this;
        // Throws IllegalArgumentException if no environment provider is registered, which stops
        // startup.
        EnvConfig envConfig = getEnvConfig();
        boolean isDebug = envConfig.isDebug();
        boolean isLogEnabled = envConfig.isLogEnabled();
        setupRouter(isDebug, isLogEnabled);
        initOkSocket();
        // Agreement is read again at each gated step instead of being cached in a local variable.
        PrivacyPolicy privacyPolicy = ServiceLocator.get(PrivacyPolicy.class);
        if (privacyPolicy.hasAggreePrivateRule()) {
            initBugly(isDebug);
        }
        if (privacyPolicy.hasAggreePrivateRule()) {


            setUmeng(isLogEnabled);


        }

        initNetwork(isDebug);
        initLiveEventBus();
        initGlide();
        ToastUtils.init(this);
        registerLifecycle();
        ComponentInitializer.init(this);
        initUpdate(isDebug);

        // The IM UI kit, face verification and map flags wait for consent. initGift below, the
        // HTTP response cache, is installed regardless of consent.
        if (privacyPolicy.hasAggreePrivateRule()) {
            initNim(this);
            ZIMFacade.install(this);
            initMap();
        }
        initGift();
    }

    private void initOkSocket() {
    }

    public boolean isAnchorPackage() {
        return false;
    }

    private void initLiveEventBus() {

        LiveEventBus.config().setContext(this)
                .lifecycleObserverAlwaysActive(true).autoClear(false);
    }




    public  void initNetwork(boolean isDebug) {


        // Request logging defaults to none. Only a debug config raises it to full bodies and
        // enables Stetho.
        HttpLoggingInterceptor.Level loggingLevel = HttpLoggingInterceptor.Level.NONE;
        if (isDebug) {

            loggingLevel = HttpLoggingInterceptor.Level.BODY;
            Stetho.initializeWithDefaults(this);
        }
        NetworkService networkService = ServiceLocator.get(NetworkService.class);
        networkService.initNetworkRequest(isDebug, loggingLevel);

    }

    private void initMap() {
        // Reports that the privacy notice was shown and accepted. This is reached only from the
        // consent-gated branch in onCreate.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
    }

    private void initGlide() {
        // Glide then stores its request under this id instead of the plain View tag, leaving that
        // tag free for data binding, whose getDataBinder requires a non-null tag.
        ViewTarget.setTagId(R.id.glide_tag);
    }

    private void initUpdate(boolean isDebug) {
        // Update checks are allowed on any network, and responses are parsed by UpdateParser.
        XUpdate.get()
                .debug(isDebug)
                .isWifiOnly(false)
                .setIUpdateParser(new UpdateParser()).
                init(this);
    }


    private void setUmeng(boolean isLogEnabled) {

        UMConfigure.setLogEnabled(isLogEnabled);
        //初始化友盟
        UMConfigure.init(this, getString(R.string.UMENG_APPKEY), ChannelHelper.getChannel(getApplicationContext()), UMConfigure.DEVICE_TYPE_PHONE, "");

        // Page views are collected automatically instead of being reported by hand.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }

    public String getChannelName() {
        // An empty channel becomes "def", which is the value the process check in onCreate
        // compares against.
        return StringUtils.isEmpty(ChannelHelper.getChannel(this)) ? "def" : ChannelHelper.getChannel(this);
    }

    private void initBugly(boolean isDebug) {

            // The debug flag from the environment config is passed straight to the crash reporter.
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", isDebug);

    }

    private void registerLifecycle() {
        // onTerminate unregisters the object returned by getCallbacks, so removal works only if
        // the provider returns the same instance each time.
        registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksProvider.getCallbacks());

    }

    private void initLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(this)) {

            return;

        }

        LeakCanary.install(this);

    }


    private void setupRouter(boolean isDebug, boolean isLogEnabled) {

        RouterConfig.setDebug(isDebug);
        RouterConfig.setLogEnabled(isLogEnabled);
            RouterManager.init(new RouterInitParams(this, "tzxs", ""));




    }

    private HttpProxyCacheServer newProxy() {
        // 536870912 bytes equals 512 × 1024 × 1024, a 512 MiB limit on the video cache.
        return new HttpProxyCacheServer.Builder(this).maxCacheSize(536870912L).build();
    }

    public static HttpProxyCacheServer getProxy(Context context) {

        // The cast assumes the application context is this class. Any other Application type
        // throws ClassCastException.
        MyApplication application = (MyApplication) context.getApplicationContext();

        HttpProxyCacheServer proxy = application.proxy;

        // The first call builds the proxy and stores it on the application, and later calls return
        // the same object.
        if (proxy == null) {

            proxy = application.newProxy();

            application.proxy = proxy;
        }
        return proxy;
    }

    private UIKitOptions buildUIKitOptions() {
        UIKitOptions options = new UIKitOptions();
        // The IM UI kit's cache lives in an "app" subfolder of the IM cache directory.
        options.appCacheDir = NimConfigUtils.getAppCacheDir(this) + "/app";
        return options;
    }



    private void initUIKit() {
        // The UI kit is initialized before the providers are set on it and before SessionHelper is
        // initialized.
        NimUIKit.init(this, buildUIKitOptions());
        SessionHelper.init();
        NimUIKit.setCustomPushContentProvider(new NimCustomPushContentProvider());
        NimUIKit.setOnlineStateContentProvider(new NimOnlineStateContentProvider());
        NimUIKit.setLocationProvider(new ChatLocationProvider(this));
    }

    public void initNim(Application application) {
        // The push handler and the PinYin data are prepared before initUIKit. NimManager registers
        // last, after notification settings are applied.
        NIMPushClient.registerMixPushMessageHandler(new NimMixPushMessageHandler());
        PinYin.init(application);
        PinYin.validate();
        initUIKit();
        // System notifications follow the stored setting, and notifications for revoked messages
        // are always turned off.
        NIMClient.toggleNotification(NotificationSettings.isNotificationEnabled());
        NIMClient.toggleRevokeMessageNotification(false);
        NimManager.getInstance().register(true);

    }
    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacksProvider.getCallbacks());
    }
    /**
     * 声网视频
     */
    private CameraVideoManager mVideoManager;
    private AvCallWorkerThread mWorkerThread;

    public CameraVideoManager videoManager() {
        return mVideoManager;
    }

    /**
     * Lazy creation under this object's lock. The nested initWorkerThread call is also
     * synchronized and simply re-enters the same lock.
     */
    public synchronized AvCallWorkerThread getWorkerThread() {
        if (mWorkerThread == null) {
            initWorkerThread();
        }
        return mWorkerThread;
    }

    public synchronized void initWorkerThread() {
        if (mWorkerThread == null) {
            mWorkerThread = new AvCallWorkerThread(getApplicationContext());
            mWorkerThread.start();
            // Blocks the caller until the new thread reports it is ready, so getWorkerThread never
            // returns a thread that has not finished starting.
            mWorkerThread.waitForReady();
        }
    }
    private void initGift() {
        File httpCacheDir = new File(StorageDirUtils.getCacheDir(this), "http");
        // 512 × 1024 × 1024 = 536870912, which still fits in an int before it is widened to long.
        long httpCacheSize = 512 * 1024 * 1024;
        try {
            // If installation fails, the error is only logged and startup continues without an
            // HTTP response cache.
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
        } catch (IOException e) {
            LogUtil.e(e.toString());
        }
    }
    private  @NonNull
    EnvironmentProvider.EnvConfig getEnvConfig() {
        EnvironmentProvider environmentProvider = ServiceLocator.get(EnvironmentProvider.class);
        if (environmentProvider == null) {
            throw new IllegalArgumentException("环境配置丢失???");
        }
        return environmentProvider.getCurrentEnvConfig();
    }
}
