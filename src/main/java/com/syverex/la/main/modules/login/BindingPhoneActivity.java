/*
 * Runs the screen where a user links a phone number and a password to the identity held in the
 * injected OPENID value. The presenter gets the OPENID, school id and grade once the views are
 * bound. After that, the presenter drives the screen: it reads the form through the getter
 * methods, moves focus on bad input, runs the verification-code countdown and reports the result.
 * On success the activity stores cookies, the token and the returned account fields, then opens
 * MainActivity and broadcasts LOGIN_OK. A prompt dialog lets the user either go to the login
 * screen with the typed number or retype it.
 */
package com.syverex.la.main.modules.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.lidroid.xutils.HttpUtils;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.TencentLoginData;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.Utils;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.http.impl.client.DefaultHttpClient;
import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

public class BindingPhoneActivity extends MstNewBaseViewActivity implements BindPhoneContract.View2 {

    @BindView(R.id.binding_phone_number_et)
    EditText phoneEt;
    @BindView(R.id.binding_phone_code_et)
    EditText codeEt;
    @BindView(R.id.binding_phone_code_bt)
    Button codeBt;
    @BindView(R.id.binding_account_password_et)
    EditText passwdEt;
    @BindView(R.id.binding_phone_next_bt)
    Button bindBt;
    @BindView(R.id.tv_close)
    TextView closeTv;

    @Inject
    BindPhoneContract.Presenter mPresenter;
    /**
     * Injected under the name OPENID and handed to the presenter in afterViewBind together with
     * schoolId and grade.
     */
    @Inject
    @Named("OPENID")
    String unionID;
    @Inject
    @Named("grade")
    int grade;
    @Inject
    @Named("school_id")
    String schoolId;

    /**
     * Kept in a field so the dialog's own callbacks can cancel it; each call to showPhoneNotBound
     * replaces it with a new dialog.
     */
    private PromptDialog promptDialog;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        // The presenter receives the three injected values here, before any click can reach
        // startQqLogin, so injection must be complete by the time afterViewBind runs.
        mPresenter.prepareQqListener(unionID, schoolId, grade);
        setupTitleBar();
    }

    private void setupTitleBar() {
        setTitle(R.string.binding_title2);
        // The back arrow is hidden, so the cancel label and the hardware back key are the ways out
        // of this screen.
        findViewById(R.id.back).setVisibility(View.GONE);
        closeTv.setText("取消");
        closeTv.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.binding_phone_next_bt, R.id.binding_phone_code_bt, R.id.tv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            // No form values are passed here; this view exposes the phone, code and password to
            // the presenter only through its getter methods.
            case R.id.binding_phone_next_bt:
                AnalyticsEvents.INSTANCE.trackQqLinkNewIDSure(mContext);
                mPresenter.startQqLogin(this);
                break;
            case R.id.tv_close:
                finish();
                AnalyticsEvents.INSTANCE.trackQqLinkNewIDClose(mContext);
                break;
            case R.id.binding_phone_code_bt:
                // Only the trimmed phone goes out; the button label and enabled state then follow
                // the updateCountdown and onCountdownFinished callbacks.
                mPresenter.requestVerifyCode(phoneEt.getText().toString().trim());
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is tracked as the same close event as the cancel label, and default key
        // handling still proceeds through super.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            AnalyticsEvents.INSTANCE.trackQqLinkNewIDClose(mContext);
        }
        return super.onKeyDown(keyCode, event);
    }

    @NotNull
    @Override
    public String getPhoneNumber() {
        return phoneEt.getText().toString().trim();
    }

    @NotNull
    @Override
    public String getVerifyCode() {
        return codeEt.getText().toString().trim();
    }

    /**
     * The three show methods only move focus to the offending field and show no message of their
     * own.
     */
    @Override
    public void showPhoneMismatch() {
        phoneEt.requestFocus();
    }

    @Override
    public void showVerifyCodeEmpty() {
        codeEt.requestFocus();
    }

    @Override
    public void showPasswordInvalid() {
        passwdEt.requestFocus();
    }

    /**
     * Only re-enables the bind button; this class never disables it itself.
     */
    @Override
    public void resetForm() {
        bindBt.setEnabled(true);
    }

    @Override
    public void onLoginSuccess(TencentLoginData mcts) {
        // The cookie store of a new HttpUtils client is published in UserState and passed to
        // Utils.SetCookIE before the token is saved, and then the session flags are set.
        DefaultHttpClient httpClient = (DefaultHttpClient) new HttpUtils().getHttpClient();
        UserState.cookieStore = httpClient.getCookieStore();
        Utils.SetCookIE(httpClient, this);
        AccountManager.saveToken(mContext);
        UserState.loggedIn = true;
        UserState.isLoggingOut = false;
        // With a null response only the cookies, token save and session flags apply, and the
        // stored account fields keep their earlier values.
        if (null != mcts) {
            PreferenceUtils.INSTANCE.putString(this, "LOGIN_TOKEN", mcts.getToken());
            AccountManager.setAccount(mContext, mcts.getLoginName());
            AccountManager.setCardNo(mContext, mcts.getCardNo());
            AccountManager.setCardType(mContext, mcts.getCardType());
            // The cleartext password from the response is stored only after
            // PasswordEncryptor.encrypt.
            AccountManager.setPassword(mContext, PasswordEncryptor.encrypt(mcts.getCleartextPwd()));
            AccountManager.setUserId(mContext, mcts.getMemberId());
            AccountManager.setTermId(mContext, mcts.getTermId());
            AccountManager.setTermName(mContext, mcts.getTermName());
            AccountManager.setSchoolId(mContext, mcts.getSchoolId());
        }
        mPresenter.loadGatherData(this);

        // Navigation happens in this order: start MainActivity, finish this screen, then post an
        // empty payload under the LOGIN_OK tag for subscribers of that tag.
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
        EventBus.getDefault().post("", "LOGIN_OK");
        AnalyticsEvents.INSTANCE.trackQqLinkNewIDOK(mContext);
        ToastUtil.INSTANCE.showToast("恭喜您成功绑定了手机号，您可以用手机号和个人密码进行登录");
    }

    @NotNull
    @Override
    public String getPassword() {
        return passwdEt.getText().toString().trim();
    }

    /**
     * Called with the remaining seconds, for example 60, which is formatted into
     * regist_waitting_time; the button stays disabled until onCountdownFinished.
     */
    @Override
    public void updateCountdown(int seconds) {
        codeBt.setTextColor(getResources().getColor(R.color.gray));
        codeBt.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.common_bth_4));
        codeBt.setTextColor(getResources().getColor(R.color.white));
        codeBt.setText(getString(R.string.regist_waitting_time, seconds));
        codeBt.setEnabled(false);
    }

    /**
     * Restores the idle look: the selector background, green text and the get_verify_code label,
     * then enables the button again.
     */
    @Override
    public void onCountdownFinished() {
        codeBt.setTextColor(getResources().getColor(R.color.white));
        codeBt.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.selector_btn_code));
        codeBt.setTextColor(getResources().getColor(R.color.color_6eb92b));
        codeBt.setText(getString(R.string.get_verify_code));
        codeBt.setEnabled(true);
    }

    @Override
    public void showCodeSentTo(@NotNull String phone) {
        ToastUtil.INSTANCE.showToast("验证码已发送至" + phone);
    }

    @Override
    public void showPhoneNotBound() {
        // The confirm action posts the phone text, opens LoginActivity and finishes this screen.
        // The cancel action only dismisses the dialog, so the user stays here to retype.
        promptDialog = new PromptDialog(mContext, getString(R.string.dialog_prompt), getString(R.string.binding_dialog_hint3),
                getString(R.string.binding_dialog_bt3), getString(R.string.binding_dialog_bt4), new PromptDialog.ClickCallBack() {

            @Override
            public void success() {
                promptDialog.cancel();
                // Posts the raw field text, not the trimmed value, under the SET_ACCOUNT_TO_LOGIN
                // tag.
                EventBus.getDefault().post(BindingPhoneActivity.this.phoneEt.getText().toString(), "SET_ACCOUNT_TO_LOGIN");
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                AnalyticsEvents.INSTANCE.trackQqLinkNewIDRelogin(mContext);
            }

            @Override
            public void cancel() {
                promptDialog.cancel();
                AnalyticsEvents.INSTANCE.trackQqLinkNewIDRetype(mContext);
            }
        });
        promptDialog.show();
    }
}
