/*
 * Defines the track list's presenter and view interfaces, plus a shared view that does nothing.
 * TrackPresenter, which extends BaseView, has a first-page call and a load-more call. TrackView,
 * which extends BaseContract and LoadingView2, receives page rows and load-more results along with
 * loading and error-scene calls. TrackListPresenter hands out emptyView as its empty view.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.track;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.mvp.MvpConnector;

import java.util.List;

public interface TrackContract {

    /**
     * A single stateless instance ignores every call and returns a null connector, so any number
     * of presenters can share it.
     */
    TrackView emptyView = new TrackView() {
        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void showTrackList(List<PsychologicalAnalyzeTrackEntity> data, boolean isFirstPage, boolean hasMore) {
        }

        @Override
        public void showLoadMoreResult(boolean success) {
        }

        @Override
        public void clearAbove() {

        }

        @Override
        public void setAboveAction(AboveAction aboveAction) {

        }

        @Override
        public void showLoading(@Nullable String text, boolean isEmpty) {

        }

        @Override
        public void dismissLoading(boolean isEmpty) {

        }

        @Override
        public void showErrorScene(String errorSceneType, Object state, boolean isEmpty) {

        }
    };

    interface TrackPresenter extends BaseView {
        public void loadTrackList();

        public void loadMoreTrackList();

    }

    interface TrackView extends BaseContract, LoadingView2 {
        /**
         * TrackListPresenter passes isFirstPage true only for page 1. hasMore false tells the view
         * to stop requesting pages.
         */
        public void showTrackList(List<PsychologicalAnalyzeTrackEntity> data, boolean isFirstPage, boolean hasMore);

        void showLoadMoreResult(boolean success);
    }
}
