/*
 * First step of password recovery: the user enters a phone number, requests a verification code
 * and submits the code received. A text watcher enables the request button only for an
 * 11-character number, and the next button only when a 6-character code is present as well. A
 * successful code request publishes the HTTP client's cookies and starts a countdown that keeps
 * the request button disabled; the watcher and the verify callback both check that timer before
 * re-enabling it. A successful verification posts a FIND_PASSWORD event, and destroying the view
 * cancels any running countdown.
 */
package com.valvotro.opencourse.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.RegisterVerifyCodeResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.syverex.la.framework.ui.SimpleTextWatcher;
import com.valvotro.opencourse.utils.Constant;
import com.syverex.la.kernal.util.countdown.CountDownTimer2;
import com.syverex.la.kernal.util.keyboard.KeyboardUtils;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.valvotro.opencourse.utils.PhoneNumUtil;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.valvotro.opencourse.utils.Utils;

import java.io.IOException;

import org.apache.http.impl.client.DefaultHttpClient;
import org.simple.eventbus.EventBus;

/**
 * 输入手机号找回密码
 */
public class FindPasswordFragment extends BaseFragment {

    @ViewInject(R.id.edit_phone_number)
    EditText mPhoneEditText;
    @ViewInject(R.id.edit_verify)
    EditText mCodeEditText;
    @ViewInject(R.id.get_verify_code)
    Button mButton;
    @ViewInject(R.id.next_step)
    Button mNextBtn;
    private CountDownTimer2 mCustomCountDownTimer;
    /**
     * Starting count handed to CountDownTimer2 once a code has been sent; each tick shows the
     * remaining count in the button label.
     */
    private static final int TOTAL_TIME = 120;//发送验证码 时间间隔

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_pwd_1, container, false);
        ViewUtils.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPhoneEditText.addTextChangedListener(textWatcherImpl);
        mCodeEditText.addTextChangedListener(textWatcherImpl);

    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.analyPageResume(FindPasswordFragment.class.getSimpleName());

    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(FindPasswordFragment.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops ticks from updating the button and reading resources after the
        // view is gone.
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.cancel();
        }
    }

    @OnClick({R.id.get_verify_code, R.id.next_step})
    public void onClick(final View v) {
        switch (v.getId()) {
            // The number is checked with PhoneNumUtil on top of the watcher's length test; if it
            // fails, a toast appears and the button keeps its current state.
            case R.id.get_verify_code://获取验证码
                //校验电话
                if (!PhoneNumUtil.isPhoneNumber(mPhoneEditText.getText().toString())) {
                    com.valvotro.opencourse.utils.T.showShort(getActivity(), R.string.tel_sms_code_error);
                    return;
                }
               // Disabled while the request is in flight to block duplicate sends; the response
               // callback re-enables it, and a started countdown disables it again on its first
               // tick.
               mButton.setEnabled(false);

                //发送验证码
               httpGetVerfyCode(mPhoneEditText.getText().toString());

                break;

            case R.id.next_step://下一步
                MotionEventRecorder.findpasswordNextStep(getActivity());
                // Sends only the entered code, with no phone number.
                AccountHttp.configureFindPassVerifyCode(mCodeEditText.getText().toString() , new H.CallBack() {
                    @Override
                    public void onResult(boolean success, String statusCode, String result) {
                        if (getActivity() == null) return;
                        // Re-enables the code button unless a countdown is running, so a live
                        // countdown keeps it disabled.
                        if (mCustomCountDownTimer == null || !mCustomCountDownTimer.isRunning()) {
                            mButton.setEnabled(true);
                        }
                        // rsp stays null if the request failed or parsing threw, which selects the
                        // generic get_data_failed toast; a parsed reply with success false shows
                        // its errMsg instead.
                        RegisterVerifyCodeResponseJsonMapper rsp = null;
                        Boolean isSuccess = false;
                        if (success) {
                            try {
                                rsp = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, RegisterVerifyCodeResponseJsonMapper.class);
                                if (rsp.success) {
                                    isSuccess = true;
                                }
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            } catch (JsonMappingException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (isSuccess) {
                            KeyboardUtils.hideKeyboard(mPhoneEditText, getActivity());
                            // v is the next-step button here; its label changes to the loading
                            // string once the event is posted.
                            v.setEnabled(true);
                            mNextBtn.setText(R.string.loading);
                            // Posts this class's simple name under the FIND_PASSWORD tag on the
                            // default bus.
                            EventBus.getDefault().post(FindPasswordFragment.class.getSimpleName(), "FIND_PASSWORD");
                        } else {
                            if (rsp != null) {
                                com.valvotro.opencourse.utils.T.showShort(getActivity(), rsp.errMsg);
                            } else {
                                com.valvotro.opencourse.utils.T.showShort(getActivity(), R.string.get_data_failed);
                            }
                        }
                    }
                });
                break;
        }
    }


    private SimpleTextWatcher textWatcherImpl = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Example: a 10-character phone disables both buttons whatever the code field holds;
            // with 11 characters and a 5-character code, the request button enables if no
            // countdown is running, but next stays disabled.
            if (mPhoneEditText.getText().toString().length()==11){
                if(mCustomCountDownTimer == null||(mCustomCountDownTimer!=null&&!mCustomCountDownTimer.isRunning())){
                    mButton.setEnabled(true);
                }
                if(mCodeEditText.getText().toString().length()==6){
                    mNextBtn.setEnabled(true);
                }else{
                    mNextBtn.setEnabled(false);
                }
            }else{
                mButton.setEnabled(false);
                mNextBtn.setEnabled(false);
            }
        }
    };

    //开启倒计时
    private void registNormalCountDown(int time, final Button commitButton) {
        //开始倒计时
        mCustomCountDownTimer = new CountDownTimer2(time, new CountDownTimer2.CountDownListener() {

            // Each tick greys the button, swaps its background, shows the formatted waiting text
            // and disables it again, so the button stays disabled even if other code enabled it in
            // the meantime.
            @Override
            public void onTick(int time) {
                commitButton.setTextColor(getResources().getColor(R.color.gray));
                commitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bth_4));
                String text = getString(R.string.regist_waitting_time, time);
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.gray));
                // Colours the text from index 0 through the first "s"; if the text has no "s",
                // indexOf returns -1 and the span is empty.
                builder.setSpan(blueSpan, 0, text.indexOf("s") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                commitButton.setText(builder);
                commitButton.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // When the count ends, the button gets white text, the normal background and the
                // original prompt, and is enabled again.
                commitButton.setTextColor(getResources().getColor(R.color.white));
                commitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bth_3_n));
                commitButton.setText(getString(R.string.register_btn_sms_code_tip));
                commitButton.setEnabled(true);
            }
        });
    }

    /**
     * 恢复上次倒计时的状态
     */
    private void checkStart() {
        if (getSavingReGetCodeLastTime() != 1 && getSavingLastTime() != 1) {
            long historyTime = (System.currentTimeMillis() - getSavingLastTime()) / 1000;
            int savedRestTime = getSavingReGetCodeLastTime() - (int) historyTime;//剩余的时间
            if (savedRestTime > 0) {
                registNormalCountDown(savedRestTime, mButton);
            }
        }
    }

    private int getSavingReGetCodeLastTime() {
        return (Integer) PreferenceUtils.get(getActivity(), "VERIFI_CODE_INPUT", 1);
    }

    private void saveReGetCodeLastTime(int lastTime) {
        PreferenceUtils.put(getActivity(), "VERIFI_CODE_INPUT", lastTime);
    }

    private long getSavingLastTime() {
        return (Long) PreferenceUtils.get(getActivity(), "TAG_DEFAULT_REFRESH", 1L);
    }

    private void saveLastTime(long lastTime) {
        PreferenceUtils.put(getActivity(), "TAG_DEFAULT_REFRESH", lastTime);
    }


    /**
     * 发送验证码
     *
     * @param phonenum
     */
    private void httpGetVerfyCode(String phonenum) {
        // Kept final so the callback can read this same client's cookie store after the reply
        // arrives.
        final HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        final String RegistPhoneCheckURL = H.DATA_CENTER_URL;
        // The body is a JSON object built by hand with the number as mobileNo; it is sent as the
        // request form field next to the msgId field.
        String jsonParams = "{\"mobileNo\":\"" + phonenum +  "\"}";
        params.addHeader("Client-Agent", H.sClientInfo);
        params.addHeader("Accept-Charset", "utf-8");
        params.addBodyParameter("msgId", "01010");
        params.addBodyParameter("request", jsonParams);
        httpUtils.send(HttpRequest.HttpMethod.POST, H.DATA_CENTER_URL, params, new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                // Returns early once the fragment is detached, because toasts and resources need
                // the activity.
                if (getActivity() == null) return;

                // Re-enabled whatever the outcome; on success the countdown started below disables
                // it again.
                mButton.setEnabled(true);
                RegisterVerifyCodeResponseJsonMapper rsp = null;
                Boolean isSuccess = false;
                if (success) {
                    // After any transport success, the cookie store of this client goes into
                    // Constant.cookieStore and Utils.saveToken runs, even if the reply then
                    // reports success false.
                    DefaultHttpClient httpClient = (DefaultHttpClient) httpUtils.getHttpClient();
                    Constant.cookieStore = httpClient.getCookieStore();
                    Utils.saveToken();

                    try {
                        rsp = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, RegisterVerifyCodeResponseJsonMapper.class);
                        if (rsp.success) {//启动倒计时
                            isSuccess = true;
                        }
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    } catch (JsonMappingException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Only a parsed reply with success true starts the countdown, with TOTAL_TIME as
                // the count.
                if (isSuccess) {
                    registNormalCountDown(TOTAL_TIME, mButton);
                } else {
                    if (rsp != null) {
                        com.valvotro.opencourse.utils.T.showShort(getActivity(), rsp.errMsg);
                    } else {
                        com.valvotro.opencourse.utils.T.showShort(getActivity(), R.string.get_data_failed);
                    }
                }
            }
        });
    }
}
