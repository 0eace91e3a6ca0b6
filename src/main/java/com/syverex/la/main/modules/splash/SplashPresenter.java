/*
 * Decides what the splash screen shows and where it leads. waitAndShowAd holds the splash until at
 * least MIN_SPLASH_MILLIS after the TimeCache start time. showAdIfNeeded then shows the cached ad
 * if its file exists, and otherwise calls showIntroIfNeeded. showIntroIfNeeded shows the intro
 * once per prefixed preference key, and after that calls navigateNext, which routes by the session
 * user. Each showAdIfNeeded call also queues a refresh of the cached ad through the injected
 * AdvertisementManager.
 */
package com.syverex.la.main.modules.splash;

import com.syverex.la.framework.helper.BundleUtil;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.model.bean.UserInfo2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.util.process.ProcessUtils;
import com.syverex.la.main.api.LogPoints;
import com.syverex.la.main.modules.splash.entity.AdvertisementInformationData;
import com.valvotro.opencourse.entity.TimeCache;

import javax.inject.Inject;

public class SplashPresenter extends com.syverex.la.framework.base.BasePresenter2 implements SplashContract.Presenter {
    @Inject
    AdvertisementManager advertisementManager;

    /**
     * Minimum splash time, 2000 ms, measured from TimeCache's start time rather than from the
     * moment waitAndShowAd is called.
     */
    private long MIN_SPLASH_MILLIS = 2 * 1000;

    @Inject
    public SplashPresenter(SplashContract.View2 view) {
        super(view);
    }

    @Override
    public void waitAndShowAd() {
        long startTime = TimeCache.getInstance().getTime();
        LogPoints.splashLog.d("TimeCache time :" + startTime);
        // Example: a start time 500 ms ago gives useTime 500, so showAdIfNeeded runs after 1500
        // ms; a start time 2500 ms ago runs it at once.
        long useTime = System.currentTimeMillis() - startTime;
        LogPoints.splashLog.d("waitAndThenTestshowAd useTime :" + useTime);
        if (useTime < MIN_SPLASH_MILLIS) {
            long delaytime = MIN_SPLASH_MILLIS - useTime;
            LogPoints.splashLog.d("waitAndThenTestshowAd delayed time :" + delaytime);
            // The delayed call is posted to the main thread, so the view methods reached from
            // showAdIfNeeded run there on this path.
            ProcessUtils.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    showAdIfNeeded();
                }
            }, delaytime);
        } else {
            // 直接显示
            showAdIfNeeded();
        }
    }

    /**
     * 缓存广告 图片，信息，判断时候有效
     */
    private void cacheAdvertisement(final AdvertisementInformationData advertisementInformation, final boolean hasFile) {
        // The refresh is the onBackground step of a BaseProgressCallback handed to
        // submitTaskInDefaultGroup; it returns no HttpResponse3.
        submitTaskInDefaultGroup(new BaseProgressCallback() {
            @Override
            public HttpResponse3 onBackground() {
                advertisementManager.refreshAdvertisement(advertisementInformation, hasFile);
                return null;
            }
        });
    }

    public void showAdIfNeeded() {
        LogPoints.splashLog.d("testIfNeedShowAd");
        AdvertisementInformationData advertisementInformation = advertisementManager.loadCachedAdvertisement();
        // The ad is shown only when its file is present; cached ad data without a file leads to
        // the intro or navigation path instead.
        boolean hasFile = advertisementManager.hasAdvertisementFile(advertisementInformation);
        if (!hasFile) {
            LogPoints.splashLog.d("has no ad");
            showIntroIfNeeded();
        } else {
            ((SplashContract.View2) getView()).showAd(advertisementInformation);
        }
        // Runs on both branches, after this launch's choice between ad and intro has already been
        // made from the cached data, and passes hasFile along.
        cacheAdvertisement(advertisementInformation, hasFile);
    }

    @Override
    public void showIntroIfNeeded() {
        // 显示引导页
        String introKey = BundleUtil.getKeyPrefix() + "SHOW_INTRO";
        // Defaults to false, so a key that was never written leads to the intro.
        boolean isGuided = PrefsFacade.getBoolean(introKey, false);
        LogPoints.splashLog.d("isGuided:%s", isGuided);
        if (!isGuided) {
            // The flag is stored before showIntro is called, so the next call takes the
            // navigateNext branch however the intro ends.
            PrefsFacade.putBoolean(introKey, true);
            ((SplashContract.View2) getView()).showIntro();
        } else {
            navigateNext();
        }
    }

    @Override
    public void navigateNext() {
        UserInfo2 user = UserSession.getInstance().getUser();
        // Users with credentials and guest users skip login, and hasTermId chooses main or home. Every other user
        // goes to login.
        if (user.hasCredentials() || user.isGuest()) {
            if (user.hasTermId()) {
                ((SplashContract.View2) getView()).goToMain();
            } else {
                ((SplashContract.View2) getView()).goToHome();
            }
        } else {
            ((SplashContract.View2) getView()).goToLogin();
        }
    }


    protected SplashContract.View2 getDefaultView() {
        return SplashContract.EMPTY_VIEW;
    }

    /**
     * Supplies EMPTY_VIEW, through getDefaultView, as the EmptyView the base class asks for.
     */
    @Override
    protected EmptyView getEmptyView() {
        return getDefaultView();
    }
}
