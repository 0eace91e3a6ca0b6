/*
 * Declares the view and presenter roles for the training-history screen, plus a do-nothing view.
 * The view combines the base contract with loading display and paged list display. The presenter
 * only exposes refresh. EMPTY_VIEW implements every view method as a no-op so that callers always
 * have a view object to call.
 */
package com.syverex.la.english;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.framework.pullrefresh.PullRefreshView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface EnglishTrainHisContract {
    interface View2 extends BaseContract, LoadingView2, PullRefreshView {

    }

    interface Presenter extends BaseView {
        /**
         * The flag tells the presenter whether to load the first page or the next page; the
         * presenter passes it on to its pager unchanged.
         */
        void refresh(boolean first);
    }

    /**
     * Shared stateless instance: showPage, the loading and error calls and the above-action calls
     * all do nothing.
     */
    View2 EMPTY_VIEW = new View2() {

        @Override
        public void showPage(@NotNull List<?> list, boolean isSuccess, boolean isFirst, boolean hasNext) {

        }

        @Override
        public void showLoading(@Nullable String msg, boolean float_loading) {

        }

        @Override
        public void dismissLoading(boolean float_loading) {

        }

        @Override
        public void showErrorScene(String tag, Object model, boolean notTip) {

        }

        @Override
        public void clearAbove() {

        }

        @Override
        public void setAboveAction(AboveAction aboveAction) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            // Returns null, so any caller that asks this view for its connector must handle a
            // missing connector.
            return null;
        }
    };
}
