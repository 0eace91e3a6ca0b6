/*
 * Links a third-party login, identified by the OPENID extra, to an existing account given by name
 * and password. The bind button checks both fields in a fixed order and checks the network, then
 * hands the values to the injected presenter. The presenter replies through onTencentLoginResult.
 * If the result reports the account as already bound, a dialog offers a redirect to LoginActivity
 * with the name prefilled. Otherwise the result is saved as the signed-in session and the user is
 * sent onward. Closing, the back key and each dialog choice are also sent to AnalyticsEvents.
 */
package com.syverex.la.main.modules.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.center.modules.card.MyCardsActivity;
import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.framework.toast.ToastUtil;
import com.lidroid.xutils.HttpUtils;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.TencentLoginData;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.Utils;

import javax.inject.Inject;

import org.apache.http.impl.client.DefaultHttpClient;
import org.simple.eventbus.EventBus;

public class BindingAccountActivity extends MstNewBaseViewActivity implements ThirdPartyLoginContract.ThirdPartyLoginView {
    @Inject
    ThirdPartyLoginContract.ThirdPartyLoginPresenter mPresenter;
    @BindView(R.id.binding_account_account_et)
    EditText accountEt;
    @BindView(R.id.binding_account_password_et)
    EditText pswEt;
    @BindView(R.id.binding_account_next_bt)
    Button bindBt;
    @BindView(R.id.tv_close)
    TextView closeTv;
    /**
     * Read from the OPENID extra, so it is null when the extra is missing; it is passed to the
     * presenter unchanged.
     */
    private String openId;
    /**
     * Built the first time a bound result arrives and reused on later ones.
     */
    private PromptDialog bindingDialog;

    @Override
    public void afterViewBind(View rootView, Bundle inState) {
        super.afterViewBind(rootView, inState);

        initExtras();
        initViews();
    }

    private void initExtras() {
        openId = getIntent().getStringExtra("OPENID");
    }

    private void initViews() {
        setTitle(R.string.binding_title1);
        // The default back control is hidden and the close text shown instead, so leaving goes
        // through tv_close or the hardware back key, both of which are tracked.
        findViewById(R.id.back).setVisibility(View.GONE);
        closeTv.setText("取消");
        closeTv.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.binding_account_next_bt,R.id.tv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.binding_account_next_bt:
                // The confirm tap is tracked before validation, so it is counted even when the
                // input is rejected.
                AnalyticsEvents.trackQqLinkOldIDSure(mContext);
                String account = accountEt.getText().toString().trim();
                String psw = pswEt.getText().toString().trim();
                // Checks stop at the first failure and focus the field at fault: empty name, name
                // rejected by isAccountValid, name length outside 2 to 12, empty password, then
                // password length outside 6 to 16. For example, a one-character name passes the
                // first two checks and fails the length check; a 17-character password fails only
                // the last one.
                if (account.length() == 0) {
                    ToastUtil.show(mContext, R.string.str_tip_login_name_empty);

                    accountEt.requestFocus();
                    return;
                }
                if (!Utils.isAccountValid(account)) {
                    ToastUtil.show(mContext, R.string.str_tip_login_name_contain_chinese);
                    accountEt.requestFocus();
                    return;
                }
                if (account.length() < 2 || account.length() > 12) {
                    ToastUtil.show(mContext, R.string.str_tip_login_name_err);
                    accountEt.requestFocus();
                    return;
                }
                if (psw.length() == 0) {
                    ToastUtil.show(mContext, R.string.str_tip_pwd_empty);
                    pswEt.requestFocus();
                    return;
                }
                if (psw.length() < 6 || psw.length() > 16) {
                    ToastUtil.show(mContext, R.string.str_tip_pwd_length_err);
                    pswEt.requestFocus();
                    return;
                }
                // Any network state other than OFFLINE is treated as online; the button is
                // disabled until onLoginStart enables it again.
                if (!Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.OFFLINE)) {
                    bindBt.setEnabled(false);
                    mPresenter.loginWithOpenId(openId, account, psw);
                } else {
                    ToastUtil.show(mContext, R.string.str_tip_no_net);
                }
                break;

            case R.id.tv_close:
                finish();
                // finish does not stop this method, so the close event is still tracked after it.
                AnalyticsEvents.trackQqLinkOldIDClose(mContext);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is tracked; every key, back included, still goes to the default
        // handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            AnalyticsEvents.trackQqLinkOldIDClose(mContext);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoginStart() {

        // Re-enables the bind button that was disabled when the request was sent.
        bindBt.setEnabled(true);
    }

    @Override
    public void onTencentLoginResult(TencentLoginData data) {
        // A null result is ignored, leaving the screen unchanged.
        if (data == null)
            return;

        // A bound result only shows the dialog and stores nothing; any other result is handled as
        // a completed login.
        if (data.isBinding) {

            if (bindingDialog == null) {
                bindingDialog = new PromptDialog(mContext, getString(R.string.dialog_prompt),
                        getString(R.string.binding_dialog_hint2),
                        getString(R.string.binding_dialog_bt3), getString(R.string.binding_dialog_bt4),
                        new PromptDialog.ClickCallBack() {

                            @Override
                            public void success() {
                                bindingDialog.cancel();
                                // 跳转到登录界面 自动填充账号
                                EventBus.getDefault().post(accountEt.getText().toString(), "SET_ACCOUNT_TO_LOGIN");
                                // The account name has been posted under SET_ACCOUNT_TO_LOGIN just
                                // before this, then LoginActivity opens and this screen closes.
                                startActivity(new Intent(mContext, LoginActivity.class));
                                finish();
                                AnalyticsEvents.trackQqLinkOldIDRelogin(mContext);
                            }

                            @Override
                            public void cancel() {
                                // Only closes the dialog, leaving the entered values for the user
                                // to change.
                                bindingDialog.cancel();
                                AnalyticsEvents.trackQqLinkOldIDRetype(mContext);
                            }
                        });
            }

            bindingDialog.show();
        } else {
            AnalyticsEvents.trackQqLinkOldIDOK(mContext);

            // Copies the cookie store from a new HttpUtils client into UserState, and
            // Utils.SetCookIE then applies cookies for this activity; the cast fails if that
            // client is not a DefaultHttpClient.
            DefaultHttpClient httpClient = (DefaultHttpClient) new HttpUtils().getHttpClient();
            UserState.cookieStore = httpClient.getCookieStore();
            Utils.SetCookIE(httpClient, this);

            AccountManager.saveToken(mContext);

            // The token and the session flags and account fields below are all written before
            // loginWithTencent runs and before any screen opens.
            PreferenceUtils.putString(this, "LOGIN_TOKEN", data.getToken());
            UserState.loggedIn = true;
            UserState.isLoggingOut = false;
            AccountManager.setAccount(mContext, data.getLoginName());
            AccountManager.setCardNo(mContext, data.getCardNo());
            AccountManager.setCardType(mContext, data.getCardType());
            AccountManager.setPassword(mContext, data.getPassword());
            AccountManager.setUserId(mContext, data.getMemberId());
            AccountManager.setTermId(mContext, data.getTermId());
            AccountManager.setTermName(mContext, data.getTermName());
            AccountManager.setSchoolId(mContext, data.getSchoolId());
            mPresenter.loginWithTencent(this);

            // 跳转到首页
            if (data.getCardType() == -1) {
                // Card type -1 opens MainActivity, through MainActivity.open when the card number
                // is empty or with PAGE_INDEX 1 otherwise; both branches post LOGIN_OUT. Any other
                // card type opens the cards screen and posts no LOGIN_OUT.
                if (TextUtils.isEmpty(data.getCardNo())) {
                    MainActivity.open(mContext);
                    EventBus.getDefault().post(0, "LOGIN_OUT");
                } else {
                    Intent intence = new Intent(mContext, MainActivity.class);
                    intence.putExtra("PAGE_INDEX", 1);
                    startActivity(intence);
                    EventBus.getDefault().post(0, "LOGIN_OUT");
                }
            } else {
                mContext.startActivity(MyCardsActivity.createIntent(mContext));
            }

            // LOGIN_OK is posted on every non-bound result after the navigation above, then this
            // screen closes.
            EventBus.getDefault().post("", "LOGIN_OK");
            finish();
        }

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_binding_account;
    }
}
