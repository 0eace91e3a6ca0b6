/*
 * Supplies a TextbookView whose methods all do nothing, so presenter calls made against it have no
 * visible effect.
 */
package com.syverex.la.training.modules.textbook;

import com.syverex.la.kernal.mvp.MvpConnector;
import com.valvotro.opencourse.entity.TermTextbookEntity;
import com.valvotro.opencourse.entity.TextbookEntity;

import java.util.List;

/**
 * Holds no state, so any two instances behave the same.
 */
public class EmptyTextbookView implements TextbookContract.TextbookView{
    @Override
    public void showFirstLoading() {

    }

    @Override
    public void selectTerm(int i) {

    }

    @Override
    public void showSelectedTextbook(TextbookEntity textbook) {

    }

    @Override
    public void showTerms(List<TermTextbookEntity> terms) {

    }

    @Override
    public void showRefreshing(boolean refreshing) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showTextbooks(List<TextbookEntity> textbooks) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void hideError() {

    }

    @Override
    public void finishActivity() {

    }

    @Override
    public MvpConnector getMvpConnector() {
        // This view has no connector and returns null, so a caller that reads the connector must
        // handle null before using it.
        return null;
    }
}
