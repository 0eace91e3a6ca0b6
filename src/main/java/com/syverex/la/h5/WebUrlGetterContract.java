/*
 * Pairs the presenter that loads a URL or rank data with the view that shows it. EMPTY_VIEW is a
 * view whose methods do nothing, and WebUrlGetterPresenter returns it from getEmptyView.
 */
package com.syverex.la.h5;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.h5.model.entity.LearnRankData;
import com.syverex.la.kernal.mvp.MvpConnector;

public interface WebUrlGetterContract {

    interface Presenter extends BaseView {
        void loadContent();
    }

    interface View2 extends BaseContract{
        void showUrl(String url);

        void showUrlWithTitle(String url, String title);

        void showRankData(LearnRankData data, String title);
    }

    /**
     * Every callback is a no-op and getMvpConnector returns null, so anything sent through this
     * view is dropped.
     */
    View2 EMPTY_VIEW = new View2(){

        @Override
        public void showUrl(String url) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void showUrlWithTitle(String url, String title) {
        }

        @Override
        public void showRankData(LearnRankData data, String title) {

        }
    };
}
