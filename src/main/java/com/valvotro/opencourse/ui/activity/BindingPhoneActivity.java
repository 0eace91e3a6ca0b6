/*
 * Binds a phone number and a password to an account that signs in through QQ. The code button
 * posts msgId 01001 for an SMS code. On success it keeps the session cookies, starts a 120-tick
 * countdown on the button and records which number the code went to. The next button validates the
 * inputs and requests the QQ profile. getTencentInfoListener then calls tencentLogin only if the
 * phone field still holds that recorded number, or if no code was ever requested. tencentLogin
 * posts msgId 19002 with the encrypted password. On a verified reply it stores the token, the
 * account fields and the logged-in flags, starts baseDataGather, opens ActiveCardActivity and
 * posts LOGIN_OK.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.kernal.util.device.DeviceId;
import com.syverex.la.kernal.util.countdown.CountDownTimer2;
import com.syverex.la.main.modules.login.LoginActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.utils.Constant;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.BaseGatherResponseJsonMapper;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.entity.TencentLoginMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.widget.DialogUtils;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.Tools;
import com.valvotro.opencourse.utils.Utils;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class BindingPhoneActivity extends NoCrashActivity {
    /**
     * 用户的手机号码
     */
    @ViewInject(R.id.binding_phone_number_et)
    private EditText phoneEt;
    /**
     * 用户的验证码
     */
    @ViewInject(R.id.binding_phone_code_et)
    private EditText codeEt;
    /**
     * 用户的登录密码
     */
    @ViewInject(R.id.binding_account_password_et)
    private EditText passwdEt;
    /**
     * 获取验证码的按钮
     */
    @ViewInject(R.id.binding_phone_code_bt)
    private Button codeBt;
    /**
     * 绑定的下一步按钮
     */
    @ViewInject(R.id.binding_phone_next_bt)
    private Button bindBt;

    @ViewInject(R.id.tv_close)
    private TextView closeTv;

    /**
     * Trimmed password captured by the next button after it passes validation; tencentLogin reads
     * it, so it must be set before the profile request starts.
     */
    private String password;

    /**
     * Number the last successful code request was sent to; stays empty until one succeeds, and a
     * failed request leaves the previous value in place.
     */
    private String getCodePhoneNum = "";

    /**
     * Replaced on each successful code request and cancelled in onDestroy so its callbacks stop
     * touching the button.
     */
    private CountDownTimer2 mCustomCountDownTimer;
    /**
     * Created lazily on the first bind attempt that passes validation, then reused for later
     * attempts.
     */
    private Tencent mTencent;
    /**
     * Read from the "OPENID" intent extra and sent as "unionid"; it is null if the extra is
     * absent.
     */
    private String unionID;
    /**
     * Profile values filled in by getTencentInfoListener before they are passed to tencentLogin.
     */
    private String nickname;
    private String gender;
    private String figureurl_qq_1;
    /**
     * Shared by UserInfo.getUserInfo in onClick and by onActivityResult, so both routes end in the
     * same handling.
     */
    private IUiListener getTencentInfoListener;

    /**
     * Built on the first error code "101" and reused for later ones, so its callbacks keep the
     * references captured at that time.
     */
    private PromptDialog bindingDialog;

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_binding_phone);
    }

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        initVariables();
        initViews(savedInstanceState);
    }

    private void initVariables() {

        // Must run before any click handler, since tencentLogin sends this value.
        unionID = getIntent().getStringExtra("OPENID");

        // Every path that does not reach tencentLogin closes the loading dialog and re-enables
        // bindBt, because the next button disabled it; tencentLogin's own callback does the same
        // on its path.
        getTencentInfoListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                try {
                    JSONObject info = new JSONObject(o.toString());
                    // getString throws JSONException when a key is missing, which sends control to
                    // the catch block that restores the UI.
                    nickname = info.getString("nickname");
                    gender = info.getString("gender");
                    figureurl_qq_1 = info.getString("figureurl_qq_1");
                    // 将性别字段转为 "F" 或 "M"
                    if (gender.equals("女")) {
                        // Example: "女" becomes "F"; any other value, including an empty string,
                        // becomes "M".
                        gender = "F";
                    } else {
                        gender = "M";
                    }

                    // Example: a code sent to 13800000000 followed by an edit to 13900000000 fails
                    // this check, so binding stops with a prompt; if no code was ever requested,
                    // the empty value lets the request go ahead.
                    if (TextUtils.isEmpty(getCodePhoneNum) || getCodePhoneNum
                            .equals(phoneEt.getText().toString().trim())) {
                        tencentLogin(unionID, phoneEt.getText().toString().trim(),
                                codeEt.getText().toString().trim(), nickname, gender,
                                figureurl_qq_1);
                    } else {
                        ToastUtil.show(BindingPhoneActivity.this.mContext, "请输入获取验证码的手机号");
                        DialogUtils.closeLoadingDialog();
                        phoneEt.requestFocus();
                        bindBt.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    DialogUtils.closeLoadingDialog();
                    bindBt.setEnabled(true);
                    ToastUtil.show(mContext, R.string.bind_phone_error);
                }
            }

            @Override
            public void onError(UiError uiError) {
                // A profile error ends the attempt with the generic bind error and no retry.
                DialogUtils.closeLoadingDialog();
                bindBt.setEnabled(true);
                ToastUtil.show(mContext, R.string.bind_phone_error);
            }

            @Override
            public void onCancel() {
                // A cancelled profile request only restores the UI, with no message.
                DialogUtils.closeLoadingDialog();
                bindBt.setEnabled(true);
            }
        };

    }

    private void initViews(Bundle savedInstanceState) {
        setTitle(R.string.binding_title2);
        // With the back arrow hidden, the close text and the hardware back key are the only ways
        // out.
        findViewById(R.id.back).setVisibility(View.GONE);

        closeTv.setText("取消");
        closeTv.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.binding_phone_code_bt, R.id.binding_phone_next_bt, R.id.tv_close})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.binding_phone_code_bt:
                // Checked before the loading dialog is shown, so an offline tap never leaves the
                // dialog open.
                if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.OFFLINE)) {
                    ToastUtil.show(mContext, R.string.str_tip_net_unconnected);
                    return;
                }
                // The dialog is closed in the request callback; the phone text goes out as typed,
                // even when empty, and only the server checks it.
                DialogUtils.showLoadingDialog(mContext);
                httpGetVerifyCode(phoneEt.getText().toString().trim());
                break;

            case R.id.binding_phone_next_bt:
                // Tracked before any validation, so every tap is counted, including rejected ones.
                AnalyticsEvents.trackQqLinkNewIDSure(mContext);
                // Checks run in order and stop at the first failure: code present, network online,
                // password non-empty, length 6 to 16 inclusive, then Utils.isPwdValid. Example:
                // "abc12" has length 5 and shows the length error.
                if (TextUtils.isEmpty(codeEt.getText().toString().trim())) {
                    ToastUtil.show(mContext, R.string.str_tip_verify_code_empty);
                    codeEt.requestFocus();
                } else if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.OFFLINE)) {
                    ToastUtil.show(mContext, R.string.str_tip_net_unconnected);
                } else {
                    password = passwdEt.getText().toString().trim();
                    if (password.length() == 0) {
                        ToastUtil.show(mContext, R.string.str_tip_pwd_empty);
                        passwdEt.requestFocus();
                    } else if (password.length() < 6 || password.length() > 16) {
                        ToastUtil.show(mContext, R.string.str_tip_pwd_length_err);
                        passwdEt.requestFocus();
                    } else if (!Utils.isPwdValid(passwdEt.getText().toString())) {
                        ToastUtil.show(mContext, R.string.str_pwd_inavilad);
                        passwdEt.requestFocus();
                    } else {
                        DialogUtils.showLoadingDialog(mContext);
                        // Disabled so a second tap cannot start a parallel bind; each listener
                        // outcome and tencentLogin's callback turn it back on.
                        bindBt.setEnabled(false);

                        if (mTencent == null) {
                            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                                    this.getApplicationContext());
                        }
                        // The profile result is delivered to getTencentInfoListener, which
                        // continues the flow into tencentLogin.
                        UserInfo info = new UserInfo(mContext, mTencent.getQQToken());
                        info.getUserInfo(getTencentInfoListener);

                    }
                }
                break;
            case R.id.tv_close:
                // Analytics still runs after finish because finish only schedules the activity's
                // end.
                finish();
                AnalyticsEvents.trackQqLinkNewIDClose(mContext);
                break;
        }
    }

    /**
     * 发送获取验证码的请求
     *
     */
    private void httpGetVerifyCode(final String mobileNo) {
        // The callback reads this HttpUtils client's cookie store into UserState after a success.
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        // The number is inserted verbatim into the JSON text; example: "13800000000" gives
        // {"mobileNo":"13800000000"}.
        String requestString = "{\"mobileNo\":\"" + mobileNo + "\"}";
        params.addHeader("User-Agent", Tools.getUserAgent());
        params.addHeader("Client-Agent", H.CLIENT_AGENT);
        params.addHeader("Accept-Charset", "utf-8");
        // The same msgId and request string are also given to H.addSignField below, so any change
        // to one should be made to both.
        params.addBodyParameter("msgId", "01001");
        params.addBodyParameter("request", requestString);

        H.addSignField(params, "01001", requestString);
        H.httpSendExport(HttpRequest.HttpMethod.POST, H.API_URL, params,
                new H.CallBack() {

                    @Override
                    public void onResult(boolean success, String code, String result) {
                        // The loading dialog is closed first, whatever the outcome.
                        DialogUtils.closeLoadingDialog();
                        // Neither this branch nor the empty-result branch returns, so parsing
                        // below still runs; when it yields null, the data-error toast at the end
                        // is shown as well.
                        if (!success) {
                            ToastUtil.show(mContext, mContext
                                    .getString(R.string.get_verification_code_error).concat(

                                            mContext.getString(R.string.net_error)));
                            Utils.networkErrorTingyun(
                                    mContext.getString(R.string.get_verification_code_error), code,
                                    result);
                        }
                        if (TextUtils.isEmpty(result)) {
                            ToastUtil.show(mContext, mContext
                                    .getString(R.string.get_verification_code_error).concat(
                                            mContext.getString(R.string.data_error)));
                        }

                        SimpleMapper response = null;
                        try {
                            // A parse IOException is only printed, which leaves response null and
                            // leads to the data-error toast.
                            response = JacksonObjectMapper.OBJECT_MAPPER.readValue(result,
                                    SimpleMapper.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (response != null) {
                            if (response.getSuccess()) {
                                // The session cookies and token are stored at this point because
                                // the bind request later depends on the same session.
                                DefaultHttpClient httpClient = (DefaultHttpClient) http
                                        .getHttpClient();
                                UserState.cookieStore = httpClient.getCookieStore();
                                Utils.SetCookIE(httpClient, BindingPhoneActivity.this);
                                AccountManager.saveToken(mContext);
                                // The countdown disables the code button while it runs and
                                // restores it when it finishes.
                                registerNormalCountDown(120);
                                // Recorded only on success; getTencentInfoListener compares the
                                // phone field against it.
                                getCodePhoneNum = mobileNo;
                            } else {
                                // Error code "101" opens a prompt that offers to log in instead;
                                // any other code shows the server's own message.
                                if (response.getErrorCode().equals("101")) {
                                    if (bindingDialog == null) {
                                        bindingDialog = new PromptDialog(
                                                BindingPhoneActivity.this.mContext,
                                                BindingPhoneActivity.this
                                                        .getString(R.string.dialog_prompt),
                                                BindingPhoneActivity.this
                                                        .getString(R.string.binding_dialog_hint3),
                                                BindingPhoneActivity.this
                                                        .getString(R.string.binding_dialog_bt3),
                                                BindingPhoneActivity.this
                                                        .getString(R.string.binding_dialog_bt4),
                                                new PromptDialog.ClickCallBack() {

                                                    @Override
                                                    public void success() {
                                                        bindingDialog.cancel();
                                                        // Posts the typed number under the tag
                                                        // "SET_ACCOUNT_TO_LOGIN", then opens LoginActivity
                                                        // and closes this screen.
                                                        EventBus.getDefault().post(
                                                                BindingPhoneActivity.this.phoneEt
                                                                        .getText().toString(),
                                                                "SET_ACCOUNT_TO_LOGIN");
                                                        startActivity(new Intent(mContext,
                                                                LoginActivity.class));
                                                        finish();
                                                        AnalyticsEvents
                                                                .trackQqLinkNewIDRelogin(mContext);
                                                    }

                                                    @Override
                                                    public void cancel() {
                                                        // Only closes the prompt, so the user stays here to
                                                        // enter a different number.
                                                        bindingDialog.cancel();
                                                        AnalyticsEvents
                                                                .trackQqLinkNewIDRetype(mContext);
                                                    }
                                                });
                                    }

                                    bindingDialog.show();
                                } else {
                                    ToastUtil.show(mContext, response.getErrMsg());
                                }
                            }
                        } else {
                            ToastUtil.show(mContext,
                                    mContext.getString(R.string.get_verification_code_error)
                                            .concat(
                                                    mContext.getString(R.string.data_error)));
                        }
                    }
                });
    }

    /**
     * Builds the bind request from the arguments and the password field, encrypting the password
     * with PasswordEncryptor and adding Utils.checkPassWordState's rating of it. Keys go out
     * exactly as written, including "nikeName". It needs password to be non-null, which onClick
     * guarantees before the profile request.
     */
    private void tencentLogin(String unionid, String mobileNo, String verifyCode, String nikeName,
                              String gender, String imageUrl) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("unionid", unionid);
            jsonObject.put("mobileNo", mobileNo);
            jsonObject.put("password", PasswordEncryptor.encrypt(password));
            jsonObject.put("passwordState", Utils.checkPassWordState(password.toString()));
            jsonObject.put("verifyCode", verifyCode);
            jsonObject.put("nikeName", nikeName);
            jsonObject.put("gender", gender);
            jsonObject.put("imageUrl", imageUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addHeader("User-Agent", Tools.getUserAgent());
        params.addHeader("Client-Agent", H.CLIENT_AGENT);
        params.addHeader("Accept-Charset", "utf-8");
        params.addBodyParameter("msgId", "19002");
        params.addBodyParameter("request", jsonObject.toString());
        // deviceId is added to the body but is not part of the string passed to H.addSignField.
        params.addBodyParameter("deviceId", DeviceId.getDeviceId(this));
        // 添加签名
        H.addSignField(params, "19002", jsonObject.toString());

        H.httpSendExport(HttpRequest.HttpMethod.POST, H.API_URL, params,
                new H.CallBack() {
                    @Override
                    public void onResult(boolean success, String code, String result) {

                        // The button and dialog are restored before verification, so every outcome
                        // leaves the screen usable.
                        bindBt.setEnabled(true);
                        DialogUtils.closeLoadingDialog();

                        // Only a non-null mapper continues; on null nothing further happens here,
                        // and bind_phone_error is given as the message resource.
                        TencentLoginMapper response = ResultVerify
                                .jsonVerify(mContext, success, code, result,
                                        TencentLoginMapper.class,
                                        R.string.bind_phone_error);
                        if (response != null) {
                            // Session cookies and the token are persisted the same way as after a
                            // code request.
                            DefaultHttpClient httpClient = (DefaultHttpClient) http
                                    .getHttpClient();
                            UserState.cookieStore = httpClient.getCookieStore();
                            Utils.SetCookIE(httpClient, BindingPhoneActivity.this);
                            AccountManager.saveToken(mContext);
                            // 设置登录的token来用于请求接口
                            PreferenceUtils.put(BindingPhoneActivity.this, "LOGIN_TOKEN",
                                    response.getData().getToken());
                            // 更改登录状态为已登录
                            UserState.loggedIn = true;
                            UserState.guest = false;
                            // 存入用户的登录账号和用户id
                            AccountManager.setAccount(mContext,
                                    response
                                            .getData().getLoginName());
                            AccountManager.setCardNo(mContext, response.getData().getCardNo());
                            AccountManager.setCardType(mContext,
                                    response
                                            .getData().getCardType());
                            // Stores the encrypted form of the server's cleartextPwd rather than
                            // the typed password.
                            AccountManager.setPassword(mContext,
                                    PasswordEncryptor.encrypt(response.getData().getCleartextPwd()));
                            AccountManager.setUserId(mContext, response.getData().getMemberId());
                            // 保存用户的期别id
                            AccountManager.setTermId(mContext, response.getData().getTermId());
                            // 保存用户的期别Name
                            AccountManager.setTermName(mContext, response.getData().getTermName());
                            // 保存用户的分部id
                            AccountManager.setSchoolId(mContext, response.getData().getSchoolId());

                            // Runs after setUserId because baseDataGather reads the user id from
                            // AccountManager; it is not awaited before navigation.
                            baseDataGather();
                            // 跳转到激活页面
                            Intent intent = new Intent(mContext, ActiveCardActivity.class);
                            // key_from_page_to_active_card is set to 1 for this entry route.
                            intent.putExtra("key_from_page_to_active_card", 1);
                            startActivity(intent);

                            finish();
                            // 发送登录成功的消息
                            EventBus.getDefault().post("", "LOGIN_OK");
                            AnalyticsEvents.trackQqLinkNewIDOK(mContext);
                            ToastUtil.show(mContext, "恭喜您成功绑定了手机号，您可以用手机号和个人密码进行登录");
                        }
                    }
                });
    }

    /**
     * Sends device and user details with fixed positional values "1" and "2" and several empty
     * strings, passing 0 as the error resource. Only a non-null verified reply updates
     * Constant.basicDataId; otherwise the old value stays.
     */
    private void baseDataGather() {
        AccountHttp.baseDataGather("", Tools.getDeviceId(this), "1", AccountManager.getUserId(mContext), Tools.getAppMetaData(this,
                "UMENG_CHANNEL"), "2",
                Tools.getOsVersion(), "", Tools.getDisplayScreenResolution(this), "", new H.CallBack() {
            @Override
            public void onResult(boolean success, String code, String result) {
                BaseGatherResponseJsonMapper response = ResultVerify
                        .jsonVerify(mContext, success, code, result,
                                BaseGatherResponseJsonMapper.class, 0);
                if (response != null) {
                    Constant.basicDataId = response.getData().basicDataId;
                }
            }
        });
    }

    /**
     * count is passed straight to CountDownTimer2; each tick shows the remaining value on a
     * disabled, grey-styled button, and the finish callback restores the normal style, text and
     * enabled state.
     */
    private void registerNormalCountDown(int count) {
        mCustomCountDownTimer = new CountDownTimer2(count,
                new CountDownTimer2.CountDownListener() {
                    @Override
                    public void onTick(int second) {
                        codeBt.setTextColor(getResources().getColor(R.color.gray));
                        codeBt.setBackgroundDrawable(getResources().getDrawable(
                                R.drawable.common_bth_4));
                        codeBt.setTextColor(getResources().getColor(R.color.white));
                        codeBt.setText(getString(R.string.regist_waitting_time, second));
                        codeBt.setEnabled(false);
                    }

                    @Override
                    public void onFinish() {
                        codeBt.setTextColor(getResources().getColor(R.color.white));
                        codeBt.setBackgroundDrawable(getResources().getDrawable(
                                R.drawable.selector_btn_code));
                        codeBt.setTextColor(getResources().getColor(R.color.color_6eb92b));
                        codeBt.setText(getString(R.string.get_verify_code));
                        codeBt.setEnabled(true);
                    }

                });
    }

    @Override
    protected void onDestroy() {
        // Cancelled here so no tick or finish callback reaches codeBt after the activity is
        // destroyed.
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes QQ SDK activity results to the same profile listener before the default handling.
        Tencent.onActivityResultData(requestCode, resultCode, data, getTencentInfoListener);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is tracked as the same close event as the close text; default key handling
        // still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            AnalyticsEvents.trackQqLinkNewIDClose(mContext);
        }
        return super.onKeyDown(keyCode, event);
    }
}
