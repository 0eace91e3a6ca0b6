package com.syverex.la.web;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

import java.io.File;

/**
 * Defines the share screen's view and presenter pair: the presenter starts an image download, and
 * the view receives the downloaded file for a platform. PlatForms holds the five target codes 1 to
 * 5, which travel from the activity through loadAndShare and back to showShareFile.
 */
public interface ShareContract {

    @interface PlatForms {
        int wx_frind = 1;
        int wx_circle = 2;
        int qq_friend = 3;
        int qq_qzone = 4;
        int sina = 5;
    }

    interface View2 extends BaseContract, LoadingView2 {
        void showShareFile(@PlatForms int platForm, File file);
    }

    interface Presenter extends BaseView {
        void loadAndShare(@PlatForms int platForm, String imgUrl);
    }


    /**
     * No-op view that SharePresenter uses as its fallback. Every method does nothing and
     * getMvpConnector returns null, so code reading the connector from it must allow for null.
     */
    View2 EMPTY_VIEW = new View2() {

        @Override
        public void showShareFile(@PlatForms int platForm, File file) {
        }

        @Override
        public void showLoading(@Nullable String title, boolean cancel) {
        }

        @Override
        public void dismissLoading(boolean showAboveAfterDismiss) {
        }

        @Override
        public void showErrorScene(String aString, Object tag, boolean retry) {
        }

        @Override
        public void setAboveAction(AboveAction aboveAction) {
        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void clearAbove() {
        }
    };
}
