/*
 * Defines the contract for the purchased live lesson list: LiveLessonPresenter loads pages and
 * handles item clicks, and LiveLessonView receives the results. EMPTY_VIEW implements the view
 * with no-op methods, and LiveLessonListPresenter returns it as its empty view.
 */
package com.syverex.la.lesson.purchased;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.task.pool.TaskBuilder;
import com.syverex.la.lesson.entity.MyLiveEntity;

import java.util.ArrayList;
import java.util.List;

public interface LiveLessonContract {

    interface LiveLessonView extends BaseContract, LoadingView2 {

        /**
         * Called when page 1 returns at least one item, after the presenter's list has been
         * replaced.
         */
        void onLivesLoaded();

        /**
         * Called for an item click on mobile data with the play switch off when the entry has no
         * access token.
         */
        void showBuyDialog(MyLiveEntity entity);

        /**
         * Called when a page after the first comes back null or empty.
         */
        void onNoMoreLives();

        /**
         * Called after a later page's items have been appended.
         */
        void onMoreLivesLoaded();

        /**
         * 加载课程失败
         */
        void onLoadMoreFailed();

    }

    /**
     * Every method does nothing and getMvpConnector returns null, so calls routed here have no
     * effect.
     */
    LiveLessonView EMPTY_VIEW = new LiveLessonView() {
        @Override
        public void onLivesLoaded() {

        }

        @Override
        public void showBuyDialog(MyLiveEntity entity) {

        }

        @Override
        public void onNoMoreLives() {

        }

        @Override
        public void onMoreLivesLoaded() {

        }

        @Override
        public void onLoadMoreFailed() {

        }

        @Override
        public void clearAbove() {

        }

        @Override
        public void dismissLoading(boolean removeView) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void setAboveAction(AboveAction aboveAction) {

        }

        @Override
        public void showErrorScene(String errorType, Object extra, boolean changeState) {

        }

        @Override
        public void showLoading(@Nullable String message, boolean changeState) {

        }
    };

    interface LiveLessonPresenter extends BaseView {
        /**
         * Page 1 replaces the contents of getLiveList and later pages append to it; returns the
         * task builder from the submitted load.
         */
        TaskBuilder<List<MyLiveEntity>> loadLiveList(int page, Context context);

        ArrayList<MyLiveEntity> getLiveList();

        /**
         * position indexes the list returned by getLiveList.
         */
        void onLiveItemClick(Context context, int position);

        void startLive(MyLiveEntity myLiveEntity, Context context);
        void openLiveDetail(Activity activity, int position);
    }
}
