/*
 * Declares the two sides of the card page. CardDataSource lists the actions the page can ask for.
 * CardView lists what the presenter can tell the page to show, on top of loading and empty-scene
 * handling.
 */
package com.syverex.la.center.modules.card;

import com.syverex.la.center.modules.entity.CardEntity;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.TaskBuilder;

import java.util.List;

public interface CardContract {


    interface CardDataSource {
        TaskBuilder<PageList<CardEntity>> loadCards();

        void openCardCenter();

        void openDetail(CardEntity entity);

        void selectCard(CardEntity entity);

        void onPageShown();

        /**
         * The flag b picks which query string the book link carries.
         */
        void openBook(CardEntity item, boolean b);
    }

    interface CardView extends LoadingView2, EmptyView {
        void showCardCenter();

        void navigateToDetail(CardEntity card, String url);

        void navigateToBook(String url);

        void showCards(List<CardEntity> list);

        void showCardPage();

        void showGradeSelection(CardEntity entity);

        void showGradeInput(CardEntity entity);

    }
}
