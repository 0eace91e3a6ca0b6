/*
 * Shows the account assigned at registration, together with a tip whose placeholder holds the
 * learning-card note only when with_card is true. The account and card flag arrive as route
 * parameters. The login button calls the presenter's start, and showAccount opens login with the
 * account and FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.syverex.la.main.modules.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.MstNewBaseActivity;
import com.syverex.la.global.router.LoginRouter;
import com.syverex.la.router.annotation.ParamName;
import com.valvotro.opencourse.R;

import javax.inject.Inject;
import javax.inject.Named;

@Route(path = "/register/account")
public class ShowAccountActivity extends MstNewBaseActivity implements ShowAccountContract.View2 {
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.account_tip)
    TextView accountTip;
    /**
     * Set from the "account" extra; it is both displayed and sent on to the login screen.
     */
    @Inject
    @Named("account")
    @ParamName(name = "account")
    String accountFromServer;
    @Inject
    @Named("with_card")
    @ParamName(name = "with_card")
    boolean hasLearningCard;
    @Inject
    ShowAccountContract.Presenter showAccountPresenter;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_show_account;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        account.setText(accountFromServer);
        if (hasLearningCard) {
            // Example: with_card true fills account_tip's argument with account_tip2, and false
            // fills it with an empty string.
            accountTip.setText(getString(R.string.account_tip, getString(R.string.account_tip2)));
        } else {
            accountTip.setText(getString(R.string.account_tip, ""));
        }
    }

    @OnClick({R.id.select_back_iv, R.id.goto_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_back_iv:
                finish();
                break;
            case R.id.goto_login:
                // Navigation happens in showAccount, not here.
                showAccountPresenter.start();
                break;
        }
    }

    @Override
    public void showAccount() {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing login screen forward and closes the screens
        // above it, and the account is passed along with it.
        LoginRouter.builder()
                .with("account", accountFromServer)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigate(this);
    }
}
