/*
 * Runs the sign-in screen. Both text fields control the login button. A click posts the account
 * name and the encrypted password to the login endpoint through xUtils HttpUtils. A good reply
 * stores the session cookies, saves account, card and user details through AccountManager, uploads
 * device data, opens the next screen based on card type and finishes the host activity. Other
 * buttons open registration, password recovery or a web login activity. The fragment posts
 * "LOGIN_OUT" and "LOGIN_OK" on the default EventBus and listens for "LOGIN_OK", so it registers
 * in onCreate and unregisters in onDestroy.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.BaseGatherResponseJsonMapper;
import com.valvotro.opencourse.entity.LogInResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.parser.P;
import com.valvotro.opencourse.ui.activity.EwtLoginWebActivity;
import com.valvotro.opencourse.ui.activity.FindPasswordActivity;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.RegisterActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.utils.Tools;
import com.syverex.la.framework.ui.SimpleTextWatcher;
import com.valvotro.opencourse.utils.Constant;
import com.syverex.la.kernal.util.keyboard.KeyboardUtils;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.io.IOException;

import org.apache.http.impl.client.DefaultHttpClient;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 用户登录接口实现
 * <ul>
 * <li>
 * 点击"登录"登录成功后即关闭登录界面</li>
 * <li>
 * 点击"没有账号,去注册..."则弹出注册界面</li>
 * <li>
 * 点击"忘记密码"则打开密码重新找回界面</li>
 * </ul>
 */
public class LoginFragment extends BaseFragment {

    /**
     * Argument key. When the fragment has arguments, the account field is filled from this entry
     * instead of the saved account.
     */
    public static final String ACCOUNT_NAME = "ACCOUNT_NAME";
    @ViewInject(R.id.edit_account_name)
    EditText mAccountEditText;
    @ViewInject(R.id.edit_password)
    EditText mPswEditText;
    @ViewInject(R.id.login)
    Button mButton;
    @ViewInject(R.id.tv_test)
    TextView mTextViewTest;
    @ViewInject(R.id.bt_ewt_login)
    Button mButtonEwtLogin;
    /**
     * Both fields share this watcher, so editing either one re-checks the button. It is enabled
     * only when the account is non-empty and the password has at least 6 characters. For example,
     * "abc" with "12345" stays disabled, while "abc" with "123456" enables it.
     */
    private SimpleTextWatcher mWatcherImpl = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (mAccountEditText.getText().toString().length() > 0 && mPswEditText.getText().toString().length() >= 6) {
                mButton.setEnabled(true);
            } else {
                mButton.setEnabled(false);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        //如果是被服务端踢出的
        if (Constant.KICK_OUT_LOIGN) {
            // Runs right after registering. It posts 0 under "LOGIN_OUT" so that subscribers such
            // as MemberActivationFragment.loingOut finish their activities. The flag is cleared
            // only after a successful login in the request callback.
            EventBus.getDefault().post(0, "LOGIN_OUT");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.analyPageResume(LoginFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(LoginFragment.class.getSimpleName());
    }

    /**
     * Finishes the host activity on any broadcast login success, including the one this fragment
     * posts itself. The null check covers a fragment that is already detached.
     */
    @Subscriber(tag = "LOGIN_OK")
    public void onLoginSuccess(String msg) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Fills the @ViewInject fields and binds the @OnClick handler. None of those fields can be
        // used before this runs.
        ViewUtils.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The watchers are attached before the account is prefilled. That way the setText below
        // re-checks the button against the restored text.
        mAccountEditText.addTextChangedListener(mWatcherImpl);
        mPswEditText.addTextChangedListener(mWatcherImpl);

        // Arguments take priority. Without them, the account saved by the last successful login is
        // shown.
        if (getArguments() != null) {
            mAccountEditText.setText(getArguments().getString(ACCOUNT_NAME));
        } else {
            mAccountEditText.setText(AccountManager.getAccount(getActivity()));
        }
        // Moves the cursor to the end of the prefilled account name. The Spannable check guards
        // the cast, since Selection needs spannable text.
        CharSequence text = mAccountEditText.getText();
        if (text != null & text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    @OnClick({R.id.login, R.id.new_user_register, R.id.forget_password, R.id.bt_ewt_only, R.id.bt_ewt_login})
    public void onClick(View v) {
        // Runs for every handled click, before the branch on the view id.
        KeyboardUtils.hideKeyboard(mAccountEditText, getActivity());
        switch (v.getId()) {
            case R.id.login:
                // When offline, the request is never sent. Otherwise the button shows the loading
                // text and stays disabled until the callback resets it, so repeated taps cannot
                // start parallel requests.
                if (Utils.getNetworkState(getActivity()).equals(Utils.NETWORK_STATE.OFFLINE)) {
                    T.showShort(getActivity(), "请检查您的网络设置");
                } else {
                    MotionEventRecorder.login(getActivity());
                    mButton.setText(R.string.loading);
                    v.setEnabled(false);  //点击后不可使用
                    htpp_login_and_getcookie(v, mAccountEditText.getText().toString(), mPswEditText.getText().toString());
                }
                break;
            case R.id.new_user_register:
                MotionEventRecorder.loginFragmentNewUserRegisterClick(getActivity());
                Constant.isFromLoginToRegister = true;
                RegisterActivity.open(getActivity(), 0);
                break;
            case R.id.forget_password:
                MotionEventRecorder.loginPageFindPwd(getActivity());
                FindPasswordActivity.open(getActivity(), 0);
                break;
            case R.id.bt_ewt_login:
                MotionEventRecorder.LoginEwtLogin(getActivity());
                Intent intent = new Intent(getActivity(), EwtLoginWebActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //访问用户登陆接口
    void htpp_login_and_getcookie(final View v, final String loginName, final String userPwd) {
        // A fresh HttpUtils is created per request because the callback reads its
        // DefaultHttpClient to capture the cookies this login sets.
        final HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        String urlPrex = H.DATA_CENTER_URL;
        String strurl = H.DATA_CENTER_URL;
        // The same encrypted string is saved later through AccountManager.setPassword, so the
        // plain password is not stored here.
        String md5_psw = PasswordEncryptor.encrypt(userPwd);
        // The body is a JSON string holding loginName and the encrypted password. It goes in the
        // "request" form field next to msgId.
        String json_str = "{\"loginName\":\"" + loginName + "\",\"password\":\"" + md5_psw + "\"}";

        params.addHeader("Client-Agent", H.sClientInfo);
        params.addHeader("Accept-Charset", "utf-8");
        params.addBodyParameter("msgId", "01007");
        params.addBodyParameter("request", json_str);
        String loginStr = H.KK_LOGIN_URL;
        http.send(HttpRequest.HttpMethod.POST, loginStr, params, new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                Boolean login_sucess = false;
                // The reply can arrive after the user has left. When the fragment has no activity,
                // nothing is done, not even the button reset.
                if (getActivity() != null) {
                    mButton.setText(R.string.login);
                    v.setEnabled(true);
                    LogInResponseJsonMapper info = null;
                    // Only status "0" or "200" leads to capturing cookies and parsing the body.
                    // For any other code, info stays null and the generic failure message is used.
                    if ("0".equals(statusCode) || "200".equals(statusCode)) {
                        DefaultHttpClient dh = (DefaultHttpClient) http.getHttpClient();
                        // The cast depends on HttpUtils holding a DefaultHttpClient. Its cookie
                        // store, holding the session from this response, becomes the shared
                        // Constant.cookieStore before Utils.saveToken runs.
                        Constant.cookieStore = dh.getCookieStore();
                        //保存cookie
                        Utils.saveToken();
                        info = P.parseLogInfo(result);
                        // Success needs both info.success and non-null data. A reply with success
                        // true but no data is treated as a failure and passes info.errMsg to
                        // T.showShort.
                        if (info != null && info.success) {
                            if (info.getData() != null) {
                                MotionEventRecorder.LoginSuccess(getActivity());
                                AccountManager.setUserId(getActivity(), info.getData().memberId + "");
                                Constant.AGAIN_LOGIN = true;
                                Constant.KICK_OUT_LOIGN = false;
                                login_sucess = true;
                            }
                        }
                    }
                    // On failure, the server's errMsg is shown when the body parsed; otherwise the
                    // login_fail_then_try string is shown. On success, details are saved before
                    // any navigation.
                    if (login_sucess == false)
                        if (info != null) {
                            T.showShort(getActivity(), info.errMsg);
                        } else {
                            T.showShort(getActivity(), R.string.login_fail_then_try);
                        }
                    else {
                        //保存用户名账户
                        AccountManager.setAccount(getActivity(), mAccountEditText.getText().toString());
                        AccountManager.setCardNo(getActivity(), info.getData().cardNo);
                        AccountManager.setCardType(getActivity(), info.getData().cardType);
                        AccountManager.setPassword(getActivity(), md5_psw);
                        AccountManager.setUserId(getActivity(), info.getData().memberId + "");
                        // Called after the user id is saved, because baseDataGather reads it back
                        // from AccountManager.
                        baseDataGather();
                        // Card type -1 posts "LOGIN_OUT", which closes subscribed screens such as
                        // member activation, and opens MainActivity. Any other card type opens the
                        // learning-card screen.
                        if (info.getData().cardType == -1) {
                            EventBus.getDefault().post(0, "LOGIN_OUT");
                            MainActivity.open(getActivity());
                        } else {
                            UniversalActivity.open(getActivity(), getString(R.string.my_learn_card),
                                    MyLearnCardFragment.class.getName(), true);
                        }
                        // "LOGIN_OK" is posted before finish, so the subscribed onLoginSuccess of
                        // this fragment also reacts to it.
                        EventBus.getDefault().post("", "LOGIN_OK");
                        getActivity().finish();
                    }
                }

            }
        });
    }

    //用户手机信息上传
    private void baseDataGather() {
        // 登陆成功上传用户的手机信息
        AccountHttp.baseDataGather("", Tools.getDeviceId(getActivity()), "1", AccountManager.getUserId(getActivity()), Tools.getAppMetaData(getActivity(), "UMENG_CHANNEL"), "2", Tools.getOsVersion(), "", Tools.getDisplayScreenResolution(getActivity()), "", new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                // The upload result is parsed only on success. basicDataId is stored only when the
                // reply reports success and carries a non-empty id. Parse errors are printed and
                // leave Constant.basicDataId unchanged.
                if (success) {
                    try {
                        BaseGatherResponseJsonMapper responseJsonMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, BaseGatherResponseJsonMapper.class);
                        if (responseJsonMapper.success == true && responseJsonMapper.getData() != null && !TextUtils.isEmpty(responseJsonMapper.getData().basicDataId)) {
                            Constant.basicDataId = responseJsonMapper.getData().basicDataId;
                        }
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    } catch (JsonMappingException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }
}
