/*
 * Loads the daily sentence on a background task, stores it, passes it to the ASR record-play
 * presenter and to the view, and then chains a second task for the school ranking list. Both tasks
 * go through submitTask with a BaseProgressCallback: onBackground runs the model fetch, and
 * onSuccess or onFailure update the view. The dailySentence field is the shared state. It is set
 * on success, reset to null on missing data or failure, and read through getDailySentence. The
 * presenter also subscribes to the event bus and shows the speaking streak when a
 * finish-today-train event reports a positive count.
 */
package com.syverex.la.english;

import com.syverex.la.english.asr.AsrContract;
import com.syverex.la.english.event.FinishTodayTrainEvent;
import com.syverex.la.english.model.cache.RecommendModel;
import com.syverex.la.english.model.entity.DailySentenceEntity;
import com.syverex.la.english.model.entity.RakingListAtSchoolEntity;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.task.pool.TaskBuilder;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

public class DailySentencePresenterImpl extends BasePresenter2<DailySentenceContract.DailySentenceView> implements DailySentenceContract.DailySentencePresenter {

    /**
     * Supplies both the sentence fetch and the ranking fetch. It is set by field injection after
     * construction, so it is not yet available inside the constructor.
     */
    @Inject
    RecommendModel mManager;
    /**
     * Receives each newly loaded sentence through updateSentence before the view shows it.
     */
    @Inject
    AsrContract.RecordPlayPresenter mAsrPresenter;

    /**
     * Holds the last successfully loaded sentence. It is null before the first load and after any
     * failed or empty load.
     */
    private DailySentenceEntity dailySentence;

    @Override
    protected EmptyView getEmptyView() {
        return emptyView();
    }

    @Inject
    public DailySentencePresenterImpl(DailySentenceContract.DailySentenceView pView) {
        super(pView);
    }

    protected DailySentenceContract.DailySentenceView emptyView(){
        return DailySentenceContract.EMPTY_VIEW;
    }

    /**
     * Returns the builder from submitTask; the fetch runs in onBackground, and the remaining
     * callbacks update the view and the stored sentence.
     */
    @Override
    public TaskBuilder<DailySentenceEntity> loadDailySentence() {
        return submitTask(new BaseProgressCallback<DailySentenceEntity>() {
            @Override
            public Object onBackground() {
                return fetchDailySentence();
            }

            @Override
            public void onBeforeCall(AboveAction prAboveAction) {
                super.onBeforeCall(prAboveAction);
                // Passes isEmpty as the view's myFirst flag, so the loading UI can depend on
                // whether anything has been shown yet.
                getView().showLoading("", isEmpty);
            }

            public HttpResponse3<DailySentenceEntity> fetchDailySentence() {
                return mManager.fetchRecommendations();
            }

            @Override
            public void onSuccess(HttpResponse3<DailySentenceEntity> response) {
                // The base handling runs first, then the loading indicator is dismissed with
                // myFirst true before the data is checked.
                super.onSuccess(response);
                getView().dismissLoading(true);
                // The ASR presenter gets the sentence before the view shows it, and the ranking
                // load starts only here. A response without data therefore never triggers a
                // ranking request.
                if (response != null && response.data() != null){
                    dailySentence = response.data();
                    mAsrPresenter.updateSentence(dailySentence);
                    getView().showDailySentence(dailySentence);
                    loadRankingList();
                }else {
                    // A response without data is treated as an error. The stored sentence is
                    // dropped, so getDailySentence falls back to an empty entity, and the view
                    // shows the no_data error scene.
                    dailySentence = null;
                    getView().showErrorScene("no_data", response, isEmpty);
                }
            }

            @Override
            public void onFailure(HttpResponse3<DailySentenceEntity> response) {
                // Clears both the stored sentence and the view's sentence before the base failure
                // handling runs. The loading indicator is dismissed with the response's success
                // flag as myFirst.
                dailySentence = null;
                getView().clearSentence();
                getView().dismissLoading(response.success());
                super.onFailure(response);
            }

            // Adapts the callback's two-argument error call to the view's three-argument form by
            // adding isEmpty.
            @Override
            public void showErrorScene(String errorCode, Object eI) {
                getView().showErrorScene(errorCode, eI, isEmpty);
            }

        });
    }

    @Override
    public DailySentenceEntity getDailySentence() {
        // Never returns null. With no stored sentence, each call builds a new empty
        // DailySentenceEntity, so changes made to it are not kept.
        if (dailySentence == null){
            return new DailySentenceEntity();
        }
        return dailySentence;
    }

    /**
     * Called from the sentence load's onSuccess, which does not use the returned builder.
     */
    public TaskBuilder<RakingListAtSchoolEntity> loadRankingList() {
        return submitTask(new BaseProgressCallback<RakingListAtSchoolEntity>() {
            @Override
            public Object onBackground() {
                return fetchRankingList();
            }
            public HttpResponse3<RakingListAtSchoolEntity> fetchRankingList(){
                return mManager.fetchTopRecommendations();
            }

            @Override
            public void onSuccess(HttpResponse3<RakingListAtSchoolEntity> response) {
                super.onSuccess(response);
                // A null response, null data, or a null or empty top3List leaves the view
                // unchanged, so an empty ranking shows neither a list nor an error.
                if(response == null || response.data() == null || response.data().top3List == null || response.data().top3List.isEmpty()){
                    return;
                }
                getView().showRankingList(response.data().top3List);
            }

            @Override
            public void onFailure(HttpResponse3<RakingListAtSchoolEntity> response) {
                // Only a failed request calls showRankingError.
                getView().showRankingError();
                super.onFailure(response);
            }
        });
    }
    /**
     * Runs for the event bus tag finishTodayTrainEvent. The streak is shown only when
     * getContinuousDays is above zero: 3 shows it, while 0 does nothing.
     */
    @Subscriber(tag = "finishTodayTrainEvent")
    public void onChangeEvent(FinishTodayTrainEvent event){
        if(event.speakEntity.getContinuousDays() > 0)
            getView().showEnglishSpeak(event.speakEntity);
    }

    /**
     * Returns true; onChangeEvent depends on event bus delivery.
     */
    @Override
    protected boolean needEventBus() {
        return true;
    }
}
