/*
 * Drives the listening-training list and the grade shown after a challenge. refresh hands page
 * loading to a raw PullRefreshHelper, whose requestPage asks the TrainingListModel for the
 * listening training list. Separately, the presenter joins the event bus. When a
 * finishEnglishChallengeEvent arrives, it starts a background task that fetches the grade for the
 * event's result string and shows it on success.
 */
package com.syverex.la.english;

import com.syverex.la.english.model.cache.TrainingListModel;
import com.syverex.la.english.model.entity.EnglishTrainingListEntity;
import com.syverex.la.english.model.entity.LastListenGradeEntity;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.pullrefresh.PullRefreshHelper;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.h5.protocol.english.event.FinishEnglishChallengeEvent;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.Subscriber;

public class LastListenGradePresenterImpl extends BasePresenter2<LastListenGradeContract.LastListenGradeView> implements LastListenGradeContract.LastListenGradePresenter {
    /**
     * The helper is raw, so the page type is not checked. requestPage reads manager lazily, so
     * pages can be requested only after injection.
     */
    private PullRefreshHelper pageLoader = new PullRefreshHelper(this) {
        @NotNull
        @Override
        public HttpResponse3<EnglishTrainingListEntity> requestPage(int pageNo) {
            return manager.fetchListenTrainingList(pageNo);
        }
    };

    @Override
    protected EmptyView getEmptyView() {
        return emptyView();
    }

    @Inject
    TrainingListModel manager;
    @Inject
    public LastListenGradePresenterImpl(LastListenGradeContract.LastListenGradeView view){
        super(view);
    }

    @Override
    public void refresh(boolean showLoadingView) {
        pageLoader.loadPage(showLoadingView);
    }
    protected LastListenGradeContract.LastListenGradeView emptyView(){
        return LastListenGradeContract.EMPTY_VIEW;
    }
    /**
     * Returns true; the finishEnglishChallengeEvent subscriber below depends on event bus
     * delivery.
     */
    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Subscriber(tag = "finishEnglishChallengeEvent")
    public void onFinishEnglishChallengeEvent(FinishEnglishChallengeEvent result){
        // A null event is ignored; otherwise its result string is used as the id for the grade
        // request.
        if (result == null) {
            return;
        }
        fetchLastListenGrade(result.result);
    }



    /**
     * There is no onFailure override, so a failed grade request falls to the callback base's
     * default handling.
     */
    private void fetchLastListenGrade(final String id){
        submitTask(new BaseProgressCallback<LastListenGradeEntity>() {

            @Override
            public Object onBackground() {
                return loadGrade();
            }

            public HttpResponse3<LastListenGradeEntity> loadGrade(){
                return LastListenGradePresenterImpl.this.manager.fetchListenGrade(id);
            }

            @Override
            public void onSuccess(HttpResponse3<LastListenGradeEntity> response) {
                super.onSuccess(response);
                // A null response or null data leaves the view unchanged.
                if (response != null && response.data() != null) {
                    LastListenGradeEntity entity = response.data();
                    getView().showLastListenGrade(entity);
                }
            }
        });
    }
}
