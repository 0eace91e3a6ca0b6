package com.syverex.la.main.modules.splash;

/**
 * The screen before login (log in, register or look around as a tourist) and its presenter, which
 * decides where the tourist goes.
 */
public interface PreLoginContract {
    interface PreLoginView extends com.syverex.la.framework.base.BaseContract {

        void goToMainPage();

        void goToFirstChooseTerm();
    }

    interface PreLoginPresenter {

        void enterTouristMode();
    }
}
