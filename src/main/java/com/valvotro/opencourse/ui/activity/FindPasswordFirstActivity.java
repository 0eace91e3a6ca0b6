/*
 * First step of password recovery: the user enters a phone number, requests a verification code,
 * then submits that code to reach FindPasswordSecondActivity. The phone field can be prefilled
 * from the FIND_PASSWORD intent extra. A successful code request saves the HTTP client's cookies
 * and the token, starts a 120-second countdown that locks the code button, and records the number
 * in getCodePhoneNum. The next step checks the phone field against that number before calling
 * next(). Once the code is verified, the phone text is posted on the event bus under
 * SET_ACCOUNT_TO_LOGIN and this screen finishes.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.utils.ToastHelper;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.kernal.util.countdown.CountDownTimer2;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.widget.DialogUtils;
import com.valvotro.opencourse.utils.Tools;
import com.valvotro.opencourse.utils.Utils;

import org.simple.eventbus.EventBus;

public class FindPasswordFirstActivity extends NoCrashActivity {

    @ViewInject(R.id.find_first_code_bt)
    private Button codeBt;
    @ViewInject(R.id.find_first_phone_number_et)
    private EditText phoneEt;
    @ViewInject(R.id.find_first_next_bt)
    private Button nextBt;
    @ViewInject(R.id.find_first_code_et)
    private EditText codeEt;

    /**
     * Created on each successful code request and cancelled in onDestroy if one exists.
     */
    private CountDownTimer2 mCustomCountDownTimer;
    private String account;
    /**
     * Phone number of the last successful code request, empty until one succeeds; the next step
     * proceeds only if this is empty or equals the phone field.
     */
    private String getCodePhoneNum = "";


    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_find_password_first);
    }

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        initVariables();
        initViews(savedInstanceState);
    }


    private void initVariables() {
        account = getIntent().getStringExtra("FIND_PASSWORD");
        // Only values of at most 11 characters are prefilled, with the cursor placed at the end; a
        // longer account string leaves the field empty.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(account) && account.length() <= 11) {
            phoneEt.setText(account);
            phoneEt.setSelection(account.length());
        }
    }

    private void initViews(Bundle savedInstanceState) {
        setTitle(R.string.find_password_1);
    }


    @OnClick({R.id.find_first_code_bt, R.id.find_first_next_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_first_code_bt:
                // Only the OFFLINE state blocks the request; any other network state sends it. The
                // loading dialog is closed inside the request callback.
                if (!Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.OFFLINE)) {
                    DialogUtils.showLoadingDialog(mContext);
                    httpGetVerifyCode(phoneEt.getText().toString());
                } else {
                    ToastHelper.show(mContext, R.string.str_tip_net_unconnected);

                }
                break;
            case R.id.find_first_next_bt:
                // A blank or whitespace-only code stops here and puts focus on the code field.
                if (TextUtils.isEmpty(codeEt.getText().toString().trim())) {
                    ToastHelper.show(mContext, R.string.str_tip_verify_code_empty);
                    codeEt.requestFocus();
                    return;
                }
                if (!Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.OFFLINE)) {

                    // Example: a code was requested for one number and the field was then edited
                    // to another number; the two differ, so a prompt is shown and next() is not
                    // called. If no code was requested on this screen, getCodePhoneNum is still
                    // empty and the step proceeds.
                    if (getCodePhoneNum.equals(phoneEt.getText().toString()) || TextUtils.isEmpty(getCodePhoneNum)) {
                        DialogUtils.showLoadingDialog(mContext);
                        AnalyticsEvents.trackFindpasswordNextStep(mContext);
                        // Disabled against repeat taps; next()'s callback enables it again.
                        nextBt.setEnabled(false);
                        next();
                    } else {
                        ToastHelper.show(mContext, "请输入获取验证码的手机号");
                    }

                } else {
                    ToastHelper.show(mContext, R.string.str_tip_net_unconnected);
                }

                break;

        }
    }


    /**
     * 获取验证码
     */
    private void httpGetVerifyCode(final String phone_number) {
        //创建请求管理者
        final com.lidroid.xutils.HttpUtils http = new com.lidroid.xutils.HttpUtils();
        //创建请求参数
        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        //定义参数主体
        String str = "{\"mobileNo\":\"" + phone_number + "\"}";
        //自己的参数
        params.addHeader("User-Agent", Tools.getUserAgent());
        params.addHeader("Client-Agent", H.CLIENT_AGENT);
        params.addHeader("Accept-Charset", "utf-8");
        params.addBodyParameter("msgId", "01010");
        params.addBodyParameter("request", str);
        // Signs with the same msgId and request string that were added as body parameters, so the
        // two must be changed together.
        H.addSignField(params, "01010", str.toString());
        //执行请求
        H.httpSendExport(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, H.EXPORT_URL, params, new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String resultJson) {
                // The dialog closes on every outcome, before the result is checked.
                DialogUtils.closeLoadingDialog();
                // Non-null only when the response passes verification; otherwise nothing below
                // runs and the countdown does not start.
                SimpleMapper tmpMapper = ResultVerify.jsonVerifyNoData(mContext, success, statusCode, resultJson, SimpleMapper.class, R.string.get_verification_code_error);
                if (tmpMapper != null) {
                    // Casts xUtils' client to DefaultHttpClient to read the cookie store from this
                    // request, which is then kept in the static UserState.cookieStore.
                    org.apache.http.impl.client.DefaultHttpClient httpClient = (org.apache.http.impl.client.DefaultHttpClient) http.getHttpClient();//获取系统的参数，也就是cookie
                    UserState.cookieStore = httpClient.getCookieStore();
                    //保存cookIE
                    Utils.SetCookIE(httpClient, FindPasswordFirstActivity.this);
                    //保存Token
                    AccountManager.saveToken(mContext);
                    registerNormalCountDown(120);
                    // Recorded only on success, so a failed request leaves the earlier number in
                    // place.
                    getCodePhoneNum = phone_number;

                }
            }
        });

    }

    /**
     * 下一步
     */
    private void next() {
        // Only the typed code is passed to the verification call.
        AccountHttp.configureFindPassVerifyCode(codeEt.getText().toString(), new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String resultJson) {
                // Button and dialog are restored before the result is checked, so a failed
                // verification lets the user try again.
                nextBt.setEnabled(true);
                DialogUtils.closeLoadingDialog();
                SimpleMapper tmpMapper = ResultVerify.jsonVerifyNoData(mContext, success, statusCode, resultJson, SimpleMapper.class, R.string.verify_phone_error);
                if (tmpMapper != null) {
                    startActivity(new Intent(mContext, FindPasswordSecondActivity.class));
                    //把值返回给loginActivity
                    EventBus.getDefault().post(phoneEt.getText().toString(), "SET_ACCOUNT_TO_LOGIN");
                    // Finishing removes this step from the back stack once the second step has
                    // been opened.
                    finish();

                }
            }

        });

    }

    private void registerNormalCountDown(int sec) {

        // Each tick disables the button and shows the remaining seconds; onFinish restores the
        // get-code look and enables the button again.
        mCustomCountDownTimer = new CountDownTimer2(sec, new CountDownTimer2.CountDownListener() {
            @Override
            public void onTick(int seconds) {
                codeBt.setTextColor(getResources().getColor(R.color.gray));
                codeBt.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bth_4));
                codeBt.setTextColor(getResources().getColor(R.color.white));
                codeBt.setText(getString(R.string.regist_waitting_time, seconds));
                codeBt.setEnabled(false);


            }

            @Override
            public void onFinish() {
                codeBt.setTextColor(getResources().getColor(R.color.white));
                codeBt.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn_code));
                codeBt.setTextColor(getResources().getColor(R.color.color_6eb92b));
                codeBt.setText(getString(R.string.get_verify_code));
                codeBt.setEnabled(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Null when no code request has succeeded on this screen.
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
