/*
 * Runs the phone-number sign-up screen. The user enters a phone number, asks for an SMS
 * verification code, then enters the code, a password and an optional invite code, accepts the
 * protocol and submits. A shared text watcher and the protocol toggle enable the get-code and next
 * buttons only when the inputs meet their length rules, and a countdown timer keeps the get-code
 * button locked after a code is sent. After a successful registration the fragment logs in with
 * the same credentials, stores the cookies and account details, sends a device data report and
 * posts a "REGISTER" event on EventBus. Callbacks that touch views first check getActivity(), so
 * responses that arrive after the fragment is detached change nothing.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.valvotro.opencourse.entity.RegisterResponseJsonMapper;
import com.valvotro.opencourse.entity.RegisterVerifyCodeResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.parser.P;
import com.valvotro.opencourse.ui.activity.BaseActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.syverex.la.h5.WebviewActivity;
import com.valvotro.opencourse.utils.Tools;
import com.syverex.la.framework.ui.SimpleTextWatcher;
import com.valvotro.opencourse.utils.Constant;
import com.syverex.la.kernal.util.countdown.CountDownTimer2;
import com.syverex.la.kernal.util.keyboard.KeyboardUtils;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.valvotro.opencourse.utils.PhoneNumUtil;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.io.IOException;

import org.apache.http.impl.client.DefaultHttpClient;
import org.simple.eventbus.EventBus;

public class RegisterFragment extends BaseFragment {
    @ViewInject(R.id.get_verify_code)
    Button mButton;
    @ViewInject(R.id.edit_verify)
    EditText mCodeEditText;
    @ViewInject(R.id.edit_phone_number)
    EditText mPhoneEditText;
    @ViewInject(R.id.edit_password)
    EditText mPswEditText;
    @ViewInject(R.id.next_step)
    Button mNextBtn;
    @ViewInject(R.id.tv_protocal)
    TextView mTextProtocal;
    @ViewInject(R.id.iv_protocal_select)
    ImageView mImageSelect;
    @ViewInject(R.id.edit_invite_code)
    EditText mInviteCodeEditText;

    /**
     * Length passed to registNormalCountDown once a verification code has been sent.
     */
    private static final int TOTAL_TIME = 120;
    /**
     * Stays null until the first code request succeeds; the text watcher reads isRunning() on it
     * so that typing cannot unlock the get-code button mid-countdown.
     */
    private CountDownTimer2 mCustomCountDownTimer;
    /**
     * Starts as accepted; the next button can be enabled only while this is true.
     */
    private boolean isProtocalSelect = true;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_register, container, false);
        // Injection must come before any use of the annotated fields, including the mTextProtocal
        // call below.
        ViewUtils.inject(this, contentView);

        // The host may not be a BaseActivity; the cast assumes it is. The null check only covers a
        // detached fragment.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.setBackVisiable(false);
            activity.setCancelVisible(true);
            activity.setCancelHandle(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the cancel event before finishing, so the event is logged even
                    // though the screen closes.
                    MotionEventRecorder.RegisterPageCancel(getActivity());
                    getActivity().finish();
                }
            });
        }

        String strProtocal = "我已认真阅读用户服务协议和隐私政策";
        // The highlight runs from index 6 to the end of the string, which skips the six-character
        // lead-in and colours the agreement title in opaque ARGB blue.
        mTextProtocal.setText(Utils.highLightSubStr(strProtocal, 0xFF2EA7E0, 6, strProtocal.length()));

        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One watcher serves all three fields, so an edit to any of them re-checks both buttons.
        // The invite code field has no watcher and never affects button state.
        mPhoneEditText.addTextChangedListener(textWatcherImpl);
        mCodeEditText.addTextChangedListener(textWatcherImpl);
        mPswEditText.addTextChangedListener(textWatcherImpl);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports page visibility under the class's simple name; onPause sends the matching pause.
        Utils.analyPageResume(RegisterFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(RegisterFragment.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops onTick and onFinish from calling getResources() and updating a button
        // whose view is already gone.
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.cancel();
        }
    }

    /**
     * Derives both buttons' state from the current text each time any watched field changes.
     */
    private SimpleTextWatcher textWatcherImpl = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Only the length is tested here. The format is checked by PhoneNumUtil when a button
            // is clicked, so an 11-character non-number still enables the buttons.
            if (mPhoneEditText.getText().toString().length() == 11) {
                // While a countdown runs, the get-code button stays disabled even with a valid
                // length.
                if (mCustomCountDownTimer == null || (mCustomCountDownTimer != null && !mCustomCountDownTimer.isRunning())) {
                    mButton.setEnabled(true);
                }

                // For example, code "123456", password "abc123" and the protocol accepted enable
                // next. A five-digit code or a five-character password leaves it greyed and
                // disabled.
                if (mCodeEditText.getText().toString().length() == 6 && mPswEditText.getText().toString().length() >= 6 && isProtocalSelect) {
                    mNextBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_selector));
                    mNextBtn.setEnabled(true);
                } else {
                    mNextBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bth_4));
                    mNextBtn.setEnabled(false);
                }
            } else {
                // A phone number of any length other than 11 disables both buttons, whatever the
                // other fields hold.
                mButton.setEnabled(false);

                mNextBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bth_4));
                mNextBtn.setEnabled(false);
            }
        }
    };

    @OnClick({R.id.next_step, R.id.get_verify_code, R.id.tv_protocal, R.id.iv_protocal_select})
    public void onClick(final View v) {
        // All four click targets arrive through the one @OnClick handler, and each is told apart
        // by view id.
        switch (v.getId()) {
            case R.id.get_verify_code:
                // Disabling the button before the request blocks duplicate sends.
                // httpGetVerfyCode's callback re-enables it whatever the outcome.
                if (!PhoneNumUtil.isPhoneNumber(mPhoneEditText.getText().toString())) {
                    T.showShort(getActivity(), R.string.tip_input_correct_tel);
                } else {
                    // refresh button
                    mButton.setEnabled(false);

                    // http request for verify code
                    httpGetVerfyCode(mPhoneEditText.getText().toString());
                }
                break;
            case R.id.next_step:
                // The watcher already ensured the lengths. These checks repeat the phone-format
                // and password-length rules with toasts before anything is sent.
                if (!PhoneNumUtil.isPhoneNumber(mPhoneEditText.getText().toString())) {
                    T.showShort(getActivity(), R.string.tip_input_correct_tel);
                } else if (mPswEditText.getText().toString().length() < 6) {
                    T.showShort(getActivity(), R.string.password_too_weak);
                } else {
                    //邀请码判断：为空正常跳转，不为空的提醒
                    String strInviteMemId = mInviteCodeEditText.getText().toString();
                    // An empty invite code skips both checks. A non-empty one must be 5 to 12
                    // characters inclusive ("1234" fails, "12345" passes) and then pass
                    // Utils.isInviteCodeValid. Each failure breaks out of the switch, so no
                    // request is sent.
                    if (null != strInviteMemId && !strInviteMemId.equals("")) {
                        //假如有输入的时候判断长度
                        if (strInviteMemId.length() > 12 || strInviteMemId.length() < 5) {
                            T.showShort(getActivity(), "请输入5-12位邀请码");
                            break;
                        }
                        if (!Utils.isInviteCodeValid(mInviteCodeEditText.getText().toString())) {
                            T.showShort(getActivity(), "邀请码只能是纯数字，请修改");
                            break;
                        }
                    }

                    MotionEventRecorder.sureRegister(getActivity());

                    KeyboardUtils.hideKeyboard(mPhoneEditText, getActivity());
                    // v is the next button. It is disabled and relabelled here, and the callback
                    // restores both once any response arrives.
                    v.setEnabled(false);
                    mNextBtn.setText(R.string.loading);
                    if (!TextUtils.isEmpty(strInviteMemId)){
                        MotionEventRecorder.RegisterWithInviteCode(getActivity());
                    }
                    // The plain password goes to AccountHttp.register together with a strength
                    // value that Utils.checkPassWordState computes from it.
                    AccountHttp.register(mPhoneEditText.getText().toString(), mPswEditText.getText().toString()
                            , mCodeEditText.getText().toString(), strInviteMemId, Utils.checkPassWordState(mPswEditText.getText().toString()), 0, 0,
                            new H.CallBack() {
                                @Override
                                public void onResult(boolean success, String statusCode, String result) {
                                    // A detached fragment has no activity for toasts or the
                                    // account store, so the whole result is ignored.
                                    if (getActivity() != null) {
                                        v.setEnabled(true);
                                        mNextBtn.setText(R.string.str_sure_register);
                                        Boolean isSucess = false;
                                        RegisterResponseJsonMapper registerRsp = null;
                                        // A parse failure only prints the stack trace and leaves
                                        // registerRsp null, which leads to the generic
                                        // register_fail toast. A parsed response with success
                                        // false shows the server's errMsg instead.
                                        if (success) {
                                            try {
                                                registerRsp = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, RegisterResponseJsonMapper.class);
                                                isSucess = registerRsp.success;
                                            } catch (JsonParseException e) {
                                                e.printStackTrace();
                                            } catch (JsonMappingException e) {
                                                e.printStackTrace();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        if (!isSucess) {
                                            if (registerRsp != null) {
                                                T.showShort(getActivity(), registerRsp.errMsg);
                                            } else {
                                                T.showShort(getActivity(), R.string.register_fail);
                                            }
                                        } else {
                                            // isSucess can be true only after registerRsp was
                                            // parsed, so registerRsp is non-null here. The stored
                                            // id and encrypted password are overwritten again by a
                                            // successful login.
                                            if (registerRsp.getData() != null) {
                                                MotionEventRecorder.registerSuccess(getActivity());
                                                AccountManager.setUserId(getActivity(), "" + registerRsp.getData().memberId);
                                                AccountManager.setPassword(getActivity(), PasswordEncryptor.encrypt(mPswEditText.getText().toString()));
                                            }
                                            // Login runs whether or not the response carried data;
                                            // its callback decides where the user goes next.
                                            htpp_login_and_getcookie(mPhoneEditText.getText().toString(),
                                                    mPswEditText.getText().toString());

                                            T.showShort(getActivity(), R.string.register_congratulation);
                                            KeyboardUtils.hideKeyboard(mPhoneEditText, getActivity());
                                        }
                                    }
                                }
                            });
                }
                break;
            case R.id.tv_protocal:
                // Opens the bundled agreement page. The url, type and title extras are set on the
                // built intent as well as through the builder.
                Intent intent = WebviewActivity.builderForUrlWithTitle("file:///android_asset/kkl_user_protocol.html", "用户服务协议和隐私政策").buildIntent();
                intent.putExtra("url", "file:///android_asset/kkl_user_protocol.html");
                intent.putExtra("type", 1);
                intent.putExtra("title", "用户服务协议和隐私政策");
                startActivity(intent);
                break;
            case R.id.iv_protocal_select:
                // The next-button rule is re-applied here because toggling the protocol changes no
                // text, so the watcher does not fire. The phone number is not examined at this
                // point; the next-step click validates it.
                isProtocalSelect = !isProtocalSelect;
                if (isProtocalSelect) {
                    mImageSelect.setBackgroundDrawable(getResources().getDrawable(R.drawable.selected_registe_icon));
                } else {
                    mImageSelect.setBackgroundDrawable(getResources().getDrawable(R.drawable.unchecked_registe_icon));
                }

                if (mCodeEditText.getText().toString().length() == 6 && mPswEditText.getText().toString().length() >= 6 && isProtocalSelect) {
                    mNextBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_selector));
                    mNextBtn.setEnabled(true);
                } else {
                    mNextBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bth_4));
                    mNextBtn.setEnabled(false);
                }
                break;
        }
    }

    /**
     * Replaces mCustomCountDownTimer, which the watcher and onDestroyView both use. Each tick
     * greys and disables commitButton; finishing restores its colours, label and enabled state.
     */
    private void registNormalCountDown(int time, final Button commitButton) {
        mCustomCountDownTimer = new CountDownTimer2(time, new CountDownTimer2.CountDownListener() {
            @Override
            public void onTick(int time) {
                commitButton.setTextColor(getResources().getColor(R.color.gray));
                commitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bth_4));
                String text = getString(R.string.regist_waitting_time, time);
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.gray));
                // Colours the text from the start through the first "s". If the formatted string
                // has no "s", indexOf gives -1, and the span covers zero characters.
                builder.setSpan(blueSpan, 0, text.indexOf("s") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                commitButton.setText(builder);
                commitButton.setEnabled(false);
            }

            @Override
            public void onFinish() {
                commitButton.setTextColor(getResources().getColor(R.color.white));
                commitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bth_3_n));
                commitButton.setText(getString(R.string.register_btn_sms_code_tip));
                commitButton.setEnabled(true);
            }
        });
    }

    // resumes a saved countdown if time is left; 1 is the "nothing saved" default
    private void checkStart() {
        if (getSavingReGetCodeLastTime() != 1 && getSavingLastTime() != 1) {
            int resumeTime = getSavingReGetCodeLastTime() - (int) ((System.currentTimeMillis() - getSavingLastTime()) / 1000);
            if (resumeTime > 0) {
                registNormalCountDown(resumeTime, mButton);
            }
        }
    }

    private void onPhoneRegistered() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.dialog_right_btn) {
                    Bundle args = new Bundle();
                    args.putString("ACCOUNT_NAME", mPhoneEditText.getText().toString());
                    UniversalActivity.open(getActivity(),
                            getString(R.string.login),
                            LoginFragment.class.getName(),
                            args);
                    getActivity().finish();
                }
            }
        };

        Fragment fragment = CommonDialogFragment.open(getActivity(),
                getString(R.string.has_registered), null, null,
                listener);
        getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    private int getSavingReGetCodeLastTime() {
        return (Integer) PreferenceUtils.get(getActivity(), "VERIFI_CODE_INPUT", 1);
    }

    private void saveReGetCodeLastTime(int lastTime) {
        PreferenceUtils.put(getActivity(), "VERIFI_CODE_INPUT", lastTime);
    }

    private long getSavingLastTime() {
        return (Long) PreferenceUtils.get(getActivity(), "TAG_DEFAULT_REFRESH", Long.valueOf(1));
    }

    private void saveLastTime(long lastTime) {
        PreferenceUtils.put(getActivity(), "TAG_DEFAULT_REFRESH", Long.valueOf(lastTime));
    }

    /**
     * Logs in right after registration so the new account ends up signed in. The result decides
     * between storing the account and falling back to the login screen.
     */
    void htpp_login_and_getcookie(final String loginName, final String userPwd){
        // A fresh HttpUtils per call means the cookie store read in the callback belongs to this
        // login request's client.
        final HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        final String dataCenterUrl=H.DATA_CENTER_URL;
        String dataCenterUrlAlt=H.DATA_CENTER_URL;
        // The same PasswordEncryptor.encrypt value is sent in the login JSON and later saved
        // through AccountManager.setPassword.
        final String md5Psw=PasswordEncryptor.encrypt(userPwd);
        String loginJson="{\"loginName\":\""+loginName+"\",\"password\":\""+md5Psw+"\"}";
        params.addHeader("Client-Agent", H.sClientInfo);
        params.addHeader("Accept-Charset", "utf-8");
        params.addBodyParameter("msgId", "01007");
        params.addBodyParameter("request", loginJson);

        String loginStr=
                H.KK_LOGIN_URL;

        http.send(HttpRequest.HttpMethod.POST, loginStr, params, new H.CallBack(){
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                Boolean login_sucess = false;
                if (getActivity() != null) {
                    LogInResponseJsonMapper info = null;
                    // Only the status code is checked here, not the success flag. A "0" or "200"
                    // status saves the cookies and token even when the body later reports failure.
                    if ("0".equals(statusCode) || "200".equals(statusCode)) {
                        // The cast assumes xUtils is backed by a DefaultHttpClient. Its cookie
                        // store becomes the shared Constant.cookieStore.
                        DefaultHttpClient dh = (DefaultHttpClient) http.getHttpClient();
                        Constant.cookieStore = dh.getCookieStore();
                        Utils.saveToken();
                        info = P.parseLogInfo(result);
                        // login_sucess turns true only when the body parses, success is true and
                        // data is present. Parsing is left to P.parseLogInfo, and a null result
                        // counts as failure.
                        if (null != info) {
                            if (info.success) {
                                if (info.getData()!=null){
                                    AccountManager.setUserId(getActivity(), "" + info.getData().memberId);
                                    login_sucess=true;
                                }
                                else
                                    login_sucess=false;
                            }
                            else{
                                login_sucess=false;
                            }
                        }
                    }
                    // A non-null info shows its errMsg even when the failure was only missing
                    // data. Otherwise the generic login_fail_then_try message appears.
                    if (login_sucess == false) {
                        if (info!=null)
                            T.showShort(getActivity(), info.errMsg);
                        else
                            T.showShort(getActivity(), R.string.login_fail_then_try);
                        if (getActivity()!=null){
                            // If this screen was reached from login, clearing the flag and
                            // finishing returns there. Otherwise a new login screen is opened.
                            if (Constant.isFromLoginToRegister) {
                                Constant.isFromLoginToRegister = false;
                                getActivity().finish();
                            } else {
                                UniversalActivity.open(getActivity(), getString(R.string.login), LoginFragment.class.getName());
                            }
                        }
                    } else {
                        // info is non-null with data here, because login_sucess is set only under
                        // those conditions.
                        AccountManager.setAccount(getActivity(), mPhoneEditText.getText().toString());
                        AccountManager.setCardNo(getActivity(), info.getData().cardNo);
                        AccountManager.setCardType(getActivity(), info.getData().cardType);
                        AccountManager.setPassword(getActivity(), md5Psw);
                        AccountManager.setUserId(getActivity(), "" + info.getData().memberId);

                        // Runs after setUserId so the report carries the new member id.
                        baseDataGather();

                        // Posted with simple-eventbus's tag form: the event is the class's simple
                        // name and the tag is "REGISTER", so only subscribers registered for that
                        // tag receive it.
                        EventBus.getDefault().post(RegisterFragment.class.getSimpleName(), "REGISTER");
                    }
                }
            }
        });
    }

    /**
     * Sends device and account details with the member id read from AccountManager. The callback
     * touches no views and only stores basicDataId.
     */
    private void baseDataGather() {
        AccountHttp.baseDataGather("", Tools.getDeviceId(getActivity()), "1", AccountManager.getUserId(getActivity()),
                Tools.getAppMetaData(getActivity(), "UMENG_CHANNEL"), "2", Tools.getOsVersion(),"",Tools.getDisplayScreenResolution(getActivity())
                ,"", new H.CallBack() {
                    @Override
                    public void onResult(boolean success, String statusCode, String result) {
                        // Failed requests and parse errors leave Constant.basicDataId unchanged,
                        // and parse errors only print a stack trace.
                        if(success){
                            try {
                                BaseGatherResponseJsonMapper responseJsonMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, BaseGatherResponseJsonMapper.class);
                                // An empty basicDataId is ignored, so an earlier non-empty value
                                // is kept.
                                if (responseJsonMapper.success && null != responseJsonMapper.getData()  && !TextUtils.isEmpty(responseJsonMapper.getData().basicDataId)) {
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

    /**
     * Requests the SMS code for phoneNumber and starts the resend countdown once the server
     * reports success.
     */
    private void httpGetVerfyCode(String phoneNumber) {
        final HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        String dataCenterUrl = H.DATA_CENTER_URL;
        String dataCenterUrlAlt = H.DATA_CENTER_URL;
        // The number is placed directly into the JSON body. onClick has already checked it with
        // PhoneNumUtil.
        String jsonParams = "{\"mobileNo\":\"" + phoneNumber + "\"}";

        params.addHeader("Client-Agent", H.sClientInfo);
        params.addHeader("Accept-Charset", "utf-8");
        params.addBodyParameter("msgId", "01001");
        params.addBodyParameter("request", jsonParams);

        // The request goes to H.DATA_CENTER_URL with a different msgId from the login request.
        http.send(HttpRequest.HttpMethod.POST, H.DATA_CENTER_URL, params, new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                if (getActivity() != null) {
                    // Re-enabling first undoes the disable from onClick, so the user can retry
                    // after a failure. On success the countdown's ticks disable the button again.
                    mButton.setEnabled(true);
                    Boolean isSucess = false;
                    RegisterVerifyCodeResponseJsonMapper responseJsonMapper = null;
                    if (success) {
                        // As with login, the client's cookie store and token are saved into shared
                        // state, but only when the request succeeded.
                        DefaultHttpClient dh = (DefaultHttpClient) http.getHttpClient();
                        Constant.cookieStore = dh.getCookieStore();
                        Utils.saveToken();
                        try {
                            responseJsonMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, RegisterVerifyCodeResponseJsonMapper.class);
                            if (responseJsonMapper.success) {
                                isSucess = true;
                            }
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        } catch (JsonMappingException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // A parse failure leaves responseJsonMapper null and shows get_data_failed. A
                    // parsed response with success false shows its errMsg.
                    if (!isSucess) {
                        if (responseJsonMapper != null) {
                            T.showShort(getActivity(), responseJsonMapper.errMsg);
                        } else {
                            T.showShort(getActivity(), R.string.get_data_failed);
                        }
                    } else {
                        // Starting the countdown replaces any earlier timer, and its running state
                        // makes the watcher leave the button disabled.
                        registNormalCountDown(TOTAL_TIME, mButton);
                    }
                }
            }
        });
    }
}
