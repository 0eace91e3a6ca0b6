/*
 * Binds an existing account to the login identity passed in the "OPENID" extra. The next button
 * checks the account and password locally, then tencentLogin posts them with the encrypted
 * password, the device id and a signature. If the response says the identity is already bound, a
 * prompt can send the user to LoginActivity with the typed account. Otherwise the session data is
 * stored in cookies, preferences, UserState and AccountManager, and the screen navigates by card
 * type and finishes. baseDataGather runs alongside this navigation, and both the cancel text and
 * the back key log an analytics event.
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

import com.syverex.la.center.modules.card.MyCardsActivity;
import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.kernal.util.device.DeviceId;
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
import com.valvotro.opencourse.entity.TencentLoginMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.widget.DialogUtils;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.Tools;
import com.valvotro.opencourse.utils.Utils;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * @title：腾讯登录的绑定页
 */
@SuppressWarnings("deprecation")
public class BindingAccountActivity extends NoCrashActivity {
    /**
     * 取消
     **/
    @ViewInject(R.id.tv_close)
    private TextView closeTv;

    /**
     * 账号
     **/
    @ViewInject(R.id.binding_account_account_et)
    private EditText accountEt;

    /**
     * 密码
     **/
    @ViewInject(R.id.binding_account_password_et)
    private EditText pswEt;

    /**
     * 下一步
     **/
    @ViewInject(R.id.binding_account_next_bt)
    private Button bindBt;
    /**
     * 腾讯登录的唯一键
     **/
    private String unionid;

    /**
     * Created lazily on the first already-bound response and reused for later ones, so its
     * callbacks are built only once.
     */
    private PromptDialog bindingDialog;

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_binding_account);
    }

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        // initVariables runs first, so unionid is set before any click can reach tencentLogin.
        initVariables();
        initViews(savedInstanceState);
    }

    private void initVariables() {
        // May be null if the extra is absent. Android's JSONObject.put then removes the key, so
        // the request would carry no unionid.
        unionid = getIntent().getStringExtra("OPENID");
    }

    private void initViews(Bundle savedInstanceState) {
        setTitle(R.string.binding_title1);
        // The back view is hidden and a cancel text is shown instead, so closing goes through
        // tv_close and is tracked.
        findViewById(R.id.back).setVisibility(View.GONE);
        closeTv.setText("取消");
        closeTv.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.binding_account_next_bt, R.id.tv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.binding_account_next_bt:
                // Tracked before validation, so every tap is counted, including ones rejected
                // below.
                AnalyticsEvents.trackQqLinkOldIDSure(mContext);

                String account = accountEt.getText().toString().trim();
                String password = pswEt.getText().toString().trim();
                // 账号和密码判空
                if (account.length() == 0) {
                    ToastUtil.showToast(mContext, R.string.str_tip_login_name_empty);
                    accountEt.requestFocus();
                    return;
                }
                // The content check runs before the length check, so an invalid account gets this
                // toast even if its length is wrong.
                if (!Utils.isAccountValid(account)) {
                    ToastUtil.showToast(mContext, R.string.str_tip_login_name_contain_chinese);
                    accountEt.requestFocus();
                    return;
                }
                // Length must be 2 to 12 inclusive: "ab" passes, while a 13-character name fails.
                // String.length counts UTF-16 units.
                if (!(account.length() >= 2 && account.length() <= 12)) {
                    ToastUtil.showToast(mContext, R.string.str_tip_login_name_err);
                    accountEt.requestFocus();
                    return;
                }
                if (password.length() == 0) {
                    ToastUtil.showToast(mContext, R.string.str_tip_pwd_empty);
                    pswEt.requestFocus();
                    return;
                }
                // Password must be 6 to 16 inclusive after trimming, so "12345 " counts as 5 and
                // is rejected.
                if (!(password.length() >= 6 && password.length() <= 16)) {
                    ToastUtil.showToast(mContext, R.string.str_tip_pwd_length_err);
                    pswEt.requestFocus();
                    return;
                }
                // 判断网络状态
                if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.OFFLINE)) {
                    ToastUtil.showToast(mContext, R.string.str_tip_no_net);
                    return;
                }
                // 显示等待框
                DialogUtils.showLoadingDialog(mContext);
                // Disabled to block a second submission while the request runs; the callback
                // re-enables it on every outcome.
                bindBt.setEnabled(false);
                tencentLogin(unionid, account, password);
                break;

            case R.id.tv_close:
                // 关闭当前页
                finish();
                AnalyticsEvents.trackQqLinkOldIDClose(mContext);
                break;
        }
    }

    /**
     * 腾讯登录的绑定
     * @param unionid  腾讯登录的唯一键
     * @param loginName 登录名
     * @param password 密码
     */
    private void tencentLogin(String unionid, String loginName, String password) {
        // A JSONException is only logged, and the request is still sent with whichever fields were
        // already added.
        JSONObject resJson = new JSONObject();
        try {
            resJson.put("unionid", unionid);
            resJson.put("loginName", loginName);
            // 密码加密
            resJson.put("password", PasswordEncryptor.encrypt(password));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // Its client's cookie store is read in the success branch and kept in UserState.
        final HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addHeader("User-Agent", Tools.getUserAgent());
        params.addHeader("Client-Agent", H.CLIENT_AGENT);
        params.addHeader("Accept-Charset", "utf-8");
        params.addBodyParameter("msgId", "19003");
        params.addBodyParameter("request", resJson.toString());
        // deviceId is a separate body parameter and is not part of the string passed to
        // addSignField.
        params.addBodyParameter("deviceId", DeviceId.getDeviceId(this));
        // Signs the same message id and the exact request string added above.
        H.addSignField(params, "19003", resJson.toString());

        H.httpSendExport(HttpRequest.HttpMethod.POST, H.BASE_URL, params, new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String body) {
                bindBt.setEnabled(true);
                DialogUtils.closeLoadingDialog();
                // 显示错误提示

                TencentLoginMapper bindingAccountRsponseMapper = ResultVerify.jsonVerify(mContext, success, statusCode, body,
                        TencentLoginMapper.class, R.string.bind_account_error);
                // A null mapper means the response was not usable; then no dialog, storage or
                // navigation happens.
                if (bindingAccountRsponseMapper != null) {
                    // 已绑定时弹出提示框
                    if (bindingAccountRsponseMapper.getData().isBinding) {
                        if (bindingDialog == null) {
                            bindingDialog = new PromptDialog(mContext, getString(R.string.dialog_prompt),
                                    getString(R.string.binding_dialog_hint2),
                                    getString(R.string.binding_dialog_bt3),
                                    getString(R.string.binding_dialog_bt4),
                                    new PromptDialog.ClickCallBack() {
                                        @Override
                                        public void cancel() {
                                            // Only closes the prompt and records the choice,
                                            // leaving the form open to enter another account.
                                            bindingDialog.cancel();
                                            AnalyticsEvents.trackQqLinkOldIDRetype(mContext);

                                        }

                                        @Override
                                        public void success() {
                                            bindingDialog.cancel();
                                            // 发送消息给登录页将其他账号赋值给输入框
                                            EventBus.getDefault().post(accountEt.getText().toString(), "SET_ACCOUNT_TO_LOGIN");
                                            startActivity(new Intent(mContext, LoginActivity.class));
                                            finish();

                                            AnalyticsEvents.trackQqLinkOldIDRelogin(mContext);

                                        }
                                    });

                        }
                        bindingDialog.show();
                    } else {
                        AnalyticsEvents.trackQqLinkOldIDOK(mContext);

                        // The cast assumes the xUtils client is a DefaultHttpClient; its cookie
                        // store is kept in UserState and also passed to Utils.SetCookIE.
                        DefaultHttpClient httpClient = (DefaultHttpClient) http.getHttpClient();
                        UserState.cookieStore = httpClient.getCookieStore();
                        Utils.SetCookIE(httpClient, BindingAccountActivity.this);

                        // 保存token
                        AccountManager.saveToken(mContext);
                        // Token stored in preferences under "LOGIN_TOKEN" from the response, after
                        // AccountManager.saveToken.
                        PreferenceUtils.put(BindingAccountActivity.this, "LOGIN_TOKEN", bindingAccountRsponseMapper.getData().getToken());
                        // 当前是否为登录状态
                        UserState.loggedIn = true;
                        UserState.isLoggingOut = false;

                        // 保存cardNo
                        AccountManager.setAccount(mContext, bindingAccountRsponseMapper.getData().getLoginName());
                        AccountManager.setCardNo(mContext, bindingAccountRsponseMapper.getData().getCardNo());
                        AccountManager.setCardType(mContext, bindingAccountRsponseMapper.getData().getCardType());
                        AccountManager.setPassword(mContext, bindingAccountRsponseMapper.getData().getPassword());
                        AccountManager.setUserId(mContext, bindingAccountRsponseMapper.getData().getMemberId());
                        AccountManager.setTermId(mContext, bindingAccountRsponseMapper.getData().getTermId());
                        AccountManager.setTermName(mContext, bindingAccountRsponseMapper.getData().getTermName());
                        AccountManager.setSchoolId(mContext, bindingAccountRsponseMapper.getData().getSchoolId());
                        // Must follow setUserId, because baseDataGather reads the user id from
                        // AccountManager.
                        baseDataGather();

                        /**
                         * 登录成功后跳转页面
                         * (1)卡片没有(卡片类型为－1)
                         * (1-1)卡号为空，跳转到首页。
                         * (1-2)卡号不为空，跳转到首页的PAGE_INDEX为3的页面。
                         * (2)卡片有
                         * (2-1)跳转到我的卡包界面。
                         */

                        //(1)卡片没有
                        if (bindingAccountRsponseMapper.getData().getCardType() == -1) {
                            //(1-1)卡号为空，跳转到首页
                            if (TextUtils.isEmpty(bindingAccountRsponseMapper.getData().getCardNo())) {
                                //跳转到首页
                                MainActivity.open(mContext);
                                // Posted after MainActivity is opened in both no-card branches;
                                // LOGIN_OK follows for every success.
                                EventBus.getDefault().post(0, "LOGIN_OUT");
                            } else {
                                //(1-2)卡号不为空，跳转到首页的PAGE_INDEX为3的页面
                                Intent intent = new Intent(mContext, MainActivity.class);
                                // A non-empty card number with card type -1 opens MainActivity at
                                // page index 3.
                                intent.putExtra("PAGE_INDEX", 3);
                                startActivity(intent);
                                EventBus.getDefault().post(0, "LOGIN_OUT");
                            }
                        } else {
                            //（2） 有卡
                            //（2-1）跳转到我的卡包界面
                            mContext.startActivity(MyCardsActivity.createIntent(mContext));
                        }

                        // 通知登录成功
                        EventBus.getDefault().post("", "LOGIN_OK");
                        // 销毁页面
                        finish();
                    }
                }
            }
        });
    }

    /**
     * 用户基础信息采集
     */
    private void baseDataGather() {
        // The result of this call never blocks navigation or finish. On success it only sets
        // Constant.basicDataId.
        AccountHttp.baseDataGather("", Tools.getDeviceId(this), "1", AccountManager.getUserId(mContext),
                Tools.getAppMetaData(this, "UMENG_CHANNEL"), "2", Tools.getOsVersion(), "", Tools.getDisplayScreenResolution(this), "",
                new H.CallBack() {
                    @Override
                    public void onResult(boolean success, String statusCode, String body) {
                        // Passes 0 as the error string id; on success it only copies basicDataId
                        // into Constant.
                        BaseGatherResponseJsonMapper mapper = ResultVerify.jsonVerify(mContext, success,
                                statusCode, body, BaseGatherResponseJsonMapper.class,0);
                        if (mapper != null){
                            // 存储dataId
                            Constant.basicDataId = mapper.getData().basicDataId;
                        }
                    }
                });
    }

    /**
     * The back key logs the same close event as tv_close, then falls through to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AnalyticsEvents.trackQqLinkOldIDClose(mContext);
        }
        return super.onKeyDown(keyCode, event);
    }
}
