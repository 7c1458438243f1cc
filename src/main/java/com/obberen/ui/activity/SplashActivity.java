/*
 * Shows the launch screen and routes to MainActivity. onCreate starts a background fetch of the ad
 * config and, from the copy cached in preferences, posts message 100 to the handler. The handler
 * filters the configured ads and either loads a full-screen splash ad into adContainer, or shows
 * defaultLayout and posts message 1 to jump after one second. Message 1, a resume after onStop,
 * and jumpToMain all start MainActivity and finish this activity. SplashClickEye handles the ad's
 * shrink-to-corner mode: it moves the ad view into the window content and animates it down before
 * the activity finishes.
 */
package com.obberen.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obberen.R;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.google.gson.Gson;
import com.orangestudio.adlibrary.model.bean.AdTotalBean;
import com.orangestudio.adlibrary.model.bean.ThirdAdBean;
import com.umeng.analytics.AnalyticsConfig;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import adconfig.AdConfigUtils;

import ads.AdSdkHolder;
import ads.ClickEyeAnimatorListener;
import ads.SplashClickEyeManager;

import common.AdConfigObserver;
import common.BaseActivity;
import common.SplashAdCallback;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import network.AdApi;
import network.ApiClient;

import retrofit2.Retrofit;

import util.PrefUtils;

public class SplashActivity extends BaseActivity {

    //开屏广告容器
    public FrameLayout adContainer;
    /**
     * Created in getThirdSplashAd each time a splash ad is requested, and null before that.
     */
    public TTAdNative adNative;
    public TTSplashAd splashAd;
    /**
     * The fallback screen; every branch in this class sets it and adContainer to opposite
     * visibility, so one of the two is shown.
     */
    public LinearLayout defaultLayout;

    /**
     * Set in onStop and never cleared here, so onResume can tell a return from the background
     * apart from the first resume.
     */
    public boolean isStopped;


    /**
     * Listener for the ad's shrink-to-corner mode. It holds the activity only through a soft
     * reference, and both animation callbacks check that reference for null before using the
     * activity.
     */
    public static class SplashClickEye implements ISplashClickEyeListener {

        public final SoftReference<Activity> activityRef;

        public final TTSplashAd splashAd;

        public final View splashView;

        /**
         * Whether this ad should use the small-window mode; neither callback animates or finishes
         * the activity unless it is true.
         */
        public boolean supportClickEye = false;


        public SplashClickEye(Activity activity, TTSplashAd splashAd, View splashView,
                       boolean supportClickEye) {
            this.activityRef = new SoftReference(activity);
            this.splashAd = splashAd;
            this.splashView = splashView;
            this.supportClickEye = supportClickEye;
        }

        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {
            SplashClickEyeManager.getInstance().supportClickEye = isSupport;
            return false;
        }

        @Override
        public void onSplashClickEyeAnimationStart() {
            // Needs both the per-ad flag and a live activity; otherwise the ad view is left where
            // it is.
            if (supportClickEye && activityRef.get() != null) {
                if (splashAd != null && splashView != null) {
                    SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
                    ViewGroup content = (ViewGroup) activityRef.get().findViewById(android.R.id.content);
                    View view = splashView;
                    SplashClickEyeWrapper wrapper = new SplashClickEyeWrapper(this);
                    if (view != null && content != null) {
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        Context context = content.getContext();
                        int width = view.getWidth();
                        int height = view.getHeight();
                        int contentWidth = content.getWidth();
                        int contentHeight = content.getHeight();
                        //内容区尚未测量时使用屏幕尺寸
                        int parentWidth = contentWidth == 0 ? manager.screenWidth : contentWidth;
                        int parentHeight = contentHeight == 0 ? manager.screenHeight : contentHeight;
                        int targetWidth = manager.clickEyeViewWidth;
                        // The scale factors map the ad's current size onto the small window. For
                        // example, a 1080 by 1920 view and a 360 by 640 target give a scale of 1/3
                        // on both axes.
                        float scaleX = (float) targetWidth / width;
                        int targetHeight = manager.clickEyeViewHeight;
                        float scaleY = (float) targetHeight / height;
                        //缩小后的目标位置：靠左或靠右，贴底
                        float targetX = manager.clickEyeViewPos == 0 ? manager.clickEyeViewMargin
                                : parentWidth - manager.clickEyeViewMargin - targetWidth;
                        // For a 1920-pixel-high parent, a bottom margin of 100 and a target height
                        // of 640, targetY is 1920 - 100 - 640 = 1180. On the right side with width
                        // 1080, margin 20 and target width 360, targetX is 1080 - 20 - 360 = 700.
                        float targetY = parentHeight - manager.clickEyeViewMarginBottom - targetHeight;
                        // A view can have only one parent, so it is detached before being added to
                        // the window content as the last child, drawn on top at its original size.
                        // Its on-screen location was read above, before this move.
                        ViewParent parent = view.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(view);
                        }
                        content.addView(view, new FrameLayout.LayoutParams(width, height));
                        FrameLayout clickEyeContainer = new FrameLayout(context);
                        // With the pivot at the top-left corner, scaling does not shift that
                        // corner, so the shrunk view's top-left lands exactly at targetX, targetY.
                        view.setPivotX(0.0F);
                        view.setPivotY(0.0F);
                        // The listener gets the target position, the original location, a new
                        // empty container and the wrapper. The wrapper's animationEnd tells the ad
                        // it has reached its small window.
                        view.animate().scaleX(scaleX).scaleY(scaleY).x(targetX).y(targetY)
                                .setInterpolator(new OvershootInterpolator(0.0F))
                                .setDuration(manager.clickEyeViewAnimationTime)
                                .setListener(new ClickEyeAnimatorListener(manager, wrapper, view, content, targetX,
                                        location, targetY, clickEyeContainer));
                    }
                }
            }
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {
            // Finishes the activity only when this ad and the manager both report the mode. The
            // manager's ad reference is cleared in every case.
            boolean isSupportSplashClickEye = SplashClickEyeManager.getInstance().supportClickEye;
            if (supportClickEye && isSupportSplashClickEye) {
                if (activityRef.get() != null) {
                    activityRef.get().finish();
                }
            }
            SplashClickEyeManager.getInstance().splashAd = null;
        }
    }

    /**
     * Opens MainActivity first, then empties the ad container and finishes, so the splash screen
     * does not stay in the back stack.
     */
    public static void jumpToMain(SplashActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        if (activity.adContainer != null) {
            activity.adContainer.removeAllViews();
        }
        activity.finish();
    }

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        public void handleMessage(android.os.Message message) {
            switch (message.what) {
                case 1: {
                    jumpToMain(SplashActivity.this);
                }
                break;
                case 100: {
                    AdTotalBean adTotalBean = (AdTotalBean) message.obj;

                    String umengChannel = AnalyticsConfig.getChannel(SplashActivity.this);
                    // Reads true when the key was never written, so a splash ad is considered only
                    // after something has stored false under this key.
                    boolean showPolicyDialog = PrefUtils.get(SplashActivity.this).getBoolean("show_policy_dialog_for_once", true);
                    //配置中是否有可展示的开屏广告
                    boolean hasSplashAd = false;
                    if (adTotalBean != null) {
                        int startupCount = PrefUtils.get(SplashActivity.this).getInt("startupcount", 0);
                        List<ThirdAdBean> thirdAds;
                        // When the config disables ads for this channel and app version, the list
                        // is replaced by an empty one. Otherwise each configured ad is filtered by
                        // chance and by launch count.
                        if (!AdConfigUtils.isAdEnabled(adTotalBean, umengChannel,
                                AdConfigUtils.getVersionName(SplashActivity.this))) {
                            thirdAds = new ArrayList<>();
                        } else {
                            thirdAds = adTotalBean.getThirdAd();
                            List<ThirdAdBean> removed = new ArrayList<>();
                            for (ThirdAdBean bean : thirdAds) {
                                int adStatus = bean.getAdStatus();
                                //0 不展示，1 总是展示，大于 1 时以 1/adStatus 的概率展示
                                boolean show = adStatus != 0 && (adStatus == 1
                                        || adStatus > 1 && new Random().nextInt(adStatus) + 1 == 1);
                                if (!show) {
                                    removed.add(bean);
                                }
                                // An ad that needs more launches than recorded so far is dropped;
                                // for example, startCount 3 against a startupcount of 2. A bean
                                // dropped by both checks is listed twice, which removeAll
                                // tolerates.
                                if (bean.getStartCount() > startupCount) {
                                    removed.add(bean);
                                }
                            }
                            // removeAll edits the list returned by adTotalBean itself, not a copy
                            // made here.
                            thirdAds.removeAll(removed);
                        }
                        // Only a kept entry with platform "GDT" and type "splash" enables the
                        // splash ad; other entries play no part in this decision.
                        for (ThirdAdBean bean : thirdAds) {
                            if ("GDT".equals(bean.getPlatform()) && "splash".equals(bean.getType())) {
                                hasSplashAd = true;
                                break;
                            }
                        }
                    }
                    // The ad path posts no timed jump; only the default path schedules message 1
                    // after 1000 ms.
                    if (hasSplashAd && !showPolicyDialog) {
                        adContainer.setVisibility(View.VISIBLE);
                        defaultLayout.setVisibility(View.GONE);
                        getThirdSplashAd();
                    } else {
                        adContainer.setVisibility(View.GONE);
                        defaultLayout.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        adContainer = findViewById(R.id.splash_container);
        defaultLayout = findViewById(R.id.default_layout);
        View root = getWindow().getDecorView();
        //内容延伸到透明状态栏下
        root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        //拉取广告配置：IO 线程请求，主线程回调
        if (ApiClient.adApi == null) {
            synchronized (Retrofit.class) {
                ApiClient.adApi = ApiClient.restClient.create(AdApi.class);
            }
        }
        // The config file path is fixed, and the result is delivered to an AdConfigObserver built
        // with this activity.
        Observable<AdTotalBean> adConfigSource = ApiClient.adApi.getAdConfig("orange_flashlight/config_ad3.json");
        Scheduler ioScheduler = Schedulers.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        // The request is subscribed on the background scheduler. When the main scheduler is
        // TrampolineScheduler, the observer is subscribed directly with no worker.
        Observable<AdTotalBean> subscribeOnSource = new ObservableSubscribeOn<>(adConfigSource, ioScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(mainScheduler, "scheduler == null");
        // The buffer size for observeOn is the library default, checked to be positive.
        int bufferSize = Flowable.bufferSize();
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        AdConfigObserver observer = new AdConfigObserver(this);
        // Any non-fatal failure during subscribe is first reported to RxJava's global error
        // handler. It is then rethrown as a NullPointerException whose cause is the real error.
        // throwIfFatal rethrows fatal errors unchanged.
        try {
            if (mainScheduler instanceof TrampolineScheduler) {
                subscribeOnSource.subscribe(observer);
            } else {
                new ObservableObserveOn<>(subscribeOnSource, mainScheduler, false, bufferSize).subscribe(observer);
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }

        // Separately from the network request, this launch decides from the config cached under
        // "ad_saved_entity", so it does not wait for the fetch.
        try {
            String getJsonResult = PrefUtils.get(this).getString("ad_saved_entity", "");

            AdTotalBean adTotalBean;
            try {
                adTotalBean = new Gson().fromJson(getJsonResult, AdTotalBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                adTotalBean = null;
            }
            // A parsed config is posted as message 100 and handled after onCreate returns. A null
            // or unparsable value, or any failure reading preferences, falls back to the default
            // screen and a jump after 1000 ms.
            if (adTotalBean != null) {
                Message message = new Message();
                message.what = 100;
                message.obj = adTotalBean;
                handler.sendMessage(message);
            } else {
                adContainer.setVisibility(View.GONE);
                defaultLayout.setVisibility(View.VISIBLE);
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        } catch (Exception e) {
            adContainer.setVisibility(View.GONE);
            defaultLayout.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    public void onResume() {
        //从后台恢复时直接进入主界面
        if (isStopped) {
            // isStopped is set only in onStop, so the first resume proceeds normally. The check
            // runs before super.onResume. A jump still pending is dropped, so the main screen
            // opens once.
            handler.removeCallbacksAndMessages(null);
            startActivity(new Intent(this, MainActivity.class));
            if (adContainer != null) {
                adContainer.removeAllViews();
            }
            finish();
        }
        super.onResume();
    }

    private void getThirdSplashAd() {

        // Throws when the ad SDK holder reports no initialization, so this method must run only
        // after that setup.
        if (!AdSdkHolder.initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        adNative = TTAdSdk.getAdManager().createAdNative(this);
        // Reset before each load so a support flag from an earlier ad does not carry over into
        // this one.
        SplashClickEyeManager.getInstance().supportClickEye = false;
        //获取屏幕宽高
        int width = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        int height = getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        // Requests an image sized to the full display in pixels, for example 1080 by 2340 on such
        // a phone.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setImageAcceptedSize(width, height)
                .build();
        //开屏加载超时时间 4000ms
        adNative.loadSplashAd(adSlot, new SplashAdCallback(this), 4000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key events are consumed, so they cannot leave the splash screen; other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onStop() {
        // Set after super.onStop; the next onResume sees it and goes straight to the main screen.
        super.onStop();
        isStopped = true;
    }

}
