/*
 * Defines the book-selection screen's contract: View2 receives one subject's books together with
 * the subject id and the subject-to-book version map, while Presenter loads those books and
 * records the chosen one.
 */
package com.syverex.la.study.modules.growmap;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.study.modules.growmap.entity.MapBookEntity;

import java.util.List;
import java.util.Map;

public interface SelectBookContract {

    /**
     * A no-op view whose getMvpConnector returns null; SelectBookPresenter returns it as its empty
     * view.
     */
    View2 emptyView = new View2() {
        @Override
        public void showBooks(List<MapBookEntity> books, String subjectId, Map<String, String> mapVersionMap) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }
    };

    interface View2 extends BaseContract{
        void showBooks(List<MapBookEntity> books, String subjectId, Map<String, String> mapVersionMap);
    }

    interface Presenter extends BaseView{
        void loadBooks();

        boolean selectBook(MapBookEntity bookEntity);
    }
}
