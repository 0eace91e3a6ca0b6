/*
 * Defines the term-and-subject screen's contract. View2 can show the terms alone, the terms with
 * their subjects and a preselected subject index, or a no-term or no-subject state; Presenter
 * initialises the selection, switches terms and loads the subject books.
 */
package com.syverex.la.study.modules.growmap;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.study.modules.growmap.entity.MapSubjectEntity;
import com.syverex.la.study.modules.growmap.entity.MapTermEntity;

import java.util.ArrayList;
import java.util.List;

public interface SelectTermContract {

    /**
     * A do-nothing view that SelectTermPresenter returns as its empty view; getMvpConnector
     * returns null.
     */
    View2 emptyView = new View2() {
        @Override
        public void showNoTerm() {

        }

        @Override
        public void showTerms(ArrayList<MapTermEntity> terms) {

        }

        @Override
        public void showTermsAndSubjects(List<MapTermEntity> terms, List<MapSubjectEntity> subjectEntities, boolean showSubject, int selIndex) {

        }

        @Override
        public void showNoSubjects() {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }
    };

    interface View2 extends BaseContract{

        void showNoTerm();

        void showTerms(ArrayList<MapTermEntity> terms);

        /**
         * selIndex is a position in subjectEntities, or -1 when no subject matches. showSubject
         * carries the presenter's flag, with null turned into true.
         */
        void showTermsAndSubjects(List<MapTermEntity> terms, List<MapSubjectEntity> subjectEntities, boolean showSubject, int selIndex);

        void showNoSubjects();
    }

    interface Presenter extends BaseView{

        void initSelection();

        void selectTerm(MapTermEntity termEntity);

        void loadSubjects();
    }


}
