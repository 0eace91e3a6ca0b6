/*
 * Declares the view and presenter interfaces for the account-choice step of password recovery,
 * plus a no-op view. ChooseAccountActivity implements FindPasswordView and calls into
 * FindPasswordPresenter. FindPasswordPresenterImpl returns EMPTY_VIEW as its empty view.
 */
package com.syverex.la.main.modules.findpassword;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.main.modules.findpassword.entity.AccountInfo;

import java.util.List;

public interface FindPasswordContract {

    /**
     * Every method does nothing and getMvpConnector returns null, so code reaching the view
     * through this object must not rely on the connector.
     */
    FindPasswordView EMPTY_VIEW = new FindPasswordView() {
        @Override
        public void showAccounts(List<AccountInfo> accounts) {
        }

        @Override
        public void openSecondStep(String accountId) {
        }

        @Override
        public void highlightAccount(String accountId) {
        }

        @Override
        public void showNoAccountSelectedError() {
        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }
    };

    interface FindPasswordView extends BaseContract {

        void showAccounts(List<AccountInfo> accounts);

        void openSecondStep(String accountId);

        void highlightAccount(String accountId);

        void showNoAccountSelectedError();
    }

    interface FindPasswordPresenter extends BaseView {
        void onNextClicked(String selectedAccountId);

        void onAccountSelected(String accountId);

    }
}
