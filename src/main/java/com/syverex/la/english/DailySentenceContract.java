/*
 * Declares the presenter and view roles for the daily sentence screen, plus a view that does
 * nothing. The presenter starts a load task and exposes the last loaded sentence. The view
 * receives the sentence, the top ranking list or a ranking error, speaking-streak updates and a
 * clear request, along with the loading and error hooks from its parent interfaces. EMPTY_VIEW
 * gives a presenter something to call when no real view is bound.
 */
package com.syverex.la.english;

import android.support.annotation.Nullable;

import com.syverex.la.english.model.entity.DailySentenceEntity;
import com.syverex.la.english.model.entity.EnglishSpeakEntity;
import com.syverex.la.english.model.entity.RakingListAtSchoolEntity;
import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.task.pool.TaskBuilder;

import java.util.List;

public class DailySentenceContract {
    public interface DailySentencePresenter extends BaseView {
        /**
         * In DailySentencePresenterImpl, a successful load also starts the ranking-list load, so
         * callers do not request the ranking separately.
         */
        TaskBuilder<DailySentenceEntity> loadDailySentence();
        /**
         * DailySentencePresenterImpl returns a new empty entity instead of null when no sentence
         * is stored.
         */
        DailySentenceEntity getDailySentence();
    }
    public interface DailySentenceView extends BaseContract ,LoadingView2{
        void showDailySentence(DailySentenceEntity dailySentenceEntity);
        void showRankingList(List<RakingListAtSchoolEntity.ListBean> list);
        void showRankingError();
        void showEnglishSpeak(EnglishSpeakEntity entity);
        void clearSentence();
    }

    /**
     * Every method ignores its arguments, and getMvpConnector returns null.
     */
    static DailySentenceView EMPTY_VIEW = new DailySentenceView(){
        @Override
        public void showDailySentence(DailySentenceEntity dailySentenceEntity) {

        }

        @Override
        public void showRankingList(List<RakingListAtSchoolEntity.ListBean> list) {

        }

        @Override
        public void showRankingError() {

        }

        @Override
        public void showEnglishSpeak(EnglishSpeakEntity entity) {

        }

        @Override
        public void clearSentence() {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void setAboveAction(AboveAction pAboveAction) {

        }

        @Override
        public void showErrorScene(String errorCode, Object eI, boolean show) {

        }

        @Override
        public void showLoading(@Nullable String title, boolean myFirst) {

        }

        @Override
        public void dismissLoading(boolean myFirst) {

        }

        @Override
        public void clearAbove() {

        }
    };


}
