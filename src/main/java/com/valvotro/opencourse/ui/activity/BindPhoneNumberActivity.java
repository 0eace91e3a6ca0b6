/*
 * Lets the user bind a phone number to the account in two chained network steps. The code button
 * sends the typed number to the server. If that succeeds, a countdown starts that keeps the button
 * disabled and rewrites its text on each tick. The next button checks that a code was entered,
 * asks AccountHttp to validate the number and code, and only after that succeeds saves the number
 * to the profile with setUserClassInfo. Only when that save succeeds does it post events and
 * finish. The timer field and inType are the state kept across these callbacks, and onDestroy
 * saves an unfinished countdown to preferences.
 */
package com.valvotro.opencourse.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.util.keyboard.KeyboardUtils;
import com.syverex.la.kernal.util.countdown.CountDownTimer2;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.PCUserValidatePhoneNumberMapper;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.widget.DialogUtils;
import com.valvotro.opencourse.utils.Tools;
import com.valvotro.opencourse.utils.Utils;

import java.io.IOException;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

@SuppressWarnings("unused")
public class BindPhoneNumberActivity extends NoCrashActivity {
    /**
     * 倒计时的总时间
     */
    private static final int TOTAL_TIME = 120;

    /**
     * Read untrimmed in every request: the code request, the validation call and the profile
     * update all use the text exactly as typed.
     */
    @ViewInject(R.id.edit_phone_number)
    private EditText mPhoneEt;

    /**
     * 输入验证
     */
    @ViewInject(R.id.edit_verify)
    private EditText mCodeEt;

    /**
     * 获取验证码
     */
    @ViewInject(R.id.get_verify_code)
    private Button mGetCodeBtn;

    /**
     * 下一步(提交)
     */
    @ViewInject(R.id.next_step)
    private Button mNextBtn;

    /**
     * Hidden by default, and made visible in kklCreate only when inType is 1.
     */
    @ViewInject(R.id.bind_phone_hint_tv)
    private View hintView;

    /**
     * Stays null until the first successful code request, and is replaced each time a code is sent
     * again; onDestroy null-checks it for that reason.
     */
    private CountDownTimer2 mCustomCountDownTimer;

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_bind_phone_num);
    }

    /**
     * Read from the "inType" intent extra, defaulting to 0. A value of 1 shows the hint view and
     * also posts CONTINUE_SIGN_LIVE after a successful binding.
     */
    private int inType;

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        setTitle(R.string.binding_title2);
        // Must run before the check below, which decides the hint's visibility from this value.
        inType = getIntent().getIntExtra("inType", 0);
         if (inType == 1){
             hintView.setVisibility(View.VISIBLE);
         }
    }

    /**
     * Cancelling the timer here stops further ticks from writing to the button of a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If the countdown is still running, its remaining count is stored under
        // "VERIFI_CODE_INPUT" and the wall-clock milliseconds under "TAG_DEFAULT_REFRESH". Nothing
        // in this class reads them back.
        if (mCustomCountDownTimer != null) {
            if (mCustomCountDownTimer.isRunning()) {
                saveReGetCodeLastTime(mCustomCountDownTimer.getRemaining());
                saveLastTime(System.currentTimeMillis());
            }
            mCustomCountDownTimer.cancel();
        }
    }

    @OnClick({R.id.get_verify_code, R.id.next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_verify_code:
                // Offline is detected before any dialog is shown, so no loading dialog is left
                // open with no request to close it.
                if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.OFFLINE)) {
                    ToastUtil.showToast(mContext, R.string.str_tip_net_unconnected);
                } else {
                    // The loading dialog opened here is closed in the httpGetVerifyCode callback.
                    // The phone text is not checked for being empty before it is sent.
                    DialogUtils.showLoadingDialog(mContext);
                    httpGetVerifyCode(mPhoneEt.getText().toString());
                }
                break;
            case R.id.next_step:
                // The keyboard is hidden first, so the toast or dialog that follows is not covered
                // by it.
                KeyboardUtils.hideKeyboard(mPhoneEt , mContext);
                // Only the code is checked, and only after trimming. A code of "  12 " passes this
                // check but is sent untrimmed below.
                if (TextUtils.isEmpty(mCodeEt.getText().toString().trim())) {
                    ToastUtil.showToast(mContext, R.string.str_tip_verify_code_empty);
                    mCodeEt.requestFocus();
                } else {
                    if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.OFFLINE)) {
                        ToastUtil.showToast(mContext, R.string.str_tip_net_unconnected);
                    } else {
                        DialogUtils.showLoadingDialog(mContext);
                        // First step: server-side validation of the number and code pair. The
                        // profile is changed only if this reports success.
                        AccountHttp.mstValidateUserPhoneNoInfo(mPhoneEt.getText().toString(),
                                mCodeEt.getText().toString(), new H.CallBack() {
                                    @Override
                                    public void onResult(boolean success, String statusCode,
                                                         String arg0) {
                                        // Runs first on every outcome, so each branch below leaves
                                        // no loading dialog open.
                                        DialogUtils.closeLoadingDialog();
                                        // Each of the failure branches (request failure, empty
                                        // body, unparsable body, server-reported failure) restores
                                        // the next button's text and enabled state before
                                        // returning.
                                        if (!success) {
                                            ToastUtil.showToast(mContext, mContext.getApplicationContext()
                                                    .getString(R.string.str_auth_pc)
                                                    .concat(mContext.getString(R.string.net_error)));
                                            // Reports the failure together with the status code
                                            // and raw body for error tracking.
                                            Utils.networkErrorTingyun(mContext.getApplicationContext()
                                                    .getString(R.string.str_auth_pc), statusCode, arg0);
                                            mNextBtn.setText(R.string.str_bind_phone_submit);
                                            mNextBtn.setEnabled(true);
                                        } else if (TextUtils.isEmpty(arg0)) {
                                            // 返回数据为空
                                            ToastUtil.showToast(mContext,
                                                    mContext.getApplicationContext()
                                                            .getString(R.string.str_auth_pc)
                                                            .concat(mContext.getApplicationContext()
                                                                    .getString(R.string.data_error)));
                                            mNextBtn.setText(R.string.str_bind_phone_submit);
                                            mNextBtn.setEnabled(true);
                                        } else {
                                            // An IOException from Jackson leaves mapper null, so
                                            // unparsable JSON falls into the same data_error toast
                                            // as an empty body.
                                            PCUserValidatePhoneNumberMapper mapper = null;
                                            try {
                                                mapper = JacksonObjectMapper.OBJECT_MAPPER
                                                        .readValue(arg0,PCUserValidatePhoneNumberMapper.class);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                            if (mapper == null) {
                                                // 返回数据错误
                                                ToastUtil.showToast(mContext,
                                                        mContext.getApplicationContext()
                                                                .getString(R.string.str_auth_pc)
                                                                .concat(mContext.getApplicationContext()
                                                                        .getString(R.string.data_error)));
                                                mNextBtn.setText(R.string.str_bind_phone_submit);
                                                mNextBtn.setEnabled(true);
                                            } else if (mapper.success) {
                                                // Second step: only the phone field carries a value;
                                                // every other profile argument is passed as an empty
                                                // string.
                                                AccountHttp.setUserClassInfo(AccountManager
                                                        .getUserId(mContext), "", "", "",
                                                        "", "", "", mPhoneEt.getText().toString(),
                                                        "", "", "", new H.CallBack() {
                                                            @Override
                                                            public void onResult(boolean success,
                                                                                 String statusCode, String body) {
                                                                // The button is restored before the result is
                                                                // examined, so it is re-enabled whether or not the
                                                                // save worked.
                                                                mNextBtn.setEnabled(true);
                                                                mNextBtn.setText(R.string.str_bind_phone_submit);
                                                                if (mContext != null) {
                                                                    // A null result from jsonVerifyNoData means the
                                                                    // response was not usable. In that case the screen
                                                                    // stays open with no event posted.
                                                                    SimpleMapper mapper = ResultVerify.jsonVerifyNoData(
                                                                            mContext, success, statusCode, body, SimpleMapper.class,
                                                                            R.string.str_set_phonenumber_failure);
                                                                    if (mapper != null) {
                                                                        // 通知修改个人信息
                                                                        EventBus.getDefault().post(0,
                                                                                "PERSONAL_INFO_CHANGE");
                                                                        // Extra event only for entry type 1, matching the
                                                                        // hint shown in kklCreate.
                                                                        if (inType == 1){
                                                                            EventBus.getDefault().post(0,
                                                                                    "CONTINUE_SIGN_LIVE");
                                                                        }
                                                                        finish();
                                                                    }
                                                                }
                                                            }
                                                        });
                                            } else {
                                                // The server's message is shown only when it is not
                                                // empty; otherwise the failure is silent apart from
                                                // the button reset.
                                                if (mContext != null && !mapper.errMsg.isEmpty()) {
                                                    ToastUtil.showToast(mContext,
                                                            mapper.errMsg);
                                                }
                                                mNextBtn.setText(R.string.str_bind_phone_submit);
                                                mNextBtn.setEnabled(true);
                                            }
                                        }
                                    }
                                });
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 注册倒计时
     * @param count 倒计时时长
     * @param commitButton 需要更新的按钮
     */
    private void registerNormalCountDown(int count, final Button commitButton) {
      // The field is replaced by each new timer. TOTAL_TIME (120) is the only count passed here,
      // and it goes straight to CountDownTimer2.
      mCustomCountDownTimer = new CountDownTimer2(count, new CountDownTimer2.CountDownListener() {

            // On each tick the button is disabled and its text is set from regist_waitting_time,
            // formatted with the value CountDownTimer2 passes in.
            @SuppressWarnings("deprecation")
            @Override
            public void onTick( int millisUntilFistFinished) {
                commitButton.setTextColor(getResources().getColor(R.color.gray));
                commitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bth_4));
                commitButton.setTextColor(getResources().getColor(R.color.white));
                commitButton.setText(getString(R.string.regist_waitting_time,millisUntilFistFinished) );
                commitButton.setEnabled(false);
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onFinish() {
                commitButton.setTextColor(getResources().getColor(R.color.white));
                commitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn_code));
                commitButton.setTextColor(getResources().getColor(R.color.color_6eb92b));
                commitButton.setText(getString(R.string.get_verify_code));
                commitButton.setEnabled(true);
            }
        });
    }

    // 保存验证码界面倒计时
    private void saveReGetCodeLastTime(int time) {
        // Stores the remaining count so that it outlives this screen; called only from onDestroy.
        PreferenceUtils.put(mContext, "VERIFI_CODE_INPUT", time);
    }

    // 保存当前时间
    private void saveLastTime(long time) {
        // Stores the time of saving as epoch milliseconds, paired with the count saved just before
        // it.
        PreferenceUtils.put(mContext, "TAG_DEFAULT_REFRESH", time);
    }

    /**
     * 发送验证码
     * @param phonNum 电话号码
     */
    private void httpGetVerifyCode(String phonNum) {
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        String body;
        // JSONObject.quote escapes the typed number, so quotes or backslashes cannot break the
        // JSON. For example, 138"0 becomes the value "138\"0".
        String data = "{\"mobileNo\":" + JSONObject.quote(phonNum) + "}";
        body = data.toString();
        // Same headers as the other signed requests in BindingAccountActivity.
        params.addHeader("Client-Agent", H.CLIENT_AGENT);
        params.addHeader("Accept-Charset", "utf-8");
        params.addHeader("User-Agent", Tools.getUserAgent());
        // H.addSignField below receives this same message id and the exact body string sent as
        // "request".
        params.addBodyParameter("msgId", "01001");
        params.addBodyParameter("request", body);
        H.addSignField(params, "01001", body.toString());
        // POST to H.BASE_URL; the callback runs once per request with the success flag, status
        // code and body.
        H.httpSendExport(HttpRequest.HttpMethod.POST, H.BASE_URL, params, new H.CallBack() {

            @Override
            public void onResult(boolean success, String statusCode, String body) {
                // Re-enables the code button and closes the dialog opened in onClick before
                // looking at the result, so a failed request leaves the user able to retry.
                mGetCodeBtn.setEnabled(true);
                DialogUtils.closeLoadingDialog();
                SimpleMapper mapper = ResultVerify.jsonVerifyNoData(mContext, success, statusCode, body, SimpleMapper.class,
                        R.string.str_set_verify_failure);
                // The countdown starts only after a verified success, so a failed request never
                // locks the button for TOTAL_TIME.
                if (mapper != null) {
                    registerNormalCountDown(TOTAL_TIME, mGetCodeBtn);
                }
            }
        });
    }

}
