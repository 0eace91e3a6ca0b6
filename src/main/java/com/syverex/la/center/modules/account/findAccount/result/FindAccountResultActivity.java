/*
 * Shows the account found by the search and lets the user go to login with it. The layout views
 * are bound by ButterKnife, and clicks on back and on the login button go to onClick. The injected
 * presenter fills in the account and reminder text and decides when to open login. start packs the
 * account and card flag as extras under "account" and "hasValidCard", the same keys the result
 * presenter reads from its extras.
 */
package com.syverex.la.center.modules.account.findAccount.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseActivity;
import com.syverex.la.main.modules.login.LoginActivity;
import com.valvotro.opencourse.R;

import javax.inject.Inject;

public class FindAccountResultActivity extends MstNewBaseActivity implements View.OnClickListener, FindAccountResultContract.View2 {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_remind)
    TextView tv_remind;
    @BindView(R.id.btn_goto_login)
    Button btn_goto_login;

    @Inject
    FindAccountResultContract.Presenter mPresenter;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_find_account_result;
    }

    @Override
    public void afterViewBind(View self, Bundle savedInstanceState) {
        super.afterViewBind(self, savedInstanceState);
        tv_title.setText(R.string.find_account);
    }

    @OnClick({R.id.tv_back, R.id.btn_goto_login})
    @Override
    public void onClick(View v) {
        // Back simply finishes the screen. Login goes through the presenter, which supplies the
        // stored account.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_goto_login:
                mPresenter.onLoginClick();
                break;
        }
    }

    @Override
    public void setAccount(String account) {
        tv_account.setText(account);
    }

    @Override
    public void openLogin(String account) {
        // Opens login with the account the presenter passes on.
        LoginActivity.start(this, account);
    }

    @Override
    public void setRemindText(String remindText) {
        tv_remind.setText(remindText);
    }

    /**
     * These extra keys must match the ones read in FindAccountResultPresenter.onCreate.
     */
    public static void start(Context context, String account, boolean hasValidCard) {
        Intent i = new Intent(context, FindAccountResultActivity.class);
        i.putExtra("account", account);
        i.putExtra("hasValidCard", hasValidCard);
        context.startActivity(i);
    }
}
