package com.syverex.la.main.modules.splash;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.helper.UserSession;

/**
 * A tourist with a term goes to the main page; one without a term chooses it first, as the splash
 * does.
 */
public class PreLoginPresenterImpl extends BasePresenter2<PreLoginContract.PreLoginView> implements PreLoginContract.PreLoginPresenter {

    public PreLoginPresenterImpl(PreLoginContract.PreLoginView view) {
        super(view);
    }

    @Override
    public void enterTouristMode() {
        if (UserSession.getInstance().getUser().hasTermId()) {
            getView().goToMainPage();
        } else {
            getView().goToFirstChooseTerm();
        }
    }
}
