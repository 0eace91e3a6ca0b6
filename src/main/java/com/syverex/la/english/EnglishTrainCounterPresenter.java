/*
 * Tracks the continuous training-day count and pushes it to the view. loadTrainDays submits a
 * background task that reads the count from SpeakModel's cached record, or from getSpeak when
 * nothing is cached, and reports success only for a positive count. Two event-bus subscriptions
 * update the model: finishTodayTrainEvent stores the new record and shows its count at once, and
 * LOGIN_OUT clears the record. needEventBus returns true, which opts this presenter in to the
 * event bus that delivers them.
 */
package com.syverex.la.english;

import com.syverex.la.english.event.FinishTodayTrainEvent;
import com.syverex.la.english.model.cache.SpeakModel;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

/**
 * 用于管理口语陪练记录
 */
public class EnglishTrainCounterPresenter extends BasePresenter2 implements EnglishTrainCounterContract.Presenter {

    private static int lastTrainDay = -1;

    @Inject
    SpeakModel englishTrainManager;

    @Inject
    public EnglishTrainCounterPresenter(EnglishTrainCounterContract.View2 view) {
        super(view);
    }

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    protected EnglishTrainCounterContract.View2 createEmptyView() {
        return EnglishTrainCounterContract.EMPTY_VIEW;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void loadTrainDays() {
        loadTrainDay(null);
    }

    private void loadTrainDay(final Integer historyDay) {
        BaseProgressCallback task = new BaseProgressCallback() {
            @Override
            public Object onBackground() {
                return fetchTrainDay();
            }

            public HttpResponse3<Integer> fetchTrainDay() {
                // Null, zero or negative counts become Result.fail() rather than a success
                // carrying the number. For example, 3 yields success(3) and 0 yields fail(), so
                // showTrainDay in onSuccess only ever gets a count of at least one.
                Integer days = queryContinuousDays(historyDay);
                if (days != null && days > 0) {
                    return Result.success(days);
                } else {
                    return Result.fail();
                }
            }

            @Override
            public void onSuccess(HttpResponse3 response) {
                ((EnglishTrainCounterContract.View2) getView()).showTrainDay((Integer) response.data());
            }
        };
        submitTask(task);
    }

    /**
     * 查询连续打卡天数：有缓存记录时取缓存，否则重新获取
     */
    private Integer queryContinuousDays(final Integer historyDay) {
        // Locks on the class object, so reads by every instance of this presenter are serialised
        // against each other, not just reads within one instance.
        synchronized (EnglishTrainCounterPresenter.class) {
            if (englishTrainManager.getCachedSpeak() != null) {
                return englishTrainManager.getCachedSpeak().getContinuousDays();
            } else {
                return englishTrainManager.getSpeak().getContinuousDays();
            }
        }
    }

    @Subscriber(tag = "finishTodayTrainEvent")
    public void onChangeEvent(FinishTodayTrainEvent event) {
        // A null event is ignored. Otherwise the record is stored in SpeakModel before the view is
        // given its continuous-day count.
        if (event == null)
            return;
        englishTrainManager.setSpeak(event.speakEntity);
        ((EnglishTrainCounterContract.View2) getView()).showTrainDay(event.speakEntity.getContinuousDays());
    }

    @Subscriber(tag = "LOGIN_OUT")
    public void logout(Integer code) {
        englishTrainManager.clearSpeak();
    }

}
