/*
 * Drives a phone-number registration screen with a QQ sign-in shortcut. One annotated click
 * handler routes every tap. Requesting a code sends the number to the API and, on a verified
 * reply, starts a countdown that locks the code button. The next button checks each field and the
 * protocol box, registers, and on success logs in with the same credentials to get the session
 * cookie and account details before opening card activation. QQ sign-in returns through
 * onActivityResult to a shared listener, and the server then either logs the user in or offers
 * phone or account binding. State is shared through the static UserState flags, AccountManager and
 * Constant.basicDataId.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.syverex.la.center.modules.card.MyCardsActivity;
import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.util.system.CallHelper;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.kernal.util.device.DeviceId;
import com.syverex.la.kernal.util.countdown.CountDownTimer2;
import com.syverex.la.main.modules.login.LoginActivity;
import com.syverex.la.h5.WebviewActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.utils.Constant;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.BaseGatherResponseJsonMapper;
import com.valvotro.opencourse.entity.LogInResponseJsonMapper;
import com.valvotro.opencourse.entity.RegisterResponseJsonMapper;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.entity.TencentLoginMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.playmodule.playactivity.DbUtilsManager;
import com.valvotro.opencourse.ui.widget.DialogUtils;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.Tools;
import com.valvotro.opencourse.utils.Utils;
import com.syverex.la.main.modules.login.PushBinder;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class RegisterActivity extends NoCrashActivity {
    /**
     * Sent unchanged as one positional argument of the base data collection request in
     * baseDataGather.
     */
    private static final String DEFAULT_REGISTRATION_CHANNEL = "2";
    /*获取验证码按钮*/
    @ViewInject(R.id.register_code_bt)
    private Button codeBt;
    /*输入验证码文本框*/
    @ViewInject(R.id.register_code_et)
    private EditText codeEt;
    /*输入手机号文本框*/
    @ViewInject(R.id.register_phone_number_et)
    private EditText phoneEt;
    /*密码输入框*/
    @ViewInject(R.id.register_password_et)
    private EditText pswEt;
    /*下一步按钮*/
    @ViewInject(R.id.register_next_bt)
    private Button registerBt;
    /**
     * Created the first time an unbound QQ account needs a choice, then reused by later prompts
     * instead of building another dialog.
     */
    private PromptDialog bindingDialog;
    /*协议选择框*/
    @ViewInject(R.id.register_protocol_iv)
    private ImageView protocolIv;
    /**
     * Holds the countdown created after a code is sent; it is null until the first successful code
     * request, which is why onDestroy checks it before cancelling.
     */
    private CountDownTimer2 mCustomCountDownTimer;  //自定义倒计时
    /**
     * Created on the first QQ button click and reused afterwards; the listener calls setOpenId and
     * setAccessToken on it, which works because login is only started after it exists.
     */
    private Tencent mTencent;
    /**
     * Built once in initVariables; the same instance goes to both login and
     * Tencent.onActivityResultData, and that is how the SDK's result reaches onComplete.
     */
    private IUiListener loginTencentListener;  //QQ监听者
    /*是否勾选用户注册协议，默认是勾选*/
    private boolean isProtocolSelect = true;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void open(Context context, int from) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_register_new);
    }

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        // The QQ listener has to exist before any click can hand it to the SDK, so variables are
        // set up first.
        initVariables();
        initViews(savedInstanceState);
        loadData();
    }

    private void initVariables() {
        // onComplete parses the SDK reply for the open id, access token and expiry, stores them on
        // mTencent and sends the token to the server; a missing key throws JSONException, which is
        // only printed, and then no server call is made.
        loginTencentListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                try {
                    JSONObject jsonobj = new JSONObject(o.toString());
                    String openId = jsonobj.getString("openid");
                    String accessToken = jsonobj.getString("access_token");
                    String expires_in = jsonobj.getString("expires_in");
                    mTencent.setOpenId(openId);
                    mTencent.setAccessToken(accessToken, expires_in);
                    tencentLogin(accessToken);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(UiError uiError) {
                // Errors and cancellation only close the loading dialog shown when QQ login
                // started; no other state is reset.
                DialogUtils.closeLoadingDialog();
            }

            @Override
            public void onCancel() {
                DialogUtils.closeLoadingDialog();
            }
        };
    }

    private void initViews(Bundle savedInstanceState) {
        // Sets the tint colour from the color_6eb92b resource through the base class's tint
        // manager.
        getTintManager().setTintColor(R.color.color_6eb92b);
    }

    private void loadData() {
    }

    @OnClick({R.id.register_back_iv, R.id.register_code_bt, R.id.register_go_login_tv,
            R.id.register_next_bt, R.id.register_protocol_tv, R.id.register_qq_tv, R.id.register_call_tv,
            R.id.register_protocol_ll
    })
    public void onClick(View v) {
        // Each id in the @OnClick annotation maps to one case; a return inside a case ends the
        // handler just as its break would.
        switch (v.getId()) {
            case R.id.register_back_iv:
                finish();
                break;
            case R.id.register_code_bt:
                /*获取验证码*/
                String phoneNumber = phoneEt.getText().toString();
                // An empty number stops here with a toast; otherwise the request goes out with no
                // format check, and its callback closes the loading dialog.
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtil.show(mContext, R.string.str_tip_phone_number_empty);
                    return;
                } else {
                    DialogUtils.showLoadingDialog(mContext);
                    httpGetVerifyCode(phoneNumber);
                }
                break;
            case R.id.register_go_login_tv:
                /*跳转到登录页面*/
                AnalyticsEvents.trackRegisterLogin(mContext);
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                break;
            case R.id.register_protocol_ll:
                // The image is picked from the state before the flip: while selected (the default)
                // a tap sets register_choose and the flag becomes false, and the next tap sets
                // register_choose_h and makes it true again.
                if (isProtocolSelect) {
                    protocolIv.setImageResource(R.drawable.register_choose);
                } else {
                    protocolIv.setImageResource(R.drawable.register_choose_h);
                }
                isProtocolSelect = !isProtocolSelect;
                break;
            case R.id.register_protocol_tv:
                /*跳转到协议页面*/
                Intent intent = WebviewActivity.builderForUrlWithTitle("file:///android_asset/kkl_user_protocol.html", "用户服务协议和隐私政策").buildIntent();
                intent.putExtra("url", "file:///android_asset/kkl_user_protocol.html");
                intent.putExtra("type", 1);
                intent.putExtra("title", "用户服务协议和隐私政策");
                startActivity(intent);
                break;
            case R.id.register_next_bt:
                /*注册下一步*/
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    ToastUtil.show(mContext, R.string.str_tip_phone_number_empty);
                    phoneEt.requestFocus();
                    return;
                }
                if (pswEt.getText().toString().length() == 0) {
                    ToastUtil.show(mContext, R.string.str_tip_pwd_empty2);
                    pswEt.requestFocus();
                    return;
                }
                if (pswEt.getText().toString().length() < 6 || pswEt.getText().toString().length() > 16) {
                    ToastUtil.show(mContext, R.string.str_tip_pwd_length_err);
                    pswEt.requestFocus();
                    return;
                }
                if (!Utils.isPwdValid(pswEt.getText().toString())) {
                    ToastUtil.show(mContext, R.string.str_pwd_inavilad);
                    pswEt.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(codeEt.getText().toString())) {
                    ToastUtil.show(mContext, R.string.str_tip_verify_code_empty);
                    codeEt.requestFocus();
                    return;
                }
                // Only the OFFLINE network state blocks the request; any other state lets it go
                // on.
                if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.OFFLINE)) {
                    ToastUtil.show(mContext, R.string.str_tip_net_unconnected);
                    return;
                }
                if (!isProtocolSelect) {
                    ToastUtil.show(mContext, "请仔细阅读并勾选相关协议");
                    return;
                }

                DialogUtils.showLoadingDialog(mContext);
                AnalyticsEvents.trackSureRegister(mContext);
                // The button stays disabled until the register callback re-enables it, so repeated
                // taps cannot send a second registration while one is pending.
                registerBt.setEnabled(false);
                register();
                break;
            case R.id.register_qq_tv:
                AnalyticsEvents.trackLoginQqOK(mContext);
                // The SDK instance is created once per activity on first use; login opens the SDK
                // flow, and its result comes back through onActivityResult.
                if (mTencent == null) {
                    mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                }
                mTencent.login(this, "get_simple_userinfo", loginTencentListener);
                DialogUtils.showLoadingDialog(mContext);
                break;
            case R.id.register_call_tv:   //调用电话
                AnalyticsEvents.trackLoginCall(mContext);
                CallHelper.call(this, "4000-000-000");
                break;
            default:
                break;
        }
    }

    /**
     * Assigns a new timer for total ticks; onTick disables the code button and shows the remaining
     * count, onFinish restores the button's original colours, text and enabled state.
     */
    private void registerNormalCountDown(int total) {
        mCustomCountDownTimer = new CountDownTimer2(total, new CountDownTimer2.CountDownListener() {  //创建自定义计时器对象
            @Override
            public void onTick(int current) {
                codeBt.setTextColor(getResources().getColor(R.color.gray));
                codeBt.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bth_4));
                codeBt.setTextColor(getResources().getColor(R.color.white));
                // Fills the current remaining count into the regist_waitting_time string, so a
                // tick with current 87 shows 87 in the button text.
                codeBt.setText(getString(R.string.regist_waitting_time, current));  //设置按钮上显示的文本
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

    /*获取验证码*/
    private void httpGetVerifyCode(String mobleNum) {
        HttpUtils httpUtils = new HttpUtils();
        RequestParams requestParams = new RequestParams();
        StringBuilder jsonObj = new StringBuilder();
        // JSONObject.quote escapes the input and wraps it in quotes, so a stray quote in the field
        // cannot break the hand-built body; input 123 gives {"mobileNo":"123"}.
        jsonObj.append("{\"mobileNo\":").append(JSONObject.quote(mobleNum)).append("}");
        requestParams.addHeader("Client-Agent", H.CLIENT_AGENT);
        requestParams.addHeader("Accept-Charset", "utf-8");
        requestParams.addHeader("User-Agent", Tools.getUserAgent());
        requestParams.addBodyParameter("msgId", "01001");   //获取验证码的接口
        requestParams.addBodyParameter("request", jsonObj.toString());  //添加电话号码
        // The signature covers the same message id and body string that are sent, so the two must
        // change together.
        H.addSignField(requestParams, "01001", jsonObj.toString());  //添加签名
        H.httpSendExport(HttpRequest.HttpMethod.POST, H.API_URL, requestParams, new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                DialogUtils.closeLoadingDialog();
                // A null mapper means the reply failed verification; only a non-null result starts
                // the countdown, so after a failed request the code button stays usable.
                SimpleMapper simpleMapper = ResultVerify.jsonVerifyNoData(mContext, success, statusCode, result,
                        SimpleMapper.class, R.string.get_verification_code_error);
                if (simpleMapper != null) {
                    registerNormalCountDown(120);   //开始倒计时 120s
                }
            }
        });
    }

    /*注册*/
    private void register() {
        // Sends phone, plain password, code, an empty string, a value from
        // Utils.checkPassWordState and two zeros; what each positional argument means is set by
        // AccountHttp.register.
        AccountHttp.register(phoneEt.getText().toString(), pswEt.getText().toString(), codeEt.getText().toString(),"", Utils.checkPassWordState(pswEt.getText().toString()), 0, 0, new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                DialogUtils.closeLoadingDialog();
                registerBt.setEnabled(true);
                RegisterResponseJsonMapper mapper = ResultVerify.jsonVerify(mContext, success, statusCode, result, RegisterResponseJsonMapper.class, R.string.register_error);
                if (mapper != null) {
                    AnalyticsEvents.trackRegisterSuccess(mContext);
                    // The member id from the registration reply is stored first; the login that
                    // follows stores user id and password again from the login reply.
                    AccountManager.setUserId(mContext, String.valueOf(mapper.getData().memberId));
                    AccountManager.setPassword(mContext, PasswordEncryptor.encrypt(pswEt.getText().toString()));
                    // Registration here does not create a session itself; this login obtains the
                    // cookie and token, and the success toast appears while it is still in flight.
                    http_login_and_getCookie(phoneEt.getText().toString(), pswEt.getText().toString());
                    ToastUtil.show(mContext, R.string.register_congratulation);
                }
            }
        });
    }

    /*登陆并以cookie的方式保存到本地*/
    private void http_login_and_getCookie(final String account, final String pwd) {
        // Kept final so the callback can read the cookie store of this instance's HTTP client
        // after the login reply.
        final HttpUtils httpUtils = new HttpUtils();
        RequestParams requestParams = new RequestParams();
        final String md5_pwd = PasswordEncryptor.encrypt(pwd);  //获取密码的md5
        requestParams.addHeader("Client-Agent", H.CLIENT_AGENT);
        requestParams.addHeader("Accept-Charset", "utf-8");
        requestParams.addHeader("User-Agent", Tools.getUserAgent());
        StringBuilder stringBuilder = new StringBuilder();
        // Builds the query string appended to H.LOGIN_URL: device id, account, encrypted password
        // and timekey, which is the current time in milliseconds.
        stringBuilder.append("deviceId=");
        stringBuilder.append(DeviceId.getDeviceId(this));
        stringBuilder.append("&loginName=");
        stringBuilder.append(account);
        stringBuilder.append("&password=");
        stringBuilder.append(md5_pwd);
        stringBuilder.append("&timekey=");
        stringBuilder.append(System.currentTimeMillis());
        String addressUrl = H.LOGIN_URL + stringBuilder.toString();
        H.httpSendExport(HttpRequest.HttpMethod.GET, addressUrl, null, new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {

                DialogUtils.closeLoadingDialog();
                registerBt.setEnabled(true);

                LogInResponseJsonMapper mapper = ResultVerify.jsonVerify(mContext, success, statusCode, result, LogInResponseJsonMapper.class, R.string.login_error);
                if (mapper != null) {
                    // The cast expects HttpUtils to hand back a DefaultHttpClient; its cookie
                    // store is put on the static UserState.cookieStore and the client is passed to
                    // Utils.SetCookIE.
                    DefaultHttpClient httpClient = (DefaultHttpClient) httpUtils.getHttpClient();
                    UserState.cookieStore = httpClient.getCookieStore();
                    Utils.SetCookIE(httpClient, RegisterActivity.this);
                    AccountManager.saveToken(mContext);
                    //保存Token
                    PreferenceUtils.put(RegisterActivity.this, "LOGIN_TOKEN", mapper.getData().token);
                    AnalyticsEvents.trackLoginSuccess(mContext);
                    // These static flags mark the session as logged in and not a guest; the
                    // AccountManager fields below are all saved before any new screen is opened.
                    UserState.loggedIn = true;
                    UserState.guest = false;
                    AccountManager.setAccount(mContext, account);
                    AccountManager.setCardNo(mContext, mapper.getData().cardNo);
                    AccountManager.setCardType(mContext, mapper.getData().cardType);
                    AccountManager.setPassword(mContext, md5_pwd);
                    AccountManager.setUserId(mContext, mapper.getData().memberId);
                    AccountManager.setTermId(mContext, mapper.getData().termId);
                    AccountManager.setTermName(mContext, mapper.getData().termName);
                    AccountManager.setSchoolId(mContext, mapper.getData().schoolId);
                    //发送基础采集
                    baseDataGather();
                    // After saving, the user goes to card activation with extra value 1, the
                    // splash screen is told through the LOGIN_OK_SPLASH tag, push binding and
                    // database setup run, and this screen closes.
                    Intent activeCardIntent = new Intent(mContext, ActiveCardActivity.class);
                    activeCardIntent.putExtra("key_from_page_to_active_card", 1);
                    startActivity(activeCardIntent);
                    EventBus.getDefault().post("", "LOGIN_OK_SPLASH");  //通知闪屏页
                    PushBinder.INSTANCE.bindPushToken();  //进行推送的注册
                    DbUtilsManager.getInstance().initDBUtils(); //初始化数据库
                    finish();
                }
            }
        });
    }

    /*QQ登陆成功之后，到服务端验证*/
    private void tencentLogin(String accessToken) {
        JSONObject jsonObject = new JSONObject();
        try {
            // If put fails the exception is only printed, and an empty JSON object is sent and
            // signed instead.
            jsonObject.put("accessToken", accessToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final HttpUtils httpUtils = new HttpUtils();
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("Client-Agent", H.CLIENT_AGENT);
        requestParams.addHeader("Accept-Charset", "utf-8");
        requestParams.addHeader("User-Agent", Tools.getUserAgent());
        requestParams.addBodyParameter("msgId", "19001");
        requestParams.addBodyParameter("request", jsonObject.toString());
        // Unlike the code request, this call also sends the device id as its own body parameter,
        // outside the signed JSON string.
        requestParams.addBodyParameter("deviceId", DeviceId.getDeviceId(this));
        H.addSignField(requestParams, "19001", jsonObject.toString());
        H.httpSendExport(HttpRequest.HttpMethod.POST, H.API_URL, requestParams, new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                DialogUtils.closeLoadingDialog();
                TencentLoginMapper mapper = ResultVerify.jsonVerify(mContext, success, statusCode, result, TencentLoginMapper.class, R.string.verify_qq_error);
                if (mapper != null) {
                    // A bound account is logged in straight from the server reply, including the
                    // password it returns; cookie and token handling match the phone login path.
                    if (mapper.getData().isBinding) {  //之前已绑定账号
                        DefaultHttpClient httpClient = (DefaultHttpClient) httpUtils.getHttpClient();
                        UserState.cookieStore = httpClient.getCookieStore();
                        Utils.SetCookIE(httpClient, RegisterActivity.this);
                        AccountManager.saveToken(mContext);
                        PreferenceUtils.put(RegisterActivity.this, "LOGIN_TOKEN", mapper.getData().getToken());
                        UserState.loggedIn = true;
                        UserState.guest = false;
                        AccountManager.setUserId(mContext, mapper.getData().getMemberId());
                        AccountManager.setAccount(mContext, mapper.getData().getLoginName());
                        AccountManager.setPassword(mContext, mapper.getData().getPassword());
                        AccountManager.setCardNo(mContext, mapper.getData().getCardNo());
                        AccountManager.setCardType(mContext, mapper.getData().getCardType());
                        //发送基础采集
                        baseDataGather();
                        // A card type of -1 posts 0 on LOGIN_OUT and opens the main screen; any
                        // other value opens the card list. Both paths then post LOGIN_OK and
                        // finish.
                        if (mapper.getData().getCardType() == -1) {  //用户没有卡
                            EventBus.getDefault().post(0, "LOGIN_OUT");
                            MainActivity.open(mContext);
                        } else {
                            mContext.startActivity(MyCardsActivity.createIntent(mContext));
                        }
                        EventBus.getDefault().post("", "LOGIN_OK");
                        finish();
                        AnalyticsEvents.trackQqLoginOKOldID(mContext);
                    } else {
                        // An unbound account needs the union id to go on; if it is empty only a
                        // toast is shown and no dialog appears.
                        final String unionId = mapper.getData().getUnionid();
                        if (!TextUtils.isEmpty(unionId)) {
                            if (bindingDialog == null) {
                                // cancel opens BindingPhoneActivity and success opens
                                // BindingAccountActivity; both pass the union id under OPENID,
                                // dismiss the dialog and log an analytics event.
                                bindingDialog = new PromptDialog(mContext, getString(R.string.dialog_prompt), getString(R.string.binding_dialog_hint1), getString(R.string.binding_dialog_bt1), getString(R.string.binding_dialog_bt2), new PromptDialog.ClickCallBack() {
                                    @Override
                                    public void cancel() {
                                        Intent intent = new Intent(mContext, BindingPhoneActivity.class);
                                        intent.putExtra("OPENID", unionId);
                                        startActivity(intent);
                                        bindingDialog.cancel();
                                        AnalyticsEvents.trackQqLoginOKNewID(mContext);
                                    }

                                    @Override
                                    public void success() {
                                        Intent intent = new Intent(mContext, BindingAccountActivity.class);
                                        intent.putExtra("OPENID", unionId);
                                        startActivity(intent);
                                        bindingDialog.cancel();
                                        AnalyticsEvents.trackQqLoginOKOldID(mContext);
                                    }
                                });
                            }
                            bindingDialog.show();
                        } else {
                            ToastUtil.show(mContext, "unionId 为空");
                        }
                    }
                }
            }
        });
    }

    private void baseDataGather() {
        // Reports device, OS version, screen and channel data for the stored user id, with 0 as
        // the error string id; on a verified reply basicDataId is kept in the static Constant
        // field, and otherwise the old value stays.
        AccountHttp.baseDataGather("", Tools.getDeviceId(mContext), "1", AccountManager.getUserId(mContext),
                Tools.getAppMetaData(mContext, "UMENG_CHANNEL"), DEFAULT_REGISTRATION_CHANNEL, Tools.getOsVersion(), "", Tools.getDisplayScreenResolution(this), "", new H.CallBack() {
                    @Override
                    public void onResult(boolean success, String statusCode, String result) {

                        BaseGatherResponseJsonMapper mapper = ResultVerify.jsonVerify(mContext, success, statusCode, result, BaseGatherResponseJsonMapper.class, 0);
                        if (mapper != null) {
                            Constant.basicDataId = mapper.getData().basicDataId;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The timer exists only if a code request succeeded, and cancelling it stops further ticks
        // on this activity's button.
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to the SDK with the same listener, which is how onComplete, onError and
        // onCancel run after the QQ login screen returns.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginTencentListener);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
