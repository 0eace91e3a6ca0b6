/*
 * Declares the search screen contract: SearchView lists what the screen can display,
 * SearchPresenter lists the setup, search, history and result operations, and EMPTY_VIEW is a
 * SearchView whose methods do nothing.
 */
package com.syverex.la.mix;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.SpannableString;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.IMultiAboveView;
import com.syverex.la.framework.model.entity.SearchHistoryInfo;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.valvotro.opencourse.entity.SearchCourseEntity;

import java.util.List;

public interface SearchContract {
    /**
     * Every method has an empty body, so calls made on this view change nothing on screen.
     */
    public static final SearchView EMPTY_VIEW = new SearchView() {
        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void showEmptyState() {

        }

        @Override
        public void showCourses(List<SearchCourseEntity> courses) {

        }

        @Override
        public void showHistoryAndCourses(List<SearchHistoryInfo> histories, List<SearchCourseEntity> courses) {

        }

        @Override
        public void showHighlightedTitle(SpannableString title, boolean hasMore) {

        }

        @Override
        public void showToast(String toast) {

        }

        @Override
        public void showKeyword(String keyword, int cursorPosition) {

        }

        @Override
        public void setSearchLoading(boolean loading) {

        }

        @Override
        public void showContent() {

        }

        @Override
        public void hideContent() {

        }

        @Override
        public void showNetworkError() {

        }

        @Override
        public void dismissLoading(int loadingId, boolean success) {

        }

        @Override
        public void setAboveAction(int aboveId, AboveAction action) {

        }

        @Override
        public void showErrorScene(int errcode, String errMsg, Object sight, boolean isEmpty) {

        }

        @Override
        public void showLoading(int loadingId, @Nullable String message, boolean cancelable) {
        }
    };

    /**
     * Operations for setup from an Intent, clearing the input, searching by keyword, managing the
     * keyword history and reading the course results.
     */
    public interface SearchPresenter extends BaseView {
        void init(Intent intent);

        void clearInput();

        void search(String keyword);

        int getHistoryCount();

        void removeHistoryAt(int position);

        void saveHistory(String keyword);

        void loadHistory();

        void clearHistory();

        void deleteHistory(int position);

        List<SearchCourseEntity> getCourseResults();
    }

    /**
     * Display operations for the search screen on top of IMultiAboveView and BaseContract;
     * showKeyword takes a cursor position along with the text, and showHighlightedTitle a hasMore
     * flag along with the spanned title.
     */
    interface SearchView extends IMultiAboveView, BaseContract {
        void setSearchLoading(boolean loading);
        void showContent();

        void hideContent();

        void showNetworkError();

        void showEmptyState();
        void showCourses(List<SearchCourseEntity> courses);
        void showHistoryAndCourses(List<SearchHistoryInfo> histories, List<SearchCourseEntity> courses);
        void showHighlightedTitle(SpannableString spannableString, boolean hasMore);
        void showToast(String msg);
        void showKeyword(String keyword, int cursorPosition);

    }
}
