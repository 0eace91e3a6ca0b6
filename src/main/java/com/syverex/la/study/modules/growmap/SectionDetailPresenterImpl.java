/*
 * Loads a section's header details and its paged lesson list through GrowmapRepository and passes
 * both to the view. initParam must run first, because it reads the section id from the intent.
 * refresh then drives a PullRefreshHelper whose requestPage fetches the header only for the start
 * page but fetches a list page on every call. isEmpty returning false keeps failed requests
 * flowing into the list, so placeholder rows can appear.
 */
package com.syverex.la.study.modules.growmap;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.pullrefresh.PullRefreshHelper;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.util.process.ProcessUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class SectionDetailPresenterImpl extends BasePresenter2<SectionDetailContract.SectionDetailView> implements SectionDetailContract.SectionDetailPresenter {
    @Inject
    GrowmapRepository manager;

    /**
     * Null until initParam runs, and passed unchecked to both repository calls.
     */
    private String sectionId;

    private PullRefreshHelper<SectionDetailListInfo> pullRefresher = new PullRefreshHelper<SectionDetailListInfo>(this) {
        @NotNull
        @Override
        public HttpResponse3<SectionDetailListInfo> requestPage(int curPage) {
            // The header result is posted through ProcessUtils.runOnMainThread before the view is
            // touched. A null or failed header response is dropped and does not stop the list
            // request below.
            if (curPage == getStartPage()) {
                //只在初次获取列表时回调头部的详情
                final HttpResponse3<SectionDetailInfo> response = manager.fetchSectionDetail(sectionId);
                if (response != null && response.success()) {
                    ProcessUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            getView().showSectionDetail(response.data());
                        }
                    });
                }
            }
            return manager.fetchSectionDetailList(sectionId, curPage);
        }

        @Override
        public void onPageLoaded(HttpResponse3<SectionDetailListInfo> response) {
            SectionDetailListInfo data = response.data();
            if (data != null) {
                getView().showSectionDetailList(data);
            }
        }

        @Override
        public Boolean checkEmpty(@NotNull String errorCode) {
            // The error code "no_data" returns null; any other code falls back to the helper's own
            // getEmpty().
            if (TextUtils.equals(errorCode, "no_data")) {
                return null;
            } else {
                return getEmpty();
            }
        }

        /**
         * 本页面情况特殊，请求错误也要进入list展示placeholder
         */
        @Override
        public boolean isEmpty() {
            return false;
        }
    };


    @Inject
    public SectionDetailPresenterImpl(SectionDetailContract.SectionDetailView sectionDetailView) {
        super(sectionDetailView);
    }

    @Override
    public void initParam(Intent intent, Bundle savedState) {
        super.initParam(intent, savedState);
        sectionId = intent.getStringExtra("section_id");
    }

    @Override
    protected EmptyView getEmptyView() {
        // The empty-view slot gets the no-op view, so the base class's empty-state calls do
        // nothing on this screen.
        return getNoOpView();
    }

    @Override
    public void refresh(boolean isManuallyRefresh) {
        pullRefresher.loadPage(isManuallyRefresh);
    }

    @Override
    public ArrayList<SectionDetailListInfo.LessonListBean> getPlaceholderLessons() {
        ArrayList<SectionDetailListInfo.LessonListBean> lessons = new ArrayList<>();
        // Makes five beans with haveData set to false and leaves every other field at its default.
        for (int i = 0; i < 5; i++) {
            SectionDetailListInfo.LessonListBean bean = new SectionDetailListInfo.LessonListBean();
            bean.setHaveData(false);
            lessons.add(bean);
        }
        return lessons;
    }

    protected SectionDetailContract.SectionDetailView getNoOpView() {
        return SectionDetailContract.NO_OP_VIEW;
    }
}
