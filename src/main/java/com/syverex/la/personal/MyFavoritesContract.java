/*
 * Defines the favorites screen's view and presenter contracts along with a do-nothing view. The
 * presenter's loadFavorites leads either to showFavorites or to the loading and error callbacks
 * the view inherits. NO_OP_VIEW accepts every one of these callbacks and does nothing with it.
 */
package com.syverex.la.personal;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.IMultiAboveView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.valvotro.opencourse.entity.MyFavoritesEntity;

import java.util.List;

public interface MyFavoritesContract {
    interface MyFavoritesView extends IMultiAboveView, BaseContract {

        /**
         * isRefresh says whether data replaces the list or extends it; noMoreData is true when the
         * page came back with fewer than ten entries.
         */
        void showFavorites(boolean isRefresh, List<MyFavoritesEntity> data, boolean noMoreData);
    }

    interface MyFavoritesPresenter extends BaseView {

        void loadFavorites(boolean isRefresh);
    }
    /**
     * Every method does nothing and getMvpConnector returns null, so no caller can get a connector
     * from this view.
     */
    MyFavoritesView NO_OP_VIEW = new MyFavoritesView() {
        @Override
        public void showFavorites(boolean isRefresh, List<MyFavoritesEntity> data, boolean noMoreData) {

        }

        @Override
        public void showLoading(int taskId, @Nullable String message, boolean isEmpty) {

        }

        @Override
        public void dismissLoading(int taskId, boolean success) {

        }

        @Override
        public void showErrorScene(int taskId, String errorCode, Object msg, boolean haveData) {

        }

        @Override
        public void setAboveAction(int taskId, AboveAction action) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }
    };
}
