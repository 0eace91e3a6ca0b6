/*
 * Turns the extras given to the result screen into display text and later hands the account to
 * login. onCreate reads the account and the card flag and sets both on the view. It keeps the
 * account so onLoginClick can pass it on.
 */
package com.syverex.la.center.modules.account.findAccount.result;

import android.os.Bundle;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.mvp.EmptyView;
import com.valvotro.opencourse.R;

import javax.inject.Inject;

public class FindAccountResultPresenter extends BasePresenter2 implements FindAccountResultContract.Presenter {

    private String account;

    @Inject
    public FindAccountResultPresenter(FindAccountResultContract.View2 view) {
        super(view);
    }

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    @Override
    public void onCreate(Bundle bundle, Bundle extras) {
        super.onCreate(bundle, extras);
        // With no extras, nothing is shown and account stays null, so login then opens with null.
        if (extras != null) {
            account = extras.getString("account");
            ((FindAccountResultContract.View2) getView()).setAccount(account);
            String remindText;
            // The card flag only changes the argument formatted into account_tip: the account_tip2
            // text when true, an empty string otherwise.
            if (extras.getBoolean("hasValidCard")) {
                remindText = AppContext.getFormattedString(R.string.account_tip, getString(R.string.account_tip2));
            } else {
                remindText = AppContext.getFormattedString(R.string.account_tip, "");
            }
            ((FindAccountResultContract.View2) getView()).setRemindText(remindText);
        }
    }

    @Override
    public void onLoginClick() {
        ((FindAccountResultContract.View2) getView()).openLogin(account);
    }

    protected FindAccountResultContract.View2 createEmptyView() {
        return new FindAccountResultContract.EmptyView();
    }
}
