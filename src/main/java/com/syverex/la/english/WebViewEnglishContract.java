package com.syverex.la.english;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;

/**
 * Contract for the English web view. The view receives the URL and the title to load.
 */
public interface WebViewEnglishContract {

    interface WebViewEnglishView extends BaseContract{
        void showUrlAndTitle(String url, String title);
    }

    interface WebViewEnglishPresenter extends BaseView{

    }

    /**
     * No-op view. Calls are ignored and getMvpConnector returns null.
     */
    WebViewEnglishView EMPTY_VIEW = new WebViewEnglishView() {
        @Override
        public void showUrlAndTitle(String url, String title) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }
    };
}
