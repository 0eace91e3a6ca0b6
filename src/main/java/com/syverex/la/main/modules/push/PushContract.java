/*
 * Declares the MVP pair for the push entry screen, where the view opens either login or main with
 * a route scheme and a push analytics entity. EMPTY_VIEW is a view whose open methods do nothing
 * and whose getMvpConnector returns null.
 */
package com.syverex.la.main.modules.push;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.lib.push_analyze.entity.PushAnalyzeEntity;

public interface PushContract {

    interface PushView extends BaseContract {
        void openLogin(String scheme, PushAnalyzeEntity entity);
        void openMain(String scheme, PushAnalyzeEntity entity);
    }

    interface PushPresenter extends BaseView {
    }

    PushContract.PushView EMPTY_VIEW = new PushContract.PushView() {
        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void openLogin(String scheme, PushAnalyzeEntity entity) {

        }

        @Override
        public void openMain(String scheme, PushAnalyzeEntity entity) {

        }
    };
}
