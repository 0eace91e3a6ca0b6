/*
 * Shows the account from the QQ registration path, with a tip that includes the learning-card note
 * only when with_card is true. The account, card flag and memberExtId arrive as route parameters.
 * The back icon finishes directly, while the "nothing" and bind views defer to the presenter. The
 * presenter side reaches navigation through backToLogin and openQqBinding.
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
import com.syverex.la.global.router.QQBindRouter;
import com.syverex.la.router.annotation.ParamName;
import com.valvotro.opencourse.R;

import javax.inject.Inject;
import javax.inject.Named;

@Route(path = "/register/qqAccount")
public class ShowQQAccountActivity extends MstNewBaseActivity implements ShowQQAccountContract.ShowQQAccountView {
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.account_tip)
    TextView accountTip;
    @Inject
    @Named("account")
    @ParamName(name = "account")
    String accountFromServer;
    @Inject
    @Named("with_card")
    @ParamName(name = "with_card")
    boolean hasLearningCard;
    /**
     * Used only by openQqBinding, which passes it on to the binding screen.
     */
    @Inject
    @Named("memberExtId")
    @ParamName(name = "memberExtId")
    String memberExtId;
    @Inject
    ShowQQAccountContract.Presenter showQQAccountPresenter;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_show_qq_account;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        account.setText(accountFromServer);
        if (hasLearningCard) {
            // Example: with_card true fills account_qq_tip's argument with account_tip2, and false
            // fills it with an empty string.
            accountTip.setText(getString(R.string.account_qq_tip, getString(R.string.account_tip2)));
        } else {
            accountTip.setText(getString(R.string.account_qq_tip, ""));
        }
    }

    @OnClick({R.id.select_back_iv, R.id.nothing, R.id.goto_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_back_iv:
                finish();
                break;
            // Unlike the back icon, this view does not finish; the presenter decides what happens.
            case R.id.nothing:
                showQQAccountPresenter.onBackClick();
                break;
            case R.id.goto_bind:
                showQQAccountPresenter.onBindClick();
                break;
        }
    }

    /**
     * Navigates to QQ binding with the account and memberExtId.
     */
    @Override
    public void openQqBinding() {
        QQBindRouter.builder()
                .with("account", accountFromServer)
                .with("memberExtId", memberExtId)
            .navigate();
    }

    /**
     * Returns to login with CLEAR_TOP and no account, dropping screens above an existing login.
     */
    @Override
    public void backToLogin() {
        LoginRouter.builder()
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigate(this);
    }
}
