/*
 * Second step of password recovery: the user types a new password, can toggle its visibility, and
 * submits it. onClick checks, in order, that the password is non-empty, 6 to 16 characters long,
 * and accepted by Utils.isPwdValid. It then disables the button and calls submit(). submit() sends
 * the password, the stored user id and a state value through AccountHttp.modifyPassword. On a
 * verified result it shows a success toast, opens LoginActivity and finishes.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.syverex.la.framework.utils.ToastHelper;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.main.modules.login.LoginActivity;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.widget.DialogUtils;
import com.valvotro.opencourse.utils.Utils;

public class FindPasswordSecondActivity extends NoCrashActivity {

    @ViewInject(R.id.find_second_password_et)
    private EditText pswEt;
    @ViewInject(R.id.find_second_show_iv)
    private ImageView showIv;
    @ViewInject(R.id.find_second_next_bt)
    private Button submitBt;

    /**
     * False while the text is masked; flipped after each toggle switches the input type and icon.
     */
    private boolean isPswShow;

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_find_password_second);
    }

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        initViews(savedInstanceState);
    }

    private void initViews(Bundle savedInstanceState) {
        setTitle(R.string.find_password_2);
    }

    @OnClick({R.id.find_second_show_iv, R.id.find_second_next_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_second_show_iv:
                if (isPswShow) {
                    // Masking needs TYPE_CLASS_TEXT combined with the password variation.
                    pswEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    showIv.setImageResource(R.drawable.see);
                } else {
                    pswEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    showIv.setImageResource(R.drawable.see_h);
                }
                this.isPswShow = !this.isPswShow;
                // Puts the cursor back at the end of the text after the input type change.
                pswEt.setSelection(pswEt.getText().toString().length());
                break;
            case R.id.find_second_next_bt:
                if (pswEt.getText().toString().length() == 0) {
                    ToastHelper.show(mContext, R.string.str_tip_pwd_empty2);
                    pswEt.requestFocus();
                    return;
                }
                // Length is counted on the untrimmed text, so spaces count. Example: 5 or 17
                // characters fail here, while 6 and 16 pass.
                if (pswEt.getText().toString().length() < 6 || pswEt.getText().toString().length() > 16) {
                    ToastHelper.show(mContext, R.string.str_tip_pwd_length_err);
                    pswEt.requestFocus();
                    return;
                }

                if (!Utils.isPwdValid(pswEt.getText().toString())) {
                    ToastHelper.show(mContext, R.string.str_pwd_inavilad);
                    pswEt.requestFocus();
                    return;
                }
                DialogUtils.showLoadingDialog(mContext);
                AnalyticsEvents.trackFindpasswordmakesurePassword(mContext);
                // Disabled until the request callback enables it again.
                submitBt.setEnabled(false);
                submit();
                break;
        }
    }

    private void submit() {
        // The password is sent through PasswordEncryptor.encrypt, while checkPassWordState gets the
        // plain text.
        AccountHttp.modifyPassword(PasswordEncryptor.encrypt(pswEt.getText().toString()), Utils.checkPassWordState(pswEt.getText().toString()), AccountManager.getUserId(mContext), new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String resultJson) {
                // Re-enabled on every result, so a failure allows another try.
                submitBt.setEnabled(true);
                DialogUtils.closeLoadingDialog();
                SimpleMapper tmpMapper = ResultVerify.jsonVerifyNoData(mContext, success, statusCode, resultJson, SimpleMapper.class, R.string.change_psw_error);
                if (tmpMapper != null) {
                    ToastHelper.show(mContext, R.string.setting_password_succeed);
                    startActivity(new Intent(mContext, LoginActivity.class));
                    finish();
                }
            }

        });
    }
}
