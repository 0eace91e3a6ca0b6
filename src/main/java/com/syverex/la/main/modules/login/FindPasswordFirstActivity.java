/*
 * Runs the first step of password recovery: the user enters a phone number and a verification
 * code. A FIND_PASSWORD intent extra can prefill the phone. The code button asks the presenter to
 * send a code, and showVerifyCodeSent records which number got it. The next button checks the
 * input and asks the presenter to reset. The presenter answers with showAccounts or showNoAccount.
 * One account goes straight to FindPasswordSecondActivity, several go to ChooseAccountActivity,
 * and either way this screen finishes.
 */
package com.syverex.la.main.modules.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.util.network.NetworkUtil;
import com.syverex.la.kernal.util.text.StringUtils2;
import com.syverex.la.main.api.LogPoints;
import com.syverex.la.main.modules.findpassword.ChooseAccountActivity;
import com.syverex.la.main.modules.findpassword.entity.AccountInfo;
import com.lidroid.xutils.HttpUtils;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.utils.Utils;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.impl.client.DefaultHttpClient;
import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

public class FindPasswordFirstActivity extends MstNewBaseViewActivity
        implements FindPasswordContract.View2 {

    @BindView(R.id.find_first_phone_number_et)
    EditText phoneEt;
    @BindView(R.id.find_first_code_et)
    EditText codeEt;
    @BindView(R.id.find_first_code_bt)
    Button codeBt;
    @BindView(R.id.find_first_next_bt)
    Button nextBt;

    @Inject
    FindPasswordContract.Presenter mPresenter;

    /**
     * Starts empty and holds the number a code was sent to; the next button accepts only a
     * matching field, or any field while this is still empty.
     */
    private String verifiedPhone = "";
    private String findPhone;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_find_password_first;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        initPhone();
        setupTitle();
    }

    private void initPhone() {
        findPhone = getIntent().getStringExtra("FIND_PASSWORD");
        // Prefills only a numeric value of at most 11 characters and puts the cursor at its end; a
        // 12-digit extra leaves the field blank.
        if (StringUtils2.isNumeric(findPhone) && findPhone.length() <= 11) {
            phoneEt.setText(findPhone);
            phoneEt.setSelection(findPhone.length());
        }
    }

    private void setupTitle() {
        setTitle(R.string.find_password_1);
    }

    @OnClick({R.id.find_first_code_bt, R.id.find_first_next_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_first_next_bt:
                // Checks run in order: empty code, then network, then phone match. For example, if
                // the code went to one number and the field now holds another, the user gets a
                // toast and no request is sent.
                if (TextUtils.isEmpty(codeEt.getText().toString().trim())) {
                    ToastUtil.INSTANCE.showToast(mContext, R.string.str_tip_verify_code_empty);
                    codeEt.requestFocus();
                } else if (!NetworkUtil.isNetworkAvailable(mContext)) {
                    ToastUtil.INSTANCE.showToast(mContext, R.string.str_tip_net_unconnected);
                } else if (verifiedPhone.equals(phoneEt.getText().toString()) || TextUtils.isEmpty(verifiedPhone)) {
                    AnalyticsEvents.INSTANCE.trackFindpasswordNextStep(mContext);
                    // Disabled until showNoAccount re-enables it or showAccounts finishes the
                    // screen.
                    nextBt.setEnabled(false);
                    mPresenter.resetPassword(phoneEt.getText().toString().trim(), codeEt.getText().toString().trim());
                } else {
                    ToastUtil.INSTANCE.showToast(mContext, "请输入获取验证码的手机号");
                }
                break;
            case R.id.find_first_code_bt:
                if (!NetworkUtil.isNetworkAvailable(mContext)) {
                    ToastUtil.INSTANCE.showToast(mContext, R.string.str_tip_net_unconnected);
                } else {
                    // Sends the untrimmed field text; the presenter reports back through
                    // showVerifyCodeSent and showCountdown.
                    mPresenter.requestVerifyCode(phoneEt.getText().toString());
                }
                break;
        }
    }

    @Override
    public void showVerifyCodeSent(@NotNull String phone) {
        // Captures the HTTP client's cookies into UserState and Utils.SetCookIE and saves the
        // token before remembering the phone for the next-step check.
        DefaultHttpClient httpClient1 = (DefaultHttpClient) new HttpUtils().getHttpClient();
        UserState.cookieStore = httpClient1.getCookieStore();
        Utils.SetCookIE(httpClient1, this);
        AccountManager.saveToken(mContext);
        verifiedPhone = phone;
    }

    @Override
    public void showCountdown(int seconds) {
        codeBt.setTextColor(getResources().getColor(R.color.gray));
        codeBt.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bth_4));
        codeBt.setTextColor(getResources().getColor(R.color.white));
        codeBt.setText(getString(R.string.regist_waitting_time, seconds));
        codeBt.setEnabled(false);
    }

    /**
     * Puts the code button back in its idle state: the selector background, green text, the
     * get_verify_code label and enabled.
     */
    @Override
    public void onResetSuccess() {
        codeBt.setTextColor(getResources().getColor(R.color.white));
        codeBt.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn_code));
        codeBt.setTextColor(getResources().getColor(R.color.color_6eb92b));
        codeBt.setText(getString(R.string.get_verify_code));
        codeBt.setEnabled(true);
    }

    @Override
    public void showAccounts(List<AccountInfo> accounts) {
        // A null or empty list is only logged, and the screen stays open.
        if (accounts == null || accounts.isEmpty()) {
            LogPoints.findPasswordLog.log("find password error cause no accounts returned");
            return;
        }
        // A single account skips the chooser and passes its accountId straight to the second step.
        if (accounts.size() == 1) {
            FindPasswordSecondActivity.start(this, accounts.get(0).accountId);
        } else {
            ChooseAccountActivity.start(this, accounts);
        }
        // The phone text is posted under SET_ACCOUNT_TO_LOGIN before this screen finishes,
        // whichever next screen was opened.
        EventBus.getDefault().post(phoneEt.getText().toString(), "SET_ACCOUNT_TO_LOGIN");
        finish();
    }

    @Override
    public void showNoAccount() {
        nextBt.setEnabled(true);
    }
}
