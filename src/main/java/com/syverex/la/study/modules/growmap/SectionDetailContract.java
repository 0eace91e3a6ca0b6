/*
 * Pairs the section detail view and presenter interfaces with NO_OP_VIEW, a view whose methods do
 * nothing. The presenter implementation returns NO_OP_VIEW as its empty view, so empty-state calls
 * routed there are silently dropped. The view combines loading, pull-refresh and base contracts
 * with two callbacks that carry the section header and its lesson list.
 */
package com.syverex.la.study.modules.growmap;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.framework.pullrefresh.PullRefreshView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SectionDetailContract {

    interface SectionDetailView extends BaseContract, LoadingView2, PullRefreshView {

        /**
         * Receives the header details, which the presenter fetches only when it loads the start
         * page.
         */
        void showSectionDetail(SectionDetailInfo info);

        /**
         * Receives each lesson page that loads with non-null data.
         */
        void showSectionDetailList(SectionDetailListInfo info);
    }

    interface SectionDetailPresenter extends BaseView{

        void refresh(boolean isManuallyRefresh);

        /**
         * Builds rows flagged as having no data, which the adapter draws as empty placeholder
         * items.
         */
        ArrayList<SectionDetailListInfo.LessonListBean> getPlaceholderLessons();
    }

    SectionDetailView NO_OP_VIEW = new SectionDetailView() {
        @Override
        public void showSectionDetail(SectionDetailInfo info) {

        }

        @Override
        public void showSectionDetailList(SectionDetailListInfo info) {

        }

        @Override
        public void clearAbove() {

        }

        @Override
        public void dismissLoading(boolean animatingClose) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            // Returns null instead of a connector, so any caller that reads the connector from
            // this view gets null.
            return null;
        }

        @Override
        public void showErrorScene(String url, Object html, boolean addToBackStack) {

        }

        @Override
        public void showLoading(@Nullable String msg, boolean transparent) {

        }

        @Override
        public void showPage(@NotNull List<?> dataList, boolean isSuccess, boolean isFirst, boolean hasNext) {

        }

        @Override
        public void setAboveAction(AboveAction aboveAction) {

        }
    };
}
