/*
 * Defines the MVP contract for the class notification list. IPresenter loads pages, marks
 * everything read and handles row clicks; IView gets refresh results, the list, and requests to
 * open a link, plus the loading and error calls of its base interfaces. emptyView is an IView in
 * which every method does nothing.
 */
package com.valvotro.opencourse.messagecenter;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

import java.util.List;

public interface ClassNotificationContract {

    /**
     * ClassNotificationPresenter returns this from getEmptyView; each method is a no-op and
     * getMvpConnector returns null.
     */
    public static final IView emptyView = new IView() {

        @Override
        public void notifyDataSetChanged() {

        }

        @Override
        public void onPullDownRefreshComplete(boolean isSuccess) {

        }

        @Override
        public void showList(List<ClassNotification> data, boolean isTheLastPage) {

        }

        @Override
        public void skip(String link, String type) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void showLoading(@Nullable String message, boolean isEmptyData) {

        }

        @Override
        public void dismissLoading(boolean isEmptyData) {

        }

        @Override
        public void setAboveAction(AboveAction aboveAction) {

        }

        @Override
        public void showErrorScene(String eventType, Object o, boolean isEmptyData) {

        }

        @Override
        public void clearAbove() {

        }
    };

    interface IPresenter extends BaseView {

        /**
         * In ClassNotificationPresenter, true requests page 1 and replaces the list; false
         * requests the next page and appends to it.
         */
        void loadList(boolean isFirstPage);

        void onSetAllRead();

        /**
         * Index into the presenter's own accumulated list, which is the same list given to
         * showList.
         */
        void onClassNotificationClick(int position);
    }

    interface IView extends BaseContract, LoadingView2 {

        void notifyDataSetChanged();

        void onPullDownRefreshComplete(boolean isSuccess);

        /**
         * isTheLastPage is true when the total page count is not above the page just shown.
         */
        void showList(List<ClassNotification> data, boolean isTheLastPage);

        /**
         * Receives the notification's detail link and type.
         */
        void skip(String link, String type);
    }
}
