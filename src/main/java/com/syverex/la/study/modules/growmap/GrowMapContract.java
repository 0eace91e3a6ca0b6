/*
 * Defines the view interface View2 and the presenter interface for the grow map screen. EMPTY_VIEW
 * implements View2 with empty methods, and GrowMapPresenter returns it from getEmptyView. Its
 * methods show the full set a View2 must provide: the four map-specific calls plus loading, error
 * and above-action handling.
 */
package com.syverex.la.study.modules.growmap;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.study.modules.growmap.bean.MapGroup;
import com.syverex.la.study.modules.growmap.entity.MapBookEntity;

import java.util.HashMap;
import java.util.List;

public interface GrowMapContract {
    interface View2 extends BaseContract, LoadingView2 {
        void showEmpty();

        void showMapData(MapGroup group);

        void showBookList(List<MapBookEntity> bookEntityList);

        void showContent(boolean forceRefresh);
    }

    interface Presenter extends BaseView {
        HashMap<String, Object> getStatParams();

        void selectBook(MapBookEntity bookEntity);

        /**
         * isEmpty is kept by the presenter and passed as bOverrideEmpty to its loading and error
         * calls.
         */
        void loadMap(SubjectInfoProvider provider, boolean isEmpty);
    }

    /**
     * Every method does nothing, so calls made on it are silently dropped.
     */
    View2 EMPTY_VIEW = new View2() {
        @Override
        public void showEmpty() {

        }

        @Override
        public void showMapData(MapGroup group) {

        }

        @Override
        public void showBookList(List<MapBookEntity> bookEntityList) {

        }

        @Override
        public void showContent(boolean forceRefresh) {

        }

        @Override
        public void clearAbove() {

        }

        @Override
        public void dismissLoading(boolean success) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            // Returns null, so code that takes the connector from this view gets null.
            return null;
        }

        @Override
        public void setAboveAction(AboveAction action) {

        }

        @Override
        public void showErrorScene(String error, Object errorScene, boolean bOverrideEmpty) {

        }

        @Override
        public void showLoading(@Nullable String message, boolean bOverrideEmpty) {

        }
    };

}
