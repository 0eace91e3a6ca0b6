/*
 * Splits the H5 page into two sides. The presenter side handles JS callbacks, protocol actions,
 * back presses and page tracking. The view side loads URLs and scripts into the web view and steps
 * back through its history. emptyView is a do-nothing view that reports every load as failed.
 */
package com.syverex.la.module.h5.base;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.lib.h5.action.JsAction;

/**
 * @描述 : H5模块中对 Js 一些事件交互
 */
public interface WebviewContract {

    interface WebviewPresenter extends BaseView {

        void loadPage();

        void registerJsCallback(String event, String callbackName);

        void unregisterJsCallback(String event);

        void dispatchEvent(String eventName, Object obj);

        /**
         * Returns whether the action became a script that was handed on to run.
         */
        boolean executeProtocol(JsAction action);

        void enableJsBackHandler();

        boolean handleBackPress();

        void subscribeTopic(String url);

    }

    /**
     * H5 页面的 View
     */
    interface WebviewView extends BaseContract {

        void loadUrlWithTokens(String url, String token, String tokenId);

        boolean onBackPressed();

        /**
         * Returns false when there is no web view to load into.
         */
        boolean loadUrlSafely(String url);

    }

    /**
     * 空的回调View
     */
    WebviewView emptyView = new WebviewView() {
        @Override
        public void loadUrlWithTokens(String url, String token, String tokenId) {

        }

        @Override
        public boolean onBackPressed() {
            return false;
        }

        @Override
        public boolean loadUrlSafely(String url) {
            return false;
        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }
    };

}
