/*
 * Drives the splash advertisement dialog. loadAdvertisement loads the cached image through
 * AdvertisementManager, then either shows it and prepares a countdown or ends the ad at once. The
 * countdown is one main-thread Runnable that lowers countdownSeconds each second and tells the
 * view to finish at the end; resume and pause post or remove it, and cancel drops it. A click maps
 * the ad's businessScene to a destination, reports the impression in the background and asks the
 * view to navigate. If no destination applies, it shows a cannot-skip notice and resumes the
 * countdown.
 */
package com.syverex.la.main.modules.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.syverex.la.coursedetails.CourseDetailsActivity;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.global.router.RouterHelper;
import com.syverex.la.fm.modules.detail.FmDetailActivity;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.util.process.ProcessUtils;
import com.syverex.la.main.modules.splash.entity.AdvertisementInformationData;
import com.valvotro.opencourse.ui.activity.LiveDetailActivity;
import com.valvotro.opencourse.ui.activity.PostDetailActivity;

import javax.inject.Inject;

public class AdvertisementPresenterImpl extends BasePresenter2<AdvertisementContract.AdvertisementView>
        implements AdvertisementContract.AdvertisementPresenter {

    @Inject
    AdvertisementManager advertisementManager;

    /**
     * Holds the ad from the last loadAdvertisement call. While it is null, onAdClicked builds no
     * destination.
     */
    AdvertisementInformationData advertisement;

    @Inject
    public AdvertisementPresenterImpl(AdvertisementContract.AdvertisementView view) {
        super(view);
    }

    @Override
    public void loadAdvertisement(AdvertisementInformationData ad) {
        advertisement = ad;
        Bitmap adBitmap = advertisementManager.loadBitmap(ad);
        if (adBitmap != null) {
            getView().showImage(adBitmap);
            // Only builds the runnable; ticking starts once resumeCountdown posts it.
            startCountdown();
        } else {
            // With no usable image there is nothing to count down, so the view is told the ad has
            // finished.
            getView().onCountdownFinished();
        }
    }

    @Override
    public void cancelCountdown() {
        stopCountdown();
    }

    @Override
    public void onResume() {
        resumeCountdown();
    }

    @Override
    public void onPause() {
        pauseCountdown();
    }

    @Override
    public void onAdClicked(Context context) {
        // Stops ticking while the click is handled. The path that ends in the cannot-skip notice
        // resumes it.
        pauseCountdown();

        Intent goal = null;
        if (advertisement != null) {
            switch (advertisement.businessScene) {
                case 1:
                    //网页广告
                    if (!TextUtils.isEmpty(advertisement.url)) {
                        // Web ads opened here return without reporting or resuming the
                        // countdown.
                        if (context instanceof Activity) {
                            RouterHelper.openWebView(context, advertisement.url);
                            return;
                        }
                    }
                    break;
                case 2:
                    //课程广播, courseType为1时打开课程详情, 否则打开直播详情
                    if (!TextUtils.isEmpty(advertisement.businessId)) {
                        // courseType 1 opens course details directly and reports the impression,
                        // then returns without calling navigateToTarget or resuming the countdown.
                        if (advertisement.courseType == 1) {
                            CourseDetailsActivity.start(context, advertisement.businessId, "0", true);
                            reportImpression(advertisement.id + "");
                            return;
                        } else {
                            goal = new Intent(context, LiveDetailActivity.class);
                            goal.putExtra("courseId", advertisement.businessId);
                            goal.putExtra("isFromBroadCast", true);
                        }
                        // Adds the video entrance extra to the live-detail intent built just
                        // above.
                        if (goal != null) {
                            goal.putExtra("videoEntrance", "0");
                        }
                    }
                    break;
                case 3:
                    //话贴广播
                    if (!TextUtils.isEmpty(advertisement.businessId)) {
                        goal = new Intent(context, PostDetailActivity.class);
                        goal.putExtra("topicId", advertisement.businessId);
                        goal.putExtra("isFromBroadCast", true);
                    }
                    break;
                case 4:
                    //电台广播
                    if (!TextUtils.isEmpty(advertisement.businessId)) {
                        try {
                            // A businessId that is not a valid integer throws. The exception is
                            // ignored and goal stays null, which leads to the cannot-skip notice.
                            goal = FmDetailActivity.createIntent(context, Integer.valueOf(Integer.parseInt(advertisement.businessId)));
                        } catch (Exception ignored) {
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        if (goal != null) {
            // A user who is neither logged in nor a guest is reset before navigating.
            if (!UserSession.getInstance().isLoggedIn() && !UserSession.getInstance().isGuest()) {
                UserSession.getInstance().resetUser();
            }
            // advertisement is non-null here because goal is only set inside the null check above.
            reportImpression(advertisement.id + "");
            getView().navigateToTarget(goal);
        } else {
            getView().showCannotSkip();
            // No destination could be built, so the countdown continues from where the click
            // paused it.
            resumeCountdown();
        }
    }

    /**
     * The report runs inside onBackground of a task submitted to the default group, and its result
     * is discarded.
     */
    private void reportImpression(final String id) {
        submitTaskInDefaultGroup(new BaseProgressCallback<Object>() {
            @Override
            public Object onBackground() {
                advertisementManager.reportImpression(id);
                return null;
            }
        });
    }

    /**
     * Seconds left. Only the runnable lowers this value, and stopping or pausing does not restore
     * it.
     */
    private int countdownSeconds = 3;

    private Runnable countdownRunnable = null;

    /**
     * Creates the runnable once; while it exists, later calls leave it unchanged.
     */
    synchronized private void startCountdown() {
        if (countdownRunnable == null) {
            countdownRunnable = new Runnable() {
                @Override
                public void run() {
                    // Starting from 3, run one sets 2 and reposts, run two sets 1 and reposts, and
                    // run three sees 1 and finishes without reposting.
                    if (countdownSeconds <= 1) {
                        getView().onCountdownFinished();
                    } else {
                        countdownSeconds -= 1;
                        getView().updateCountdown(countdownSeconds);
                        ProcessUtils.runOnMainThreadDelayed(this, 1000);
                    }
                }
            };
        }
    }

    /**
     * Unlike pauseCountdown, this also drops the runnable, so later resume calls post nothing.
     */
    synchronized private void stopCountdown() {
        if (countdownRunnable != null) {
            ProcessUtils.removeMainCallbacks(countdownRunnable);
            countdownRunnable = null;
        }
    }

    /**
     * Keeps the runnable and countdownSeconds, so resuming continues the same count.
     */
    synchronized private void pauseCountdown() {
        if (countdownRunnable != null) {
            ProcessUtils.removeMainCallbacks(countdownRunnable);
        }
    }

    /**
     * Posts with a full one-second delay, so the next decrement always comes a second after
     * resuming.
     */
    synchronized private void resumeCountdown() {
        if (countdownRunnable != null) {
            ProcessUtils.runOnMainThreadDelayed(countdownRunnable, 1000);
        }
    }

    /**
     * The do-nothing view, handed to BasePresenter2 through getEmptyView.
     */
    protected AdvertisementContract.AdvertisementView createEmptyView() {
        return AdvertisementContract.NO_OP_VIEW;
    }

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }
}
