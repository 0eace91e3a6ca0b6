/*
 * Defines both directions of the learning-list screen. The presenter receives load and row-tap
 * requests. The view receives the accumulated list, requests to open a course or start an activity
 * with extras, and the inherited loading, error and above-action hooks. The emptyView constant
 * implements every view method as a no-op, and LearnListPresenter returns it as its fallback view.
 */
package com.syverex.la.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.IMultiAboveView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.valvotro.opencourse.entity.LearnListMapper;

import java.util.List;

public interface LearnListContract {

    interface LearnListContractPresenter extends BaseView {
        /**
         * true reloads from page 1 and replaces the rows held; false requests the next page and
         * appends.
         */
        void loadData(boolean isShowLoading);

        void onItemClick(int position);
    }


    interface LearnListContractView extends IMultiAboveView, BaseContract {
        /**
         * hasFinish is true once the page just shown is at or past the page count the server
         * reports.
         */
        void showLearnList(List<LearnListMapper.LearnData.ListBean> items, boolean hasFinish);

        /**
         * LearnListPresenter passes "0" as bigType for video courses.
         */
        void openCourse(String courseId, String bigType);

        /**
         * The presenter uses this to open LiveDetailActivity with a courseId extra.
         */
        void startActivityWithExtras(Class clazz, Bundle data);

    }


    LearnListContractView emptyView = new LearnListContractView() {


        @Override
        public void openCourse(String courseId, String bigType) {

        }

        @Override
        public void startActivityWithExtras(Class clazz, Bundle data) {

        }

        @Override
        public void showLearnList(List<LearnListMapper.LearnData.ListBean> items, boolean hasFinish) {
        }

        @Override
        public void dismissLoading(int code, boolean success) {

        }

        @Override
        public void showLoading(int code, @Nullable String message, boolean emptyView) {

        }

        @Override
        public void setAboveAction(int code, AboveAction action) {

        }

        @Override
        public void showErrorScene(int code, String message, Object errxData, boolean emptyError) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            // Returns null, so anything that asks this stub for a connector gets none.
            return null;
        }

    };


}
