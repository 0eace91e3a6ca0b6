/*
 * Declares the English web view roles. The view can show a waiting dialog for a title and an exam
 * id, the presenter adds nothing to BaseView, and EMPTY_VIEW does nothing and returns a null
 * MvpConnector.
 */
package com.syverex.la.english;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;

public interface WebViewEnglishContract {

    interface WebViewEnglishView extends BaseContract{
        void showWaitingDialog(String title, String examId);
    }

    interface WebViewEnglishPresenter extends BaseView{

    }

    WebViewEnglishView EMPTY_VIEW = new WebViewEnglishView() {
        @Override
        public void showWaitingDialog(String title, String examId) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }
    };
}
