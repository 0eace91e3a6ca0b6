/*
 * Pairs the textbook screen's presenter and view in one contract. The presenter receives user
 * events such as textbook and term choices, retry and back. The view exposes the states the
 * presenter can switch between: first loading, refreshing, empty, error, and the term and textbook
 * lists.
 */
package com.syverex.la.training.modules.textbook;

import com.syverex.la.kernal.mvp.EmptyView;
import com.valvotro.opencourse.entity.TermTextbookEntity;
import com.valvotro.opencourse.entity.TextbookEntity;

import java.util.List;

public interface TextbookContract {
    interface TextbookPresenter{
        void loadTextbooks();
        void onTextbookSelected(TextbookEntity bookEntity);
        void onTermSelected(TermTextbookEntity termTextbookEntity);
        void onRetry();
        void onBackPressed();
    }
    interface TextbookView extends EmptyView {
        void showFirstLoading();
        void selectTerm(int position);
        void showSelectedTextbook(TextbookEntity textbook);
        void showTerms(List<TermTextbookEntity> terms);
        void showRefreshing(boolean refreshing);
        void showEmptyView();
        void showTextbooks(List<TextbookEntity> textbooks);
        void hideLoading();
        void showError();
        void hideError();
        void finishActivity();
    }
}
